/*
 * Butter Knife binding that assigns the RecyclerView with id recycler_glory to
 * WarriorGloryFragment.recyclerGlory and nulls it on unbind.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class WarriorGloryFragment_ViewBinding implements Unbinder {
  private WarriorGloryFragment target;

  @UiThread
  public WarriorGloryFragment_ViewBinding(WarriorGloryFragment target, View source) {
    this.target = target;

    target.recyclerGlory = Utils.findRequiredViewAsType(source, R.id.recycler_glory, "field 'recyclerGlory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarriorGloryFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerGlory = null;
  }
}
