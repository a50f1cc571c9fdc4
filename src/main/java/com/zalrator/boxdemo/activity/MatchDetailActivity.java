/*
 * Shows one event's details. The event id arrives as an intent extra. Each load, whether on entry
 * or on pull-to-refresh, POSTs to "/base/{eventId}". The reply's name and registration start time
 * fill two text views, and its introduction HTML is stored and rendered in the WebView.
 * newsContent carries the HTML from the response callback into initWebView, so initWebView must
 * run after it is set.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class MatchDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.tv_match_title)
    TextView tvMatchTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    /**
     * Read from the "intent_data" extra that startActivity puts in; if it is absent, the request
     * path becomes "/base/null".
     */
    private String eventId;
    /**
     * Introduction HTML from the last successful reply; initWebView renders it.
     */
    private String newsContent;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_match_detail);
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("赛事详情");
        // Read before the first matchDetail call, because the request URL is built from it.
        eventId = getIntent().getStringExtra("intent_data");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh repeats the same request; the spinner is stopped in both
                // callback branches.
                matchDetail();
            }
        });
        matchDetail();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onViewClicked() {
        finish();
    }


    /**
     * 初始化WebView
     */
    private void initWebView() {
        // Runs after every successful load, so these settings are set again each time before the
        // page loads.
        WebSettings setting = webView.getSettings();
        webView.setVerticalScrollBarEnabled(false);
        setting.setLoadWithOverviewMode(true);
        setting.setBuiltInZoomControls(false);

        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setGeolocationEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        setting.setUseWideViewPort(true);
        // Disables file and file-URL access while JavaScript stays on.
        setting.setAllowFileAccess(false);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setSupportZoom(false);
        setting.setPluginState(WebSettings.PluginState.ON);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Bypasses the cache, so each load uses fresh network content.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // An empty introduction loads nothing, so whatever page was shown before stays.
        if (!TextUtils.isEmpty(newsContent)) {
            String dataReplace = StringUtils.getHtmlData(newsContent);
            // A null base URL means relative links in the HTML resolve against no origin.
            webView.loadDataWithBaseURL(null, dataReplace, "text/html", "UTF-8", null);
        }
    }

    private void matchDetail() {
        Request.Builder builder = new Request.Builder();
        FormBody body = new FormBody.Builder()
                .build();
        // The body is an empty form, used only to send a POST; the event id goes in the path.
        Request request = builder.url(getString(R.string.match_server_url) + "/base/" + eventId).post(body).build();
        try {
            executeRequest(request);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void executeRequest(final Request request) throws IOException {
        okHttpClientBuilder.build().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                ToastUtils.makeText("数据请求失败");
                // Stops the refresh spinner even on network failure, so it does not keep spinning.
                refreshLayout.finishRefresh();
                e.printStackTrace();
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                final String res = response.body().string();
                Log.d("zcb", "OkHttp====Message:" + res);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stops the spinner before parsing, so a parse error still ends the
                        // refresh.
                        refreshLayout.finishRefresh();
                        try {
                            JSONObject jsStr = new JSONObject(res);
                            // Expects
                            // {"data":{"eventName","registrationStartTime","eventIntroduce"}}. A
                            // missing key throws partway, leaving earlier text views updated.
                            JSONObject jsonObject = jsStr.getJSONObject("data");
                            tvMatchTitle.setText(jsonObject.getString("eventName"));
                            tvTime.setText(jsonObject.getString("registrationStartTime"));
                            newsContent = jsonObject.getString("eventIntroduce");
                            initWebView();
                        } catch (Exception e) {
                            ToastUtils.makeText("数据请求失败");
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Puts the id under the same "intent_data" key that initData reads.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, MatchDetailActivity.class);
        intent.putExtra("intent_data", id);
        context.startActivity(intent);
    }
}
