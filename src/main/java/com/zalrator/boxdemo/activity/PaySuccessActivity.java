/*
 * Fetches the order given in the intent through goodsOrderDetail and fills the title, a state line
 * and the amount according to whether it counts as paid. Until the reply comes, the title shows
 * the neutral result text set in initData. When the fetch fails, a toast is shown and the neutral
 * screen stays. Going home closes this screen, posts MainJumpEvent(0) and calls
 * finishAllActivityReserver with MainActivity.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.GoodsOrderBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.MainJumpEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The result of placing a goods order: its amount and whether it is paid, as the server holds it
 * (an order no one has paid says so). Leads to the order or back home; a paid team order goes on
 * to its team's page.
 */
public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.tv_price)
    TextView tv_price;
    private String orderNo;

    /**
     * The order number goes under "intent_data". Both the detail request and the "look at order"
     * button use it.
     */
    public static void startactivity(Context context, String orderNo) {
        context.startActivity(new Intent(context, PaySuccessActivity.class).putExtra("intent_data", orderNo));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay_success);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        orderNo = getIntent().getStringExtra("intent_data");
        titlename.setText("订单结果");
        JsonObject params = new JsonObject();
        params.addProperty("orderNo", orderNo);
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().goodsOrderDetail(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<GoodsOrderBean>>getObservaleTransformer()), new ProgressSubscriber<GoodsOrderBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<GoodsOrderBean> result) {
                GoodsOrderBean order = result.getData();
                // The status is a numeric string, and 2 or higher counts as paid. For example, "1"
                // shows the unpaid texts and "3" the paid ones.
                boolean paid = Integer.parseInt(order.getOrderStatus()) >= 2;
                titlename.setText(paid ? "支付成功" : "订单已提交");
                ((TextView) findViewById(R.id.tv_pay_state)).setText(paid ? "支付成功" : "订单已提交，尚未支付");
                // The prefix follows the same flag. An unpaid order with a real price of 12.5
                // reads "待支付 ¥12.5".
                tv_price.setText((paid ? "实付 ¥" : "待支付 ¥") + order.getRealPrice());
                // Needs both a paid status and a team buy id. An unpaid team order stays on this
                // screen.
                if (paid && !TextUtils.isEmpty(order.getTeamBuyId())) {
                    // a paid team order goes on to its team's page
                    AssembleSucessActivity.startactivity(mContext, order.getTeamBuyId(), order);
                    finish();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.tv_look_order)
    public void goToOrder() {
        // Passes -1 and an empty string along with the order number to OrderDetailActivity.
        OrderDetailActivity.startactivity(mContext, orderNo, -1, "");
        finish();
    }

    @OnClick(R.id.tv_back_hone)
    public void goTohHome() {
        // Finishes first, then posts the jump event, then asks the application to close activities
        // while keeping MainActivity.
        finish();
        EventBus.getDefault().post(new MainJumpEvent(0));
        AbsSuperApplication.finishAllActivityReserver(MainActivity.class);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
