/*
 * Attaches WuDongQuanMingragment to its view with ButterKnife: the constructor fills three view
 * fields and puts debounced click listeners on five views, and unbind reverses both steps. Each
 * listener holds the fragment as target and calls straight into it. Both ll_comment and
 * ll_play_count route to onClick with the clicked view. The follow text, find image and add image
 * each call their own no-argument method. Each clickable view is kept in a field only so unbind
 * can detach its listener.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.YRecycleview;

public class WuDongQuanMingragment_ViewBinding implements Unbinder {
  private WuDongQuanMingragment target;

  /**
   * Holds the ll_comment view for unbind; each view field below pairs in the same way with the
   * view looked up next to it in the constructor.
   */
  private View view2131297234;

  private View view2131297297;

  private View view2131296777;

  private View view2131296757;

  private View view2131296306;

  @UiThread
  public WuDongQuanMingragment_ViewBinding(final WuDongQuanMingragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup; each result is copied into its own field before the next
    // lookup replaces it.
    View view;
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recylerview'", YRecycleview.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onClick'");
    view2131297234 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a burst of taps reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the pressed view, so the fragment has to tell ll_comment from
        // ll_play_count by it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_count, "method 'onClick'");
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.followuser_text, "method 'gotoFollwUserActivity'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFollwUserActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_image, "method 'findVidedata'");
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findVidedata();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_image, "method 'addvideo'");
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addvideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WuDongQuanMingragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Every stored view was set in the constructor, so the listener removals below meet no null
    // field on the first unbind.
    this.target = null;

    target.recylerview = null;
    target.iv_one = null;
    target.iv_two = null;

    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
  }
}
