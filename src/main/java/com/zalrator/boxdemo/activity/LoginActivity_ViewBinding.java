/*
 * Binds LoginActivity's check image and five other tappable views to its handler methods, and
 * reverses that binding in unbind. Construction from the activity alone searches its window's
 * decor view, and each required lookup throws if the id is missing from that hierarchy. Only
 * iv_check is also stored on the activity, while every clicked view is kept in this object so
 * unbind can detach its listener.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296934;

  private View view2131297928;

  private View view2131297138;

  private View view2131297376;

  private View view2131297135;

  private View view2131297164;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The layout must already be set on the activity, since the decor view is the root searched
    // for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // iv_check is found once and used for both the field and the check handler.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'check'");
    target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    view2131296934 = view;
    // A debounced listener drops a tap that arrives while a previous debounced click is still
    // blocking clicks, until the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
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
    view = Utils.findRequiredView(source, R.id.layout_register, "method 'gotoREgitser'");
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoREgitser();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_loginforphone, "method 'GotoLoginPhoneActivity'");
    view2131297376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GotoLoginPhoneActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qq, "method 'logininQQ'");
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logininQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechart, "method 'loginwechart'");
    view2131297164 = view;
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
    LoginActivity target = this.target;
    // Nulling target before clearing anything makes unbind usable only once, and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_check = null;

    // Removing each listener drops the anonymous listeners' reference to the activity once it is
    // unbound.
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131297928.setOnClickListener(null);
    view2131297928 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297376.setOnClickListener(null);
    view2131297376 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
  }
}
