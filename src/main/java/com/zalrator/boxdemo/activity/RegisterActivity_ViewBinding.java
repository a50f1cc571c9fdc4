/*
 * Wires a registration screen's views to a RegisterActivity: the constructor looks up each view
 * under a source view, stores the typed views in the activity's fields and attaches click
 * listeners that call the activity's handler methods. unbind reverses this by clearing those
 * fields and detaching every listener. It can run only once, and a second call throws.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each clicked view is kept here so that unbind can detach its listener, even for the three
   * views that have no field on the target.
   */
  private View view2131296805;

  private View view2131297377;

  private View view2131297638;

  private View view2131296934;

  private View view2131298136;

  private View view2131297928;

  private View view2131296921;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has the wrong type, this throws an exception whose message
    // contains the description string.
    target.input_username = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'input_username'", EditText.class);
    // A single lookup serves both the getcode field and its click handler, so the field and the
    // listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'getcode'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", Button.class);
    view2131296805 = view;
    // The debouncing listener drops rapid repeat taps, so a burst of clicks results in one getcode
    // call rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode();
      }
    });
    target.input_password = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'input_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_phone_imageseepass, "field 'login_phone_imageseepass' and method 'settpassword'");
    target.login_phone_imageseepass = Utils.castView(view, R.id.login_phone_imageseepass, "field 'login_phone_imageseepass'", ImageView.class);
    view2131297377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settpassword();
      }
    });
    target.input_code = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", EditText.class);
    target.input_yqm = Utils.findRequiredViewAsType(source, R.id.input_yqm, "field 'input_yqm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'register_btn' and method 'register'");
    target.register_btn = Utils.castView(view, R.id.register_btn, "field 'register_btn'", TextView.class);
    view2131297638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'check'");
    target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
    // tv_login is bound only for its click handler and has no field on the target. The view is
    // stored solely so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'login'");
    view2131298136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'agreement'");
    view2131297928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreement();
      }
    });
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
    // The field is read into a local and nulled before any cleanup, so a second unbind reaches the
    // check and throws instead of clearing twice.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight views assigned as fields are cleared here. The three handler-only views were
    // never stored on the target.
    target.input_username = null;
    target.getcode = null;
    target.input_password = null;
    target.login_phone_imageseepass = null;
    target.input_code = null;
    target.input_yqm = null;
    target.register_btn = null;
    target.iv_check = null;

    // All seven stored views are non-null at this point because the constructor assigns each one.
    // Removing the listeners drops the anonymous classes' references to the target.
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
    view2131297638.setOnClickListener(null);
    view2131297638 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131298136.setOnClickListener(null);
    view2131298136 = null;
    view2131297928.setOnClickListener(null);
    view2131297928 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
