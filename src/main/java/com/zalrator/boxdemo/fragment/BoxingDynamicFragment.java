/*
 * Fills a ViewPager with pages made by BoxFragmentFactory and links an XTabLayout to it, one tab
 * per TITLES entry.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.factory.BoxFragmentFactory;
import com.zalrator.boxdemo.util.UIUtils;

/**
 * The community tab: boxing videos and dynamics, the two top tabs of BoxFragmentFactory.
 */
public class BoxingDynamicFragment extends BaseFragment {
    /**
     * Its length sets the page count, so BoxFragmentFactory must return a page for positions 0 and
     * 1.
     */
    private static final String[] TITLES = {"武动全民", "动态"};

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_boxing_dynamic);
    }

    @Override
    protected void initData() {
        super.initData();
        ViewPager pager = mContentView.findViewById(R.id.vp_boxing_dynamic);
        XTabLayout tabs = mContentView.findViewById(R.id.tab_boxing_dynamic);
        // Uses the child fragment manager so the pages belong to this fragment;
        // FragmentPagerAdapter calls getItem only for a page the manager does not already hold.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return BoxFragmentFactory.getFragment(position);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Done after setAdapter so the tabs take their labels from getPageTitle.
        tabs.setupWithViewPager(pager);
    }
}
