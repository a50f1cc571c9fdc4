/*
 * Binds a BaseCheckInActivity to its layout. The constructor resolves nineteen required views
 * under a root view into the activity's fields. It attaches debounced click handlers to seven
 * views that call getIDcardZ, getIDcardF, getyyzz, getAssociation, chooseArea, sumbit and
 * overnowactivity. unbind nulls those fields, detaches the seven listeners and releases the
 * target, so a binding can be cleared only once.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class BaseCheckInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private BaseCheckInActivity target;

  /**
   * Each of the seven view fields keeps one click source so unbind can remove its listener later;
   * they are separate from the activity's own fields.
   */
  private View view2131296860;

  private View view2131296859;

  private View view2131296864;

  private View view2131296857;

  private View view2131297228;

  private View view2131296522;

  private View view2131296921;

  @UiThread
  public BaseCheckInActivity_ViewBinding(BaseCheckInActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseCheckInActivity_ViewBinding(final BaseCheckInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted description names the field in that error.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.layout_view1 = Utils.findRequiredViewAsType(source, R.id.layout_view1, "field 'layout_view1'", LinearLayout.class);
    target.layout_view2 = Utils.findRequiredViewAsType(source, R.id.layout_view2, "field 'layout_view2'", LinearLayout.class);
    target.layout_view3 = Utils.findRequiredViewAsType(source, R.id.layout_view3, "field 'layout_view3'", LinearLayout.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", EditText.class);
    target.user_wx = Utils.findRequiredViewAsType(source, R.id.user_wx, "field 'user_wx'", EditText.class);
    target.user_basename = Utils.findRequiredViewAsType(source, R.id.user_basename, "field 'user_basename'", EditText.class);
    target.user_path = Utils.findRequiredViewAsType(source, R.id.user_path, "field 'user_path'", TextView.class);
    target.user_pathdetail = Utils.findRequiredViewAsType(source, R.id.user_pathdetail, "field 'user_pathdetail'", EditText.class);
    // For views that are both fields and click sources, the view is found once untyped, then cast
    // for the field, so the lookup is not repeated.
    view = Utils.findRequiredView(source, R.id.image_idcardz, "field 'image_idcardz' and method 'getIDcardZ'");
    target.image_idcardz = Utils.castView(view, R.id.image_idcardz, "field 'image_idcardz'", ImageView.class);
    view2131296860 = view;
    // The anonymous listener captures the final target parameter, so it keeps calling the activity
    // even after this.target is cleared, until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getIDcardZ();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_idcardf, "field 'image_idcardf' and method 'getIDcardF'");
    target.image_idcardf = Utils.castView(view, R.id.image_idcardf, "field 'image_idcardf'", ImageView.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getIDcardF();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_yyzz, "field 'image_yyzz' and method 'getyyzz'");
    target.image_yyzz = Utils.castView(view, R.id.image_yyzz, "field 'image_yyzz'", ImageView.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getyyzz();
      }
    });
    // The field is imageAssociation while the id is image_association; the description string uses
    // the field name, so error text matches the Java field.
    view = Utils.findRequiredView(source, R.id.image_association, "field 'imageAssociation' and method 'getAssociation'");
    target.imageAssociation = Utils.castView(view, R.id.image_association, "field 'imageAssociation'", ImageView.class);
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAssociation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_area, "field 'll_choose_area' and method 'chooseArea'");
    target.ll_choose_area = Utils.castView(view, R.id.ll_choose_area, "field 'll_choose_area'", LinearLayout.class);
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseArea();
      }
    });
    // The submit button follows the same field-plus-click pattern; its handler calls sumbit, whose
    // spelling matches the activity method exactly.
    view = Utils.findRequiredView(source, R.id.btn_sumbit, "field 'btn_sumbit' and method 'sumbit'");
    target.btn_sumbit = Utils.castView(view, R.id.btn_sumbit, "field 'btn_sumbit'", Button.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sumbit();
      }
    });
    target.tv_hint_one = Utils.findRequiredViewAsType(source, R.id.tv_hint_one, "field 'tv_hint_one'", TextView.class);
    target.tv_hint_two = Utils.findRequiredViewAsType(source, R.id.tv_hint_two, "field 'tv_hint_two'", TextView.class);
    target.tvHintAssociation = Utils.findRequiredViewAsType(source, R.id.tv_hint_association, "field 'tvHintAssociation'", TextView.class);
    // Bound only for its click; no activity field holds the back view, so view2131296921 is its
    // only reference here.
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
    BaseCheckInActivity target = this.target;
    // Calling unbind twice throws an IllegalStateException because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field clearing mirrors the constructor's assignments, so a field added there must also be
    // nulled here or the view stays reachable from the activity.
    target.titlename = null;
    target.layout_view1 = null;
    target.layout_view2 = null;
    target.layout_view3 = null;
    target.user_name = null;
    target.user_phone = null;
    target.user_wx = null;
    target.user_basename = null;
    target.user_path = null;
    target.user_pathdetail = null;
    target.image_idcardz = null;
    target.image_idcardf = null;
    target.image_yyzz = null;
    target.imageAssociation = null;
    target.ll_choose_area = null;
    target.btn_sumbit = null;
    target.tv_hint_one = null;
    target.tv_hint_two = null;
    target.tvHintAssociation = null;

    // Each listener is set to null before its reference is dropped; doing it in the other order
    // would cause a NullPointerException.
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
