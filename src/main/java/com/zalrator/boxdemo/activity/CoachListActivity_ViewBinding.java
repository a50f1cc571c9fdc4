/*
 * Connects a CoachListActivity to its layout. It looks up the title text, coach list and refresh
 * layout in a source view and stores them in the activity's fields. It also routes clicks on the
 * back icon to the activity's onViewClicked. The constructor must run after the layout exists, and
 * unbind then releases every reference it set.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoachListActivity_ViewBinding implements Unbinder {
  private CoachListActivity target;

  private View view7f09034c;

  @UiThread
  public CoachListActivity_ViewBinding(CoachListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachListActivity_ViewBinding(final CoachListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
    target.recyclerCoach = Utils.findRequiredViewAsType(source, R.id.recycler_coach, "field 'recyclerCoach'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener, because the back icon has no field in the
    // activity.
    view7f09034c = view;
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
    CoachListActivity target = this.target;
    // The target is cleared first, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerCoach = null;
    target.mRefreshLayout = null;

    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
  }
}
