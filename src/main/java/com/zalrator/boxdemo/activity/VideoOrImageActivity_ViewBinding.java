/*
 * Binds VideoOrImageActivity's cover image, player and video container to views under a root view.
 * Clicks on the cover and back views go to onViewClicked, which switches on the clicked view's id.
 * The cover view is looked up once and serves as both the field and the click target. unbind nulls
 * the three fields, removes both listeners, and throws if it is called again.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.videoview.MyJzvdStd;

public class VideoOrImageActivity_ViewBinding implements Unbinder {
  private VideoOrImageActivity target;

  private View view2131296956;

  private View view2131296918;

  @UiThread
  public VideoOrImageActivity_ViewBinding(VideoOrImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoOrImageActivity_ViewBinding(final VideoOrImageActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first so the same instance can get the listener below; the
    // message names both uses in case it is missing.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    // castView throws if the view found is not a PhotoView.
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", PhotoView.class);
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell the cover from the back button
        // by id.
        target.onViewClicked(p0);
      }
    });
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'myJzvdStd'", MyJzvdStd.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296918 = view;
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
    VideoOrImageActivity target = this.target;
    // A repeated unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.myJzvdStd = null;
    target.rlVideo = null;

    // Removing the listeners stops clicks from reaching the activity after its fields are nulled.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
  }
}
