package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrator.boxdemo.R;

/**
 * Binds the @BindView fields of GiftOrderFragment. Every lookup is required: a missing id
 * or a view of the wrong type throws here.
 * unbind() clears the fields and may be called once.
 */
public class GiftOrderFragment_ViewBinding implements Unbinder {
    private GiftOrderFragment target;

    @UiThread
    public GiftOrderFragment_ViewBinding(GiftOrderFragment target, View source) {
        this.target = target;

        target.recyclerGiftOrder = Utils.findRequiredViewAsType(source, R.id.recycler_gift_order, "field 'recyclerGiftOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerGiftOrder = null;
        target.refreshLayout = null;
    }
}
