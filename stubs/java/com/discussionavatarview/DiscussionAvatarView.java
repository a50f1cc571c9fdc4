/* Stand-in for DiscussionAvatarView (com.discussionavatarview): a row of round avatars, each one
   overlapping the previous by a third of its width, loaded from URLs with Glide. */
package com.discussionavatarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class DiscussionAvatarView extends LinearLayout {

    private static final int MAX_COUNT = 6;
    private static final int SIZE_DP = 30;

    public DiscussionAvatarView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows the first avatars of the list (at most six), replacing what was shown before. */
    public void initDatas(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        int size = (int) (SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < urls.size() && i < MAX_COUNT; i++) {
            ImageView avatar = new ImageView(getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                params.leftMargin = -size / 3;
            }
            addView(avatar, params);
            Glide.with(getContext()).load(urls.get(i)).apply(RequestOptions.circleCropTransform()).into(avatar);
        }
    }
}
