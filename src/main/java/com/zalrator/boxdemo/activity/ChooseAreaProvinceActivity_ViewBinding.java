/*
 * Connects ChooseAreaProvinceActivity's annotated fields and click handlers to the views in its
 * layout, and detaches them again on unbind. The constructor looks up each view by id, casts it to
 * the declared type, and writes it into the activity. It attaches debouncing listeners that call
 * rightActivity and overnowactivity. unbind nulls the fields and removes the listeners, and it may
 * run only once.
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

public class ChooseAreaProvinceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it to mark the binding as finished.
   */
  private ChooseAreaProvinceActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131296921;

  private View view2131298296;

  @UiThread
  public ChooseAreaProvinceActivity_ViewBinding(ChooseAreaProvinceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAreaProvinceActivity_ViewBinding(final ChooseAreaProvinceActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    // This view is both a field and a click target, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_small_title_layout_head, "field 'rightext' and method 'rightActivity'");
    target.rightext = Utils.castView(view, R.id.tv_small_title_layout_head, "field 'rightext'", TextView.class);
    view2131298296 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a double tap does not call finish twice.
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
    ChooseAreaProvinceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.rightext = null;
    target.recylerview = null;

    // Removing the listeners drops their references to the activity, which was captured by the
    // anonymous classes.
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
