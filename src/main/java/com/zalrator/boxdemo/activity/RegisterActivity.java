/*
 * Registration screen. It collects a phone number, SMS code, password and optional invitation
 * code, checks them locally and posts them to the register endpoint. A successful reply's user
 * data goes to LoginActivity.loginSuccess. Sending the code, the phone check, the agreement check
 * and the password visibility are all done by static helpers of LoginActivity and
 * LoginForPhoneActivity. This screen keeps only the two toggle flags.
 */
package com.zalrator.boxdemo.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Registration: phone verified by SMS code, a password of 6-16 characters, an optional
 * invitation code and the user agreement; a new account is logged in at once.
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.input_username)
    EditText input_username;
    @BindView(R.id.getcode)
    Button getcode;
    @BindView(R.id.input_password)
    EditText input_password;
    @BindView(R.id.login_phone_imageseepass)
    ImageView login_phone_imageseepass;
    @BindView(R.id.input_code)
    EditText input_code;
    @BindView(R.id.input_yqm)
    EditText input_yqm;
    @BindView(R.id.register_btn)
    TextView register_btn;
    @BindView(R.id.iv_check)
    ImageView iv_check;

    /**
     * Flipped on each tap of the eye icon. The password starts hidden.
     */
    private boolean isShowPassword;
    /**
     * Starts false, so registration is refused until the agreement box has been ticked.
     */
    private boolean isAgree;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @OnClick(R.id.getcode)
    public void getcode() {
        // Passes the trimmed phone, the register code type and the button itself to the shared
        // helper.
        LoginActivity.sendCode(this, input_username.getText().toString().trim(), LoginActivity.CODE_REGISTER, getcode);
    }

    @OnClick(R.id.login_phone_imageseepass)
    public void settpassword() {
        isShowPassword = !isShowPassword;
        LoginForPhoneActivity.showPassword(input_password, login_phone_imageseepass, isShowPassword);
    }

    @OnClick(R.id.register_btn)
    public void register() {
        String phone = input_username.getText().toString().trim();
        String code = input_code.getText().toString().trim();
        // The password is not trimmed, so spaces count toward its length and are sent as typed.
        String password = input_password.getText().toString();
        // The checks run in this order and stop at the first failure. For the phone and agreement
        // checks, this screen shows no message of its own.
        if (!LoginActivity.checkPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.makeText("请输入验证码");
            return;
        }
        // Example: 5 characters are rejected, 6 and 16 are accepted, 17 are rejected.
        if (password.length() < 6 || password.length() > 16) {
            ToastUtils.makeText("密码长度为6-16位");
            return;
        }
        if (!LoginActivity.agreed(isAgree)) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("phone", phone);
        params.addProperty("code", code);
        params.addProperty("password", password);
        // An empty invitation field is still sent, as an empty string.
        params.addProperty("invitationCode", input_yqm.getText().toString().trim());
        // Both callbacks dismiss this dialog, so it closes whether the request succeeds or fails.
        showLoadingDialog();
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().register(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.getObservaleTransformer()), new ProgressSubscriber<UserInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<UserInfo> result) {
                dismissLoadingDialog();
                ToastUtils.makeText("注册成功");
                LoginActivity.loginSuccess(RegisterActivity.this, result.getData());
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.iv_check)
    public void check() {
        isAgree = !isAgree;
        // The icon follows the flag, ticked when the agreement is accepted.
        iv_check.setImageResource(isAgree ? R.mipmap.icon_tick : R.mipmap.icon_un_tick);
    }

    @OnClick(R.id.tv_login)
    public void login() {
        finish();
    }

    @OnClick(R.id.tv_agreement)
    public void agreement() {
        HelpActivity.startActivity(mContext, "用户协议", HelpActivity.TYPE_AGREEMENT);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
