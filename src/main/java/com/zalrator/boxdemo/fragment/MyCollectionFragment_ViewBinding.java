/*
 * Binds MyCollectionFragment's view fields from its layout and routes clicks on the delete button
 * and the select-all area to onViewClicked and choiceAll. The constructor looks up each required
 * view by id with a type check, and unbind clears the fields and detaches both listeners.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means the bindings have already been cleared.
   */
  private MyCollectionFragment target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View deleteBtnView;
  private View choiceLayoutView;

  @UiThread
  public MyCollectionFragment_ViewBinding(final MyCollectionFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type; the quoted text
    // names the field in that error.
    target.recyclerRelease = Utils.findRequiredViewAsType(source, R.id.recycler_release, "field 'recyclerRelease'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.choiceImage = Utils.findRequiredViewAsType(source, R.id.choice_image, "field 'choiceImage'", ImageView.class);
    // The delete button is both a field and a click target, so it is found once, cast, kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    deleteBtnView = view;
    // The debouncing listener filters rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'layoutBottom'", LinearLayout.class);
    // The select-all area is only a click target and gets no field.
    view = Utils.findRequiredView(source, R.id.choice_layout, "method 'choiceAll'");
    choiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRelease = null;
    target.refreshLayout = null;
    target.choiceImage = null;
    target.deleteBtn = null;
    target.layoutBottom = null;

    // Detaching listeners stops the views from keeping the fragment reachable after unbind.
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    choiceLayoutView.setOnClickListener(null);
    choiceLayoutView = null;
  }
}
