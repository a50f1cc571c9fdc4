/*
 * Binds the views of an order detail screen to fields of OrderDetailActivity and routes their
 * clicks to its methods, then undoes that on request. The constructor finds each required view
 * under a root view, checks its type, and stores it on the activity. Every view that gets a click
 * listener is also kept in this object so that unbind can detach it. Calls must run in the order
 * construct, then unbind once; a second unbind throws. Both steps are marked to run on the UI
 * thread.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.MyGridView;

/**
 * Implements the library's Unbinder so the activity can hold this object and release every binding
 * with one call.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, and that null later shows the
   * bindings are already gone.
   */
  private OrderDetailActivity target;

  /**
   * Each of these nine fields holds one view that was given a click listener, kept only so unbind
   * can clear that listener.
   */
  private View view2131297236;

  private View view2131297278;

  private View view2131297472;

  private View view2131298001;

  private View view2131297171;

  private View view2131297473;

  private View view2131297699;

  private View view2131298286;

  private View view2131296921;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole window;
    // the content layout must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in the step between finding it and storing it.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in the message; one missing view in the layout stops the
    // whole binding.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.mygridview = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'mygridview'", MyGridView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.iv_address = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'iv_address'", ImageView.class);
    target.tv_state_right = Utils.findRequiredViewAsType(source, R.id.tv_state_right, "field 'tv_state_right'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tv_address_user = Utils.findRequiredViewAsType(source, R.id.tv_address_user, "field 'tv_address_user'", TextView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tv_address_detail'", TextView.class);
    target.tv_goods_type = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tv_goods_type'", TextView.class);
    target.ll_yunfei = Utils.findRequiredViewAsType(source, R.id.ll_yunfei, "field 'll_yunfei'", LinearLayout.class);
    target.tv_yunfei_price = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_price, "field 'tv_yunfei_price'", TextView.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
    target.ll_jifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'll_jifen'", LinearLayout.class);
    target.tv_jifen_price = Utils.findRequiredViewAsType(source, R.id.tv_jifen_price, "field 'tv_jifen_price'", TextView.class);
    target.tv_real_price = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tv_real_price'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.ll_create_time = Utils.findRequiredViewAsType(source, R.id.ll_create_time, "field 'll_create_time'", LinearLayout.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
    target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.ll_send_time = Utils.findRequiredViewAsType(source, R.id.ll_send_time, "field 'll_send_time'", LinearLayout.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.ll_finish_time = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'll_finish_time'", LinearLayout.class);
    target.tv_finish_time = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tv_finish_time'", TextView.class);
    target.ll_address_bottom = Utils.findRequiredViewAsType(source, R.id.ll_address_bottom, "field 'll_address_bottom'", LinearLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.ll_address_detail_bottom = Utils.findRequiredViewAsType(source, R.id.ll_address_detail_bottom, "field 'll_address_detail_bottom'", LinearLayout.class);
    target.tv_address_detail_bottom = Utils.findRequiredViewAsType(source, R.id.tv_address_detail_bottom, "field 'tv_address_detail_bottom'", TextView.class);
    // For clickable views the plain view is found first and castView then checks it against the
    // field's type; the same view is kept in a local field and receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_contact_merchant, "field 'll_contact_merchant' and method 'onClick'");
    target.ll_contact_merchant = Utils.castView(view, R.id.ll_contact_merchant, "field 'll_contact_merchant'", LinearLayout.class);
    view2131297236 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along because six views share onClick (this one,
        // ll_merchant_phone, the two order buttons, tv_confirm and rl_wuliu), and the activity
        // must tell them apart by the view it gets.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant_phone, "field 'll_merchant_phone' and method 'onClick'");
    target.ll_merchant_phone = Utils.castView(view, R.id.ll_merchant_phone, "field 'll_merchant_phone'", LinearLayout.class);
    view2131297278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored on the activity as a TextView, so the layout element with this id must be a TextView
    // or castView throws.
    view = Utils.findRequiredView(source, R.id.orderdetail_btn_addordernum, "field 'orderdetail_btn_addordernum' and method 'onClick'");
    target.orderdetail_btn_addordernum = Utils.castView(view, R.id.orderdetail_btn_addordernum, "field 'orderdetail_btn_addordernum'", TextView.class);
    view2131297472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderdetail_btn_looklog, "field 'orderdetail_btn_looklog' and method 'onClick'");
    target.orderdetail_btn_looklog = Utils.castView(view, R.id.orderdetail_btn_looklog, "field 'orderdetail_btn_looklog'", TextView.class);
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131298001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_goods_state = Utils.findRequiredViewAsType(source, R.id.tv_goods_state, "field 'tv_goods_state'", TextView.class);
    // This view's clicks go to gotoAftersale, which takes no argument, so this handler does not
    // see which view was clicked.
    view = Utils.findRequiredView(source, R.id.lin_aftersave, "field 'lin_aftersave' and method 'gotoAftersale'");
    target.lin_aftersave = Utils.castView(view, R.id.lin_aftersave, "field 'lin_aftersave'", LinearLayout.class);
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAftersale();
      }
    });
    target.tv_textdata = Utils.findRequiredViewAsType(source, R.id.tv_textdata, "field 'tv_textdata'", TextView.class);
    // Bound as plain fields with no listener, so unbind only has to null them on the activity.
    target.lin_afterorder = Utils.findRequiredViewAsType(source, R.id.lin_afterorder, "field 'lin_afterorder'", LinearLayout.class);
    target.tv_afterorder_type = Utils.findRequiredViewAsType(source, R.id.tv_afterorder_type, "field 'tv_afterorder_type'", TextView.class);
    // rl_wuliu, tv_service and the back icon get no field on the activity; only this object keeps
    // a reference to them, so unbind clears their listeners but has no activity field to null.
    view = Utils.findRequiredView(source, R.id.rl_wuliu, "method 'onClick'");
    view2131297699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the lookup message names the handler method here, since no field is filled.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'goToServiceChat'");
    view2131298286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToServiceChat();
      }
    });
    // The back icon's click calls overnowactivity.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overnowactivity();
      }
    });
  }

  /**
   * Reads target and clears it before doing anything else, so a second call hits the null check
   * and throws. It then nulls every view field it filled on the activity and detaches all nine
   * listeners. Each anonymous listener captures the activity, so while it stays attached the views
   * keep the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared at the start so the null check above also catches a repeated call.
    this.target = null;

    // Nulls exactly the fields the constructor assigned; a view field added to the constructor
    // needs a matching line here.
    target.titlename = null;
    target.mygridview = null;
    target.iv_state = null;
    target.iv_address = null;
    target.tv_state_right = null;
    target.iv_arrow = null;
    target.tv_address_user = null;
    target.tv_order_state = null;
    target.tv_address_detail = null;
    target.tv_goods_type = null;
    target.ll_yunfei = null;
    target.tv_yunfei_price = null;
    target.ll_coupon = null;
    target.tv_coupon_price = null;
    target.ll_jifen = null;
    target.tv_jifen_price = null;
    target.tv_real_price = null;
    target.tv_order_num = null;
    target.ll_create_time = null;
    target.tv_createTime = null;
    target.ll_pay_time = null;
    target.tv_pay_time = null;
    target.ll_send_time = null;
    target.tv_send_time = null;
    target.ll_finish_time = null;
    target.tv_finish_time = null;
    target.ll_address_bottom = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.ll_address_detail_bottom = null;
    target.tv_address_detail_bottom = null;
    target.ll_contact_merchant = null;
    target.ll_merchant_phone = null;
    target.orderdetail_btn_addordernum = null;
    target.orderdetail_btn_looklog = null;
    target.tv_confirm = null;
    target.tv_goods_state = null;
    target.lin_aftersave = null;
    target.tv_textdata = null;
    target.lin_afterorder = null;
    target.tv_afterorder_type = null;

    // Each listener is set to null before its stored view is dropped, because after this line the
    // view field is the only handle this object has to remove it.
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
    view2131298001.setOnClickListener(null);
    view2131298001 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131297699.setOnClickListener(null);
    view2131297699 = null;
    view2131298286.setOnClickListener(null);
    view2131298286 = null;
    // The back icon's listener is detached last; after this the binder holds no views and no
    // activity.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
