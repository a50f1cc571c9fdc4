/*
 * Connects a HelpActivity to its layout by finding the title TextView and the WebView by id and
 * storing them in the activity's fields. It also wires two views so their clicks call the
 * activity's overnowactivity and gotoCustomerActivity methods. unbind reverses all of this and may
 * run only once.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class HelpActivity_ViewBinding implements Unbinder {

    private HelpActivity target;
    /**
     * Kept only so unbind can detach the click listener from the view found under
     * iv_back_activity_basepersoninfo; the next field does the same for tv_hint.
     */
    private View view2131296921;
    private View view2131298105;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        // Searches from the window's decor view, so every id must exist somewhere in the
        // activity's attached layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;
        View view;
        target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
        view2131296921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.overnowactivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hint, "method 'gotoCustomerActivity'");
        view2131298105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoCustomerActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity target = this.target;
        // A second call finds target already null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlename = null;
        target.webView = null;

        // Removing the listeners, not just nulling the fields, leaves the views with no callbacks
        // into the finished activity.
        view2131296921.setOnClickListener(null);
        view2131296921 = null;
        view2131298105.setOnClickListener(null);
        view2131298105 = null;
    }
}
