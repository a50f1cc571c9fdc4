/*
 * Wires LoginForPhoneActivity to its layout. The constructor looks up each required view by id,
 * stores typed references in the activity's fields, and attaches debounced click listeners that
 * call the activity's handlers. Every view that gets a listener is also kept in one of this
 * class's private View fields, so that unbind can later detach that listener. The constructor must
 * run after the activity's content view exists. unbind may be called only once, and afterwards the
 * activity's view fields are null again.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class LoginForPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, which uses its
   * null value to detect a second unbind call.
   */
  private LoginForPhoneActivity target;

  /**
   * Each of these View fields holds a view that received a click listener, only so unbind can
   * reach it and remove that listener.
   */
  private View view7f090461;

  private View view7f09045f;

  private View view7f090831;

  private View view7f0906c3;

  private View view7f090725;

  private View view7f0907f8;

  private View view7f0902a6;

  private View view7f090299;

  private View view7f090417;

  private View view7f09044e;

  @UiThread
  public LoginForPhoneActivity_ViewBinding(LoginForPhoneActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window; calling
    // this before the layout is set would make the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForPhoneActivity_ViewBinding(final LoginForPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error message.
    target.input_username = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'input_username'", EditText.class);
    target.input_password = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'input_password'", EditText.class);
    target.editCaptcha = Utils.findRequiredViewAsType(source, R.id.input_captcha, "field 'editCaptcha'", EditText.class);
    // Views that are both stored and clicked are fetched untyped first, then cast, so one instance
    // is stored in the activity, remembered here and given a listener.
    view = Utils.findRequiredView(source, R.id.login_phone_imageseepass, "field 'login_phone_imageseepass' and method 'settpassword'");
    target.login_phone_imageseepass = Utils.castView(view, R.id.login_phone_imageseepass, "field 'login_phone_imageseepass'", ImageView.class);
    view7f090461 = view;
    // DebouncingOnClickListener suppresses taps that follow another too quickly, so a rapid double
    // tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the activity captured through the final parameter, which is why
        // unbind must remove the listener to drop that reference.
        target.settpassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'loginBnt'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", TextView.class);
    view7f09045f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginBnt();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_jump, "field 'mTypeJump' and method 'onTvTypeJumpClicked'");
    target.mTypeJump = Utils.castView(view, R.id.tv_type_jump, "field 'mTypeJump'", TextView.class);
    view7f090831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTypeJumpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'getCode'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view7f0906c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    // The prompt and these containers have no listeners, so they are stored in the activity only
    // and never remembered here.
    target.mPrompt = Utils.findRequiredViewAsType(source, R.id.tv_captcha_login_prompt, "field 'mPrompt'", TextView.class);
    target.llPasswordLogin = Utils.findRequiredViewAsType(source, R.id.ll_password_login, "field 'llPasswordLogin'", LinearLayout.class);
    target.llCaptchaLogin = Utils.findRequiredViewAsType(source, R.id.ll_captcha_login, "field 'llCaptchaLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'isForgetPassword'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view7f090725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isForgetPassword();
      }
    });
    // tvRegister is bound to the view with id tv_small_title_layout_head, so clicks on that view
    // go to onRegisterClicked.
    view = Utils.findRequiredView(source, R.id.tv_small_title_layout_head, "field 'tvRegister' and method 'onRegisterClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_small_title_layout_head, "field 'tvRegister'", TextView.class);
    view7f0907f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
    target.inputInvitationCode = Utils.findRequiredViewAsType(source, R.id.input_invitation_code, "field 'inputInvitationCode'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'check'");
    target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
    // From here on the views get listeners only; no activity field receives them, so the private
    // View fields are this class's only handle on them.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overnowactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'logininQQ'");
    view7f090417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logininQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'loginwechart'");
    view7f09044e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginwechart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginForPhoneActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer refers to the activity.
    this.target = null;

    // Nulls each view field the constructor filled; activity code reading them after unbind sees
    // null.
    target.input_username = null;
    target.input_password = null;
    target.editCaptcha = null;
    target.login_phone_imageseepass = null;
    target.login_btn = null;
    target.mTypeJump = null;
    target.tvCode = null;
    target.mPrompt = null;
    target.llPasswordLogin = null;
    target.llCaptchaLogin = null;
    target.tvForgetPassword = null;
    target.tvRegister = null;
    target.inputInvitationCode = null;
    target.llCode = null;
    target.iv_check = null;

    // Removing each listener drops the anonymous listener that captures the activity, so the views
    // stop referencing it; the field is then nulled too.
    view7f090461.setOnClickListener(null);
    view7f090461 = null;
    view7f09045f.setOnClickListener(null);
    view7f09045f = null;
    view7f090831.setOnClickListener(null);
    view7f090831 = null;
    view7f0906c3.setOnClickListener(null);
    view7f0906c3 = null;
    view7f090725.setOnClickListener(null);
    view7f090725 = null;
    view7f0907f8.setOnClickListener(null);
    view7f0907f8 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f090417.setOnClickListener(null);
    view7f090417 = null;
    view7f09044e.setOnClickListener(null);
    view7f09044e = null;
  }
}
