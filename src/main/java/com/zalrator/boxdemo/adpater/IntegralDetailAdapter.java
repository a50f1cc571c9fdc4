/*
 * Binds one month per row: the month label, then a new node row inflated into ll_node for every
 * points record of that month. Each bind empties ll_node first, so a row never mixes in records
 * from a month it showed before being recycled.
 */
package com.zalrator.boxdemo.adpater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.IntegralDetailBean;
import com.zalrator.boxdemo.bean.MonthBean;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.UIUtils;

/**
 * Points records grouped by month: a month header, then one line per record (source, venue,
 * time and the change, e.g. +10 or -100).
 */
public class IntegralDetailAdapter extends BaseQuickAdapter<MonthBean, BaseViewHolder> {

    public IntegralDetailAdapter() {
        super(R.layout.item_integral_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthBean item) {
        helper.setText(R.id.tv_month, item.getMonthStr());
        LinearLayout nodes = helper.getView(R.id.ll_node);
        // Recycled holders still hold the previous month's node rows, and clearing them keeps the
        // count exact: a row that showed 5 records and then binds a 2-record month shows 2.
        nodes.removeAllViews();
        if (item.getNode() == null) {
            return;
        }
        for (IntegralDetailBean node : item.getNode()) {
            View row = UIUtils.inflate(mContext, R.layout.item_integral_detail_node);
            ((TextView) row.findViewById(R.id.tv_source)).setText(node.getIntegralSource());
            ((TextView) row.findViewById(R.id.tv_venue_name)).setText(node.getVenueName());
            ((TextView) row.findViewById(R.id.tv_time)).setText(DateTools.getFormat(node.getCreateTime(), "yyyy-MM-dd HH:mm"));
            ((TextView) row.findViewById(R.id.tv_score)).setText(node.getChangeScore());
            nodes.addView(row);
        }
    }
}
