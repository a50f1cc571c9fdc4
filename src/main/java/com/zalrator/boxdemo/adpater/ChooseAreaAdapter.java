package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.RegionData;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.interfice.ListOnclickLister;

import java.util.List;

/**
 * Single-choice list of regions (or of entries shaped like them: distances, venue types). The row
 * whose area id, or else region id, equals the chosen id is shown red with a tick.
 */
public class ChooseAreaAdapter extends BaseRecycleAdapter<RegionData> {
    private String regionId = "";
    private ListOnclickLister mlister;

    public ChooseAreaAdapter(Context context, List<RegionData> datas) {
        super(context, datas, R.layout.item_choose_area);
    }

    @Override
    protected void setData(RecycleViewHolder holder, RegionData data, final int position) {
        TextView tvAreaName = (TextView) holder.getItemView(R.id.tv_area_name);
        ImageView ivImage = (ImageView) holder.getItemView(R.id.iv_image);
        String id = TextUtils.isEmpty(data.getAreaId()) ? data.getRegionId() : data.getAreaId();
        if (!TextUtils.isEmpty(regionId) && regionId.equals(id)) {
            tvAreaName.setTextColor(mContext.getResources().getColor(R.color.c_FFD52E21));
            ivImage.setVisibility(View.VISIBLE);
        } else {
            tvAreaName.setTextColor(mContext.getResources().getColor(R.color.c_FF595959));
            ivImage.setVisibility(View.GONE);
        }
        tvAreaName.setText(TextUtils.isEmpty(data.getRegionName()) ? data.getFullname() : data.getRegionName());
        tvAreaName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister != null) {
                    mlister.onclick(v, position);
                }
            }
        });
    }

    public void setListClickLister(ListOnclickLister lister) {
        this.mlister = lister;
    }

    /** Takes effect when the rows are next bound (after a notify). */
    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
