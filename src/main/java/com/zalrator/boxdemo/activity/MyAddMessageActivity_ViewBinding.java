/*
 * Binds a MyAddMessageActivity to its layout with Butter Knife: the constructor finds the title
 * TextView and the back control under a root view, stores the title in the activity, and sends
 * back clicks through a debouncing listener to overnowactivity. unbind reverses this and can run
 * only once.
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

public class MyAddMessageActivity_ViewBinding implements Unbinder {
  private MyAddMessageActivity target;

  /**
   * Holds the back control so unbind can detach its click listener; nothing else reads it.
   */
  private View view2131296921;

  @UiThread
  public MyAddMessageActivity_ViewBinding(MyAddMessageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddMessageActivity_ViewBinding(final MyAddMessageActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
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
    MyAddMessageActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling already-cleared
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;

    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
