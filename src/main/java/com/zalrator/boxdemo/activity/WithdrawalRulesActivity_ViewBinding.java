/*
 * Connects WithdrawalRulesActivity to its layout. The constructor looks up four views by id,
 * stores them in the activity's fields, and gives the back icon a debouncing click listener that
 * calls onViewClicked. unbind reverses this by nulling the fields and removing the listener, and
 * it throws if called a second time.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class WithdrawalRulesActivity_ViewBinding implements Unbinder {
  private WithdrawalRulesActivity target;

  private View view2131296921;

  @UiThread
  public WithdrawalRulesActivity_ViewBinding(WithdrawalRulesActivity target) {
    // With only the activity given, lookups search the window's decor view, so the layout must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalRulesActivity_ViewBinding(final WithdrawalRulesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.layoutWeb = Utils.findRequiredViewAsType(source, R.id.layout_web, "field 'layoutWeb'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    // The back view is kept so that unbind can detach its listener later.
    view2131296921 = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalRulesActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
    target.layoutWeb = null;
    target.scrollView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
