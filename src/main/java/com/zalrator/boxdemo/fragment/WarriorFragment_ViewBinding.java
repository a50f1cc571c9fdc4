/*
 * Butter Knife binding for WarriorFragment: the constructor finds the list, letter bar, refresh
 * layout and letter TextView by id in the inflated view and assigns them to the fragment's fields,
 * and unbind clears them again.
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

public class WarriorFragment_ViewBinding implements Unbinder {
  private WarriorFragment target;

  @UiThread
  public WarriorFragment_ViewBinding(WarriorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so layout
    // ids and field types must match.
    target.lv_master = Utils.findRequiredViewAsType(source, R.id.lv_master, "field 'lv_master'", ListView.class);
    target.mQuickLocationBar = Utils.findRequiredViewAsType(source, R.id.city_loactionbar, "field 'mQuickLocationBar'", QuickLocationBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarriorFragment target = this.target;
    // unbind may run only once; a second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_master = null;
    target.mQuickLocationBar = null;
    target.refreshLayout = null;
    target.dialog = null;
  }
}
