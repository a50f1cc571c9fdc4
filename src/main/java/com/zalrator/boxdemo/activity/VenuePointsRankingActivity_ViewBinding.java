/*
 * Binds the views of VenuePointsRankingActivity to its fields by resource id, and routes back-icon
 * clicks to onViewClicked. unbind releases these bindings. Each lookup is a required one that
 * throws when the id is absent, so the layout must contain every listed id. The one-argument
 * constructor searches the activity's whole window decor view. unbind works only once; a second
 * call throws IllegalStateException because target is already null.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VenuePointsRankingActivity_ViewBinding implements Unbinder {
  private VenuePointsRankingActivity target;

  /**
   * Kept so that unbind can detach the listener set on the back icon.
   */
  private View viewBack;

  @UiThread
  public VenuePointsRankingActivity_ViewBinding(VenuePointsRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenuePointsRankingActivity_ViewBinding(final VenuePointsRankingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_myRank, "field 'tvMyRank'", TextView.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_myScore, "field 'tvMyScore'", TextView.class);
    target.recyclerRanking = Utils.findRequiredViewAsType(source, R.id.recycler_ranking, "field 'recyclerRanking'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener ignores extra clicks until the current one has been handled, so a
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VenuePointsRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvMyRank = null;
    target.tvMyScore = null;
    target.recyclerRanking = null;
    target.refreshLayout = null;
    target.tvTime = null;
    target.linearLayout = null;

    // Detaching the listener drops the anonymous listener, and with it the reference to the
    // activity it captures.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
