/*
 * Looks up the two views that IncomeRecordFragment marks with BindView, stores them in its fields,
 * and clears them again on unbind.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.YRecycleview;

public class IncomeRecordFragment_ViewBinding implements Unbinder {
  private IncomeRecordFragment target;

  @UiThread
  public IncomeRecordFragment_ViewBinding(IncomeRecordFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.main_lin = Utils.findRequiredViewAsType(source, R.id.main_lin, "field 'main_lin'", LinearLayout.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recylerview'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeRecordFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_lin = null;
    target.recylerview = null;
  }
}
