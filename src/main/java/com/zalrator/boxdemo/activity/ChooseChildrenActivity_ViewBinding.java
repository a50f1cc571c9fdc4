/*
 * Binds ChooseChildrenActivity's title, RecyclerView and SmartRefreshLayout by id, and routes taps
 * on the back view to onViewClicked. The constructor must run after the content view is set,
 * because every lookup is required and fails if the id is missing. unbind nulls each field,
 * removes the back view's listener and clears target. A second call throws IllegalStateException.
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

public class ChooseChildrenActivity_ViewBinding implements Unbinder {
  private ChooseChildrenActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View view2131296921;

  @UiThread
  public ChooseChildrenActivity_ViewBinding(ChooseChildrenActivity target) {
    // The decor view is the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseChildrenActivity_ViewBinding(final ChooseChildrenActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
    target.recyclerChoose = Utils.findRequiredViewAsType(source, R.id.recycler_choose, "field 'recyclerChoose'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    view2131296921 = view;
    // A debouncing listener, so quick repeat taps on back reach onViewClicked only once.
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
    ChooseChildrenActivity target = this.target;
    // target doubles as the bound flag, and it is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerChoose = null;
    target.refreshLayout = null;

    // Removing the listener releases the activity that the anonymous listener captured.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
