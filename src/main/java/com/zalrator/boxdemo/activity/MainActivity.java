/*
 * Builds the main screen from three parts. A pager holds the four tab fragments from
 * MainFragmentFactory, a bottom navigation drives the pager, and a drawer list opens other
 * screens. The activity registers with EventBus in initData and unregisters in onDestroy. While
 * registered, a MainJumpEvent selects a navigation item, and that item's listener then moves the
 * pager.
 */
package com.zalrator.boxdemo.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.event.MainJumpEvent;
import com.zalrator.boxdemo.factory.MainFragmentFactory;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.ForbidScrollViewpager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app's start: four tabs from MainFragmentFactory (home, community, schools, mine) under a
 * bottom navigation, and a side drawer. MainJumpEvent switches tabs.
 */
public class MainActivity extends BaseActivity {
    /**
     * The index in this array is both the pager page and the MainFragmentFactory index, so the
     * three must stay in the same order.
     */
    private static final int[] TAB_ITEMS = {R.id.navigation_home, R.id.navigation_community,
            R.id.navigation_school, R.id.navigation_mine};
    BottomNavigationView navigation;
    ForbidScrollViewpager viewpager_activity_main;
    DrawerLayout drawer;
    LinearLayout navigationView;
    /**
     * Items 0 to 4 open their own screens; items 5 to 9 all open PolicyActivity.
     */
    private static final String[] DRAWER_ITEMS = {"扫一扫", "赛事相册", "我的预约", "积分提现", "搜索动态",
            "会员权益", "代言权益", "领队权益", "战略合作权益", "联创权益"};
    /**
     * Sized from TAB_ITEMS, so adding a tab means adding its id there and a fragment in the
     * factory.
     */
    private final Fragment[] fragments = new Fragment[TAB_ITEMS.length];

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = MainFragmentFactory.getFragment(i);
        }
        // With four pages the limit is 3, so every page stays alive once made and switching tabs
        // never rebuilds one.
        viewpager_activity_main.setOffscreenPageLimit(fragments.length - 1);
        viewpager_activity_main.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Hands out the prebuilt instances rather than making new ones.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        for (int i = 0; i < DRAWER_ITEMS.length; i++) {
            // A final copy is needed for the anonymous listener to capture each item's own index.
            final int index = i;
            TextView item = (TextView) UIUtils.inflate(this, R.layout.item_main_drawer);
            item.setText(DRAWER_ITEMS[i]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDrawerItem(index);
                }
            });
            navigationView.addView(item);
        }
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // An id that is not in TAB_ITEMS leaves the page unchanged. Returning true lets
                // the navigation mark the item selected, and the false argument switches pages
                // without scrolling.
                for (int i = 0; i < TAB_ITEMS.length; i++) {
                    if (TAB_ITEMS[i] == item.getItemId()) {
                        viewpager_activity_main.setCurrentItem(i, false);
                    }
                }
                return true;
            }
        });
    }

    /**
     * The side drawer leads to the screens that no tab or menu opens: scanning, race albums, my
     * appointments, points withdrawal, searching dynamics and the club benefits of each level.
     */
    private void openDrawerItem(int index) {
        drawer.closeDrawers();
        switch (index) {
            case 0:
                startActivity(new Intent(this, MyCaptureActivity.class));
                break;
            case 1:
                RaceAlbumTypeActivity.startActivity(this);
                break;
            case 2:
                MyAppoinmentActivity.startActivity(this);
                break;
            case 3:
                IntegralCashActivity.startactivity(this);
                break;
            case 4:
                DynamicSearchActivity.startActivity(this);
                break;
            default:
                // Example: index 7 opens PolicyActivity with "2", and index 5 with "0".
                PolicyActivity.startactivity(this, String.valueOf(index - 5));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainJumpEvent(MainJumpEvent event) {
        // Positions outside 0 to 3 are ignored. setSelectedItemId fires the navigation listener,
        // which changes the page.
        if (event.getPostion() >= 0 && event.getPostion() < TAB_ITEMS.length) {
            navigation.setSelectedItemId(TAB_ITEMS[event.getPostion()]);
        }
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity goes away, so no event is delivered to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
