/*
 * Tests the points mall, gift details, redeem confirmation, exchange orders and rankings with
 * member 1 logged in before every test. Redeeming and cancelling are checked twice, once on screen
 * and once through the points, stock and order rows in server.store. Some steps change the store
 * after a screen has loaded, so that only the server's own check can refuse the action. Screens
 * are chained by starting the intent the previous one launched, read through next.
 */
package com.zalrator.boxdemo.points;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.GiftDetailsActivity;
import com.zalrator.boxdemo.activity.GiftListActivity;
import com.zalrator.boxdemo.activity.GiftOrderActivity;
import com.zalrator.boxdemo.activity.PointProductOrderConfirmationActivity;
import com.zalrator.boxdemo.activity.PointsMallActivity;
import com.zalrator.boxdemo.activity.RankingListActivity;
import com.zalrator.boxdemo.activity.VenuePointsRankingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;

import static com.zalrator.boxdemo.points.WalletTest.next;
import static com.zalrator.boxdemo.points.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The points mall and gift list, redeeming a gift, exchange orders, rankings. */
public class GiftTest extends AppTest {

    @Before
    public void answersOnMainLooper() {
        // Resetting RxAndroidPlugins before each test keeps the real main-thread scheduler.
        // Logging in member 1 here means every test sees that member's points and orders.
        RxAndroidPlugins.reset();
        login("1");
    }

    @Test
    public void mallAndGiftList() {
        PointsMallActivity mall = start(PointsMallActivity.class, new Intent().putExtra("intent_data", ""));
        assertEquals("平台专区", text(mall, R.id.tv_title));
        // An empty intent_data opens the platform zone, where member 1 has 900 points. The list
        // includes a sold-out gift marked "已售罄".
        assertEquals("900", text(mall, R.id.tv_available_integral));
        List<String> shown = texts(mall.findViewById(R.id.recycler));
        assertTrue(shown.contains("拳击手套") && shown.contains("运动水杯") && shown.contains("已售罄"));

        click(mall.findViewById(R.id.tv_more));
        GiftListActivity list = start(GiftListActivity.class, next(mall));
        RecyclerView gifts = list.findViewById(R.id.recycler_gift_list);
        assertEquals(4, gifts.getAdapter().getItemCount());
        assertTrue(texts(gifts).contains("训练毛巾"));

        PointsMallActivity venue = start(PointsMallActivity.class, new Intent().putExtra("intent_data", "1"));
        assertEquals("馆校专区", text(venue, R.id.tv_title));
        // intent_data "1" opens the venue zone for venue 1, with 420 venue points. It lists only
        // that venue's gifts, so the platform's "拳击手套" is absent.
        assertEquals("420", text(venue, R.id.tv_available_integral));
        shown = texts(venue.findViewById(R.id.recycler));
        assertTrue(shown.contains("馆校T恤") && shown.contains("缠手带"));
        assertFalse(shown.contains("拳击手套"));
    }

