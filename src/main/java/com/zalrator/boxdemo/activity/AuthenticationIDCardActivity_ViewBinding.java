/*
 * Wires the ID card authentication screen's views into fields of an AuthenticationIDCardActivity
 * and connects four clickable views to its methods through ButterKnife. The constructor looks up
 * every view under one root and assigns it to the activity. It also keeps the clickable views in
 * private fields, which unbind later reads to detach their listeners. unbind therefore depends on
 * the constructor having run, and it works only once.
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

public class AuthenticationIDCardActivity_ViewBinding implements Unbinder {
  private AuthenticationIDCardActivity target;

  private View viewIdcardZ;

  private View viewIdcardF;

  private View viewBack;

  private View viewSubmit;

  /**
   * The window's decor view is the lookup root, so the activity must already have set its content
   * view, or the required lookups below fail.
   */
  @UiThread
  public AuthenticationIDCardActivity_ViewBinding(AuthenticationIDCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationIDCardActivity_ViewBinding(final AuthenticationIDCardActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description when the id is absent or the
    // view has the wrong type, so a layout change shows up here at bind time rather than as a null
    // later.
    target.layout_view1 = Utils.findRequiredViewAsType(source, R.id.layout_view1, "field 'layout_view1'", LinearLayout.class);
    target.layout_view2 = Utils.findRequiredViewAsType(source, R.id.layout_view2, "field 'layout_view2'", LinearLayout.class);
    target.layout_view3 = Utils.findRequiredViewAsType(source, R.id.layout_view3, "field 'layout_view3'", LinearLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
    target.user_basename = Utils.findRequiredViewAsType(source, R.id.user_basename, "field 'user_basename'", EditText.class);
    // The view is fetched once as a plain View, so the same instance serves as the typed field and
    // as the click target remembered for unbind.
    view = Utils.findRequiredView(source, R.id.image_idcardz, "field 'image_idcardz' and method 'getIDcardZ'");
    target.image_idcardz = Utils.castView(view, R.id.image_idcardz, "field 'image_idcardz'", ImageView.class);
    viewIdcardZ = view;
    // The debouncing listener ignores taps that land before the main thread re-enables clicks, so
    // a quick double tap normally calls getIDcardZ once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getIDcardZ();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_idcardf, "field 'image_idcardf' and method 'getIDcardF'");
    target.image_idcardf = Utils.castView(view, R.id.image_idcardf, "field 'image_idcardf'", ImageView.class);
    viewIdcardF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getIDcardF();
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
    view = Utils.findRequiredView(source, R.id.btn_sumbit, "method 'sumbit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sumbit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationIDCardActivity target = this.target;
    // this.target is cleared before the fields are nulled, so a second unbind throws here instead
    // of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_view1 = null;
    target.layout_view2 = null;
    target.layout_view3 = null;
    target.titlename = null;
    target.user_name = null;
    target.user_basename = null;
    target.image_idcardz = null;
    target.image_idcardf = null;

    // Dropping the field alone would leave the listener, and through it the activity, reachable
    // from the view.
    viewIdcardZ.setOnClickListener(null);
    viewIdcardZ = null;
    viewIdcardF.setOnClickListener(null);
    viewIdcardF = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
