/*
 * Binds BoxVideoActivity's play-view field and sends clicks on the search and back views to
 * onViewClicked and onFinishClicked through debouncing listeners. unbind clears the field and both
 * listeners, and it may run only once.
 */
package com.zalrator.boxdemo.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.video.BoxVideoPlayView;

public class BoxVideoActivity_ViewBinding implements Unbinder {
  private BoxVideoActivity target;

  /**
   * These views are kept only so unbind can remove their listeners, because the target has no
   * fields for them.
   */
  private View searchClick;
  private View backClick;

  @UiThread
  public BoxVideoActivity_ViewBinding(BoxVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoxVideoActivity_ViewBinding(final BoxVideoActivity target, View source) {
    this.target = target;

    target.mBoxVideoPlay = Utils.findRequiredViewAsType(source, R.id.box_video_play, "field 'mBoxVideoPlay'", BoxVideoPlayView.class);
    View view;
    // The description names only the method, because this view is bound just for its click and not
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onFinishClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxVideoActivity target = this.target;
    // Calling unbind a second time throws, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBoxVideoPlay = null;

    searchClick.setOnClickListener(null);
    searchClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
