/*
 * Shows the member's available platform points and lets them withdraw points into the wallet.
 * initData loads the balance with myIntegral, which stores it in score and displays it. The
 * withdrawal dialog sends the entered amount through scoreWithdrawal. Its reply refreshes the
 * balance the same way and announces the change with an UpdateScoreEvent. The remaining handlers
 * open the ranking, record and rule screens or close this one.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.IntegralBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.UpdateScoreEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

/**
 * Points withdrawal: shows the member's available platform points and turns points into wallet
 * income (100 points = 1 yuan, in whole hundreds). Links to the two points rankings (total and
 * available points), the points records and the points rules.
 */
public class IntegralCashActivity extends BaseActivity {
    TextView titlename;
    TextView tv_myScore;

    /**
     * The latest available platform points received from the server; it appears in the dialog text
     * and stays 0 until a reply brings a value.
     */
    private int score;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_integral_cash);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("积分提现");
        myIntegral();
    }

    @Override
    protected void onNetReload(View v) {
    }

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, IntegralCashActivity.class));
    }

    /**
     * Maps the clicked view to a screen: the two ranking layouts open RankingListActivity with 1
     * or 2, and the record row opens IntegralDetailActivity with an empty string; other ids do
     * nothing.
     */
    void ClickRankinglist(View view) {
        switch (view.getId()) {
            case R.id.layout_rankinglist1:
                RankingListActivity.startactivity(mContext, 1);
                break;
            case R.id.layout_rankinglist2:
                RankingListActivity.startactivity(mContext, 2);
                break;
            case R.id.ll_score_record:
                IntegralDetailActivity.startActivity(mContext, "");
                break;
        }
    }

    void gotoIntegralrueActivity() {
        IntegralruleActivity.startactivity(mContext, 5);
    }

    /** Asks how many points to withdraw, then turns them into income. */
    void goScoreWithdrawal() {
        new MaterialDialog.Builder(mContext)
                .title("积分提现")
                .content("可用积分 " + score + "，100积分可提现1元")
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input("请输入提现积分（100的整数倍）", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    }
                })
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // getInputEditText is checked for null before it is read. The text is
                        // trimmed, and only an empty entry is stopped here; the digits go to
                        // scoreWithdrawal as typed.
                        String input = dialog.getInputEditText() == null ? "" : dialog.getInputEditText().getText().toString().trim();
                        if (TextUtils.isEmpty(input)) {
                            ToastUtils.makeText("请输入提现积分");
                        } else {
                            scoreWithdrawal(input);
                        }
                    }
                })
                .show();
    }

    void overnowactivity() {
        finish();
    }

    @SuppressLint("SetTextI18n")
    private void showScore(IntegralBean platform) {
        // A null platform object leaves both score and the shown number unchanged.
        if (platform != null) {
            score = platform.getScores();
            // Concatenating with "" gives the TextView a string; setText with a bare int would
            // instead look up a string resource.
            tv_myScore.setText("" + score);
        }
    }

    private void myIntegral() {
        // Sent with an empty parameter object, and no loading dialog is shown for this load.
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .myIntegral(HttpUtil.getRequsetBean(mContext, new JsonObject()))
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // Only a reply carrying data updates the balance, taken from getPlatformIntegral.
                if (result.getData() != null) {
                    showScore(result.getData().getPlatformIntegral());
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void scoreWithdrawal(String input) {
        JsonObject params = new JsonObject();
        // The amount is sent as the entered string, not parsed into a number.
        params.addProperty("score", input);
        showLoadingDialog();
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .scoreWithdrawal(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                dismissLoadingDialog();
                // The success toast comes before the balance refresh; a reply without data keeps
                // the old balance on screen.
                ToastUtils.makeText("提现成功，已转入钱包");
                if (result.getData() != null) {
                    showScore(result.getData().getPlatformIntegral());
                }
                // Posted on the default EventBus, so any subscriber to UpdateScoreEvent can reload
                // its points after the withdrawal.
                EventBus.getDefault().post(new UpdateScoreEvent());
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
