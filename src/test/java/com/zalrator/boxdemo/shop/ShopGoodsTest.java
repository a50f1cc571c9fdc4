/*
 * Drives the shop's customer screens through the ShopUi helpers. Each test starts an activity,
 * taps views or texts, then checks the screen's texts, the intent it asked for, its latest toast
 * or the rows in server.store. started() takes the next queued started intent and asserts its
 * class, so every tap that opens a screen needs its own started() call before the next opened
 * screen is checked. When a test needs the opened screen itself, it starts that class again with
 * the intent started() returned, so the screen gets the same extras.
 */
package com.zalrator.boxdemo.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.FindForQuanLianActivity;
import com.zalrator.boxdemo.activity.GoodsDetailActivity;
import com.zalrator.boxdemo.activity.GoodsDetailCommentActivity;
import com.zalrator.boxdemo.activity.HomeSearchResultFourActivity;
import com.zalrator.boxdemo.activity.HomeSearchResultOneActivity;
import com.zalrator.boxdemo.activity.HomeSearchResultTwoActivity;
import com.zalrator.boxdemo.activity.QuanlianActitivy;
import com.zalrator.boxdemo.activity.ShopCartActitivy;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shop's front page, search, a goods' page and its reviews. */
public class ShopGoodsTest extends ShopUi {

    /** The shop shows its best sellers, four a page, and leads on to its parts. */
    @Test
    public void shopShowsBestSellersPageByPage() {
        QuanlianActitivy shop = start(QuanlianActitivy.class, null);
        assertEquals("运动装备", ((TextView) shop.findViewById(R.id.tv_title_activity_baseperson)).getText().toString());
        RecyclerView goods = shop.findViewById(R.id.recyclerview);
        // The first page holds four goods in this order, read from each row's tv_goods_name.
        assertEquals(Arrays.asList("拳击绷带 3.5米", "速干训练服", "专业拳击手套 12oz", "跆拳道道服"), column(goods, R.id.tv_goods_name));
        ((SmartRefreshLayout) shop.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The count is read after idle(), once the second page has added its single goods: four
        // plus one gives five.
        idle();
        assertEquals(5, column(goods, R.id.tv_goods_name).size());
        assertEquals("散打护具套装", column(goods, R.id.tv_goods_name).get(4));

        click(shop.findViewById(R.id.tv_shop_cart));
        // The cart's intent is taken off the queue here, so the started() below sees the goods
        // page and not the cart.
        started(ShopCartActitivy.class);
        click(rows(goods).get(2));
        // The third row, "专业拳击手套 12oz", opens the goods page with the string id "1" and
        // intent_type true; goodsPageShowsTheGoodsAndCollectsIt shows the same name for that id.
        Intent detail = started(GoodsDetailActivity.class);
        assertEquals("1", detail.getStringExtra("intent_data"));
        assertTrue(detail.getBooleanExtra("intent_type", false));
    }

    /** The goods search finds by name or brand, orders by price and sales, and keeps the words. */
    @Test
    public void searchesGoodsAndOrdersThem() {
        login("1");
        FindForQuanLianActivity find = start(FindForQuanLianActivity.class, null);
        layout(find);
        // The word is found by its text anywhere in the window, and the result screen gets exactly
        // that text as its keyword.
        click(find.getWindow().getDecorView(), "拳击绷带 3.5米");
        assertEquals("拳击绷带 3.5米", started(HomeSearchResultOneActivity.class).getStringExtra("intent_data"));

        HomeSearchResultOneActivity result = start(HomeSearchResultOneActivity.class,
                new Intent().putExtra("intent_data", "雷霆"));
        RecyclerView list = result.findViewById(R.id.recyclerview);
        assertEquals(3, rows(list).size());
        // The first tap on rl_price sorts from cheapest up and the second reverses it: 19.90,
        // 89.00, 299.00, then back.
        click(result, R.id.rl_price);
        assertEquals(Arrays.asList("¥19.90", "¥89.00", "¥299.00"), column(list, R.id.tv_goods_price));
        click(result, R.id.rl_price);
        assertEquals(Arrays.asList("¥299.00", "¥89.00", "¥19.90"), column(list, R.id.tv_goods_price));
        // Sorting by sales puts the highest count first: 310, 240, then 128.
        click(result, R.id.rl_sale);
        assertEquals(Arrays.asList("已售310  好评100%", "已售240  好评100%", "已售128  好评33%"), column(list, R.id.tv_goods_sales));

        ((EditText) result.findViewById(R.id.inpout_finddata)).setText("手套");
        // lin_surh runs the search again with the edited text on the same screen, so the same list
        // is read again.
        click(result, R.id.lin_surh);
        assertEquals(Arrays.asList("专业拳击手套 12oz"), column(list, R.id.tv_goods_name));
        ((EditText) result.findViewById(R.id.inpout_finddata)).setText("沙袋");
        click(result, R.id.lin_surh);
        // A word with no match leaves zero rows and shows tv_empty.
        assertEquals(0, rows(list).size());
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_empty).getVisibility());

