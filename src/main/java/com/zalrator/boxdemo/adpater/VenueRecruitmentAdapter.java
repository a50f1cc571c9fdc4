/*
 * Fills one job-posting row from an InviteBean with the title, grade tag, location, headcount with
 * a 人 (people) suffix, and pay range.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.InviteBean;

import java.util.List;

public class VenueRecruitmentAdapter extends BaseQuickAdapter<InviteBean, BaseViewHolder> {


    public VenueRecruitmentAdapter(@Nullable List<InviteBean> data) {
        super(R.layout.item_venue_recruitment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteBean item) {
        // The pay range joins the minimum and maximum with a hyphen, so 3000 and 5000 show as
        // 3000-5000 with no unit added.
        helper
                //招聘名
                .setText(R.id.tv_name, item.getJobTitle())
                //标签
                .setText(R.id.tv_tag, item.getJobGrade())
                //招聘人数
                .setText(R.id.tv_num, item.getRecruitingNumbers()+"人")
                //地址
                .setText(R.id.tv_address, item.getJobLocation())
                //薪资区间
                .setText(R.id.tv_salary_range, item.getCompensationMin()+"-"+item.getCompensationMax());

    }
}
