/*
 * Binds a new phone number to the account. One tap asks LoginActivity.sendCode to text a code to
 * the typed number under the new-phone type. The other tap sends the number and code to
 * updatePhone. On success the returned UserInfo is stored through LoginActivity.saveLogin,
 * UpdatePhoneEvent and UpdateUserEvent are posted for other screens, and the activity closes. On
 * error the loading dialog closes and the server message is toasted.
 */
package com.zalrator.boxdemo.activity;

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
import com.zalrator.boxdemo.event.UpdatePhoneEvent;
import com.zalrator.boxdemo.event.UpdateUserEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Second step of changing the bound phone: the new phone, verified by its own SMS code, becomes
 * the account; the stored login follows.
 */
public class BandingPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.input_phone)
    EditText input_phone;
    @BindView(R.id.input_code)
    EditText input_code;
    @BindView(R.id.getcode)
    Button getcode;
    @BindView(R.id.login_btn)
    TextView register_btn;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_banding_phone);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("绑定新手机号");
    }

    @Override
    protected void onNetReload(View v) {
    }

    @OnClick(R.id.getcode)
    public void getcode() {
        // The number is trimmed before it goes out. The getcode button itself is handed to
        // sendCode along with the new-phone code type.
        LoginActivity.sendCode(this, input_phone.getText().toString().trim(), LoginActivity.CODE_NEW_PHONE, getcode);
    }

    @OnClick(R.id.login_btn)
    public void ojbkbtn() {
        String phone = input_phone.getText().toString().trim();
        String code = input_code.getText().toString().trim();
        // The phone is validated first and the code second. Either failure returns before any
        // dialog is shown or request is made.
        if (!LoginActivity.checkPhone(phone)) {
            return;
        }
        // Only emptiness is checked here; whether the code is right is decided by the server.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.makeText("请输入验证码");
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("phone", phone);
        params.addProperty("code", code);
        // The dialog shown here is dismissed in both callbacks below, so each outcome has to keep
        // its dismiss call or the dialog stays up.
        showLoadingDialog();
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().updatePhone(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.getObservaleTransformer()), new ProgressSubscriber<UserInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<UserInfo> result) {
                dismissLoadingDialog();
                // saveLogin runs before the events are posted, so the stored login already holds
                // the new account when they go out.
                LoginActivity.saveLogin(result.getData());
                ToastUtils.makeText("绑定成功");
                EventBus.getDefault().post(new UpdatePhoneEvent());
                EventBus.getDefault().post(new UpdateUserEvent());
                // Closing here returns the user to whatever screen opened this binding step.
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
