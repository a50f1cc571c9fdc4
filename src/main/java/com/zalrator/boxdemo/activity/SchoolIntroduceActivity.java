/*
 * Shows a school's introduction in a WebView, using the id passed in by startActivity. initData
 * reads that id, titles the page, sends the request and sets up the WebView. When the request
 * succeeds, the returned HTML is loaded into the WebView; when it fails, the message is shown as a
 * toast. A loading dialog is shown when the request is subscribed and dismissed in both callbacks.
 * The back button, bound by click annotation, finishes the activity.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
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

public class SchoolIntroduceActivity extends BaseActivity {

    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    private String schoolIntroduce;
    /**
     * Read from the "intent_data" extra in initData and sent as the request's only parameter.
     */
    private String venueId;//院校Id

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_school_introduce);
    }

    @Override
    protected void initData() {
        super.initData();
        // The key must match the one startActivity writes. If the activity is opened without that
        // extra, this is null and the request goes out with a null venueId.
        venueId = getIntent().getStringExtra("intent_data");
        tvTitle.setText("院校详情");
        // The request is sent before initWebView runs.
        getSchoolIntroduce();
        initWebView();
    }

    /**
     * Builds a JSON body holding venueId, wraps it with HttpUtil.getRequsetBean, and runs the call
     * through RxHelper's transformer. It hands the Observable to HttpUtil with a
     * ProgressSubscriber that gets the StatusCode wrapper. The subscriber is also given
     * lifecycleSubject, which ties it to this activity's lifecycle.
     */
    private void getSchoolIntroduce() {
        JsonObject param = new JsonObject();
        param.addProperty("venueId", venueId);

        RequestBean requst = HttpUtil.getRequsetBean(mContext, param);
        Observable observable = ApiUtils.getApi().getSchoolIntroduce(requst)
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
                dismissLoadingDialog();
                // A null wrapper skips rendering, leaving the WebView blank.
                if (statusCode != null){
                    DataInfo dataInfo = statusCode.getData();
                    schoolIntroduce = dataInfo.getSchoolIntroduce();
                    // A null or empty introduction loads nothing. Any other value is passed
                    // through StringUtils.getHtmlData and loaded as text/html in UTF-8 with a null
                    // base URL.
                    if (!TextUtils.isEmpty(schoolIntroduce)){
                        webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(schoolIntroduce), "text/html", "UTF-8", null);
                    }

                }
            }

            @Override
            protected void _onError(String message) {
                // The dialog is dismissed here too, so a failed request does not leave it on
                // screen.
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);

    }

    /**
     * Turns on JavaScript, DOM storage, the database, file access, geolocation and plugins. Pages
     * are laid out in a single column with a wide viewport and overview mode, and the vertical
     * scroll bar is hidden. LOAD_NO_CACHE makes the WebView ignore its cache on every load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings ws = webView.getSettings();
        webView.setVerticalScrollBarEnabled(false);
        ws.setLoadWithOverviewMode(true);
        //设置支持缩放
        ws.setBuiltInZoomControls(true);

        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setGeolocationEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setAllowFileAccess(true);
        // Runs after setBuiltInZoomControls(true), so this is the final zoom setting the WebView
        // gets.
        ws.setSupportZoom(false);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Stores data under "intent_data", the key initData reads as venueId. A caller must pass the
     * school id here for the request to target a school.
     */
    public static void startActivity(Context context, String data){
        Intent intent = new Intent(context, SchoolIntroduceActivity.class);
        intent.putExtra("intent_data", data);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onViewClicked() {
        finish();
    }
}
