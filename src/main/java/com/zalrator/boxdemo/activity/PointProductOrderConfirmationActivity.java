/*
 * Redeems points for a gift. initData starts two independent requests, one for the gift details
 * and one for the member's points, and either may answer first. The count stepper works from the
 * loaded gift, and showTotal redraws the count and the total after each change. confirm checks
 * stock and points locally before exchangeShop asks the server. While the points are still
 * unknown, the points check is skipped. On success it posts UpdateScoreEvent and
 * RefreshGiftOrderEvent, opens GiftOrderActivity and closes.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.IntegralBean;
import com.zalrator.boxdemo.bean.IntegralProductsBean;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.RefreshGiftOrderEvent;
import com.zalrator.boxdemo.event.UpdateScoreEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

/**
 * Confirms redeeming a gift with points: the gift, how many, the points it costs and the points
 * the member has (platform points, or the venue's when a venue id is given). Confirming asks the
 * server to exchange it, which takes the points and the stock, then opens the exchange orders.
 */
public class PointProductOrderConfirmationActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvGiftName;
    private TextView tvPoints;
    private TextView tvStock;
    private TextView tvNum;
    private TextView tvAvailable;
    private TextView tvTotal;
    private ImageView ivImage;

    private String shopId;
    private String venueId;
    /**
     * Null until the details reply carries a gift. While it is null, the plus button and confirm
     * do nothing.
     */
    private IntegralProductsBean shop;
    /** Points the member can spend; -1 until known. */
    private int available = -1;
    /**
     * Count to redeem. Through the buttons it stays between 1 and the gift's stock.
     */
    private int num = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_point_product_order_confirmation);
    }

    @Override
    protected void initData() {
        super.initData();
        shopId = getIntent().getStringExtra("intent_data");
        venueId = getIntent().getStringExtra("intent_type");
        ((TextView) findViewById(R.id.tv_title_activity_baseperson)).setText("确认兑换");
        tvGiftName = findViewById(R.id.tv_gift_name);
        tvPoints = findViewById(R.id.tv_points);
        tvStock = findViewById(R.id.tv_stock);
        tvNum = findViewById(R.id.tv_num);
        tvAvailable = findViewById(R.id.tv_available_integral);
        tvTotal = findViewById(R.id.tv_total);
        ivImage = findViewById(R.id.iv_image);
        getShopDetails();
        getIntegral();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        findViewById(R.id.iv_back_activity_basepersoninfo).setOnClickListener(this);
        findViewById(R.id.tv_minus).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    protected void onNetReload(View v) {
    }

    /**
     * The venue id goes under "intent_type". When it is null or empty, the platform points are
     * used to pay (see getIntegral).
     */
    public static void startActivity(Context context, String shopId, String venueId) {
        Intent intent = new Intent(context, PointProductOrderConfirmationActivity.class);
        intent.putExtra("intent_data", shopId);
        intent.putExtra("intent_type", venueId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_activity_basepersoninfo:
                finish();
                break;
            case R.id.tv_minus:
                // The minus button never takes the count below 1.
                if (num > 1) {
                    num--;
                    showTotal();
                }
                break;
            case R.id.tv_add:
                // The plus button is capped at the stock. With a stock of 4, the count stops at 4.
                if (shop != null && num < shop.getShopNumber()) {
                    num++;
                    showTotal();
                }
                break;
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    private void confirm() {
        if (shop == null) {
            return;
        }
        // Stock comes first, so a stock of 0 always refuses, whatever points the member has.
        if (shop.getShopNumber() <= 0 || num > shop.getShopNumber()) {
            ToastUtils.makeText("该商品库存不足");
        } else if (available >= 0 && shop.getUnitPrice() * num > available) {
            ToastUtils.makeText("积分不足，无法兑换");
        } else {
            exchangeShop();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showShop() {
        tvGiftName.setText(shop.getShopName());
        tvPoints.setText(shop.getUnitPrice() + "积分");
        tvStock.setText("剩余" + shop.getShopNumber() + "份");
        // Uses the first picture's path, or null when the gift has no pictures.
        String path = shop.getShopPic() != null && shop.getShopPic().size() > 0
                ? shop.getShopPic().get(0).getFilePath() : null;
        UIUtils.loadImageView(mContext, path, ivImage);
        showTotal();
    }

    @SuppressLint("SetTextI18n")
    private void showTotal() {
        tvNum.setText("" + num);
        if (shop != null) {
            // The total is the unit price times the count. At 150 and 2 it reads "合计：300积分".
            tvTotal.setText("合计：" + shop.getUnitPrice() * num + "积分");
        }
    }

    private void getShopDetails() {
        JsonObject params = new JsonObject();
        params.addProperty("shopId", shopId);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, params);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().shopDetails(bean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // A reply without a gift leaves shop null and the screen unfilled.
                if (result.getData() != null && result.getData().getShop() != null) {
                    shop = result.getData().getShop();
                    showShop();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /** The member's spendable points in the zone the gift belongs to. */
    private void getIntegral() {
        JsonObject params = new JsonObject();
        // A null venue id is sent as JSON null.
        params.addProperty("venueId", venueId);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, params);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().getPlatformOrVenue(bean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                IntegralBean integral = result.getData() == null ? null : result.getData().getIntegral();
                if (integral != null) {
                    // An empty venue id takes the member's scores; otherwise getSurplusIntegral is
                    // used. This value is what confirm compares with the total.
                    available = TextUtils.isEmpty(venueId) ? integral.getScores() : integral.getSurplusIntegral();
                    tvAvailable.setText("可用积分：" + available);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void exchangeShop() {
        JsonObject params = new JsonObject();
        params.addProperty("shopId", shopId);
        params.addProperty("venueId", venueId);
        // Sends the count chosen with the stepper, which confirm has just checked against stock
        // and points.
        params.addProperty("num", num);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, params);
        showLoadingDialog();
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().exchangeShop(bean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                dismissLoadingDialog();
                ToastUtils.makeText("兑换成功");
                EventBus.getDefault().post(new UpdateScoreEvent());
                // Both events go out before the order list opens, so listeners can reload points
                // and gift orders.
                EventBus.getDefault().post(new RefreshGiftOrderEvent());
                // Opens the exchange orders at index 0 with the same venue id.
                GiftOrderActivity.startActivity(mContext, 0, venueId);
                finish();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
