/*
 * Connects an AddPathActivity to its layout with Butter Knife. Six views are found by id and
 * stored in the activity's fields. Four debounced click listeners send taps to switchDefAddr,
 * chooseArea, save and overnowactivity. The iv_def view is both a field and a click target. Each
 * clickable view is also kept in a private field so unbind can remove its listener. unbind nulls
 * every field it set and throws if it is called again.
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

public class AddPathActivity_ViewBinding implements Unbinder {
  private AddPathActivity target;

  private View view2131296957;

  private View view2131297228;

  private View view2131296516;

  private View view2131296921;

  @UiThread
  public AddPathActivity_ViewBinding(AddPathActivity target) {
    // The search starts from the window's decor view, so every id must be in the inflated layout,
    // or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPathActivity_ViewBinding(final AddPathActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.user_path = Utils.findRequiredViewAsType(source, R.id.user_path, "field 'user_path'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", EditText.class);
    // The view is fetched once as a plain View and then cast, because it is both a field and a
    // listener target. castView uses the field description in its error if the type does not
    // match.
    view = Utils.findRequiredView(source, R.id.iv_def, "field 'iv_def' and method 'switchDefAddr'");
    target.iv_def = Utils.castView(view, R.id.iv_def, "field 'iv_def'", ImageView.class);
    view2131296957 = view;
    // DebouncingOnClickListener ignores rapid repeat taps across all debounced views, so one quick
    // double tap does not run switchDefAddr twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchDefAddr();
      }
    });
    target.user_pathdetail = Utils.findRequiredViewAsType(source, R.id.user_pathdetail, "field 'user_pathdetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_area, "method 'chooseArea'");
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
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
    AddPathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is set to null before any other cleanup, so a second unbind hits the check above and
    // throws.
    this.target = null;

    target.titlename = null;
    target.user_path = null;
    target.user_name = null;
    target.user_phone = null;
    target.iv_def = null;
    target.user_pathdetail = null;

    // Each listener is removed because its anonymous class holds the final target reference, which
    // would otherwise keep the activity alive through the view.
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
