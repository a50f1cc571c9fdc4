/*
 * Binds MatchActivity's title, tab strip and pager fields to their layout views, and sends the
 * back button's clicks to onViewClicked. unbind reverses this once.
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

import com.androidkun.xtablayout.XTabLayout;
import com.zalrator.boxdemo.R;

public class MatchActivity_ViewBinding implements Unbinder {
  private MatchActivity target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131296921;

  @UiThread
  public MatchActivity_ViewBinding(MatchActivity target) {
    // With no source view given, looks views up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchActivity_ViewBinding(final MatchActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'mTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Required lookups throw if the id is missing from the layout, so a layout change fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    view2131296921 = view;
    // The debouncing listener ignores rapid repeat taps, so finish is not triggered twice in a
    // burst.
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
    MatchActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tabLayout = null;
    target.viewpager = null;

    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
