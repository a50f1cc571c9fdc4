/*
 * Asks the server for investment data for the current member when the screen opens. It shows a
 * loading dialog while the request runs and closes it on success or error. An error message is
 * shown as a toast. The reply itself is not read in this file.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MerchantsPolicyActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_merchants_policy);
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void initData() {
        super.initData();
        getInvestment();
    }

    public static void startActivity(Context context){
        Intent intent = new Intent(context,MerchantsPolicyActivity.class);
        context.startActivity(intent);
    }

    private void getInvestment() {
        JsonObject jsonObject = new JsonObject();
        // The member id comes from application-wide state and goes into the JSON request.
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        // HttpUtil wraps the JSON into the request object that the API call takes.
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().getInvestment(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> statusCode) {
                // Success only closes the dialog; the returned DataInfo is not used.
                dismissLoadingDialog();
            }
            @Override
            protected void _onError(String errorMsg) {
                // The dialog is closed before the toast, so a failure does not leave it on screen.
                dismissLoadingDialog();
                ToastUtils.makeText(errorMsg);
            }
        }, "",lifecycleSubject,false,true);
    }
}
