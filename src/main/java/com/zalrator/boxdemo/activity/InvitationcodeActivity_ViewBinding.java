/*
 * Binds an InvitationcodeActivity's views to its fields and click handlers, and later reverses
 * that binding. The one-argument constructor searches the window's decor view, and the
 * two-argument one looks up each id, fills four fields and attaches listeners that call share and
 * overnowactivity. It keeps the two clicked views so unbind can detach their listeners.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class InvitationcodeActivity_ViewBinding implements Unbinder {
  private InvitationcodeActivity target;

  private View view2131297754;

  private View view2131296921;

  @UiThread
  public InvitationcodeActivity_ViewBinding(InvitationcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationcodeActivity_ViewBinding(final InvitationcodeActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    // The share image is both a field and a click target, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.shareimage, "field 'share_image' and method 'share'");
    target.share_image = Utils.castView(view, R.id.shareimage, "field 'share_image'", ImageView.class);
    view2131297754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    // The back view only gets a handler, so it is stored only in this object and not on the
    // activity.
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
    InvitationcodeActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.share_image = null;
    target.iv_qr_code = null;
    target.tv_code = null;

    view2131297754.setOnClickListener(null);
    view2131297754 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
