/*
 * Shows the withdrawal rules page. When data is initialized it sets the title, asks the server for
 * the rules text for the current member, and renders the returned HTML in a WebView. The success
 * callback stores the text in newsContent, switches the page state, and only then configures and
 * loads the WebView, so initWebView relies on that field being set first. Missing or empty text
 * leads to the empty state, and a failed request leads to the failure state with its message. A
 * static helper opens the page, and the back icon closes it.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * desc:提现规则
 */
public class WithdrawalRulesActivity extends BaseActivity{
    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.layout_web)
    LinearLayout layoutWeb;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Holds the HTML rules text from the last successful response. It stays null until then, and
     * initWebView loads it only when it is non-empty.
     */
    private String newsContent;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_withdrawal_rules);
    }

    @Override
    protected void initData() {
        // Runs the base class setup before page-state handling is attached to the scroll view and
        // the request starts.
        super.initData();
        setLoadSir(scrollView);
        tvTitle.setText("提现规则");
        getInfo();
    }
    /*网络内容加载*/
    private void initWebView() {
        // Called again each time content arrives, so the settings are reapplied before every load.
        WebSettings webSettings = webView.getSettings();
        webView.setVerticalScrollBarEnabled(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // LOAD_NO_CACHE makes resources referenced by the HTML load from the network rather than
        // from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (!TextUtils.isEmpty(newsContent)){
            // With a null base URL and null history URL, the string loads as a standalone UTF-8
            // document after StringUtils.getHtmlData has processed it.
            webView.loadDataWithBaseURL(null,
                    StringUtils.getHtmlData(newsContent), "text/html", "UTF-8", null);
        }
    }

    //提现规则
    private void getInfo() {
        // The request body carries type 16 and the logged-in member id, and
        // HttpUtil.getRequsetBean wraps it together with the context into the request object.
        JsonObject object = new JsonObject();
        object.addProperty("type", 16);
        object.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        // Because subscribeOn(mainThread) comes after doOnSubscribe, the loading dialog is shown
        // on the UI thread at the moment of subscription.
        Observable<StatusCode<DataInfo>> walletOb = ApiUtils.getApi().getInfo(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(walletOb, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                dismissLoadingDialog();
                // A null result only closes the dialog and leaves the page state as it was.
                if (result!=null){
                    // Content counts as present only when both the data object and its info text
                    // are non-empty; anything else shows the empty state.
                    if (result.getData()!=null && !TextUtils.isEmpty(result.getData().getInfo())){
                        newsContent=result.getData().getInfo();
                        // The content state is switched on before the WebView is configured and
                        // loaded.
                        showContent();
                        initWebView();
                    }else {
                        showEmpty();
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                // On failure the message goes to the failure state before the dialog is closed.
                showFailure(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Opens this page with an explicit intent that carries no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, WithdrawalRulesActivity.class));
    }


    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onNetReload(View v) {

    }
}
