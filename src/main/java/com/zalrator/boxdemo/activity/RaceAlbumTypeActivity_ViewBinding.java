/*
 * Connects RaceAlbumTypeActivity's bound fields and click handlers to views found under a root
 * view. The constructor fills five fields by id and sets debounced click listeners on iv_search
 * and the back image, which call onSearchClicked and onFinishClicked. iv_search is both a field
 * and a click source, so it is looked up once and then cast rather than searched twice. unbind
 * clears the five fields and both listeners, and works only once.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RaceAlbumTypeActivity_ViewBinding implements Unbinder {
  private RaceAlbumTypeActivity target;

  /**
   * This view and the next are kept only so unbind can remove their click listeners.
   */
  private View view7f090301;

  private View view7f090299;

  @UiThread
  public RaceAlbumTypeActivity_ViewBinding(RaceAlbumTypeActivity target) {
    // Uses the window decor view as root, so setContentView must have run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RaceAlbumTypeActivity_ViewBinding(final RaceAlbumTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The description names both the field and the method, so the error for a missing id points to
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onSearchClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f090301 = view;
    // Debounced, so rapid taps on search send one request instead of several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    target.recyclerRaceAlbumType = Utils.findRequiredViewAsType(source, R.id.recycler_race_album_type, "field 'recyclerRaceAlbumType'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onFinishClicked'");
    view7f090299 = view;
    // Debounced in the same way, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RaceAlbumTypeActivity target = this.target;
    // target is cleared before the fields, so a second call fails here rather than reaching the
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.recyclerRaceAlbumType = null;
    target.mRefreshLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity after unbind.
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
