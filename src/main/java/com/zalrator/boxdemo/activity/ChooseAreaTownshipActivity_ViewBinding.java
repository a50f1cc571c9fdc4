/*
 * Binds ChooseAreaTownshipActivity's title, right-hand text and list views by id, and routes taps
 * on the back view to overnowactivity. Unlike the province binding, the right-hand text here is
 * only a field and gets no click listener. unbind clears the fields and the single listener, and
 * throws if it is called a second time.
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

public class ChooseAreaTownshipActivity_ViewBinding implements Unbinder {
  private ChooseAreaTownshipActivity target;

  /**
   * Only the back view is kept, because it is the one view given a listener.
   */
  private View view2131296921;

  @UiThread
  public ChooseAreaTownshipActivity_ViewBinding(ChooseAreaTownshipActivity target) {
    // Searches from the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAreaTownshipActivity_ViewBinding(final ChooseAreaTownshipActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    // Bound as a field only; no click handler is attached to it here.
    target.rightext = Utils.findRequiredViewAsType(source, R.id.tv_small_title_layout_head, "field 'rightext'", TextView.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recylerview'", YRecycleview.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view2131296921 = view;
    // Calls overnowactivity through a debouncing listener, so rapid repeat taps are ignored.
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
    ChooseAreaTownshipActivity target = this.target;
    // The target reference doubles as the "still bound" marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.rightext = null;
    target.recylerview = null;

    // Clearing the listener releases the captured activity reference.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
