/*
 * Binds five views of a ChoiceMainPathActivity by id under a source view, and routes clicks on the
 * tv_skip and tv_save views to the activity's single onClick method. Each lookup throws when its
 * id is missing or the view has the wrong type. Both clicks go through DebouncingOnClickListener.
 * The two clickable views are held so unbind can remove their listeners, and unbind nulls the
 * activity's fields and may run once per binding.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.QuickLocationBar;

public class ChoiceMainPathActivity_ViewBinding implements Unbinder {
  private ChoiceMainPathActivity target;

  private View view2131298293;

  private View view2131298271;

  @UiThread
  public ChoiceMainPathActivity_ViewBinding(ChoiceMainPathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceMainPathActivity_ViewBinding(final ChoiceMainPathActivity target, View source) {
    this.target = target;

    View view;
    target.choicedata = Utils.findRequiredViewAsType(source, R.id.choice_data, "field 'choicedata'", RecyclerView.class);
    target.choice_list = Utils.findRequiredViewAsType(source, R.id.choice_list, "field 'choice_list'", ListView.class);
    // QuickLocationBar comes from the app's own view package, and the type check applies to it
    // too, so city_loactionbar must be that class in the layout.
    target.mQuicLocationBar = Utils.findRequiredViewAsType(source, R.id.city_loactionbar, "field 'mQuicLocationBar'", QuickLocationBar.class);
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'll_choose'", LinearLayout.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
    view2131298293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both listeners pass the clicked view through, so onClick can tell skip from save by its
        // id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131298271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceMainPathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call stops at the check above.
    this.target = null;

    target.choicedata = null;
    target.choice_list = null;
    target.mQuicLocationBar = null;
    target.ll_choose = null;
    target.dialog = null;

    // Removing listeners also drops the anonymous classes' captured reference to the activity.
    view2131298293.setOnClickListener(null);
    view2131298293 = null;
    view2131298271.setOnClickListener(null);
    view2131298271 = null;
  }
}
