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
 * Binds the @BindView fields of DynamicFragment. Every lookup is required: a missing id
 * or a view of the wrong type throws here.
 * unbind() clears the fields and may be called once.
 */
public class DynamicFragment_ViewBinding implements Unbinder {
    private DynamicFragment target;

    @UiThread
    public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
        this.target = target;

        target.recyclerDynamics = Utils.findRequiredViewAsType(source, R.id.recycler_dynamics, "field 'recyclerDynamics'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerDynamics = null;
        target.refreshLayout = null;
    }
}
