/*
 * Fills one row of a venue order list from a VenueOrder. The text fields and the course picture
 * are set first. The numeric order status then picks the status label, and decides which of three
 * action buttons (two grey, one red) show and what they say. Taps on the venue name, the course
 * block and the three buttons are registered as child clicks, so the screen that owns the adapter
 * decides what each tap does from the row and view id.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.VenueOrder;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class VenueOrderListAdapter extends BaseQuickAdapter<VenueOrder, BaseViewHolder> {
    /**
     * Every item uses the item_venue_order_list row layout; the list is handed straight to
     * BaseQuickAdapter.
     */
    public VenueOrderListAdapter(@Nullable List<VenueOrder> data) {
        super(R.layout.item_venue_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenueOrder item) {
        // The price shown is the order total, buy count times unit price, after a yuan sign; for
        // example 3 bought at 50 shows ￥150 when both are integers. Appending an empty string to
        // the count makes it text, so setText does not read it as a string resource id.
        helper
                //场馆名称
                .setText(R.id.tv_venue_name, item.getBaseName())
                //价格
                .setText(R.id.tv_order_price, "￥" + item.getBuyNumber() * item.getUnitPrice())
                //下单时间
                .setText(R.id.tv_order_time, item.getOrderTime())
                //课程名称
                .setText(R.id.tv_course_name, item.getCourseName())
                //课程数量
                .setText(R.id.tv_buy_num, item.getBuyNumber()+"")
                //订单号
                .setText(R.id.tv_order_number, item.getOrderId())

                .addOnClickListener(R.id.tv_venue_name)
                .addOnClickListener(R.id.ll_course)
                .addOnClickListener(R.id.tv_btn_gary_left)
                .addOnClickListener(R.id.tv_btn_gary_right)
                .addOnClickListener(R.id.tv_btn_red);

        TextView orderType = helper.getView(R.id.tv_order_type);
        TextView tvBtnGaryLeft = helper.getView(R.id.tv_btn_gary_left);
        TextView tvBtnGaryRight = helper.getView(R.id.tv_btn_gary_right);
        TextView tvBtnRed = helper.getView(R.id.tv_btn_red);
        ImageView ivCourse = helper.getView(R.id.iv_course);

        UIUtils.loadCommonImageView(mContext, item.getCoursePic(), ivCourse);
        // Each case below sets the visibility of all three buttons, because row views are reused
        // and would otherwise keep the previous order's buttons. A status outside 0 to 6 changes
        // neither the label nor the buttons.
        int orderStatus = item.getOrderStatus();
        switch (orderStatus){
            // Awaiting payment: cancel order on the right, pay now in red.
            case 0:
                orderType.setText("待付款");
                tvBtnGaryLeft.setVisibility(View.GONE);
                tvBtnGaryRight.setVisibility(View.VISIBLE);
                tvBtnRed.setVisibility(View.VISIBLE);
                tvBtnGaryRight.setText("取消订单");
                tvBtnRed.setText("立即支付");
                break;
            // Cancelled: only a delete order button.
            case 1:
                orderType.setText("已取消");
                tvBtnGaryLeft.setVisibility(View.GONE);
                tvBtnGaryRight.setVisibility(View.VISIBLE);
                tvBtnRed.setVisibility(View.GONE);
                tvBtnGaryRight.setText("删除订单");
                break;
            // Awaiting use: refund request on the left, view voucher code on the right.
            case 2:
                orderType.setText("待使用");
                tvBtnGaryLeft.setVisibility(View.VISIBLE);
                tvBtnGaryRight.setVisibility(View.VISIBLE);
                tvBtnRed.setVisibility(View.GONE);
                tvBtnGaryLeft.setText("申请退款");
                tvBtnGaryRight.setText("查看券码");
                break;
            // Refunded: no actions at all.
            case 3:
                orderType.setText("已退款");
                tvBtnGaryLeft.setVisibility(View.GONE);
                tvBtnGaryRight.setVisibility(View.GONE);
                tvBtnRed.setVisibility(View.GONE);
                break;
            // Statuses 4 and 6 share one display. getIsEvaluate() equal to 1 shows the
            // awaiting-review label with a review button on the left; any other value shows
            // completed with the left button hidden.
            case 4:
            case 6:
                if (item.getIsEvaluate() == 1) {
                    orderType.setText("待评价");
                    tvBtnGaryLeft.setVisibility(View.VISIBLE);
                    tvBtnGaryRight.setVisibility(View.VISIBLE);
                    tvBtnRed.setVisibility(View.GONE);
                    tvBtnGaryLeft.setText("评价");
                } else  {
                    orderType.setText("已完成");
                    tvBtnGaryLeft.setVisibility(View.GONE);
                    tvBtnGaryRight.setVisibility(View.VISIBLE);
                    tvBtnRed.setVisibility(View.GONE);
                }
                // This is set after the branch so both outcomes offer buy again on the right
                // button.
                tvBtnGaryRight.setText("再次购买");
                break;
            // Refund in progress: the right button opens refund progress.
            case 5:
                orderType.setText("退款中");
                tvBtnGaryLeft.setVisibility(View.GONE);
                tvBtnGaryRight.setVisibility(View.VISIBLE);
                tvBtnRed.setVisibility(View.GONE);
                tvBtnGaryRight.setText("退款进度");
                break;
        }
    }
}
