/*
 * Shows three ReleaseFragment pages in a ViewPager, each with its own tab. initData calls
 * setTabLayout, which builds the pages and tabs in one order, hands the pages and titles to
 * CommPagerAdapter on the child fragment manager, and links the tabs to the pager.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CommPagerAdapter;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;

public class MyReleaseFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private CommPagerAdapter pagerAdapter;
    /**
     * Page list handed to the pager adapter; its order matches the title array.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();



    public static MyReleaseFragment newInstance() {
        MyReleaseFragment fragment = new MyReleaseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        setTabLayout();
    }

    //设置TabLayout
    private void setTabLayout() {
        // Index order fixes both tab and page order: the three titles are paired with
        // ReleaseFragment.newInstance(1), (0) and (-1) in turn.
        String title[] = new String[]{"审核通过", "审核中", "审核打回"};
        // Cleared first so calling this again does not add a second set of pages.
        fragments.clear();
        for (int i = 0; i < title.length; i++) {
            switch (i) {
                case 0:
                    fragments.add(ReleaseFragment.newInstance(1));
                    break;
                case 1:
                    fragments.add(ReleaseFragment.newInstance(0));
                    break;
                case 2:
                    fragments.add(ReleaseFragment.newInstance(-1));
                    break;
            }
            tabLayout.addTab(tabLayout.newTab().setText(title[i]));
        }
        // The child fragment manager is used because the pages live inside this fragment.
        pagerAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments, title);
        viewpager.setAdapter(pagerAdapter);
        // A limit of 3 with 3 pages keeps every page alive, since at most 2 pages ever lie beside
        // the current one.
        viewpager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_my_release);
    }
}
