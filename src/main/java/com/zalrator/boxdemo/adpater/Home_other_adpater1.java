/*
 * Binds NewsData to item_other1 rows: the title, comment count, formatted creation time, first
 * picture and a play icon for video items, with row taps passed to a listener by position. The
 * title, time, play icon and image are reset when their data is missing, so recycled rows do not
 * show the previous item's values. The listener must be set before a row is tapped, because the
 * click handler calls it without a null check.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class Home_other_adpater1 extends BaseRecycleAdapter<NewsData> {

    private ListOnclickLister listOnclickLister;

    public void setListOnclickLister(ListOnclickLister listOnclickLister) {
        this.listOnclickLister = listOnclickLister;
    }

    public Home_other_adpater1(Context mContext, List<NewsData> mDatas) {
        super(mContext, mDatas, R.layout.item_other1);
    }

    @Override
    protected void setData(RecycleViewHolder holder, NewsData data, final int position) {
        TextView tvTitle = (TextView) holder.getItemView(R.id.tv_title);
        TextView tvCommentCount = (TextView) holder.getItemView(R.id.tv_commentCount);
        TextView tvTime = (TextView) holder.getItemView(R.id.tv_time);
        ImageView ivImage = (ImageView) holder.getItemView(R.id.iv_image);
        ImageView ivPlay = (ImageView) holder.getItemView(R.id.iv_play);

        if (!TextUtils.isEmpty(data.getNewsTitle())) tvTitle.setText(data.getNewsTitle());
        else tvTitle.setText("");
        // Unlike the title and the time, an empty comment count leaves the text that the recycled
        // view already shows.
        if (!TextUtils.isEmpty(data.getCommentCount()))
            tvCommentCount.setText(data.getCommentCount());

        // getCreateTime is read as epoch milliseconds and formatted by DateTools.getFormat; a
        // non-numeric string throws NumberFormatException.
        if (!TextUtils.isEmpty(data.getCreateTime()))
            //转化时间
            tvTime.setText(DateTools.getFormat(Long.parseLong(data.getCreateTime())));
        else tvTime.setText("");
        String isVideo = data.getIsVideo();
        // A null or empty flag is treated as "0", so only the exact string "1" shows the play
        // icon.
        isVideo = TextUtils.isEmpty(isVideo) ? "0" : isVideo;
        if (isVideo.equals("1")) {
            ivPlay.setVisibility(View.VISIBLE);
        } else {
            ivPlay.setVisibility(View.GONE);

        }

        // Only the first picture is shown. A null or empty list clears the image, so a recycled
        // row does not keep the old picture.
        if (data.getNewsPicUrl() != null && data.getNewsPicUrl().size() > 0) {
            String url = data.getNewsPicUrl().get(0);
            UIUtils.loadImageView(mContext,url, ivImage);
        } else {
            ivImage.setImageDrawable(null);
        }

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listOnclickLister.onclick(v,position);
            }
        });


    }

}
