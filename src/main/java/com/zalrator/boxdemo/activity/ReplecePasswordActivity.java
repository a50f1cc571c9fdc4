/*
 * Second step of a password reset. It takes the phone and code from the extras that startActivity
 * sets, checks the new password locally, and posts phone, code and password to the reset endpoint.
 * The screen closes on success. Each of the two fields has its own show or hide flag, applied
 * through LoginForPhoneActivity.showPassword.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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
 * Second step of a password reset: the new password twice (6-16 characters, the same both
 * times), saved with the phone's verified code.
 */
public class ReplecePasswordActivity extends BaseActivity {
    @BindView(R.id.input_newpassword)
    EditText input_newpassword;
    @BindView(R.id.input_aginpassword)
    EditText input_aginpassword;
    @BindView(R.id.repele_imageseepass)
    ImageView repele_imageseepass;
    @BindView(R.id.imageseepass)
    ImageView imageseepass;

    private boolean isShowFirst;
    private boolean isShowSecond;

    /**
     * The "phone" and "code" keys must match the keys okbtn reads back.
     */
    public static void startActivity(Context context, String phone, String code) {
        Intent intent = new Intent(context, ReplecePasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_replece_password);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @OnClick(R.id.repele_imageseepass)
    public void settpassword() {
        isShowFirst = !isShowFirst;
        LoginForPhoneActivity.showPassword(input_newpassword, repele_imageseepass, isShowFirst);
    }

    @OnClick(R.id.imageseepass)
    public void settpassword2() {
        isShowSecond = !isShowSecond;
        LoginForPhoneActivity.showPassword(input_aginpassword, imageseepass, isShowSecond);
    }

    @OnClick(R.id.ojbk_btn)
    public void okbtn() {
        // Not trimmed, so spaces belong to the password and count in both the length check and the
        // comparison.
        String password = input_newpassword.getText().toString();
        // Only the first field's length is checked; the second field only has to equal it.
        if (password.length() < 6 || password.length() > 16) {
            ToastUtils.makeText("密码长度为6-16位");
            return;
        }
        // An exact, case-sensitive comparison: "abc123" and "abc123 " do not match.
        if (!password.equals(input_aginpassword.getText().toString())) {
            ToastUtils.makeText("两次输入的密码不一致");
            return;
        }
        JsonObject params = new JsonObject();
        // Read from the launching intent at submit time and passed through without any check.
        params.addProperty("phone", getIntent().getStringExtra("phone"));
        params.addProperty("code", getIntent().getStringExtra("code"));
        params.addProperty("password", password);
        showLoadingDialog();
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().resetPassword(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.getObservaleTransformer()), new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                dismissLoadingDialog();
                ToastUtils.makeText("密码设置成功");
                // Only success closes the screen. On an error the input stays, so the user can try
                // again.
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
