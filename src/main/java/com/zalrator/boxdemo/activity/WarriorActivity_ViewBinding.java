/*
 * Connects WarriorActivity to its layout by looking up the four bound views and storing them in
 * the activity's fields. It also attaches click listeners that forward to onChooseAddressClicked,
 * onSearchClicked and onViewClicked. The clicked views are kept in fields so that unbind can
 * detach their listeners and clear every reference.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zalrator.boxdemo.R;

public class WarriorActivity_ViewBinding implements Unbinder {
  private WarriorActivity target;

  private View view2131298296;

  private View view2131297315;

  private View view2131296921;

  @UiThread
  public WarriorActivity_ViewBinding(WarriorActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarriorActivity_ViewBinding(final WarriorActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is absent or the view has the wrong type; the
    // quoted text names the field in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'mTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // One lookup serves both the tvRight field and the address click handler.
    view = Utils.findRequiredView(source, R.id.tv_small_title_layout_head, "field 'tvRight' and method 'onChooseAddressClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_small_title_layout_head, "field 'tvRight'", TextView.class);
    view2131298296 = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseAddressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onSearchClicked'");
    view2131297315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    view2131296921 = view;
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
    WarriorActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.tvRight = null;

    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131297315.setOnClickListener(null);
    view2131297315 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
