package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zalrator.boxdemo.R;

/**
 * Binds the @BindView fields of MyReleaseFragment. Every lookup is required: a missing id
 * or a view of the wrong type throws here.
 * unbind() clears the fields and may be called once.
 */
public class MyReleaseFragment_ViewBinding implements Unbinder {
    private MyReleaseFragment target;

    @UiThread
    public MyReleaseFragment_ViewBinding(MyReleaseFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyReleaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewpager = null;
    }
}
