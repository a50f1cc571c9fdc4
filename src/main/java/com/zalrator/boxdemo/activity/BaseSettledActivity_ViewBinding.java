/*
 * Binds BaseSettledActivity's title, rights button, contract label and contract row, and routes
 * the four clickable ids to its onViewClicked, which switches on the view id. unbind clears those
 * fields, removes each listener, and throws if it is called a second time.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class BaseSettledActivity_ViewBinding implements Unbinder {
    private BaseSettledActivity target;

    private View tvRightClickView;
    private View tvContractClickView;
    private View backView;
    private View messageClickView;

    @UiThread
    public BaseSettledActivity_ViewBinding(BaseSettledActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseSettledActivity_ViewBinding(final BaseSettledActivity target, View source) {
        this.target = target;


        // Any missing id makes Utils throw with the quoted description, which stops binding at
        // that point.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
        // tvRight and tvContract are found once each and used both as a field and as a click
        // source; the back button and tv_message_click are kept only for their listeners.
        View view = Utils.findRequiredView(source, R.id.tv_small_title_layout_head, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_small_title_layout_head, "field 'tvRight'", TextView.class);
        tvRightClickView = view;
        // The debounced listener lets one tap through and drops quick repeats, so actions such as
        // opening ContractUploadActivity start once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contract_click, "field 'tvContract' and method 'onViewClicked'");
        target.tvContract = Utils.castView(view, R.id.tv_contract_click, "field 'tvContract'", TextView.class);
        tvContractClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'layoutContract'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_message_click, "method 'onViewClicked'");
        messageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before clearing anything makes any repeated call fail at the guard.
        BaseSettledActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvTitle = null;
        target.tvRight = null;
        target.tvContract = null;
        target.layoutContract = null;

        // Removing each listener drops the captured activity reference held by the view.
        tvRightClickView.setOnClickListener(null);
        tvRightClickView = null;
        tvContractClickView.setOnClickListener(null);
        tvContractClickView = null;
        backView.setOnClickListener(null);
        backView = null;
        messageClickView.setOnClickListener(null);
        messageClickView = null;
    }

}
