/*
 * Connects AfterClassReviewsActivity's title, recycler view and refresh layout fields to its
 * layout, and routes taps on the back button to onViewClicked. unbind reverses this once: it
 * clears the fields and removes the back button's listener.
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

public class AfterClassReviewsActivity_ViewBinding implements Unbinder {
  private AfterClassReviewsActivity target;

  private View view2131296921;

  @UiThread
  public AfterClassReviewsActivity_ViewBinding(AfterClassReviewsActivity target) {
    // With no root given, the window's decor view is used, so the lookups search the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterClassReviewsActivity_ViewBinding(final AfterClassReviewsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
    target.recyclerReviews = Utils.findRequiredViewAsType(source, R.id.recycler_reviews, "field 'recyclerReviews'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back button has no field, so it is kept only in view2131296921 so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    view2131296921 = view;
    // The debouncing listener runs only the first of several quick taps, so finish is not called
    // repeatedly.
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
    AfterClassReviewsActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerReviews = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
