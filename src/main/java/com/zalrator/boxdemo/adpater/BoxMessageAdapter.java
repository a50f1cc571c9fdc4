/*
 * Binds each platform notice row from a NewsData item, filling empty fields with fallbacks and
 * hiding the picture when no picture address exists.
 */
package com.zalrator.boxdemo.adpater;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.UIUtils;

/**
 * The platform notices: title, date, comment count, first picture, and a video mark for videos.
 */
public class BoxMessageAdapter extends BaseQuickAdapter<NewsData, BaseViewHolder> {

    public BoxMessageAdapter() {
        super(R.layout.item_box_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsData item) {
        helper.setText(R.id.tv_title, item.getNewsTitle())
                .setText(R.id.tv_time, TextUtils.isEmpty(item.getCreateTime()) ? "" : DateTools.getFormat(StringUtils.toLong(item.getCreateTime())))
                .setText(R.id.tv_comment_count, (TextUtils.isEmpty(item.getCommentCount()) ? "0" : item.getCommentCount()) + "评论");
        // Only the exact string "0" hides the video mark; null or any other value shows it.
        helper.getView(R.id.tv_tag).setVisibility("0".equals(item.getIsVideo()) ? View.GONE : View.VISIBLE);
        ImageView image = helper.getView(R.id.iv_image);
        // The first news picture wins; the video cover is used only when there is no picture list
        // or it is empty.
        String pic = item.getNewsPicUrl() != null && item.getNewsPicUrl().size() > 0 ? item.getNewsPicUrl().get(0) : item.getVideoPic();
        image.setVisibility(TextUtils.isEmpty(pic) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(pic)) {
            UIUtils.loadCommonImageView(mContext, pic, image);
        }
    }
}
