/*
 * Connects AttendanceCalendarActivity to its layout. The constructor finds each view by id, stores
 * views in the activity's fields, and sends six clickable views to the single onViewClicked(View),
 * which has to tell them apart by id. Three of those views also get a field; the back arrow and
 * the two month arrows get only the click. Each clicked view is also kept here, so that unbind()
 * can remove its listener after clearing the activity's fields.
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

import com.zalrator.boxdemo.R;

/**
 * Binds the @BindView fields of AttendanceCalendarActivity and routes its @OnClick views to the
 * handler. Every lookup is required: a missing id or a view of the wrong type throws here.
 * No listeners stay attached after unbind(), which may be called once.
 */
public class AttendanceCalendarActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses null to recognise a second call.
     */
    private AttendanceCalendarActivity target;

    /**
     * This and the next five view fields are kept only so unbind() can detach the click listeners.
     */
    private View view_tv_date;

    private View view_tv_left_year;

    private View view_tv_right_year;

    private View view_iv_back_activity_basepersoninfo;

    private View view_tv_left_month;

    private View view_tv_right_month;

    /**
     * Uses the window's decor view as the root for the two-argument constructor.
     */
    @UiThread
    public AttendanceCalendarActivity_ViewBinding(AttendanceCalendarActivity target) {
        // Searches the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendanceCalendarActivity_ViewBinding(final AttendanceCalendarActivity target, View source) {
        this.target = target;

        View view;
        // Finds the view and casts it in one step; the quoted text names the field in the error
        // that a missing or mistyped view raises.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", com.haibin.calendarview.CalendarView.class);
        // The description names both the field and the method, because this view serves as both.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        // The cast is separate because the same untyped reference is also needed for the listener.
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        view_tv_date = view;
        // Butter Knife's debouncing listener shares one enabled flag across all such listeners, so
        // a second click before the main thread re-enables it is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left_year, "field 'tvLeftYear' and method 'onViewClicked'");
        target.tvLeftYear = Utils.castView(view, R.id.tv_left_year, "field 'tvLeftYear'", ImageView.class);
        view_tv_left_year = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_year, "field 'tvRightYear' and method 'onViewClicked'");
        target.tvRightYear = Utils.castView(view, R.id.tv_right_year, "field 'tvRightYear'", ImageView.class);
        view_tv_right_year = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // Only a method binding: the activity has no field for this view, so only the listener
        // reference is kept.
        view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
        view_iv_back_activity_basepersoninfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left_month, "method 'onViewClicked'");
        view_tv_left_month = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_month, "method 'onViewClicked'");
        view_tv_right_month = view;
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
        AttendanceCalendarActivity target = this.target;
        // A second call fails here instead of touching views that have already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the teardown, so any later call hits the check above.
        this.target = null;

        // Nulls the activity's view fields so it no longer refers to the views.
        target.tvTitle = null;
        target.mCalendarView = null;
        target.tvDate = null;
        target.tvLeftYear = null;
        target.tvRightYear = null;
        target.recyclerview = null;

        // Removing each listener drops the anonymous class's reference to the activity.
        view_tv_date.setOnClickListener(null);
        view_tv_date = null;
        view_tv_left_year.setOnClickListener(null);
        view_tv_left_year = null;
        view_tv_right_year.setOnClickListener(null);
        view_tv_right_year = null;
        view_iv_back_activity_basepersoninfo.setOnClickListener(null);
        view_iv_back_activity_basepersoninfo = null;
        view_tv_left_month.setOnClickListener(null);
        view_tv_left_month = null;
        view_tv_right_month.setOnClickListener(null);
        view_tv_right_month = null;
    }
}
