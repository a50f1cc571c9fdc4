/*
 * Shows the VenuVideo items passed in the intent as a swipeable pager that opens on the item at
 * "currentPosition". It keeps an "n/total" counter in step with the page on screen. initData
 * copies the list, attaches the adapter, registers the page listener, then jumps to the start
 * page.
 */
package com.zalrator.boxdemo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.AchievementDetailAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.VenuVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * 成果展示: a venue's achievement photos with their descriptions, opened at the tapped one
 * ("venueAchievement" list, "currentPosition"). Tapping a photo closes the screen.
 */
public class AchievementContributionActivity extends BaseActivity {
    private ViewPager mViewPager;
    private TextView tvIndex;
    private List<VenuVideo> achievements = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_achievement_contribution);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        super.initData();
        mViewPager = findViewById(R.id.achievement_pager);
        tvIndex = findViewById(R.id.tv_achievement_index);
        // A missing extra leaves the list empty, so the pager has no pages and the counter shows
        // nothing.
        List<VenuVideo> list = (List<VenuVideo>) getIntent().getSerializableExtra("venueAchievement");
        if (list != null) {
            achievements.addAll(list);
        }
        int position = getIntent().getIntExtra("currentPosition", 0);
        mViewPager.setAdapter(new AchievementDetailAdapter(achievements, this));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The counter is also set directly after the jump, so it shows even if no page-selected
        // callback fires for the start position.
        mViewPager.setCurrentItem(position);
        showIndex(position);
    }

    private void showIndex(int position) {
        // Pages count from 1 for display: position 2 of 5 items shows "3/5".
        tvIndex.setText(achievements.isEmpty() ? "" : (position + 1) + "/" + achievements.size());
    }

    @Override
    protected void onNetReload(View v) {
    }
}
