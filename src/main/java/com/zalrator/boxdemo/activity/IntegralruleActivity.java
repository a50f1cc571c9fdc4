/*
 * Shows a rules text in a WebView. The type number comes from the launching Intent and is sent
 * with the member id in an info request; the HTML text of the reply is stored in newsContent and
 * rendered by initWebView. startactivity builds the Intent that carries the type, and the back
 * icon closes the screen.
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
import com.zalrator.boxdemo.util.LogUntil;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class IntegralruleActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Request type read from the Intent; it is 5 when the extra is absent.
     */
    private int type;
    /**
     * Last non-empty HTML text received; initWebView reads it.
     */
    private String newsContent;

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initView() {
        // The layout supplies the title and WebView that the binding class looks up.
        setContentView(R.layout.activity_integralrule);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("积分规则");
        // Launching without "intent_type" falls back to 5, so startactivity(context, 5) and an
        // Intent without the extra send the same request.
        type = getIntent().getIntExtra("intent_type", 5);
        // The request is asynchronous, so the WebView stays blank until a reply with text arrives.
        getInfo();
    }

    /**
     * Reapplies the settings on each call; the page loads only when newsContent is non-empty.
     */
    private void initWebView() {
        //声明WebSettings子类
        WebSettings webSettings = webView.getSettings();
        webView.setVerticalScrollBarEnabled(false);
        webSettings.setLoadWithOverviewMode(true);  //根据内容缩放显示
        webSettings.setBuiltInZoomControls(true); //设置页面的缩放工具
        webSettings.setJavaScriptEnabled(true); //设置允许执行js脚本
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //设置允许Js弹窗
        webSettings.setGeolocationEnabled(true);  // 启用地理定位
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);  //support viewport
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (!TextUtils.isEmpty(newsContent)) {
            LogUntil.show(mContext, "000000000000", StringUtils.getHtmlData(newsContent));
            // A null base URL makes relative links in the text resolve against about:blank.
            webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(newsContent), "text/html", "UTF-8", null);
        }
    }

    private void getInfo() {
        JsonObject jsonObject = new JsonObject();
        // The type from the Intent is sent as is, for example the default 5.
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().getInfo(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Opened on subscribe and closed in both callbacks, so a failed request
                        // also removes it.
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                dismissLoadingDialog();
                if (result != null && result.getData() != null) {
                    // A null result, null data or empty info leaves the previous content in place.
                    if (!TextUtils.isEmpty(result.getData().getInfo())) {
                        // Stored before initWebView because that method reads the field, not an
                        // argument.
                        newsContent = result.getData().getInfo();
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

    //    跳转
    public static void startactivity(Context context, int type) {
        Intent intent = new Intent(context, IntegralruleActivity.class);
        // Stored under "intent_type", the same key initData reads.
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
