/*
 * Binds MyCommentGoodsBean items into item_comment rows and keeps a checked flag per position in
 * clickData. Binding a row seeds an unchecked entry for a position not seen before and draws the
 * check icon from that entry. Tapping the icon flips the flag, works out whether every item is now
 * checked, posts a CommentCheckEvent carrying that result on the default EventBus, and then
 * redraws. setAddDataType sets every index at once, and getChoiceData returns the beans whose
 * index is marked true.
 */
package com.zalrator.boxdemo.adpater;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.MyCommentGoodsBean;
import com.zalrator.boxdemo.event.CommentCheckEvent;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import org.greenrobot.eventbus.EventBus;

public class GoodsEvaluationAdapter extends BaseQuickAdapter<MyCommentGoodsBean, BaseViewHolder> {

    /**
     * Maps a position to its checked flag; a missing key means the row was never bound and counts
     * as unchecked, and entries are only added or overwritten here, never removed.
     */
    HashMap<Integer, Boolean> clickData = new HashMap<>();

    public GoodsEvaluationAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyCommentGoodsBean bean) {
        // Registers both child views with BaseQuickAdapter's child-click handling so taps on them
        // can reach an item-child click listener.
        baseViewHolder.addOnClickListener(R.id.choice_image).addOnClickListener(R.id.goods_detail_layout);
        choiceImage = baseViewHolder.getView(R.id.choice_image);
        // Captured as final so the click listener below flips the entry of the row it was bound
        // for.
        final int offset=baseViewHolder.getLayoutPosition();
        choiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickData.put(offset, !clickData.get(offset));
                // Rows never bound have no key, so every position of the data is checked as well.
                boolean isAll = true;
                for (Map.Entry<Integer, Boolean> s : clickData.entrySet()) {
                    if (!s.getValue()) {
                        isAll = false;
                        break;
                    }
                }
                // With clickData {0:true, 1:true} and three items, the loop above yields true, but
                // index 2 has no key, so getAllDataChoiceType returns false.
                isAll = isAll && getAllDataChoiceType(getData());
                EventBus.getDefault().post(new CommentCheckEvent(3, isAll));
                // Rebinds every row so each icon is redrawn from the updated map.
                notifyDataSetChanged();
            }
        });
        // Seeds false so the unboxing in the next check cannot hit a null.
        if (clickData.get(offset) == null) {
            clickData.put(offset, false);
        }
        if (clickData.get(offset)) {
            choiceImage.setImageResource(R.mipmap.addresslist_choice);
        } else {
            choiceImage.setImageResource(R.mipmap.addresslist_unchoice);
        }
        baseViewHolder.getView(R.id.goods_detail_layout).setVisibility(View.VISIBLE);
        goodsImage = baseViewHolder.getView(R.id.goods_image);
        goodsName = baseViewHolder.getView(R.id.goods_name);
        goodsPrice = baseViewHolder.getView(R.id.goods_price);
        myGridView = baseViewHolder.getView(R.id.mygridview2);
        myGridView.setVisibility(View.VISIBLE);
        ivHead = baseViewHolder.getView(R.id.iv_head);
        tvName = baseViewHolder.getView(R.id.tv_name);
        tvContent = baseViewHolder.getView(R.id.tv_content);
        TextView tvAttributeName=baseViewHolder.getView(R.id.tv_attributeName);
        TextView tvTime=baseViewHolder.getView(R.id.tv_time);
        // Builds the attribute line from the parts that are present; with only colour and size
        // set, it is the colour label and value, a space, then the size label and value.
        String attributeString="";
        if (!TextUtils.isEmpty(bean.getAttributeColor())){
            attributeString=attributeString+"颜色："+bean.getAttributeColor()+" ";
        }
        if (!TextUtils.isEmpty(bean.getAttributeQuality())){
            attributeString=attributeString+"材质："+bean.getAttributeQuality()+" ";
        }
        if (!TextUtils.isEmpty(bean.getAttributeSize())){
            attributeString=attributeString+"型号："+bean.getAttributeSize();
        }
        tvAttributeName.setText(attributeString);
        if (!TextUtils.isEmpty(bean.getCreateTime())){
            // The create time must be a numeric millisecond string; a non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            tvTime.setText(DateTools.getFormat(Long.parseLong(bean.getCreateTime())));
        }
        if (bean.getPicUrl()!=null&&bean.getPicUrl().size()>0){
            // A new picture adapter is built on every bind; without pictures the grid is hidden
            // instead.
            CommentImageAdpater pictureAdpater=new CommentImageAdpater(mContext,bean.getPicUrl());
            myGridView.setAdapter(pictureAdpater);
        } else {
            myGridView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getMemberLogo())){
            UIUtils.loadImageView(mContext,bean.getMemberLogo(),ivHead);
        } else {
            ivHead.setImageResource(R.mipmap.mrtx);
        }
        if (!TextUtils.isEmpty(bean.getMemberName())){
            tvName.setText(bean.getMemberName());
        } else {
            tvName.setText("");
        }
        if (!TextUtils.isEmpty(bean.getRecommendContent())){
            tvContent.setText(bean.getRecommendContent());
        } else {
            tvContent.setText("");
        }
        if (!TextUtils.isEmpty(bean.getCommodityName())){
            goodsName.setText(bean.getCommodityName());
        } else {
            goodsName.setText("");
        }
        if (!TextUtils.isEmpty(bean.getCommodityUrl())){
            UIUtils.loadImageView(mContext,bean.getCommodityUrl(),goodsImage);
        } else {
            // Clears the image so an empty commodity URL shows nothing.
            goodsImage.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(bean.getSamePrice())){
            goodsPrice.setText("¥ "+bean.getSamePrice());
        } else {
            goodsPrice.setText("");
        }


    }


    /**
     * 设置选中状态可以全选或全不选
     * @param baseData
     * @param isall  全选还是全不选
     */
    public void setAddDataType(List<MyCommentGoodsBean> baseData,boolean isall) {
        // Overwrites keys 0 to size-1 with the same flag; keys at or beyond the list size keep
        // their earlier values.
        for (int i = 0; i < baseData.size(); i++) {
            clickData.put(i, isall);
        }
        notifyDataSetChanged();
    }
    /**
     * Returns false for an empty list, and false as soon as any index has no entry or a false
     * entry, so for two items with {0:true} index 1 is missing and the result is false.
     */
    public boolean getAllDataChoiceType(List<MyCommentGoodsBean> objects) {
        if (objects.size() == 0) {
            return false;
        }
        for (int i = 0; i < objects.size(); i++) {
            if (clickData.get(i) == null) {
                return false;
            }
            if (!clickData.get(i)) {
                return false;
            }
        }

        return true;
    }
    /**
     * Shared across calls to convert and overwritten on each bind, so they hold only the views of
     * the most recently bound row.
     */
    ImageView choiceImage;
    ImageView goodsImage;
    TextView goodsName;
    TextView goodsPrice;
    MyGridView myGridView;
    ImageView ivHead;
    TextView tvName;
    ExpandableTextView tvContent;

    /**
     * Collects beans in list order, skipping indices that were never bound and those marked false.
     */
    public List<MyCommentGoodsBean> getChoiceData(List<MyCommentGoodsBean> objects) {
        List<MyCommentGoodsBean> datas = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            if (clickData.get(i) == null) {

                continue;
            }
            if (clickData.get(i)) {
                datas.add(objects.get(i));
            }
        }
        return datas;
    }
}
