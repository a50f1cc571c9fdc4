/*
 * Wires MyIntegralActivity's view fields and click handling to its layout. The constructor looks
 * up each view by id, casts it to the field's type and stores it on the activity. Three views get
 * a debouncing listener that forwards to onViewClicked with the tapped view, so one handler tells
 * them apart by id. unbind reverses all of this, and the target field doubles as the record of
 * whether binding is still live.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrator.boxdemo.R;

/**
 * Binds the @BindView fields of MyIntegralActivity and routes its @OnClick views to the
 * handler. Every lookup is required: a missing id or a view of the wrong type throws here.
 * No listeners stay attached after unbind(), which may be called once.
 */
public class MyIntegralActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how a second unbind is
     * detected.
     */
    private MyIntegralActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view_iv_back_activity_basepersoninfo;

    private View view_tv_integral_mall;

    private View view_tv_integral_details;

    @UiThread
    public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
        // Searches the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
        this.target = target;

        View view;
        // The description string only names the field in the exception thrown when the view is
        // missing or has the wrong type.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_small_title_layout_head, "field 'tvRight'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
        target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", TextView.class);
        target.tvAvailableIntegral = Utils.findRequiredViewAsType(source, R.id.tv_available_integral, "field 'tvAvailableIntegral'", TextView.class);
        target.tvUsedIntegral = Utils.findRequiredViewAsType(source, R.id.tv_used_integral, "field 'tvUsedIntegral'", TextView.class);
        target.tvMemberRank = Utils.findRequiredViewAsType(source, R.id.tv_member_rank, "field 'tvMemberRank'", TextView.class);
        target.tvNextRank = Utils.findRequiredViewAsType(source, R.id.tv_next_rank, "field 'tvNextRank'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvCurrentGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_current_growth_value, "field 'tvCurrentGrowthValue'", TextView.class);
        target.recyclerviewIntegral = Utils.findRequiredViewAsType(source, R.id.recyclerview_integral, "field 'recyclerviewIntegral'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Click-only views are found without a cast, since only their listener is needed.
        view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
        view_iv_back_activity_basepersoninfo = view;
        // Butterknife's debouncing listener drops a tap that arrives while a previous one is still
        // being dispatched, so quick double taps fire the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so the single onViewClicked can branch on its id;
                // the other two listeners below do the same.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_integral_mall, "method 'onViewClicked'");
        view_tv_integral_mall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_integral_details, "method 'onViewClicked'");
        view_tv_integral_details = view;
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
        // A local copy keeps the activity reachable while its fields are nulled after the member
        // is cleared.
        MyIntegralActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding the views after unbind.
        target.tvRight = null;
        target.tvTitle = null;
        target.tvTotalIntegral = null;
        target.tvAvailableIntegral = null;
        target.tvUsedIntegral = null;
        target.tvMemberRank = null;
        target.tvNextRank = null;
        target.progressBar = null;
        target.tvCurrentGrowthValue = null;
        target.recyclerviewIntegral = null;
        target.refreshLayout = null;

        // Removing each listener drops the anonymous listener's hold on the target before the view
        // reference itself is released.
        view_iv_back_activity_basepersoninfo.setOnClickListener(null);
        view_iv_back_activity_basepersoninfo = null;
        view_tv_integral_mall.setOnClickListener(null);
        view_tv_integral_mall = null;
        view_tv_integral_details.setOnClickListener(null);
        view_tv_integral_details = null;
    }
}
