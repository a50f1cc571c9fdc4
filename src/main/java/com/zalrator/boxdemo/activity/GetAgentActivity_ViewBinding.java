/*
 * Binds GetAgentActivity's layout views into its fields and connects its click handlers as a
 * ButterKnife Unbinder. The constructor looks up each view by resource id, casts it, and stores it
 * on the activity. The four clickable views are also kept in this binding's own fields so unbind
 * can detach their listeners later. unbind runs once, after construction, and clears both the
 * activity's view fields and those listeners.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class GetAgentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings were already
   * cleared.
   */
  private GetAgentActivity target;

  /**
   * Kept only so unbind can remove the listener; it holds the same view that is assigned to
   * target.image_idcardz.
   */
  private View view2131296860;

  private View view2131296859;

  private View view2131296522;

  private View view2131296921;

  /**
   * Searches from the window's decor view, so it must run after the activity's content view is
   * set, or the required lookups fail.
   */
  @UiThread
  public GetAgentActivity_ViewBinding(GetAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetAgentActivity_ViewBinding(final GetAgentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type, so
    // a layout change shows up here rather than as a later null field.
    target.layout_view1 = Utils.findRequiredViewAsType(source, R.id.layout_view1, "field 'layout_view1'", LinearLayout.class);
    target.layout_view2 = Utils.findRequiredViewAsType(source, R.id.layout_view2, "field 'layout_view2'", LinearLayout.class);
    target.layout_view3 = Utils.findRequiredViewAsType(source, R.id.layout_view3, "field 'layout_view3'", LinearLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    // The lookup and the cast are separate steps so that one view can both fill the field and take
    // the click listener.
    view = Utils.findRequiredView(source, R.id.image_idcardz, "field 'image_idcardz' and method 'getIDcardZ'");
    target.image_idcardz = Utils.castView(view, R.id.image_idcardz, "field 'image_idcardz'", ImageView.class);
    view2131296860 = view;
    // The debouncing listener ignores rapid repeated taps, so a burst of taps does not run
    // getIDcardZ once per tap.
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
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_basename, "field 'user_phone'", EditText.class);
    target.et_id_number = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'et_id_number'", EditText.class);
    // The submit button and the back view have no field on the activity, so the stored reference
    // is unbind's only way to reach them.
    view = Utils.findRequiredView(source, R.id.btn_sumbit, "method 'sumbit'");
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sumbit();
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
    GetAgentActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_view1 = null;
    target.layout_view2 = null;
    target.layout_view3 = null;
    target.titlename = null;
    target.image_idcardz = null;
    target.image_idcardf = null;
    target.user_name = null;
    target.user_phone = null;
    target.et_id_number = null;

    // Removing each listener drops the anonymous listener's reference to the old activity.
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
