/*
 * Binds each NewsData item into an item_race_album row: the title, main news title, play count and
 * comment count go to text views, and the video picture is loaded into the cover image through
 * UIUtils.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class RaceAlbumListAdapter extends BaseQuickAdapter<NewsData, BaseViewHolder> {
    public RaceAlbumListAdapter(@Nullable List<NewsData> data) {
        super(R.layout.item_race_album, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewsData item) {
        helper.setText(R.id.tv_title, item.getNewsTitle())
                .setText(R.id.tv_date_and_album, item.getMainNewsTitle())
                .setText(R.id.tv_Play_volume, "" + item.getVideoPlayNumber())
                .setText(R.id.tv_comment, item.getCommentCount());
        ImageView imageView = helper.getView(R.id.iv_cover);
        UIUtils.loadImageView(mContext, item.getVideoPic(), imageView);
    }
}
