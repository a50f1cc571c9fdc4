/*
 * Connects AfterSale_New_Activity to its view tree. It fills the three TextView fields and routes
 * clicks on the back arrow, submit button and reason row to the activity's handler methods. The
 * clicked views are kept so that unbind can detach their listeners and clear every field it set.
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

public class AfterSale_New_Activity_ViewBinding implements Unbinder {
  private AfterSale_New_Activity target;

  /**
   * Held only so that unbind can remove the listener attached to img_back; the next two fields
   * hold ojbk_btn and lin_chooseafterdata the same way.
   */
  private View view2131296870;

  private View view2131297467;

  private View view2131297173;

  @UiThread
  public AfterSale_New_Activity_ViewBinding(AfterSale_New_Activity target) {
    // Binds against the window's decor view, so lookups cover the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSale_New_Activity_ViewBinding(final AfterSale_New_Activity target, View source) {
    this.target = target;

    View view;
    // These are required lookups: a missing view, or one of the wrong type, raises an exception
    // whose message names the field.
    target.tv_afterconetnt = Utils.findRequiredViewAsType(source, R.id.tv_afterconetnt, "field 'tv_afterconetnt'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'finishactivity'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ojbk_btn, "method 'setaftersale'");
    view2131297467 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap triggers setaftersale only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setaftersale();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_chooseafterdata, "method 'chooseafterdata'");
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseafterdata();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSale_New_Activity target = this.target;
    // A second unbind is an error, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_afterconetnt = null;
    target.tv_money = null;
    target.tv_type = null;

    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131297467.setOnClickListener(null);
    view2131297467 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
  }
}
