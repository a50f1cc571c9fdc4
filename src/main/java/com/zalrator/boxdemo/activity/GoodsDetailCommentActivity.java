/*
 * Shows a goods' review counts on four tab labels and keeps the highlighted label in step with a
 * ViewPager whose pages come from GoodsCommentpagerAdpater. startactivity puts the goods and the
 * starting tab into the intent, and initData reads both back to label the tabs and pick the first
 * page. Swipes and label taps both move the pager, and its page-change listener recolors the
 * labels. The two bottom buttons open GoodsDetailActivity's spec chooser, one for the cart and one
 * for buying.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.GoodsCommentpagerAdpater;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.GoodsBean;

/**
 * A goods' reviews under four filters (all, good, medium and bad, with pictures), one page each,
 * with the cart and buying at the bottom.
 */
public class GoodsDetailCommentActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.comment_btn1)
    TextView comment1;
    @BindView(R.id.comment_btn2)
    TextView comment2;
    @BindView(R.id.comment_btn3)
    TextView comment3;
    @BindView(R.id.comment_btn4)
    TextView comment4;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_add_cart)
    TextView tv_add_cart;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    private GoodsBean goods;

    /**
     * @param tab the filter shown first: 0 all, 1 good, 2 medium and bad, 3 with pictures
     */
    public static void startactivity(Context context, GoodsBean goods, int tab) {
        // The extra keys here must match the ones initData reads; a missing tab extra falls back
        // to 0, the all-reviews page.
        Intent intent = new Intent(context, GoodsDetailCommentActivity.class);
        intent.putExtra("intent_data", goods);
        intent.putExtra("intent_type", tab);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_detail_comment);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("商品评价");
        goods = (GoodsBean) getIntent().getSerializableExtra("intent_data");
        String[] names = {"全部", "好评", "中差评", "有图"};
        TextView[] tabs = {comment1, comment2, comment3, comment4};
        for (int i = 0; i < tabs.length; i++) {
            // Counts are read by index in tab order, so getCommentCounts must hold at least four
            // entries; a label reads like "好评(12)".
            tabs[i].setText(names[i] + "(" + goods.getCommentCounts().get(i) + ")");
        }
        viewpager.setAdapter(new GoodsCommentpagerAdpater(getSupportFragmentManager()));
        // With four pages, a limit of 3 keeps every other page alive, so switching tabs does not
        // rebuild a page.
        viewpager.setOffscreenPageLimit(3);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        int tab = getIntent().getIntExtra("intent_type", 0);
        viewpager.setCurrentItem(tab);
        // Colors are set directly because the pager reports no page change when it is already on
        // the requested page, as with tab 0 on a new pager.
        showTab(tab);
    }

    private void showTab(int position) {
        TextView[] tabs = {comment1, comment2, comment3, comment4};
        for (int i = 0; i < tabs.length; i++) {
            // Exactly one label gets the selected color when position is 0 to 3; any other value
            // leaves all four unselected.
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.c_d52e21 : R.color.c_262626));
        }
    }

    @OnClick({R.id.comment_btn1, R.id.comment_btn2, R.id.comment_btn3, R.id.comment_btn4})
    public void choicetitle(View view) {
        int[] ids = {R.id.comment_btn1, R.id.comment_btn2, R.id.comment_btn3, R.id.comment_btn4};
        for (int i = 0; i < ids.length; i++) {
            // The ids are in the same order as the tabs, so the index of the tapped id is the page
            // to show; the page-change listener then recolors.
            if (ids[i] == view.getId()) {
                viewpager.setCurrentItem(i);
            }
        }
    }

    @OnClick(R.id.tv_add_cart)
    public void addCart() {
        GoodsDetailActivity.showSpec(this, goods, GoodsDetailActivity.SPEC_CHOOSE, null, null);
    }

    @OnClick(R.id.tv_buy)
    public void buyGoods() {
        GoodsDetailActivity.showSpec(this, goods, GoodsDetailActivity.SPEC_BUY, null, null);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
