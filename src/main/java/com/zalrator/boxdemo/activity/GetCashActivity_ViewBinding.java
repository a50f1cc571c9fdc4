/*
 * Binds GetCashActivity's title, pager, four text views and four plain views into its fields, and
 * connects its click handlers as a ButterKnife Unbinder. Four layouts share one handler,
 * choicetitle, which receives the tapped view, and a back view calls overnowactivity. Each clicked
 * view is also held in this binding so unbind can later detach its listener. unbind then nulls
 * every activity field it set and may run only once.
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

public class GetCashActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call.
   */
  private GetCashActivity target;

  private View view2131297081;

  private View view2131297082;

  private View view2131297083;

  private View view2131297084;

  private View view2131296921;

  /**
   * Uses the decor view as the search root, which needs the content layout to be set already.
   */
  @UiThread
  public GetCashActivity_ViewBinding(GetCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCashActivity_ViewBinding(final GetCashActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mviewpager'", ViewPager.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // Uses findRequiredView with no cast because the view1 to view4 fields need only a plain View.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    // None of the five clickable views is stored on the activity, so these binding fields are the
    // only handles unbind has on them.
    view = Utils.findRequiredView(source, R.id.layout_1, "method 'choicetitle'");
    view2131297081 = view;
    // The four layout listeners differ only in the view they are attached to. Passing p0 hands
    // choicetitle the tapped layout itself, so one method serves all four.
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
    // Bound last with the same pattern; rapid repeated taps are debounced, so overnowactivity is
    // not run once per tap.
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
    GetCashActivity target = this.target;
    // Fails fast on a repeated unbind, because the first call nulled target, instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.mviewpager = null;
    target.text1 = null;
    target.view1 = null;
    target.text2 = null;
    target.view2 = null;
    target.text3 = null;
    target.view3 = null;
    target.text4 = null;
    target.view4 = null;

    // Clearing each listener releases the anonymous listener's captured target, so the binding no
    // longer reaches the finished activity through these views.
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
