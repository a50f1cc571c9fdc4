/*
 * Fills each comment row with the author's name, comment text, date, avatar and a star rating. It
 * then sizes the rating bar to the height of the star drawable, kept in a field that each bound
 * row rewrites.
 */
package com.zalrator.boxdemo.adpater;

import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.VenueCommentData;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class VenueCommentAdapter extends BaseQuickAdapter<VenueCommentData, BaseViewHolder> {

    /**
     * Pixel height of the decoded star image. If decoding throws, the value from an earlier row
     * stays, or 0 if decoding has never succeeded.
     */
    private int starsImgHeight;

    public VenueCommentAdapter(@Nullable List<VenueCommentData> data) {
        super(R.layout.item_venus_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenueCommentData item) {
        helper.setText(R.id.tv_name, item.getMemberName())
                .setText(R.id.tv_comment, item.getCommentContent())
                .setText(R.id.tv_date, item.getCommentTime());
        ImageView imageHead = helper.getView(R.id.iv_head);
        RatingBar rbRating = helper.getView(R.id.rb_rating);
        UIUtils.loadImageView(mContext, item.getMemberHeadLogo(), imageHead);
        // An empty grade shows five stars. A non-empty grade must parse as a float: "3.5" gives
        // three and a half stars, and other text makes parseFloat throw.
        if (!item.getCommentGrade().isEmpty()) {
            rbRating.setRating(Float.parseFloat(item.getCommentGrade()));
        } else {
            rbRating.setRating(5f);
        }  try {
            starsImgHeight = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_xing_red).getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cast requires the rating bar's parent to be a LinearLayout. The width wraps the
        // stars and the height matches one star image.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rbRating.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = starsImgHeight;
        rbRating.setLayoutParams(layoutParams);
    }
}
