/*
 * Shows each VideoData in item_box_work as its formatted like count and its cover image. The count
 * string goes through StringUtils.toInt, then NumUtils.numberFilter, and the cover is loaded
 * through UIUtils.loadImageView.
 */
package com.zalrator.boxdemo.adpater;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.util.NumUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.UIUtils;

public class BoxWorkAdapter extends BaseQuickAdapter<VideoData, BaseViewHolder> {

    public BoxWorkAdapter() {
        super(R.layout.item_box_work);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoData item) {
        helper.setText(R.id.tv_like_count, NumUtils.numberFilter(StringUtils.toInt(item.getBoxingVideoUpCount())));
        ImageView imageView = helper.getView(R.id.iv_cover);
        UIUtils.loadImageView(mContext, item.getBoxingVideoImg(), imageView);
    }
}
