/*
 * Connects a HomeSearchResultTwoActivity to its layout views. The constructor looks up the list
 * and the text input and stores them in the activity's fields, then wires the cancel and clear
 * buttons to the activity's switchSearch. unbind undoes all of this and may run only once; a
 * second call throws.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.YRecycleview;

public class HomeSearchResultTwoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as cleared.
   */
  private HomeSearchResultTwoActivity target;

  private View view2131297562;

  private View view2131296942;

  @UiThread
  public HomeSearchResultTwoActivity_ViewBinding(HomeSearchResultTwoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchResultTwoActivity_ViewBinding(final HomeSearchResultTwoActivity target,
      View source) {
    this.target = target;

    View view;
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recylerview'", YRecycleview.class);
    target.inpout_finddata = Utils.findRequiredViewAsType(source, R.id.inpout_finddata, "field 'inpout_finddata'", EditText.class);
    // Both buttons call the same handler and pass the clicked view, which is all that tells the
    // two sources apart.
    view = Utils.findRequiredView(source, R.id.quxiao_btn, "method 'switchSearch'");
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'switchSearch'");
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchResultTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerview = null;
    target.inpout_finddata = null;

    view2131297562.setOnClickListener(null);
    view2131297562 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
  }
}
