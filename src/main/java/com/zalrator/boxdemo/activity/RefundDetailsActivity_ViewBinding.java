/*
 * Binds RefundDetailsActivity's annotated fields to the views with matching ids, routes taps on
 * the back icon to onViewClicked, and undoes both in unbind. The constructor and unbind must run
 * in that order, once each; a second unbind throws because the target field is already null.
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

public class RefundDetailsActivity_ViewBinding implements Unbinder {
  private RefundDetailsActivity target;

  /**
   * Held only so unbind can detach the click listener it gets in the constructor.
   */
  private View ivBackView;

  @UiThread
  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
    // Searches the whole window's decor view, so the ids can be anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes the lookup throw at bind time with the field
    // name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
    target.tvRefundProcess = Utils.findRequiredViewAsType(source, R.id.tv_refund_process, "field 'tvRefundProcess'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.tvRefundAccount = Utils.findRequiredViewAsType(source, R.id.tv_refund_account, "field 'tvRefundAccount'", TextView.class);
    target.tvApplicationDate = Utils.findRequiredViewAsType(source, R.id.tv_application_date, "field 'tvApplicationDate'", TextView.class);
    target.llApplication = Utils.findRequiredViewAsType(source, R.id.ll_application, "field 'llApplication'", LinearLayout.class);
    target.tvRefundingContent = Utils.findRequiredViewAsType(source, R.id.tv_refunding_content, "field 'tvRefundingContent'", TextView.class);
    target.llRefunding = Utils.findRequiredViewAsType(source, R.id.ll_refunding, "field 'llRefunding'", LinearLayout.class);
    target.tvEndLabel = Utils.findRequiredViewAsType(source, R.id.tv_end_label, "field 'tvEndLabel'", TextView.class);
    target.tvEndContent = Utils.findRequiredViewAsType(source, R.id.tv_end_content, "field 'tvEndContent'", TextView.class);
    target.tvRefundingLabel = Utils.findRequiredViewAsType(source, R.id.tv_refunding_label, "field 'tvRefundingLabel'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.llEnd = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    // Looked up without a cast because the activity has no field for this view, only the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailsActivity target = this.target;
    // Clearing target first means any repeat call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRefundProcess = null;
    target.tvRefundPrice = null;
    target.tvRefundAccount = null;
    target.tvApplicationDate = null;
    target.llApplication = null;
    target.tvRefundingContent = null;
    target.llRefunding = null;
    target.tvEndLabel = null;
    target.tvEndContent = null;
    target.tvRefundingLabel = null;
    target.tvEndDate = null;
    target.llEnd = null;

    // Removes the listener, which holds the activity, so the view no longer keeps the activity
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
