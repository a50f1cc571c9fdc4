/*
 * Looks up the views of a recruitment detail screen by resource id, stores them in the activity's
 * fields and routes four click targets to the activity's handler methods, using Butter Knife's
 * helpers. The two-argument constructor does all lookups and listener setup in one pass. unbind
 * reverses it by clearing the same fields and detaching the listeners. Each instance serves one
 * bind–unbind cycle: the target field is the shared state that marks whether bindings are still
 * live, and a second unbind throws.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.XCFlowLayout;

public class RecruitmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which is how a repeat call is
   * detected.
   */
  private RecruitmentDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the three
   * View fields below.
   */
  private View moreRecruitmentView;

  private View ivReturnView;

  private View phoneView;

  private View weChatView;

  @UiThread
  public RecruitmentDetailActivity_ViewBinding(RecruitmentDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must appear somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitmentDetailActivity_ViewBinding(final RecruitmentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the field name in the message, if the id is absent or the
    // view is not of the given class. A layout change that drops one of these ids therefore fails
    // at bind time rather than later as a null.
    target.ivBigCover = Utils.findRequiredViewAsType(source, R.id.iv_big_cover, "field 'ivBigCover'", ImageView.class);
    target.ivSmallCover = Utils.findRequiredViewAsType(source, R.id.iv_small_cover, "field 'ivSmallCover'", ImageView.class);
    target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'tvVenueName'", TextView.class);
    target.recyclerviewType = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerviewType'", RecyclerView.class);
    target.tvVenueAddress = Utils.findRequiredViewAsType(source, R.id.tv_venue_address, "field 'tvVenueAddress'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", XCFlowLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvRecruitmentAddress = Utils.findRequiredViewAsType(source, R.id.tv_recruitment_address, "field 'tvRecruitmentAddress'", TextView.class);
    target.tvRecruitmentNum = Utils.findRequiredViewAsType(source, R.id.tv_recruitment_num, "field 'tvRecruitmentNum'", TextView.class);
    target.tvSalaryRange = Utils.findRequiredViewAsType(source, R.id.tv_salary_range, "field 'tvSalaryRange'", TextView.class);
    // Views that both fill a field and get a click handler are fetched untyped once and then cast,
    // so the same View object gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_more_recruitment, "field 'tvMoreRecruitment' and method 'onMoreRecruitmentClicked'");
    target.tvMoreRecruitment = Utils.castView(view, R.id.tv_more_recruitment, "field 'tvMoreRecruitment'", TextView.class);
    moreRecruitmentView = view;
    // Debounced listener: a second tap that arrives before the main thread re-enables it is
    // dropped, so the handler is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreRecruitmentClicked();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.recyclerviewRecruitment = Utils.findRequiredViewAsType(source, R.id.recyclerview_recruitment, "field 'recyclerviewRecruitment'", RecyclerView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.introWebView = Utils.findRequiredViewAsType(source, R.id.intro_webView, "field 'introWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.layoutRecruitment = Utils.findRequiredViewAsType(source, R.id.ll_venue_recruitment, "field 'layoutRecruitment'", LinearLayout.class);
    // The phone and WeChat rows have no field on the activity; only their click handlers are
    // bound.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onPhoneClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weChat, "method 'onWeChatClicked'");
    weChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeChatClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before the clears means a second call hits the
    // exception instead of running again.
    RecruitmentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view references lets the views be released even while the activity
    // object lives on.
    target.ivBigCover = null;
    target.ivSmallCover = null;
    target.tvVenueName = null;
    target.recyclerviewType = null;
    target.tvVenueAddress = null;
    target.tvTypeName = null;
    target.tvCapacity = null;
    target.flowLayout = null;
    target.tvTitle = null;
    target.tvJobTitle = null;
    target.tvTag = null;
    target.tvRecruitmentAddress = null;
    target.tvRecruitmentNum = null;
    target.tvSalaryRange = null;
    target.tvMoreRecruitment = null;
    target.webView = null;
    target.recyclerviewRecruitment = null;
    target.mMapView = null;
    target.introWebView = null;
    target.ivReturn = null;
    target.toolbar = null;
    target.appbarLayout = null;
    target.layoutRecruitment = null;

    // The listeners are anonymous classes holding the activity, so removing them drops each view's
    // reference back to it.
    moreRecruitmentView.setOnClickListener(null);
    moreRecruitmentView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
  }
}
