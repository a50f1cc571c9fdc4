/*
 * Binds an IntegralDetailActivity to its layout: the title, the right-hand image, the list and the
 * refresh layout become fields. The image and the back button get debounced click listeners that
 * call onRightClicked and onViewClicked. unbind reverses this and may run only once.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  private View view7f090432;

  private View view7f09036d;

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
    // shareimage is looked up once and serves both as the ivRight field and as the click source;
    // castView then fails at bind time if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.shareimage, "field 'ivRight' and method 'onRightClicked'");
    target.ivRight = Utils.castView(view, R.id.shareimage, "field 'ivRight'", ImageView.class);
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked();
      }
    });
    target.recyclerviewIntegral = Utils.findRequiredViewAsType(source, R.id.recyclerview_integral, "field 'recyclerviewIntegral'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    view7f09036d = view;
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
    IntegralDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.recyclerviewIntegral = null;
    target.refreshLayout = null;

    // The two listeners capture the activity, so they are detached as well as their views
    // released.
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
    view7f09036d.setOnClickListener(null);
    view7f09036d = null;
  }
}
