/*
 * Connects RaceAlbumDetailActivity's bound fields and click handler to views under a root view.
 * The constructor looks up the player, tab layout and pager by id and sets a debounced click
 * listener on iv_back that calls onViewClicked. unbind reverses this once, nulling the fields and
 * removing the listener.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.videoview.MyJzvdStd;

public class RaceAlbumDetailActivity_ViewBinding implements Unbinder {
  private RaceAlbumDetailActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view7f090296;

  @UiThread
  public RaceAlbumDetailActivity_ViewBinding(RaceAlbumDetailActivity target) {
    // Uses the window decor view as root, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RaceAlbumDetailActivity_ViewBinding(final RaceAlbumDetailActivity target, View source) {
    this.target = target;

    View view;
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'myJzvdStd'", MyJzvdStd.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090296 = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
    // calls finish only once.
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
    RaceAlbumDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myJzvdStd = null;
    target.tabLayout = null;
    target.viewpager = null;

    view7f090296.setOnClickListener(null);
    view7f090296 = null;
  }
}
