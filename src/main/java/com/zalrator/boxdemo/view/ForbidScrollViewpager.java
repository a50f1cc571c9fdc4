package com.zalrator.boxdemo.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose pages cannot be swiped: touches pass through to the page content, and pages
 * change only through setCurrentItem (tabs, bottom navigation).
 */
public class ForbidScrollViewpager extends ViewPager {

    public ForbidScrollViewpager(Context context) {
        super(context);
    }

    public ForbidScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
