/*
 * Builds the message centre by hand with findViewById: it sets the title, a search action that
 * starts MyAddMessageActivity, and a back action. Two tab labels sit over a pager of the factory's
 * two fragments. Swipes recolour the tabs through selectTab, and tapping a tab jumps to its page,
 * which triggers the same recolouring.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.factory.MessageFragmentFactory;

/**
 * The message centre: order messages and system messages (MessageFragmentFactory's pages); the
 * title bar's search opens every kind of message with a search box (MyAddMessageActivity).
 */
public class MyMessageActivity extends BaseActivity {
    /**
     * Indexed like the pager's pages: tab 0 is order messages and tab 1 is system messages.
     */
    private TextView[] tabs;
    private ViewPager viewPager;

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, MyMessageActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_message);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_title_activity_baseperson)).setText("消息中心");
        TextView search = findViewById(R.id.tv_small_title_layout_head);
        search.setText("搜索");
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MyAddMessageActivity.class));
            }
        });
        findViewById(R.id.iv_back_activity_basepersoninfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabs = new TextView[]{findViewById(R.id.tv_tab_order), findViewById(R.id.tv_tab_system)};
        viewPager = findViewById(R.id.vp_message);
        // Both fragments are created once here, and getItem hands back the same instance for a
        // position.
        final Fragment[] pages = {MessageFragmentFactory.getFragment(0), MessageFragmentFactory.getFragment(1)};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps without a smooth scroll. onPageSelected still fires when the page
                    // changes and recolours the tabs.
                    viewPager.setCurrentItem(position, false);
                }
            });
        }
        // The starting page isn't reported through onPageSelected, so the first tab is coloured
        // here.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab gets the red colour and every other tab the dark grey.
            tabs[i].setTextColor(i == position ? Color.parseColor("#CE4127") : Color.parseColor("#262626"));
        }
    }

    @Override
    protected void onNetReload(View v) {
    }
}
