/*
 * Binds VenueDetailActivity's views and click handling to a layout tree, and later releases them.
 * The constructor looks up each required view by id under a root view and fills the activity's
 * fields. Eleven views get a debouncing listener, and every one of those listeners forwards the
 * clicked view to the same onViewClicked method. Four of those eleven are also stored in activity
 * fields; the others are referenced only by this object. unbind() clears the activity fields,
 * detaches all eleven listeners and can succeed only once.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class VenueDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. It is null after unbind(), which is how a repeated
     * unbind() is detected.
     */
    private VenueDetailActivity target;

    /**
     * Clickable views kept so unbind() can remove their listeners. Seven of them have no activity
     * field, so this is the only reference to them.
     */
    private View tvComplaintView;
    private View ivCoursesRightMoreView;
    private View layoutMessageView;
    private View tvMoreOrLessCourseView;
    private View llZanView;
    private View llShareView;
    private View ivVenueIntroductionView;
    private View tvBackView;
    private View llPhoneView;
    private View llAddressView;
    private View ivTeacherStyleMoreView;

    @UiThread
    public VenueDetailActivity_ViewBinding(VenueDetailActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole window. The
        // activity's content view must be set first, or the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VenueDetailActivity_ViewBinding(final VenueDetailActivity target, View source) {
        // Stored so unbind() can clear the fields of this same activity.
        this.target = target;

        // Each call throws if the id is missing under source or the view is not of the requested
        // class, and names the quoted field in the message. If a lookup throws, the fields
        // assigned before it stay set and the later ones stay null.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
        target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb_rating, "field 'rbRating'", RatingBar.class);
        target.tvVenueScore = Utils.findRequiredViewAsType(source, R.id.tv_venue_score, "field 'tvVenueScore'", TextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        // One holder is reused for each clickable view before it is copied into its own field.
        View view;
        // A single lookup serves both the activity field and the listener, which is why the
        // description mentions a field and a method.
        view = Utils.findRequiredView(source, R.id.tv_complaint, "field 'tvComplaint' and method 'onViewClicked'");
        // castView checks the view found above against TextView and throws on a mismatch, so no
        // listener is attached to a view of the wrong type.
        target.tvComplaint = Utils.castView(view, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
        tvComplaintView = view;
        // The listener captures the constructor's target parameter, not this.target, so it stays
        // attached until unbind() removes it. All eleven listeners pass p0 to the same
        // onViewClicked, so the clicked view is the only thing that tells the sources apart. Any
        // new clickable view must also be handled there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOpeningHours = Utils.findRequiredViewAsType(source, R.id.tv_opening_hours, "field 'tvOpeningHours'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvProfessionOrCourses = Utils.findRequiredViewAsType(source, R.id.tv_profession_or_courses, "field 'tvProfessionOrCourses'", TextView.class);
        target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv_small_venue, "field 'ivSmallVenue'", ImageView.class);
        target.tvSmallVenueName = Utils.findRequiredViewAsType(source, R.id.tv_small_venue_name, "field 'tvSmallVenueName'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
        target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_message, "field 'tvNoMessage'", TextView.class);
        target.gvFacility = Utils.findRequiredViewAsType(source, R.id.gv_facility, "field 'gvFacility'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.iv_courses_right_more, "field 'ivCoursesRightMore' and method 'onViewClicked'");
        // This follows the same find-then-cast order as the complaint view, with the type check
        // against ImageView.
        target.iv_courses_right_more = Utils.castView(view, R.id.iv_courses_right_more, "field 'ivCoursesRightMore'", ImageView.class);
        ivCoursesRightMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_message, "field 'layoutMessage' and method 'onViewClicked'");
        // The message row is both a field and a click source, cast to LinearLayout.
        target.layoutMessage = Utils.castView(view, R.id.ll_message, "field 'layoutMessage'", LinearLayout.class);
        layoutMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These class checks use library and project view types, so the layout must declare these
        // classes or subclasses of them for the lookup to succeed.
        target.tLCourseLabel = Utils.findRequiredViewAsType(source, R.id.tl_course_label, "field 'tLCourseLabel'", TagFlowLayout.class);
        target.gvCourse = Utils.findRequiredViewAsType(source, R.id.gv_course, "field 'gvCourse'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_more_or_less_course, "field 'tvMoreOrLessCourse' and method 'onViewClicked'");
        // This is the last of the four views bound as both a field and a click source.
        target.tvMoreOrLessCourse = Utils.castView(view, R.id.tv_more_or_less_course, "field 'tvMoreOrLessCourse'", TextView.class);
        tvMoreOrLessCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'layoutComment'", LinearLayout.class);
        target.layoutOutstandingStudents = Utils.findRequiredViewAsType(source, R.id.layout_outstanding_students, "field 'layoutOutstandingStudents'", LinearLayout.class);
        target.recycleVenueFacilities = Utils.findRequiredViewAsType(source, R.id.recycle_venue_facilities, "field 'recycleVenueFacilities'", RecyclerView.class);
        target.recycleTeacher = Utils.findRequiredViewAsType(source, R.id.recycle_teacher, "field 'recycleTeacher'", RecyclerView.class);
        target.recycleAchievementContribution = Utils.findRequiredViewAsType(source, R.id.recycle_achievement_contribution, "field 'recycleAchievementContribution'", RecyclerView.class);
        target.recyclerVenueComment = Utils.findRequiredViewAsType(source, R.id.recycler_venue_comment, "field 'recyclerVenueComment'", RecyclerView.class);
        target.recycleStudent = Utils.findRequiredViewAsType(source, R.id.recycle_student, "field 'recycleStudent'", RecyclerView.class);
        // This is the last plain field lookup; the clickable views after it have no activity
        // field.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // From here on, each view gets only a listener. Its reference is kept solely in this
        // object for unbind().
        view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onViewClicked'");
        llZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
        llShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_venue_introduction, "method 'onViewClicked'");
        ivVenueIntroductionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view is also routed through onViewClicked rather than through a handler of its
        // own.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
        llPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_teacher_style_more, "method 'onViewClicked'");
        ivTeacherStyleMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reads target into a local and throws if it is already null, then nulls this.target first. A
     * second call therefore stops with IllegalStateException before it can call setOnClickListener
     * on view fields that are already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        VenueDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set on the activity is cleared, including the four that
        // double as click sources. Activity code running after this sees null for each of them.
        target.mBanner = null;
        target.rlBanner = null;
        target.tvTitle = null;
        target.ivZan = null;
        target.tvZan = null;
        target.ratingBar = null;
        target.tvVenueScore = null;
        target.tvSales = null;
        target.tvComplaint = null;
        target.tvOpeningHours = null;
        target.tvAddress = null;
        target.tvMessage = null;
        target.tvArea = null;
        target.tvProfessionOrCourses = null;
        target.tvCapacity = null;
        target.iv = null;
        target.tvSmallVenueName = null;
        target.tvComment = null;
        target.tvNoComment = null;
        target.tvNoMessage = null;
        target.gvFacility = null;
        target.iv_courses_right_more = null;
        target.layoutMessage = null;
        target.tLCourseLabel = null;
        target.gvCourse = null;
        target.tvMoreOrLessCourse = null;
        target.layoutComment = null;
        target.layoutOutstandingStudents = null;
        target.recycleVenueFacilities = null;
        target.recycleTeacher = null;
        target.recycleAchievementContribution = null;
        target.recyclerVenueComment = null;
        target.recycleStudent = null;
        target.refreshLayout = null;

        // Detaching each listener drops the captured activity from the view, and nulling the field
        // then releases the view from this object. All eleven clickable views are handled this
        // way.
        tvComplaintView.setOnClickListener(null);
        tvComplaintView = null;
        ivCoursesRightMoreView.setOnClickListener(null);
        ivCoursesRightMoreView = null;
        layoutMessageView.setOnClickListener(null);
        layoutMessageView = null;
        tvMoreOrLessCourseView.setOnClickListener(null);
        tvMoreOrLessCourseView = null;
        llZanView.setOnClickListener(null);
        llZanView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
        ivVenueIntroductionView.setOnClickListener(null);
        ivVenueIntroductionView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        llPhoneView.setOnClickListener(null);
        llPhoneView = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        ivTeacherStyleMoreView.setOnClickListener(null);
        ivTeacherStyleMoreView = null;
    }
}
