/*
 * Binds FamilyProtectionActivity's header, add icon, empty layout, recycler and refresh layout to
 * views by id. It sends taps on four views (the header text, the add icon, the back button and
 * iv_add_family) to onViewClicked, passing the tapped view. The constructor sets these up and
 * unbind clears them once.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FamilyProtectionActivity_ViewBinding implements Unbinder {
  private FamilyProtectionActivity target;

  /**
   * One field per clickable view, kept so unbind can remove each listener; views that only fill
   * activity fields are not stored here.
   */
  private View view2131298296;

  private View view2131296869;

  private View view2131296921;

  private View view2131296913;

  @UiThread
  public FamilyProtectionActivity_ViewBinding(FamilyProtectionActivity target) {
    // Looks up views under the decor view, so the content view must be set first or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyProtectionActivity_ViewBinding(final FamilyProtectionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
    // The header text is both a field and a click target; onViewClicked tells it apart from the
    // other buttons by its view id.
    view = Utils.findRequiredView(source, R.id.tv_small_title_layout_head, "field 'tvSmallTitle' and method 'onViewClicked'");
    target.tvSmallTitle = Utils.castView(view, R.id.tv_small_title_layout_head, "field 'tvSmallTitle'", TextView.class);
    view2131298296 = view;
    // Every listener here passes the tapped view p0 on, since a single onViewClicked handles all
    // four views by switching on getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add icon is bound the same way as the header text and reaches the same add branch in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.recyclerRelation = Utils.findRequiredViewAsType(source, R.id.recycler_relation, "field 'recyclerRelation'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back view has no field on the activity; it is found only to attach the click handler,
    // which finishes the activity.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding like the back view; in onViewClicked it falls through to the add-screen
    // branch.
    view = Utils.findRequiredView(source, R.id.iv_add_family, "method 'onViewClicked'");
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyProtectionActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference listener fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSmallTitle = null;
    target.imgAdd = null;
    target.layoutEmpty = null;
    target.recyclerRelation = null;
    target.refreshLayout = null;

    // Each stored view has its listener removed and its reference dropped, so no listener still
    // points at the unbound activity.
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
  }
}
