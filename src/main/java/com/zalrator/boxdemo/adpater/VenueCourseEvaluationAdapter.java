/*
 * Binds each evaluation row with the member name, comment and reply texts with formatted dates,
 * two circular images and a star score. The reply block shows only when reply text is present. The
 * rating bar is resized to one star image's height before its score is set. The constructor passes
 * only a layout id, so the items come from data given to the base adapter later.
 */
package com.zalrator.boxdemo.adpater;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.EvaluationBean;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.CircleImageView;

public class VenueCourseEvaluationAdapter extends BaseQuickAdapter<EvaluationBean, BaseViewHolder> {

    /**
     * Star image height in pixels, rewritten on each bind. It keeps the last good value if
     * decoding throws, and is 0 before any success.
     */
    private int starsImgHeight;

    public VenueCourseEvaluationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationBean item) {
        helper.setText(R.id.tv_member_name, item.getMemberNickname())
                .setText(R.id.tv_comment_date, DateTools.getFormat(item.getCreateTime()))
                .setText(R.id.tv_comment, item.getRecommendContent())
                .setText(R.id.tv_reply_comment, item.getReply())
                .setText(R.id.tv_reply_date, DateTools.getFormat(item.getReplyTime()));
        CircleImageView imageHead = helper.getView(R.id.iv_head);
        RatingBar rbRating = helper.getView(R.id.rb_rating);
        CircleImageView imageVenueHead = helper.getView(R.id.iv_venue_head);
        LinearLayout llReplyComment = helper.getView(R.id.ll_reply_comment);
        // A null or empty reply hides the reply block with GONE so it takes no space. The reply
        // text and date are still set above either way.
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
        // Needs a LinearLayout parent for the cast. Only the height changes, to match one star
        // image.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rbRating.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = starsImgHeight;
        rbRating.setLayoutParams(layoutParams);
        // The score is made into a string and parsed back, so a score of 4 becomes 4.0 stars.
        rbRating.setRating(Float.parseFloat("" + item.getRecommendScore()));
        UIUtils.loadImageView(mContext, item.getVenueLogo(), imageVenueHead);
        UIUtils.loadImageView(mContext, item.getImgLogo(), imageHead);
    }
}
