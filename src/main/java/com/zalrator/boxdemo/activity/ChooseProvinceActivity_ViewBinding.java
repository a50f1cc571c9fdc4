/*
 * Connects ChooseProvinceActivity to its layout. The constructor looks up the title, location
 * label, address text and list by id and assigns them to the activity's fields. It also hangs a
 * debouncing click listener on the address text, the back button and the skip view, and each
 * listener forwards to onViewClicked, which tells them apart by id. unbind clears the four fields
 * and the three listeners, and it can run only once.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class ChooseProvinceActivity_ViewBinding implements Unbinder {
  private ChooseProvinceActivity target;

  /**
   * The click-source views are kept here so that unbind can detach their listeners. The back and
   * skip views have no matching field on the activity.
   */
  private View mTvAddressView;

  private View mBackView;

  private View mNoSetUpView;

  @UiThread
  public ChooseProvinceActivity_ViewBinding(ChooseProvinceActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseProvinceActivity_ViewBinding(final ChooseProvinceActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'mTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // tv_address is both a bound field and a click source, so it is fetched once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    mTvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Only the click handler is wired for this view, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_set_up, "method 'onViewClicked'");
    mNoSetUpView = view;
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
    ChooseProvinceActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvLocation = null;
    target.tvAddress = null;
    target.recyclerview = null;

    // The anonymous listeners capture target, so removing them drops the views' references back to
    // the activity.
    mTvAddressView.setOnClickListener(null);
    mTvAddressView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mNoSetUpView.setOnClickListener(null);
    mNoSetUpView = null;
  }
}
