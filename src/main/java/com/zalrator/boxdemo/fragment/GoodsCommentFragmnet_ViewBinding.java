/*
 * Connects a GoodsCommentFragmnet to its layout by looking up its recyclerview field and later
 * releasing it; the constructor does the lookup and unbind undoes it.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.YRecycleview;

public class GoodsCommentFragmnet_ViewBinding implements Unbinder {
  private GoodsCommentFragmnet target;

  @UiThread
  public GoodsCommentFragmnet_ViewBinding(GoodsCommentFragmnet target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no recyclerview view of type YRecycleview.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentFragmnet target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
