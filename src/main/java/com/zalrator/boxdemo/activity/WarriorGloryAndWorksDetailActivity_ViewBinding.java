/*
 * Binds WarriorGloryAndWorksDetailActivity's title TextView and WebView by id. Clicks on the back
 * icon go to the activity's no-argument onViewClicked through a debouncing listener. unbind clears
 * both fields and detaches the listener, and throws if it is called a second time.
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

public class WarriorGloryAndWorksDetailActivity_ViewBinding implements Unbinder {
  private WarriorGloryAndWorksDetailActivity target;

  private View view7f090334;

  @UiThread
  public WarriorGloryAndWorksDetailActivity_ViewBinding(WarriorGloryAndWorksDetailActivity target) {
    // Searches from the window's decor view, so the ids must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarriorGloryAndWorksDetailActivity_ViewBinding(final WarriorGloryAndWorksDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titleName'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The back icon has no field in the activity. It is looked up only to attach the listener, and
    // it is kept here so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is discarded because the target handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarriorGloryAndWorksDetailActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.webView = null;

    view7f090334.setOnClickListener(null);
    view7f090334 = null;
  }
}
