/*
 * Connects GiftDetailsActivity's annotated view fields and its click handler to views found under
 * a root view, and undoes this in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each required lookup throws if the id is absent. Both the redeem text
 * and the back icon route clicks to the same onViewClicked, which tells them apart by view id.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zalrator.boxdemo.R;

public class GiftDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private GiftDetailsActivity target;

    /**
     * The two clickable views are kept only so unbind can detach their listeners. view7f0907c0
     * holds the redeem text and view7f090299 holds the back icon.
     */
    private View view7f0907c0;
    private View view7f090299;

    @UiThread
    public GiftDetailsActivity_ViewBinding(GiftDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftDetailsActivity_ViewBinding(final GiftDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.id_banner, "field 'mBanner'", ConvenientBanner.class);
        target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
        target.tvExchangeNum = Utils.findRequiredViewAsType(source, R.id.tv_exchange_num, "field 'tvExchangeNum'", TextView.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The redeem view is both a field and a click target, so it is found once and then cast to
        // TextView for the field.
        view = Utils.findRequiredView(source, R.id.tv_redeem_now, "field 'tvRedeemNow' and method 'onViewClicked'");
        target.tvRedeemNow = Utils.castView(view, R.id.tv_redeem_now, "field 'tvRedeemNow'", TextView.class);
        view7f0907c0 = view;
        // ButterKnife's debouncing listener drops rapid repeat taps before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
        view7f090299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftDetailsActivity target = this.target;
        // The target is read and cleared before any field is touched, so a repeated call fails
        // fast instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mBanner = null;
        target.rlBanner = null;
        target.tvGiftName = null;
        target.tvExchangeNum = null;
        target.tvStock = null;
        target.tvPoints = null;
        target.tvPrice = null;
        target.tvRedeemNow = null;
        target.webView = null;

        // Removing the listeners drops the anonymous callbacks that hold the activity as target.
        view7f0907c0.setOnClickListener(null);
        view7f0907c0 = null;
        view7f090299.setOnClickListener(null);
        view7f090299 = null;
    }
}
