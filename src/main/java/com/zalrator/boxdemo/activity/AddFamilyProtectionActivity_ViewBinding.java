/*
 * Puts the title, account field and relation label into AddFamilyProtectionActivity. Clicks on the
 * relation label, back icon and confirm button all go to the activity's single onViewClicked
 * method. unbind clears the fields, then detaches and drops the three stored clickable views, and
 * can succeed only once.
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

public class AddFamilyProtectionActivity_ViewBinding implements Unbinder {
  private AddFamilyProtectionActivity target;

  /**
   * Each stored view is kept only so that unbind can remove its listener.
   */
  private View view7f070311;

  private View view7f07013b;

  private View view7f070155;

  @UiThread
  public AddFamilyProtectionActivity_ViewBinding(AddFamilyProtectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFamilyProtectionActivity_ViewBinding(final AddFamilyProtectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    // A single lookup serves both the field and the click handler; castView then checks that the
    // view is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.tv_relation, "field 'tvRelation' and method 'onViewClicked'");
    target.tvRelation = Utils.castView(view, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    view7f070311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked choose its branch from the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    view7f07013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f070155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFamilyProtectionActivity target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etAccount = null;
    target.tvRelation = null;

    // Detaching the listeners removes the handlers' reference to the activity, so the views no
    // longer hold it after unbind.
    view7f070311.setOnClickListener(null);
    view7f070311 = null;
    view7f07013b.setOnClickListener(null);
    view7f07013b = null;
    view7f070155.setOnClickListener(null);
    view7f070155 = null;
  }
}
