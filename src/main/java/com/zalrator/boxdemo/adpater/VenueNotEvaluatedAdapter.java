/*
 * Lists orders not yet rated, showing the venue and course names and the course picture. Taps on
 * the rate-now button reach the host through the adapter's item-child click callback.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.VenueOrder;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class VenueNotEvaluatedAdapter extends BaseQuickAdapter<VenueOrder, BaseViewHolder> {
    public VenueNotEvaluatedAdapter(@Nullable List<VenueOrder> data) {
        super(R.layout.item_not_evaluated, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenueOrder item) {
        helper.setText(R.id.tv_venue_name, item.getBaseName())
                .setText(R.id.tv_course_name, item.getCourseName())
                .addOnClickListener(R.id.tv_rate_now);
        ImageView imageCourseCover = helper.getView(R.id.iv_course_cover);

        // Course pictures load through loadCommonImageView, while the other adapters in these
        // files use loadImageView.
        UIUtils.loadCommonImageView(mContext, item.getCoursePic(), imageCourseCover);
    }
}
