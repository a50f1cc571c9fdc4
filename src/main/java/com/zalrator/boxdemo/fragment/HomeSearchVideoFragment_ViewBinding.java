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
 * Binds the @BindView fields of HomeSearchVideoFragment. Every lookup is required: a missing id
 * or a view of the wrong type throws here.
 * unbind() clears the fields and may be called once.
 */
public class HomeSearchVideoFragment_ViewBinding implements Unbinder {
    private HomeSearchVideoFragment target;

    @UiThread
    public HomeSearchVideoFragment_ViewBinding(HomeSearchVideoFragment target, View source) {
        this.target = target;

        target.recyclerSearchVideo = Utils.findRequiredViewAsType(source, R.id.recycler_search_video, "field 'recyclerSearchVideo'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSearchVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerSearchVideo = null;
        target.mRefreshLayout = null;
    }
}
