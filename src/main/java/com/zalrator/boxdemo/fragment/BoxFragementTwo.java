/*
 * Inflates a holder layout and puts one DynamicFragment into its fl_box_content container through
 * the child fragment manager.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.view.View;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.util.UIUtils;

/**
 * A top tab of the community tab (BoxFragmentFactory): holds the dynamics feed (DynamicFragment).
 */
public class BoxFragementTwo extends BaseFragment {
    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_box_holder);
    }

    @Override
    protected void initData() {
        super.initData();
        // The child manager restores its fragments after re-creation, so a new one is added only
        // when the container is still empty, to avoid two copies.
        if (getChildFragmentManager().findFragmentById(R.id.fl_box_content) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_box_content, new DynamicFragment()).commit();
        }
    }
}
