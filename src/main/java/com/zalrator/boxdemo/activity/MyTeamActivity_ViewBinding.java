/*
 * Connects a MyTeamActivity's view fields and its back-button click to the views in its layout,
 * and undoes that link on unbind. The one-argument constructor searches the activity's decor view,
 * so the content view must already be set. The two-argument constructor looks up each required
 * view by id, casts it to its field's type, and registers a click listener that calls
 * overnowactivity. unbind nulls every bound field and detaches that listener.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.QuickLocationBar;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  /**
   * Kept so unbind can remove the click listener it set; otherwise the back view would keep
   * calling into a finished activity.
   */
  private View backView;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // The decor view covers the whole window, so any id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type; the quoted text names
    // the field in that error.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_team, "field 'listView'", ListView.class);
    target.mQuicLocationBar = Utils.findRequiredViewAsType(source, R.id.city_loactionbar, "field 'mQuicLocationBar'", QuickLocationBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name_one = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tv_name_one'", TextView.class);
    target.tv_count_one = Utils.findRequiredViewAsType(source, R.id.tv_count_one, "field 'tv_count_one'", TextView.class);
    target.tv_count_two = Utils.findRequiredViewAsType(source, R.id.tv_count_two, "field 'tv_count_two'", TextView.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    backView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap calls overnowactivity once.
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
    MyTeamActivity target = this.target;
    // Reading and clearing target first makes a second unbind call fail with this exception
    // instead of touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.listView = null;
    target.mQuicLocationBar = null;
    target.dialog = null;
    target.tv_name = null;
    target.tv_name_one = null;
    target.tv_count_one = null;
    target.tv_count_two = null;
    target.ll_two = null;

    // backView is only null after a completed unbind, which the check above already rejects.
    backView.setOnClickListener(null);
    backView = null;
  }
}
