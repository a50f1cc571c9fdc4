/*
 * Connects MyVideoFragment's views to its fields and click handlers. The constructor looks up each
 * required view in the inflated layout, assigns three fields and attaches two debounced click
 * listeners that call choiceall and deletedata. unbind undoes this by nulling the fields and
 * removing the listeners; it may run only once, and a second call throws.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.YRecycleview;

public class MyVideoFragment_ViewBinding implements Unbinder {
  private MyVideoFragment target;

  /**
   * The two clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131296561;

  private View view2131296633;

  @UiThread
  public MyVideoFragment_ViewBinding(final MyVideoFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", YRecycleview.class);
    target.choice_image = Utils.findRequiredViewAsType(source, R.id.choice_image, "field 'choice_image'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.choice_layout, "method 'choiceall'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceall();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'deletedata'");
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletedata();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above instead of
    // touching released views.
    this.target = null;

    target.recyclerview = null;
    target.choice_image = null;
    target.ll_bottom = null;

    // Removing the listeners stops these views from keeping the fragment reachable through their
    // click callbacks.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
  }
}
