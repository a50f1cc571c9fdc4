/*
 * Looks up every view BoxVideoDetailActivity needs from a root view and writes the results into
 * the activity's fields. It also points nine clickable views at the activity's single
 * onClick(View), which tells them apart by id. The constructor does all the binding. unbind()
 * undoes it by clearing the fourteen activity fields and detaching the nine listeners. Click
 * targets that are not activity fields are kept in this object's own view_ fields, so unbind() can
 * still reach them.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.videoview.MyJzvdStd;
import com.zalrator.boxdemo.view.CircleImageView;
import com.zalrator.boxdemo.view.TextEditTextView;
import com.zalrator.boxdemo.view.YRecycleview;

/**
 * Binds the @BindView fields of BoxVideoDetailActivity and routes its @OnClick views to the
 * handler. Every lookup is required: a missing id or a view of the wrong type throws here.
 * No listeners stay attached after unbind(), which may be called once.
 */
public class BoxVideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null here means the bindings were already cleared.
     */
    private BoxVideoDetailActivity target;

    /**
     * Kept so unbind() can detach the listener. iv_comment is also an activity field, but unbind()
     * clears that field before it removes the listeners, so this copy is the one used.
     */
    private View view_iv_comment;

    /**
     * The click-only views (this one and the ones below) have no field on the activity, so this
     * reference is the only way unbind() reaches them.
     */
    private View view_ll_top_one;

    private View view_ll_top_two;

    private View view_iv_three;

    private View view_ll_top_five;

    private View view_ll_top_four;

    private View view_iv_back;

    private View view_iv_two;

    private View view_iv_one;

    @UiThread
    public BoxVideoDetailActivity_ViewBinding(BoxVideoDetailActivity target) {
        // Searches the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. Each lookup throws IllegalStateException, naming the field or
     * method in the quoted string, if the id is absent or the view has another type. A layout that
     * drops one of these ids therefore fails here at creation, not later as a null.
     */
    @UiThread
    public BoxVideoDetailActivity_ViewBinding(final BoxVideoDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, since each one must be stored in a
        // view_ field and sometimes also cast into an activity field.
        View view;
        target.recylerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recylerview'", YRecycleview.class);
        target.recyclerview_video = Utils.findRequiredViewAsType(source, R.id.recyclerview_video, "field 'recyclerview_video'", YRecycleview.class);
        target.iv_top_one = Utils.findRequiredViewAsType(source, R.id.iv_top_one, "field 'iv_top_one'", ImageView.class);
        target.iv_top_two = Utils.findRequiredViewAsType(source, R.id.iv_top_two, "field 'iv_top_two'", ImageView.class);
        // iv_comment is both a field and a click target, so it is found as a plain View first and
        // type-checked second. The cast's message names only the field because only the field
        // cares about the type.
        view = Utils.findRequiredView(source, R.id.iv_comment, "field 'iv_comment' and method 'onClick'");
        target.iv_comment = Utils.castView(view, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
        view_iv_comment = view;
        // Butterknife's debouncing listener lets one click through, then drops further clicks on
        // any debounced view until the main thread runs a posted re-enable. A quick double tap
        // therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same handler with the clicked view, so onClick
                // can switch on its id.
                target.onClick(p0);
            }
        });
        target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
        target.tv_total_comment = Utils.findRequiredViewAsType(source, R.id.tv_total_comment, "field 'tv_total_comment'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", CircleImageView.class);
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", TextEditTextView.class);
        target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzvdStd'", MyJzvdStd.class);
        target.tv_zan_count = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tv_zan_count'", TextView.class);
        target.tv_cai_count = Utils.findRequiredViewAsType(source, R.id.tv_cai_count, "field 'tv_cai_count'", TextView.class);
        // The message names only the method, because this view has no field to type-check.
        view = Utils.findRequiredView(source, R.id.ll_top_one, "method 'onClick'");
        view_ll_top_one = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_top_two, "method 'onClick'");
        view_ll_top_two = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_three, "method 'onClick'");
        view_iv_three = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_top_five, "method 'onClick'");
        view_ll_top_five = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_top_four, "method 'onClick'");
        view_ll_top_four = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view_iv_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_two, "method 'onClick'");
        view_iv_two = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_one, "method 'onClick'");
        view_iv_one = view;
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
        // The target is read into a local before the field is nulled. The clearing below still has
        // it, while a second call sees null and throws.
        BoxVideoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity holds no view references from the binding, and any later
        // dereference of these fields throws NullPointerException.
        target.recylerview = null;
        target.recyclerview_video = null;
        target.iv_top_one = null;
        target.iv_top_two = null;
        target.iv_comment = null;
        target.ll_comment = null;
        target.tv_total_comment = null;
        target.tv_name = null;
        target.tv_time = null;
        target.iv_logo = null;
        target.et_comment = null;
        target.jzvdStd = null;
        target.tv_zan_count = null;
        target.tv_cai_count = null;

        // Each listener is removed before its view_ field is nulled; nulling first would lose the
        // only reference to the view.
        view_iv_comment.setOnClickListener(null);
        view_iv_comment = null;
        view_ll_top_one.setOnClickListener(null);
        view_ll_top_one = null;
        view_ll_top_two.setOnClickListener(null);
        view_ll_top_two = null;
        view_iv_three.setOnClickListener(null);
        view_iv_three = null;
        view_ll_top_five.setOnClickListener(null);
        view_ll_top_five = null;
        view_ll_top_four.setOnClickListener(null);
        view_ll_top_four = null;
        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
        view_iv_two.setOnClickListener(null);
        view_iv_two = null;
        view_iv_one.setOnClickListener(null);
        view_iv_one = null;
    }
}
