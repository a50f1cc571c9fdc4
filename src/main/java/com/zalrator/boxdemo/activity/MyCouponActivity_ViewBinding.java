/*
 * Binds MyCouponActivity's title, three tab labels with their underline views, and the view pager
 * by resource id. It also sends clicks on the three tab layouts and the back icon to the activity.
 * Every tab layout calls the same choicetitle(View), so the activity tells tabs apart by the view
 * passed in. unbind() clears the activity fields, then removes and drops each listener view. It
 * fails if run twice.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  /**
   * One field per clickable view, so each listener can be removed in unbind().
   */
  private View view7f090339;

  private View view7f09033a;

  private View view7f09033b;

  private View view7f090299;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // Uses the decor view as the lookup root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view type does not match, and the
    // quoted label names the member in that error.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.mviewpager, "field 'mviewpager'", ViewPager.class);
    // layout_1, layout_2 and layout_3 share one handler that receives the clicked view.
    view = Utils.findRequiredView(source, R.id.layout_1, "method 'choicetitle'");
    view7f090339 = view;
    // The debouncing listener ignores rapid repeat clicks, so one burst of taps switches the tab
    // once.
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
    view = Utils.findRequiredView(source, R.id.layout_3, "method 'choicetitle'");
    view7f09033b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicetitle(p0);
      }
    });
    // The back icon's handler takes no view argument.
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
    MyCouponActivity target = this.target;
    // Guards against a second unbind() call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Lets the activity's views be freed even though the activity object is still referenced.
    target.titlename = null;
    target.text1 = null;
    target.view1 = null;
    target.text2 = null;
    target.view2 = null;
    target.text3 = null;
    target.view3 = null;
    target.mviewpager = null;

    // Each listener holds target, so it is removed from its view before the field is nulled.
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f09033b.setOnClickListener(null);
    view7f09033b = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
