/*
 * Shows the settlement status screen for the current member and, once the member is approved,
 * offers the contract page and a rights notice. initData reads a saved first-time flag and starts
 * baseEnterInfo. Its reply sets checkStatus and isContract, chooses whether the contract row and
 * the rights button are visible, and on first approval calls getInfo. getInfo opens the notice
 * dialog only when the server returns non-empty text, and then stores the flag as false so the
 * dialog does not open again on its own. An IsContractEvent received over EventBus reruns
 * baseEnterInfo to refresh the status.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.UserInfo;
import com.zalrator.boxdemo.event.IsContractEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.SharedPreferencesUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Package com.zalrator.boxdemo.activity
 * @Description 馆校入驻
 */
public class BaseSettledActivity extends BaseActivity {
    /**
     * These fields are filled by BaseSettledActivity_ViewBinding from the listed ids and stay null
     * until binding has run.
     */
    @BindView(R.id.tv_small_title_layout_head)
    TextView tvRight;
    @BindView(R.id.tv_contract_click)
    TextView tvContract;
    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.ll_contract)
    LinearLayout layoutContract;

    /**
     * Copied from the last baseEnterInfo reply; only the exact text "审核通过" reveals the contract
     * row and the rights button.
     */
    private String checkStatus;
    /**
     * Copied from the same reply and passed to ContractUploadActivity; a value of 1 shows "已确认",
     * and any other value shows "点击前往".
     */
    private int isContract;
    /**
     * Replaced in initData by the stored preference, so the initial true only matters until that
     * read.
     */
    private boolean isFirst = true;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_base_settled);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("馆校入驻");
        tvRight.setText("馆校权益");
        // The default of true means a member with no stored value gets the notice dialog
        // automatically after approval. The cast expects the stored value to be a Boolean.
        isFirst = (boolean) SharedPreferencesUtils.getParam(mContext, "venue_rights_and_interests", true);
        baseEnterInfo();
    }

    @Override
    protected void onNetReload(View v) {

    }

    @OnClick({R.id.iv_back_activity_basepersoninfo, R.id.tv_small_title_layout_head, R.id.tv_contract_click, R.id.tv_message_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_basepersoninfo:
                finish();
                break;
            case R.id.tv_small_title_layout_head:
                // A manual tap always requests the notice, whatever isFirst holds; if the reply is
                // non-empty, it also clears the flag.
                getInfo();
                break;
            case R.id.tv_contract_click:
                // 合同上传页面
                ContractUploadActivity.startActivity(mContext, isContract);
                break;
            case R.id.tv_message_click:
                BaseCheckInActivity.startactivity(mContext);
                break;
        }
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BaseSettledActivity.class));
    }

    private void baseEnterInfo() {
        // Both _onNext and _onError below dismiss this dialog, so it closes whether the request
        // succeeds or fails.
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean bean = HttpUtil.getRequsetBean(mContext, jsonObject);

        Observable observable = ApiUtils.getApi().baseEnterInfo(bean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                dismissLoadingDialog();
                // The reply is checked level by level; a null status, data or base info leaves
                // visibility and labels as they were.
                if (dataInfoStatusCode != null) {
                    DataInfo dataInfo = dataInfoStatusCode.getData();
                    if (dataInfo != null) {
                        UserInfo userInfo = dataInfo.getBaseInfo();
                        if (userInfo != null) {
                            checkStatus = userInfo.getCheckStatus();
                            isContract = userInfo.getIsContract();
                            // 审核通过允许上传合同，查看权益
                            if (checkStatus != null && checkStatus.equals("审核通过")) {
                                layoutContract.setVisibility(View.VISIBLE);
                                tvRight.setVisibility(View.VISIBLE);
                                // Automatic display happens only on approval while the flag is
                                // still true. getInfo sets it false after showing a notice, so
                                // later reloads caused by IsContractEvent do not reopen the
                                // dialog.
                                if (isFirst) {
                                    getInfo();
                                }
                            } else {
                                layoutContract.setVisibility(View.GONE);
                                tvRight.setVisibility(View.GONE);
                            }
                            // The label is updated even when the contract row is hidden, so it is
                            // already correct if a later reload reveals the row.
                            tvContract.setText(isContract == 1 ? "已确认" : "点击前往");
                        }
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 获取馆校权益
     */
    private void getInfo() {
        // No loading dialog is shown for this request; errors only produce a toast.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 8);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean bean = HttpUtil.getRequsetBean(mContext, jsonObject);

        Observable observable = ApiUtils.getApi().getInfo(bean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusList) {
                if (dataInfoStatusList != null && dataInfoStatusList.getData() != null) {
                    // An empty or missing info string shows nothing and leaves the flag true, so
                    // the next approved load tries again automatically.
                    if (!TextUtils.isEmpty(dataInfoStatusList.getData().getInfo())) {
                        showEntryNoticeDialog(dataInfoStatusList.getData().getInfo());
                        // The flag is cleared both in memory and in preferences, which stops
                        // repeat display in this session and after the activity is recreated.
                        isFirst = false;
                        SharedPreferencesUtils.setParam(mContext, "venue_rights_and_interests", false);
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 馆校权益dialog
     */
    private void showEntryNoticeDialog(String notice) {
        // With autoDismiss(false) the dialog stays open until tvSure calls dismiss;
        // cancelable(true) still lets back or an outside tap close it.
        final MaterialDialog materialDialog = new MaterialDialog.Builder(mContext)
                .customView(R.layout.dialog_venue_notice, false)
                .autoDismiss(false)
                .cancelable(true)
                .show();

        View v = materialDialog.getCustomView();
        WebView mWebView = (WebView) v.findViewById(R.id.webView);
        TextView tvSure = (TextView) v.findViewById(R.id.tv_sure);

        // Some settings are set twice below, and the later call wins: zoom support ends false and
        // the cache mode ends LOAD_NO_CACHE.
        WebSettings webSettings = mWebView.getSettings();
        // 隐藏滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        // 便于完整呈现数据
        webSettings.setLoadWithOverviewMode(true);
        //设置显示缩放按钮
        webSettings.setBuiltInZoomControls(true);
        //设置javascript可用
        webSettings.setJavaScriptEnabled(true);
        // 设置此属性，可任意比例缩放。
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启数据库
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (!TextUtils.isEmpty(notice)) {
            // A null base URL is passed, and the notice goes through StringUtils.getHtmlData
            // first. An empty notice leaves the WebView blank, but the dialog is already showing.
            mWebView.loadDataWithBaseURL(null, StringUtils.getHtmlData(notice), "text/html", "UTF-8", null);
        }

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy bound the time during which
        // isContractEvent can be delivered to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handled on the main thread, so baseEnterInfo can touch views and show its loading dialog
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isContractEvent(IsContractEvent event) {
        baseEnterInfo();
    }
}
