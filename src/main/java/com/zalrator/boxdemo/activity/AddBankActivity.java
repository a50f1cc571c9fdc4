/*
 * Screen for binding one withdrawal account, whose kind comes from the "intent_type" extra that
 * startactivity sets. initData adapts the title, labels, keyboard type and bank-name row to that
 * kind. save checks the fields in order and sends them through addAccount while a loading dialog
 * is up. On success it posts UpdateBank and closes.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.UpdateBank;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

/**
 * Binds a withdrawal account: a bank card (holder, bank, card number) or, without the bank row,
 * an Alipay or WeChat account (name, account). Saving posts UpdateBank so the account list
 * reloads.
 */
public class AddBankActivity extends BaseActivity {
    /**
     * Both arrays are indexed by payType, so their order must match 0 Alipay, 1 WeChat, 2 bank
     * card.
     */
    private static final String[] TITLES = {"绑定支付宝", "绑定微信", "添加银行卡"};
    private static final String[] ACCOUNT_LABELS = {"支付宝账号", "微信号", "银行卡号"};

    TextView titlename;
    TextView tv_one;
    TextView tv_three;
    EditText et_user_name;
    EditText et_bank_name;
    EditText et_account;
    LinearLayout lin_bankename;
    View view_2;

    /** 0 Alipay, 1 WeChat, 2 bank card. */
    private int payType;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_bank);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra means bank card, and any value outside 0..2, such as 5 or -1, is also
        // turned into 2, so the three-entry arrays below are never indexed out of range.
        payType = getIntent().getIntExtra("intent_type", 2);
        if (payType < 0 || payType > 2) {
            payType = 2;
        }
        titlename.setText(TITLES[payType]);
        tv_one.setText(payType == 2 ? "持卡人" : "真实姓名");
        tv_three.setText(ACCOUNT_LABELS[payType]);
        et_account.setHint("请输入" + ACCOUNT_LABELS[payType]);
        boolean bank = payType == 2;
        // Only a bank card has a bank name, so its row and the divider with it are hidden for
        // Alipay and WeChat.
        lin_bankename.setVisibility(bank ? View.VISIBLE : View.GONE);
        view_2.setVisibility(bank ? View.VISIBLE : View.GONE);
        // Card numbers get a numeric keyboard; the other account kinds take plain text.
        et_account.setInputType(bank ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
    }

    @Override
    protected void onNetReload(View v) {
    }

    public static void startactivity(Context context, int payType) {
        Intent intent = new Intent(context, AddBankActivity.class);
        intent.putExtra("intent_type", payType);
        context.startActivity(intent);
    }

    void overnowactivity() {
        finish();
    }

    void save() {
        String name = et_user_name.getText().toString().trim();
        String bankName = et_bank_name.getText().toString().trim();
        String account = et_account.getText().toString().trim();
        // Checks stop at the first empty field, in screen order: name, then bank name (bank card
        // only), then account, each with its own toast.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.makeText(payType == 2 ? "请输入持卡人姓名" : "请输入真实姓名");
            return;
        }
        if (payType == 2 && TextUtils.isEmpty(bankName)) {
            ToastUtils.makeText("请输入开户银行");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtils.makeText("请输入" + ACCOUNT_LABELS[payType]);
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("payType", payType);
        params.addProperty("userName", name);
        // For Alipay and WeChat the bank name is sent as an empty string, so text typed earlier
        // into the hidden row never reaches the server.
        params.addProperty("bankName", payType == 2 ? bankName : "");
        params.addProperty("account", account);
        showLoadingDialog();
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .addAccount(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // The loading dialog opened before the request is dismissed in both callbacks, so
                // a failure does not leave it on screen.
                dismissLoadingDialog();
                ToastUtils.makeText("绑定成功");
                // Other screens subscribed to UpdateBank are told that an account was added.
                EventBus.getDefault().post(new UpdateBank());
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
