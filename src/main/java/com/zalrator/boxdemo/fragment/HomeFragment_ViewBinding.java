/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up each
 * required view in the source hierarchy, stores the typed ones in the fragment's fields and
 * attaches debouncing click listeners that forward taps to the fragment's handler methods. Views
 * that carry a listener are also kept in this object's own fields so that unbind can reach them
 * later. unbind must run once, after construction: it nulls the fragment's view fields, removes
 * every listener set here and leaves this object unusable.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.CircleImageView;
import com.zalrator.boxdemo.view.HorizontalRecyclerView;
import com.zalrator.boxdemo.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so the owner can release all bindings with a single unbind call; one
 * instance serves one fragment and one view hierarchy.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads a null value here as a sign that it was
   * already called.
   */
  private HomeFragment target;

  /**
   * This and the following view fields hold only the views that got a click listener, so unbind
   * can reach them to remove it; nothing else reads them.
   */
  private View view2131755471;

  private View view2131755483;

  private View view2131755505;

  private View view2131755559;

  private View view2131755548;

  private View view2131755552;

  private View view2131755556;

  private View view2131755487;

  private View view2131755476;

  private View view2131755493;

  private View view2131755495;

  private View view2131755499;

  private View view2131755501;

  private View view2131755561;

  private View view2131755554;

  private View view2131755572;

  private View view2131755473;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a lookup and a listener; each block below overwrites
    // it.
    View view;
    // Finds the view by id and casts it to the given class in one step; the quoted text only
    // describes the binding and appears in the error raised when the view is missing or has the
    // wrong type.
    target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivFabulous = Utils.findRequiredViewAsType(source, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvSchoolFabulous = Utils.findRequiredViewAsType(source, R.id.tv_school_fabulous, "field 'tvSchoolFabulous'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.id_banner, "field 'mBanner'", ConvenientBanner.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    // Looked up untyped first because the same view feeds both a typed fragment field and a click
    // listener; castView then checks that it is a LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.layout_first_school, "field 'layoutFirstSchool' and method 'onFirstSchoolClicked'");
    target.layoutFirstSchool = Utils.castView(view, R.id.layout_first_school, "field 'layoutFirstSchool'", LinearLayout.class);
    // Kept so unbind can remove the listener added next.
    view2131755471 = view;
    // The anonymous listener captures the final target parameter, not this.target, so clicks keep
    // reaching the fragment until unbind detaches the listener. DebouncingOnClickListener filters
    // rapid repeated clicks before calling doClick, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstSchoolClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_head_image, "field 'headImage' and method 'onHeadImageClicked'");
    target.headImage = Utils.castView(view, R.id.home_head_image, "field 'headImage'", CircleImageView.class);
    view2131755483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadImageClicked();
      }
    });
    // These three views are only stored, with no listener, so unbind just has to null their
    // fragment fields.
    target.mHorizontalRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mHorizontalRecyclerView'", HorizontalRecyclerView.class);
    target.mRecommendSchool = Utils.findRequiredViewAsType(source, R.id.gv_recommend_school, "field 'mRecommendSchool'", MyGridView.class);
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rb_rating, "field 'rbRating'", RatingBar.class);
    // Bound for a click handler only: the fragment has no field for this view, so view2131755505
    // holds the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onRlNoticeClicked'");
    view2131755505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlNoticeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_notice, "method 'onLlHomeNoticeClicked'");
    view2131755559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlHomeNoticeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zan, "method 'onZanClicked'");
    view2131755476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_advertising, "method 'onIvAdvertisingClicked'");
    view2131755548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvAdvertisingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_item_video, "method 'onLlHomeItemVideoClicked'");
    view2131755552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlHomeItemVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_item_school, "method 'onLlHomeItemSchoolClicked'");
    view2131755556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlHomeItemSchoolClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_item_teacher, "method 'onlHomeItemTeacherClicked'");
    view2131755487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlHomeItemTeacherClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onLlHomeSearchClicked'");
    view2131755493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlHomeSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_item_message, "method 'onLlHomeItemMessageClicked'");
    view2131755495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlHomeItemMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_item_sign, "method 'onLlHomeItemSignClicked'");
    view2131755499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlHomeItemSignClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_item_wushu, "method 'onLlHomeItemWushuClicked'");
    view2131755501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlHomeItemWushuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_item_equip, "method 'onLlHomeItemEquipClicked'");
    view2131755561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlHomeItemEquipClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_item_competition, "method 'nLlHomeItemMatchClicked'");
    view2131755554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nLlHomeItemMatchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wudong_more, "method 'onTvWudongMoreClicked'");
    view2131755572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvWudongMoreClicked();
      }
    });
    // This is the last listener bound; unbind releases the listener views in the same order they
    // are assigned here.
    view = Utils.findRequiredView(source, R.id.ll_recommend_school_more, "method 'onLlRecommendSchoolMoreClicked'");
    view2131755473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlRecommendSchoolMoreClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so the binder already counts as released; the local copy is
    // used for the rest of the method.
    this.target = null;

    // Dropping these references means the fragment no longer keeps these views reachable after
    // unbind.
    target.tv_msg_count = null;
    target.tvMessage = null;
    target.ivCover = null;
    target.ivFabulous = null;
    target.tvSchoolName = null;
    target.tvDistance = null;
    target.tvSchoolFabulous = null;
    target.refreshLayout = null;
    target.mBanner = null;
    target.rlBanner = null;
    target.layoutFirstSchool = null;
    target.headImage = null;
    target.mHorizontalRecyclerView = null;
    target.mRecommendSchool = null;
    target.rbRating = null;

    // Each anonymous listener holds the fragment, so removing it stops the view from keeping the
    // fragment reachable. Nulling the field afterwards makes this binder let go of the view as
    // well.
    view2131755471.setOnClickListener(null);
    view2131755471 = null;
    view2131755483.setOnClickListener(null);
    view2131755483 = null;
    view2131755505.setOnClickListener(null);
    view2131755505 = null;
    view2131755559.setOnClickListener(null);
    view2131755559 = null;
    view2131755476.setOnClickListener(null);
    view2131755476 = null;
    view2131755548.setOnClickListener(null);
    view2131755548 = null;
    view2131755552.setOnClickListener(null);
    view2131755552 = null;
    view2131755556.setOnClickListener(null);
    view2131755556 = null;
    view2131755487.setOnClickListener(null);
    view2131755487 = null;
    view2131755493.setOnClickListener(null);
    view2131755493 = null;
    view2131755495.setOnClickListener(null);
    view2131755495 = null;
    view2131755499.setOnClickListener(null);
    view2131755499 = null;
    view2131755501.setOnClickListener(null);
    view2131755501 = null;
    view2131755561.setOnClickListener(null);
    view2131755561 = null;
    view2131755554.setOnClickListener(null);
    view2131755554 = null;
    view2131755572.setOnClickListener(null);
    view2131755572 = null;
    view2131755473.setOnClickListener(null);
    view2131755473 = null;
  }
}
