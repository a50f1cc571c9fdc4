/*
 * Binds each of the member's own evaluations with venue and course names, the comment and reply
 * with formatted dates, three images and a star score. Taps on the venue-course block and on the
 * delete control are registered with addOnClickListener. The host therefore handles them through
 * the adapter's item-child click callback, keyed by view id. The reply block appears only for
 * non-empty reply text, and the rating bar is sized to the star image before the score is set.
 */
package com.zalrator.boxdemo.adpater;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.EvaluationBean;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.CircleImageView;

public class VenueEvaluationAdapter extends BaseQuickAdapter<EvaluationBean, BaseViewHolder> {

    /**
     * Star image height in pixels, rewritten on each bind. It stays at the previous value if
     * decoding throws, and at 0 before any success.
     */
    private int starsImgHeight;

    public VenueEvaluationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationBean item) {
        helper.setText(R.id.tv_member_name, item.getMemberNickname())
                .setText(R.id.tv_comment_date, DateTools.getFormat(item.getCreateTime()))
                .setText(R.id.tv_comment, item.getRecommendContent())
                .setText(R.id.tv_venue_name, item.getVenueName())
                .setText(R.id.tv_course_name, item.getCourseName())
                .setText(R.id.tv_reply_comment, item.getReply())
                .setText(R.id.tv_reply_date, DateTools.getFormat(item.getReplyTime()))
                .addOnClickListener(R.id.ll_venue_course)
                .addOnClickListener(R.id.ll_comment_delete);
        CircleImageView imageHead = helper.getView(R.id.iv_head);
        RatingBar rbRating = helper.getView(R.id.rb_rating);
        CircleImageView imageVenueHead = helper.getView(R.id.iv_venue_head);
        ImageView imageCourseCover = helper.getView(R.id.iv_course_cover);
        LinearLayout llReplyComment = helper.getView(R.id.ll_reply_comment);
        // A null or empty reply hides the whole reply block, so no empty reply area is left.
        if (item.getReply() != null && !item.getReply().isEmpty()) {
            //回复状态
            llReplyComment.setVisibility(View.VISIBLE);
        } else {
            //未回复状态
            llReplyComment.setVisibility(View.GONE);
        }
        try {
            starsImgHeight = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_xing_red).getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cast requires a LinearLayout parent. The height is set to one star image so the bar
        // is no taller than its stars.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rbRating.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = starsImgHeight;
        rbRating.setLayoutParams(layoutParams);
        // Converted via a string, so a score of 3 sets 3.0 stars.
        rbRating.setRating(Float.parseFloat("" + item.getRecommendScore()));
        UIUtils.loadImageView(mContext, item.getVenueLogo(), imageVenueHead);
        UIUtils.loadImageView(mContext, item.getVenueLogo(), imageCourseCover);
        UIUtils.loadImageView(mContext, item.getMemberLogo(), imageHead);
    }
}
