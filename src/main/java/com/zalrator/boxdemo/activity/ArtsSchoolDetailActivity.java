/*
 * Detail page for one school, identified by the venue id in "intent_data". initData starts two
 * independent requests. venueDetail loads the name, picture and like state into venueInfo, and
 * getSchoolIntroduce loads the HTML introduction into the WebView. The like and share handlers
 * both need venueInfo and do nothing until venueDetail has filled it. A like updates the count
 * locally and posts UpdateHomeVenueEvent.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DataInfo1;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenueInfo;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.event.UpdateHomeVenueEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 院校详情 (the older arts-school page): the school in "intent_data" with its likes and its
 * introduction; it can be liked and shared.
 */
public class ArtsSchoolDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.shareimage)
    ImageView shareimage;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.tv_zan_count)
    TextView tv_zan_count;
    @BindView(R.id.webView)
    WebView mWebView;

    private String venueId;
    /**
     * Null until venueDetail succeeds; zan and shared check it before use, and zan changes its
     * like fields in place.
     */
    private VenueInfo venueInfo;

    public static void startActivity(Context context, String venueId) {
        Intent intent = new Intent(context, ArtsSchoolDetailActivity.class);
        intent.putExtra("intent_data", venueId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_arts_school_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("院校详情");
        venueId = getIntent().getStringExtra("intent_data");
        // The two requests run side by side, and only venueDetail shows the loading dialog, so the
        // page can appear before the introduction has loaded.
        venueDetail();
        getSchoolIntroduce();
    }

    @Override
    protected void onNetReload(View v) {
    }

    private void venueDetail() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("venueId", venueId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<VenusData>> observable = ApiUtils.getApi().venueDetail(requestBean)
                .compose(RxHelper.<StatusCode<VenusData>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> result) {
                // The dialog is dismissed in both callbacks, so it does not stay up after the
                // request ends.
                dismissLoadingDialog();
                venueInfo = result.getData().getVenueInfo();
                tv_name.setText(venueInfo.getVenueName());
                UIUtils.loadImageView(mContext, venueInfo.getVenuePicUrl(), iv_head);
                showPraise();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
                // This exact server message means the school has no data, so after the toast the
                // page closes instead of staying empty.
                if ("暂无馆校信息!".equals(message)) {
                    finish();
                }
            }
        }, "", lifecycleSubject, false, true);
    }

    private void getSchoolIntroduce() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("venueId", venueId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().getSchoolIntroduce(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                String html = result.getData().getSchoolIntroduce();
                // An empty or missing introduction leaves the WebView blank. Otherwise the HTML is
                // wrapped by StringUtils.getHtmlData and loaded as UTF-8 HTML with no base URL.
                if (!TextUtils.isEmpty(html)) {
                    mWebView.loadDataWithBaseURL(null, StringUtils.getHtmlData(html), "text/html", "UTF-8", null);
                }
            }

            // Introduction errors are ignored, so the rest of the page still works.
            @Override
            protected void _onError(String message) {
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showPraise() {
        // Only "1" means liked; a missing count is shown as "0".
        boolean praised = "1".equals(venueInfo.getIsPraise());
        iv_zan.setImageResource(praised ? R.mipmap.icon_zan_red : R.mipmap.icon_zan_gray);
        tv_zan_count.setText(TextUtils.isEmpty(venueInfo.getPraiseCount()) ? "0" : venueInfo.getPraiseCount());
    }

    /**
     * Likes the school, or takes the like back; the count follows the server's answer.
     */
    @OnClick(R.id.ll_zan)
    public void zan() {
        // Tapping before venueDetail has succeeded does nothing, since the count update needs
        // venueInfo.
        if (venueInfo == null) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // This request keys the id as "venueInfoId", while the other two requests use "venueId".
        jsonObject.addProperty("venueInfoId", venueId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo1>> observable = ApiUtils.getApi().venuePraise(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo1>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> result) {
                // The result gives the new state: "1" means now liked, and anything else means the
                // like was taken back. The count moves by one from the last known value, so "12"
                // becomes "13" on a like and "11" on an unlike, and an empty count starts from 0.
                boolean praised = "1".equals(result.getData().getResult());
                String count = TextUtils.isEmpty(venueInfo.getPraiseCount()) ? "0" : venueInfo.getPraiseCount();
                venueInfo.setIsPraise(praised ? "1" : "0");
                // BigDecimal parses the count string and writes it back without a fixed integer
                // size.
                venueInfo.setPraiseCount(new BigDecimal(count).add(new BigDecimal(praised ? 1 : -1)).toString());
                showPraise();
                // Subscribers to UpdateHomeVenueEvent are told that the like changed, so they can
                // show it too.
                EventBus.getDefault().post(new UpdateHomeVenueEvent());
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Shares the school's page (share type 9).
     */
    @OnClick(R.id.shareimage)
    public void shared() {
        if (venueInfo != null) {
            // The share carries the venue id, with the name and picture taken from the loaded
            // venueInfo.
            share(9, venueInfo.getVenueName(), venueId, venueInfo.getVenuePicUrl());
        }
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
