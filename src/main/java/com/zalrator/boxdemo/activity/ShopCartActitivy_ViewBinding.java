/*
 * Connects ShopCartActitivy's title TextView and title layout to their ids and routes clicks on
 * the back icon to overnowactivity. The clicked view is kept in a field so that unbind can remove
 * its listener and drop the references it holds.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class ShopCartActitivy_ViewBinding implements Unbinder {
  private ShopCartActitivy target;

  /**
   * Set in the constructor and cleared in unbind along with the view's listener.
   */
  private View view2131296921;

  @UiThread
  public ShopCartActitivy_ViewBinding(ShopCartActitivy target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActitivy_ViewBinding(final ShopCartActitivy target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing or the view has the wrong type. That includes
    // title_layout not being a LinearLayout.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view2131296921 = view;
    // The debouncing listener keeps a burst of taps from calling finish repeatedly through
    // overnowactivity.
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
    ShopCartActitivy target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.title_layout = null;

    // Removing the listener releases the anonymous class that captured the activity.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
