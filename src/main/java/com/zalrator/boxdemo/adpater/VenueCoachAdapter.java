/*
 * Fills each coach row with name, position and specialty text, and loads the coach's main photo
 * into the cover image through UIUtils. The list may be null, as the constructor annotation
 * allows.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.CoachData;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class VenueCoachAdapter extends BaseQuickAdapter<CoachData, BaseViewHolder> {
    public VenueCoachAdapter(@Nullable List<CoachData> data) {
        super(R.layout.item_venue_coach, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachData item) {
        // The setters can be chained because each one returns the same holder.
        helper.setText(R.id.tv_coach_name, item.getCoachName())
                .setText(R.id.tv_coach_position, item.getCoachPosition())
                .setText(R.id.tv_project, item.getProfessional());


        ImageView imageView = helper.getView(R.id.iv_cover);
        UIUtils.loadImageView(mContext,item.getMainPhoto(),imageView);
    }
}
