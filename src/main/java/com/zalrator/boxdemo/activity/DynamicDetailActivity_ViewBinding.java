/*
 * Wires DynamicDetailActivity's views for ButterKnife. The two-argument constructor looks up each
 * view under source and stores it in the activity's matching field. For each of the seven
 * clickable views it also keeps its own reference and attaches a listener that forwards the click
 * to onViewClicked. unbind() undoes this in two passes: first it clears the activity's fields,
 * then it detaches and drops the seven kept views.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.CircleImageView;
import com.zalrator.boxdemo.view.TextEditTextView;

/**
 * Binds the @BindView fields of DynamicDetailActivity and routes its @OnClick views to the
 * handler. Every lookup is required: a missing id or a view of the wrong type throws here.
 * No listeners stay attached after unbind(), which may be called once.
 */
public class DynamicDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind() sets it to null, and that is how a second unbind() is
     * detected.
     */
    private DynamicDetailActivity target;

    /**
     * Kept only so unbind() can remove the click listener; the same holds for the six view_ fields
     * below.
     */
    private View view_shareimage;

    private View view_tv_is_attention;

    private View view_tv_venue_name;

    private View view_tv_delete;

    private View view_tv_praise_num;

    private View view_iv_video;

    private View view_iv_back_activity_basepersoninfo;

    @UiThread
    public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
        // Searches the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks the id up and casts in one step, so a layout without the
        // id, or with another view type, fails here before the activity ever uses the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'tvTitle'", TextView.class);
        // Clickable views are first found as a plain View, so that one reference can be cast for
        // the field, kept for unbind() and given the listener.
        view = Utils.findRequiredView(source, R.id.shareimage, "field 'shareimage' and method 'onViewClicked'");
        target.shareimage = Utils.castView(view, R.id.shareimage, "field 'shareimage'", ImageView.class);
        view_shareimage = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main
        // thread has run its posted reset, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every handler here passes the clicked view to the same method, so onViewClicked
                // must tell the seven sources apart by view id.
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_is_attention, "field 'tvIsAttention' and method 'onViewClicked'");
        target.tvIsAttention = Utils.castView(view, R.id.tv_is_attention, "field 'tvIsAttention'", TextView.class);
        view_tv_is_attention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'tvCoachName'", TextView.class);
        target.tvDynamicsContent = Utils.findRequiredViewAsType(source, R.id.tv_dynamics_content, "field 'tvDynamicsContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_venue_name, "field 'tvVenueName' and method 'onViewClicked'");
        target.tvVenueName = Utils.castView(view, R.id.tv_venue_name, "field 'tvVenueName'", TextView.class);
        view_tv_venue_name = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        // tv_delete is cast to ImageView, so the layout must hold an ImageView or a subclass under
        // that id.
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", ImageView.class);
        view_tv_delete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_praise_num, "field 'tvPraiseNum' and method 'onViewClicked'");
        target.tvPraiseNum = Utils.castView(view, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
        view_tv_praise_num = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
        target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        view_iv_video = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivPlayVideo = Utils.findRequiredViewAsType(source, R.id.iv_play_video, "field 'ivPlayVideo'", ImageView.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvTotalComment = Utils.findRequiredViewAsType(source, R.id.tv_total_comment, "field 'tvTotalComment'", TextView.class);
        target.recyclerviewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerviewComment'", RecyclerView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", TextEditTextView.class);
        // The back button has a click handler but no field, so only the reference for its listener
        // is kept.
        view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onViewClicked'");
        view_iv_back_activity_basepersoninfo = view;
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
        // Copying to a local lets this.target be cleared at once, so a repeat call fails at the
        // check below instead of working on stale references.
        DynamicDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from reaching views of a layout that is being
        // torn down.
        target.tvTitle = null;
        target.shareimage = null;
        target.refreshLayout = null;
        target.ivHead = null;
        target.tvIsAttention = null;
        target.tvCoachName = null;
        target.tvDynamicsContent = null;
        target.tvVenueName = null;
        target.ivLogo = null;
        target.tvDate = null;
        target.tvDelete = null;
        target.tvCommentNum = null;
        target.tvPraiseNum = null;
        target.ivVideo = null;
        target.ivPlayVideo = null;
        target.layoutVideo = null;
        target.recyclerview = null;
        target.tvTotalComment = null;
        target.recyclerviewComment = null;
        target.etComment = null;

        // Listeners are detached as well as dropped, because each anonymous listener holds the
        // activity and would keep it reachable through the view.
        view_shareimage.setOnClickListener(null);
        view_shareimage = null;
        view_tv_is_attention.setOnClickListener(null);
        view_tv_is_attention = null;
        view_tv_venue_name.setOnClickListener(null);
        view_tv_venue_name = null;
        view_tv_delete.setOnClickListener(null);
        view_tv_delete = null;
        view_tv_praise_num.setOnClickListener(null);
        view_tv_praise_num = null;
        view_iv_video.setOnClickListener(null);
        view_iv_video = null;
        view_iv_back_activity_basepersoninfo.setOnClickListener(null);
        view_iv_back_activity_basepersoninfo = null;
    }
}
