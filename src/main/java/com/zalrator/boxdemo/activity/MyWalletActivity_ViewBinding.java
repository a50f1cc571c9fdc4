/*
 * Connects MyWalletActivity's text fields and click handlers to its views through ButterKnife, and
 * undoes that link in unbind. A constructor looks up four plain text views, plus a title view that
 * is both stored and clickable, and attaches debounced listeners to four more views that only call
 * activity methods. Every clicked view is also kept here so unbind can remove its listener. unbind
 * may run once; a second call throws.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

/**
 * 我的钱包 页面
 */

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The search root is the window's decor view, so the activity's layout must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field or method if the
    // id is absent or the view has another type.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.tv_incomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_incomeTotal, "field 'tv_incomeTotal'", TextView.class);
    target.tv_CanWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.tv_CanWithdrawalMoney, "field 'tv_CanWithdrawalMoney'", TextView.class);
    target.tv_frozenMoney = Utils.findRequiredViewAsType(source, R.id.tv_frozenMoney, "field 'tv_frozenMoney'", TextView.class);
    View view;
    // One lookup serves two uses: the view is cast into tvSmallTitle and also given the click that
    // calls gotoGetCashActivity.
    view = Utils.findRequiredView(source, R.id.tv_small_title_layout_head, "field 'tvSmallTitle' and method 'gotoGetCashActivity'");
    target.tvSmallTitle = Utils.castView(view, R.id.tv_small_title_layout_head, "field 'tvSmallTitle'", TextView.class);
    tvSmallTitleView = view;
    // The debouncing listener ignores repeat taps delivered before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoGetCashActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_revenue_record, "method 'gotoIncomercord'");
    llRevenueRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoIncomercord();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdrawal_rules, "method 'withdrawalRules'");
    llWithdrawalRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalRules();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_binding, "method 'gotoBandingBankcard'");
    llAccountBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBandingBankcard();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overnowactivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // Copying target to a local before nulling the field lets the method finish its work while
    // making any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.tv_incomeTotal = null;
    target.tv_CanWithdrawalMoney = null;
    target.tv_frozenMoney = null;
    target.tvSmallTitle = null;

    // Each listener captures the activity, so removing them stops these views from pointing back
    // to it.
    tvSmallTitleView.setOnClickListener(null);
    tvSmallTitleView = null;
    llRevenueRecordView.setOnClickListener(null);
    llRevenueRecordView = null;
    llWithdrawalRulesView.setOnClickListener(null);
    llWithdrawalRulesView = null;
    llAccountBindingView.setOnClickListener(null);
    llAccountBindingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }

  private View tvSmallTitleView;
  private View llRevenueRecordView;
  private View llWithdrawalRulesView;
  private View llAccountBindingView;
  private View backView;
}
