/*
 * Tests shopping for logged-in members: the spec dialog and the cart, placing an order with a
 * coupon and points, the checks that stop an order, and joining an open group-buying team. The
 * tests build on the ShopUi helpers to start screens, tap views or texts and read the latest
 * dialog, and they check the rows in server.store that the screens write. When a screen starts
 * another one, started(...) takes that intent so the test can start the next screen itself.
 * Payment never happens through the app; the tests mark an order paid through the store before
 * reopening the result screen.
 */
package com.zalrator.boxdemo.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.AssembleListQuanlianActivity;
import com.zalrator.boxdemo.activity.AssembleSucessActivity;
import com.zalrator.boxdemo.activity.AssmbleListActivity;
import com.zalrator.boxdemo.activity.AssmbleListDetail;
import com.zalrator.boxdemo.activity.GoodsDetailActivity;
import com.zalrator.boxdemo.activity.GoodsOrderActivity;
import com.zalrator.boxdemo.activity.OrderChooseCoponActivity;
import com.zalrator.boxdemo.activity.PaySuccessActivity;
import com.zalrator.boxdemo.activity.ShopCartActitivy;
import com.zalrator.boxdemo.bean.CouponBean;
import com.zalrator.boxdemo.stub.ShopEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart, placing an order and group buying. */
public class ShopBuyTest extends ShopUi {

    /** Taps the chip of the spec dialog that shows the text. */
    private static void chip(String text) {
        // Taps the text in the latest dialog, the way the other dialog buttons here are tapped.
        click(dialog(), text);
    }

    /** A spec goes into the cart; the cart ticks, totals, deletes and settles its goods. */
    @Test
    public void cartTakesGoodsAndSettlesThem() {
        login("1");
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent().putExtra("intent_data", "3"));
        // The spec dialog refuses to add to the cart until a spec is chosen.
        click(detail, R.id.layout_choice_goodssize);
        click(dialog(), "加入购物车");
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        chip("白色");
        chip("M");
        // The plus button raises the count from 1 to 2, and the dialog then shows the stock of 12
        // and the chosen spec.
        click(dialog().findViewById(R.id.tv_plus));
        assertTrue(texts(dialog()).containsAll(Arrays.asList("库存12件", "已选：白色 M 涤纶", "2")));
        click(dialog(), "加入购物车");
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // Once the goods are in the cart, the detail screen shows the chosen spec as well.
        assertEquals("已选：白色 M 涤纶", ((TextView) detail.findViewById(R.id.tv_choose_spec)).getText().toString());

