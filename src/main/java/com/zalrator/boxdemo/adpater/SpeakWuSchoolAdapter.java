/*
 * Binds lecture videos to item_speak_wu_school. Counts are parsed from their text form with
 * StringUtils.toInt, and the play count is then passed through NumUtils.numberFilter. The like and
 * collect labels are coloured from the item's flags. Taps on the two buttons reach the host as
 * child clicks.
 */
package com.zalrator.boxdemo.adpater;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.util.NumUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;

/**
 * The lecture videos: cover, title, plays, comments, and the like and collect buttons (child
 * clicks tv_like and tv_collected).
 */
public class SpeakWuSchoolAdapter extends BaseQuickAdapter<NewsData, BaseViewHolder> {

    public SpeakWuSchoolAdapter(ArrayList<NewsData> data) {
        super(R.layout.item_speak_wu_school, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsData item) {
        helper.setText(R.id.tv_title, item.getNewsTitle())
                .setText(R.id.tv_play_count, NumUtils.numberFilter(StringUtils.toInt(item.getVideoPlayNumber())) + "次播放")
                .setText(R.id.tv_comment_count, StringUtils.toInt(item.getCommentCount()) + "评论")
                .setText(R.id.tv_like, StringUtils.toInt(item.getGoodCount()) + "赞")
                .setText(R.id.tv_collected, "1".equals(item.getIsCollect()) ? "已收藏" : "收藏")
                .addOnClickListener(R.id.tv_like, R.id.tv_collected);
        TextView like = helper.getView(R.id.tv_like);
        // isPraise "0" turns the like label red; any other value leaves it grey.
        like.setTextColor("0".equals(item.getIsPraise()) ? Color.parseColor("#FFD52E21") : Color.parseColor("#FF595959"));
        TextView collected = helper.getView(R.id.tv_collected);
        // isCollect "1" drives both the collected text and its red colour, so the two always
        // change together.
        collected.setTextColor("1".equals(item.getIsCollect()) ? Color.parseColor("#FFD52E21") : Color.parseColor("#FF595959"));
        ImageView cover = helper.getView(R.id.iv_cover);
        UIUtils.loadCommonImageView(mContext, item.getVideoPic(), cover);
    }
}
