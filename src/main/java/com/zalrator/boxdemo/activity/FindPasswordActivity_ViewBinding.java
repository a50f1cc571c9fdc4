/*
 * Binds FindPasswordActivity's username and code inputs, the get-code button, the type label and
 * the next button to the layout. It also wires three click handlers: getcode, gotonext and
 * overnowactivity. Fields and listeners are set up in the constructor and torn down in unbind,
 * which clears the fields, detaches each stored listener and throws if called twice.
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

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  private View view2131296805;

  private View view2131297457;

  private View view2131296921;

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.input_username = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'input_username'", EditText.class);
    target.input_code = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", EditText.class);
    // The getcode view is both the getcode field and the getcode click target, so one lookup
    // serves both and is cast to Button.
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'getcode'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", Button.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode();
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The next_btn view is stored in the register_btn field as a TextView; the id and field name
    // differ, so renaming either side must update this lookup.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'register_btn' and method 'gotonext'");
    target.register_btn = Utils.castView(view, R.id.next_btn, "field 'register_btn'", TextView.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotonext();
      }
    });
    // The back view has no field of its own on the activity; it is held only in a listener field
    // so unbind can detach it.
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
    FindPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_username = null;
    target.input_code = null;
    target.getcode = null;
    target.tvType = null;
    target.register_btn = null;

    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
