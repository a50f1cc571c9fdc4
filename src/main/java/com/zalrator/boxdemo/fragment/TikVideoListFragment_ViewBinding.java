/*
 * Binds the player view of a TikVideoListFragment and wires the search icon to its onViewClicked
 * through a debouncing click listener, so rapid repeated taps open the search screen once. The
 * search view is kept in a field because unbind must detach its listener as well as null the
 * fragment's field.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.video.BoxVideoPlayView;

public class TikVideoListFragment_ViewBinding implements Unbinder {
  private TikVideoListFragment target;

  private View ivSearchView;

  @UiThread
  public TikVideoListFragment_ViewBinding(TikVideoListFragment target, View source) {
    this.target = target;

    target.mBoxVideoPlay = Utils.findRequiredViewAsType(source, R.id.box_video_play, "field 'mBoxVideoPlay'", BoxVideoPlayView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one.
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
    TikVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so a second unbind throws instead of touching ivSearchView after it
    // was set to null.
    this.target = null;

    target.mBoxVideoPlay = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
