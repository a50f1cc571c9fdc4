/*
 * Attaches a CompleteDataActivity to its layout. It finds the input fields and buttons in a source
 * view, stores them in the activity's fields, and sends clicks to the activity: getcode for the
 * code button, okbtton for the next button and overnowactivity for the back icon. Clicks pass
 * through DebouncingOnClickListener, so a burst of taps does not call the handler again at once.
 * unbind reverses all of this and throws if called a second time.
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

public class CompleteDataActivity_ViewBinding implements Unbinder {
  private CompleteDataActivity target;

  private View view7f090080;

  private View view7f090132;

  private View view7f09034c;

  @UiThread
  public CompleteDataActivity_ViewBinding(CompleteDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteDataActivity_ViewBinding(final CompleteDataActivity target, View source) {
    this.target = target;

    View view;
    target.input_username = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'input_username'", EditText.class);
    target.input_password = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'input_password'", EditText.class);
    // The Button field and the click method share the name getcode: the field holds the view, and
    // the method handles its click.
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'getcode'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", Button.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode();
      }
    });
    target.input_code = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", EditText.class);
    target.input_yqm = Utils.findRequiredViewAsType(source, R.id.input_yqm, "field 'input_yqm'", EditText.class);
    // The field register_btn is filled from the view with id next_btn and is cast to TextView, so
    // any TextView subclass in the layout satisfies it.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'register_btn' and method 'okbtton'");
    target.register_btn = Utils.castView(view, R.id.next_btn, "field 'register_btn'", TextView.class);
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okbtton();
      }
    });
    // Only the listener is bound here, because the back icon has no field in the activity, so its
    // view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view7f09034c = view;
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
    CompleteDataActivity target = this.target;
    // Throws on a repeated call because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_username = null;
    target.input_password = null;
    target.getcode = null;
    target.input_code = null;
    target.input_yqm = null;
    target.register_btn = null;

    // Listeners are detached before each stored view is dropped, so none of these views keeps
    // calling into the released activity.
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
  }
}
