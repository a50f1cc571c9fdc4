/*
 * Takes a member's goods orders through their states and checks each step against server.store:
 * cancelling and confirming receipt, logistics, after-sale with a returned parcel, reviewing with
 * a picture, and deleting reviews. Orders are chosen by order number through intent extras. The
 * stored orderStatus and afterSale fields are read after each confirmed dialog. The picture upload
 * answers the picker's result directly with a temporary file, then decodes what the server stored
 * to compare its size.
 */
package com.zalrator.boxdemo.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.AddOrderNumActivity;
import com.zalrator.boxdemo.activity.AfterSale_New_Activity;
import com.zalrator.boxdemo.activity.ChoiceLogisticsActivity;
import com.zalrator.boxdemo.activity.LogisticsInformationActivity;
import com.zalrator.boxdemo.activity.MyCommentActivity;
import com.zalrator.boxdemo.activity.MyOrderListActivity;
import com.zalrator.boxdemo.activity.OrderDetailActivity;
import com.zalrator.boxdemo.activity.OrderEvaluateActivity;
import com.zalrator.boxdemo.fragment.OrderListFragment;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My goods orders, logistics, after-sale, reviewing an order and my reviews. */
public class ShopOrdersTest extends ShopUi {

    /**
     * Order tabs live in the child fragment manager of the OrderListFragment at R.id.main, not in
     * the activity's own manager, under FragmentPagerAdapter's "android:switcher:" tag. A tab not
     * yet created gives null, so callers lay the screen out first.
     */
    private static RecyclerView orderTab(MyOrderListActivity activity, int tab) {
        OrderListFragment tabs = (OrderListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main);
        Fragment page = tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
        return page.getView().findViewById(R.id.recyclerview);
    }

