/*
 * The constructor looks each view up in the source view, writes it into the fragment's fields, and
 * attaches click listeners to five views that all call the fragment's onViewClicked. Those five
 * views are also kept in this object, because unbind must detach their listeners. unbind nulls
 * target first, so a second call fails with IllegalStateException instead of clearing again.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

/**
 * Binds the @BindView fields of SchoolIntroductionFragment and routes its @OnClick views to the
 * handler. Every lookup is required: a missing id or a view of the wrong type throws here.
 * No listeners stay attached after unbind(), which may be called once.
 */
public class SchoolIntroductionFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; null after unbind, which is how a repeated unbind is detected.
     */
    private SchoolIntroductionFragment target;

    /**
     * Views that received a click listener, held only so unbind can remove it.
     */
    private View view_tv_training_base;

    private View view_ll_zan;

    private View view_ll_cai;

    private View view_ll_share;

    private View view_ll_collect;

    @UiThread
    public SchoolIntroductionFragment_ViewBinding(final SchoolIntroductionFragment target, View source) {
        this.target = target;

        // Reused for each click target found below.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
        target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
        target.ivCai = Utils.findRequiredViewAsType(source, R.id.iv_cai, "field 'ivCai'", ImageView.class);
        target.tvCaiCount = Utils.findRequiredViewAsType(source, R.id.tv_cai_count, "field 'tvCaiCount'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // tv_training_base is both a field and a click target, so it is found once as a plain
        // View, then cast; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_training_base, "field 'tvTrainingBase' and method 'onViewClicked'");
        target.tvTrainingBase = Utils.castView(view, R.id.tv_training_base, "field 'tvTrainingBase'", TextView.class);
        view_tv_training_base = view;
        // ButterKnife's debouncing listener drops a tap that comes before the main thread
        // re-enables clicks, so a fast double tap fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five targets call the same handler with the tapped view, so the fragment has
                // to branch on its id.
                target.onViewClicked(p0);
            }
        });
        // ll_zan, ll_cai, ll_share and ll_collect are click targets only; no fragment field
        // receives them.
        view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onViewClicked'");
        view_ll_zan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cai, "method 'onViewClicked'");
        view_ll_cai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
        view_ll_share = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
        view_ll_collect = view;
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
        SchoolIntroductionFragment target = this.target;
        // Guards against a second unbind, after which the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references stops the fragment holding a destroyed view tree.
        target.tvTitle = null;
        target.tvTeacherName = null;
        target.ivZan = null;
        target.tvZanCount = null;
        target.ivCai = null;
        target.tvCaiCount = null;
        target.tvDate = null;
        target.tvPlayCount = null;
        target.ivCollect = null;
        target.tvCollect = null;
        target.recyclerview = null;
        target.tvTrainingBase = null;

        // Each listener holds target, so it is removed as well as the stored view.
        view_tv_training_base.setOnClickListener(null);
        view_tv_training_base = null;
        view_ll_zan.setOnClickListener(null);
        view_ll_zan = null;
        view_ll_cai.setOnClickListener(null);
        view_ll_cai = null;
        view_ll_share.setOnClickListener(null);
        view_ll_share = null;
        view_ll_collect.setOnClickListener(null);
        view_ll_collect = null;
    }
}
