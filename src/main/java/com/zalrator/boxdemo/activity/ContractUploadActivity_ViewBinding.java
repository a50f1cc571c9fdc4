/*
 * Connects ContractUploadActivity's views and click handlers. The constructor looks up each
 * required view under a root view, stores it in the activity's fields and attaches debouncing
 * click listeners that call check or onViewClicked. The one-argument constructor uses the window's
 * decor view as that root. unbind nulls those fields, detaches the listeners and may run only
 * once; a second call throws IllegalStateException.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class ContractUploadActivity_ViewBinding implements Unbinder {
    private ContractUploadActivity target;

    /**
     * References to the clickable views are kept so that unbind can remove their listeners.
     */
    private View viewCheck;
    private View viewUpload;
    private View viewBack;

    @UiThread
    public ContractUploadActivity_ViewBinding(ContractUploadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractUploadActivity_ViewBinding(final ContractUploadActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails if the id is missing or has the wrong type; the quoted text
        // names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
        target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // iv_check is both a field and a click target, so it is looked up once, cast, and then
        // given a listener.
        view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'check'");
        target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        viewCheck = view;
        // The debouncing listener ignores rapid repeated taps, so check() is not toggled twice by
        // one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.check();
            }
        });
        target.layoutCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'layoutCheck'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_upload, "field 'layoutUpload' and method 'onViewClicked'");
        target.layoutUpload = Utils.castView(view, R.id.ll_upload, "field 'layoutUpload'", LinearLayout.class);
        viewUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The back button has no field in the activity; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ContractUploadActivity target = this.target;
        // Clearing target first makes any later unbind call hit this guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvUpload = null;
        target.webView = null;
        target.ivCheck = null;
        target.layoutCheck = null;
        target.layoutUpload = null;

        // Removing the listeners drops the anonymous listeners that refer to the activity.
        viewCheck.setOnClickListener(null);
        viewCheck = null;
        viewUpload.setOnClickListener(null);
        viewUpload = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
