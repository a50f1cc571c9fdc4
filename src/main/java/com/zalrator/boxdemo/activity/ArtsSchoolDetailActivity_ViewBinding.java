/*
 * Wires an ArtsSchoolDetailActivity's fields to views found in a source view tree, and routes
 * clicks on three views to the activity's shared, zan and overnowactivity methods. The constructor
 * looks up each required view, casts it, stores it on the target and installs debouncing click
 * listeners. The clicked views are kept in fields so unbind can detach them later. unbind clears
 * the target's view fields and those listeners, and it may be called only once per binding.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.CircleImageView;

public class ArtsSchoolDetailActivity_ViewBinding implements Unbinder {
    private ArtsSchoolDetailActivity target;

    private View view2131297754;

    private View view2131297363;

    private View view2131296921;

    @UiThread
    public ArtsSchoolDetailActivity_ViewBinding(ArtsSchoolDetailActivity target) {
        // Binds against the activity's window decor view, so the layout must already be set before
        // this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArtsSchoolDetailActivity_ViewBinding(final ArtsSchoolDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type; the quoted text only names the field in that message.
        target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
        // shareimage is both a field and a click target, so it is fetched once as a plain View and
        // then cast, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.shareimage, "field 'shareimage' and method 'shared'");
        target.shareimage = Utils.castView(view, R.id.shareimage, "field 'shareimage'", ImageView.class);
        // Kept so unbind can remove this listener later.
        view2131297754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shared();
            }
        });
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
        target.tv_zan_count = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tv_zan_count'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        // ll_zan has no field on the activity and only its click is bound, which is why it is
        // found without a cast.
        view = Utils.findRequiredView(source, R.id.ll_zan, "method 'zan'");
        view2131297363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zan();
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
        ArtsSchoolDetailActivity target = this.target;
        // target is nulled just below, so a second unbind call lands here and the binding cannot
        // be cleared twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titlename = null;
        target.shareimage = null;
        target.iv_head = null;
        target.tv_name = null;
        target.iv_zan = null;
        target.tv_zan_count = null;
        target.mWebView = null;

        // The anonymous listeners capture the target, so removing them from the held views breaks
        // each view's link back to the activity.
        view2131297754.setOnClickListener(null);
        view2131297754 = null;
        view2131297363.setOnClickListener(null);
        view2131297363 = null;
        view2131296921.setOnClickListener(null);
        view2131296921 = null;
    }
}
