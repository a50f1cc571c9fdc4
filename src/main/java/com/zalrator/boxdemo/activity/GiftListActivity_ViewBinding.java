/*
 * Connects GiftListActivity's title, grid and refresh-layout fields to views under a root view,
 * and routes back-icon clicks to the no-argument onViewClicked. The one-argument constructor uses
 * the window's decor view as that root, and a missing id throws during binding. unbind nulls the
 * fields and detaches the listener.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiftListActivity_ViewBinding implements Unbinder {
    private GiftListActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View view7f090299;

    @UiThread
    public GiftListActivity_ViewBinding(GiftListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftListActivity_ViewBinding(final GiftListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
        target.recyclerGiftList = Utils.findRequiredViewAsType(source, R.id.recycler_gift_list, "field 'recyclerGiftList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
        view7f090299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftListActivity target = this.target;
        // Throws on a second unbind because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerGiftList = null;
        target.refreshLayout = null;

        view7f090299.setOnClickListener(null);
        view7f090299 = null;
    }
}
