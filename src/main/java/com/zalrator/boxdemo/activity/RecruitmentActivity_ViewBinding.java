/*
 * Binds a RecruitmentActivity's view fields and click handlers to views found under a root view,
 * and undoes that binding on unbind. The constructor looks up each required view by id and assigns
 * eight typed fields on the target. It then attaches debouncing click listeners to five more
 * views, each of which calls one handler method on the target. Those five views are kept in fields
 * so unbind can detach their listeners. unbind works once: it clears the target reference first,
 * so a second call throws.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecruitmentActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind, so null means the bindings are already
     * cleared.
     */
    private RecruitmentActivity target;

    /**
     * Each of these five fields holds one clickable view only so unbind can remove its listener,
     * because the listener captures target.
     */
    private View view2131296921;
    private View view2131297666;
    private View view2131297688;
    private View view2131297685;
    private View view2131297664;

    @UiThread
    public RecruitmentActivity_ViewBinding(RecruitmentActivity target) {
        // The decor view is the window's root, so lookups search the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecruitmentActivity_ViewBinding(final RecruitmentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted text names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'mTitle'", TextView.class);
        target.mChooseType = Utils.findRequiredViewAsType(source, R.id.choose_type, "field 'mChooseType'", TextView.class);
        target.mChooseDistance = Utils.findRequiredViewAsType(source, R.id.choose_area, "field 'mChooseDistance'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mDate'", TextView.class);
        target.mSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'mSalary'", TextView.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.recyclerRecruitment = Utils.findRequiredViewAsType(source, R.id.recycler_recruitment, "field 'recyclerRecruitment'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The local view is reused for each clickable view, and each lookup is stored before its
        // listener is set.
        view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'onFinishActivity'");
        view2131296921 = view;
        // The debouncing listener filters rapid repeat clicks before it forwards to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_choose_type, "method 'onChooseTypeClicked'");
        view2131297666 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChooseTypeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sort, "method 'onSortClicked'");
        view2131297688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_salary, "method 'onRlSalaryClicked'");
        view2131297685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlSalaryClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_choose_area, "method 'onChooseAreaClicked'");
        view2131297664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChooseAreaClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and then nulled, so a repeated unbind finds null and
        // fails fast.
        RecruitmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing the fields stops the activity from holding views from its torn-down layout.
        target.mTitle = null;
        target.mChooseType = null;
        target.mChooseDistance = null;
        target.mDate = null;
        target.mSalary = null;
        target.ll_top = null;
        target.recyclerRecruitment = null;
        target.refreshLayout = null;
        // Removing each listener drops the anonymous listener's reference to target, and then the
        // stored view is released.
        view2131296921.setOnClickListener(null);
        view2131296921 = null;
        view2131297666.setOnClickListener(null);
        view2131297666 = null;
        view2131297688.setOnClickListener(null);
        view2131297688 = null;
        view2131297685.setOnClickListener(null);
        view2131297685 = null;
        view2131297664.setOnClickListener(null);
        view2131297664 = null;
    }
}
