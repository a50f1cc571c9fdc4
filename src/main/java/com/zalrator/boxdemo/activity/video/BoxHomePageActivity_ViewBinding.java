/*
 * Looks up every view of the profile page by resource id inside a source view and stores each one
 * in a field of the BoxHomePageActivity target. Seven of those views also get debouncing click
 * listeners, and all of them forward to the target's single onViewClicked(View) handler. The
 * one-argument constructor searches the window's decor view, so it must run after the activity's
 * content view is set. unbind reverses the work: it nulls every view field on the target, removes
 * the seven listeners and drops its own references, and it may run only once per binding.
 */
package com.zalrator.boxdemo.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BoxHomePageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is kept until unbind, and becoming null marks this binding as
   * cleared.
   */
  private BoxHomePageActivity target;

  /**
   * Each ...Click field keeps the clicked view itself, separate from the typed field on the
   * target, so unbind can still remove its listener after the target's fields are nulled.
   */
  private View ivReturnClick;
  private View tvFocusClick;
  private View tvAddPersonalMessageClick;
  private View tvSignClick;
  private View tvAddFocusClick;
  private View tvEditInformationClick;
  private View tvMyFocusClick;

  @UiThread
  public BoxHomePageActivity_ViewBinding(BoxHomePageActivity target) {
    // Searching the decor view covers the whole window hierarchy. If the layout has not been
    // inflated yet, the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoxHomePageActivity_ViewBinding(final BoxHomePageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step. A missing id or a view of another class
    // fails the binding at once, and the quoted description appears in the error message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.llFocus = Utils.findRequiredViewAsType(source, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    View view;
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // untyped for the listener. That is why its description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnClick = view;
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // clicking after the previous one, so a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners pass the clicked view, so onViewClicked has to tell them apart by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    tvFocusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_add_personal_message, "field 'tvAddPersonalMessage' and method 'onViewClicked'");
    target.tvAddPersonalMessage = Utils.castView(view, R.id.tv_add_personal_message, "field 'tvAddPersonalMessage'", TextView.class);
    tvAddPersonalMessageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", XTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGetLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_getlike_count, "field 'tvGetLikeCount'", TextView.class);
    target.tvFocusCount = Utils.findRequiredViewAsType(source, R.id.tv_focus_count, "field 'tvFocusCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_focus, "field 'tvAddfocus' and method 'onViewClicked'");
    target.tvAddfocus = Utils.castView(view, R.id.tv_add_focus, "field 'tvAddfocus'", TextView.class);
    tvAddFocusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_information, "field 'tvEditInformation' and method 'onViewClicked'");
    target.tvEditInformation = Utils.castView(view, R.id.tv_edit_information, "field 'tvEditInformation'", TextView.class);
    tvEditInformationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_focus, "field 'tvMyFocus' and method 'onViewClicked'");
    target.tvMyFocus = Utils.castView(view, R.id.tv_my_focus, "field 'tvMyFocus'", TextView.class);
    tvMyFocusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxHomePageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding stops pointing at the
    // activity even though the local copy is still used below.
    this.target = null;

    target.ivBg = null;
    target.ivHead = null;
    target.llFocus = null;
    target.llFans = null;
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvFocus = null;
    target.toolbar = null;
    target.tvAddPersonalMessage = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.tvNickname = null;
    target.tvSign = null;
    target.tvGetLikeCount = null;
    target.tvFocusCount = null;
    target.tvFansCount = null;
    target.tvAddfocus = null;
    target.tvEditInformation = null;
    target.tvMyFocus = null;
    target.tvAccountNumber = null;
    target.tvAge = null;
    target.tvAddress = null;
    target.tvSchool = null;
    target.refreshLayout = null;

    // The anonymous listeners capture the target. Removing them from the retained views stops the
    // view tree from keeping the activity reachable after unbinding.
    ivReturnClick.setOnClickListener(null);
    ivReturnClick = null;
    tvFocusClick.setOnClickListener(null);
    tvFocusClick = null;
    tvAddPersonalMessageClick.setOnClickListener(null);
    tvAddPersonalMessageClick = null;
    tvSignClick.setOnClickListener(null);
    tvSignClick = null;
    tvAddFocusClick.setOnClickListener(null);
    tvAddFocusClick = null;
    tvEditInformationClick.setOnClickListener(null);
    tvEditInformationClick = null;
    tvMyFocusClick.setOnClickListener(null);
    tvMyFocusClick = null;
  }
}
