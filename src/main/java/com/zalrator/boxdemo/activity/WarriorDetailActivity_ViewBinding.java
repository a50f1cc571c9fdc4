/*
 * Connects WarriorDetailActivity to its layout. The constructor finds each required view by id,
 * stores it into the activity's fields, and wires the zan text, the position text and the return
 * icon to the activity's single onViewClicked(View) handler through debouncing listeners. The
 * three clickable views are also kept here so that unbind can detach their listeners. unbind may
 * run only once; it nulls both the activity's fields and this object's references.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.CircleImageView;

public class WarriorDetailActivity_ViewBinding implements Unbinder {
  private WarriorDetailActivity target;

  /**
   * Clickable view kept only so unbind can remove its listener. The next two fields serve the same
   * purpose.
   */
  private View view7f090068;

  private View view7f090171;

  private View view7f090316;

  @UiThread
  public WarriorDetailActivity_ViewBinding(WarriorDetailActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarriorDetailActivity_ViewBinding(final WarriorDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. The description string is used in
    // the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onViewClicked'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    view7f090316 = view;
    // All three clickable views call the same handler with the clicked view, so onViewClicked has
    // to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onViewClicked'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The return icon has no field in the activity. It is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view7f090068 = view;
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
    WarriorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZan = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvProfession = null;
    target.tvPosition = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tablayout = null;
    target.appbarLayout = null;
    target.viewpager = null;

    // Listeners are removed, not just references dropped, so a later click cannot reach the
    // released activity.
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
  }
}
