/*
 * Connects a VideoListActivity's video player and title field to views found under a root view,
 * and sends clicks on the back, delete and send views to the activity's colosebtn, iv_delete and
 * send methods. The one-argument constructor uses the window's decor view as that root, so the
 * content view must already be set. unbind nulls the activity's fields and removes the three
 * listeners.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.zalrator.boxdemo.R;

public class VideoListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private VideoListActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on the back view.
   */
  private View view2131296918;

  private View view2131296958;

  private View view2131298282;

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the member in that error.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzvdStd'", JzvdStd.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'colosebtn'");
    view2131296918 = view;
    // The debouncing listener folds rapid repeated taps into one doClick, so colosebtn is not run
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colosebtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'iv_delete'");
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'send'");
    view2131298282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListActivity target = this.target;
    // A second unbind finds target already null and fails here rather than touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvdStd = null;
    target.et_title = null;

    // Listeners are detached before the references are dropped, so the views can no longer call
    // into the activity after unbind.
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131298282.setOnClickListener(null);
    view2131298282 = null;
  }
}
