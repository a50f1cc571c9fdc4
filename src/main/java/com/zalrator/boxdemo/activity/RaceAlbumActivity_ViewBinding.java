/*
 * Fills RaceAlbumActivity's view fields from a root view and routes the share image, back and
 * search clicks to its onViewClicked through debouncing listeners. Each clickable view is kept in
 * a field so unbind can detach its listener and clear the activity's fields; a second unbind
 * throws.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RaceAlbumActivity_ViewBinding implements Unbinder {
  private RaceAlbumActivity target;

  private View view2131297754;

  private View view2131296921;

  private View view2131297025;

  @UiThread
  public RaceAlbumActivity_ViewBinding(RaceAlbumActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RaceAlbumActivity_ViewBinding(final RaceAlbumActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method in the error raised when the id cannot be found.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
    // The share image is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.shareimage, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.shareimage, "field 'ivRight'", ImageView.class);
    view2131297754 = view;
    // The debouncing listener drops a click that comes too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_race_album, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131297025 = view;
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
    RaceAlbumActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.etSearch = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;

    // Detaching the listeners stops the views from holding the activity.
    view2131297754.setOnClickListener(null);
    view2131297754 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
  }
}
