/*
 * Binds the title text, the pager and the outer linear layout of the withdrawal-account screen
 * into BandingBankCardActivity, and routes back-button clicks to its overnowactivity method.
 * unbind clears those fields and the back button's listener, and throws if it runs a second time.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class BandingBankCardActivity_ViewBinding implements Unbinder {
  private BandingBankCardActivity target;

  private View viewBack;

  @UiThread
  public BandingBankCardActivity_ViewBinding(BandingBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandingBankCardActivity_ViewBinding(final BandingBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.mviewpager, "field 'mviewpager'", ViewPager.class);
    target.main_lin = Utils.findRequiredViewAsType(source, R.id.main_lin, "field 'main_lin'", LinearLayout.class);
    // The back button has no field in the activity, so it is kept only in viewBack, which unbind
    // needs in order to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.overnowactivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BandingBankCardActivity target = this.target;
    // target is cleared first, so any repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.mviewpager = null;
    target.main_lin = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
