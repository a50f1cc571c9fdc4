/*
 * Fills goods_order_item rows with one OrderDetail each: picture, name, attribute line, quantity
 * and price. Binding is driven by BaseRecycleAdapter, which calls setData for each row. Empty text
 * fields are set to an empty string so a reused row shows nothing for them.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.OrderDetail;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class GoodsOrderAdpater extends BaseRecycleAdapter<OrderDetail> {

    public GoodsOrderAdpater(Context context, List<OrderDetail> listData) {
        super(context, listData, R.layout.goods_order_item);
    }

    @Override
    protected void setData(RecycleViewHolder viewHolder, OrderDetail ordergoods, int position) {
        // The views are looked up by id on every bind and cast to their widget types.
        ImageView ivGoodsImage = (ImageView) viewHolder.getItemView(R.id.iv_goods_image);
        TextView tvGoodsName = (TextView) viewHolder.getItemView(R.id.tv_goods_name);
        TextView tvGoodsCount = (TextView) viewHolder.getItemView(R.id.tv_goods_count);
        TextView tvGoodsDetailName = (TextView) viewHolder.getItemView(R.id.tv_attribute);
        TextView tvGoodsTotal = (TextView) viewHolder.getItemView(R.id.tv_total);

        // The file path is loaded first and the commodity picture second, so when both are present
        // the commodity picture request is made last.
        if (!TextUtils.isEmpty(ordergoods.getFilePath())){
            UIUtils.loadImageView(mContext,ordergoods.getFilePath(),ivGoodsImage);
        }
        //图片
        if (!TextUtils.isEmpty(ordergoods.getCommodityPicUrl())){
            UIUtils.loadImageView(mContext,ordergoods.getCommodityPicUrl(),ivGoodsImage);
        }
        //属性
        String attributeString="";
        // Colour and material parts each end with a space and size does not, so colour plus size
        // gives the colour label and value, a space, then the size label and value.
        if (!TextUtils.isEmpty(ordergoods.getAttributeColor())){
            attributeString=attributeString+"颜色："+ordergoods.getAttributeColor()+" ";
        }
        if (!TextUtils.isEmpty(ordergoods.getAttributeQuality())){
            attributeString=attributeString+"材质："+ordergoods.getAttributeQuality()+" ";
        }
        if (!TextUtils.isEmpty(ordergoods.getAttributeSize())){
            attributeString=attributeString+"型号："+ordergoods.getAttributeSize();
        }
        tvGoodsDetailName.setText(attributeString);

        if (!TextUtils.isEmpty(ordergoods.getCommodityName())){
            //名字
            tvGoodsName.setText(ordergoods.getCommodityName());
        } else {
            tvGoodsName.setText("");
        }
        // The count is prefixed with "x", so a count of "3" shows as "x3".
        if (!TextUtils.isEmpty(ordergoods.getCommodityNum())){
            //商品数量
            tvGoodsCount.setText("x"+ordergoods.getCommodityNum());
        } else {
            tvGoodsCount.setText("");
        }
         if (!TextUtils.isEmpty(ordergoods.getCommodityPrice())){
             // The price is prefixed with a space and the yuan sign, so "12.5" shows as " ¥12.5".
             tvGoodsTotal.setText(" ¥"+ordergoods.getCommodityPrice());
         } else {
             tvGoodsTotal.setText("");
         }
    }
    private ListOnclickLister mlister;
    public void setonclicklister(ListOnclickLister lister){
        this.mlister=lister;
    }
}
