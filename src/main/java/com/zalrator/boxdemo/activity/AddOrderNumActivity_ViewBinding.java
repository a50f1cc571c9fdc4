/*
 * Connects an AddOrderNumActivity to its layout with Butter Knife. The constructor finds two text
 * views and two edit texts and stores them in the activity's fields. It then adds debounced click
 * listeners: the back icon calls overnowactivity and the submit button calls sumbit. unbind undoes
 * all of this once; calling it a second time throws IllegalStateException.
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

public class AddOrderNumActivity_ViewBinding implements Unbinder {
  private AddOrderNumActivity target;

  private View view2131296921;

  private View view2131296520;

  @UiThread
  public AddOrderNumActivity_ViewBinding(AddOrderNumActivity target) {
    // Views are looked up from the window's decor view, so the content layout must be set first; a
    // required lookup throws if its id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrderNumActivity_ViewBinding(final AddOrderNumActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.tv_express_name = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tv_express_name'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    // The view is kept in a field so unbind can remove its listener, because the local variable is
    // reused for the next lookup.
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overnowactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'sumbit'");
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sumbit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrderNumActivity target = this.target;
    // Setting target to null right after this check makes any repeat call throw instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.tv_express_name = null;
    target.et_content = null;
    target.et_name = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer hold on to it.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
  }
}
