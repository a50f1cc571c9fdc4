/*
 * Connects a SubscribePlaceActivity's layout to its fields and click handlers, and undoes that
 * wiring on unbind. The constructor looks up each required view under a source root and assigns
 * six text views to fields on the target. It then attaches debounced click listeners that send
 * four views to choose(View) and the back view to overnowactivity(). The views carrying listeners
 * are kept in fields so unbind() can detach their listeners and drop every reference; unbind works
 * once per binding.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class SubscribePlaceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  private SubscribePlaceActivity target;

  private View llProject;

  private View llBeginTimne;

  private View llEndTimne;

  private View tvSubmit;

  private View ivBackActivityBasepersoninfo;

  @UiThread
  public SubscribePlaceActivity_ViewBinding(SubscribePlaceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribePlaceActivity_ViewBinding(final SubscribePlaceActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_begin_timne = Utils.findRequiredViewAsType(source, R.id.tv_begin_timne, "field 'tv_begin_timne'", TextView.class);
    target.tv_end_timne = Utils.findRequiredViewAsType(source, R.id.tv_end_timne, "field 'tv_end_timne'", TextView.class);
    // The local view is reused for each clickable view, and the matching field keeps a reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_project, "method 'choose'");
    llProject = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choose(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_begin_timne, "method 'choose'");
    llBeginTimne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choose(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_timne, "method 'choose'");
    llEndTimne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choose(v);
      }
    });
    // The submit button shares choose(View) with the three rows, so choose has to tell them apart
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'choose'");
    tvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choose(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
    ivBackActivityBasepersoninfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.overnowactivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribePlaceActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_project = null;
    target.tv_begin_timne = null;
    target.tv_end_timne = null;

    // Removing the listeners drops the anonymous classes, which capture the target, so the views
    // no longer hold the activity.
    llProject.setOnClickListener(null);
    llProject = null;
    llBeginTimne.setOnClickListener(null);
    llBeginTimne = null;
    llEndTimne.setOnClickListener(null);
    llEndTimne = null;
    tvSubmit.setOnClickListener(null);
    tvSubmit = null;
    ivBackActivityBasepersoninfo.setOnClickListener(null);
    ivBackActivityBasepersoninfo = null;
  }
}
