/*
 * Shows one points summary per item: the total and used points with fixed labels, and the
 * remaining points as bare text.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.IntegralBean;

import java.util.List;

public class VenueIntegralAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {
    public VenueIntegralAdapter(@Nullable List<IntegralBean> data) {
        super(R.layout.item_venue_integral, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean item) {
        // Concatenation turns the remaining balance into text. The two click ids let the host
        // react to the mall and details links through the adapter's item-child click callback.
        helper.setText(R.id.tv_total_integral, "总分：" + item.getTotalIntegral())
                .setText(R.id.tv_available_integral, "" + item.getSurplusIntegral())
                .setText(R.id.tv_used_integral, "已用：" + item.getConsumeIntegral())
                .addOnClickListener(R.id.tv_integral_mall)
                .addOnClickListener(R.id.tv_integral_details);
    }
}
