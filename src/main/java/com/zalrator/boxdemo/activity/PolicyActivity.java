/*
 * Shows a member-benefits page. The title is picked from the agentType string passed in the
 * intent, and the body is HTML fetched from the server for the current member and rendered in a
 * WebView. initData sets the title, configures the WebView and then starts the request, and the
 * response callback loads the HTML only when it is non-empty. The back button closes the screen.
 */
package com.zalrator.boxdemo.activity;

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
import com.zalrator.boxdemo.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PolicyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    /**
     * Read from the "agentType" extra written by startactivity.
     */
    private String agentType;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_policy);
    }

    @Override
    protected void initData() {
        super.initData();
        agentType = getIntent().getStringExtra("agentType");
        // Values "0" through "4" each pick a distinct title, and any other value gets the same
        // title as "0".
        if (agentType.equals("0")){
            titlename.setText("云帆俱乐部(会员)权益");
        }else if (agentType.equals("1")){
            titlename.setText("云帆俱乐部(代言)权益");
        }else if (agentType.equals("2")){
            titlename.setText("云帆俱乐部(领队)权益");
        }else if (agentType.equals("3")){
            titlename.setText("云帆俱乐部战略合作权益");
        }else if (agentType.equals("4")){
            titlename.setText("云帆俱乐部联创权益");
        }else {
            titlename.setText("云帆俱乐部(会员)权益");
        }
        // Several settings are set twice below; where the values differ the later call wins, so
        // zoom ends up unsupported and the cache mode ends as LOAD_NO_CACHE.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Color 0 is fully transparent, which lets the layout background show behind the page.
        mWebView.setBackgroundColor(0);
        // The WebView is configured before the request starts, so the settings apply to the
        // content loaded from the response.
        getpolicydetail();
    }


    private void getpolicydetail() {
        JsonObject parameters = new JsonObject();
        // The only parameter sent is the member id held by the application.
        parameters.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, parameters);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().getpolicydetatil(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                    // Only a non-empty info string is loaded, otherwise the WebView keeps what it
                    // already shows; StringUtils.getHtmlData wraps the string before it is loaded
                    // with a null base URL.
                    if (result.getData() != null && !TextUtils.isEmpty(result.getData().getInfo())) {
                        mWebView.loadDataWithBaseURL(null, StringUtils.getHtmlData(result.getData().getInfo()),
                                "text/html", "UTF-8", null);
                    }
            }

            @Override
            protected void _onError(String message) {
                // Errors only show a toast and leave the page as it is.
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }
    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity(){
        finish();
    }
    /**
     * agentType selects the title in initData.
     */
    public static void startactivity(Context context,String agentType) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putExtra("agentType", agentType);
        context.startActivity(intent);
    }
    @Override
    protected void onNetReload(View v) {

    }
}
