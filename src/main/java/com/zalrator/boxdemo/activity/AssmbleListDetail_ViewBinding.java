/*
 * Binds an AssmbleListDetail screen's views into its fields and routes taps on three views to its
 * methods, then undoes all of it in unbind. Lookups use the Butter Knife helpers, which fail with
 * an exception when a required view is missing. The click targets are kept in this object's own
 * fields so their listeners can be detached later. A binding can be cleared only once.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.discussionavatarview.DiscussionAvatarView;
import com.zalrator.boxdemo.R;

public class AssmbleListDetail_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards means the binding is already cleared.
   */
  private AssmbleListDetail target;

  /**
   * The clickable views are stored here, not on the target, so unbind can remove their listeners.
   */
  private View finishImage;
  private View ivShare;
  private View btnJoin;

  @UiThread
  public AssmbleListDetail_ViewBinding(AssmbleListDetail target) {
    // Searches from the activity window's decor view, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssmbleListDetail_ViewBinding(final AssmbleListDetail target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, instead of
    // leaving a null field; the quoted text names the field in that error.
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_sale_count = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tv_sale_count'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_now_pirce = Utils.findRequiredViewAsType(source, R.id.tv_now_pirce, "field 'tv_now_pirce'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_pintuan_count = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_count, "field 'tv_pintuan_count'", TextView.class);
    target.daview = Utils.findRequiredViewAsType(source, R.id.daview, "field 'daview'", DiscussionAvatarView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_image, "method 'overnowactivity'");
    finishImage = view;
    // A debouncing listener drops taps that come before its debounce resets, so a fast double tap
    // does not run the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overnowactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'share'");
    ivShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join, "method 'joinTeam'");
    btnJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinTeam();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssmbleListDetail target = this.target;
    // Calling unbind a second time fails here rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call is caught by the check above.
    this.target = null;

    target.tv_goods_name = null;
    target.iv_image = null;
    target.tv_sale_count = null;
    target.tv_score = null;
    target.tv_now_pirce = null;
    target.tv_price = null;
    target.tv_pintuan_count = null;
    target.daview = null;
    target.tv_time = null;

    // Each anonymous listener holds a reference to the target activity, so detaching it lets the
    // views stop keeping the activity alive.
    finishImage.setOnClickListener(null);
    finishImage = null;
    ivShare.setOnClickListener(null);
    ivShare = null;
    btnJoin.setOnClickListener(null);
    btnJoin = null;
  }
}
