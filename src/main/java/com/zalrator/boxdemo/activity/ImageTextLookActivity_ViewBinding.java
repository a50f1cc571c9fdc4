/*
 * Binds an ImageTextLookActivity's title text and view pager, and sends back-icon clicks to
 * overnowactivity. A missing id or a view of the wrong type makes the constructor throw rather
 * than leave a field null. unbind reverses everything, once.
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

public class ImageTextLookActivity_ViewBinding implements Unbinder {
  private ImageTextLookActivity target;

  private View view2131296921;

  @UiThread
  public ImageTextLookActivity_ViewBinding(ImageTextLookActivity target) {
    // Delegates with the decor view as the lookup root, which covers the entire window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageTextLookActivity_ViewBinding(final ImageTextLookActivity target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.mviewpager, "field 'mviewpager'", ViewPager.class);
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
    // Copying target first lets the null check reject a repeated unbind before any field is
    // touched.
    ImageTextLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.mviewpager = null;

    // Removing the listener drops the only reference the button holds to the activity.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
