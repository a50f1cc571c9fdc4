/*
 * Feeds VenueData items to BaseRecycleAdapter with item_recruitment_list as the row layout;
 * setData writes nothing into the holder, so each row stays as the layout inflates it.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.VenueData;
import com.zalrator.boxdemo.help.RecycleViewHolder;

import java.util.List;

public class RecruitmentListAdapter extends BaseRecycleAdapter<VenueData> {
    public RecruitmentListAdapter(Context context, List<VenueData> infoList, int viewType) {
        super(context, infoList, R.layout.item_recruitment_list);
    }

    @Override
    protected void setData(RecycleViewHolder holder, VenueData data, int position) {

    }
}
