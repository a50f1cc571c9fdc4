/*
 * A GridView that measures tall enough to show every row at once, so it can sit inside a scrolling
 * parent without scrolling on its own.
 */
package com.zalrator.boxdemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置不滚动
     */
    @Override

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)

    {

        // The top two bits of a MeasureSpec hold the mode, so the size is shifted right by two to
        // fit the remaining bits while staying as large as possible; AT_MOST lets the grid report
        // its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,

                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
