/*
 * Connects the activity's view fields to views in its layout, connects the tv_back view to
 * onViewClicked, and undoes both in unbind. Each typed lookup fails at construction if its id is
 * missing or the view has another type, so the layout must contain all thirteen bound ids as well
 * as tv_back. unbind can run only once: a second call throws, because target has already been
 * cleared.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.MyGridView;

public class VenueIntroductionActivity_ViewBinding implements Unbinder {
  private VenueIntroductionActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View backView;

  @UiThread
  public VenueIntroductionActivity_ViewBinding(VenueIntroductionActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenueIntroductionActivity_ViewBinding(final VenueIntroductionActivity target,
                                               View source) {
    this.target = target;

    target.ivBigCover = Utils.findRequiredViewAsType(source, R.id.iv_big_cover, "field 'ivBigCover'", ImageView.class);
    target.ivSmallCover = Utils.findRequiredViewAsType(source, R.id.iv_small_cover, "field 'ivSmallCover'", ImageView.class);
    target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'tvVenueName'", TextView.class);
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rb_rating, "field 'rbRating'", RatingBar.class);
    target.tvVenueScore = Utils.findRequiredViewAsType(source, R.id.tv_venue_score, "field 'tvVenueScore'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.recycleVenueSurroundings = Utils.findRequiredViewAsType(source, R.id.recycle_venue_surroundings, "field 'recycleVenueSurroundings'", RecyclerView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.gvVenueFacility = Utils.findRequiredViewAsType(source, R.id.gv_venue_facility, "field 'gvVenueFacility'", MyGridView.class);
    target.recycleVenueType = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recycleVenueType'", RecyclerView.class);
    View view;
    // The back view is looked up without a type, because only its click is used.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueIntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding counts as released before the fields are nulled.
    this.target = null;

    // Drops the activity's references to every bound view.
    target.ivBigCover = null;
    target.ivSmallCover = null;
    target.tvVenueName = null;
    target.rbRating = null;
    target.tvVenueScore = null;
    target.tvAddress = null;
    target.tvTypeName = null;
    target.tvCapacity = null;
    target.recycleVenueSurroundings = null;
    target.mWebView = null;
    target.mMapView = null;
    target.gvVenueFacility = null;
    target.recycleVenueType = null;

    // Removes the listener, which holds a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
