/*
 * Shows a facility image for each item, with a caption under it only when the item has a
 * description. The image goes through the same UIUtils.loadImageView call used by the plain
 * facilities adapter.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.VenuVideo;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class VenueIntroductionFacilitiesAdapter extends BaseQuickAdapter<VenuVideo, BaseViewHolder> {
    public VenueIntroductionFacilitiesAdapter(@Nullable List<VenuVideo> data) {
        super(R.layout.item_introduction_facilities, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenuVideo item) {
        ImageView imageView = helper.getView(R.id.iv_facilities);
        TextView tvName = helper.getView(R.id.tv_desc);
        UIUtils.loadImageView(mContext, item.getVenueDevice(), imageView);

        // Visibility is set in both branches because a recycled row would otherwise keep the
        // caption state of the item it showed before. A null or empty description hides the
        // caption with GONE.
        if (item.getDesc() != null && !item.getDesc().isEmpty()) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(item.getDesc());
        } else {
            tvName.setVisibility(View.GONE);
        }
    }
}
