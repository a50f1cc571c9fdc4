/*
 * Binds MessageVideoActivity's title, comment list, refresh layout, video player, counters,
 * comment input and icon fields to their views. It also wires click handlers: the share icon and
 * the two icons iv_one and iv_two all go to onClick, and the back button goes to overnowactivity.
 * unbind nulls every field and detaches the four listeners, and it may run only once.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.videoview.MyJzvdStd;
import com.zalrator.boxdemo.view.TextEditTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageVideoActivity_ViewBinding implements Unbinder {
  private MessageVideoActivity target;

  /**
   * Each of these four fields holds a clickable view, kept so unbind can remove its listener.
   */
  private View shareImageView;

  private View ivOneView;

  private View ivTwoView;

  private View ivBackView;

  @UiThread
  public MessageVideoActivity_ViewBinding(MessageVideoActivity target) {
    // Without a source view, every id is searched for in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageVideoActivity_ViewBinding(final MessageVideoActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    // One lookup serves both the field and the click method, so the error message names both if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.shareimage, "field 'mShareMessage' and method 'onClick'");
    // castView checks that the view found is an ImageView before it is assigned to the field.
    target.mShareMessage = Utils.castView(view, R.id.shareimage, "field 'mShareMessage'", ImageView.class);
    shareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the clicked view, which lets one handler tell share, iv_one and iv_two
        // apart by id.
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field named recyclerview is bound to the comment list id recycler_comment.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_message, "field 'tvNoMessage'", TextView.class);
    // The video player is bound as the custom MyJzvdStd type; a different view class at jz_video
    // fails here.
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'myJzvdStd'", MyJzvdStd.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.tv_goodCount = Utils.findRequiredViewAsType(source, R.id.tv_goodCount, "field 'tv_goodCount'", TextView.class);
    target.tv_bad_count = Utils.findRequiredViewAsType(source, R.id.tv_bad_count, "field 'tv_bad_count'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_total_comment = Utils.findRequiredViewAsType(source, R.id.tv_total_comment, "field 'tv_total_comment'", TextView.class);
    // The comment box is bound as the custom TextEditTextView type.
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", TextEditTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_one, "field 'iv_one' and method 'onClick'");
    target.iv_one = Utils.castView(view, R.id.iv_one, "field 'iv_one'", ImageView.class);
    ivOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two, "field 'iv_two' and method 'onClick'");
    target.iv_two = Utils.castView(view, R.id.iv_two, "field 'iv_two'", ImageView.class);
    ivTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_logo is a plain field with no click handler, so unbind does not need to keep it.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    // The back button goes to its own method, overnowactivity, instead of the shared onClick.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    ivBackView = view;
    // Every listener here is debounced, so quick repeat taps fire only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overnowactivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageVideoActivity target = this.target;
    // A second unbind throws; target is cleared before the fields so this check catches any repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to views after unbind.
    target.titlename = null;
    target.mShareMessage = null;
    target.tv_title = null;
    target.recyclerview = null;
    target.mRefreshLayout = null;
    target.tvNoMessage = null;
    target.myJzvdStd = null;
    target.tv_comment_count = null;
    target.tv_goodCount = null;
    target.tv_bad_count = null;
    target.tv_time = null;
    target.tv_total_comment = null;
    target.et_comment = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_logo = null;

    // Removing the listeners stops the views from holding the activity through their anonymous
    // handlers.
    shareImageView.setOnClickListener(null);
    shareImageView = null;
    ivOneView.setOnClickListener(null);
    ivOneView = null;
    ivTwoView.setOnClickListener(null);
    ivTwoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