        // the words searched come back on the search page, newest first
        find = start(FindForQuanLianActivity.class, null);
        layout(find);
        assertTrue(texts(find.getWindow().getDecorView()).containsAll(Arrays.asList("沙袋", "手套", "雷霆")));

        HomeSearchResultTwoActivity teams = start(HomeSearchResultTwoActivity.class, new Intent().putExtra("intent_data", "雷霆"));
        // The team search for the same keyword shows two goods with their team prices.
        assertEquals(Arrays.asList("拼团价 ¥239.00", "拼团价 ¥69.00"), column((RecyclerView) teams.findViewById(R.id.recyclerview), R.id.tv_goods_price));
        // An empty keyword still lists three goods on this screen.
        HomeSearchResultFourActivity news = start(HomeSearchResultFourActivity.class, new Intent().putExtra("intent_data", ""));
        assertEquals(Arrays.asList("散打护具套装", "速干训练服", "拳击绷带 3.5米"),
                column((RecyclerView) news.findViewById(R.id.recyclerview), R.id.tv_goods_name));
    }

    /** A goods' page: prices, sales, reviews, teams; collecting it and its parameters. */
    @Test
    public void goodsPageShowsTheGoodsAndCollectsIt() {
        login("2");
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent()
                .putExtra("intent_type", true).putExtra("intent_data", "1"));
        View root = detail.getWindow().getDecorView();
        // The found texts are also the failure message, so a miss prints everything the page
        // rendered.
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("专业拳击手套 12oz", "¥239.00", "¥299.00",
                "已售128件", "商品评价(3)  好评率33%", "全部(3)", "好评(1)", "中差评(2)", "有图(1)",
                "2人在拼团，可直接参与", "单独购买", "发起拼团", "手套很合手，做工扎实", "平台回复：感谢您的支持")));
        // Two team rows, matching the "2人在拼团" line checked above.
        assertEquals(2, rows((RecyclerView) detail.findViewById(R.id.recyclerview_team)).size());

        // ll_collect toggles: the first tap adds a collection row for member "2", and the second
        // removes it, taking the count from 1 back to 0.
        click(detail, R.id.ll_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.where("goodsCollections", "memberId", "2").size());
        click(detail, R.id.ll_collect);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.where("goodsCollections", "memberId", "2").size());

        click(detail, R.id.ll_parameter);
        // The parameter dialog shows each name next to its value.
        assertTrue(texts(dialog()).containsAll(Arrays.asList("品牌", "雷霆", "材质", "PU皮革", "上市时间", "2019-03")));
    }

    /** The reviews under their four filters, from the goods' page. */
    @Test
    public void readsReviewsByFilter() {
        // This test calls no login and leaves out intent_type.
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent().putExtra("intent_data", "1"));
        click(detail, R.id.comment_btn3);
        // comment_btn3 on the goods page opens the review screen, which is started again with that
        // same intent.
        GoodsDetailCommentActivity reviews = start(GoodsDetailCommentActivity.class, started(GoodsDetailCommentActivity.class));
        layout(reviews);
        // Page 2 is the third filter, "中差评(2)", and holds the two low reviews.
        assertEquals(Arrays.asList("尺码偏小一点", "发货太慢了"), reviewTexts(reviews, 2));
        assertEquals(3, reviewTexts(reviews, 0).size());

        click(reviews, R.id.comment_btn4);
        // The fourth button moves the pager to position 3, so button n maps to page n − 1.
        assertEquals(3, ((android.support.v4.view.ViewPager) reviews.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(Arrays.asList("手套很合手，做工扎实"), reviewTexts(reviews, 3));
        assertEquals(Arrays.asList("全部(3)", "好评(1)", "中差评(2)", "有图(1)"), Arrays.asList(
                text(reviews, R.id.comment_btn1), text(reviews, R.id.comment_btn2), text(reviews, R.id.comment_btn3),
                text(reviews, R.id.comment_btn4)));
    }

    /** The review texts of the filter's page. */
    private static java.util.List<String> reviewTexts(GoodsDetailCommentActivity reviews, int filter) {
        // Pager pages are found under the tag FragmentPagerAdapter gives them:
        // "android:switcher:", the pager id, then the position (0 to 3). A page that has not been
        // created yet gives null, so callers lay the screen out first.
        android.support.v4.app.Fragment page = reviews.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + filter);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (View row : rows((RecyclerView) page.getView().findViewById(R.id.recyclerview))) {
            // Only the first text inside each row's tv_content is kept.
            out.add(texts(row.findViewById(R.id.tv_content)).get(0));
        }
        return out;
    }

    /**
     * Reads a TextView's current text as a plain string.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
