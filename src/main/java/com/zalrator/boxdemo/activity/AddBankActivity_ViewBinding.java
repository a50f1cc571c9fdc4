/*
 * Puts the views of the bank-account form into AddBankActivity's fields and connects the back icon
 * and submit button to the activity's overnowactivity and save methods. The two-argument
 * constructor does all the lookups and keeps the two clickable views so that unbind can detach
 * their listeners later. unbind clears every field and listener, and can succeed only once for
 * each instance.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class AddBankActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null here to detect a repeated
   * call.
   */
  private AddBankActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view7f07013b;

  private View view7f070030;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has the wrong
    // type; the quoted text names the field in the error message.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.lin_bankename = Utils.findRequiredViewAsType(source, R.id.lin_bankename, "field 'lin_bankename'", LinearLayout.class);
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view7f07013b = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run
    // overnowactivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overnowactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'save'");
    view7f070030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the lines below can still null out
    // the activity's views.
    AddBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above instead of touching
    // the fields again.
    this.target = null;

    target.titlename = null;
    target.tv_one = null;
    target.tv_three = null;
    target.et_user_name = null;
    target.et_bank_name = null;
    target.et_account = null;
    target.lin_bankename = null;
    target.view_2 = null;

    // Removing the listeners drops the anonymous handlers' reference to the activity.
    view7f07013b.setOnClickListener(null);
    view7f07013b = null;
    view7f070030.setOnClickListener(null);
    view7f070030 = null;
  }
}
