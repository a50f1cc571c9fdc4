/*
 * Connects VideoSearchActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each required view by id and assigns it to the activity. It also routes clicks
 * on the back and search views to onViewClicked through debouncing listeners. unbind reverses this
 * by nulling the fields and detaching the listeners, and can succeed only once.
 */
package com.zalrator.boxdemo.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private VideoSearchActivity target;

  private View view2131296920;

  private View view2131298281;

  @UiThread
  public VideoSearchActivity_ViewBinding(VideoSearchActivity target) {
    // Uses the activity's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSearchActivity_ViewBinding(final VideoSearchActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view of the wrong type makes the constructor throw,
    // naming the field.
    target.inputFindData = Utils.findRequiredViewAsType(source, R.id.input_find_data, "field 'inputFindData'", EditText.class);
    target.recyclerviewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerviewSearch'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity, "method 'onViewClicked'");
    // Kept so unbind can remove this listener later.
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131298281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSearchActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputFindData = null;
    target.recyclerviewSearch = null;
    target.mRefreshLayout = null;

    // Detaching the listeners drops their references to the activity.
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131298281.setOnClickListener(null);
    view2131298281 = null;
  }
}
