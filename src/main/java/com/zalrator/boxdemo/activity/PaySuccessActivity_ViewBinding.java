/*
 * Binds the title and price text views of a PaySuccessActivity and wires three clickable views to
 * its navigation methods: back, view order and back home. The constructor finds each required
 * view, assigns fields or attaches debouncing listeners, and unbind reverses this once, throwing
 * on a repeat call.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View view2131296921;

  private View view2131298137;

  private View view2131297946;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Searches the whole window from its decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    // tv_price is only assigned; any price text is set elsewhere through this field.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // None of the three clickable views is stored on the activity; each is kept only here so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.overnowactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_order, "method 'goToOrder'");
    view2131298137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handlers take no View argument, so each view needs its own listener rather than
        // sharing one switch.
        target.goToOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_hone, "method 'goTohHome'");
    view2131297946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goTohHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind throws, and nulling target first makes that check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.tv_price = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131298137.setOnClickListener(null);
    view2131298137 = null;
    view2131297946.setOnClickListener(null);
    view2131297946 = null;
  }
}
