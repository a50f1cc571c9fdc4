package com.zalrator.boxdemo.videoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image shown over the camera preview of the recording screen where the user taps to focus.
 * The recording screen only binds it by id; it draws whatever image the layout gives it.
 */
public class FocusImageView extends AppCompatImageView {

    public FocusImageView(Context context) {
        super(context);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
