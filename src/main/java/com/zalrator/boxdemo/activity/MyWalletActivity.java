/*
 * Fetches the wallet amounts from the server and opens the related wallet screens. initView sets
 * the layout and initData writes the header labels. onResume calls myWallet, so the three amount
 * views are filled again each time the screen comes back to the front, for example after leaving
 * the withdrawal screen. The five TextView fields have no binding here, and initData and myWallet
 * use them without null checks, so they need to be assigned before either runs.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.WalletBean;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import io.reactivex.Observable;

/**
 * My wallet: total income, the amount that can be withdrawn and the amount frozen by withdrawals
 * under review, with links to withdraw, the income records, the withdrawal rules and the
 * withdrawal accounts. The amounts are reloaded whenever the screen shows again.
 */
public class MyWalletActivity extends BaseActivity {
    TextView titlename;
    /**
     * These three are filled by myWallet with the server's strings unchanged, so any decimals or
     * currency formatting comes from the server.
     */
    TextView tv_incomeTotal;
    TextView tv_CanWithdrawalMoney;
    TextView tv_frozenMoney;
    TextView tvSmallTitle;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_wallet);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("我的钱包");
        tvSmallTitle.setText("提现");
    }

    @Override
    protected void onResume() {
        // The call sits here rather than in initData so that amounts changed on another screen
        // show on return; every resume sends a new request.
        super.onResume();
        myWallet();
    }

    /**
     * Left empty: a failed load is only toasted, and a fresh request goes out on the next resume.
     */
    @Override
    protected void onNetReload(View v) {
    }

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    void gotoGetCashActivity() {
        GetCashActivity.startactivity(mContext);
    }

    void gotoIncomercord() {
        IncomeRecordActivity.startactivity(mContext);
    }

    void withdrawalRules() {
        WithdrawalRulesActivity.startActivity(mContext);
    }

    void gotoBandingBankcard() {
        // false and 0 are passed to the bank-card screen's starter as they stand.
        BandingBankCardActivity.startactivity(mContext, false, 0);
    }

    void overnowactivity() {
        finish();
    }

    private void myWallet() {
        // The body is an empty JsonObject wrapped by getRequsetBean, and the transformer is
        // applied before the subscription.
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .myWallet(HttpUtil.getRequsetBean(mContext, new JsonObject()))
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // If the data block or its wallet is missing, the views keep what they showed
                // before rather than being blanked.
                WalletBean wallet = result.getData() == null ? null : result.getData().getWallet();
                if (wallet != null) {
                    tv_incomeTotal.setText(wallet.getIncomeTotal());
                    tv_CanWithdrawalMoney.setText(wallet.getCanWithdrawalMoney());
                    tv_frozenMoney.setText(wallet.getFrozenMoney());
                }
            }

            @Override
            protected void _onError(String message) {
                // On failure the amounts stay unchanged and only the message is shown.
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
