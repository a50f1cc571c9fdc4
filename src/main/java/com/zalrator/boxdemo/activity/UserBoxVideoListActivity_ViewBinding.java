/*
 * Binds views from the activity's layout to its fields and routes clicks on three views to
 * activity methods, then undoes both on unbind. The constructor finds each view by id under the
 * source view, casts it to the field's type and stores it on the target. The three clickable views
 * are also kept here so that unbind can detach their listeners. Unbind works only once after
 * binding, and a second call throws.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.YRecycleview;

public class UserBoxVideoListActivity_ViewBinding implements Unbinder {
  /**
   * Unbind sets this to null, which is how a repeated unbind is detected.
   */
  private UserBoxVideoListActivity target;

  /**
   * These are held only so unbind can remove the listeners, because two of these views have no
   * field on the target.
   */
  private View llFollowView;
  private View ivBackView;
  private View addImageView;

  @UiThread
  public UserBoxVideoListActivity_ViewBinding(UserBoxVideoListActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBoxVideoListActivity_ViewBinding(final UserBoxVideoListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another class, and the
    // quoted text names the field in that error.
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recylerview'", YRecycleview.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_area_name = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tv_area_name'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.iv_follow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'iv_follow'", ImageView.class);
    // ll_follow needs both a field and a click handler, so the view is found once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'll_follow' and method 'attention'");
    target.ll_follow = Utils.castView(view, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attention();
      }
    });
    target.tv_publications_count = Utils.findRequiredViewAsType(source, R.id.tv_publications_count, "field 'tv_publications_count'", TextView.class);
    target.tv_relation_count = Utils.findRequiredViewAsType(source, R.id.tv_relation_count, "field 'tv_relation_count'", TextView.class);
    target.tv_praise_count = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tv_praise_count'", TextView.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    // The back and add views bind only a click method, so no target field is set for them.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overnowactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_image, "method 'addvideo'");
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addvideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBoxVideoListActivity target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerview = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_area_name = null;
    target.tv_follow = null;
    target.iv_follow = null;
    target.ll_follow = null;
    target.tv_publications_count = null;
    target.tv_relation_count = null;
    target.tv_praise_count = null;
    target.titlename = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
  }
}
