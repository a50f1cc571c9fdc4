/*
 * A ListView that measures to the full height of its items, for use inside another scrolling
 * container.
 */
package com.zalrator.boxdemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListVIew extends ListView {
    public MyListVIew(Context context) {
        super(context);
    }

    public MyListVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListVIew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size that fits beside the two mode bits makes the list report
        // the height of all its rows instead of a scrolling window.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
