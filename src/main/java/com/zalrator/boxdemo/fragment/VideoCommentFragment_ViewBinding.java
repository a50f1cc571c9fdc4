/*
 * Fills the fragment's five view fields with views found by id in the inflated layout, and clears
 * them again on unbind. The constructor looks up each view, requires it to exist, and casts it to
 * the field's type. unbind clears the stored target before nulling the fields, so calling it a
 * second time throws instead of failing silently.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.CircleImageView;
import com.zalrator.boxdemo.view.TextEditTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoCommentFragment_ViewBinding implements Unbinder {
  private VideoCommentFragment target;

  @UiThread
  public VideoCommentFragment_ViewBinding(VideoCommentFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing from the layout or the view has a
    // different type, so every id must stay in the layout the fragment inflates.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerview'", RecyclerView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", TextEditTextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_message, "field 'tvNoMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above rejects any later call.
    this.target = null;

    target.recyclerview = null;
    target.ivLogo = null;
    target.etComment = null;
    target.mRefreshLayout = null;
    target.tvNoMessage = null;
  }
}
