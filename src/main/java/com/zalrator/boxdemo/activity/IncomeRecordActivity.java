/*
 * Shows income records in two tabs, course income and mall income, each backed by its own
 * fragment. initData calls setTabLayout, which fills the fragment list and gives it, with the
 * titles, to CommPagerAdapter. It then ties the TabLayout to the pager. startactivity opens the
 * screen and the return icon closes it.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CommPagerAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.fragment.CourseIncomeRecordFragment;
import com.zalrator.boxdemo.fragment.IncomeRecordFragment;
import com.zalrator.boxdemo.view.ForbidScrollViewpager;

import java.util.ArrayList;

/**
 * 收益明细
 */
public class IncomeRecordActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ForbidScrollViewpager viewpager;
    private CommPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_incomerecord);
    }

    @Override
    protected void initData() {
        super.initData();
        setTabLayout();
    }

    private void setTabLayout() {
        String[] title = {"课程收益", "商城收益"};

        // Clearing first keeps the list from growing if the tabs are set up again.
        fragments.clear();
        for (int i = 0; i < title.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(title[i]));
        }
        // Order must match title: index 0 is the course fragment and index 1 the mall one.
        fragments.add(new CourseIncomeRecordFragment());
        fragments.add(new IncomeRecordFragment());
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, title);
        viewpager.setAdapter(pagerAdapter);
        // Links the tabs to the pager, so picking a tab changes the page and paging moves the
        // selected tab.
        tabLayout.setupWithViewPager(viewpager);
    }


    @Override
    protected void onNetReload(View v) {

    }

    public static void startactivity(Context mcontext) {
        Intent intent = new Intent(mcontext, IncomeRecordActivity.class);
        mcontext.startActivity(intent);
    }


    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }
}
