/*
 * Binds the comment screen's layout to a GoodsDetailCommentActivity. The constructor finds each
 * required view by id, stores it in the activity's fields, and wires clicks to the activity's
 * handlers, and unbind clears those fields and detaches each listener. The binding holds the
 * activity and every clickable view so unbind can undo the setup without new lookups. It must run
 * on the UI thread and may be released only once.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class GoodsDetailCommentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind checks it to reject a second release.
   */
  private GoodsDetailCommentActivity target;

  private View view7f0800ae;

  private View view7f0800af;

  private View view7f0800b0;

  private View view7f0800b1;

  private View view7f0800b3;

  private View view7f0800b2;

  private View view7f0800d6;

  @UiThread
  public GoodsDetailCommentActivity_ViewBinding(GoodsDetailCommentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailCommentActivity_ViewBinding(final GoodsDetailCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    // Each of the four comment buttons is fetched once, cast into its comment field and given a
    // listener that calls choicetitle with the tapped view, so the handler receives which of the
    // four was pressed.
    view = Utils.findRequiredView(source, R.id.comment_btn1, "field 'comment1' and method 'choicetitle'");
    target.comment1 = Utils.castView(view, R.id.comment_btn1, "field 'comment1'", TextView.class);
    view7f0800ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choicetitle(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_btn2, "field 'comment2' and method 'choicetitle'");
    target.comment2 = Utils.castView(view, R.id.comment_btn2, "field 'comment2'", TextView.class);
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choicetitle(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_btn3, "field 'comment3' and method 'choicetitle'");
    target.comment3 = Utils.castView(view, R.id.comment_btn3, "field 'comment3'", TextView.class);
    view7f0800b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choicetitle(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_btn4, "field 'comment4' and method 'choicetitle'");
    target.comment4 = Utils.castView(view, R.id.comment_btn4, "field 'comment4'", TextView.class);
    view7f0800b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choicetitle(v);
      }
    });
    // The view pager gets no listener, so it appears in unbind's field clearing but not in the
    // listener removal.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'tv_add_cart' and method 'addCart'");
    target.tv_add_cart = Utils.castView(view, R.id.tv_add_cart, "field 'tv_add_cart'", TextView.class);
    view7f0800b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'buyGoods'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    view7f0800b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyGoods();
      }
    });
    // The back button is bound only for its click, so no activity field is set, and unbind reaches
    // it only through this binding's own field.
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
    GoodsDetailCommentActivity target = this.target;
    // Throws on a second call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.comment1 = null;
    target.comment2 = null;
    target.comment3 = null;
    target.comment4 = null;
    target.viewpager = null;
    target.tv_add_cart = null;
    target.tv_buy = null;

    // Listeners are removed before the fields are dropped, so no view keeps a listener that still
    // refers to the activity.
    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
    view7f0800b3.setOnClickListener(null);
    view7f0800b3 = null;
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
  }
}
