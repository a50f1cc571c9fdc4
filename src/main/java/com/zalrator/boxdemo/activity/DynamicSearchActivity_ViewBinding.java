/*
 * Binds DynamicSearchActivity's fields and click handlers to a view tree. The constructor looks up
 * the three fields by id and routes clicks on the back and search views to onViewClicked, and
 * unbind clears all of it. The one-argument constructor uses the window's decor view as the root.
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

public class DynamicSearchActivity_ViewBinding implements Unbinder {
  private DynamicSearchActivity target;

  /**
   * The two clicked views are kept so unbind can detach their listeners.
   */
  private View view2131296920;

  private View view2131298281;

  @UiThread
  public DynamicSearchActivity_ViewBinding(DynamicSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicSearchActivity_ViewBinding(final DynamicSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has the
    // wrong type.
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'inputSearch'", EditText.class);
    target.recyclerDynamics = Utils.findRequiredViewAsType(source, R.id.recycler_dynamics, "field 'recyclerDynamics'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity, "method 'onViewClicked'");
    view2131296920 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131298281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicSearchActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputSearch = null;
    target.recyclerDynamics = null;
    target.refreshLayout = null;

    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131298281.setOnClickListener(null);
    view2131298281 = null;
  }
}
