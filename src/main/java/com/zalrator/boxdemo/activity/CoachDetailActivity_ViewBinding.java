/*
 * Connects CoachDetailActivity to its layout: the constructor finds the title, name, years, flow
 * layout, award text, WebView, banner and banner wrapper under a root view and stores them in the
 * activity's fields, then sends taps on the back icon to onViewClicked. unbind reverses this,
 * clearing every field and the click listener, and may be called only once.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.XCFlowLayout;

public class CoachDetailActivity_ViewBinding implements Unbinder {
  private CoachDetailActivity target;

  private View view2131296921;

  /**
   * Without an explicit root, the activity window's decor view is searched, so this binding must
   * run after setContentView.
   */
  @UiThread
  public CoachDetailActivity_ViewBinding(CoachDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachDetailActivity_ViewBinding(final CoachDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view is of another type, so
    // renaming or retyping a view in the layout breaks this step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
    target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'tvCoachName'", TextView.class);
    target.tvWorkingYears = Utils.findRequiredViewAsType(source, R.id.tv_working_years, "field 'tvWorkingYears'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", XCFlowLayout.class);
    target.tvHonoraryAward = Utils.findRequiredViewAsType(source, R.id.tv_honorary_award, "field 'tvHonoraryAward'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    view2131296921 = view;
    // Taps that come in quick succession are ignored by the debouncing listener, so finish is not
    // requested twice by one burst of taps.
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
    CoachDetailActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCoachName = null;
    target.tvWorkingYears = null;
    target.flowLayout = null;
    target.tvHonoraryAward = null;
    target.mWebView = null;
    target.mBanner = null;
    target.rlBanner = null;

    // The back icon is kept in its own field only so that its listener can be removed here.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
