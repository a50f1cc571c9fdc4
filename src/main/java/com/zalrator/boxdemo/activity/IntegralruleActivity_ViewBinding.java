/*
 * Binds IntegralruleActivity's title and WebView fields and routes the back icon's clicks to
 * overnowactivity. unbind reverses this once, nulling the fields and detaching the listener.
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

public class IntegralruleActivity_ViewBinding implements Unbinder {
  private IntegralruleActivity target;

  private View view7f090299;

  @UiThread
  public IntegralruleActivity_ViewBinding(IntegralruleActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralruleActivity_ViewBinding(final IntegralruleActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // A missing back icon makes binding fail, with overnowactivity named in the message.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overnowactivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralruleActivity target = this.target;
    // Fails on a second unbind because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.webView = null;

    // Detaching the listener releases the target captured by the anonymous class.
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
