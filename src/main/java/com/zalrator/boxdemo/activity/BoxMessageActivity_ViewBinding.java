/*
 * Attaches BoxMessageActivity's annotated view fields and click handlers to views found in its
 * layout, and detaches them again in unbind. The first constructor uses the window's decor view as
 * the search root; the second looks up each required view by id, assigns the four fields, and
 * keeps the three clickable views so unbind can remove their listeners.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BoxMessageActivity_ViewBinding implements Unbinder {
  private BoxMessageActivity target;

  private View view2131296920;

  private View view2131297025;

  private View view2131297413;

  @UiThread
  public BoxMessageActivity_ViewBinding(BoxMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoxMessageActivity_ViewBinding(final BoxMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_box_message, "field 'mTitleName'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", EditText.class);
    target.mRecyclerMessageList = Utils.findRequiredViewAsType(source, R.id.recycler_message_list, "field 'mRecyclerMessageList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity, "method 'onFinishActivity'");
    view2131296920 = view;
    // Each click listener uses DebouncingOnClickListener, which forwards the click to the
    // activity's handler method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearchActivity'");
    view2131297025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.message_find_image, "method 'onMessageFindImageClicked'");
    view2131297413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageFindImageClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxMessageActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mSearch = null;
    target.mRecyclerMessageList = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the references the views hold to the activity, and the kept
    // view fields are then nulled.
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131297413.setOnClickListener(null);
    view2131297413 = null;
  }
}