        ShopCartActitivy cart = start(ShopCartActitivy.class, null);
        RecyclerView list = cart.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("散打护具套装", "拳击绷带 3.5米", "速干训练服"), column(list, R.id.tv_goods_name));
        // Row 2 is the goods just added, with the count of 2 chosen in the dialog.
        assertEquals(Arrays.asList("1", "3", "2"), column(list, R.id.tv_count));
        // Plus on the second row raises its count from 3 to 4.
        click(rows(list).get(1).findViewById(R.id.tv_plus));
        assertEquals("4", column(list, R.id.tv_count).get(1));
        click(rows(list).get(1).findViewById(R.id.iv_check));
        click(rows(list).get(2).findViewById(R.id.iv_check));
        // Only the ticked rows are summed: 4 bandages and 2 shirts come to 257.60.
        assertEquals("合计：¥257.60", ((TextView) cart.findViewById(R.id.tv_total_price)).getText().toString());

        // Delete removes the two ticked rows from the screen and from the store, leaving one cart
        // row.
        click(cart, R.id.layout_delete);
        click(dialog(), "确定");
        assertEquals(Arrays.asList("散打护具套装"), column(list, R.id.tv_goods_name));
        assertEquals(1, server.store.where("carts", "memberId", "1").size());

        click(cart, R.id.tv_settlement);
        // Deleting also cleared the ticks, so settling with nothing ticked is refused.
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        click(cart, R.id.choice_layout);
        click(cart, R.id.tv_settlement);
        // choice_layout ticks the rows, and the one row left, cart id 1, is passed in the order
        // JSON.
        assertTrue(started(GoodsOrderActivity.class).getStringExtra("intent_data").contains("\"cartIds\":\"1\""));
    }

    /** The order takes a coupon and points, is created to be paid and shows as such. */
    @Test
    public void placesAnOrderThatWaitsForPayment() {
        login("1");
        // Cart rows 1 and 2 come to 227.70, with free shipping and two usable coupons before
        // anything is taken off.
        GoodsOrderActivity order = start(GoodsOrderActivity.class, new Intent().putExtra("intent_data", "{\"cartIds\":\"1,2\"}"));
        View root = order.getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("张伟  13800000001",
                "北京市 北京市 朝阳区 建外街道 建国路88号", "¥227.70", "包邮", "2张可用", "¥227.70")));

        click(order, R.id.ll_chooase_coupon);
        // The chooser is started with the intent the order screen sent, so it sees the order
        // amount.
        OrderChooseCoponActivity coupons = start(OrderChooseCoponActivity.class, started(OrderChooseCoponActivity.class));
        RecyclerView list = coupons.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("满100减10", "满200减30"), column(list, R.id.tv_coupon_name));
        click(rows(list).get(1));
        click(coupons, R.id.tv_small_title_layout_head);
        Intent chosen = shadowOf(coupons).getResultIntent();
        assertEquals("满200减30", ((CouponBean) chosen.getSerializableExtra("intent_data")).getCouponName());
        // The chosen coupon is handed back to the order screen as an OK result of its pending
        // request, as if the chooser had returned.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, Activity.RESULT_OK, chosen);
        click(order, R.id.ll_score);
        // 227.70 - 30 for the coupon - 15.00 for 1500 points (100 points per 1.00) = 182.70 to
        // pay.
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("满200减30 -¥30.00", "已用1500积分抵扣¥15.00", "¥182.70")));

        click(order, R.id.btn_submit_order);
        // The new order is stored as G6202 with status "1", waiting for payment, at the reduced
        // price.
        JsonObject placed = server.store.find("goodsOrders", "orderNo", "G6202");
        assertEquals("1", placed.get("orderStatus").getAsString());
        assertEquals("182.70", placed.get("realPrice").getAsString());
        // Placing the order empties the cart, marks coupon 2 as used and spends all of the
        // member's points.
        assertEquals(0, server.store.where("carts", "memberId", "1").size());
        assertEquals("1", server.store.find("memberCoupons", "memberCouponId", "2").get("status").getAsString());
        assertEquals("0", server.store.find("shopPoints", "memberId", "1").get("integral").getAsString());

        // The same result intent is used for both pay-result screens, which show whatever status
        // the order has when each one starts.
        Intent result = started(PaySuccessActivity.class);
        PaySuccessActivity unpaid = start(PaySuccessActivity.class, result);
        assertTrue(texts(unpaid.getWindow().getDecorView()).containsAll(Arrays.asList("订单已提交，尚未支付", "待支付 ¥182.70")));
        // only the test pays it
        placed.addProperty("orderStatus", "2");
        PaySuccessActivity paid = start(PaySuccessActivity.class, result);
        assertTrue(texts(paid.getWindow().getDecorView()).containsAll(Arrays.asList("支付成功", "实付 ¥182.70")));
    }

    /** Rules: an address is needed, a coupon needs its threshold, the stock must suffice. */
    @Test
    public void orderRules() {
        // Member 2 has no delivery address, so the order screen asks for one and refuses to
        // submit.
        login("2");
        GoodsOrderActivity order = start(GoodsOrderActivity.class, new Intent().putExtra("intent_data",
                "{\"commodityId\":\"5\",\"attributeId\":\"52\",\"commodityCount\":1}"));
        assertTrue(texts(order.getWindow().getDecorView()).containsAll(Arrays.asList("请选择收货地址 >", "¥10.00", "¥29.90")));
        click(order, R.id.btn_submit_order);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // The store keeps the one order member 2 already had, so the refused submit added none.
        assertEquals(0, server.store.where("goodsOrders", "memberId", "2").size() - 1);

        login("1");
        // At an amount of 19.90 neither coupon, for 100 or 200, reaches its threshold, and tapping
        // one is refused.
        OrderChooseCoponActivity coupons = start(OrderChooseCoponActivity.class, new Intent().putExtra("intent_data", "19.90"));
        RecyclerView list = coupons.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("未满足使用条件", "未满足使用条件"), column(list, R.id.tv_coupon_state));
        click(rows(list).get(0));
        assertEquals("未满足该优惠券的使用条件", ShadowToast.getTextOfLatestToast());

        start(GoodsOrderActivity.class, new Intent().putExtra("intent_data",
                "{\"commodityId\":\"4\",\"attributeId\":\"42\",\"commodityCount\":7}"));
        // Opening an order for 7 pieces is refused at once because that spec has too little stock.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
    }

    /** Group buying: the goods, a goods' open teams, one team, joining it unpaid, and the team's page once paid. */
    @Test
    public void joinsAnOpenTeam() {
        login("1");
        AssembleListQuanlianActivity teamGoods = start(AssembleListQuanlianActivity.class, null);
        RecyclerView goods = teamGoods.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("2人团", "3人团"), column(goods, R.id.tv_goods_tag));
        // After the price tap, the team prices show as 69.00 and then 239.00.
        click(teamGoods, R.id.tv_price);
        assertEquals(Arrays.asList("拼团价 ¥69.00", "拼团价 ¥239.00"), column(goods, R.id.tv_goods_price));

        AssmbleListActivity teams = start(AssmbleListActivity.class, new Intent().putExtra("intent_data", "1"));
        RecyclerView list = teams.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("刘洋", "陈晨"), column(list, R.id.tv_name));
        // The second team, led by 陈晨, is a 2-person team that still lacks one member.
        click(rows(list).get(1).findViewById(R.id.tv_pindan));
        AssmbleListDetail team = start(AssmbleListDetail.class, started(AssmbleListDetail.class));
        assertTrue(texts(team.getWindow().getDecorView()).containsAll(Arrays.asList("2人团，还差1人拼成", "拼团价 ¥239.00", "评分 3.0")));

        // Joining opens the goods detail with its spec dialog in group-buying mode.
        click(team, R.id.btn_join);
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, started(GoodsDetailActivity.class));
        assertTrue(texts(dialog()).contains("参与拼团"));
        chip("红色");
        // In red, the 14oz size is sold out and cannot be chosen, while 12oz can.
        click(dialog(), "14oz");
        assertEquals("该规格已售罄", ShadowToast.getTextOfLatestToast());
        chip("12oz");
        click(dialog(), "参与拼团");
        GoodsOrderActivity order = start(GoodsOrderActivity.class, started(GoodsOrderActivity.class));
        assertTrue(texts(order.getWindow().getDecorView()).contains("¥239.00"));
        click(order, R.id.btn_submit_order);
        // Submitting the team order also closes the detail screen.
        assertTrue(detail.isFinishing());
        Intent result = started(PaySuccessActivity.class);
        PaySuccessActivity unpaid = start(PaySuccessActivity.class, result);
        assertTrue(texts(unpaid.getWindow().getDecorView()).contains("订单已提交，尚未支付"));
        // The order is tied to team 1.
        assertEquals("1", server.store.find("goodsOrders", "orderNo", "G6202").get("teamBuyId").getAsString());
        // unpaid, the order keeps no place: the team still waits for one
        teams = start(AssmbleListActivity.class, new Intent().putExtra("intent_data", "1"));
        assertEquals(Arrays.asList("刘洋", "陈晨"), column((RecyclerView) teams.findViewById(R.id.recyclerview), R.id.tv_name));

        // only the test pays it
        ShopEndpoints.pay(server.store, "G6202");
        start(PaySuccessActivity.class, result);
        AssembleSucessActivity success = start(AssembleSucessActivity.class, started(AssembleSucessActivity.class));
        GridView members = success.findViewById(R.id.gridview);
        // With this member paid, the 2-person team has both of its members.
        assertEquals(2, members.getAdapter().getCount());

        // a full team takes no one more
        teams = start(AssmbleListActivity.class, new Intent().putExtra("intent_data", "1"));
        // A full team leaves the open list, so only the team led by 刘洋 remains.
        assertEquals(Arrays.asList("刘洋"), column((RecyclerView) teams.findViewById(R.id.recyclerview), R.id.tv_name));
    }
}
