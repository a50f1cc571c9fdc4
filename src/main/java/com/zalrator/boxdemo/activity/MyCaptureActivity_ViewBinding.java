/*
 * Binds a MyCaptureActivity to its header with Butter Knife: it stores the title TextView and a
 * small header TextView in the activity and sends clicks on both the small header and the back
 * control to the single method onClick, wrapped in debouncing listeners. unbind clears both
 * fields, removes both listeners, and throws if the bindings were already cleared.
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

public class MyCaptureActivity_ViewBinding implements Unbinder {
  private MyCaptureActivity target;

  private View view2131298296;

  private View view2131296921;

  @UiThread
  public MyCaptureActivity_ViewBinding(MyCaptureActivity target) {
    // The decor view is the search root, so this constructor works only after the activity's
    // content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCaptureActivity_ViewBinding(final MyCaptureActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_activity_baseperson = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tv_title_activity_baseperson'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, then type-checked by
    // castView, which throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_small_title_layout_head, "field 'tv_small_title_layout_head' and method 'onClick'");
    target.tv_small_title_layout_head = Utils.castView(view, R.id.tv_small_title_layout_head, "field 'tv_small_title_layout_head'", TextView.class);
    view2131298296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both listeners call the same onClick with the clicked view, so onClick has to branch on that
    // view to tell a back press from a header tap.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onClick'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCaptureActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be paired with exactly
    // one bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_activity_baseperson = null;
    target.tv_small_title_layout_head = null;

    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
