/*
 * Connects SetingActivity's four view fields to their layout ids and wires nine clickable views to
 * its handler methods. Each clickable view is kept in its own field so that unbind can detach its
 * listener. The constructor fills the fields in a fixed order, and unbind nulls the four fields
 * and clears all nine listeners. Two views, the cache text field and the clear-data row, both call
 * clecn_gcdata.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class SetingActivity_ViewBinding implements Unbinder {
  private SetingActivity target;

  /**
   * Each of these nine fields keeps one clicked view so that unbind can remove its listener. Each
   * is set once in the constructor and nulled in unbind.
   */
  private View view2131296838;

  private View view2131297086;

  private View view2131297144;

  private View view2131297095;

  private View view2131297116;

  private View view2131297089;

  private View view2131297103;

  private View view2131297378;

  private View view2131296921;

  @UiThread
  public SetingActivity_ViewBinding(SetingActivity target) {
    // The decor view is the search root, so ids anywhere in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetingActivity_ViewBinding(final SetingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the declared type, and
    // the message names the field.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.text_visioncode = Utils.findRequiredViewAsType(source, R.id.text_visioncode, "field 'text_visioncode'", EditText.class);
    // The same lookup feeds both the field and a click handler. The view is found once, cast for
    // huancun_text, then given a listener.
    view = Utils.findRequiredView(source, R.id.huancun_text, "field 'huancun_text' and method 'clecn_gcdata'");
    // castView fails if the view under huancun_text is not an EditText.
    target.huancun_text = Utils.castView(view, R.id.huancun_text, "field 'huancun_text'", EditText.class);
    view2131296838 = view;
    // Debounced, so rapid repeated taps do not call clecn_gcdata several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clecn_gcdata();
      }
    });
    target.phone_num = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phone_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_aboutus, "method 'gotoAboutUs'");
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_password, "method 'gotoSettingPassword'");
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSettingPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bangdingphone, "method 'bangdingshouji'");
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bangdingshouji();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_helpandfeedback, "method 'toHelp'");
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_agreement, "method 'toAgreement'");
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAgreement();
      }
    });
    // A second view that triggers the same clecn_gcdata handler as the cache text field.
    view = Utils.findRequiredView(source, R.id.layout_claerdata, "method 'clecn_gcdata'");
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clecn_gcdata();
      }
    });
    // Tapping the logout button calls loginout through the same debounced listener.
    view = Utils.findRequiredView(source, R.id.loginout_btn, "method 'loginout'");
    view2131297378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginout();
      }
    });
    // The back icon calls overnowactivity.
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
    SetingActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.titlename = null;
    target.text_visioncode = null;
    target.huancun_text = null;
    target.phone_num = null;

    // All nine listeners are removed in the order they were set. Each view reference is dropped
    // right after its listener is removed.
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131297378.setOnClickListener(null);
    view2131297378 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
