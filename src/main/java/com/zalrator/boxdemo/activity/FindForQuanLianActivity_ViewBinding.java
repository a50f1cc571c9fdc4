/*
 * Binds FindForQuanLianActivity's three title texts, their three companion views and the ViewPager
 * to the layout, and wires four clickable views. The three layout containers all forward to the
 * same clicktitle handler with the clicked view, so that handler must tell them apart by the view
 * it receives. The return image calls returnimage. Each clicked view is kept in its own field so
 * unbind can detach its listener, and unbind clears the activity's fields once, throwing on a
 * second call.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class FindForQuanLianActivity_ViewBinding implements Unbinder {
  private FindForQuanLianActivity target;

  private View view2131297081;

  private View view2131297082;

  private View view2131297083;

  private View view2131297650;

  @UiThread
  public FindForQuanLianActivity_ViewBinding(FindForQuanLianActivity target) {
    // Searches from the decor view, so the activity's content must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindForQuanLianActivity_ViewBinding(final FindForQuanLianActivity target, View source) {
    this.target = target;

    View view;
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // The plain View fields use findRequiredView with no cast, while the typed lookups also cast
    // to TextView or ViewPager.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Each layout gets its own DebouncingOnClickListener, but all pass p0, the clicked container,
    // to clicktitle.
    view = Utils.findRequiredView(source, R.id.layout_1, "method 'clicktitle'");
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktitle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_2, "method 'clicktitle'");
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktitle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_3, "method 'clicktitle'");
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktitle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retuen_image, "method 'returnimage'");
    view2131297650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnimage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindForQuanLianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.view1 = null;
    target.text2 = null;
    target.view2 = null;
    target.text3 = null;
    target.view3 = null;
    target.viewpager = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the unbound activity.
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297650.setOnClickListener(null);
    view2131297650 = null;
  }
}
