/*
 * Shows each string of its list as the text of tv_report in an item_reviews_text row, with no
 * other binding or click handling.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;

import java.util.List;

public class ReviewsTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ReviewsTextAdapter(@Nullable List<String> data) {
        super(R.layout.item_reviews_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String baseBean) {
        helper.setText(R.id.tv_report, baseBean);

    }


}
