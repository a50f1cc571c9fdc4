/*
 * Connects AddressManagmentActivity's layout views to its fields and click methods, and undoes
 * that connection later. The constructor finds each required view under a root view, fills the
 * title, right-hand text and recycler view fields, and attaches click listeners that call Addpath
 * and overnowactivity. The two clickable views are kept in fields so that unbind can remove their
 * listeners afterward. unbind works only once, because it clears the target before doing anything
 * else.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.YRecycleview;

public class AddressManagmentActivity_ViewBinding implements Unbinder {
  private AddressManagmentActivity target;

  private View view2131298296;

  private View view2131296921;

  @UiThread
  public AddressManagmentActivity_ViewBinding(AddressManagmentActivity target) {
    // With no root given, the window's decor view is used, so every lookup searches the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagmentActivity_ViewBinding(final AddressManagmentActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    // This view serves as both a field and a click target, so it is fetched once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_small_title_layout_head, "field 'rightext' and method 'Addpath'");
    target.rightext = Utils.castView(view, R.id.tv_small_title_layout_head, "field 'rightext'", TextView.class);
    view2131298296 = view;
    // The debouncing listener runs only the first of several taps made in quick succession, so
    // Addpath is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Addpath();
      }
    });
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recylerview'", YRecycleview.class);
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
    AddressManagmentActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.rightext = null;
    target.recylerview = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
