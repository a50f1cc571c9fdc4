/*
 * Binds a MyAppoinmentActivity to its tab layout with Butter Knife. The constructor fills the
 * activity's title, five label TextViews, five plain indicator views and a ViewPager from the root
 * view. It then attaches debouncing click listeners to five layout containers and a back control.
 * The five containers all call choicetitle with the clicked view, and the back control calls
 * overnowactivity. unbind nulls the same fields, detaches every listener it attached, and throws
 * if it is called a second time.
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

public class MyAppoinmentActivity_ViewBinding implements Unbinder {
  private MyAppoinmentActivity target;

  /**
   * One field per clickable view (five tab layouts plus back) is kept only so unbind can remove
   * the listener from that exact view.
   */
  private View view2131297081;

  private View view2131297082;

  private View view2131297083;

  private View view2131297084;

  private View view2131297085;

  private View view2131296921;

  @UiThread
  public MyAppoinmentActivity_ViewBinding(MyAppoinmentActivity target) {
    // Searches from the window's decor view, which holds views only after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAppoinmentActivity_ViewBinding(final MyAppoinmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the requested class, so
    // a layout change shows up at bind time rather than as a later null.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // The indicator views are bound as plain View with no type check, so any view class under
    // these ids is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.mviewpager, "field 'mviewpager'", ViewPager.class);
    // All five layout containers share the handler choicetitle and pass the clicked view p0, so
    // the activity must tell the tabs apart from that view, for example by its id.
    view = Utils.findRequiredView(source, R.id.layout_1, "method 'choicetitle'");
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicetitle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_2, "method 'choicetitle'");
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicetitle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_3, "method 'choicetitle'");
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicetitle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_4, "method 'choicetitle'");
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicetitle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_5, "method 'choicetitle'");
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicetitle(p0);
      }
    });
    // The back control takes no argument, so overnowactivity gets no view; the clicked view p0 is
    // not passed on.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view2131296921 = view;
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
    MyAppoinmentActivity target = this.target;
    // Nulling target before clearing fields makes this check fire on any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.text1 = null;
    target.view1 = null;
    target.text2 = null;
    target.view2 = null;
    target.text3 = null;
    target.view3 = null;
    target.text4 = null;
    target.view4 = null;
    target.text5 = null;
    target.view5 = null;
    target.mviewpager = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // released activity.
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
