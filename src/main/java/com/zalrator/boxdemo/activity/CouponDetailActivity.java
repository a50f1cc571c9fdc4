/*
 * Shows one of the member's coupons. startactivity passes the member coupon id under
 * "intent_data", and initData sends it to couponDetail. On success the coupon card, its validity
 * line and its explanation are filled in; on error only a toast appears and the page stays empty.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.CouponBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

/**
 * One of my coupons: the card, its validity and how it may be used.
 */
public class CouponDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;

    /**
     * The id travels under the "intent_data" key, which initData reads back, so both places must
     * use the same key.
     */
    public static void startactivity(Context context, String memberCouponId) {
        context.startActivity(new Intent(context, CouponDetailActivity.class).putExtra("intent_data", memberCouponId));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_coupon_detail);
    }

    /**
     * Left empty, so a network retry does not request the coupon again.
     */
    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("优惠券详情");
        JsonObject params = new JsonObject();
        params.addProperty("memberCouponId", getIntent().getStringExtra("intent_data"));
        // The request passes through RxHelper's transformer and a ProgressSubscriber. The
        // subscriber hands _onNext the whole StatusCode, and the coupon is then unwrapped with
        // getData.
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().couponDetail(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<CouponBean>>getObservaleTransformer()), new ProgressSubscriber<CouponBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<CouponBean> result) {
                CouponBean coupon = result.getData();
                // The card is filled by the same static helper MyCouponActivity uses, wrapped in a
                // RecycleViewHolder, so it looks like a row of that list. The validity text comes
                // from that class as well.
                MyCouponActivity.showCoupon(new RecycleViewHolder(findViewById(R.id.ll_coupon_card)), coupon);
                ((TextView) findViewById(R.id.tv_coupon_validity)).setText("有效期：" + MyCouponActivity.validity(coupon));
                ((TextView) findViewById(R.id.tv_coupon_explain)).setText(coupon.getExplain());
            }

            @Override
            protected void _onError(String message) {
                // No views are touched on failure, so the card keeps whatever the layout shows by
                // default.
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
