/*
 * Connects CourseVolumeActivity to its layout when the binding is built. Each annotated field is
 * looked up under the source view and assigned. Seven views get debounced listeners that all call
 * onViewClicked(View), so the activity tells them apart by the view it receives. unbind nulls
 * every field and detaches the seven listeners through the view references stored for that
 * purpose. The layout must therefore be inflated before construction, and unbind should precede
 * dropping the views.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

/**
 * Binds the @BindView fields of CourseVolumeActivity and routes its @OnClick views to the
 * handler. Every lookup is required: a missing id or a view of the wrong type throws here.
 * No listeners stay attached after unbind(), which may be called once.
 */
public class CourseVolumeActivity_ViewBinding implements Unbinder {
    /**
     * The activity is held until unbind. Null means the bindings were cleared, which is what makes
     * a second unbind throw.
     */
    private CourseVolumeActivity target;

    /**
     * The seven view_* fields are the click targets. They are kept only so unbind can remove their
     * listeners.
     */
    private View view_tv_venue_name;

    private View view_tv_request_refund;

    private View view_tv_reservation;

    private View view_iv_back_activity_basepersoninfo;

    private View view_ll_venue_phone;

    private View view_ll_venue_address;

    private View view_ll_course;

    @UiThread
    public CourseVolumeActivity_ViewBinding(CourseVolumeActivity target) {
        // Searches the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes any root view, so the same ids can be resolved under a given subtree instead of the
     * whole window.
     */
    @UiThread
    public CourseVolumeActivity_ViewBinding(final CourseVolumeActivity target, View source) {
        this.target = target;

        View view;
        // Each call looks up the id and casts it. The quoted text names the field in the exception
        // message when the id is absent or the view has another type.
        target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        target.tvVenueImg = Utils.findRequiredViewAsType(source, R.id.tv_venue_img, "field 'tvVenueImg'", ImageView.class);
        target.tvVolumeNum = Utils.findRequiredViewAsType(source, R.id.tv_volume_num, "field 'tvVolumeNum'", TextView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
        target.tvValidPeriod = Utils.findRequiredViewAsType(source, R.id.tv_valid_period, "field 'tvValidPeriod'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
        target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
        target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
        target.tvCourseOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_Original_price, "field 'tvCourseOriginalPrice'", TextView.class);
        target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
        target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
        // The venue name is both a field and a click target. It is found once untyped, then cast
        // for the field, while the untyped reference serves the listener and unbind.
        view = Utils.findRequiredView(source, R.id.tv_venue_name, "field 'tvVenueName' and method 'onViewClicked'");
        target.tvVenueName = Utils.castView(view, R.id.tv_venue_name, "field 'tvVenueName'", TextView.class);
        view_tv_venue_name = view;
        // The debouncing listener ignores further clicks until the current one has been handled
        // and the main thread has moved on, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVenueAddress = Utils.findRequiredViewAsType(source, R.id.tv_venue_address, "field 'tvVenueAddress'", TextView.class);
        target.tvVenueSecondName = Utils.findRequiredViewAsType(source, R.id.tv_venue_second_name, "field 'tvVenueSecondName'", TextView.class);
        // The title is bound from the shared header id tv_title_activity_baseperson, which other
        // screens in this package also look up.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
        target.tvBeUsable = Utils.findRequiredViewAsType(source, R.id.tv_be_usable, "field 'tvBeUsable'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // The refund view follows the same field-plus-click pattern as the venue name.
        view = Utils.findRequiredView(source, R.id.tv_request_refund, "field 'tvRequestRefund' and method 'onViewClicked'");
        target.tvRequestRefund = Utils.castView(view, R.id.tv_request_refund, "field 'tvRequestRefund'", TextView.class);
        view_tv_request_refund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVolumePrompt = Utils.findRequiredViewAsType(source, R.id.tv_volume_prompt, "field 'tvVolumePrompt'", TextView.class);
        // The reservation view also serves as both a field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_reservation, "field 'tvReservation' and method 'onViewClicked'");
        target.tvReservation = Utils.castView(view, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
        view_tv_reservation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back arrow, phone row, address row and course row are click targets only. No
        // activity field receives them.
        view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
        view_iv_back_activity_basepersoninfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_venue_phone, "method 'onViewClicked'");
        view_ll_venue_phone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_venue_address, "method 'onViewClicked'");
        view_ll_venue_address = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last of the seven listeners. Each of them passes the clicked view to the
        // same handler.
        view = Utils.findRequiredView(source, R.id.ll_course, "method 'onViewClicked'");
        view_ll_course = view;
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
        // The field is nulled before any other work, so a repeated unbind finds null and throws
        // instead of clearing twice.
        CourseVolumeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to views that are being discarded.
        target.ivScan = null;
        target.tvVenueImg = null;
        target.tvVolumeNum = null;
        target.tvCourseName = null;
        target.tvCoursePrice = null;
        target.tvValidPeriod = null;
        target.tvOrderNumber = null;
        target.tvOrderPhone = null;
        target.tvPayDate = null;
        target.tvBuyNum = null;
        target.tvCourseOriginalPrice = null;
        target.tvMemberPrice = null;
        target.tvActualPayment = null;
        target.tvVenueName = null;
        target.tvVenueAddress = null;
        target.tvVenueSecondName = null;
        target.tvTitle = null;
        target.tvBeUsable = null;
        target.webView = null;
        target.tvRequestRefund = null;
        target.tvVolumePrompt = null;
        target.tvReservation = null;

        // Each listener captures the activity. Setting it to null removes the reference from the
        // view back to the activity.
        view_tv_venue_name.setOnClickListener(null);
        view_tv_venue_name = null;
        view_tv_request_refund.setOnClickListener(null);
        view_tv_request_refund = null;
        view_tv_reservation.setOnClickListener(null);
        view_tv_reservation = null;
        view_iv_back_activity_basepersoninfo.setOnClickListener(null);
        view_iv_back_activity_basepersoninfo = null;
        view_ll_venue_phone.setOnClickListener(null);
        view_ll_venue_phone = null;
        view_ll_venue_address.setOnClickListener(null);
        view_ll_venue_address = null;
        view_ll_course.setOnClickListener(null);
        view_ll_course = null;
    }
}
