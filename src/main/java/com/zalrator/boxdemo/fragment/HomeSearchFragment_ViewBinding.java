/*
 * Connects a HomeSearchFragment to three views of its layout by id and releases them again in
 * unbind, which may run only once after the constructor.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.XCFlowLayout;

public class HomeSearchFragment_ViewBinding implements Unbinder {
    private HomeSearchFragment target;

    @UiThread
    public HomeSearchFragment_ViewBinding(HomeSearchFragment target, View source) {
        this.target = target;

        // No click handlers are bound, so nothing besides these three fragment fields needs
        // releasing later.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.xcflowlayout = Utils.findRequiredViewAsType(source, R.id.xcflowlayout, "field 'xcflowlayout'", XCFlowLayout.class);
        target.ll_hot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'll_hot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSearchFragment target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.xcflowlayout = null;
        target.ll_hot = null;
    }
}
