/*
 * Connects WarriorWorksFragment to its inflated view with ButterKnife: the constructor finds
 * recycler_works and stores it in the fragment's recyclerWorks field, and unbind drops that
 * reference.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class WarriorWorksFragment_ViewBinding implements Unbinder {
  private WarriorWorksFragment target;

  @UiThread
  public WarriorWorksFragment_ViewBinding(WarriorWorksFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the source tree has no recycler_works view or it is not a
    // RecyclerView.
    target.recyclerWorks = Utils.findRequiredViewAsType(source, R.id.recycler_works, "field 'recyclerWorks'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarriorWorksFragment target = this.target;
    // Because target is cleared first, a second unbind fails here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerWorks = null;
  }
}
