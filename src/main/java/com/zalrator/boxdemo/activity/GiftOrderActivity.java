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
import com.zalrator.boxdemo.fragment.GiftOrderFragment;

import java.util.ArrayList;

/**
 * The member's gift exchange orders in four tabs (to pick up, picked up, cancelled, expired), each
 * a GiftOrderFragment for the venue (or all orders when the venue id is empty).
 */
public class GiftOrderActivity extends BaseActivity {
    private static final String[] TITLES = {"待领取", "已领取", "已取消", "已过期"};

    @Override
    protected void initView() {
        setContentView(R.layout.activity_gift_order);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_title_activity_baseperson)).setText("兑换订单");
        int tab = getIntent().getIntExtra("intent_type", 0);
        String venueId = getIntent().getStringExtra("intent_data");
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            fragments.add(GiftOrderFragment.newInstance(i, venueId));
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager.setOffscreenPageLimit(TITLES.length);
        viewPager.setAdapter(new CommPagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(tab);
        findViewById(R.id.iv_back_activity_basepersoninfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onNetReload(View v) {
    }

    /**
     * tab: the tab to open on (0 to pick up ... 3 expired); venueId: the venue's orders, or empty
     * for all of the member's orders.
     */
    public static void startActivity(Context context, int tab, String venueId) {
        Intent intent = new Intent(context, GiftOrderActivity.class);
        intent.putExtra("intent_type", tab);
        intent.putExtra("intent_data", venueId);
        context.startActivity(intent);
    }
}
