/*
 * Connects ClassInformationActivity to its layout: the constructor finds the title text, the class
 * list and the refresh container under a root view and stores them in the activity's fields, then
 * sends taps on the back icon to onViewClicked. unbind clears those fields and the listener again,
 * and it works only once after construction.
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

public class ClassInformationActivity_ViewBinding implements Unbinder {
  private ClassInformationActivity target;

  private View view2131296921;

  /**
   * When no root is given, the search runs in the activity window's decor view, so this binding
   * only works once the activity has set its content view.
   */
  @UiThread
  public ClassInformationActivity_ViewBinding(ClassInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassInformationActivity_ViewBinding(final ClassInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so these ids must stay
    // in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
    target.recyclerClassInformation = Utils.findRequiredViewAsType(source, R.id.recycler_class_information, "field 'recyclerClassInformation'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    view2131296921 = view;
    // The debouncing listener ignores taps that come in quick succession, so one burst of taps
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassInformationActivity target = this.target;
    // target is nulled on the first call, so a second unbind ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerClassInformation = null;
    target.refreshLayout = null;

    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
