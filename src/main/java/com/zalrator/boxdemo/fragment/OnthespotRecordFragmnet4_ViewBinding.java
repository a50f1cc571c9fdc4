/*
 * Generated-style binder that looks up the fragment's list, quick-location bar, refresh layout and
 * dialog text view in the given root view and assigns them to the fragment's fields. unbind clears
 * those fields and drops the fragment reference, so it can run only once per binding.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.QuickLocationBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OnthespotRecordFragmnet4_ViewBinding implements Unbinder {
  private OnthespotRecordFragmnet4 target;

  @UiThread
  public OnthespotRecordFragmnet4_ViewBinding(OnthespotRecordFragmnet4 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is of another type,
    // naming the field in the error message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_team, "field 'listView'", ListView.class);
    target.mQuicLocationBar = Utils.findRequiredViewAsType(source, R.id.city_loactionbar, "field 'mQuicLocationBar'", QuickLocationBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnthespotRecordFragmnet4 target = this.target;
    // A second unbind finds the reference already null and fails instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mQuicLocationBar = null;
    target.refreshLayout = null;
    target.dialog = null;
  }
}
