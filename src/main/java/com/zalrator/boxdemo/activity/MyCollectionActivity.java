/*
 * Shows my collections on two pager pages, with goods first and videos second. showTab recolours
 * the tabs and decides the bottom bar after every page change and every selection change. The
 * bar's buttons reach the goods page through goodsPage and work on its adapter's chosen set
 * against its goods list. Deleting asks for confirmation and then calls the page's delete.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.MycollectionPagerAdpater;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.fragment.CollectionGoodsFragment;
import com.zalrator.boxdemo.util.ToastUtils;

/**
 * My collections under two tabs (MycollectionPagerAdpater): the collected goods, which the bottom
 * bar ticks, all at once too, and deletes from the collection, and the collected videos, a page
 * with its own bar.
 */
public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.mviewpager)
    ViewPager mviewpager;
    @BindView(R.id.choice_image)
    ImageView choice_image;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    private MycollectionPagerAdpater pagerAdapter;

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, MyCollectionActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_collection);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("我的收藏");
        pagerAdapter = new MycollectionPagerAdpater(getSupportFragmentManager());
        mviewpager.setAdapter(pagerAdapter);
        mviewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab();
            }
        });
        // Run once at start, when the goods page may not exist yet, so the bar starts hidden.
        showTab();
    }

    /** The goods page, once the pager has made it. */
    private CollectionGoodsFragment goodsPage() {
        // The pager creates its fragments itself, so the page is found by type in the fragment
        // manager; null until then.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CollectionGoodsFragment) {
                return (CollectionGoodsFragment) fragment;
            }
        }
        return null;
    }

    /** The tab titles, and the bottom bar while the goods page is shown. */
    public void showTab() {
        int position = mviewpager.getCurrentItem();
        text1.setTextColor(getResources().getColor(position == 0 ? R.color.c_d52e21 : R.color.c_262626));
        text2.setTextColor(getResources().getColor(position == 1 ? R.color.c_d52e21 : R.color.c_262626));
        view1.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        view2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        CollectionGoodsFragment page = goodsPage();
        // The bar shows only on page 0 once the goods page, its adapter and at least one good
        // exist.
        boolean goods = position == 0 && page != null && page.adapter != null && !page.goods.isEmpty();
        ll_bottom.setVisibility(goods ? View.VISIBLE : View.GONE);
        // Example: 3 chosen of 3 goods shows the ticked icon; 2 of 3 shows the unticked one.
        choice_image.setImageResource(goods && page.adapter.chosen.size() == page.goods.size()
                ? R.mipmap.addresslist_choice : R.mipmap.addresslist_unchoice);
    }

    @OnClick({R.id.layout_1, R.id.layout_2})
    public void choicetitle(View view) {
        // Any view other than layout_1 selects page 1.
        mviewpager.setCurrentItem(view.getId() == R.id.layout_1 ? 0 : 1);
    }

    @OnClick(R.id.choice_adddata)
    public void choice_alldata() {
        CollectionGoodsFragment page = goodsPage();
        // Example: with 2 of 5 chosen every good gets chosen; with 5 of 5 all are unchosen.
        // showTab then updates the icon.
        page.adapter.chooseAll(page.adapter.chosen.size() < page.goods.size());
        showTab();
    }

    @OnClick(R.id.delete_btn)
    public void deletealldata() {
        final CollectionGoodsFragment page = goodsPage();
        // With nothing chosen the user is told so and no dialog opens.
        if (page.adapter.chosen.isEmpty()) {
            ToastUtils.makeText("请选择要删除的收藏");
            return;
        }
        new AlertView("提示", "确定删除选中的收藏吗？", null, null, new String[]{"取消", "确定"}, mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Button 1 is the confirm button; 0 cancels and nothing happens.
                if (position == 1) {
                    page.delete();
                }
            }
        }).show();
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        // Closes the screen with no save step, as the bar's actions take effect on the page
        // directly.
        finish();
    }
}
