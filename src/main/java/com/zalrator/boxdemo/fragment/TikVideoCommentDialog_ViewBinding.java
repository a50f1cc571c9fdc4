/*
 * Connects the five view fields of TikVideoCommentDialog to views in an inflated layout, and
 * clears them again. The constructor finds each id under source and casts it to the field's type.
 * unbind nulls the target reference and every bound field, so a second call throws
 * IllegalStateException.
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

public class TikVideoCommentDialog_ViewBinding implements Unbinder {
  private TikVideoCommentDialog target;

  @UiThread
  public TikVideoCommentDialog_ViewBinding(TikVideoCommentDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type. The
    // description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", TextEditTextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TikVideoCommentDialog target = this.target;
    // Clearing target first makes unbind single-use; a repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerview = null;
    target.ivLogo = null;
    target.etComment = null;
    target.mRefreshLayout = null;
  }
}
