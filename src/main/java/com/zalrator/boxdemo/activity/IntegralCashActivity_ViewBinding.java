/*
 * Binds an IntegralCashActivity to its layout: two text views become fields, and six clickable
 * areas get debounced listeners that call into the activity. Three of those areas share one
 * handler, one calls gotoIntegralrueActivity, one calls goScoreWithdrawal and the back button
 * calls overnowactivity. Each clicked view is held in its own field so that unbind can remove
 * every listener and drop every reference, leaving no view that still points at the activity.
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

public class IntegralCashActivity_ViewBinding implements Unbinder {
  private IntegralCashActivity target;

  private View view7f0902d1;

  private View view7f0902d2;

  private View view7f090400;

  private View view7f090435;

  private View view7f090489;

  private View view7f09036d;

  @UiThread
  public IntegralCashActivity_ViewBinding(IntegralCashActivity target) {
    // Passing the decor view means lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralCashActivity_ViewBinding(final IntegralCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time when the id is absent or the view is not a
    // TextView, so layout mismatches surface here instead of later as null fields.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.tv_myScore = Utils.findRequiredViewAsType(source, R.id.tv_myScore, "field 'tv_myScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_rankinglist1, "method 'ClickRankinglist'");
    view7f0902d1 = view;
    // The listener drops a repeat click that arrives before the first one has been handled, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and the same handler serves layout_rankinglist1,
        // layout_rankinglist2 and ll_score_record, so ClickRankinglist must use that view to tell
        // which one was tapped.
        target.ClickRankinglist(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rankinglist2, "method 'ClickRankinglist'");
    view7f0902d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickRankinglist(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score_record, "method 'ClickRankinglist'");
    view7f090435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickRankinglist(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_integralrule, "method 'gotoIntegralrueActivity'");
    view7f090400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoIntegralrueActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score, "method 'goScoreWithdrawal'");
    view7f090489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goScoreWithdrawal();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view7f09036d = view;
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
    IntegralCashActivity target = this.target;
    // Calling unbind twice throws here, and target is nulled before anything is cleared so that
    // rule holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.tv_myScore = null;

    // Listeners are removed as well as references dropped, because each anonymous listener
    // captures the activity.
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
    view7f0902d2.setOnClickListener(null);
    view7f0902d2 = null;
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
    view7f090400.setOnClickListener(null);
    view7f090400 = null;
    view7f090489.setOnClickListener(null);
    view7f090489 = null;
    view7f09036d.setOnClickListener(null);
    view7f09036d = null;
  }
}
