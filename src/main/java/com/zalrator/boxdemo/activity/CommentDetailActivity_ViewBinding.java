/*
 * Binds a CommentDetailActivity's views from a source view into its fields and wires four
 * clickable views to its methods. The avatar and the user name both open goUserInfo, the follow
 * row calls follow, and the back icon calls overnowactivity. The constructor fills the fields and
 * keeps each clickable view in its own field. unbind later clears the activity's fields and
 * detaches those listeners, and it can succeed only once per binding.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.TextEditTextView;
import com.zalrator.boxdemo.view.YRecycleview;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  private View view7f0900ab;

  private View view7f090231;

  private View view7f09024b;

  private View view7f09034c;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Searches from the window's decor view, so the layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recylerview'", YRecycleview.class);
    // The description text names both the field and the method, and it is used in the exception
    // message if no view with this id exists under source.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'goUserInfo'");
    // castView checks the found view against ImageView before assigning it, so a layout that puts
    // another view type under this id fails here rather than later.
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUserInfo();
      }
    });
    // Same handler as the avatar, so tapping either the picture or the name leads to goUserInfo.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name' and method 'goUserInfo'");
    target.tv_user_name = Utils.castView(view, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUserInfo();
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_total_comment = Utils.findRequiredViewAsType(source, R.id.tv_total_comment, "field 'tv_total_comment'", TextView.class);
    // Looked up as the project's own TextEditTextView type, so the layout element under et_comment
    // must be that class or a subclass of it.
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", TextEditTextView.class);
    target.iv_follow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'iv_follow'", ImageView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'll_follow' and method 'follow'");
    target.ll_follow = Utils.castView(view, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view7f09034c = view;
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
    CommentDetailActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.recylerview = null;
    target.iv_head = null;
    target.tv_user_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_total_comment = null;
    target.et_comment = null;
    target.iv_follow = null;
    target.tv_follow = null;
    target.ll_follow = null;

    // Each anonymous listener holds the activity through the captured target, so it is removed
    // from its view before the stored view reference is dropped.
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
  }
}
