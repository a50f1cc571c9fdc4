/*
 * Connects the fields and click handlers of VenusPriseActivity to its layout by resource id, and
 * removes them again in unbind. Clicks on the five image views and on the submit button all go to
 * one onClick(View) method, which receives the clicked view; the back icon calls overnowactivity.
 * titlename and et_content are bound as fields only, with no listener. Every lookup is a required
 * one that throws when the id is missing, and unbind works once, throwing IllegalStateException on
 * a second call.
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

public class VenusPriseActivity_ViewBinding implements Unbinder {
  private VenusPriseActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can detach its listener; the five
   * images are also stored on the activity.
   */
  private View viewImage1;

  private View viewImage2;

  private View viewImage3;

  private View viewImage4;

  private View viewImage5;

  private View viewBack;

  private View viewSubmit;

  @UiThread
  public VenusPriseActivity_ViewBinding(VenusPriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenusPriseActivity_ViewBinding(final VenusPriseActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    // The view is looked up once and used both for the field, after castView checks that it is an
    // ImageView, and for the click listener.
    view = Utils.findRequiredView(source, R.id.image_1, "field 'image_1' and method 'onClick'");
    target.image_1 = Utils.castView(view, R.id.image_1, "field 'image_1'", ImageView.class);
    viewImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed on unchanged so that the shared onClick receives the view
        // that was tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_2, "field 'image_2' and method 'onClick'");
    target.image_2 = Utils.castView(view, R.id.image_2, "field 'image_2'", ImageView.class);
    viewImage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_3, "field 'image_3' and method 'onClick'");
    target.image_3 = Utils.castView(view, R.id.image_3, "field 'image_3'", ImageView.class);
    viewImage3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_4, "field 'image_4' and method 'onClick'");
    target.image_4 = Utils.castView(view, R.id.image_4, "field 'image_4'", ImageView.class);
    viewImage4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_5, "field 'image_5' and method 'onClick'");
    target.image_5 = Utils.castView(view, R.id.image_5, "field 'image_5'", ImageView.class);
    viewImage5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The back icon is not stored on the activity; only its listener is set, calling
    // overnowactivity.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overnowactivity();
      }
    });
    // The submit button reaches the same onClick as the five images, with itself as the argument.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VenusPriseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.titlename = null;
    target.image_1 = null;
    target.image_2 = null;
    target.image_3 = null;
    target.image_4 = null;
    target.image_5 = null;
    target.et_content = null;

    // All seven listeners are removed and their views released, so none of them still holds the
    // anonymous listener that captures the activity.
    viewImage1.setOnClickListener(null);
    viewImage1 = null;
    viewImage2.setOnClickListener(null);
    viewImage2 = null;
    viewImage3.setOnClickListener(null);
    viewImage3 = null;
    viewImage4.setOnClickListener(null);
    viewImage4 = null;
    viewImage5.setOnClickListener(null);
    viewImage5 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
