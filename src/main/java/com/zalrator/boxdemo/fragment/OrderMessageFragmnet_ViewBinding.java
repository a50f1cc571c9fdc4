/*
 * Binder that finds the fragment's recycler view by id in the root view and assigns it to the
 * fragment; unbind nulls the field and the fragment reference, and a second unbind fails.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.YRecycleview;

public class OrderMessageFragmnet_ViewBinding implements Unbinder {
  private OrderMessageFragmnet target;

  @UiThread
  public OrderMessageFragmnet_ViewBinding(OrderMessageFragmnet target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of this recycler view type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMessageFragmnet target = this.target;
    // The reference is cleared before the field, so a repeated unbind call always reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
