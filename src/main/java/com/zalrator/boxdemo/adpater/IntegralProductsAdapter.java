package com.zalrator.boxdemo.adpater;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.IntegralProductsBean;
import com.zalrator.boxdemo.util.UIUtils;

/**
 * Gift rows of the points mall: picture, name, points, stock and a redeem button (child click
 * tv_redeem_now).
 */
public class IntegralProductsAdapter extends BaseQuickAdapter<IntegralProductsBean, BaseViewHolder> {

    public IntegralProductsAdapter() {
        super(R.layout.item_integral_products);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralProductsBean item) {
        bindGift(helper, item);
    }

    /**
     * Fills the views a gift row or card shares (GiftListAdapter uses it too).
     */
    static void bindGift(BaseViewHolder helper, IntegralProductsBean item) {
        helper.setText(R.id.tv_gift_name, item.getShopName())
                .setText(R.id.tv_points, item.getUnitPrice() + "积分")
                .setText(R.id.tv_stock, "剩余" + item.getShopNumber() + "份")
                .setText(R.id.tv_redeem_now, item.getShopNumber() > 0 ? "立即兑换" : "已售罄")
                .addOnClickListener(R.id.tv_redeem_now);
        ImageView image = helper.getView(R.id.iv_image);
        String path = item.getShopPic() != null && item.getShopPic().size() > 0
                ? item.getShopPic().get(0).getFilePath() : null;
        UIUtils.loadImageView(image.getContext(), path, image);
    }
}
