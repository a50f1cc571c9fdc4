/*
 * Binds InviteBean job postings into rows whose layout id comes from the constructor, showing the
 * venue name, job title, location, salary range and venue picture. Each row also hosts a nested
 * horizontal RecyclerView that lists the posting's welfare types through a new WelfareTypeAdapter,
 * or is emptied when there are none.
 */
package com.zalrator.boxdemo.adpater;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.InviteBean;
import com.zalrator.boxdemo.util.UIUtils;

public class RecruitmentAdapter extends BaseQuickAdapter<InviteBean, BaseViewHolder> {

    public RecruitmentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InviteBean data) {
        // The salary range is min and max joined by a hyphen, e.g. 3000 and 5000 give "3000-5000".
        baseViewHolder.setText(R.id.tv_name, data.getVenueName())
                .setText(R.id.tv_tag, data.getJobTitle())
                .setText(R.id.tv_address, data.getJobLocation())
                .setText(R.id.tv_salary_range, data.getCompensationMin() + "-" + data.getCompensationMax());
        TextView textView = baseViewHolder.getView(R.id.tv_time);
        ImageView imageView = baseViewHolder.getView(R.id.iv_image);
        UIUtils.loadImageView(mContext, data.getVenuePicUrl(), imageView);
        RecyclerView recycler_item_recruitment = baseViewHolder.getView(R.id.recycler_item_recruitment);
        if (data.getWelfareType() != null && data.getWelfareType().size() > 0) {
            // A fresh horizontal LinearLayoutManager and adapter are built on every bind, so the
            // nested list always shows this item's welfare types.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_item_recruitment.setLayoutManager(layoutManager);
            recycler_item_recruitment.setItemAnimator(new DefaultItemAnimator());
            recycler_item_recruitment.setAdapter(new WelfareTypeAdapter(mContext, data.getWelfareType()));
        } else {
            // Clearing the adapter stops a recycled row from still showing the previous posting's
            // welfare list.
            recycler_item_recruitment.setAdapter(null);
        }
    }


}
