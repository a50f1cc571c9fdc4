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
 * Binds the @BindView fields of HomeSearchSchoolFragment. Every lookup is required: a missing id
 * or a view of the wrong type throws here.
 * unbind() clears the fields and may be called once.
 */
public class HomeSearchSchoolFragment_ViewBinding implements Unbinder {
    private HomeSearchSchoolFragment target;

    @UiThread
    public HomeSearchSchoolFragment_ViewBinding(HomeSearchSchoolFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerSearchSchool = Utils.findRequiredViewAsType(source, R.id.recycler_search_school, "field 'recyclerSearchSchool'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSearchSchoolFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.recyclerSearchSchool = null;
    }
}
