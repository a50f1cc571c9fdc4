/*
 * Shows one commission income record per row, filling the member nickname, order id, amount paid,
 * commission and order time from IncomeBean, then a colored status label chosen by the order
 * status code.
 */
package com.zalrator.boxdemo.adpater;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.IncomeBean;

public class CourseIncomeRecordAdapter extends BaseQuickAdapter<IncomeBean, BaseViewHolder> {

    /**
     * Only the row layout is passed here, with no list, so rows appear only once data is supplied
     * to the base adapter.
     */
    public CourseIncomeRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean item) {
        helper.setText(R.id.tv_memberName, item.getMemberNickname())
                .setText(R.id.tv_order_num, item.getOrderId())
                .setText(R.id.tv_commissionTotalAmount, item.getOrderPriceRealPay())
                .setText(R.id.tv_commissionAmount, item.getCommissionAmount())
                .setText(R.id.tv_createTime, item.getOrderTime());

        TextView tvOrderStatus = helper.getView(R.id.tv_ordertype);

        // Status codes other than 2, 4, 5 and 6 show no label.
        switch (item.getOrderStatus()) {
            case 2:
                tvOrderStatus.setText("已付款");
                tvOrderStatus.setTextColor(Color.parseColor("#D52E21"));
                break;
            case 4:
                tvOrderStatus.setText("已完成");
                tvOrderStatus.setTextColor(Color.parseColor("#D52E21"));
                break;
            case 5:
                tvOrderStatus.setText("已失效");
                tvOrderStatus.setTextColor(Color.parseColor("#FDA100"));
                break;
            case 6:
                tvOrderStatus.setText("已结算");
                tvOrderStatus.setTextColor(Color.parseColor("#159C3B"));
                break;
            default:
                // Clearing the text matters when rows are reused, so an unknown status does not
                // show a label left from an earlier item; the text color stays as it was.
                tvOrderStatus.setText("");
                break;
        }
    }
}
