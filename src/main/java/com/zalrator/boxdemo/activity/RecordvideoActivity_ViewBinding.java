/*
 * Binds the views of a RecordvideoActivity (timer text, start and confirm buttons, camera image,
 * preview surface and focus indicator) to its fields, and makes the back button call
 * finishactivity. Construction performs every lookup and throws on a missing or mistyped view.
 * unbind clears the fields and the back button's listener, and refuses to run twice.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.videoview.FocusImageView;

public class RecordvideoActivity_ViewBinding implements Unbinder {
  private RecordvideoActivity target;

  /**
   * Holds the back button only so unbind can clear its listener.
   */
  private View view2131298439;

  @UiThread
  public RecordvideoActivity_ViewBinding(RecordvideoActivity target) {
    // Searching from the decor view covers the whole window, so this works once the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordvideoActivity_ViewBinding(final RecordvideoActivity target, View source) {
    this.target = target;

    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.img_start = Utils.findRequiredViewAsType(source, R.id.video_new_img_start, "field 'img_start'", ImageButton.class);
    target.img_enter = Utils.findRequiredViewAsType(source, R.id.video_new_img_enter, "field 'img_enter'", Button.class);
    target.img_camera = Utils.findRequiredViewAsType(source, R.id.video_new_img_right, "field 'img_camera'", ImageView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.video_new_surfaceview, "field 'surfaceView'", SurfaceView.class);
    target.mFocusImageView = Utils.findRequiredViewAsType(source, R.id.focusImageView, "field 'mFocusImageView'", FocusImageView.class);
    view = Utils.findRequiredView(source, R.id.video_new_img_back, "method 'finishactivity'");
    view2131298439 = view;
    // A debounced listener ignores repeat taps until the first is handled, so finishactivity is
    // not called twice from one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finishactivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordvideoActivity target = this.target;
    // A null target means bindings were already cleared, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.img_start = null;
    target.img_enter = null;
    target.img_camera = null;
    target.surfaceView = null;
    target.mFocusImageView = null;

    // Detaching the listener drops the view's reference to the captured activity.
    view2131298439.setOnClickListener(null);
    view2131298439 = null;
  }
}
