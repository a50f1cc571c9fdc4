/*
 * Connects EditProfileActivity's three view fields to views found by id and routes the save and
 * back taps to its handler methods. The constructor fills the fields and installs the listeners,
 * and unbind reverses both.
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

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * Kept so unbind can detach the click listeners installed in the constructor.
   */
  private View view2131298296;

  private View view2131296921;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Searches the window's decor view, so the layout must already be set with setContentView or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'mTitle'", TextView.class);
    // One view serves as both the mSave field and the save click target; the description string
    // goes into the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_small_title_layout_head, "field 'mSave' and method 'onSaveSchoolMessage'");
    target.mSave = Utils.castView(view, R.id.tv_small_title_layout_head, "field 'mSave'", TextView.class);
    view2131298296 = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from starting two
    // save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveSchoolMessage();
      }
    });
    target.mEditProfile = Utils.findRequiredViewAsType(source, R.id.et_edit_profile, "field 'mEditProfile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onCloseActivity'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second unbind throws. After the first, the activity's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSave = null;
    target.mEditProfile = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
