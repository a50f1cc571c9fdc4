/*
 * Builds an order confirmation from a JSON parameter set carried in the intent as a string. The
 * two startactivity overloads write either cart ids or one spec with its count and team fields,
 * and initData parses that set back. getPreview sends a copy to the preview API, fills the goods
 * list, counts, freight, coupon count and default address, then calls showPrice, which works every
 * amount in whole cents from the preview, the chosen coupon and the points toggle. Address and
 * coupon pickers report back through onActivityResult by request code. sumbitOrder adds the
 * address, coupon, points flag and remark to another copy, creates the order, posts events and
 * opens the result screen.
 */
package com.zalrator.boxdemo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.GoodsOrderAdpater;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.AddressBean;
import com.zalrator.boxdemo.bean.CouponBean;
import com.zalrator.boxdemo.bean.GoodsOrderBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.FinishGoodsDetailEvent;
import com.zalrator.boxdemo.event.UpdateOrderListEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * Confirms a goods order: the goods (from the cart, or one spec bought alone or in a team), the
 * shipping address, a coupon, paying part with points, a remark and the amount to pay. Submitting
 * creates the order, to be paid.
 */
public class GoodsOrderActivity extends BaseActivity {
    /**
     * Request codes that let onActivityResult tell the address picker's result from the coupon
     * picker's.
     */
    private static final int REQUEST_ADDRESS = 1;
    private static final int REQUEST_COUPON = 2;
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_choose_address)
    LinearLayout ll_choose_address;
    @BindView(R.id.layout_location)
    LinearLayout layout_location;
    @BindView(R.id.tv_name_phone)
    TextView tv_name_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_goods_total)
    TextView tv_goods_total;
    @BindView(R.id.tv_goods_count)
    TextView tv_goods_count;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_express_price)
    TextView tv_express_price;
    @BindView(R.id.tv_coupon_name)
    TextView tv_coupon_name;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.ll_score)
    LinearLayout ll_score;
    @BindView(R.id.ll_chooase_coupon)
    LinearLayout ll_chooase_coupon;

    /** What is bought: cartIds, or commodityId, attributeId, commodityCount (and teamBuyId or openTeam). */
    private JsonObject goodsParams;
    /**
     * Null until the preview response arrives; the click handlers and onActivityResult do nothing
     * while it is null.
     */
    private GoodsOrderBean preview;
    /**
     * Null or empty means no address is chosen, and sumbitOrder refuses to submit.
     */
    private String addressId;
    /**
     * Null means no coupon is applied; the coupon picker can set it back to null.
     */
    private CouponBean coupon;
    private boolean useIntegral;

    /** Settles the cart's goods with these cart ids ("1,2"). */
    public static void startactivity(Context context, String cartIds) {
        JsonObject params = new JsonObject();
        params.addProperty("cartIds", cartIds);
        context.startActivity(new Intent(context, GoodsOrderActivity.class).putExtra("intent_data", params.toString()));
    }

    /** Buys count of one spec: alone, opening a team (openTeam) or joining teamBuyId. */
    public static void startactivity(Context context, String commodityId, String attributeId, int count,
                                     String teamBuyId, boolean openTeam) {
        JsonObject params = new JsonObject();
        params.addProperty("commodityId", commodityId);
        params.addProperty("attributeId", attributeId);
        params.addProperty("commodityCount", count);
        // teamBuyId is left out when null or empty, and openTeam is only present, as "1", when
        // true.
        if (!TextUtils.isEmpty(teamBuyId)) {
            params.addProperty("teamBuyId", teamBuyId);
        }
        if (openTeam) {
            params.addProperty("openTeam", "1");
        }
        context.startActivity(new Intent(context, GoodsOrderActivity.class).putExtra("intent_data", params.toString()));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_order);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("确认订单");
        goodsParams = new com.google.gson.JsonParser().parse(getIntent().getStringExtra("intent_data")).getAsJsonObject();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setNestedScrollingEnabled(false);
        getPreview();
    }

    private void getPreview() {
        // A deep copy is sent, so goodsParams stays a goods-only base for sumbitOrder's own copy.
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().goodsOrderPreview(HttpUtil.getRequsetBean(mContext, goodsParams.deepCopy()))
                .compose(RxHelper.<StatusCode<GoodsOrderBean>>getObservaleTransformer()), new ProgressSubscriber<GoodsOrderBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<GoodsOrderBean> result) {
                preview = result.getData();
                recyclerview.setAdapter(new GoodsOrderAdpater(mContext, preview.getOrderDetails()));
                tv_goods_count.setText("共" + preview.getGoodsCount() + "件商品");
                tv_order_num.setText("共" + preview.getGoodsCount() + "件，");
                tv_goods_total.setText("¥" + preview.getGoodsTotal());
                // Freight is compared in cents, so "0", "0.00" or an empty value all show free
                // shipping.
                tv_express_price.setText(cents(preview.getFreight()) == 0 ? "包邮" : "¥" + preview.getFreight());
                tv_coupon_name.setText(preview.getCouponCount() > 0 ? preview.getCouponCount() + "张可用" : "暂无可用");
                // An empty address id from the preview shows the chooser row and leaves addressId
                // null.
                if (!TextUtils.isEmpty(preview.getAddressId())) {
                    showAddress(preview.getAddressId(), preview.getReceiverName(), preview.getReceiverPhone(), preview.getReceiverAddress());
                } else {
                    showAddress(null, null, null, null);
                }
                showPrice();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showAddress(String id, String name, String phone, String address) {
        addressId = id;
        ll_choose_address.setVisibility(id == null ? View.VISIBLE : View.GONE);
        layout_location.setVisibility(id == null ? View.GONE : View.VISIBLE);
        tv_name_phone.setText(name + "  " + phone);
        tv_address.setText(address);
    }

    /** Points pay a cent each, for at most a tenth of what the coupon leaves (as the server counts). */
    private long integralCents() {
        // Example: goods 100.00 is 10000 cents and a 20.00 coupon is 2000, leaving 8000; the cap
        // is 800, so 500 points give 500 and 1200 points give 800. If the coupon exceeds the
        // goods, the cap is negative and the outer max clamps it to 0.
        long afterCoupon = cents(preview.getGoodsTotal()) - (coupon == null ? 0 : cents(coupon.getAmount()));
        return Math.max(0, Math.min(StringUtils.toLong(preview.getIntegral()), afterCoupon / 10));
    }

    private void showPrice() {
        // The coupon is capped at the goods total, so a 20.00 coupon on 15.00 of goods takes 1500
        // cents and never reduces freight.
        long couponCents = coupon == null ? 0 : Math.min(cents(coupon.getAmount()), cents(preview.getGoodsTotal()));
        if (coupon != null) {
            tv_coupon_name.setText(coupon.getCouponName() + " -¥" + money(couponCents));
        }
        long integral = integralCents();
        tv_score.setText(useIntegral ? "已用" + integral + "积分抵扣¥" + money(integral)
                : "可用" + integral + "积分抵扣¥" + money(integral) + "（共" + preview.getIntegral() + "积分）");
        // Example: 10000 goods + 800 freight − 2000 coupon − 800 points = 8000 cents, shown as
        // "¥80.00".
        long total = cents(preview.getGoodsTotal()) + cents(preview.getFreight()) - couponCents - (useIntegral ? integral : 0);
        tv_total_price.setText("¥" + money(total));
    }

    @OnClick({R.id.ll_choose_address, R.id.layout_location})
    public void gotoChoiceGoodsLocationActivity() {
        AddressManagmentActivity.startactivity(this, REQUEST_ADDRESS);
    }

    @OnClick(R.id.ll_score)
    public void chooseScore() {
        if (preview == null) {
            return;
        }
        // Turning points on is refused when nothing can be used; turning them off is always
        // allowed.
        if (!useIntegral && integralCents() == 0) {
            ToastUtils.makeText("暂无可用积分");
            return;
        }
        useIntegral = !useIntegral;
        showPrice();
    }

    @OnClick(R.id.ll_chooase_coupon)
    public void chooseCoupon() {
        if (preview != null) {
            // The current coupon's id goes along so the picker knows which one is applied; the
            // goods total lets it judge which coupons apply.
            OrderChooseCoponActivity.startactivity(this, preview.getGoodsTotal(),
                    coupon == null ? null : coupon.getMemberCouponId(), REQUEST_COUPON);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, a missing result or a result before the preview leaves the order
        // unchanged.
        if (resultCode != Activity.RESULT_OK || data == null || preview == null) {
            return;
        }
        if (requestCode == REQUEST_ADDRESS) {
            AddressBean a = (AddressBean) data.getSerializableExtra("intent_data");
            showAddress(a.getAddressId(), a.getName(), a.getPhone(), a.getAreaName() + " " + a.getDetail());
        } else if (requestCode == REQUEST_COUPON) {
            coupon = (CouponBean) data.getSerializableExtra("intent_data");
            // showPrice only rewrites the coupon label when a coupon is set, so the no-coupon text
            // is written here. The points amount is also recomputed, because its cap depends on
            // the coupon.
            if (coupon == null) {
                tv_coupon_name.setText("不使用优惠券");
            }
            showPrice();
        }
    }

    @OnClick(R.id.btn_submit_order)
    public void sumbitOrder() {
        if (preview == null) {
            return;
        }
        if (TextUtils.isEmpty(addressId)) {
            ToastUtils.makeText("请选择收货地址");
            return;
        }
        // Working on a copy keeps goodsParams free of the address, coupon and remark, so a retry
        // after a failed submit starts from the goods fields.
        JsonObject params = goodsParams.deepCopy();
        params.addProperty("addressId", addressId);
        if (coupon != null) {
            params.addProperty("memberCouponId", coupon.getMemberCouponId());
        }
        // Only a flag is sent; the points amount shown on screen is not part of the request.
        params.addProperty("useIntegral", useIntegral ? "1" : "0");
        params.addProperty("remark", et_remark.getText().toString().trim());
        showLoadingDialog("提交中");
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().createGoodsOrder(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<GoodsOrderBean>>getObservaleTransformer()), new ProgressSubscriber<GoodsOrderBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<GoodsOrderBean> result) {
                dismissLoadingDialog();
                GoodsOrderBean order = result.getData();
                // Both events are posted before this screen finishes, so listening screens hear of
                // the new order.
                EventBus.getDefault().post(new FinishGoodsDetailEvent());
                EventBus.getDefault().post(new UpdateOrderListEvent());
                // a team order is unpaid like any other: the result screen reads it back
                PaySuccessActivity.startactivity(mContext, order.getOrderNo());
                finish();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }

    /**
     * Rounding avoids truncating binary fractions: "0.29" times 100 is 28.999999999999996 as a
     * double and rounds to 29. Null or empty gives 0; text that is not a number throws
     * NumberFormatException.
     */
    static long cents(String yuan) {
        return TextUtils.isEmpty(yuan) ? 0 : Math.round(Double.parseDouble(yuan) * 100);
    }

    static String money(long cents) {
        // Splits cents into yuan and two-digit cents, e.g. 8050 gives "80.50"; Locale.US keeps the
        // digits ASCII whatever the device locale.
        return String.format(Locale.US, "%d.%02d", cents / 100, cents % 100);
    }
}
