/*
 * Shows a contract text fetched from the server in a WebView and, when asked to, lets the user
 * tick an agreement box and send their consent. startActivity puts an int extra in the intent.
 * initData reads it, sets which controls are visible through showContract, then calls getInfo; a
 * non-empty reply is stored in newsContent and loaded by initWebView. Tapping the check icon flips
 * isCheck, and the upload tap only calls countersign while isCheck is true. A result code of "1"
 * from countersign posts IsContractEvent(true) and closes the screen.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.IsContractEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 馆校入驻合同页面
 */

public class ContractUploadActivity extends BaseActivity {

    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.ll_upload)
    LinearLayout layoutUpload;
    @BindView(R.id.ll_check)
    LinearLayout layoutCheck;
    /**
     * Flipped by check(); countersign is reached only while this is true.
     */
    private boolean isCheck = false;
    /**
     * Contract text from the last getInfo reply with a non-empty info; initWebView loads it only
     * when it is non-empty.
     */
    private String newsContent;
    /**
     * Result code of the last countersign reply; only the exact string "1" counts as success.
     */
    private String code;
    private int isContract = 0; //为0时显示勾选与提交按钮

    @Override
    protected void initView() {

        // Only inflates the layout; initData uses the @BindView fields, so the views must be bound
        // before initData runs.
        setContentView(R.layout.activity_contract_upload);

    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra yields 0, so the agreement controls are shown by default.
        isContract = getIntent().getIntExtra("intent_data", 0);
        tvTitle.setText("馆校入驻合同");
        // Visibility depends only on the extra and is set at once, while the contract text arrives
        // later through getInfo.
        showContract();
        getInfo();
    }

    /**
     * Applies every setting and then loads the content, so each successful getInfo reapplies the
     * settings before reloading.
     */
    private void initWebView() {
        //初始化网页
        WebSettings webSettings = webView.getSettings();
        webView.setVerticalScrollBarEnabled(false);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //显示地理位置
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);//设置缩放至屏幕的大小
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false); //不支持缩放
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        if (!TextUtils.isEmpty(newsContent)) {
            // A null base URL means the page has no base for relative links; the text is passed
            // through StringUtils.getHtmlData before loading.
            webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(newsContent), "text/html", "UTF-8", null);
        }
    }

    /**
     * Entry point for this screen. An intentData of 0 shows the tick box and upload button; any
     * other value shows only the contract.
     */
    public static void startActivity(Context context, int intentData) {
        Intent intent = new Intent(context, ContractUploadActivity.class);
        intent.putExtra("intent_data", intentData);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back_activity_basepersoninfo, R.id.ll_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_basepersoninfo:
                finish();
                break;
            case R.id.ll_upload:
                // For example, tapping upload before ticking the box shows a toast and sends no
                // request.
                if (isCheck) {
                    countersign();
                } else {
                    ToastUtils.makeText("请先勾选同意馆校入驻合同及服务");
                }
                break;
        }
    }

    /**
     * 获取合同内容
     */
    private void getInfo() {
        // The request body carries type 9 and the current memberId, and HttpUtil.getRequsetBean
        // wraps it into the RequestBean sent to the server.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 9);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().getInfo(requestBean)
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
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                dismissLoadingDialog();
                // A null response or one without data only closes the dialog. An empty info
                // string keeps any content already shown.
                if (dataInfoStatusCode != null && dataInfoStatusCode.getData() != null) {
                    if (!TextUtils.isEmpty(dataInfoStatusCode.getData().getInfo())) {
                        newsContent = dataInfoStatusCode.getData().getInfo();
                        initWebView();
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
     * 同意协议
     */
    private void countersign() {
        JsonObject jsonObject = new JsonObject();
        // Only the consent flag is sent here; unlike getInfo, no memberId is added to the body.
        jsonObject.addProperty("isContract", 1);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().countersign(requestBean)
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
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                dismissLoadingDialog();
                if (dataInfoStatusCode != null) {
                    code = dataInfoStatusCode.getData().getCode();
                    // Any other reply code, such as "0" or null, shows a failure toast and keeps
                    // the screen open.
                    if (code != null && !code.isEmpty() && code.equals("1")) {
                        // The event is posted before finish so that any registered listener learns
                        // of the consent.
                        EventBus.getDefault().post(new IsContractEvent(true));
                        finish();
                    } else {
                        ToastUtils.makeText("同意馆校入驻合同及服务失败");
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

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.iv_check)
    public void check() {
        // The icon is swapped on each toggle so it always matches isCheck.
        isCheck = !isCheck;
        if (isCheck) {
            ivCheck.setImageResource(R.drawable.dialog_green_check);
        } else {
            ivCheck.setImageResource(R.drawable.dialog_green_un_check);
        }
    }

    private void showContract() {
        // With a non-zero isContract both layouts are gone, so the upload tap and the tick box
        // cannot be reached.
        if (isContract == 0) {
            layoutCheck.setVisibility(View.VISIBLE);
            layoutUpload.setVisibility(View.VISIBLE);
        } else {
            layoutUpload.setVisibility(View.GONE);
            layoutCheck.setVisibility(View.GONE);
        }
    }
}
