/*
 * Binds AssembleSucessActivity's views with ButterKnife. The constructor finds the grid and four
 * clickable views under a root view, stores the grid in the activity's field, and routes each
 * view's click to the matching activity method. It keeps the four clicked views in fields so that
 * unbind can remove their listeners later. unbind works once; the cleared target makes a second
 * call throw.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class AssembleSucessActivity_ViewBinding implements Unbinder {
  private AssembleSucessActivity target;

  private View view2131296758;

  private View view2131297030;

  private View view2131296504;

  private View view2131298191;

  @UiThread
  public AssembleSucessActivity_ViewBinding(AssembleSucessActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before
    // binding or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssembleSucessActivity_ViewBinding(final AssembleSucessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or is not a GridView; the quoted text names the field in that
    // error.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.finish_image, "method 'overnowactivity'");
    view2131296758 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overnowactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'share'");
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'goHome'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'goOrder'");
    view2131298191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssembleSucessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes a repeat call fail on the guard above.
    this.target = null;

    target.gridview = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131298191.setOnClickListener(null);
    view2131298191 = null;
  }
}
