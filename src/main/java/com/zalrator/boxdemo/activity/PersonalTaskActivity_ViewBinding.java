/*
 * Binds PersonalTaskActivity's view fields and click handlers to a view tree and undoes that on
 * unbind. The constructor looks up each required view by id, stores it in the activity's field,
 * and attaches debouncing click listeners that all forward to onViewClicked for the class-name
 * label, the return button and the my-task button. Those three views are also kept here so unbind
 * can detach their listeners. unbind may run only once, since a second call throws.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.CircleImageView;

public class PersonalTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks these bindings as already cleared.
   */
  private PersonalTaskActivity target;

  private View tvClassNameView;

  private View ivReturnView;

  private View tvMyTaskView;

  /**
   * Binds against the activity's whole window through its decor view, so it must run after the
   * content view has been set.
   */
  @UiThread
  public PersonalTaskActivity_ViewBinding(PersonalTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalTaskActivity_ViewBinding(final PersonalTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvStudentAddress = Utils.findRequiredViewAsType(source, R.id.tv_student_address, "field 'tvStudentAddress'", TextView.class);
    target.rlCoachMessage = Utils.findRequiredViewAsType(source, R.id.rl_coach_message, "field 'rlCoachMessage'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_class_name is both a field and a click target, so it is looked up once, cast for the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName' and method 'onViewClicked'");
    target.tvClassName = Utils.castView(view, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    tvClassNameView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalClassNum = Utils.findRequiredViewAsType(source, R.id.tv_total_class_num, "field 'tvTotalClassNum'", TextView.class);
    target.tvHoursUsed = Utils.findRequiredViewAsType(source, R.id.tv_hours_used, "field 'tvHoursUsed'", TextView.class);
    target.tvHoursUnUsed = Utils.findRequiredViewAsType(source, R.id.tv_hours_un_used, "field 'tvHoursUnUsed'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerviewTask = Utils.findRequiredViewAsType(source, R.id.recyclerview_task, "field 'recyclerviewTask'", RecyclerView.class);
    target.recyclerviewRanking = Utils.findRequiredViewAsType(source, R.id.recyclerview_ranking, "field 'recyclerviewRanking'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // iv_return has no field in the activity; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_task, "method 'onViewClicked'");
    tvMyTaskView = view;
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
    PersonalTaskActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of
    // touching already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views once unbound.
    target.ivHead = null;
    target.ivSex = null;
    target.tvStudentName = null;
    target.tvRemarks = null;
    target.tvStudentAddress = null;
    target.rlCoachMessage = null;
    target.tvTitle = null;
    target.tvClassName = null;
    target.tvTotalClassNum = null;
    target.tvHoursUsed = null;
    target.tvHoursUnUsed = null;
    target.toolbar = null;
    target.recyclerviewTask = null;
    target.recyclerviewRanking = null;
    target.appBarLayout = null;

    // Removing the listeners drops their reference back to the activity held through the anonymous
    // classes.
    tvClassNameView.setOnClickListener(null);
    tvClassNameView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvMyTaskView.setOnClickListener(null);
    tvMyTaskView = null;
  }
}
