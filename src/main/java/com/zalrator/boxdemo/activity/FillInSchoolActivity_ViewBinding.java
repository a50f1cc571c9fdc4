/*
 * Connects FillInSchoolActivity's annotated fields and click handlers to the views in its layout,
 * and undoes that in unbind. The constructor looks up each required view, assigns it to the
 * activity field, and attaches a debouncing click listener that forwards to onSaveSchoolMessage or
 * onCloseActivity. The clicked views are kept in fields so unbind can remove those listeners, and
 * unbind may run only once per binding.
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

public class FillInSchoolActivity_ViewBinding implements Unbinder {
  private FillInSchoolActivity target;

  private View view2131296921;

  private View view2131298296;

  @UiThread
  public FillInSchoolActivity_ViewBinding(FillInSchoolActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillInSchoolActivity_ViewBinding(final FillInSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'mTitle'", TextView.class);
    // The save label is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_small_title_layout_head, "field 'mSave' and method 'onSaveSchoolMessage'");
    target.mSave = Utils.castView(view, R.id.tv_small_title_layout_head, "field 'mSave'", TextView.class);
    view2131298296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveSchoolMessage();
      }
    });
    target.mFillInSchool = Utils.findRequiredViewAsType(source, R.id.et_fill_in_school, "field 'mFillInSchool'", EditText.class);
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
    FillInSchoolActivity target = this.target;
    // A second unbind throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSave = null;
    target.mFillInSchool = null;

    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
