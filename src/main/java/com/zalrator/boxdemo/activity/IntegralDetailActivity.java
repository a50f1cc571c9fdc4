/*
 * Shows one venue's points history by month in a list, with pull-to-refresh and a month picker.
 * startActivity hands the venue id in as an extra. initData reads it, builds the picker and makes
 * a first request, and initEvent wires the adapter and the refresh listener. integralDetails is
 * the single path to the server: each successful reply replaces monthBeans and the adapter's data,
 * or installs an empty view. Success and error both stop the refresh spinner and the loading
 * dialog, and the picker's callback and the refresh gesture both go through it.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.IntegralDetailAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.MonthBean;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.NoMessageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.shareimage)
    ImageView ivRight;
    private IntegralDetailAdapter mAdapter;

    @BindView(R.id.recyclerview_integral)
    RecyclerView recyclerviewIntegral;

    /**
     * Replaced with a new instance each time a reply has no months.
     */
    private NoMessageView noMessageview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String venueId;

    /**
     * Reused across requests: cleared and refilled in _onNext, then handed to the adapter.
     */
    private List<MonthBean> monthBeans = new ArrayList<>();
    /**
     * Last month picked, formatted as "yyyy-MM"; null until the picker is first confirmed.
     */
    private String birthday;
    private TimePickerDialog birthdayDialog;
    /*查询的年份范围*/
    private long years = 365 * 24 * 3600 * (long) 1000;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_integral_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("积分明细");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_schedule);
        // The key must match the one used in startActivity.
        venueId = getIntent().getStringExtra("intent_data");
        // 日期选择器
        birthdayDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Only year and month can be chosen (Type.YEAR_MONTH), so the request time
                        // is formatted to that precision, and the picked month reloads the list.
                        birthday = DateTools.getFormat(millseconds, "yyyy-MM");
                        integralDetails(birthday);
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择月份")
                .setYearText("年")
                .setMonthText("月")
                .setMinMillseconds(System.currentTimeMillis() - years)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCyclic(false)
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
        // birthday has not been picked yet, so this first load sends it as null.
        integralDetails(birthday);
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter = new IntegralDetailAdapter();
        recyclerviewIntegral.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewIntegral.setItemAnimator(new DefaultItemAnimator());
        recyclerviewIntegral.setAdapter(mAdapter);
        /*刷新数据*/
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull sends an empty time, not the month last picked in birthday.
                integralDetails("");
            }
        });
    }

    @Override
    protected void onNetReload(View v) {

    }

    private void integralDetails(String time) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("venueId", venueId);
        jsonObject.addProperty("time", time);
        RequestBean middleRequsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        // The trailing subscribeOn makes the subscription, and so showLoadingDialog in
        // doOnSubscribe, happen on the main thread, as a dialog needs.
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().integralDetails(middleRequsetBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> infoStatusCode) {
                // Cleared first, so a reply with missing data at any level ends as an empty list
                // rather than keeping the previous rows.
                monthBeans.clear();
                if (infoStatusCode != null) {
                    DataInfo dataInfo = infoStatusCode.getData();
                    if (dataInfo != null) {
                        ListData<MonthBean> list = dataInfo.getMonthsList();
                        if (list != null) {
                            if (list.getList() != null) {
                                monthBeans.addAll(list.getList());
                            }
                        }
                    }
                }
                if (monthBeans != null && monthBeans.size() > 0) {
                    mAdapter.setNewData(monthBeans);
                } else {
                    // Clearing the data lets the adapter show the empty view instead of stale
                    // rows.
                    mAdapter.setNewData(null);
                    noMessageview = new NoMessageView(mContext);
                    mAdapter.setEmptyView(noMessageview);
                }
                mAdapter.notifyDataSetChanged();
                // Both outcomes stop the refresh animation and close the loading dialog opened in
                // doOnSubscribe.
                refreshLayout.finishRefresh();
                dismissLoadingDialog();
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishRefresh();
                ToastUtils.makeText(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * The venue id travels as the "intent_data" extra that initData reads.
     */
    public static void startActivity(Context context, String venueId) {
        Intent intent = new Intent(context, IntegralDetailActivity.class);
        intent.putExtra("intent_data", venueId);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.shareimage)
    public void onRightClicked() {
        // isAdded guards against showing the same dialog fragment a second time while it is
        // already on screen, which the fragment manager rejects.
        if (!birthdayDialog.isAdded()) {
            birthdayDialog.show(getSupportFragmentManager(), "all");
        }
    }
}
