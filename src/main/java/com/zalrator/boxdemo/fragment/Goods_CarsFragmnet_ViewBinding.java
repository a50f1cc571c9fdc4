/*
 * Connects a cart screen's views to a Goods_CarsFragmnet. The constructor looks up each view by id
 * under the given root and stores eight of them in the fragment's fields. It also attaches
 * debounced click listeners that forward taps on six views to fragment methods. Those six views
 * are kept here so that unbind can detach their listeners and null every reference set by the
 * constructor.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class Goods_CarsFragmnet_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private Goods_CarsFragmnet target;

  /**
   * These six views are held only so that unbind can remove their listeners; tvGoView is the same
   * view that is stored in target.tv_go.
   */
  private View tvGoView;
  private View choiceLayoutView;
  private View ivBackTwoView;
  private View ivBackOneView;
  private View layoutDeleteView;
  private View tvSettlementView;

  @UiThread
  public Goods_CarsFragmnet_ViewBinding(final Goods_CarsFragmnet target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout without any of these ids fails here at bind time; the quoted text names the field
    // in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.choice_image = Utils.findRequiredViewAsType(source, R.id.choice_image, "field 'choice_image'", ImageView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    // tv_go serves as both a field and a click source, so the raw view is fetched once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'goGoodsList'");
    target.tv_go = Utils.castView(view, R.id.tv_go, "field 'tv_go'", TextView.class);
    tvGoView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls goGoodsList only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goGoodsList();
      }
    });
    target.ll_no_goods = Utils.findRequiredViewAsType(source, R.id.ll_no_goods, "field 'll_no_goods'", LinearLayout.class);
    target.ll_carts = Utils.findRequiredViewAsType(source, R.id.ll_carts, "field 'll_carts'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.refreshLayout_two = Utils.findRequiredViewAsType(source, R.id.refreshLayout_two, "field 'refreshLayout_two'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.choice_layout, "method 'choiceclick'");
    choiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceclick();
      }
    });
    // iv_back_two and iv_back_one both forward to finisActivity, so a tap on either runs the same
    // fragment method.
    view = Utils.findRequiredView(source, R.id.iv_back_two, "method 'finisActivity'");
    ivBackTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finisActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_one, "method 'finisActivity'");
    ivBackOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finisActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_delete, "method 'deletedata'");
    layoutDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletedata();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settlement, "method 'settlement'");
    tvSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settlement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Goods_CarsFragmnet target = this.target;
    // A second unbind call throws here instead of failing later on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind hit the check above.
    this.target = null;

    target.recyclerview = null;
    target.choice_image = null;
    target.tv_total_price = null;
    target.tv_go = null;
    target.ll_no_goods = null;
    target.ll_carts = null;
    target.refreshLayout = null;
    target.refreshLayout_two = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners hold the fragment; a view that outlives the binding would otherwise still call
    // into it.
    tvGoView.setOnClickListener(null);
    tvGoView = null;
    choiceLayoutView.setOnClickListener(null);
    choiceLayoutView = null;
    ivBackTwoView.setOnClickListener(null);
    ivBackTwoView = null;
    ivBackOneView.setOnClickListener(null);
    ivBackOneView = null;
    layoutDeleteView.setOnClickListener(null);
    layoutDeleteView = null;
    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
  }
}
