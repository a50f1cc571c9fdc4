/*
 * Binds MatchDetailActivity's title, event-name, time, WebView and refresh-layout fields to their
 * layout views, and sends back-button clicks to onViewClicked. unbind clears all of these once.
 * Field lookups use the same ids as the @BindView annotations in the activity.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatchDetailActivity_ViewBinding implements Unbinder {
  private MatchDetailActivity target;

  /**
   * The back button is kept only so unbind can detach its click listener later.
   */
  private View ivBackView;

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target) {
    // The single-argument form searches the activity's window decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchDetailActivity_ViewBinding(final MatchDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
    target.tvMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_match_title, "field 'tvMatchTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Required lookup: if the back button's id is missing from the layout, this throws with the
    // method name.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops quick repeat taps before calling onViewClicked.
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
    MatchDetailActivity target = this.target;
    // Guards against a second unbind; target is cleared first so any later call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMatchTitle = null;
    target.tvTime = null;
    target.webView = null;
    target.refreshLayout = null;

    // The listener is removed so the button no longer refers back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
