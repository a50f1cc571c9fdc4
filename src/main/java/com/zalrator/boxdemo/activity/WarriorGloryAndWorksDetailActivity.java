/*
 * Shows a rich-text HTML fragment from the caller inside a WebView, with a title chosen by a
 * numeric type. startActivity packs the text and the type into Intent extras. initData reads them
 * back, sets the title, then configures the WebView and loads the content, so the bound views must
 * exist before initData runs. The back icon simply finishes the activity.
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

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.util.StringUtils;

public class WarriorGloryAndWorksDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titleName;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * HTML body taken from the "intent_data" extra. It is null when the extra is absent.
     */
    private String newsContent;
    /**
     * Defaults to 0 when the "intent_type" extra is missing, which results in an empty title.
     */
    private int type;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_warrior_glory_and_works_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        newsContent = getIntent().getStringExtra("intent_data");
        type = getIntent().getIntExtra("intent_type", 0);
        // Type 1 gives the honor-detail title and type 2 the works-detail title. Any other value,
        // such as 0 or 3, clears the title.
        if (type == 1){
            titleName.setText("荣誉详情");
        }else if (type == 2){
            titleName.setText("作品详情");
        }else{
            titleName.setText("");
        }
        // Runs after newsContent is read, because initWebView decides from it whether to load
        // anything.
        initWebView();
    }

    private void initWebView(){
        WebSettings webSettings = webView.getSettings();
        webView.setVerticalScrollBarEnabled(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        // 支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Null or empty content leaves the WebView blank. Otherwise the text is wrapped by
        // StringUtils.getHtmlData and loaded as UTF-8 HTML with no base URL.
        if (!TextUtils.isEmpty(newsContent))
            webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(newsContent), "text/html", "UTF-8", null);
    }

    @OnClick({R.id.iv_back_activity_basepersoninfo})
    public void onViewClicked() {
        finish();
    }

    /**
     * @param type 1:荣誉   2:作品
     */
    public static void startActivity(Context context, String data, int type){
        Intent intent = new Intent(context, WarriorGloryAndWorksDetailActivity.class);
        intent.putExtra("intent_data", data);
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onNetReload(View v) {

    }
}
