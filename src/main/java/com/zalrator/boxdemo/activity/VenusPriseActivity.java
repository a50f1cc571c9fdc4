/*
 * Lets the member rate one venue, whose id arrives in "intent_data". Tapping a star stores the
 * score and redraws the five stars. Submit requires a score and a non-blank text, then sends
 * venueId, score and text with venueEvaluate. On success it posts UpdateHomeVenueEvent and closes
 * the screen.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.UpdateHomeVenueEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 场馆评价: rate the venue in "intent_data" with 1 to 5 stars and a text.
 */
public class VenusPriseActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.image_1)
    ImageView image_1;
    @BindView(R.id.image_2)
    ImageView image_2;
    @BindView(R.id.image_3)
    ImageView image_3;
    @BindView(R.id.image_4)
    ImageView image_4;
    @BindView(R.id.image_5)
    ImageView image_5;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Read from the "intent_data" extra in initData and sent as venueId.
     */
    private String venueId;
    /**
     * 0 until a star is tapped.
     */
    private int score;

    public static void startActivity(Context context, String venueId) {
        Intent intent = new Intent(context, VenusPriseActivity.class);
        intent.putExtra("intent_data", venueId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_venus_prise);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("评价场馆");
        venueId = getIntent().getStringExtra("intent_data");
    }

    @Override
    protected void onNetReload(View v) {
    }

    /**
     * One handler serves the five stars and the submit button; each star passes its own position,
     * 1 to 5.
     */
    @OnClick({R.id.image_1, R.id.image_2, R.id.image_3, R.id.image_4, R.id.image_5, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_1:
                setScore(1);
                break;
            case R.id.image_2:
                setScore(2);
                break;
            case R.id.image_3:
                setScore(3);
                break;
            case R.id.image_4:
                setScore(4);
                break;
            case R.id.image_5:
                setScore(5);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * Lights the stars up to the tapped one.
     */
    private void setScore(int score) {
        this.score = score;
        // For example, setScore(3) turns on stars at indexes 0, 1 and 2 and turns off 3 and 4;
        // tapping another star simply repaints all five.
        ImageView[] stars = {image_1, image_2, image_3, image_4, image_5};
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < score ? R.drawable.home_star_on : R.drawable.home_star_off);
        }
    }

    private void submit() {
        String content = et_content.getText().toString().trim();
        // The score is checked before the text, so with neither set only the score prompt shows.
        if (score == 0) {
            ToastUtils.makeText("请选择评分");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.makeText("请填写评价内容");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("venueId", venueId);
        jsonObject.addProperty("recommendScore", score);
        jsonObject.addProperty("recommendContent", content);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().venueEvaluate(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // The dialog is closed on both success and failure, since doOnSubscribe opened it
                // either way.
                dismissLoadingDialog();
                ToastUtils.makeText("评价成功");
                // The venue's grade changed, so the home venues reload.
                EventBus.getDefault().post(new UpdateHomeVenueEvent());
                finish();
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
}
