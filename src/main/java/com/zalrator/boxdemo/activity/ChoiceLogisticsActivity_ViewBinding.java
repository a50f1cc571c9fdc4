/*
 * Binds a ChoiceLogisticsActivity's title text and list to views found by id under a source view,
 * and sends clicks on two views to the activity's ok and overnowactivity methods. The one-argument
 * constructor uses the activity's window decor view as the source, so the layout must already be
 * set. Both clicks pass through DebouncingOnClickListener. The clickable views are kept so unbind
 * can detach their listeners, and unbind works only once per binding.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class ChoiceLogisticsActivity_ViewBinding implements Unbinder {
  private ChoiceLogisticsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the btn_ok view.
   */
  private View view2131296511;

  private View view2131296921;

  @UiThread
  public ChoiceLogisticsActivity_ViewBinding(ChoiceLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceLogisticsActivity_ViewBinding(final ChoiceLogisticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted string names the field in that error.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'ok'");
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.overnowactivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceLogisticsActivity target = this.target;
    // Nulling target first makes a second unbind fail at this check instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.recyclerview = null;

    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
