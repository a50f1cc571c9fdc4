/*
 * Finishes a first QQ or WeChat login by binding that account to a phone number. The member
 * requests an SMS code for the entered phone, then submits the phone, code, password and
 * invitation code together with the platform details carried in the Intent. A successful bindThird
 * answer is handed to LoginActivity.loginSuccess with the returned user.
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
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.UserInfo;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

/**
 * After a first QQ / WeChat login: binds the platform account to a phone (verified by SMS code).
 * A new phone opens an account with the password, invitation code and the platform's name and
 * picture; then the member is logged in.
 */
public class CompleteDataActivity extends BaseActivity {
    @BindView(R.id.input_username)
    EditText input_username;
    @BindView(R.id.input_password)
    EditText input_password;
    @BindView(R.id.getcode)
    Button getcode;
    @BindView(R.id.input_code)
    EditText input_code;
    @BindView(R.id.input_yqm)
    EditText input_yqm;
    @BindView(R.id.next_btn)
    TextView register_btn;

    /** platform: "qq" or "weixin". */
    public static void startActivity(Context context, String platform, String openid, String nickName, String headImage) {
        // The four values travel as Intent extras and are read back only in okbtton, when the bind
        // is submitted.
        Intent intent = new Intent(context, CompleteDataActivity.class);
        intent.putExtra("platform", platform);
        intent.putExtra("openid", openid);
        intent.putExtra("nickName", nickName);
        intent.putExtra("headImage", headImage);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_complete_data);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @OnClick(R.id.getcode)
    public void getcode() {
        // Uses the login screen's sendCode helper with the CODE_BIND purpose, passing the getcode
        // button itself along with the trimmed phone.
        LoginActivity.sendCode(this, input_username.getText().toString().trim(), LoginActivity.CODE_BIND, getcode);
    }

    @OnClick(R.id.next_btn)
    public void okbtton() {
        String phone = input_username.getText().toString().trim();
        String code = input_code.getText().toString().trim();
        // A number rejected by LoginActivity.checkPhone stops the submit here; this method shows
        // no message of its own for it.
        if (!LoginActivity.checkPhone(phone)) {
            return;
        }
        // Only the code is required here. The password is not checked and is sent as typed,
        // without trim, so leading and trailing spaces count; the invitation code is trimmed and
        // may be empty.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.makeText("请输入验证码");
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("phone", phone);
        params.addProperty("code", code);
        params.addProperty("password", input_password.getText().toString());
        params.addProperty("invitationCode", input_yqm.getText().toString().trim());
        params.addProperty("platform", getIntent().getStringExtra("platform"));
        params.addProperty("openid", getIntent().getStringExtra("openid"));
        params.addProperty("nickName", getIntent().getStringExtra("nickName"));
        params.addProperty("headImage", getIntent().getStringExtra("headImage"));
        // The loading dialog is dismissed in both callbacks, on success and on error.
        showLoadingDialog();
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().bindThird(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.getObservaleTransformer()), new ProgressSubscriber<UserInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<UserInfo> result) {
                dismissLoadingDialog();
                // Hands the returned UserInfo to LoginActivity.loginSuccess together with this
                // activity; nothing in this class stores it.
                LoginActivity.loginSuccess(CompleteDataActivity.this, result.getData());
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
