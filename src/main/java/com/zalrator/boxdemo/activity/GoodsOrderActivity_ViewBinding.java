/*
 * Binds the order screen's layout to a GoodsOrderActivity. It looks up the title, list, address,
 * price, coupon and score views by id into the activity's fields, and routes taps on the address,
 * score, coupon, submit and back controls to the activity's handlers. unbind reverses this by
 * clearing the same fields and removing each listener it attached. The binding stores the activity
 * and each clickable view itself, so release needs no further lookups. Calls belong on the UI
 * thread, and unbind works only once.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class GoodsOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its being null is what makes a repeated unbind throw.
   */
  private GoodsOrderActivity target;

  private View view7f0800bf;

  private View view7f0800c0;

  private View view7f0800e5;

  private View view7f0800e6;

  private View view7f08008e;

  private View view7f0800d6;

  @UiThread
  public GoodsOrderActivity_ViewBinding(GoodsOrderActivity target) {
    // Searches from the window's decor view, so the order layout must be in the window first;
    // otherwise a missing id throws during construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderActivity_ViewBinding(final GoodsOrderActivity target, View source) {
    this.target = target;

    View view;
    // Any required id that is absent or not of the requested type makes the lookup throw, leaving
    // the fields bound before it already set on the activity.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // ll_choose_address and layout_location both call gotoChoiceGoodsLocationActivity, so a tap on
    // either area runs the same handler. Each keeps its own field here so both listeners can be
    // removed.
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'll_choose_address' and method 'gotoChoiceGoodsLocationActivity'");
    target.ll_choose_address = Utils.castView(view, R.id.ll_choose_address, "field 'll_choose_address'", LinearLayout.class);
    view7f0800bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoChoiceGoodsLocationActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_location, "field 'layout_location' and method 'gotoChoiceGoodsLocationActivity'");
    target.layout_location = Utils.castView(view, R.id.layout_location, "field 'layout_location'", LinearLayout.class);
    view7f0800c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoChoiceGoodsLocationActivity();
      }
    });
    target.tv_name_phone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tv_name_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    // et_remark is looked up as an EditText, so if this id pointed to a plain TextView in the
    // layout, the typed lookup would fail.
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_goods_total = Utils.findRequiredViewAsType(source, R.id.tv_goods_total, "field 'tv_goods_total'", TextView.class);
    target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_express_price = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'tv_express_price'", TextView.class);
    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'll_score' and method 'chooseScore'");
    target.ll_score = Utils.castView(view, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    view7f0800e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chooase_coupon, "field 'll_chooase_coupon' and method 'chooseCoupon'");
    target.ll_chooase_coupon = Utils.castView(view, R.id.ll_chooase_coupon, "field 'll_chooase_coupon'", LinearLayout.class);
    view7f0800e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseCoupon();
      }
    });
    // The submit and back buttons are bound only for their clicks. The activity has no fields for
    // them, so these binding fields are the only references unbind has.
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'sumbitOrder'");
    view7f08008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sumbitOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view7f0800d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.overnowactivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the rest of unbind still reaches
    // the activity.
    GoodsOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.recyclerview = null;
    target.ll_choose_address = null;
    target.layout_location = null;
    target.tv_name_phone = null;
    target.tv_address = null;
    target.tv_order_num = null;
    target.et_remark = null;
    target.tv_goods_total = null;
    target.tv_goods_count = null;
    target.tv_total_price = null;
    target.tv_express_price = null;
    target.tv_coupon_name = null;
    target.tv_score = null;
    target.ll_score = null;
    target.ll_chooase_coupon = null;

    // Each listener is removed before its field is dropped, so none of these views keeps a
    // listener that still refers to the activity.
    view7f0800bf.setOnClickListener(null);
    view7f0800bf = null;
    view7f0800c0.setOnClickListener(null);
    view7f0800c0 = null;
    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
    view7f0800e6.setOnClickListener(null);
    view7f0800e6 = null;
    view7f08008e.setOnClickListener(null);
    view7f08008e = null;
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
  }
}
