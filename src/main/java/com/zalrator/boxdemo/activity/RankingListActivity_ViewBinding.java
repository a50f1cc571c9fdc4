/*
 * Looks up the views of a RankingListActivity's layout, stores them in its fields, and routes
 * clicks on the back view to overnowactivity; unbind reverses all of this. The one-argument
 * constructor uses the window's decor view as the search root. Each lookup throws if the id is
 * absent or the view has another type. After construction, unbind may run once.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.YRecycleview;

public class RankingListActivity_ViewBinding implements Unbinder {
  private RankingListActivity target;

  /**
   * Keeps the back view so unbind can detach its click listener.
   */
  private View view2131296921;

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", YRecycleview.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", LinearLayout.class);
    target.tv_myRank = Utils.findRequiredViewAsType(source, R.id.tv_myRank, "field 'tv_myRank'", TextView.class);
    target.tv_myScore = Utils.findRequiredViewAsType(source, R.id.tv_myScore, "field 'tv_myScore'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The string names the bound method and is used in the exception message if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view2131296921 = view;
    // Debouncing drops taps that arrive before the previous one is released, so a quick double tap
    // calls overnowactivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.overnowactivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListActivity target = this.target;
    // A second unbind fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.titlename = null;
    target.linearLayout = null;
    target.title_layout = null;
    target.tv_myRank = null;
    target.tv_myScore = null;
    target.tv_time = null;

    // Removing the listener stops the view from holding the activity through the anonymous class,
    // which captures target.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
