/*
 * Binds each NewsData in a list to an item_introduction_video row, filling a title, a formatted
 * creation date and a cover image loaded through UIUtils.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

/**
 * Uses the BaseQuickAdapter from the aliyun common package, passing it the row layout and the
 * optional data list; convert fills one row for one item.
 */
public class VideoIntroductionAdapter extends BaseQuickAdapter<NewsData, BaseViewHolder> {
    public VideoIntroductionAdapter(@Nullable List<NewsData> data) {
        super(R.layout.item_introduction_video, data);
    }

    /**
     * Each setText returns the helper, so the title and date calls chain into one statement before
     * the cover is loaded.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewsData item) {

        // A null or empty createTime leaves the date blank; otherwise it must be a numeric string,
        // because Long.parseLong throws on non-digit text.
        String createTime = item.getCreateTime();
        helper.setText(R.id.tv_title, item.getNewsTitle())
                .setText(R.id.tv_date, TextUtils.isEmpty(createTime) ? "" : DateTools.getFormat(Long.parseLong(createTime)));

        ImageView iv = helper.getView(R.id.iv_cover);
        UIUtils.loadImageView(mContext, item.getVideoPic(), iv);
    }
}
