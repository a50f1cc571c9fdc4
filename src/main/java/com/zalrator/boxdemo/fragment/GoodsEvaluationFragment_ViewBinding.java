/*
 * Connects GoodsEvaluationFragment's view fields and click handler to its layout. The constructor
 * finds five views by id, each of which must exist and be of the field's type. Clicks on
 * choice_layout and delete_btn both go through DebouncingOnClickListener to onViewClicked. Those
 * two views are kept in fields so unbind can remove their listeners after setting the fragment's
 * fields to null.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsEvaluationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been cleared.
   */
  private GoodsEvaluationFragment target;

  /**
   * The choice_layout view, kept so unbind can remove its listener.
   */
  private View view2131296561;

  /**
   * The delete_btn view, kept so unbind can remove its listener.
   */
  private View view2131296633;

  @UiThread
  public GoodsEvaluationFragment_ViewBinding(final GoodsEvaluationFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerEvaluation = Utils.findRequiredViewAsType(source, R.id.recycler_evaluation, "field 'recyclerEvaluation'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.choiceImage = Utils.findRequiredViewAsType(source, R.id.choice_image, "field 'choiceImage'", ImageView.class);
    // choice_layout is both a field and a click target, so it is found once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.choice_layout, "field 'choiceLayout' and method 'onViewClicked'");
    target.choiceLayout = Utils.castView(view, R.id.choice_layout, "field 'choiceLayout'", LinearLayout.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // delete_btn has no field in the fragment and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onViewClicked'");
    view2131296633 = view;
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
    GoodsEvaluationFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerEvaluation = null;
    target.mRefreshLayout = null;
    target.choiceImage = null;
    target.choiceLayout = null;
    target.llBottom = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
  }
}
