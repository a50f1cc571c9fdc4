/*
 * Shows one text page supplied by the server. The caller passes a title and a type through
 * startActivity, and initData requests getInfo with that type and renders the returned info string
 * as HTML in the WebView. The help type is used when no type extra is present. A click on the hint
 * opens the customer-service chat through startServiceChat.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;

/**
 * A text the platform publishes (getInfo by type: the user agreement, about us, help), with a
 * link to the online customer service.
 */
public class HelpActivity extends BaseActivity {
    /**
     * Values sent as "type" to getInfo to choose which text comes back.
     */
    public static final int TYPE_AGREEMENT = 1, TYPE_ABOUT = 2, TYPE_HELP = 3;

    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.webView)
    WebView webView;

    public static void startActivity(Context context, String title, int type) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_help);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText(getIntent().getStringExtra("title"));
        JsonObject params = new JsonObject();
        // Falls back to TYPE_HELP when the screen is opened without an "intent_type" extra.
        params.addProperty("type", getIntent().getIntExtra("intent_type", TYPE_HELP));
        showLoadingDialog();
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().getInfo(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.getObservaleTransformer()), new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                dismissLoadingDialog();
                // A missing data object or an empty info string leaves the WebView blank instead
                // of failing.
                String info = result.getData() == null ? null : result.getData().getInfo();
                if (!TextUtils.isEmpty(info)) {
                    // The text is wrapped by StringUtils.getHtmlData and loaded as UTF-8 HTML with
                    // no base URL.
                    webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(info), "text/html", "UTF-8", null);
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                // On failure only a toast appears; the title is already set and the page stays
                // empty.
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }

    @OnClick(R.id.tv_hint)
    public void gotoCustomerActivity() {
        startServiceChat();
    }
}
