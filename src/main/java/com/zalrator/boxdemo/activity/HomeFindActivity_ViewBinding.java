/*
 * Connects a HomeFindActivity to its layout by finding each bound view by id and storing it in the
 * activity's fields. It also makes the back view and the search view call onIvBackActivityClicked
 * and onTvSearchClicked when clicked. Those two views are kept here as well, so unbind can detach
 * their listeners. unbind clears every field and may run only once.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.XCFlowLayout;

public class HomeFindActivity_ViewBinding implements Unbinder {

    private HomeFindActivity target;
    /**
     * Holds the iv_back_activity view only for unbind; the next field does the same for tv_search.
     */
    private View view2131296920;
    private View view2131298281;

    @UiThread
    public HomeFindActivity_ViewBinding(HomeFindActivity target) {
        // Searches from the window's decor view, so all ten ids must exist in the activity's
        // attached layout before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeFindActivity_ViewBinding(final HomeFindActivity target, View source) {
        this.target = target;
        View view;
        // A single lookup serves both the field and the click handler: castView checks that the
        // found view is an ImageView, and the listener is then attached to that same view.
        view = Utils.findRequiredView(source, R.id.iv_back_activity, "field 'ivBackActivity' and method 'onIvBackActivityClicked'");
        target.ivBackActivity = Utils.castView(view, R.id.iv_back_activity, "field 'ivBackActivity'", ImageView.class);
        view2131296920 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap does not run onIvBackActivityClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvBackActivityClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onTvSearchClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view2131298281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSearchClicked();
            }
        });
        // The remaining eight views have no click handlers, so each is found and type-checked in
        // one step.
        target.tabHomeTitle = Utils.findRequiredViewAsType(source, R.id.tab_home_title, "field 'tabHomeTitle'", XTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.inputFindData = Utils.findRequiredViewAsType(source, R.id.input_find_data, "field 'inputFindData'", EditText.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", XCFlowLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.llHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'llHotSearch'", LinearLayout.class);
        target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFindActivity target = this.target;
        // A second unbind throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackActivity = null;
        target.tvSearch = null;
        target.tabHomeTitle = null;
        target.viewpager = null;
        target.inputFindData = null;
        target.flowLayout = null;
        target.recyclerview = null;
        target.llSearch = null;
        target.llHotSearch = null;
        target.llSearchHistory = null;

        // Listeners are removed as well as the fields being nulled, so these views no longer hold
        // callbacks into the activity.
        view2131296920.setOnClickListener(null);
        view2131296920 = null;
        view2131298281.setOnClickListener(null);
        view2131298281 = null;
    }
}
