/*
 * Wires RequestRefundActivity's title, course name, count, price, reason grid, free-text input and
 * apply button into its @BindView fields. Apply taps go to onViewClicked and back-icon taps go to
 * onFinishClicked. All lookups happen in the constructor. unbind clears the fields and removes
 * both listeners, and throws if it is called twice.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.MyGridView;

public class RequestRefundActivity_ViewBinding implements Unbinder {
  private RequestRefundActivity target;

  private View view7f0801fc;

  private View view7f080132;

  @UiThread
  public RequestRefundActivity_ViewBinding(RequestRefundActivity target) {
    // Defaults the lookup root to the decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestRefundActivity_ViewBinding(final RequestRefundActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Asking for MyGridView fails at bind time if the layout holds a plain GridView or another
    // type under gv_reason.
    target.gvReason = Utils.findRequiredViewAsType(source, R.id.gv_reason, "field 'gvReason'", MyGridView.class);
    target.etEditReason = Utils.findRequiredViewAsType(source, R.id.et_edit_reason, "field 'etEditReason'", EditText.class);
    // tvApply is both a field and the click source for onViewClicked, hence the untyped lookup
    // followed by a cast.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    view7f0801fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The back icon has no field. Only its listener is kept, so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onFinishClicked'");
    view7f080132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCourseName = null;
    target.tvNum = null;
    target.tvTotalPrice = null;
    target.gvReason = null;
    target.etEditReason = null;
    target.tvApply = null;

    // Detaching listeners matters because each one captures target. Leaving them in place would
    // keep the finished activity reachable from its views.
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
    view7f080132.setOnClickListener(null);
    view7f080132 = null;
  }
}
