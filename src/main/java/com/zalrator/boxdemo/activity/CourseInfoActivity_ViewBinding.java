/*
 * Connects CourseInfoActivity to its layout when the binding is built. Each annotated field is
 * looked up under the source view and assigned. Five views get debounced click listeners that
 * forward to the activity's onViewClicked overloads. unbind undoes both, nulling every field and
 * detaching each listener through the view references kept for that purpose. The binding therefore
 * has to be built after the layout is inflated, and unbind has to come before the views are
 * released.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.MyGridView;

/**
 * Binds the @BindView fields of CourseInfoActivity and routes its @OnClick views to the
 * handler. Every lookup is required: a missing id or a view of the wrong type throws here.
 * No listeners stay attached after unbind(), which may be called once.
 */
public class CourseInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity is held until unbind. A null value marks the binding as cleared, which is how a
     * second unbind is detected.
     */
    private CourseInfoActivity target;

    /**
     * The view_* fields keep the views that received listeners, so unbind can detach them without
     * searching the hierarchy again.
     */
    private View view_tv_schedule_time;

    private View view_rl_base_view_back;

    private View view_ll_collect;

    private View view_ll_customer_service;

    private View view_tv_pay_immediately;

    @UiThread
    public CourseInfoActivity_ViewBinding(CourseInfoActivity target) {
        // Searches the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes any root view, so the same bindings can be resolved under a given subtree instead of
     * the window.
     */
    @UiThread
    public CourseInfoActivity_ViewBinding(final CourseInfoActivity target, View source) {
        this.target = target;

        View view;
        // Looks up and casts in one step. The quoted text names the field in the exception message
        // if the id is absent or the type differs.
        target.tvTitleActivityBaseperson = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitleActivityBaseperson'", TextView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom_deliver, "field 'layoutBottom'", LinearLayout.class);
        target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'layoutPrice'", LinearLayout.class);
        target.layoutService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'layoutService'", LinearLayout.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_Price, "field 'tvDiscountPrice'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_Price, "field 'tvOriginalPrice'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
        target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
        target.gvServiceGuarantee = Utils.findRequiredViewAsType(source, R.id.gv_service_guarantee, "field 'gvServiceGuarantee'", MyGridView.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.tvAgeRange = Utils.findRequiredViewAsType(source, R.id.tv_age_range, "field 'tvAgeRange'", TextView.class);
        target.tvExperienceClass = Utils.findRequiredViewAsType(source, R.id.tv_experience_class, "field 'tvExperienceClass'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.tvSchoolHour = Utils.findRequiredViewAsType(source, R.id.tv_school_hour, "field 'tvSchoolHour'", TextView.class);
        target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
        // tv_schedule_time is both a field and a click target. It is looked up once untyped, cast
        // for the field, and kept untyped for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.tv_schedule_time, "field 'tvScheduleTime' and method 'onViewClicked'");
        target.tvScheduleTime = Utils.castView(view, R.id.tv_schedule_time, "field 'tvScheduleTime'", TextView.class);
        view_tv_schedule_time = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled and the main thread has moved on, so a double tap fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layoutMessage'", LinearLayout.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        // The back view is only a click target, so it is kept for unbind but never assigned to a
        // field.
        view = Utils.findRequiredView(source, R.id.rl_base_view_back, "method 'onViewClicked'");
        view_rl_base_view_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only this listener calls the no-argument onViewClicked(). The activity must
                // therefore declare that overload as well as onViewClicked(View).
                target.onViewClicked();
            }
        });
        // Passes the clicked view along, which is how one onViewClicked(View) handler serves
        // several ids.
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
        view_ll_collect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
        view_ll_customer_service = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_immediately, "method 'onViewClicked'");
        view_tv_pay_immediately = view;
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
        // The field is read into a local and nulled before anything else, so a repeated call hits
        // the check above and throws.
        CourseInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views once they are no longer
        // wanted.
        target.tvTitleActivityBaseperson = null;
        target.tvCourseName = null;
        target.layoutBottom = null;
        target.layoutPrice = null;
        target.layoutService = null;
        target.tvDiscountPrice = null;
        target.tvOriginalPrice = null;
        target.mWebView = null;
        target.mBanner = null;
        target.rlBanner = null;
        target.gvServiceGuarantee = null;
        target.tvTypeName = null;
        target.tvSales = null;
        target.tvAgeRange = null;
        target.tvExperienceClass = null;
        target.tvDuration = null;
        target.tvSchoolHour = null;
        target.tvClassTime = null;
        target.tvScheduleTime = null;
        target.layoutMessage = null;
        target.ivCollect = null;

        // The anonymous listeners capture the activity. Detaching them removes the path from each
        // view back to the activity.
        view_tv_schedule_time.setOnClickListener(null);
        view_tv_schedule_time = null;
        view_rl_base_view_back.setOnClickListener(null);
        view_rl_base_view_back = null;
        view_ll_collect.setOnClickListener(null);
        view_ll_collect = null;
        view_ll_customer_service.setOnClickListener(null);
        view_ll_customer_service = null;
        view_tv_pay_immediately.setOnClickListener(null);
        view_tv_pay_immediately = null;
    }
}
