package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.AppointMentPagerAdpater;
import com.zalrator.boxdemo.base.BaseActivity;

/**
 * My appointments: the slots I booked (SubscribePlaceActivity) in five tabs, all and then by their
 * state (to pay, to use, to review, refunds), with the pages of AppoinmentFragmentFactory. The tab
 * row follows the pager and the pager the tab row.
 */
public class MyAppoinmentActivity extends BaseActivity {
    /** The tab titles; a booking's state is the number of its tab. */
    public static final String[] TITLES = {"全部", "待付款", "待使用", "待评价", "退款/售后"};
    TextView titlename;
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;
    ViewPager mviewpager;
    View view1;
    View view2;
    View view3;
    View view4;
    View view5;
    private TextView[] texts;
    private View[] lines;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyAppoinmentActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_appoinment);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("我的预约");
        texts = new TextView[]{text1, text2, text3, text4, text5};
        lines = new View[]{view1, view2, view3, view4, view5};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setText(TITLES[i]);
        }
        mviewpager.setAdapter(new AppointMentPagerAdpater(getSupportFragmentManager()));
        mviewpager.setOffscreenPageLimit(4);
        mviewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        showTab(0);
    }

    @Override
    protected void onNetReload(View v) {
    }

    public void choicetitle(View view) {
        int[] ids = {R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4, R.id.layout_5};
        for (int i = 0; i < ids.length; i++) {
            if (view.getId() == ids[i]) {
                mviewpager.setCurrentItem(i);
            }
        }
    }

    public void overnowactivity() {
        finish();
    }

    private void showTab(int position) {
        for (int i = 0; i < texts.length; i++) {
            texts[i].setTextColor(getResources().getColor(i == position ? R.color.c_FFD52E21 : R.color.c_FF595959));
            lines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
