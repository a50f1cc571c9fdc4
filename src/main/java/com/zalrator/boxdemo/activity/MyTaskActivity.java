/*
 * Shows the user's tasks on two tabbed pages. Each page is a MyTaskFragment created with a
 * progress value: 1 for tasks still to clock in and 2 for clocked-in tasks. CommPagerAdapter gets
 * the fragments and their titles in the same order, and the TabLayout is then tied to the pager.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CommPagerAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.fragment.MyTaskFragment;

import java.util.ArrayList;

/**
 * My tasks by progress: those waiting for a clock-in (finishProgress 1) and those clocked in (2).
 */
public class MyTaskActivity extends BaseActivity {
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyTaskActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_task);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_title_activity_baseperson)).setText("我的任务");
        findViewById(R.id.iv_back_activity_basepersoninfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // titles and fragments are parallel by index, so title 0 labels the progress-1 fragment
        // and title 1 labels the progress-2 fragment.
        String[] titles = {"待打卡", "已打卡"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MyTaskFragment.newInstance(1));
        fragments.add(MyTaskFragment.newInstance(2));
        ViewPager viewPager = findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager, because the tab layout builds its
        // tabs from the adapter's pages.
        viewPager.setAdapter(new CommPagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    protected void onNetReload(View v) {
    }
}
