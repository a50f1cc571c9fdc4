/*
 * Shows the withdrawal-account settings screen as three swipeable pages with a custom tab strip
 * kept in step with the pager. initData reads two intent extras written by startactivity, picks
 * the title from the selection flag, builds the tabs and adapter, and opens both on the requested
 * page. Tab clicks move the pager, and onPageSelected moves the tab highlight back, so either
 * control drives the other.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.BandingPagerAdpater;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.view.MTabLayout;

/**
 * 提现设置
 * 微信 支付宝 银行卡
 */
public class BandingBankCardActivity extends BaseActivity {
    @BindView(R.id.mviewpager)
    ViewPager mviewpager;
    @BindView(R.id.main_lin)
    LinearLayout main_lin;
    private MTabLayout mTabLayout;
    private BandingPagerAdpater mpageradpater;
    //排序
    private String[] titledata = new String[]{"支付宝账号", "微信账号", "银行卡"};
    private boolean isChoose;
    //页面位置
    private int payType;

    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bandingbankcard);
    }

    @Override
    protected void initData() {
        super.initData();
        //是否是选择进来的标志
        isChoose = getIntent().getBooleanExtra("intent_type", isChoose);
        // payType doubles as a page index, so 0, 1 and 2 map to the three titles in titledata
        // order.
        payType = getIntent().getIntExtra("intent_data", 0);
        if (isChoose) {
            titlename.setText("选择提现账号");
        } else {
            titlename.setText("绑定提现账号");
        }
        mTabLayout = new MTabLayout(mContext, titledata, new ListOnclickLister() {
            @Override
            public void onclick(View view, int position) {
                mviewpager.setCurrentItem(position);
            }
        });

        mpageradpater = new BandingPagerAdpater(getSupportFragmentManager(), isChoose);
        //只存在三个页面 不能多了
        mviewpager.setOffscreenPageLimit(3);
        mviewpager.setAdapter(mpageradpater);
        mviewpager.setCurrentItem(payType);

        mTabLayout.setseletPosition(payType);
        // Index 1 places the tab strip right after main_lin's first child; main_lin must already
        // hold at least one child, or addView throws.
        main_lin.addView(mTabLayout, 1);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setseletPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Writes the same extra keys that initData reads; renaming one side alone silently falls back
     * to the defaults there.
     */
    public static void startactivity(Context mcontext, boolean ischoose, int payType) {
        Intent nowtent = new Intent(mcontext, BandingBankCardActivity.class);
        nowtent.putExtra("intent_type", ischoose);
        nowtent.putExtra("intent_data", payType);
        mcontext.startActivity(nowtent);
    }

    @Override
    protected void onNetReload(View v) {

    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
