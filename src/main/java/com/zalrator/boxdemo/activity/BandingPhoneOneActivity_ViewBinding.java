/*
 * Connects a BandingPhoneOneActivity to its layout through Butter Knife's Utils. The constructor
 * looks up each required view under a root view, stores it in the activity's fields, and wires two
 * click handlers that forward to activity methods. unbind reverses this by nulling those fields
 * and detaching both listeners. Because unbind clears the target reference, it works once per
 * binding and throws on any later call.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class BandingPhoneOneActivity_ViewBinding implements Unbinder {
  private BandingPhoneOneActivity target;

  private View view2131297375;

  private View view2131296921;

  @UiThread
  public BandingPhoneOneActivity_ViewBinding(BandingPhoneOneActivity target) {
    // The one-argument form searches the window's decor view, so it must run after the activity's
    // content view is set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandingPhoneOneActivity_ViewBinding(final BandingPhoneOneActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", EditText.class);
    target.input_code = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", EditText.class);
    target.getcode = Utils.findRequiredViewAsType(source, R.id.getcode, "field 'getcode'", Button.class);
    // login_btn is both a field and a click source, so the view is fetched once untyped, cast for
    // the field, and kept in view2131297375 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'ojbkbtn'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", TextView.class);
    view2131297375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ojbkbtn();
      }
    });
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    // The back view is bound only for its click handler; no activity field holds it, so
    // view2131296921 is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view2131296921 = view;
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
    BandingPhoneOneActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.input_phone = null;
    target.input_code = null;
    target.getcode = null;
    target.login_btn = null;
    target.ll_code = null;

    // Clearing the listeners drops the anonymous classes, which capture target, from the views.
    view2131297375.setOnClickListener(null);
    view2131297375 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
