/*
 * Binds MyCommentFragment's four YRecycleview lists, its select-all icon and its bottom bar from
 * the layout, and routes clicks on the select-all area and the delete button to choiceall and
 * deletetmessage. Each lookup checks that the view exists with the expected type, and unbind nulls
 * every field and detaches both listeners.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.YRecycleview;

public class MyCommentFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private MyCommentFragment target;

  /**
   * Click-only views, kept so their listeners can be removed later.
   */
  private View choiceLayoutView;
  private View deleteBtnView;

  @UiThread
  public MyCommentFragment_ViewBinding(final MyCommentFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a YRecycleview; the quoted text names the
    // field in the error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", YRecycleview.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", YRecycleview.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", YRecycleview.class);
    target.recyclerview3 = Utils.findRequiredViewAsType(source, R.id.recyclerview3, "field 'recyclerview3'", YRecycleview.class);
    target.choice_image = Utils.findRequiredViewAsType(source, R.id.choice_image, "field 'choice_image'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // The select-all area has no field, only a click route, with repeat clicks filtered by the
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.choice_layout, "method 'choiceall'");
    choiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceall();
      }
    });
    // The delete button is found only for its click handler, so the fragment holds no field for
    // it.
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'deletetmessage'");
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletetmessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.recyclerview3 = null;
    target.choice_image = null;
    target.ll_bottom = null;

    // Listeners are removed so the views no longer call into the fragment.
    choiceLayoutView.setOnClickListener(null);
    choiceLayoutView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
  }
}
