/*
 * Binds MyCollectionActivity's views and click handlers by resource id, and later releases them.
 * The constructor looks up each view under a root view and stores it in a field of the activity.
 * It then attaches click listeners that call methods on the activity. unbind() reverses this: it
 * nulls those activity fields, removes each listener and drops its own references. unbind() may be
 * called only once per binding.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind(), which also marks this binding as
   * already released.
   */
  private MyCollectionActivity target;

  /**
   * Views that got click listeners are kept in these fields so unbind() can remove each listener
   * again.
   */
  private View view7f090339;

  private View view7f09033a;

  private View view7f09012e;

  private View view7f090179;

  private View view7f090299;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found under source or the view has the wrong
    // type, and the quoted text names the field in that error.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.mviewpager, "field 'mviewpager'", ViewPager.class);
    target.choice_image = Utils.findRequiredViewAsType(source, R.id.choice_image, "field 'choice_image'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // layout_1 and layout_2 both call choicetitle with the clicked view, so the activity must use
    // that view to tell the two titles apart.
    view = Utils.findRequiredView(source, R.id.layout_1, "method 'choicetitle'");
    view7f090339 = view;
    // A debouncing listener drops quick repeated clicks, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicetitle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_2, "method 'choicetitle'");
    view7f09033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicetitle(p0);
      }
    });
    // Unlike choicetitle, these handlers take no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.choice_adddata, "method 'choice_alldata'");
    view7f09012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choice_alldata();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'deletealldata'");
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletealldata();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overnowactivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind() fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be freed even if the activity object stays
    // alive.
    target.titlename = null;
    target.text1 = null;
    target.view1 = null;
    target.text2 = null;
    target.view2 = null;
    target.mviewpager = null;
    target.choice_image = null;
    target.ll_bottom = null;

    // The anonymous listeners hold a reference to target, so they are removed before the stored
    // views are dropped.
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f09012e.setOnClickListener(null);
    view7f09012e = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
