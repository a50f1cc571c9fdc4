/*
 * Connects PointsMallActivity's annotated fields and its click handler to views found under a root
 * view, and later disconnects them. The constructor looks up each required view by id and assigns
 * it to the activity's field. For the five clickable ids it also attaches a debounced listener
 * that forwards to onViewClicked. Each clickable view is kept in its own field so that unbind can
 * remove its listener. unbind works once: it clears the target reference, the activity's view
 * fields and the listeners.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointsMallActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private PointsMallActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131298067;

  private View view2131296919;

  private View view2131298119;

  private View view2131298093;

  private View view2131298152;

  @UiThread
  public PointsMallActivity_ViewBinding(PointsMallActivity target) {
    // Searches from the window's decor view, so the layout must already be set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsMallActivity_ViewBinding(final PointsMallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'tvMyIntegral'", TextView.class);
    target.tvAvailableIntegral = Utils.findRequiredViewAsType(source, R.id.tv_available_integral, "field 'tvAvailableIntegral'", TextView.class);
    // tv_exchange_record is both a bound field and a click target, so it is found once, cast for
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_exchange_record, "field 'tvExchangeRecord' and method 'onViewClicked'");
    target.tvExchangeRecord = Utils.castView(view, R.id.tv_exchange_record, "field 'tvExchangeRecord'", TextView.class);
    view2131298067 = view;
    // The debouncing listener drops rapid repeat clicks, and each forwarded click passes the
    // clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutGift = Utils.findRequiredViewAsType(source, R.id.layout_gift, "field 'layoutGift'", LinearLayout.class);
    target.tvUsedIntegral = Utils.findRequiredViewAsType(source, R.id.tv_used_integral, "field 'tvUsedIntegral'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The remaining clickable views have no fields of their own and are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_back_, "method 'onViewClicked'");
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_ranking, "method 'onViewClicked'");
    view2131298119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gift_order, "method 'onViewClicked'");
    view2131298093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view2131298152 = view;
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
    PointsMallActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the views after unbinding.
    target.tvTitle = null;
    target.tvMyIntegral = null;
    target.tvAvailableIntegral = null;
    target.tvExchangeRecord = null;
    target.layoutGift = null;
    target.tvUsedIntegral = null;
    target.recycler = null;
    target.refreshLayout = null;

    // Listeners are removed so these views stop calling into the activity.
    view2131298067.setOnClickListener(null);
    view2131298067 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131298119.setOnClickListener(null);
    view2131298119 = null;
    view2131298093.setOnClickListener(null);
    view2131298093 = null;
    view2131298152.setOnClickListener(null);
    view2131298152 = null;
  }
}
