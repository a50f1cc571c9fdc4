/*
 * Wires a ChooseAreaCountyActivity to its views the same way: it looks up the title, the
 * right-side text and a YRecycleview under a root view and assigns them to the activity. It routes
 * taps on the right text and the back view to rightActivity and overnowactivity. unbind reverses
 * this once: it clears the fields, then the listeners.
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

public class ChooseAreaCountyActivity_ViewBinding implements Unbinder {
  private ChooseAreaCountyActivity target;

  private View view2131298296;

  private View view2131296921;

  @UiThread
  public ChooseAreaCountyActivity_ViewBinding(ChooseAreaCountyActivity target) {
    // Uses the decor view as the search root, so this needs to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAreaCountyActivity_ViewBinding(final ChooseAreaCountyActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    // The message names both the field and the method, so a missing view reports every binding
    // that needs it.
    view = Utils.findRequiredView(source, R.id.tv_small_title_layout_head, "field 'rightext' and method 'rightActivity'");
    target.rightext = Utils.castView(view, R.id.tv_small_title_layout_head, "field 'rightext'", TextView.class);
    view2131298296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightActivity();
      }
    });
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recylerview'", YRecycleview.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view2131296921 = view;
    // Debouncing keeps a double tap from calling overnowactivity twice.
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
    ChooseAreaCountyActivity target = this.target;
    // Guards against a second unbind; target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.rightext = null;
    target.recylerview = null;

    // Removes the listeners before dropping the references, so the views no longer point back at
    // the activity.
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
