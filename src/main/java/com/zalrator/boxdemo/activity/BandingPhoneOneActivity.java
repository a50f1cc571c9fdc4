/*
 * Verifies the phone currently bound to the account before a new one can be bound. The number
 * field is filled from the stored user info and locked. A code is requested for it under the
 * old-phone type, and the typed code is checked through checkCode with that same type. A passed
 * check opens BandingPhoneActivity and finishes this screen, so going back from the next step does
 * not land here again; a failed check toasts the server message.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

/**
 * First step of changing the bound phone: the current phone is verified by SMS code, then
 * BandingPhoneActivity binds the new one.
 */
public class BandingPhoneOneActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.input_phone)
    EditText input_phone;
    @BindView(R.id.input_code)
    EditText input_code;
    @BindView(R.id.getcode)
    Button getcode;
    @BindView(R.id.login_btn)
    TextView login_btn;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;

    /**
     * Plain entry point; the screen needs no extras because it reads the number from the stored
     * user info.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BandingPhoneOneActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_banding_phone_one);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("验证原手机号");
        // Filled from the stored account and disabled, so the code can only be sent to, and
        // checked against, the phone already bound.
        input_phone.setText(getUserInfo(mContext).getMemberAccount());
        input_phone.setEnabled(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The code button is wired with a listener here rather than an annotation. Its number is
        // sent untrimmed, because it comes from stored data, not typing.
        getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.sendCode(BandingPhoneOneActivity.this, input_phone.getText().toString(),
                        LoginActivity.CODE_OLD_PHONE, getcode);
            }
        });
    }

    @Override
    protected void onNetReload(View v) {
    }

    @OnClick(R.id.login_btn)
    public void ojbkbtn() {
        String code = input_code.getText().toString().trim();
        // Only an empty code is caught locally; a wrong code is rejected by checkCode and shown
        // through _onError.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.makeText("请输入验证码");
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("phone", input_phone.getText().toString());
        params.addProperty("code", code);
        // type tells checkCode which kind of code to verify, and it matches the type used when the
        // code was sent.
        params.addProperty("type", LoginActivity.CODE_OLD_PHONE);
        showLoadingDialog();
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().checkCode(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.getObservaleTransformer()), new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                dismissLoadingDialog();
                startActivity(new Intent(mContext, BandingPhoneActivity.class));
                // finish after starting the next step takes this screen off the stack.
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
}
