/*
 * Binds TikVideoAttentionListFragment's views: it looks up the required play view into
 * mBoxVideoPlay and routes debounced clicks on the search icon to onViewClicked. unbind clears the
 * field and the click listener.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.video.BoxVideoPlayView;

public class TikVideoAttentionListFragment_ViewBinding implements Unbinder {
  private TikVideoAttentionListFragment target;

  /**
   * Kept so unbind can remove the click listener from the search view.
   */
  private View view2131297025;

  @UiThread
  public TikVideoAttentionListFragment_ViewBinding(final TikVideoAttentionListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mBoxVideoPlay = Utils.findRequiredViewAsType(source, R.id.box_video_play, "field 'mBoxVideoPlay'", BoxVideoPlayView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131297025 = view;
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
    TikVideoAttentionListFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBoxVideoPlay = null;

    view2131297025.setOnClickListener(null);
    view2131297025 = null;
  }
}
