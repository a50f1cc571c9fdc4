/*
 * Binds a FollowUserActivity's recycler view, title text and back icon, which it finds under a
 * root view, and later releases them. The constructor stores the first two views on the activity
 * and keeps the icon so that unbind can detach its click listener. unbind may run only once.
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

public class FollowUserActivity_ViewBinding implements Unbinder {
  private FollowUserActivity target;

  private View backView;

  @UiThread
  public FollowUserActivity_ViewBinding(FollowUserActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowUserActivity_ViewBinding(final FollowUserActivity target, View source) {
    this.target = target;

    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recylerview'", YRecycleview.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titleName'", TextView.class);
    backView = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    // The debouncing listener ignores rapid repeat taps, so one burst of taps calls
    // overnowactivity only once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.overnowactivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUserActivity target = this.target;
    // Because target is cleared first, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerview = null;
    target.titleName = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
