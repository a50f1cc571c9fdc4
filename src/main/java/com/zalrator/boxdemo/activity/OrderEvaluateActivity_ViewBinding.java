/*
 * Binds the views of an OrderEvaluateActivity layout to that activity's fields and routes their
 * clicks to its handlers, then undoes both. The constructor looks up each required view under a
 * root view and stores it in the activity's field. For each clickable view it also keeps its own
 * reference and attaches a debouncing listener that forwards to onClick or overnowactivity. unbind
 * is meant to run once, after the constructor: it nulls the activity's view fields, detaches each
 * listener attached here and clears its own references.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.MyGridView;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as "already cleared" and
   * throws on a second call.
   */
  private OrderEvaluateActivity target;

  /**
   * The view fields below are kept only for views that got a click listener, so that unbind can
   * remove exactly those listeners; views bound only to a field, such as et_content, have no
   * entry.
   */
  private View view2131296852;

  private View view2131296853;

  private View view2131296854;

  private View view2131296855;

  private View view2131296856;

  private View view2131298480;

  private View view2131298481;

  private View view2131298482;

  private View view2131298483;

  private View view2131298484;

  private View view2131296794;

  private View view2131296795;

  private View view2131296796;

  private View view2131296797;

  private View view2131296798;

  private View view2131296921;

  private View view2131296520;

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    // The decor view is the root of the whole window, so lookups cover the full content; the
    // activity's layout must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent under source, and fails if the view is not a TextView.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.mygridview = Utils.findRequiredViewAsType(source, R.id.addimage, "field 'mygridview'", MyGridView.class);
    // The view is found and cast in two steps because the same uncast view is reused below for the
    // listener and the unbind reference.
    view = Utils.findRequiredView(source, R.id.image_1, "field 'image_1' and method 'onClick'");
    target.image_1 = Utils.castView(view, R.id.image_1, "field 'image_1'", ImageView.class);
    view2131296852 = view;
    // A DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking after a handled click, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fifteen image views and the submit button share this one handler, so onClick has to
        // tell them apart by the View it receives.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_2, "field 'image_2' and method 'onClick'");
    target.image_2 = Utils.castView(view, R.id.image_2, "field 'image_2'", ImageView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_3, "field 'image_3' and method 'onClick'");
    target.image_3 = Utils.castView(view, R.id.image_3, "field 'image_3'", ImageView.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_4, "field 'image_4' and method 'onClick'");
    target.image_4 = Utils.castView(view, R.id.image_4, "field 'image_4'", ImageView.class);
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_5, "field 'image_5' and method 'onClick'");
    target.image_5 = Utils.castView(view, R.id.image_5, "field 'image_5'", ImageView.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The wl_ row repeats the pattern of the image_ row: field, kept reference, debounced click to
    // onClick.
    view = Utils.findRequiredView(source, R.id.wl_image_1, "field 'wl_image_1' and method 'onClick'");
    target.wl_image_1 = Utils.castView(view, R.id.wl_image_1, "field 'wl_image_1'", ImageView.class);
    view2131298480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wl_image_2, "field 'wl_image_2' and method 'onClick'");
    target.wl_image_2 = Utils.castView(view, R.id.wl_image_2, "field 'wl_image_2'", ImageView.class);
    view2131298481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wl_image_3, "field 'wl_image_3' and method 'onClick'");
    target.wl_image_3 = Utils.castView(view, R.id.wl_image_3, "field 'wl_image_3'", ImageView.class);
    view2131298482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wl_image_4, "field 'wl_image_4' and method 'onClick'");
    target.wl_image_4 = Utils.castView(view, R.id.wl_image_4, "field 'wl_image_4'", ImageView.class);
    view2131298483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wl_image_5, "field 'wl_image_5' and method 'onClick'");
    target.wl_image_5 = Utils.castView(view, R.id.wl_image_5, "field 'wl_image_5'", ImageView.class);
    view2131298484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fw_ row follows the same pattern as the two rows above.
    view = Utils.findRequiredView(source, R.id.fw_image_1, "field 'fw_image_1' and method 'onClick'");
    target.fw_image_1 = Utils.castView(view, R.id.fw_image_1, "field 'fw_image_1'", ImageView.class);
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fw_image_2, "field 'fw_image_2' and method 'onClick'");
    target.fw_image_2 = Utils.castView(view, R.id.fw_image_2, "field 'fw_image_2'", ImageView.class);
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fw_image_3, "field 'fw_image_3' and method 'onClick'");
    target.fw_image_3 = Utils.castView(view, R.id.fw_image_3, "field 'fw_image_3'", ImageView.class);
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fw_image_4, "field 'fw_image_4' and method 'onClick'");
    target.fw_image_4 = Utils.castView(view, R.id.fw_image_4, "field 'fw_image_4'", ImageView.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fw_image_5, "field 'fw_image_5' and method 'onClick'");
    target.fw_image_5 = Utils.castView(view, R.id.fw_image_5, "field 'fw_image_5'", ImageView.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // et_content is only assigned to a field; with no listener, unbind only has to null the field.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The back view is bound for its click alone, so the activity has no field for it and its
    // description string names only the method.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.overnowactivity();
      }
    });
    // btn_submit also goes to onClick, so the handler must recognise the submit view among the
    // image views.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    // Failing loudly on a repeat call keeps the listener cleanup below from dereferencing fields
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so that any later call hits the check above.
    this.target = null;

    // Nulling the activity's fields lets the views be released once the activity drops them.
    target.titlename = null;
    target.mygridview = null;
    target.image_1 = null;
    target.image_2 = null;
    target.image_3 = null;
    target.image_4 = null;
    target.image_5 = null;
    target.wl_image_1 = null;
    target.wl_image_2 = null;
    target.wl_image_3 = null;
    target.wl_image_4 = null;
    target.wl_image_5 = null;
    target.fw_image_1 = null;
    target.fw_image_2 = null;
    target.fw_image_3 = null;
    target.fw_image_4 = null;
    target.fw_image_5 = null;
    target.et_content = null;

    // Each anonymous listener captures the final target, so detaching it removes the views' path
    // back to the activity; each kept view is then nulled as well.
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131298480.setOnClickListener(null);
    view2131298480 = null;
    view2131298481.setOnClickListener(null);
    view2131298481 = null;
    view2131298482.setOnClickListener(null);
    view2131298482 = null;
    view2131298483.setOnClickListener(null);
    view2131298483 = null;
    view2131298484.setOnClickListener(null);
    view2131298484 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    // The back view and submit view were never stored on the activity, so their only cleanup is
    // here.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
  }
}
