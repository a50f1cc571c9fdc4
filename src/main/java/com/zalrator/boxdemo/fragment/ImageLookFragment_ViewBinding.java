/*
 * Binds ImageLookFragment's iv_image field to the TouchImageView with id iv_image and clears it
 * again on unbind, in ButterKnife's generated form.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.ortiz.touchview.TouchImageView;

public class ImageLookFragment_ViewBinding implements Unbinder {
  private ImageLookFragment target;

  @UiThread
  public ImageLookFragment_ViewBinding(ImageLookFragment target, View source) {
    this.target = target;

    // Fails with an exception if the id is absent or the view is not a TouchImageView.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", TouchImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageLookFragment target = this.target;
    // Calling unbind a second time throws, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
  }
}
