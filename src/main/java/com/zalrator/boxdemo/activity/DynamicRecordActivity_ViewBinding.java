/*
 * Connects DynamicRecordActivity to its layout. The constructor looks up the title, list, refresh
 * layout and right-hand image by id, casts each to its field type, and attaches debounced click
 * listeners that call onRightClicked and onViewClicked. unbind clears those fields and listeners,
 * and it can run only once.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicRecordActivity_ViewBinding implements Unbinder {
  private DynamicRecordActivity target;

  private View view2131297754;

  private View view2131296921;

  @UiThread
  public DynamicRecordActivity_ViewBinding(DynamicRecordActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicRecordActivity_ViewBinding(final DynamicRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
    target.recyclerDynamics = Utils.findRequiredViewAsType(source, R.id.recycler_dynamics, "field 'recyclerDynamics'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This one view both fills ivRight and receives the click handler, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.shareimage, "field 'ivRight' and method 'onRightClicked'");
    target.ivRight = Utils.castView(view, R.id.shareimage, "field 'ivRight'", ImageView.class);
    // Kept so unbind can detach its listener later.
    view2131297754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    view2131296921 = view;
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
    DynamicRecordActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerDynamics = null;
    target.refreshLayout = null;
    target.ivRight = null;

    // Removing the listeners stops these views from calling back into the activity.
    view2131297754.setOnClickListener(null);
    view2131297754 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
