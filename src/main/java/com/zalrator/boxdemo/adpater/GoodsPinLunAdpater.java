/*
 * Feeds a ListView-style host with commodity comment rows built from CommodityChildCommentData,
 * reusing the item_comment layout. getView inflates a row only when no recycled view is given,
 * then fills the avatar, nickname, time and attribute line, the comment text, a picture grid and
 * the first reply. The selection icon of the shared layout is always hidden.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.CommentChilds;
import com.zalrator.boxdemo.bean.CommodityChildCommentData;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.MyGridView;

import java.util.List;

public class GoodsPinLunAdpater extends BaseAdapter {
/**
 * Used both to inflate rows and to load avatar images.
 */
Context mContext;
public GoodsPinLunAdpater(Context context,List<CommodityChildCommentData> listdata){
    this.mContext=context;
    this.listdata=listdata;
}
    /**
     * Must be non-null, since getCount calls size on it directly.
     */
    List<CommodityChildCommentData> listdata;
    @Override
    public int getCount() {
        return listdata.size();
    }

    /**
     * Returns the position itself as a boxed Integer rather than the comment bean.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no view to recycle; with no holder pattern, every call looks
        // up each child by id again.
        if (convertView==null){
            convertView= UIUtils.inflate(mContext,R.layout.item_comment);
        }
        ImageView ivHead;
        final TextView tvName,tvAttributeName,tvContent,tvNewsContent;
        LinearLayout llNewsDetail;
        ivHead=(ImageView)convertView.findViewById(R.id.iv_head);
        tvName=(TextView) convertView.findViewById(R.id.tv_name);
        tvAttributeName=(TextView)convertView.findViewById(R.id.tv_attributeName);
        tvContent=(TextView)convertView.findViewById(R.id.tv_content);
        llNewsDetail=(LinearLayout)convertView.findViewById(R.id.news_detail_layout);
        tvNewsContent=(TextView)convertView.findViewById(R.id.news_content);
        CommodityChildCommentData datadetial=listdata.get(position);
        // A null entry skips all content binding but still reaches the code that hides the choice
        // icon.
        if (datadetial!=null){
        // Only the first child comment is shown, prefixed with its reply label; with two children,
        // index 0 is shown and index 1 is ignored.
        if (datadetial.getChilds()!=null&&datadetial.getChilds().size()>0){
            CommentChilds message=datadetial.getChilds().get(0);
            if (message!=null&&!TextUtils.isEmpty(message.getRecommendContent())){
                tvNewsContent.setText("平台回复："+message.getRecommendContent());
                }else{
                tvNewsContent.setText("");
                }
            llNewsDetail.setVisibility(View.VISIBLE);
        }else{
            llNewsDetail.setVisibility(View.GONE);
        }

        String attributeString="";
        // There is no else branch, so an empty logo leaves whatever image the view already showed.
        if (!TextUtils.isEmpty(datadetial.getMemberLogo())){
            UIUtils.loadImageView(mContext,datadetial.getMemberLogo(),ivHead);
        }
        if (!TextUtils.isEmpty(datadetial.getMemberNickname())){
            tvName.setText(datadetial.getMemberNickname());
        }else{
            tvName.setText("");
        }
        if (!TextUtils.isEmpty(datadetial.getCreateTime())){
            // The formatted time is followed by five spaces and then the attribute name, so with
            // no time set the line is just the attribute name.
            attributeString=attributeString+ DateTools.getFormat(Long.parseLong(datadetial.getCreateTime()))+"     ";
        }
        if (!TextUtils.isEmpty(datadetial.getAttributeName())){
            attributeString=attributeString+datadetial.getAttributeName();
        }
        tvAttributeName.setText(attributeString);
            if (!TextUtils.isEmpty(datadetial.getRecommendContent())){
            tvContent.setText(datadetial.getRecommendContent());
            }else{
            tvContent.setText("");
            }

            List<String> imageUrls=datadetial.getCommodityUrl();
            // A non-null but empty list still gets an adapter, while a null list removes the
            // grid's adapter.
            if (imageUrls!=null){
            CommentImageAdpater pictureAdpater=new CommentImageAdpater(mContext,imageUrls);
            MyGridView myGridView;
            myGridView = convertView.findViewById(R.id.mygridview2);
            myGridView.setAdapter(pictureAdpater);
            }else{
            MyGridView myGridView = convertView.findViewById(R.id.mygridview2);
            myGridView.setAdapter(null);
            }
        }
        ImageView ivselect;
        ivselect=(ImageView)convertView.findViewById(R.id.choice_image);
        // Hidden on every call because this list does not use the layout's selection icon.
        ivselect.setVisibility(View.GONE);
        return convertView;
    }
}
