/*
 * Shows a points summary screen: the IntegralBean from the launching Intent fills the total,
 * available and used labels at once, then two requests are started one after the other and their
 * replies arrive independently. getRank fetches a ranking record for the bean's venue and stores
 * it in exhibition, and showData turns its four counts into rows of icons. getInfo fetches an HTML
 * text of type 18 for the current member and stores it in newsContent, and initWebView renders it.
 * Both requests go through HttpUtil with lifecycleSubject, and the bound views must be attached
 * before initData touches them.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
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
import com.zalrator.boxdemo.bean.IntegralBean;
import com.zalrator.boxdemo.bean.IntegralExhibitionBean;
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

public class IntegralExhibitionActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.tv_available_integral)
    TextView tvAvailableIntegral;
    @BindView(R.id.tv_total_integral)
    TextView tvTotalIntegral;
    @BindView(R.id.tv_used_integral)
    TextView tvUsedIntegral;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.layout_platform)
    LinearLayout layoutPlatform;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.layout_crown)
    LinearLayout layoutCrown;
    @BindView(R.id.layout_sun)
    LinearLayout layoutSun;
    @BindView(R.id.layout_moon)
    LinearLayout layoutMoon;
    @BindView(R.id.layout_star)
    LinearLayout layoutStar;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Set once from the launching Intent in initData; the labels and getRank read it, so it must
     * be non-null.
     */
    private IntegralBean integralBean;
    /**
     * Stays null until a getRank reply carries data; showData does nothing while it is null.
     */
    private IntegralExhibitionBean exhibition;
    /**
     * HTML text from the getInfo reply; it is set just before initWebView, which reads this field.
     */
    private String newsContent;

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initView() {
        // Sets the layout whose ids the binding class looks up, so the bound fields are usable
        // only after this has run.
        setContentView(R.layout.activity_integral_exhibition);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("积分详情");
        // The screen must be opened with a non-null IntegralBean under "intent_data", as
        // startActivity does, because the next three lines call its getters without a check.
        integralBean = (IntegralBean) getIntent().getSerializableExtra("intent_data");
        tvTotalIntegral.setText("历史总额：" + integralBean.getTotalIntegral());
        // Prepending "" hands setText the value as text.
        tvAvailableIntegral.setText("" + integralBean.getSurplusIntegral());
        tvUsedIntegral.setText("已使用：" + integralBean.getConsumeIntegral());
        // Both calls only start asynchronous requests, so the icons and the web text can appear in
        // either order.
        getRank();
        getInfo();
    }

    private void getRank() {
        JsonObject jsonObject = new JsonObject();
        // The venue id is sent as a string property, so venue 12 becomes "12".
        jsonObject.addProperty("venueId", integralBean.getVenueId() + "");
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().getRank(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // The reply goes to _onNext or _onError below; the remaining arguments are passed to
        // toSubscribe unchanged along with lifecycleSubject.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                if (result != null) {
                    DataInfo dataInfo = result.getData();
                    if (dataInfo != null) {
                        // With no data in the reply, exhibition keeps its earlier value; showData
                        // still runs and returns early if that value is null.
                        exhibition = dataInfo.getRank();
                    }
                    showData();
                }
            }

            @Override
            protected void _onError(String message) {
                // A failure only shows a toast, and the icon rows stay empty.
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Appends icons to the four rows without clearing them first, so each call adds to what
     * earlier calls left.
     */
    private void showData() {
        if (exhibition == null) {
            return;
        }
        // This figure comes from the rank reply, separate from the available figure taken from the
        // Intent bean.
        tvIntegral.setText("" + exhibition.getSurplusIntegral());
        // Adds one crown icon per unit of the count: a count of 3 adds three ImageViews, and 0 or
        // a negative count adds none. The sun, moon and star loops follow the same pattern.
        for (int i = 0; i < exhibition.getHuangGuan(); i++) {//皇冠
            ImageView imageView = new ImageView(mContext);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_integral_crown));
            // Adjusting bounds together with CENTER_INSIDE keeps each icon's aspect ratio while it
            // fits into its row.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            layoutCrown.addView(imageView);
        }
        for (int i = 0; i < exhibition.getTaiYang(); i++) {//太阳
            ImageView imageView = new ImageView(mContext);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_integral_sun));
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            layoutSun.addView(imageView);
        }
        for (int i = 0; i < exhibition.getYueLiang(); i++) {//月亮
            ImageView imageView = new ImageView(mContext);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_integral_moon));
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            layoutMoon.addView(imageView);
        }
        for (int i = 0; i < exhibition.getXingXing(); i++) {//星星
            ImageView imageView = new ImageView(mContext);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_integral_star));
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            layoutStar.addView(imageView);
        }
    }

    /**
     * Applies the WebView settings again on every call, and loads content only when newsContent
     * holds text.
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
            // With a null base URL, relative links in the HTML resolve against about:blank.
            webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(newsContent), "text/html", "UTF-8", null);
        }
    }

    /**
     * Requests the HTML text for type 18 and the current member id; a reply with text fills
     * newsContent and triggers rendering.
     */
    private void getInfo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 18);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().getInfo(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog opens on subscribe, and both callbacks close it, so
                        // it is dismissed on success and on failure.
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                dismissLoadingDialog();
                if (result != null && result.getData() != null) {
                    // A null result, null data or an empty info string leaves newsContent
                    // untouched and the WebView blank.
                    if (!TextUtils.isEmpty(result.getData().getInfo())) {
                        // Must be assigned before initWebView, which reads the field rather than
                        // taking an argument.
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
    public static void startActivity(Context context, IntegralBean bean) {
        // The key "intent_data" matches the one initData reads back with getSerializableExtra.
        Intent intent = new Intent(context, IntegralExhibitionActivity.class);
        intent.putExtra("intent_data", bean);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onViewClicked() {
        finish();
    }
}
