/*
 * Connects SpeakWuSchoolActivity to its layout. The constructor looks up ten views into the
 * activity's fields. It also attaches one debounced click listener to each of five clickable
 * views, and all five forward to the activity's onViewClicked. Those five views are kept in this
 * object's own fields, because unbind() needs them to detach the listeners after it has cleared
 * the activity's fields. The one-argument constructor must run after the layout is set and before
 * the activity reads its fields, and unbind() ends the pairing.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrator.boxdemo.R;

/**
 * Binds the @BindView fields of SpeakWuSchoolActivity and routes its @OnClick views to the
 * handler. Every lookup is required: a missing id or a view of the wrong type throws here.
 * No listeners stay attached after unbind(), which may be called once.
 */
public class SpeakWuSchoolActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() treats null here as the sign that the
     * bindings were already cleared.
     */
    private SpeakWuSchoolActivity target;

    /**
     * This and the next four fields exist only so unbind() can remove the click listeners. The
     * activity gets no field for these views.
     */
    private View view_iv_back_activity_basepersoninfo;

    private View view_rl_sort;

    private View view_rl_views;

    private View view_rl_salary;

    private View view_rl_comment_num;

    @UiThread
    public SpeakWuSchoolActivity_ViewBinding(SpeakWuSchoolActivity target) {
        // Searches the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpeakWuSchoolActivity_ViewBinding(final SpeakWuSchoolActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup names its field in the description string. ButterKnife puts that string into
        // the exception it throws when the id is missing or the view's class does not match.
        target.recyclerSpeakWuSchool = Utils.findRequiredViewAsType(source, R.id.recycler_speak_wu_school, "field 'recyclerSpeakWuSchool'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        target.chooseViews = Utils.findRequiredViewAsType(source, R.id.choose_views, "field 'chooseViews'", TextView.class);
        target.ivChooseViews = Utils.findRequiredViewAsType(source, R.id.iv_choose_views, "field 'ivChooseViews'", ImageView.class);
        target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
        target.ivCommentNum = Utils.findRequiredViewAsType(source, R.id.iv_comment_num, "field 'ivCommentNum'", ImageView.class);
        target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // Clickable views are found untyped with findRequiredView, since only setOnClickListener
        // is called on them. A missing id still throws.
        view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
        view_iv_back_activity_basepersoninfo = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has run the
        // reset it posted after the previous click. That flag is shared by every such listener, so
        // taps on two of these views in the same frame give one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five views call the same handler with the clicked view, so the handler has
                // to tell them apart from the view it is given.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sort, "method 'onViewClicked'");
        view_rl_sort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_views, "method 'onViewClicked'");
        view_rl_views = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_salary, "method 'onViewClicked'");
        view_rl_salary = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_comment_num, "method 'onViewClicked'");
        view_rl_comment_num = view;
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
        // The target is read into a local and the field is nulled before clearing. A second
        // unbind() then hits the null check and throws instead of clearing twice.
        SpeakWuSchoolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the activity's references to the views, so it no longer holds the
        // layout after unbind.
        target.recyclerSpeakWuSchool = null;
        target.tvTitle = null;
        target.tvSort = null;
        target.ivSort = null;
        target.chooseViews = null;
        target.ivChooseViews = null;
        target.commentNum = null;
        target.ivCommentNum = null;
        target.tvSalary = null;
        target.mRefreshLayout = null;

        // Each listener is removed before its view reference is dropped, since these fields are
        // the only way back to those views here.
        view_iv_back_activity_basepersoninfo.setOnClickListener(null);
        view_iv_back_activity_basepersoninfo = null;
        view_rl_sort.setOnClickListener(null);
        view_rl_sort = null;
        view_rl_views.setOnClickListener(null);
        view_rl_views = null;
        view_rl_salary.setOnClickListener(null);
        view_rl_salary = null;
        view_rl_comment_num.setOnClickListener(null);
        view_rl_comment_num = null;
    }
}
