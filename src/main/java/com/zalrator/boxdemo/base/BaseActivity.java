package com.zalrator.boxdemo.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zalrator.boxdemo.bean.UserInfo;
import com.zalrator.boxdemo.callback.EmptyCallback;
import com.zalrator.boxdemo.callback.ErrorCallback;
import com.zalrator.boxdemo.callback.LoadingCallback;
import com.zalrator.boxdemo.util.LoadingDialogUtils;
import com.zalrator.boxdemo.util.PreferencesUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import butterknife.ButterKnife;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of the app's screens: onCreate runs initView (which sets the content view), binds the
 * views, then runs initData and initEvent. Requests end when lifecycleSubject sends STOP or
 * DESTROY.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public String TAG = "---";
    public Context mContext;
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    private Dialog mLoadingDialog;
    private LoadService mLoadService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        TAG = getClass().getSimpleName() + "----";
        lifecycleSubject.onNext(ActivityLifeCycleEvent.CREATE);
        initView();
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    protected abstract void initView();

    protected void initData() {
    }

    protected void initEvent() {
    }

    /**
     * Called when the user taps the empty or error view that setLoadSir put in place.
     */
    protected abstract void onNetReload(View v);

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
        LoadingDialogUtils.closeDialog(mLoadingDialog);
        super.onDestroy();
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(String message) {
        if (isFinishing()) {
            return;
        }
        LoadingDialogUtils.closeDialog(mLoadingDialog);
        mLoadingDialog = LoadingDialogUtils.createLoadingDialog(this, message);
        LoadingDialogUtils.show(mLoadingDialog);
    }

    public void dismissLoadingDialog() {
        LoadingDialogUtils.closeDialog(mLoadingDialog);
    }

    /**
     * Lets the view show the loading, empty and error states in its place.
     */
    public void setLoadSir(View view) {
        mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onNetReload(v);
            }
        });
    }

    public void showContent() {
        if (mLoadService != null) {
            mLoadService.showSuccess();
        }
    }

    public void showEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    public void showLoading() {
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    public void showFailure(String message) {
        if (mLoadService != null) {
            mLoadService.showCallback(ErrorCallback.class);
        }
        ToastUtils.makeText(message);
    }

    /**
     * Dials the number (the caller has asked for CALL_PHONE).
     */
    public void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.makeText("暂无联系电话");
            return;
        }
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    /**
     * The logged-in user as stored at login; empty when nobody is logged in.
     */
    public static UserInfo getUserInfo(Context context) {
        String json = PreferencesUtils.getInstance().getString("userInfo", "");
        UserInfo info = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfo.class);
        return info == null ? new UserInfo() : info;
    }

    public static String getInvitateCode() {
        String code = getUserInfo(null).getInvitationCode();
        return code == null ? "" : code;
    }

    public static String getmUserHeandImage() {
        return getUserInfo(null).getHeadImage();
    }
}
