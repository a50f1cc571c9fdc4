/*
 * Binds each SelectGameAlbumClassify item into an item_race_album_type row, showing only a
 * formatted play count and the cover picture.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.SelectGameAlbumClassify;
import com.zalrator.boxdemo.util.NumUtils;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class RaceAlbumTypeAdapter extends BaseQuickAdapter<SelectGameAlbumClassify, BaseViewHolder> {
    public RaceAlbumTypeAdapter(@Nullable List<SelectGameAlbumClassify> data) {
        super(R.layout.item_race_album_type, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectGameAlbumClassify item) {
        // The play number goes through Long.valueOf so NumUtils.numberLongFilter receives a Long;
        // tv_num shows the filtered text, not the raw count.
        helper.setText(R.id.tv_num, NumUtils.numberLongFilter(Long.valueOf(item.getVideoPlayNumber())));
        ImageView imageView = helper.getView(R.id.iv_cover);
        UIUtils.loadImageView(mContext, item.getVideoPic(), imageView);

    }


}
