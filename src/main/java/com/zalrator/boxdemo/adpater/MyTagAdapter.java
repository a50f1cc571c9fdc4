/*
 * Builds the tag views of a FlowLayout from a list of Attribute items, showing colour with a
 * picture, size, or quality, according to the mode given at construction. A map from position to
 * flag records which tags are selected. setadlldataeType fills the map and redraws, getView reads
 * it to pick text colour and background, and getChoiceData returns the selected attributes. Both
 * getView and getChoiceData read a flag for each position, so setadlldataeType must run before
 * tags are drawn or the selection is read.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.Attribute;
import com.zalrator.boxdemo.util.UIUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyTagAdapter extends TagAdapter {
private ImageView dialogImage;
    List<Attribute> listdata=new ArrayList<>();//数据
    /**
     * Selection flag per list index, written only by setadlldataeType, which puts one entry for
     * each index of listdata.
     */
    HashMap<Integer,Boolean> clickdata=new HashMap<>();
    Context mContext;
    /**
     * Display mode: 0 is colour with picture, 1 is size, 2 is quality. Any other value leaves the
     * text unset and the image as inflated.
     */
    int tag;


    public MyTagAdapter(Context context,List<Attribute> mVals,int tag) {
        super(mVals);
        mContext=context;
        listdata=mVals;
        this.tag=tag;
    }


    /**
     * Sets neither the context nor the mode, and listdata stays the empty list created at the
     * field.
     */
    public MyTagAdapter(List datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_goodstype,null,false);
Attribute  attribute=listdata.get(position);
        TextView     textView = view.findViewById(R.id.text);
        ImageView dialogImage = view.findViewById(R.id.iv_image);
        //选中模式
        RelativeLayout typeLayout=view.findViewById(R.id.rl_type);
        switch (tag){
            case 0:
                if(!TextUtils.isEmpty(attribute.getAttributeColor())){
                    textView.setText( attribute.getAttributeColor());
                }
                dialogImage.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(attribute.getPicUrl())){
                    UIUtils.loadImageView(mContext, attribute.getPicUrl(), dialogImage);
                }else {

                    // Without a picture URL, the image is hidden again after being made visible
                    // just above.
                    dialogImage.setVisibility(View.GONE);
                }
                break;
            case 1:
                if(!TextUtils.isEmpty(attribute.getAttributeSize())){
                    textView.setText(attribute.getAttributeSize());
                }
                dialogImage.setVisibility(View.GONE);
                break;
            case 2:
                if(!TextUtils.isEmpty(attribute.getAttributeQuality())){
                    textView.setText( attribute.getAttributeQuality());
                }

                dialogImage.setVisibility(View.GONE);
                break;
        }

        // Selected tags get the red text and the selected background; unselected tags get the dark
        // text and the plain background.
        if(clickdata.get(position)){
            textView.setTextColor(mContext.getResources().getColor(R.color.c_d52e21));
            typeLayout.setBackgroundResource(R.drawable.goodsdetail_type_choicexz);
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.c_262626));
            typeLayout.setBackgroundResource(R.drawable.goodsdetail_type_choice);
        }
        // The attribute's own flag then overrides part of the look. When set, the text goes back
        // to dark but the background stays. When unset, the background goes back to plain but the
        // text colour stays. So a selected tag with isChoos true shows the selected background
        // with dark text.
        if(attribute.isChoos()){
            textView.setTextColor(mContext.getResources().getColor(R.color.c_262626));
        }else {
            typeLayout.setBackgroundResource(R.drawable.goodsdetail_type_choice);
        }

        return view;
    }

    // 将 position 对应项设为选中，其余项设为 stage
    public void setadlldataeType(boolean stage,int position){
        // Example: with three items, position 1 and stage false give {0:false, 1:true, 2:false},
        // while stage true marks every index selected.
        for(int i=0;i<listdata.size();i++){
            if(position==i){
                clickdata.put(i,true);
            }else {
                clickdata.put(i,stage);
            }

        }
        // Redraws the FlowLayout so getView picks up the new flags.
        notifyDataChanged();
    }

    public List<Attribute>  getChoiceData(){
        List<Attribute> list=new ArrayList<>();
        for(int i=0;i<listdata.size();i++){
            // Collects selected attributes in list order, relying on setadlldataeType having
            // written a flag for each index.
            if(clickdata.get(i)){
                list.add(listdata.get(i));
            }
        }
        return list;
    }

    /**
     * Hands out the live map, so a caller's changes affect getChoiceData at once and the drawing
     * at the next redraw.
     */
    public HashMap<Integer,Boolean> getClickdata(){
        return clickdata;
    }
}
