/*
 * Binds CoachData rows to item_coach_list: name, years of experience and profession as text, plus
 * the main photo loaded into a circular head view through UIUtils.loadImageView.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.CoachData;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.CircleImageView;

import java.util.List;

public class CoachListAdapter extends BaseQuickAdapter<CoachData, BaseViewHolder> {


    public CoachListAdapter(@Nullable List<CoachData> data) {
        super(R.layout.item_coach_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachData item) {
        // Experience is wrapped in full-width brackets with fixed words; e.g. workExperience 5
        // shows as （从业5年）, and the profession is shown as returned.
        helper.setText(R.id.tv_name, item.getCoachName())
                .setText(R.id.tv_working_years, "（从业" + item.getWorkExperience() + "年）")
                .setText(R.id.tv_profession, item.getProfessional())

        ;
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        UIUtils.loadImageView(mContext, item.getMainPhoto(), iv_head);


    }
}
