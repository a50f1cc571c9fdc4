/*
 * Fills the activity's three view fields by id from a source view and sends clicks on the save
 * label and the back icon to onViewClicked. The one-argument constructor uses the window's decor
 * view as the source. The binding keeps the target and both clickable views so unbind can clear
 * the fields and listeners; a second unbind throws IllegalStateException.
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

public class UpdateNikeNameActivity_ViewBinding implements Unbinder {
  private UpdateNikeNameActivity target;

  /**
   * Save label, kept so unbind can remove its click listener.
   */
  private View view2131298296;

  /**
   * Back icon, kept for the same reason; it has no matching field on the activity.
   */
  private View view2131296921;

  @UiThread
  public UpdateNikeNameActivity_ViewBinding(UpdateNikeNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNikeNameActivity_ViewBinding(final UpdateNikeNameActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'mTitle'", TextView.class);
    target.etNikeName = Utils.findRequiredViewAsType(source, R.id.et_nike_name, "field 'etNikeName'", EditText.class);
    // A single lookup both fills mSave and registers the click, so the field and the listener
    // share one view.
    view = Utils.findRequiredView(source, R.id.tv_small_title_layout_head, "field 'mSave' and method 'onViewClicked'");
    target.mSave = Utils.castView(view, R.id.tv_small_title_layout_head, "field 'mSave'", TextView.class);
    view2131298296 = view;
    // The debouncing listener forwards the click to onViewClicked, which dispatches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNikeNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so any later unbind call fails the null check above.
    this.target = null;

    target.mTitle = null;
    target.etNikeName = null;
    target.mSave = null;

    // Removing the listeners stops these views from holding references back to the activity.
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
