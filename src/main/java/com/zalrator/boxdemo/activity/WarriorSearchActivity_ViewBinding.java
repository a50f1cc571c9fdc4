/*
 * Binds WarriorSearchActivity's search field, result list and refresh layout by id. Clicks on the
 * back icon and the search text go to the activity's onViewClicked(View), which switches on the
 * view id. unbind clears the three fields and detaches both listeners, and throws if the bindings
 * were already cleared.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarriorSearchActivity_ViewBinding implements Unbinder {
  private WarriorSearchActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners, since the
   * activity has no fields for them.
   */
  private View view7f090068;

  private View view7f090316;

  @UiThread
  public WarriorSearchActivity_ViewBinding(WarriorSearchActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarriorSearchActivity_ViewBinding(final WarriorSearchActivity target, View source) {
    this.target = target;

    View view;
    target.inputFindData = Utils.findRequiredViewAsType(source, R.id.input_find_data, "field 'inputFindData'", EditText.class);
    target.recyclerWarriorSearch = Utils.findRequiredViewAsType(source, R.id.recycler_warrior_search, "field 'recyclerWarriorSearch'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity, "method 'onViewClicked'");
    view7f090068 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search text shares the back icon's handler, and onViewClicked branches on the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f090316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarriorSearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputFindData = null;
    target.recyclerWarriorSearch = null;
    target.mRefreshLayout = null;

    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
  }
}
