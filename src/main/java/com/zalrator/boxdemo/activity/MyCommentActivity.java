/*
 * Shows the user's reviews on two tabs, one for venue or school reviews and one for mall reviews,
 * each backed by its own fragment in a ViewPager. Callers start it through the static
 * startActivity helper, and its int extras pick which tab opens first. initData reads the extras
 * and builds the tabs, the fragments and the adapter, then links the TabLayout to the pager.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CommPagerAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.fragment.GoodsEvaluationFragment;
import com.zalrator.boxdemo.fragment.VenueEvaluationFragment;

import java.util.ArrayList;

public class MyCommentActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private CommPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private int position;
    private int type = 0; //0 是馆校评价 1 是商城评价

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_comment);
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void initData() {
        super.initData();
        position = getIntent().getIntExtra("intent_type", 0);
        // The "intent_data" extra, which is the data argument of startActivity, becomes type and
        // picks the first page shown. It defaults to 0, the venue tab.
        type = getIntent().getIntExtra("intent_data", 0);
        setTabLayout();
    }

    private void setTabLayout() {
        String[] types = {"馆校评价", "商城评价"};
        // Clearing first means the adapter gets exactly the two fragments added below.
        fragments.clear();
        for (int i = 0; i < types.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(types[i]));
        }
        // Fragment order must match the types array: index 0 is venue reviews and index 1 is mall
        // reviews.
        fragments.add(new VenueEvaluationFragment());
        fragments.add(new GoodsEvaluationFragment());
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, types);
        //设置adapter
        viewpager.setAdapter(pagerAdapter);
        // Picks the page before the tabs are linked, so for example type 1 opens on the mall
        // review tab.
        viewpager.setCurrentItem(type);
        //TabLayout加载viewpager
        tabLayout.setupWithViewPager(viewpager);
    }


    /**
     * data goes into "intent_data" and selects the first tab. type goes into "intent_type" and is
     * read into position.
     */
    public static void startActivity(Context mContext, int data, int type) {
        Intent intent = new Intent(mContext, MyCommentActivity.class);
        intent.putExtra("intent_data", data);
        intent.putExtra("intent_type", type);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }
}
