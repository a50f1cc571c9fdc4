/*
 * Shows the login choices and holds static helpers that other account screens in the package call.
 * The helpers cover the agreement check, the phone check, sending an SMS code with a countdown,
 * storing a login, and the QQ or WeChat flow. isAgree is toggled by the tick and must be true
 * before a third-party login starts. thirdLogin fetches the platform user data, then asks the
 * server with the platform name and openid. It either finishes through loginSuccess or sends a new
 * account to CompleteDataActivity.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.UserInfo;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.PreferencesUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import java.util.Map;

/**
 * The login choice: phone login, registration, or QQ / WeChat (which need the user agreement
 * ticked). Also holds what the account screens share: sending an SMS code and storing a login.
 */
public class LoginActivity extends BaseActivity {
    /** Purposes of an SMS code (sendCode's "type"). */
    static final String CODE_REGISTER = "1", CODE_LOGIN = "2", CODE_PASSWORD = "3", CODE_OLD_PHONE = "4",
            CODE_NEW_PHONE = "5", CODE_BIND = "6";

    @BindView(R.id.iv_check)
    ImageView iv_check;

    /**
     * Starts false each time the screen is created, so the agreement must be ticked before a QQ or
     * WeChat login.
     */
    private boolean isAgree;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @OnClick(R.id.iv_check)
    public void check() {
        isAgree = !isAgree;
        // The icon follows the flag after each toggle.
        iv_check.setImageResource(isAgree ? R.mipmap.icon_tick : R.mipmap.icon_un_tick);
    }

    @OnClick(R.id.tv_agreement)
    public void agreement() {
        HelpActivity.startActivity(mContext, "用户协议", HelpActivity.TYPE_AGREEMENT);
    }

    @OnClick(R.id.layout_register)
    public void gotoREgitser() {
        // Registration and phone login open their screens without the agreement check used for QQ
        // and WeChat.
        startActivity(new Intent(mContext, RegisterActivity.class));
    }

    @OnClick(R.id.login_btn_loginforphone)
    public void GotoLoginPhoneActivity() {
        startActivity(new Intent(mContext, LoginForPhoneActivity.class));
    }

    @OnClick(R.id.layout_qq)
    public void logininQQ() {
        if (agreed(isAgree)) {
            thirdLogin(this, SHARE_MEDIA.QQ);
        }
    }

    @OnClick(R.id.layout_wechart)
    public void loginwechart() {
        if (agreed(isAgree)) {
            thirdLogin(this, SHARE_MEDIA.WEIXIN);
        }
    }

    /**
     * Static so other screens can pass in their own tick state; false shows the reason as a toast
     * and returns false, while true passes silently.
     */
    static boolean agreed(boolean isAgree) {
        if (!isAgree) {
            ToastUtils.makeText("请先阅读并同意用户协议");
        }
        return isAgree;
    }

    /** An 11-digit mobile number, or a toast saying what is wrong. */
    static boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.makeText("请输入手机号");
            return false;
        }
        // matches needs the whole string to fit: a 1 followed by exactly ten digits, 11 characters
        // in all, so spaces or a country-code prefix fail.
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.makeText("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Asks the server to send a code for the purpose to the phone; while it is valid for resending
     * (60 s) the button counts down and can't be pressed.
     */
    static void sendCode(final BaseActivity activity, String phone, String type, final TextView button) {
        // An invalid phone stops here after checkPhone's toast, so no request and no countdown
        // start.
        if (!checkPhone(phone)) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("phone", phone);
        params.addProperty("type", type);
        activity.showLoadingDialog();
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().sendCode(HttpUtil.getRequsetBean(activity, params))
                .compose(RxHelper.getObservaleTransformer()), new ProgressSubscriber<DataInfo>(activity) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                activity.dismissLoadingDialog();
                ToastUtils.makeText("验证码已发送");
                // The button is disabled only after the server accepts; a failed request leaves it
                // pressable.
                button.setEnabled(false);
                // Runs 60000 ms in 1000 ms steps; each tick shows whole seconds left, so 45300 ms
                // reads "45s…".
                final CountDownTimer timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long left) {
                        button.setText(left / 1000 + "s后重新获取");
                    }

                    @Override
                    public void onFinish() {
                        button.setEnabled(true);
                        button.setText("获取验证码");
                    }
                };
                // When the button leaves the window, the timer is cancelled and the listener
                // removes itself, so ticks stop updating a view of a closed screen.
                button.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        timer.cancel();
                        v.removeOnAttachStateChangeListener(this);
                    }
                });
                timer.start();
            }

            @Override
            protected void _onError(String message) {
                activity.dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", activity.lifecycleSubject, false, true);
    }

    /** Keeps the member as the login (what getMemberId and getUserInfo read). */
    static void saveLogin(UserInfo info) {
        // Stored as Gson JSON under "userInfo"; each call overwrites the previous login.
        PreferencesUtils.getInstance().putString("userInfo", new Gson().toJson(info));
    }

    /** Stores the login and opens a new main screen in place of every open screen. */
    static void loginSuccess(BaseActivity activity, UserInfo info) {
        // The login is stored before the open screens are cleared and MainActivity starts.
        saveLogin(info);
        ToastUtils.makeText("登录成功");
        AbsSuperApplication.finishAllActivityReserver(null);
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * Logs in through the platform (Umeng); an account bound to it logs in, a new one is completed
     * with a phone first (CompleteDataActivity).
     */
    static void thirdLogin(final BaseActivity activity, SHARE_MEDIA platform) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // Any platform other than QQ is sent as "weixin".
                final String name = media == SHARE_MEDIA.QQ ? "qq" : "weixin";
                // The "uid" entry is the openid sent to the server; the name and icon are only
                // passed on to CompleteDataActivity.
                final String openid = data.get("uid");
                final String nickName = data.get("name");
                final String icon = data.get("iconurl");
                JsonObject params = new JsonObject();
                params.addProperty("platform", name);
                params.addProperty("openid", openid);
                activity.showLoadingDialog();
                HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().thirdLogin(HttpUtil.getRequsetBean(activity, params))
                        .compose(RxHelper.getObservaleTransformer()), new ProgressSubscriber<UserInfo>(activity) {
                    @Override
                    protected void _onNext(StatusCode<UserInfo> result) {
                        activity.dismissLoadingDialog();
                        // No user in the reply means no account is bound to this openid yet.
                        if (result.getData() == null) {
                            CompleteDataActivity.startActivity(activity, name, openid, nickName, icon);
                        } else {
                            loginSuccess(activity, result.getData());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        activity.dismissLoadingDialog();
                        ToastUtils.makeText(message);
                    }
                }, "", activity.lifecycleSubject, false, true);
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                // Failures and cancels of the platform step only show a toast; no server request
                // is made.
                ToastUtils.makeText("登录失败：" + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                ToastUtils.makeText("已取消登录");
            }
        });
    }
}
