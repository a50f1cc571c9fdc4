/*
 * Binds AssmbleListActivity's views with ButterKnife: a title TextView and a YRecycleview go into
 * the activity's fields, and the back icon's click calls overnowactivity. unbind clears the fields
 * and the listener, and throws if it is called again.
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

public class AssmbleListActivity_ViewBinding implements Unbinder {
  private AssmbleListActivity target;

  private View view2131296921;

  @UiThread
  public AssmbleListActivity_ViewBinding(AssmbleListActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssmbleListActivity_ViewBinding(final AssmbleListActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    // Fails with an error naming the field if the recyclerview id is absent or is of another type.
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recylerview'", YRecycleview.class);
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
    AssmbleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what turns a second unbind into an IllegalStateException.
    this.target = null;

    target.titlename = null;
    target.recylerview = null;

    // Detaching the listener releases the click handler's reference to the activity.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
