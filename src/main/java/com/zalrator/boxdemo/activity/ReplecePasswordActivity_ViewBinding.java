/*
 * Binds ReplecePasswordActivity's two password inputs and two eye-icon images to the activity's
 * fields, and routes taps on those icons, the confirm button and the back icon to the activity's
 * handler methods. The constructor does every lookup and listener setup at once, and unbind undoes
 * it. An instance can be unbound only once, because a second unbind throws.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class ReplecePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here marks the bindings as already
   * released.
   */
  private ReplecePasswordActivity target;

  /**
   * Each of these four view fields keeps a clicked view only so that unbind can detach its
   * listener.
   */
  private View view7f080039;

  private View view7f080037;

  private View view7f0802ad;

  private View view7f080132;

  @UiThread
  public ReplecePasswordActivity_ViewBinding(ReplecePasswordActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplecePasswordActivity_ViewBinding(final ReplecePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another view type. The quoted text
    // only names the member in that error message.
    target.input_newpassword = Utils.findRequiredViewAsType(source, R.id.input_newpassword, "field 'input_newpassword'", EditText.class);
    target.input_aginpassword = Utils.findRequiredViewAsType(source, R.id.input_aginpassword, "field 'input_aginpassword'", EditText.class);
    // This view is both stored in a field and given a click handler, so it is fetched untyped
    // first and cast separately.
    view = Utils.findRequiredView(source, R.id.repele_imageseepass, "field 'repele_imageseepass' and method 'settpassword'");
    target.repele_imageseepass = Utils.castView(view, R.id.repele_imageseepass, "field 'repele_imageseepass'", ImageView.class);
    view7f080039 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls settpassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settpassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageseepass, "field 'imageseepass' and method 'settpassword2'");
    target.imageseepass = Utils.castView(view, R.id.imageseepass, "field 'imageseepass'", ImageView.class);
    view7f080037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settpassword2();
      }
    });
    // The confirm button and the back icon are bound for clicks only. The activity holds no field
    // for them.
    view = Utils.findRequiredView(source, R.id.ojbk_btn, "method 'okbtn'");
    view7f0802ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okbtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view7f080132 = view;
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
    ReplecePasswordActivity target = this.target;
    // Fails fast on a second call instead of dereferencing views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_newpassword = null;
    target.input_aginpassword = null;
    target.repele_imageseepass = null;
    target.imageseepass = null;

    // Listeners are removed as well as references cleared, since each listener captures target and
    // would keep the activity reachable from its view.
    view7f080039.setOnClickListener(null);
    view7f080039 = null;
    view7f080037.setOnClickListener(null);
    view7f080037 = null;
    view7f0802ad.setOnClickListener(null);
    view7f0802ad = null;
    view7f080132.setOnClickListener(null);
    view7f080132 = null;
  }
}
