/*
 * Connects SchoolIntroduceActivity's title TextView and WebView to their layout ids, and routes
 * clicks on the back icon to onViewClicked. The constructor finds and assigns the views and keeps
 * the clicked view so that unbind can detach its listener later.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class SchoolIntroduceActivity_ViewBinding implements Unbinder {
  private SchoolIntroduceActivity target;

  /**
   * Holds the back view so that unbind can clear its click listener.
   */
  private View view2131296921;

  @UiThread
  public SchoolIntroduceActivity_ViewBinding(SchoolIntroduceActivity target) {
    // With no root given, the window's decor view is used, so every id is searched across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolIntroduceActivity_ViewBinding(final SchoolIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, and the message names the
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    view2131296921 = view;
    // The debouncing listener filters out repeated rapid clicks before calling onViewClicked.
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
    SchoolIntroduceActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    // Removing the listener drops the anonymous class that holds the activity, so the view stops
    // keeping the activity alive.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
