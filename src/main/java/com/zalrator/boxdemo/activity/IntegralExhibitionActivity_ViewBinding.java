/*
 * Connects IntegralExhibitionActivity's annotated fields to views in its layout and routes the
 * back icon's clicks to onViewClicked. The constructor looks up each view by id under a root view
 * and writes it into the activity's package-visible fields. unbind nulls those fields and detaches
 * the listener, and it may be called only once per instance.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class IntegralExhibitionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the bindings can be cleared; a null value marks them as already cleared.
   */
  private IntegralExhibitionActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this view.
   */
  private View view7f090299;

  @UiThread
  public IntegralExhibitionActivity_ViewBinding(IntegralExhibitionActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralExhibitionActivity_ViewBinding(final IntegralExhibitionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and casts it to the given class; the text names the member
    // in the error raised when the view is missing or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
    target.tvAvailableIntegral = Utils.findRequiredViewAsType(source, R.id.tv_available_integral, "field 'tvAvailableIntegral'", TextView.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", TextView.class);
    target.tvUsedIntegral = Utils.findRequiredViewAsType(source, R.id.tv_used_integral, "field 'tvUsedIntegral'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.layoutPlatform = Utils.findRequiredViewAsType(source, R.id.layout_platform, "field 'layoutPlatform'", LinearLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.layoutCrown = Utils.findRequiredViewAsType(source, R.id.layout_crown, "field 'layoutCrown'", LinearLayout.class);
    target.layoutSun = Utils.findRequiredViewAsType(source, R.id.layout_sun, "field 'layoutSun'", LinearLayout.class);
    target.layoutMoon = Utils.findRequiredViewAsType(source, R.id.layout_moon, "field 'layoutMoon'", LinearLayout.class);
    target.layoutStar = Utils.findRequiredViewAsType(source, R.id.layout_star, "field 'layoutStar'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    view7f090299 = view;
    // The debouncing listener turns rapid repeated taps into a single call to onViewClicked.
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
    IntegralExhibitionActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tvTitle = null;
    target.tvAvailableIntegral = null;
    target.tvTotalIntegral = null;
    target.tvUsedIntegral = null;
    target.tvIntegral = null;
    target.layoutPlatform = null;
    target.layoutContent = null;
    target.layoutCrown = null;
    target.layoutSun = null;
    target.layoutMoon = null;
    target.layoutStar = null;
    target.webView = null;

    // Removing the listener drops the anonymous class's hold on target through the back icon view.
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
