/*
 * Binds QuanlianActitivy's title view and routes clicks on the back button to overnowactivity. The
 * button is held so that unbind can remove its listener. unbind clears the target, the title field
 * and the listener, and may run only once.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class QuanlianActitivy_ViewBinding implements Unbinder {
  private QuanlianActitivy target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View view2131296921;

  @UiThread
  public QuanlianActitivy_ViewBinding(QuanlianActitivy target) {
    // Uses the decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanlianActitivy_ViewBinding(final QuanlianActitivy target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    // The back button has no field of its own; it is looked up only to attach a debounced
    // listener.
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
    QuanlianActitivy target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;

    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
