/*
 * Order-management screen with five tabs (all, awaiting payment, awaiting use, awaiting review,
 * refund/after-sales), each backed by a child list fragment in a ViewPager. newInstance stores the
 * starting position and a type in the arguments. initData reads them back and then builds the
 * tabs, so the arguments must be set before initData runs. A type of 0 fills the pager with
 * venue-order lists; any other type uses goods-order lists.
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

/**
 * 订单管理
 */
public class OrderListFragment extends BaseFragment {
    private static final String ARG_POSITION = "position";
    private static final String ARG_TYPE = "type";
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    private int position;
    private CommPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int type;

    /**
     * Arguments go into a Bundle rather than the constructor, so the values stay available to
     * initData whenever the fragment instance is created.
     */
    public static OrderListFragment newInstance(int position, int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_order_list);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without arguments, position and type stay 0, which selects the venue lists and the first
        // tab.
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION);
            type = getArguments().getInt(ARG_TYPE);
        }
        setTabLayout();
    }

    private void setTabLayout() {
        String[] tabs = {"全部", "待付款", "待使用", "待评价", "退款/售后"};
        fragments.clear();
        if (type == 0) {
            for (int i = 0; i < tabs.length; i++) {
                fragments.add(VenueOrderListFragment.newInstance(i));
                tabLayout.addTab(tabLayout.newTab().setText(tabs[i]));
            }
        } else {
            for (int i = 0; i < tabs.length; i++) {
                // For goods orders, a starting position of 2 or more shifts every child index by
                // one: with position 2, tab 0 gets newInstance(1) and tab 4 gets newInstance(5).
                if (this.position <= 1)
                    fragments.add(GoodsOrderListFragment.newInstance(i));
                else
                    fragments.add(GoodsOrderListFragment.newInstance(i + 1));
                tabLayout.addTab(tabLayout.newTab().setText(tabs[i]));
            }
        }
        pagerAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments, tabs);
        viewpager.setAdapter(pagerAdapter);
        // With five pages, a limit of 4 keeps every page alive alongside the current one, so
        // switching tabs does not recreate the child lists.
        viewpager.setOffscreenPageLimit(4);
        // The stored position selects the page shown first, and the tab layout follows it once it
        // is linked on the next line.
        viewpager.setCurrentItem(this.position);
        tabLayout.setupWithViewPager(viewpager);
    }
}
