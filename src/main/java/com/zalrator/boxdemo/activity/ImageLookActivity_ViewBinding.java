/*
 * Binds an ImageLookActivity's view pager field and routes clicks on the back icon to
 * finishactivity. unbind clears the field and detaches the listener, and it throws if called
 * twice.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class ImageLookActivity_ViewBinding implements Unbinder {
  private ImageLookActivity target;

  /**
   * Kept only so unbind can remove the click listener, whose anonymous class holds the activity.
   */
  private View view2131296921;

  @UiThread
  public ImageLookActivity_ViewBinding(ImageLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageLookActivity_ViewBinding(final ImageLookActivity target, View source) {
    this.target = target;

    View view;
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.mviewpager, "field 'mviewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'finishactivity'");
    view2131296921 = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the current frame
    // ends, so a double tap calls finishactivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishactivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mviewpager = null;

    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
