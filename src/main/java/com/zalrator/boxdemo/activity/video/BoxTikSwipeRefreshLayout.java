/*
 * A SwipeRefreshLayout that makes its own interception decision. The superclass still sees every
 * intercepted event so its internal state stays current. The layout claims a gesture only when the
 * child cannot scroll up and the finger has moved down past the touch slop, more vertically than
 * horizontally. onTouchEvent delegates to the superclass and logs the result.
 */
package com.zalrator.boxdemo.activity.video;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 下拉刷新布局：子视图无法上滑时拦截向下的拖动
 */

public class BoxTikSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * 是否正在向下拖动
     */
    private boolean mIsDragger;

    /**
     * Position of the finger at ACTION_DOWN. Every later move is measured from here until the next
     * down event.
     */
    private float startY;
    private float startX;

    public BoxTikSwipeRefreshLayout(Context context) {
        super(context);
    }

    public BoxTikSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The superclass result is ignored, but the call lets SwipeRefreshLayout record the
        // pointer and starting position it needs for its own drag handling.
        super.onInterceptTouchEvent(ev);

        // While the child can still scroll up, the gesture is always left to the child. mIsDragger
        // is not touched in this case.
        if (canChildScrollUp()) {
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, with a touch slop of 8 px, moving from y=100 to y=120 with x
                // changing by 5 gives distanceY 20. That is above both 8 and 5, so the gesture is
                // intercepted.
                float endY = ev.getY();
                float distanceY = endY - startY;
                float distanceX = ev.getX() - startX;
                Log.e("test","distanceY"+distanceY);
                // A downward move since ACTION_DOWN takes the gesture only once it passes the
                // touch slop and is more vertical than horizontal.
                if (distanceY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && distanceY > Math.abs(distanceX)) {
                    mIsDragger = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsDragger = false;
                break;
            case MotionEvent.ACTION_UP:
                mIsDragger = false;
                break;
        }

        // Once set, the flag stays true for the rest of the gesture, until ACTION_UP,
        // ACTION_CANCEL or the next ACTION_DOWN resets it.
        return mIsDragger;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean onTouchEvent = super.onTouchEvent(ev);
        Log.e("test","onTouchEvent"+onTouchEvent);
        return onTouchEvent;
    }
}
