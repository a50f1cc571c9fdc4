/*
 * Binds a ChooseAreaCityActivity to its views. The constructor finds the title text, the
 * right-side text and a YRecycleview under a root view and stores them in the activity's fields.
 * It also attaches click listeners that call rightActivity and overnowactivity. The two clickable
 * views are kept in fields so that unbind can detach their listeners. unbind may run only once; it
 * nulls everything the constructor set.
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

public class ChooseAreaCityActivity_ViewBinding implements Unbinder {
  private ChooseAreaCityActivity target;

  private View view2131298296;

  private View view2131296921;

  @UiThread
  public ChooseAreaCityActivity_ViewBinding(ChooseAreaCityActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAreaCityActivity_ViewBinding(final ChooseAreaCityActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    // The lookup is kept apart from the cast because the same view needs both a field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_small_title_layout_head, "field 'rightext' and method 'rightActivity'");
    target.rightext = Utils.castView(view, R.id.tv_small_title_layout_head, "field 'rightext'", TextView.class);
    view2131298296 = view;
    // The debouncing listener drops rapid repeat taps, so rightActivity is not started twice by
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightActivity();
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
    ChooseAreaCityActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.rightext = null;
    target.recylerview = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // classes.
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