    /** The order tabs; cancelling an order to pay; an order's page and confirming receipt. */
    @Test
    public void managesGoodsOrders() {
        login("1");
        // Both extras are ints here, not strings.
        MyOrderListActivity orders = start(MyOrderListActivity.class, new Intent().putExtra("intent_data", 0).putExtra("intent_type", 1));
        layout(orders);
        // Tab 0 lists all five orders, G1001 to G1005.
        assertEquals(Arrays.asList("订单号：G1001", "订单号：G1002", "订单号：G1003", "订单号：G1004", "订单号：G1005"),
                column(orderTab(orders, 0), R.id.tv_order_no));
        RecyclerView toPay = orderTab(orders, 1);
        // Tab 1 holds only the unpaid order.
        assertEquals(Arrays.asList("待付款"), column(toPay, R.id.tv_order_status));
        // The left button on an unpaid row cancels the order after the dialog. G1001's status
        // becomes "0", and a fresh read of tab 1 finds no rows.
        click(rows(toPay).get(0).findViewById(R.id.tv_left));
        click(dialog(), "确定");
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("0", server.store.find("goodsOrders", "orderNo", "G1001").get("orderStatus").getAsString());
        assertEquals(0, rows(orderTab(orders, 1)).size());
        assertEquals(Arrays.asList("查看物流"), column(orderTab(orders, 2), R.id.tv_left));
        // Only the second row of tab 2 is checked for the receipt button; subList(1, 2) takes that
        // one entry.
        assertEquals(Arrays.asList("确认收货"), column(orderTab(orders, 2), R.id.tv_right).subList(1, 2));
        assertEquals(Arrays.asList("去评价"), column(orderTab(orders, 3), R.id.tv_right));

        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("intent_data", "G1003"));
        View root = detail.getWindow().getDecorView();
        // The page's texts are also the failure message. The carrier line, the two deductions and
        // the total are checked only as shown text.
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("待收货", "顺丰速运 SF1234567890",
                "-¥10.00", "-¥2.00", "¥287.00", "专业拳击手套 12oz", "确认收货")));
        // Confirming receipt sets G1003's status to "4".
        click(detail, R.id.tv_confirm);
        click(dialog(), "确定");
        assertEquals("4", server.store.find("goodsOrders", "orderNo", "G1003").get("orderStatus").getAsString());
        // The same button then reads "去评价" and the finish-time row appears, without reopening the
        // page.
        assertEquals("去评价", ((TextView) detail.findViewById(R.id.tv_confirm)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_finish_time).getVisibility());
    }

    /** The parcel's steps, newest first; the courier is called; nothing shipped has none. */
    @Test
    public void tracksTheParcel() {
        login("1");
        LogisticsInformationActivity parcel = start(LogisticsInformationActivity.class, new Intent().putExtra("intent_data", "G1003"));
        assertTrue(texts(parcel.getWindow().getDecorView()).containsAll(Arrays.asList("运输中", "承运快递：顺丰速运（95338）",
                "运单编号：SF1234567890")));
        assertEquals(Arrays.asList("快件正在派送中，派送员：王师傅", "快件到达【北京顺义集散中心】", "商家已发货，顺丰速运揽收"),
                column((RecyclerView) parcel.findViewById(R.id.recyclerview), R.id.tv_context));
        // The call permission is granted first, so the tap starts the dial intent.
        shadowOf(parcel.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        click(parcel, R.id.tv_call);
        // The dial intent carries the carrier's number as a tel: URI.
        assertEquals("tel:95338", shadowOf(parcel).getNextStartedActivity().getData().toString());

        // G1001 has not shipped, so the page shows a toast and ll_two.
        LogisticsInformationActivity none = start(LogisticsInformationActivity.class, new Intent().putExtra("intent_data", "G1001"));
        assertEquals("暂无物流信息", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, none.findViewById(R.id.ll_two).getVisibility());
    }

    /** Asking for a return and refund, then sending the goods back with a courier and waybill. */
    @Test
    public void returnsGoodsWithAWaybill() {
        login("1");
        // This screen takes its order number under "intent_data_code".
        AfterSale_New_Activity afterSale = start(AfterSale_New_Activity.class, new Intent().putExtra("intent_data_code", "G1004"));
        // The amount has a space after ¥.
        assertEquals("¥ 178.00", ((TextView) afterSale.findViewById(R.id.tv_money)).getText().toString());
        // Submitting without a reason is refused first.
        click(afterSale, R.id.ojbk_btn);
        assertEquals("请选择退款理由", ShadowToast.getTextOfLatestToast());
        // ll_one picks the service type; the return-and-refund choice is stored as serviceType
        // "1".
        click(afterSale, R.id.ll_one);
        click(dialog(), "已收到货，退款退货");
        click(afterSale, R.id.lin_chooseafterdata);
        click(dialog(), "暂时不想要了");
        click(afterSale, R.id.ojbk_btn);
        assertEquals("退款申请成功，请耐心等待", ShadowToast.getTextOfLatestToast());
        // The request is stored inside the order row, under afterSale.
        JsonObject asked = server.store.find("goodsOrders", "orderNo", "G1004").getAsJsonObject("afterSale");
        assertEquals("1", asked.get("serviceType").getAsString());
        assertEquals("暂时不想要了", asked.get("applyReason").getAsString());

        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("intent_data", "G1004"));
        // The order page now shows the return waiting for the goods to be sent back.
        assertTrue(texts(detail.getWindow().getDecorView()).contains("退款退货 · 待寄回商品"));
        click(detail, R.id.orderdetail_btn_addordernum);
        ChoiceLogisticsActivity couriers = start(ChoiceLogisticsActivity.class, started(ChoiceLogisticsActivity.class));
        // OK without a courier picked only warns.
        click(couriers, R.id.btn_ok);
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        click(couriers.getWindow().getDecorView(), "中通快递");
        click(couriers, R.id.btn_ok);
        AddOrderNumActivity waybill = start(AddOrderNumActivity.class, started(AddOrderNumActivity.class));
        // The picked courier's name is passed on to the waybill screen.
        assertEquals("中通快递", ((TextView) waybill.findViewById(R.id.tv_express_name)).getText().toString());
        click(waybill, R.id.btn_submit);
        assertEquals("请输入物流单号", ShadowToast.getTextOfLatestToast());
        ((EditText) waybill.findViewById(R.id.et_content)).setText("ZT20200101");
        // Submitting stores the waybill number and sets the request status to "3". The order page,
        // still open, updates its status line.
        click(waybill, R.id.btn_submit);
        assertEquals("ZT20200101", asked.get("returnExpressNo").getAsString());
        assertEquals("3", asked.get("status").getAsString());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("退款退货 · 待商家收货"));
    }

    /** Rules: an order not paid has no after-sale; an order asks only once. */
    @Test
    public void afterSaleRules() {
        login("1");
        // An unpaid order is refused as soon as the screen opens.
        start(AfterSale_New_Activity.class, new Intent().putExtra("intent_data_code", "G1001"));
        assertEquals("订单未支付，不能申请售后", ShadowToast.getTextOfLatestToast());

        // ll_one is not tapped here, and the stored serviceType is then "3".
        AfterSale_New_Activity afterSale = start(AfterSale_New_Activity.class, new Intent().putExtra("intent_data_code", "G1002"));
        click(afterSale, R.id.lin_chooseafterdata);
        click(dialog(), "其它原因");
        click(afterSale, R.id.ojbk_btn);
        assertEquals("3", server.store.find("goodsOrders", "orderNo", "G1002").getAsJsonObject("afterSale").get("serviceType").getAsString());
        // A second request on the same order is refused.
        afterSale = start(AfterSale_New_Activity.class, new Intent().putExtra("intent_data_code", "G1002"));
        click(afterSale, R.id.lin_chooseafterdata);
        click(dialog(), "其它原因");
        click(afterSale, R.id.ojbk_btn);
        assertEquals("该订单已申请售后", ShadowToast.getTextOfLatestToast());
    }

    /** Reviewing a received order with stars, a text and a picture. */
    @Test
    public void reviewsAReceivedOrder() throws Exception {
        login("1");
        OrderEvaluateActivity review = start(OrderEvaluateActivity.class, new Intent().putExtra("intent_data", "G1004"));
        // image_4 and fw_image_3 set the goods and service stars, stored below as "4" and "3".
        click(review, R.id.image_4);
        click(review, R.id.fw_image_3);
        // Stars alone are not enough: a review text is required.
        click(review, R.id.btn_submit);
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());

        // The storage permission is granted so that tapping grid item 0 starts the picker for a
        // result.
        shadowOf(review.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        GridView pictures = review.findViewById(R.id.addimage);
        pictures.performItemClick(null, 0, 0);
        // A four-byte temporary file is the picked picture.
        File photo = File.createTempFile("review", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(photo.getPath()));
        // The pending picker request is answered with RESULT_OK and the file's path in Matisse's
        // selection extra.
        shadowOf(review).receiveResult(shadowOf(review).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        // After one picture comes back, the grid holds two items.
        assertEquals(2, pictures.getAdapter().getCount());

        ((EditText) review.findViewById(R.id.et_content)).setText("很合身，发货快");
        click(review, R.id.btn_submit);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The stored review keeps both scores and the text.
        JsonObject comment = server.store.find("goodsComments", "orderNo", "G1004");
        assertEquals("4", comment.get("goodsScore").getAsString());
        assertEquals("3", comment.get("serviceScore").getAsString());
        assertEquals("很合身，发货快", comment.get("recommendContent").getAsString());
        String url = comment.getAsJsonArray("picUrl").get(0).getAsString();
        // replaceAll("\\D", "") keeps only the digits of the picture URL, which is the imageId the
        // stored image is found by: a URL ending in /image/17 gives "17".
        String data = server.store.find("shopImages", "imageId", url.replaceAll("\\D", "")).get("data").getAsString();
        // The stored data decodes from Base64 to four bytes, the size written above.
        assertEquals(4, Base64.getDecoder().decode(data).length);
        // The order moves to status "5" and the review screen closes.
        assertEquals("5", server.store.find("goodsOrders", "orderNo", "G1004").get("orderStatus").getAsString());
        assertTrue(review.isFinishing());
    }

    /** My shop reviews, all picked and deleted. */
    @Test
    public void deletesMyShopReviews() {
        login("1");
        // intent_data 1 opens my reviews on the second tab, the shop one.
        MyCommentActivity mine = start(MyCommentActivity.class, new Intent().putExtra("intent_data", 1));
        layout(mine);
        // The shop tab is found by its pager tag at position 1.
        Fragment shop = mine.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        RecyclerView list = shop.getView().findViewById(R.id.recycler_evaluation);
        assertEquals(Arrays.asList("速干训练服", "散打护具套装"), column(list, R.id.goods_name));
        // choice_layout picks every review on the tab before deleting.
        click(shop.getView().findViewById(R.id.choice_layout));
        click(shop.getView().findViewById(R.id.delete_btn));
        click(dialog(), "确定");
        // Member "1" has no reviews left. The table, counted as size() − 1 == 2, still holds three
        // rows belonging to other members.
        assertEquals(0, server.store.where("goodsComments", "memberId", "1").size());
        assertEquals(2, server.store.table("goodsComments").size() - 1);
    }
}
