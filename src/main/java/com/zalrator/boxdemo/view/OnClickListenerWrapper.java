/*
 * A base click listener that drops any click arriving less than 800 ms after the previous one and
 * passes the rest to onSingleClick.
 */
package com.zalrator.boxdemo.view;

import android.view.View;

public abstract class OnClickListenerWrapper implements View.OnClickListener {
    /** 单击时间间隔 */
    private static final int CLICK_INTERVAL_TIME = 800;
    /** 上次点击时间 */
    private static long lastClickTime = 0;
   @Override
    public void onClick(View v) {
        //防止重复点击
        if (isFastDuplicateClick()) {
            return;
        }
        onSingleClick(v);
    }
    /**
     * lastClickTime is static, so every subclass instance shares the interval: a tap on one button
     * shortly after a tap on another is also dropped.
     */
    protected boolean isFastDuplicateClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A zero or negative gap, from a clock change or a second click in the same millisecond,
        // counts as a fresh click.
        if (0 < timeD && timeD < CLICK_INTERVAL_TIME) {
            // Dropped clicks still reset the clock, so taps at 0, 500 and 1100 ms let only the
            // first through, because each gap is under 800.
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    protected abstract void onSingleClick(View v);
}
