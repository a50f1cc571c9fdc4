/*
 * Wires the goods detail screen's layout to a GoodsDetailActivity by looking up each required view
 * by id, storing it in the activity's fields, and attaching click listeners that forward to the
 * activity's handler methods. The constructor does all the lookups in one pass. unbind later
 * reverses this work by clearing the activity's fields and detaching every listener the
 * constructor set. The binding keeps the activity and each clickable view in its own fields, so
 * unbind can reach them without looking anything up again. Both methods belong on the UI thread,
 * and unbind may run only once per binding.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.banner.CustomBanner;
import com.gongwen.marqueen.MarqueeView;
import com.zalrator.boxdemo.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here marks the binding as already
   * released, which is how unbind detects a second call.
   */
  private GoodsDetailActivity target;

  /**
   * Each View field below holds one clickable view whose listener this binding installed, kept so
   * unbind can detach it. Some of these views, such as the back and share buttons, have no
   * matching field on the activity, so this is the only reference the binding has to them.
   */
  private View view7f0800aa;

  private View view7f0800ab;

  private View view7f0800ac;

  private View view7f0800ad;

  private View view7f0800e0;

  private View view7f080347;

  private View view7f08049a;

  private View view7f0800c5;

  private View view7f0800a8;

  private View view7f0800d7;

  private View view7f0800db;

  private View view7f080017;

  private View view7f0802d3;

  private View view7f08038a;

  private View view7f0800da;

  private View view7f08008d;

  private View view7f0800d3;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id under source and casts it in one step. The quoted
    // text only names the field in the error message if the lookup fails.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    // For views that are both a field and a click target, the view is fetched once as a plain
    // View, then cast for the field and reused for the listener, so both refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.comment_btn1, "field 'comment_btn1' and method 'clickdata'");
    target.comment_btn1 = Utils.castView(view, R.id.comment_btn1, "field 'comment_btn1'", TextView.class);
    view7f0800aa = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, which helps
    // keep a fast double tap from calling clickdata twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The four comment buttons share clickdata and pass the tapped view, so the handler
        // receives v and can tell the buttons apart, for example by its id.
        target.clickdata(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_btn2, "field 'comment_btn2' and method 'clickdata'");
    target.comment_btn2 = Utils.castView(view, R.id.comment_btn2, "field 'comment_btn2'", TextView.class);
    view7f0800ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickdata(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_btn3, "field 'comment_btn3' and method 'clickdata'");
    target.comment_btn3 = Utils.castView(view, R.id.comment_btn3, "field 'comment_btn3'", TextView.class);
    view7f0800ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickdata(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_btn4, "field 'comment_btn4' and method 'clickdata'");
    target.comment_btn4 = Utils.castView(view, R.id.comment_btn4, "field 'comment_btn4'", TextView.class);
    view7f0800ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickdata(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CustomBanner.class);
    target.tv_now_pirce = Utils.findRequiredViewAsType(source, R.id.tv_now_pirce, "field 'tv_now_pirce'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_sale_count = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tv_sale_count'", TextView.class);
    target.comment_counts = Utils.findRequiredViewAsType(source, R.id.comment_counts, "field 'comment_counts'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.ll_pintuan = Utils.findRequiredViewAsType(source, R.id.ll_pintuan, "field 'll_pintuan'", LinearLayout.class);
    // This layout is both stored on the activity and clickable; a tap calls lookNewGoods with no
    // arguments.
    view = Utils.findRequiredView(source, R.id.ll_new_goods, "field 'll_new_goods' and method 'lookNewGoods'");
    target.ll_new_goods = Utils.castView(view, R.id.ll_new_goods, "field 'll_new_goods'", LinearLayout.class);
    view7f0800e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookNewGoods();
      }
    });
    target.iv_new_goods = Utils.findRequiredViewAsType(source, R.id.iv_new_goods, "field 'iv_new_goods'", ImageView.class);
    target.text_getgoods_btn = Utils.findRequiredViewAsType(source, R.id.text_getgoods_btn, "field 'text_getgoods_btn'", TextView.class);
    target.tv_open_team = Utils.findRequiredViewAsType(source, R.id.tv_open_team, "field 'tv_open_team'", TextView.class);
    target.tv_team_price = Utils.findRequiredViewAsType(source, R.id.tv_team_price, "field 'tv_team_price'", TextView.class);
    target.tv_normal_price = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tv_normal_price'", TextView.class);
    target.iv_spec_one = Utils.findRequiredViewAsType(source, R.id.iv_spec_one, "field 'iv_spec_one'", ImageView.class);
    target.iv_spec_two = Utils.findRequiredViewAsType(source, R.id.iv_spec_two, "field 'iv_spec_two'", ImageView.class);
    target.iv_spec_three = Utils.findRequiredViewAsType(source, R.id.iv_spec_three, "field 'iv_spec_three'", ImageView.class);
    target.tv_total_spec = Utils.findRequiredViewAsType(source, R.id.tv_total_spec, "field 'tv_total_spec'", TextView.class);
    target.tv_choose_spec = Utils.findRequiredViewAsType(source, R.id.tv_choose_spec, "field 'tv_choose_spec'", TextView.class);
    target.ll_team = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'll_team'", LinearLayout.class);
    target.tv_team_number = Utils.findRequiredViewAsType(source, R.id.tv_team_number, "field 'tv_team_number'", TextView.class);
    target.recyclerview_team = Utils.findRequiredViewAsType(source, R.id.recyclerview_team, "field 'recyclerview_team'", RecyclerView.class);
    target.rl_cb = Utils.findRequiredViewAsType(source, R.id.rl_cb, "field 'rl_cb'", RelativeLayout.class);
    // Bound only for its click, so the activity gets no field for this view, and this binding's
    // own field is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.finish_image, "method 'finishactivity'");
    view7f080347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsdetail_text_morecmment, "method 'gotoGoodsCommentActivity'");
    view7f08049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoGoodsCommentActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_assmlelist, "method 'btn_pintuan'");
    view7f0800c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_pintuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choice_goodssize, "method 'choicegoodsize'");
    view7f0800a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choicegoodsize();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'collect'");
    view7f0800d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parameter, "method 'parameter'");
    view7f0800db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.parameter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_team, "method 'lookAllTeam'");
    view7f080017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookAllTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'goToServiceChat'");
    view7f0802d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToServiceChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_goods, "method 'gotoGoodsOrder'");
    view7f0800d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoGoodsOrder();
      }
    });
    // iv_share and ll_share both route to share, giving two tap targets for one action. Each still
    // gets its own field so unbind can detach both.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'share'");
    view7f08038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'share'");
    view7f0800da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    // ll_open_team is the last lookup, so a missing id here fails after every other view and
    // listener above has already been set up.
    view = Utils.findRequiredView(source, R.id.ll_open_team, "method 'openTeam'");
    view7f08008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openTeam();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of unbind still works on
    // the activity after the binding marks itself released.
    GoodsDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views the activity holds as fields are cleared here. The click-only views are reached
    // through this binding's own fields below.
    target.mWebView = null;
    target.comment_btn1 = null;
    target.comment_btn2 = null;
    target.comment_btn3 = null;
    target.comment_btn4 = null;
    target.recyclerview = null;
    target.banner = null;
    target.tv_now_pirce = null;
    target.tv_price = null;
    target.tv_goods_name = null;
    target.tv_sale_count = null;
    target.comment_counts = null;
    target.marqueeView = null;
    target.iv_collect = null;
    target.ll_pintuan = null;
    target.ll_new_goods = null;
    target.iv_new_goods = null;
    target.text_getgoods_btn = null;
    target.tv_open_team = null;
    target.tv_team_price = null;
    target.tv_normal_price = null;
    target.iv_spec_one = null;
    target.iv_spec_two = null;
    target.iv_spec_three = null;
    target.tv_total_spec = null;
    target.tv_choose_spec = null;
    target.ll_team = null;
    target.tv_team_number = null;
    target.recyclerview_team = null;
    target.rl_cb = null;

    // Each listener is set to null before its field is dropped, so the view no longer holds an
    // anonymous listener that captures the activity. The order matches the binding order, but
    // nothing depends on it.
    view7f0800aa.setOnClickListener(null);
    view7f0800aa = null;
    view7f0800ab.setOnClickListener(null);
    view7f0800ab = null;
    view7f0800ac.setOnClickListener(null);
    view7f0800ac = null;
    view7f0800ad.setOnClickListener(null);
    view7f0800ad = null;
    view7f0800e0.setOnClickListener(null);
    view7f0800e0 = null;
    view7f080347.setOnClickListener(null);
    view7f080347 = null;
    view7f08049a.setOnClickListener(null);
    view7f08049a = null;
    view7f0800c5.setOnClickListener(null);
    view7f0800c5 = null;
    view7f0800a8.setOnClickListener(null);
    view7f0800a8 = null;
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
    view7f0800db.setOnClickListener(null);
    view7f0800db = null;
    view7f080017.setOnClickListener(null);
    view7f080017 = null;
    view7f0802d3.setOnClickListener(null);
    view7f0802d3 = null;
    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
    view7f08038a.setOnClickListener(null);
    view7f08038a = null;
    view7f0800da.setOnClickListener(null);
    view7f0800da = null;
    view7f08008d.setOnClickListener(null);
    view7f08008d = null;
  }
}
