/*
 * Attaches EvaluationDeatilActivity's title, name, score, time and web view fields to views in the
 * given source. It also routes the back and tv_to_goods taps to overnowactivity and toGoods. The
 * constructor sets everything up and unbind reverses it once.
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

public class EvaluationDeatilActivity_ViewBinding implements Unbinder {
  private EvaluationDeatilActivity target;

  /**
   * Both click views are stored so unbind can clear their listeners; the field views are nulled on
   * the activity itself.
   */
  private View view2131296921;

  private View view2131298340;

  @UiThread
  public EvaluationDeatilActivity_ViewBinding(EvaluationDeatilActivity target) {
    // Uses the window's decor view as the search root, so this constructor only works after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationDeatilActivity_ViewBinding(final EvaluationDeatilActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    // The back view is looked up only as a click target, so a missing id raises an error that
    // names overnowactivity.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overnowactivity();
      }
    });
    // Same pattern as the back view, dispatching to toGoods through a debouncing listener.
    view =  Utils.findRequiredView(source, R.id.tv_to_goods, "method 'toGoods'");
    view2131298340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGoods();
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationDeatilActivity target = this.target;
    // Fails fast on a repeated unbind instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.tv_name = null;
    target.tv_score = null;
    target.tv_time = null;
    target.mWebView = null;

    // Clearing the listeners releases the listeners' reference to the activity.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131298340.setOnClickListener(null);
    view2131298340 = null;
  }
}
