package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrator.boxdemo.R;

/**
 * Binds the @BindView fields of CourseIncomeRecordFragment. Every lookup is required: a missing id
 * or a view of the wrong type throws here.
 * unbind() clears the fields and may be called once.
 */
public class CourseIncomeRecordFragment_ViewBinding implements Unbinder {
    private CourseIncomeRecordFragment target;

    @UiThread
    public CourseIncomeRecordFragment_ViewBinding(CourseIncomeRecordFragment target, View source) {
        this.target = target;

        target.recyclerCourseIncome = Utils.findRequiredViewAsType(source, R.id.recycler_course_income, "field 'recyclerCourseIncome'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.main_lin = Utils.findRequiredViewAsType(source, R.id.main_lin, "field 'main_lin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseIncomeRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerCourseIncome = null;
        target.mRefreshLayout = null;
        target.main_lin = null;
    }
}
