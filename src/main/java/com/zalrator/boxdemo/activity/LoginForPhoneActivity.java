/*
 * Runs the phone login screen, which has two modes chosen by isCaptcha: a password mode and a code
 * mode. showMode swaps the visible rows whenever that flag flips. loginBnt checks the phone number
 * through LoginActivity.checkPhone, then the field of the current mode, then the agreement tick.
 * It then posts a JSON body with type 1 for a password or 2 for a code, and on success passes the
 * returned UserInfo to LoginActivity.loginSuccess. The QQ and WeChat buttons need the same tick
 * and hand over to LoginActivity.thirdLogin.
 */
package com.zalrator.boxdemo.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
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
 * Log in with phone and password, or phone and SMS code (a new phone then opens an account, with
 * an optional invitation code). Both need the user agreement ticked.
 */
public class LoginForPhoneActivity extends BaseActivity {
    @BindView(R.id.input_username)
    EditText input_username;
    @BindView(R.id.input_password)
    EditText input_password;
    @BindView(R.id.input_captcha)
    EditText editCaptcha;
    @BindView(R.id.login_phone_imageseepass)
    ImageView login_phone_imageseepass;
    @BindView(R.id.login_btn)
    TextView login_btn;
    @BindView(R.id.tv_type_jump)
    TextView mTypeJump;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_captcha_login_prompt)
    TextView mPrompt;
    @BindView(R.id.ll_password_login)
    LinearLayout llPasswordLogin;
    @BindView(R.id.ll_captcha_login)
    LinearLayout llCaptchaLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_small_title_layout_head)
    TextView tvRegister;
    @BindView(R.id.input_invitation_code)
    EditText inputInvitationCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.iv_check)
    ImageView iv_check;

    /**
     * False at start, so the screen opens in password mode; only the switch text flips it.
     */
    private boolean isCaptcha;
    private boolean isShowPassword;
    /**
     * Starts false, so no login of any kind goes through until the box is ticked once.
     */
    private boolean isAgree;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login_for_phone);
    }

    @Override
    protected void initData() {
        super.initData();
        tvRegister.setText("注册");
        // Applies the starting mode, because the layout's own visibilities may not match isCaptcha
        // being false.
        showMode();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        findViewById(R.id.tv_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpActivity.startActivity(mContext, "用户协议", HelpActivity.TYPE_AGREEMENT);
            }
        });
    }

    @Override
    protected void onNetReload(View v) {
    }

    /** Shows the rows of the password or the code login. */
    private void showMode() {
        // With isCaptcha true, the password row and the forgotten-password link hide, and the code
        // row, invitation row and prompt show. The switch then offers the way back to password
        // login.
        llPasswordLogin.setVisibility(isCaptcha ? View.GONE : View.VISIBLE);
        tvForgetPassword.setVisibility(isCaptcha ? View.GONE : View.VISIBLE);
        llCaptchaLogin.setVisibility(isCaptcha ? View.VISIBLE : View.GONE);
        llCode.setVisibility(isCaptcha ? View.VISIBLE : View.GONE);
        mPrompt.setVisibility(isCaptcha ? View.VISIBLE : View.GONE);
        mTypeJump.setText(isCaptcha ? "密码登录" : "验证码登录");
    }

    @OnClick(R.id.login_phone_imageseepass)
    public void settpassword() {
        // Flips the flag first, so the field and icon always show the new state.
        isShowPassword = !isShowPassword;
        showPassword(input_password, login_phone_imageseepass, isShowPassword);
    }

    /** Shows or hides the password typed into the field, with the matching eye icon. */
    static void showPassword(EditText field, ImageView eye, boolean show) {
        // The text class must be combined with a variation; visible-password shows the characters
        // and password masks them.
        field.setInputType(InputType.TYPE_CLASS_TEXT
                | (show ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Puts the cursor back at the end after the input type is changed.
        field.setSelection(field.getText().length());
        eye.setImageResource(show ? R.drawable.account_eye_open : R.drawable.account_eye_close);
    }

    @OnClick(R.id.tv_type_jump)
    public void onTvTypeJumpClicked() {
        // Only the visible rows change; what was typed in either mode stays in its fields.
        isCaptcha = !isCaptcha;
        showMode();
    }

    @OnClick(R.id.tv_code)
    public void getCode() {
        // The trimmed phone goes to LoginActivity.sendCode with the login purpose and the code
        // button, so that helper does the checking and the sending.
        LoginActivity.sendCode(this, input_username.getText().toString().trim(), LoginActivity.CODE_LOGIN, tvCode);
    }

    @OnClick(R.id.login_btn)
    public void loginBnt() {
        // The checks run in a fixed order: phone, then the mode's field, then agreement. A missing
        // password is therefore reported before a missing tick.
        String phone = input_username.getText().toString().trim();
        if (!LoginActivity.checkPhone(phone)) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("phone", phone);
        if (isCaptcha) {
            String code = editCaptcha.getText().toString().trim();
            // Code and phone are trimmed, so a code of only spaces counts as empty.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.makeText("请输入验证码");
                return;
            }
            params.addProperty("type", 2);
            params.addProperty("code", code);
            // The invitation code is always sent in code mode, as an empty string when the field
            // is blank.
            params.addProperty("invitationCode", inputInvitationCode.getText().toString().trim());
        } else {
            // The password is not trimmed, so leading or trailing spaces are part of it.
            String password = input_password.getText().toString();
            if (TextUtils.isEmpty(password)) {
                ToastUtils.makeText("请输入密码");
                return;
            }
            params.addProperty("type", 1);
            params.addProperty("password", password);
        }
        // LoginActivity.agreed decides from the tick; when it returns false nothing is sent.
        if (!LoginActivity.agreed(isAgree)) {
            return;
        }
        // Both callbacks below dismiss this dialog, so it does not stay up on either outcome.
        showLoadingDialog();
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().login(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.getObservaleTransformer()), new ProgressSubscriber<UserInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<UserInfo> result) {
                dismissLoadingDialog();
                // The returned user data goes to LoginActivity.loginSuccess, which takes over from
                // here with this activity.
                LoginActivity.loginSuccess(LoginForPhoneActivity.this, result.getData());
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                // The error message from the subscriber is shown as is.
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.tv_forget_password)
    public void isForgetPassword() {
        // The forgotten-password screen opens with whatever phone is typed, trimmed, possibly
        // empty.
        FindPasswordActivity.startActivity(mContext, input_username.getText().toString().trim(), false);
    }

    @OnClick(R.id.tv_small_title_layout_head)
    public void onRegisterClicked() {
        startActivity(new Intent(mContext, RegisterActivity.class));
    }

    @OnClick(R.id.iv_check)
    public void check() {
        // Only the icon shows the state; isAgree is read at the moment a login is tried.
        isAgree = !isAgree;
        iv_check.setImageResource(isAgree ? R.mipmap.icon_tick : R.mipmap.icon_un_tick);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }

    @OnClick(R.id.ll_qq)
    public void logininQQ() {
        // Third-party login is gated by the same tick as the phone login.
        if (LoginActivity.agreed(isAgree)) {
            LoginActivity.thirdLogin(this, SHARE_MEDIA.QQ);
        }
    }

    @OnClick(R.id.ll_weixin)
    public void loginwechart() {
        if (LoginActivity.agreed(isAgree)) {
            LoginActivity.thirdLogin(this, SHARE_MEDIA.WEIXIN);
        }
    }
}