    @Test
    public void redeemAGift() {
        GiftDetailsActivity details = start(GiftDetailsActivity.class,
                new Intent().putExtra("intent_data", "3").putExtra("intent_type", ""));
        assertEquals("护齿套", text(details, R.id.tv_gift_name));
        assertEquals("限量5份", text(details, R.id.tv_stock));
        click(details.findViewById(R.id.tv_redeem_now));
        PointProductOrderConfirmationActivity confirm = start(PointProductOrderConfirmationActivity.class, next(details));
        assertEquals("可用积分：900", text(confirm, R.id.tv_available_integral));
        click(confirm.findViewById(R.id.tv_add));
        // One tap on add raises the quantity from 1 to 2, and the total reads 300, so gift 3 costs
        // 150 points each.
        assertEquals("合计：300积分", text(confirm, R.id.tv_total));
        click(confirm.findViewById(R.id.tv_confirm));

        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // Confirming takes 300 of the 900 points, leaving 600. Stock drops by the quantity, from 5
        // to 3. Order 5 is written with num 2 and orderState 3, and the screen hands over to the
        // order list and finishes.
        assertEquals(600, server.store.find("platformIntegrals", "memberId", "1").get("scores").getAsInt());
        JsonObject gift = server.store.find("shops", "shopId", "3");
        assertEquals(3, gift.get("shopNumber").getAsInt());
        assertEquals(14, gift.get("buyNum").getAsInt());
        JsonObject order = server.store.find("exchangeOrders", "orderId", "5");
        assertEquals(2, order.get("num").getAsInt());
        assertEquals(3, order.get("orderState").getAsInt());
        assertEquals(GiftOrderActivity.class.getName(), next(confirm).getComponent().getClassName());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void redeemNeedsStockAndPoints() {
        // sold out: the detail screen does not go on
        GiftDetailsActivity soldOut = start(GiftDetailsActivity.class,
                new Intent().putExtra("intent_data", "2").putExtra("intent_type", ""));
        // For a sold-out gift the redeem button reads "已售罄", and tapping it starts no screen and
        // only shows a toast.
        assertEquals("已售罄", text(soldOut, R.id.tv_redeem_now));
        click(soldOut.findViewById(R.id.tv_redeem_now));
        assertNull(next(soldOut));
        assertEquals("该商品已售罄，请在添加商品后购买", ShadowToast.getTextOfLatestToast());

        // 2 x 500 points with 900 available
        PointProductOrderConfirmationActivity confirm = start(PointProductOrderConfirmationActivity.class,
                new Intent().putExtra("intent_data", "1").putExtra("intent_type", ""));
        // Gift 1 with quantity 2 costs 2 × 500 = 1000 points, more than the 900 available, so the
        // screen refuses it itself.
        click(confirm.findViewById(R.id.tv_add));
        click(confirm.findViewById(R.id.tv_confirm));
        assertEquals("积分不足，无法兑换", ShadowToast.getTextOfLatestToast());

        // the server's own gate: the stock ran out after the screen loaded
        click(confirm.findViewById(R.id.tv_minus));
        // Back at quantity 1 the cost of 500 passes the screen's check. The stock is then zeroed
        // in the store, so the refusal comes from the server.
        server.store.find("shops", "shopId", "1").addProperty("shopNumber", 0);
        click(confirm.findViewById(R.id.tv_confirm));
        assertEquals("该商品已售罄", ShadowToast.getTextOfLatestToast());
        assertEquals(900, server.store.find("platformIntegrals", "memberId", "1").get("scores").getAsInt());
        // The refused redeem leaves the points at 900 and adds no order: the table still holds
        // four rows, while a successful redeem would add order 5.
        assertEquals(4, server.store.table("exchangeOrders").size());
    }

    @Test
    public void exchangeOrdersCancelAndRedeemAgain() {
        GiftOrderActivity orders = start(GiftOrderActivity.class, new Intent().putExtra("intent_type", 0));
        RecyclerView pending = orderList(orders, 0);
        assertEquals(2, pending.getAdapter().getItemCount());
        assertTrue(texts(pending).contains("缠手带") && texts(pending).contains("护齿套"));

        // the first row is order 4 (2 x 100 venue points): cancel it
        click(pending.getChildAt(0).findViewById(R.id.tv_btn_right));
        // Cancelling asks for confirmation in a MaterialDialog, and the cancel happens only on its
        // positive button.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(dialog.getActionButton(DialogAction.POSITIVE));
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.find("exchangeOrders", "orderId", "4").get("orderState").getAsInt());
        // The cancel refunds venue points, 420 + 2 × 100 = 620. It also returns the stock, marks
        // the order 1, and moves the order from the pending tab to tab 2.
        assertEquals(620, server.store.find("venueIntegrals", "id", "1").get("surplusIntegral").getAsInt());
        assertEquals(10, server.store.find("shops", "shopId", "6").get("shopNumber").getAsInt());
        assertEquals(1, pending.getAdapter().getItemCount());
        assertTrue(texts(orderList(orders, 2)).contains("缠手带"));

        // a picked-up venue order offers to redeem again in its venue's gift list
        RecyclerView done = orderList(orders, 1);
        // A collected venue order's right button starts the gift list for its venue, "1".
        click(done.getChildAt(0).findViewById(R.id.tv_btn_right));
        Intent again = next(orders);
        assertEquals(GiftListActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("1", again.getStringExtra("intent_data"));

        // only an order waiting for pick-up can be cancelled
        click(pending.getChildAt(0).findViewById(R.id.tv_btn_right));
        // The dialog is already open when order 1's state is changed in the store. The screen
        // still shows the order as pending, and only the server's check refuses the cancel.
        server.store.find("exchangeOrders", "orderId", "1").addProperty("orderState", 0);
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertEquals("该订单不能取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rankings() {
        VenuePointsRankingActivity venue = start(VenuePointsRankingActivity.class, new Intent().putExtra("intent_data", "1"));
        RecyclerView rows = venue.findViewById(R.id.recycler_ranking);
        assertEquals(3, rows.getAdapter().getItemCount());
        List<String> shown = texts(rows);
        assertEquals("王芳", shown.get(1));
        // In the first row's texts the name sits at index 1 and the score at index 2, so one text
        // comes before the name.
        assertEquals("880", shown.get(2));
        assertEquals("2名", text(venue, R.id.tv_myRank));
        assertEquals("620", text(venue, R.id.tv_myScore));

        RankingListActivity platform = start(RankingListActivity.class, new Intent().putExtra("intent_type", 1));
        shown = texts(platform.findViewById(R.id.recyclerview));
        assertEquals(4, ((RecyclerView) platform.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertTrue(shown.indexOf("王芳") < shown.indexOf("张伟") && shown.indexOf("陈刚") < shown.indexOf("李娜"));
        assertEquals("2名", text(platform, R.id.tv_myRank));
        // intent_type 1 ranks by total points, where member 1 is second with 1500. The rows are
        // ordered by that ranking.
        assertEquals("1500", text(platform, R.id.tv_myScore));

        RankingListActivity available = start(RankingListActivity.class, new Intent().putExtra("intent_type", 2));
        assertEquals("可用积分排行榜", text(available, R.id.tv_title_activity_baseperson));
        assertEquals("2名", text(available, R.id.tv_myRank));
        // intent_type 2 ranks by available points, and member 1's score, 900, matches the mall's
        // available balance.
        assertEquals("900", text(available, R.id.tv_myScore));
    }

    private static RecyclerView orderList(GiftOrderActivity activity, int tab) {
        // Assumes the fragment manager lists the order pages in tab order and that each page
        // already has its view.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(tab);
        View view = page.getView();
        return view.findViewById(R.id.recycler_gift_order);
    }
}
