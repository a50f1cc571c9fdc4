/*
 * Connects the activity's annotated view fields and bottom-bar clicks, and undoes all of it in
 * unbind. The constructor finds each required view under the given root and assigns the two widget
 * fields. It gives each of the three click targets a debounced listener that forwards to
 * onViewClicked, and keeps those views in fields so unbind can detach the listeners later.
 */
package com.zalrator.boxdemo.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zalrator.boxdemo.R;

public class BoxVideoWuDongActivity_ViewBinding implements Unbinder {
  private BoxVideoWuDongActivity target;

  private View layoutTakeVideo;

  private View layoutMine;

  private View layoutHome;

  @UiThread
  public BoxVideoWuDongActivity_ViewBinding(BoxVideoWuDongActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoxVideoWuDongActivity_ViewBinding(final BoxVideoWuDongActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names this field.
    target.fgTikTabLayout = Utils.findRequiredViewAsType(source, R.id.fg_tik_tabLayout, "field 'fgTikTabLayout'", XTabLayout.class);
    target.fgTikViewPager = Utils.findRequiredViewAsType(source, R.id.fg_tik_view_pager, "field 'fgTikViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_take_video, "method 'onViewClicked'");
    layoutTakeVideo = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine, "method 'onViewClicked'");
    layoutMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home, "method 'onViewClicked'");
    layoutHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxVideoWuDongActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgTikTabLayout = null;
    target.fgTikViewPager = null;

    layoutTakeVideo.setOnClickListener(null);
    layoutTakeVideo = null;
    layoutMine.setOnClickListener(null);
    layoutMine = null;
    layoutHome.setOnClickListener(null);
    layoutHome = null;
  }
}
