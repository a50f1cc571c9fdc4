/*
 * Connects CouponDetailActivity's title field and back button. The constructor finds the required
 * views under the given root, or under the window's decor view, stores titlename and makes back
 * taps call overnowactivity through a debouncing listener. unbind nulls the field, detaches the
 * listener and throws IllegalStateException if called again.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class CouponDetailActivity_ViewBinding implements Unbinder {
    private CouponDetailActivity target;

    /**
     * Kept only so that unbind can remove the back button's listener.
     */
    private View viewBack;

    @UiThread
    public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);

        // The back button is bound only as a click target, with no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.overnowactivity();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CouponDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the field and listener makes a repeated unbind fail at
        // the guard.
        this.target = null;

        target.titlename = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
