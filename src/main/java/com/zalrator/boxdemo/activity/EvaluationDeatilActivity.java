/*
 * Shows one venue review. initData reads the review id from the starting intent and posts it as
 * recommendId. The reply fills the name, score and date views and renders the text in the WebView.
 * The reply's review object is kept so the venue link can open the reviewed venue.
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
import com.zalrator.boxdemo.bean.EvaluationBean;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 评价详情: one review of a venue (id in "intent_data"), with a link to the reviewed venue.
 */
public class EvaluationDeatilActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.webView)
    WebView mWebView;

    private String recommendId;
    /**
     * Set only by a successful reply; toGoods checks it for null because a tap can come before the
     * reply.
     */
    private EvaluationBean evaluation;

    public static void startactivity(Context context, String recommendId) {
        Intent intent = new Intent(context, EvaluationDeatilActivity.class);
        intent.putExtra("intent_data", recommendId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_evaluation_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("评价详情");
        recommendId = getIntent().getStringExtra("intent_data");
        evaluationDetail();
    }

    @Override
    protected void onNetReload(View v) {
    }

    private void evaluationDetail() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("recommendId", recommendId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<VenusData>> observable = ApiUtils.getApi().evaluationDetail(requestBean)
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
                dismissLoadingDialog();
                evaluation = result.getData().getRecommendInfo();
                tv_name.setText(evaluation.getMemberNickname());
                // The score is shown as received with "分" appended, e.g. a score of 4 shows "4分".
                tv_score.setText(evaluation.getRecommendScore() + "分");
                tv_time.setText(DateTools.getFormat(evaluation.getCreateTime()));
                // An empty review leaves the WebView blank instead of loading an empty page.
                if (!TextUtils.isEmpty(evaluation.getRecommendContent())) {
                    // htmlEncode escapes the review before it is wrapped as HTML, so markup in the
                    // text, e.g. "<b>", appears as literal characters; the inline data has no base
                    // URL and is read as UTF-8.
                    mWebView.loadDataWithBaseURL(null, StringUtils.getHtmlData(TextUtils.htmlEncode(evaluation.getRecommendContent())),
                            "text/html", "UTF-8", null);
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }

    /**
     * Opens the venue the review is about.
     */
    @OnClick(R.id.tv_to_goods)
    public void toGoods() {
        // A review without a base id opens nothing.
        if (evaluation != null && !TextUtils.isEmpty(evaluation.getBaseId())) {
            VenueDetailActivity.startActivity(mContext, evaluation.getBaseId());
        }
    }
}
