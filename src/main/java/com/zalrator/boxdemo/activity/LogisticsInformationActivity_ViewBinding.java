/*
 * Binds LogisticsInformationActivity's views. The constructor fills eight view fields in the
 * activity by id and attaches debounced click listeners to two views the activity does not store.
 * Those two views are held in private fields only so unbind can remove their listeners; unbind
 * then nulls the activity's fields. unbind throws if it is called twice.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.ShadowLayout;
import com.zalrator.boxdemo.R;

public class LogisticsInformationActivity_ViewBinding implements Unbinder {
  private LogisticsInformationActivity target;

  /**
   * These View fields are kept only so unbind can detach the click listeners set in the
   * constructor.
   */
  private View view7f0906b0;

  private View view7f09025e;

  @UiThread
  public LogisticsInformationActivity_ViewBinding(LogisticsInformationActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsInformationActivity_ViewBinding(final LogisticsInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_express_name = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tv_express_name'", TextView.class);
    target.tv_express_number = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tv_express_number'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadowLayout, "field 'shadowLayout'", ShadowLayout.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    // One debounced click on this view runs goToServiceChat and then call, in that order.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'goToServiceChat' and method 'call'");
    view7f0906b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToServiceChat();
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_retuen, "method 'image_return'");
    view7f09025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_return();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsInformationActivity target = this.target;
    // unbind works once; target is null after the first call, so another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_state = null;
    target.iv_image = null;
    target.tv_express_name = null;
    target.tv_express_number = null;
    target.recyclerview = null;
    target.shadowLayout = null;
    target.ll_one = null;
    target.ll_two = null;

    // Detaching the listeners releases their captured reference to the activity.
    view7f0906b0.setOnClickListener(null);
    view7f0906b0 = null;
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
  }
}
