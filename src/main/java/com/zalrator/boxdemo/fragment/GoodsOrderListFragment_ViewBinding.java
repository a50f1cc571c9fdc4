/*
 * Connects GoodsOrderListFragment's recyclerview field to the YRecycleview with id recyclerview,
 * which must exist and be of that type. unbind sets the field back to null, and calling it a
 * second time throws IllegalStateException.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.YRecycleview;

public class GoodsOrderListFragment_ViewBinding implements Unbinder {
  private GoodsOrderListFragment target;

  @UiThread
  public GoodsOrderListFragment_ViewBinding(GoodsOrderListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
