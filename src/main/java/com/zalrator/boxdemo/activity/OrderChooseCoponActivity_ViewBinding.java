/*
 * Binds OrderChooseCoponActivity's views and clicks in the constructor and releases them in
 * unbind. The header text view serves both as the rightext field and as the button that calls ok.
 * The back icon calls overnowactivity. Both listeners are debounced, and their views are held in
 * fields so unbind can detach them. A second unbind call throws because the target is already
 * cleared.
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
import com.zalrator.boxdemo.view.YRecycleview;

public class OrderChooseCoponActivity_ViewBinding implements Unbinder {
  private OrderChooseCoponActivity target;

  /**
   * Header text view, kept so its ok listener can be detached.
   */
  private View view2131298296;

  private View view2131296921;

  @UiThread
  public OrderChooseCoponActivity_ViewBinding(OrderChooseCoponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderChooseCoponActivity_ViewBinding(final OrderChooseCoponActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.ll_no_message = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'll_no_message'", LinearLayout.class);
    // One view feeds both a field and a click handler, so it is fetched untyped and then cast; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_small_title_layout_head, "field 'rightext' and method 'ok'");
    target.rightext = Utils.castView(view, R.id.tv_small_title_layout_head, "field 'rightext'", TextView.class);
    view2131298296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    // Typed as YRecycleview, so a plain RecyclerView at this id fails the type check.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", YRecycleview.class);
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
    OrderChooseCoponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.ll_no_message = null;
    target.rightext = null;
    target.recyclerview = null;

    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    // Each listener is removed before its view field is nulled; otherwise the views would keep
    // listeners that still hold the activity.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
