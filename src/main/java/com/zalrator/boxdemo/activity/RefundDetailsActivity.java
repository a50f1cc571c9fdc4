/*
 * Shows the refund details for one service. The screen is started with a service id, sends it with
 * the member id in a refund-details request, and fills its labels from the returned refund record.
 * initView sets the layout, and initData reads the id and starts the request. The success callback
 * stores the record in mRefundBean before setRefundData renders it, so setRefundData must only run
 * after a response has arrived. A loading dialog is shown when the request is subscribed and
 * dismissed in both the success and the error callbacks.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.RefundBean;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RefundDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.tv_refund_account)
    TextView tvRefundAccount;
    @BindView(R.id.tv_application_date)
    TextView tvApplicationDate;
    @BindView(R.id.ll_application)
    LinearLayout llApplication;
    @BindView(R.id.tv_refund_process)
    TextView tvRefundProcess;
    @BindView(R.id.tv_refunding_content)
    TextView tvRefundingContent;
    @BindView(R.id.ll_refunding)
    LinearLayout llRefunding;
    @BindView(R.id.tv_end_content)
    TextView tvEndContent;
    @BindView(R.id.tv_refunding_label)
    TextView tvRefundingLabel;
    @BindView(R.id.tv_end_label)
    TextView tvEndLabel;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    /**
     * Expected refund deadline in epoch milliseconds, derived in setRefundData from the record's
     * creation time.
     */
    private long checkTime;
    /**
     * Read from the "service_id" extra; it is null if the activity was started without that extra.
     */
    private String serviceId;
    private RefundBean mRefundBean;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_refund_details);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("退款详情");
        // The key must match the one written by startActivity below.
        serviceId = getIntent().getStringExtra("service_id");
        courseRefundType();
    }

    /**
     * Entry point that puts the service id under the key initData reads back.
     */
    public static void startActivity(Context context, String serviceId) {
        Intent intent = new Intent(context, RefundDetailsActivity.class);
        intent.putExtra("service_id", serviceId);
        context.startActivity(intent);
    }

    private void courseRefundType() {
        JsonObject jsonObject = new JsonObject();
        // The request body carries the current member id and this screen's service id; HttpUtil
        // wraps it into the RequestBean sent to courseRefundDetails.
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("serviceId", serviceId);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, jsonObject);
        // subscribeOn the main thread makes the doOnSubscribe callback, and so showLoadingDialog,
        // run on the UI thread when the subscription starts.
        Observable observable = ApiUtils.getApi().courseRefundDetails(bean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> venusResponse) {
                // The dialog is closed before the null check, so it is dismissed even when no
                // response arrives.
                RefundDetailsActivity.this.dismissLoadingDialog();
                if (venusResponse != null) {
                    VenusData data = venusResponse.getData();
                    // The record is kept in a field because setRefundData reads it from there
                    // rather than taking a parameter.
                    mRefundBean = data.getFundDetails();
                    setRefundData();
                }
            }

            @Override
            protected void _onError(String message) {
                // Errors only show a toast and close the dialog; the labels keep their layout
                // defaults.
                ToastUtils.makeText(message);
                RefundDetailsActivity.this.dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 退款详情
     * serviceStatus: 0 退款申请已提交 1 退款中 2 退款成功 3 退款失败
     */
    @SuppressLint("SetTextI18n")
    private void setRefundData() {
        // 72 hours in milliseconds: 72 × 60 × 60 × 1000 = 259,200,000, which still fits in an int
        // before it is added to the creation time. For example, a creation time of 1,000,000 gives
        // a deadline of 260,200,000.
        checkTime = mRefundBean.getCreateTime() + 72 * 60 * 60 * 1000;
        tvRefundPrice.setText("￥" + mRefundBean.getApplyAmount() + "元");
        tvApplicationDate.setText(DateTools.getFormat(mRefundBean.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // Each status decides which of the refunding and end sections are visible and which label
        // is highlighted in c_CF4228. Statuses 2 and 3 also fill the end section with the refund
        // time, showing the amount for 2 and the check reason for 3.
        switch (mRefundBean.getServiceStatus()) {
            case 0://退款申请已提交
                tvRefundProcess.setText("退款申请已提交");
                llRefunding.setVisibility(View.GONE);
                llEnd.setVisibility(View.GONE);
                tvRefundingLabel.setTextColor(getResources().getColor(R.color.c_CF4228));
                tvRefundingContent.setText("您的退款申请已受理，预计" + DateTools.getFormat(checkTime, "yyyy-MM-dd HH:mm") + "前，退回至支付账户。");
                break;
            case 1://退款中
                tvRefundProcess.setText("退款中");
                llRefunding.setVisibility(View.VISIBLE);
                llEnd.setVisibility(View.GONE);
                tvRefundingLabel.setTextColor(getResources().getColor(R.color.c_CF4228));
                tvRefundingContent.setText("您的退款申请已受理，预计" + DateTools.getFormat(checkTime, "yyyy-MM-dd HH:mm") + "前，退回至支付账户。");
                break;
            case 2://退款成功
                tvRefundProcess.setText("退款成功");
                llRefunding.setVisibility(View.VISIBLE);
                llEnd.setVisibility(View.VISIBLE);
                tvRefundingContent.setText("您的退款申请已受理，预计" + DateTools.getFormat(checkTime, "yyyy-MM-dd HH:mm") + "前，退回至支付账户。");
                tvEndLabel.setTextColor(getResources().getColor(R.color.c_CF4228));
                tvEndLabel.setText("退款成功");
                tvEndContent.setText("已将" + mRefundBean.getApplyAmount() + "元入账至您的支付账户账户内。您可以打开支账户，依次点开—账单核实，如有疑问请拨打客服电话400-** *查询。");
                tvEndDate.setText(DateTools.getFormat(mRefundBean.getRefundTime(), "yyyy-MM-dd HH:mm"));
                break;
            case 3://退款失败
                tvRefundProcess.setText("退款失败");
                llRefunding.setVisibility(View.VISIBLE);
                llEnd.setVisibility(View.VISIBLE);
                tvEndLabel.setTextColor(getResources().getColor(R.color.c_CF4228));
                tvRefundingContent.setText("您的退款申请已受理，预计" + DateTools.getFormat(checkTime, "yyyy-MM-dd HH:mm") + "前，退回至支付账户。");
                tvEndLabel.setText("退款失败");
                tvEndContent.setText(mRefundBean.getCheckReason());
                tvEndDate.setText(DateTools.getFormat(mRefundBean.getRefundTime(), "yyyy-MM-dd HH:mm"));
                break;
            // Any other status leaves visibility and the section texts as they were; only the
            // price and application date set above are shown.
            default:
                break;
        }
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onViewClicked() {
        // Closes the screen; bound by its annotation to the iv_back_activity_basepersoninfo view.
        finish();
    }

    @Override
    protected void onNetReload(View v) {

    }
}
