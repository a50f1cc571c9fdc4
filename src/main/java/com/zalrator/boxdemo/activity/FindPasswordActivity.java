/*
 * Checks a phone number by SMS code before a password change. initData fills in the phone from the
 * intent and, in the settings case, locks the field. getcode asks LoginActivity to send a code of
 * type CODE_PASSWORD, and gotonext sends phone, code and the same type to checkCode. Only a
 * successful check opens ReplecePasswordActivity, which receives the verified phone and code.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * First step of a forgotten (or, from the settings, a new) password: the phone is verified by SMS
 * code, then ReplecePasswordActivity takes the new password.
 */
public class FindPasswordActivity extends BaseActivity {
    @BindView(R.id.input_username)
    EditText input_username;
    @BindView(R.id.input_code)
    EditText input_code;
    @BindView(R.id.getcode)
    Button getcode;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.next_btn)
    TextView register_btn;

    /** isSetting: the logged-in member sets a password for its own phone, which can't be changed. */
    public static void startActivity(Context context, String phone, boolean isSetting) {
        Intent intent = new Intent(context, FindPasswordActivity.class);
        intent.putExtra("intent_data", phone);
        intent.putExtra("intent_type", isSetting);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_find_password);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without the extra, the screen defaults to recovering a forgotten password with an
        // editable phone field.
        boolean isSetting = getIntent().getBooleanExtra("intent_type", false);
        tvType.setText(isSetting ? "设置密码" : "找回密码");
        input_username.setText(getIntent().getStringExtra("intent_data"));
        input_username.setEnabled(!isSetting);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @OnClick(R.id.getcode)
    public void getcode() {
        // The typed phone is trimmed before it is sent, so surrounding spaces never reach the
        // request.
        LoginActivity.sendCode(this, input_username.getText().toString().trim(), LoginActivity.CODE_PASSWORD, getcode);
    }

    @OnClick(R.id.next_btn)
    public void gotonext() {
        // Both values are trimmed and held in final locals, so the callback passes on exactly what
        // was checked even if the fields change in the meantime.
        final String phone = input_username.getText().toString().trim();
        final String code = input_code.getText().toString().trim();
        // checkPhone decides on its own whether to go on; this method only stops when it returns
        // false.
        if (!LoginActivity.checkPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.makeText("请输入验证码");
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("phone", phone);
        params.addProperty("code", code);
        // The type is the same CODE_PASSWORD that getcode used to request the code.
        params.addProperty("type", LoginActivity.CODE_PASSWORD);
        showLoadingDialog();
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().checkCode(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.getObservaleTransformer()), new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                dismissLoadingDialog();
                ReplecePasswordActivity.startActivity(mContext, phone, code);
                // Finishing here means that going back from the next screen skips this one.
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
