/*
 * Loads each facility item's device image into the row's single ImageView through UIUtils. No text
 * is bound, and the list may be null as the constructor annotation permits.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.VenuVideo;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class VenueFacilitiesAdapter extends BaseQuickAdapter<VenuVideo, BaseViewHolder> {
    public VenueFacilitiesAdapter(@Nullable List<VenuVideo> data) {
        super(R.layout.item_venue_facilities, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenuVideo item) {
        ImageView imageView = helper.getView(R.id.iv_facilities);
        UIUtils.loadImageView(mContext, item.getVenueDevice(), imageView);
    }
}
