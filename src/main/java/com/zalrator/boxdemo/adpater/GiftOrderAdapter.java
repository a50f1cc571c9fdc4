/*
 * Binds each gift exchange order: where it came from, a state name, the gift, the points, a
 * computed total and a right button whose text depends on the state. The button and the venue name
 * are reported as child clicks for the host to act on.
 */
package com.zalrator.boxdemo.adpater;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.GiftOrderBean;
import com.zalrator.boxdemo.util.UIUtils;

/**
 * Gift exchange orders. State 3 waits for pick-up and can be cancelled; 0 picked up, 1 cancelled
 * and 2 expired offer to redeem again. Child clicks: tv_btn_right and tv_venue_name.
 */
public class GiftOrderAdapter extends BaseQuickAdapter<GiftOrderBean, BaseViewHolder> {

    public GiftOrderAdapter() {
        super(R.layout.item_gift_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftOrderBean item) {
        // Only type 1 orders come from a venue; all others are shown as the platform's own area.
        helper.setText(R.id.tv_venue_name, item.getType() == 1 ? item.getVenueName() : "平台专区")
                .setText(R.id.tv_order_state, stateName(item.getOrderState()))
                .setText(R.id.tv_gift_name, item.getShopName())
                .setText(R.id.tv_points, item.getUnitPrice() + "积分")
                .setText(R.id.tv_num, "x" + item.getNum())
                .setText(R.id.tv_total, "合计：" + item.getUnitPrice() * item.getNum() + "积分")
                .setText(R.id.tv_create_time, "兑换时间：" + item.getCreateTime())
                .setText(R.id.tv_btn_right, item.getOrderState() == 3 ? "取消订单" : "再次兑换")
                .addOnClickListener(R.id.tv_btn_right, R.id.tv_venue_name);
        ImageView image = helper.getView(R.id.iv_image);
        UIUtils.loadImageView(mContext, item.getShopPic(), image);
    }

    private static String stateName(int state) {
        switch (state) {
            case 0:
                return "已领取";
            case 1:
                return "已取消";
            case 2:
                return "已过期";
            case 3:
                return "待领取";
            default:
                // An unknown state leaves the state text blank.
                return "";
        }
    }
}
