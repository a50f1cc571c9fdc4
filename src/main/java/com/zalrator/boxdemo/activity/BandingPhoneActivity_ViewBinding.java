/*
 * Binds the phone-binding screen's title, phone and code inputs and two buttons into
 * BandingPhoneActivity. Taps on the code button, the submit view and the back arrow go to getcode,
 * ojbkbtn and overnowactivity. The constructor records the three clickable views so unbind can
 * detach their listeners after nulling the activity's fields; unbind works once and throws on a
 * repeat.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class BandingPhoneActivity_ViewBinding implements Unbinder {
  private BandingPhoneActivity target;

  private View viewGetcode;

  private View viewRegister;

  private View viewBack;

  @UiThread
  public BandingPhoneActivity_ViewBinding(BandingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandingPhoneActivity_ViewBinding(final BandingPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", EditText.class);
    target.input_code = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'getcode'");
    // castView checks the runtime class, so if the layout's getcode view stops being a Button,
    // this throws with the quoted field name.
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", Button.class);
    viewGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getcode();
      }
    });
    // The register_btn field and the ojbkbtn handler are attached to the view with id login_btn;
    // it is cast only to TextView, so any TextView subclass such as a Button satisfies it.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'register_btn' and method 'ojbkbtn'");
    target.register_btn = Utils.castView(view, R.id.login_btn, "field 'register_btn'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ojbkbtn();
      }
    });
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
    BandingPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.input_phone = null;
    target.input_code = null;
    target.getcode = null;
    target.register_btn = null;

    // Listener removal needs the remembered views because the back arrow is not stored on the
    // activity at all.
    viewGetcode.setOnClickListener(null);
    viewGetcode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
