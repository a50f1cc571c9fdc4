/*
 * Binds a HomeSearchResultFourActivity's result list and search box to its fields and routes its
 * cancel and clear controls to switchSearch. The constructor looks up every view under one root,
 * storing the views that handlers need on the target and keeping the clicked views here. unbind
 * must be called once afterwards to detach the listeners and drop every reference.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.YRecycleview;

public class HomeSearchResultFourActivity_ViewBinding implements Unbinder {
  private HomeSearchResultFourActivity target;

  private View view2131297562;

  private View view2131296942;

  @UiThread
  public HomeSearchResultFourActivity_ViewBinding(HomeSearchResultFourActivity target) {
    // With no root given, lookups search the window's decor view, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchResultFourActivity_ViewBinding(final HomeSearchResultFourActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recylerview'", YRecycleview.class);
    target.inpout_finddata = Utils.findRequiredViewAsType(source, R.id.inpout_finddata, "field 'inpout_finddata'", EditText.class);
    view = Utils.findRequiredView(source, R.id.quxiao_btn, "method 'switchSearch'");
    // The clickable view is kept only so that unbind can remove its listener later.
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'switchSearch'");
    view2131296942 = view;
    // Both the cancel button and the clear icon reach the same switchSearch, which gets the
    // clicked view p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchResultFourActivity target = this.target;
    // A second unbind throws rather than passing over already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerview = null;
    target.inpout_finddata = null;

    // Removing the listeners matters because each one holds the target, and the views would
    // otherwise keep the activity reachable.
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
  }
}
