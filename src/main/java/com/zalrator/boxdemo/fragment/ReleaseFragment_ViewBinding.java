/*
 * Connects a ReleaseFragment to its views and click handlers from a root view, and later undoes
 * that link. The constructor looks up four required views by id into the fragment's fields. It
 * attaches debounced click listeners to the delete button and the choice layout, and keeps those
 * two views so unbind can detach them. unbind clears the fields and listeners and can succeed only
 * once.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReleaseFragment_ViewBinding implements Unbinder {
  private ReleaseFragment target;

  private View view2131296633;

  private View view2131296561;

  @UiThread
  public ReleaseFragment_ViewBinding(final ReleaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.recyclerRelease = Utils.findRequiredViewAsType(source, R.id.recycler_release, "field 'recyclerRelease'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.choiceImage = Utils.findRequiredViewAsType(source, R.id.choice_image, "field 'choiceImage'", ImageView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'layoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onViewClicked'");
    // Kept so unbind can remove the listener without looking the view up again.
    view2131296633 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_layout, "method 'choiceAll'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choiceAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRelease = null;
    target.refreshLayout = null;
    target.choiceImage = null;
    target.layoutBottom = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment captured as target.
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
