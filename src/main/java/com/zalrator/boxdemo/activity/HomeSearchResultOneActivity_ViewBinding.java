/*
 * Binds a HomeSearchResultOneActivity's result list, search box, three image views and sort rows
 * to its fields, and wires six clickable views to three handlers. The constructor finds every view
 * under one root and throws if any is absent. Each clickable view is also stored here so that
 * unbind can detach its listener. unbind must run exactly once, after which the target's bound
 * fields are null again.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.YRecycleview;

public class HomeSearchResultOneActivity_ViewBinding implements Unbinder {
  private HomeSearchResultOneActivity target;

  private View view2131297174;

  private View view2131297562;

  private View view2131296942;

  private View view2131297683;

  private View view2131297686;

  private View view2131297668;

  @UiThread
  public HomeSearchResultOneActivity_ViewBinding(HomeSearchResultOneActivity target) {
    // Searches the whole decor view, which needs the layout to be inflated before this constructor
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchResultOneActivity_ViewBinding(final HomeSearchResultOneActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or the view is
    // not of the requested class.
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recylerview'", YRecycleview.class);
    target.inpout_finddata = Utils.findRequiredViewAsType(source, R.id.inpout_finddata, "field 'inpout_finddata'", EditText.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
    // lin_surh is both a field and a click target, so it is found once as a plain View, and the
    // description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.lin_surh, "field 'lin_surh' and method 'surhdata'");
    // castView checks that the already found view is a LinearLayout before it is assigned, keeping
    // the field and the listener on the same object.
    target.lin_surh = Utils.castView(view, R.id.lin_surh, "field 'lin_surh'", LinearLayout.class);
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // surhdata takes no arguments, so the clicked view p0 is not passed on.
        target.surhdata();
      }
    });
    // The cancel button and the clear icon share switchSearch, which receives the clicked view as
    // p0.
    view = Utils.findRequiredView(source, R.id.quxiao_btn, "method 'switchSearch'");
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'switchSearch'");
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchSearch(p0);
      }
    });
    // The price, sale and comment rows all go to one onClick, which gets the row that was tapped
    // as p0.
    view = Utils.findRequiredView(source, R.id.rl_price, "method 'onClick'");
    view2131297683 = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sale, "method 'onClick'");
    view2131297686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
    view2131297668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchResultOneActivity target = this.target;
    // Calling unbind a second time throws instead of acting on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerview = null;
    target.inpout_finddata = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
    target.ll_sort = null;
    target.lin_surh = null;

    // Every listener captures the target, so each must be removed here or the views would keep the
    // activity alive after unbinding.
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
    view2131297686.setOnClickListener(null);
    view2131297686 = null;
    view2131297668.setOnClickListener(null);
    view2131297668 = null;
  }
}
