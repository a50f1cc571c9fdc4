/*
 * Connects BaseDetailActivity's view fields and click handlers to the inflated layout, and later
 * releases them. The constructor looks up each view id under a root view, assigns it to the
 * matching field on the activity, and attaches debounced click listeners. Each listener forwards
 * to onClick, choiceBottomType or finishactivity. Views that carry a listener are also kept in
 * this object, so unbind can detach those listeners after clearing the activity's fields. Binding
 * must happen after the layout is in place, and unbind may run only once per binding.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.videoview.MyJzvdStd;
import com.zalrator.boxdemo.view.MyGridView;
import com.zalrator.boxdemo.view.YRecycleview;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and release every
 * binding through a single unbind call.
 */
public class BaseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect a second
     * call.
     */
    private BaseDetailActivity target;

    /**
     * Views that received a click listener are kept here, because unbind needs them to remove that
     * listener and the activity fields do not cover all of them (layout_1 to layout_3 and the back
     * button have no field).
     */
    private View tvAddressClickView;
    private View layout1View;
    private View layout2View;
    private View layout3View;
    private View backView;
    private View subscribeView;
    private View phoneView;
    private View reportView;
    private View moreNoticeView;
    private View praiseView;
    private View findImageView;

    /**
     * Uses the window's decor view as the search root, so any id anywhere in the activity's window
     * can be found; the content view must already be set or every required lookup fails.
     */
    @UiThread
    public BaseDetailActivity_ViewBinding(BaseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order, and the first missing id throws from Utils with the quoted
     * description in its message. In that case the remaining fields stay unassigned and no later
     * listener is attached.
     */
    @UiThread
    public BaseDetailActivity_ViewBinding(final BaseDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it to the given class. A missing
        // id or a view of the wrong type raises an IllegalStateException instead of leaving a null
        // field.
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_venue_name = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'tv_venue_name'", TextView.class);
        // tv_address serves as both a field and a click target, so it is looked up once here. The
        // result is cast for the field and kept for the listener, which avoids a second search.
        View view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
        target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
        tvAddressClickView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a rapid double tap calls target.onClick only once. Because target is
        // captured by the listener, the view keeps the activity reachable until unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_business_time = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tv_business_time'", TextView.class);
        target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
        target.tv_prise_count = Utils.findRequiredViewAsType(source, R.id.tv_prise_count, "field 'tv_prise_count'", TextView.class);
        target.image_1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image_1'", ImageView.class);
        target.image_2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image_2'", ImageView.class);
        target.image_3 = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'image_3'", ImageView.class);
        target.image_4 = Utils.findRequiredViewAsType(source, R.id.image_4, "field 'image_4'", ImageView.class);
        target.image_5 = Utils.findRequiredViewAsType(source, R.id.image_5, "field 'image_5'", ImageView.class);
        target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
        target.mygridview = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'mygridview'", MyGridView.class);
        target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
        target.text_one_size = Utils.findRequiredViewAsType(source, R.id.text_one_size, "field 'text_one_size'", TextView.class);
        target.listview_1 = Utils.findRequiredViewAsType(source, R.id.listview_1, "field 'listview_1'", RecyclerView.class);
        target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
        target.text_two_size = Utils.findRequiredViewAsType(source, R.id.text_two_size, "field 'text_two_size'", TextView.class);
        target.listview_2 = Utils.findRequiredViewAsType(source, R.id.listview_2, "field 'listview_2'", RecyclerView.class);
        target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
        target.text_three_size = Utils.findRequiredViewAsType(source, R.id.text_three_size, "field 'text_three_size'", TextView.class);
        target.listview_3 = Utils.findRequiredViewAsType(source, R.id.listview_3, "field 'listview_3'", RecyclerView.class);
        target.ll_four = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'll_four'", LinearLayout.class);
        target.text_four_size = Utils.findRequiredViewAsType(source, R.id.text_four_size, "field 'text_four_size'", TextView.class);
        target.listview_4 = Utils.findRequiredViewAsType(source, R.id.listview_4, "field 'listview_4'", RecyclerView.class);
        target.layout_view_1 = Utils.findRequiredViewAsType(source, R.id.layout_view_1, "field 'layout_view_1'", LinearLayout.class);
        target.layout_view_gridview1 = Utils.findRequiredViewAsType(source, R.id.layout_view_gridview1, "field 'layout_view_gridview1'", MyGridView.class);
        // view1, view2 and view3 are bound as plain View, so no cast is done and any view type
        // with that id is accepted.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.layout_view_2 = Utils.findRequiredViewAsType(source, R.id.layout_view_2, "field 'layout_view_2'", LinearLayout.class);
        target.layout_view_gridview2 = Utils.findRequiredViewAsType(source, R.id.layout_view_gridview2, "field 'layout_view_gridview2'", MyGridView.class);
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.tv_name_bottom = Utils.findRequiredViewAsType(source, R.id.tv_name_bottom, "field 'tv_name_bottom'", TextView.class);
        // The field name does not have to match the id. Here R.id.webView fills mWebView, and
        // below, R.id.layout_view_gridview3 fills recycleview, which must be a YRecycleview.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.layout_view_3 = Utils.findRequiredViewAsType(source, R.id.layout_view_3, "field 'layout_view_3'", LinearLayout.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.layout_view_gridview3, "field 'recycleview'", YRecycleview.class);
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.tv_no_comment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tv_no_comment'", TextView.class);
        target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzvdStd'", MyJzvdStd.class);
        target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        target.tv_praise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tv_praise'", TextView.class);
        target.iv_praise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'iv_praise'", ImageView.class);
        // The local view variable is reused for each click-only view. Each result is stored in its
        // own field before the next lookup overwrites the local.
        view = Utils.findRequiredView(source, R.id.layout_1, "method 'choiceBottomType'");
        layout1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceBottomType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_2, "method 'choiceBottomType'");
        layout2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceBottomType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_3, "method 'choiceBottomType'");
        layout3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceBottomType(p0);
            }
        });
        // This listener ignores the clicked view and calls finishactivity with no arguments,
        // unlike the other handlers, which receive the view.
        view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'finishactivity'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishactivity();
            }
        });
        // tv_subscribe, ll_phone, ll_report, tv_more_notice, ll_praise and find_image, together
        // with tv_address, all route to the same target.onClick. That method has to tell them
        // apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.tv_subscribe, "method 'onClick'");
        subscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_report, "method 'onClick'");
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_notice, "method 'onClick'");
        moreNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_praise, "method 'onClick'");
        praiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_image, "method 'onClick'");
        findImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the rest of the method
        // can still clear the activity's fields after the guard.
        BaseDetailActivity target = this.target;
        // A second call, or any call after a failed clear, lands here because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is nulled before any views are touched, so a later call throws at the guard
        // even if this call stops partway.
        this.target = null;

        // Nulling every bound field drops the activity's references to its views once they are no
        // longer valid.
        target.iv_image = null;
        target.tv_venue_name = null;
        target.tv_address = null;
        target.tv_phone = null;
        target.tv_business_time = null;
        target.tv_star = null;
        target.tv_prise_count = null;
        target.image_1 = null;
        target.image_2 = null;
        target.image_3 = null;
        target.image_4 = null;
        target.image_5 = null;
        target.ll_notice = null;
        target.mygridview = null;
        target.ll_one = null;
        target.text_one_size = null;
        target.listview_1 = null;
        target.ll_two = null;
        target.text_two_size = null;
        target.listview_2 = null;
        target.ll_three = null;
        target.text_three_size = null;
        target.listview_3 = null;
        target.ll_four = null;
        target.text_four_size = null;
        target.listview_4 = null;
        target.layout_view_1 = null;
        target.layout_view_gridview1 = null;
        target.view1 = null;
        target.layout_view_2 = null;
        target.layout_view_gridview2 = null;
        target.view2 = null;
        target.tv_name_bottom = null;
        target.mWebView = null;
        target.layout_view_3 = null;
        target.recycleview = null;
        target.view3 = null;
        target.tv_no_comment = null;
        target.jzvdStd = null;
        target.rl_video = null;
        target.tv_praise = null;
        target.iv_praise = null;

        // Removing the listeners breaks the path from each view back to the activity through the
        // captured target. Each stored view is then nulled so this object holds no view either.
        tvAddressClickView.setOnClickListener(null);
        tvAddressClickView = null;
        layout1View.setOnClickListener(null);
        layout1View = null;
        layout2View.setOnClickListener(null);
        layout2View = null;
        layout3View.setOnClickListener(null);
        layout3View = null;
        backView.setOnClickListener(null);
        backView = null;
        subscribeView.setOnClickListener(null);
        subscribeView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        reportView.setOnClickListener(null);
        reportView = null;
        moreNoticeView.setOnClickListener(null);
        moreNoticeView = null;
        praiseView.setOnClickListener(null);
        praiseView = null;
        findImageView.setOnClickListener(null);
        findImageView = null;
    }
}
