/*
 * Form for reporting the return waybill of an order. startactivity passes the order number and
 * courier name as extras, and initData shows the courier. sumbit sends the order number, courier,
 * waybill number and sender through addReturnWaybill. On success it posts UpdateOrderListEvent and
 * closes.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.UpdateOrderListEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Enters the waybill (and the sender) of goods sent back with the chosen courier.
 */
public class AddOrderNumActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.tv_express_name)
    TextView tv_express_name;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_name)
    EditText et_name;

    public static void startactivity(Context context, String orderNo, String expressName) {
        Intent intent = new Intent(context, AddOrderNumActivity.class);
        // The extra keys are reused: "intent_data" carries the order number and "intent_type" the
        // courier name, and initData and sumbit read them back under the same keys.
        intent.putExtra("intent_data", orderNo);
        intent.putExtra("intent_type", expressName);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_order_num);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("填写退货单号");
        tv_express_name.setText(getIntent().getStringExtra("intent_type"));
    }

    @OnClick(R.id.btn_submit)
    public void sumbit() {
        String number = et_content.getText().toString().trim();
        // Only the waybill number is required; an empty sender name is sent as an empty string.
        if (TextUtils.isEmpty(number)) {
            ToastUtils.makeText("请输入物流单号");
            return;
        }
        JsonObject params = new JsonObject();
        // The order number is read from the intent again rather than stored; getStringExtra
        // returns null if it was never passed.
        params.addProperty("orderNo", getIntent().getStringExtra("intent_data"));
        // The courier name is taken from the label on screen, which initData filled from the same
        // extra.
        params.addProperty("expressName", tv_express_name.getText().toString());
        params.addProperty("expressNo", number);
        params.addProperty("senderName", et_name.getText().toString().trim());
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().addReturnWaybill(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<Object>>getObservaleTransformer()), new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> result) {
                ToastUtils.makeText("提交成功");
                // Subscribers to UpdateOrderListEvent are notified, so an order list can refresh
                // before this form closes.
                EventBus.getDefault().post(new UpdateOrderListEvent());
                finish();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
