/*
 * Wires MessageFragment's views: the constructor finds ten views and stores them in the fragment's
 * fields. It also attaches click handlers to six more views, which call Clicklayout,
 * clearSerchContent or findmoredata on the fragment. unbind undoes both steps, nulling the fields
 * and removing the listeners, and may run only once.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View layout1View;

  private View layout2View;

  private View layout3View;

  private View layout4View;

  private View cancelView;

  private View findImageView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // findRequiredView returns a plain View, while the AsType form also checks the class. Both
    // throw if the id is absent, naming the field or method in the message.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_1, "method 'Clicklayout'");
    layout1View = view;
    // The debouncing listener lets one click through and ignores any that arrive before the main
    // thread runs its re-enable step, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four layouts share Clicklayout and pass the clicked view, so the handler receives
        // which layout was tapped.
        target.Clicklayout(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_2, "method 'Clicklayout'");
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Clicklayout(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_3, "method 'Clicklayout'");
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Clicklayout(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_4, "method 'Clicklayout'");
    layout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Clicklayout(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clearSerchContent'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // clearSerchContent and findmoredata take no arguments, so the clicked view is not passed
        // on.
        target.clearSerchContent();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_image, "method 'findmoredata'");
    findImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.findmoredata();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Throws on a second call because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.view1 = null;
    target.text2 = null;
    target.view2 = null;
    target.text3 = null;
    target.view3 = null;
    target.text4 = null;
    target.view4 = null;
    target.et_search = null;
    target.viewpager = null;

    // Listeners are removed as well as the references, so these views no longer hold the fragment
    // through them.
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    layout4View.setOnClickListener(null);
    layout4View = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    findImageView.setOnClickListener(null);
    findImageView = null;
  }
}
