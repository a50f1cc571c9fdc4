/*
 * Binds a TikVideoFragment's tab layout and view pager from its inflated view through
 * ButterKnife's lookup helper, which throws if either id is absent or holds a view of another
 * type. The constructor fills both fields and unbind nulls them again.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zalrator.boxdemo.R;

public class TikVideoFragment_ViewBinding implements Unbinder {
  private TikVideoFragment target;

  @UiThread
  public TikVideoFragment_ViewBinding(TikVideoFragment target, View source) {
    this.target = target;

    target.fgTikTabLayout = Utils.findRequiredViewAsType(source, R.id.fg_tik_tabLayout, "field 'fgTikTabLayout'", XTabLayout.class);
    target.fgTikViewPager = Utils.findRequiredViewAsType(source, R.id.fg_tik_view_pager, "field 'fgTikViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and cleared first, so a second unbind finds null and throws instead of
    // clearing twice.
    TikVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgTikTabLayout = null;
    target.fgTikViewPager = null;
  }
}
