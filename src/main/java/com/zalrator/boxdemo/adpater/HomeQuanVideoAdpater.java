/*
 * Binds VideoData items to item_home_quan_video rows, showing the cover image under a play icon
 * and passing row taps with their position to a listener. setListOnclickLister must be called
 * before any row is tapped, because the click handler calls the listener without a null check.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

/**
 * 视频list
 */
public class HomeQuanVideoAdpater extends BaseRecycleAdapter<VideoData> {
    private ListOnclickLister listOnclickLister;

    public void setListOnclickLister(ListOnclickLister listOnclickLister) {
        this.listOnclickLister = listOnclickLister;
    }

    public HomeQuanVideoAdpater(Context mContext, List<VideoData> mDatas) {
        super(mContext, mDatas, R.layout.item_home_quan_video);
    }

    @Override
    protected void setData(RecycleViewHolder holder, VideoData data, final int position) {
        ImageView iconPlaty = (ImageView) holder.getItemView(R.id.palyimage);
        // Forced visible on every bind, so a recycled view always shows the icon.
        iconPlaty.setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) holder.getItemView(R.id.image);
        // With an empty cover URL no load is started, so the image view keeps whatever image it
        // last held.
        if (!TextUtils.isEmpty(data.getBoxingVideoImg())) {
            UIUtils.loadImageView(mContext,data.getBoxingVideoImg(), imageView);
        }

        // The handler is replaced on each bind, so a recycled row reports its current position.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listOnclickLister.onclick(v,position);
            }
        });


    }
}
