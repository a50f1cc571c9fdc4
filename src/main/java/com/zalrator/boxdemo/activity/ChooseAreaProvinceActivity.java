/*
 * Shows the first level of an area picker: it fetches a list of regions from the server and, when
 * a row is tapped, passes that region's id and name on to ChooseAreaCityActivity. initData sets up
 * the fixed list and reads the "intent_type" flag. initEvent then requests tag 0 with no parent
 * region. On a successful reply the adapter is built and a click listener forwards the chosen
 * region, carrying the flag along. Between onCreate and onDestroy the screen is registered on the
 * default EventBus, and it closes itself when an AreaTempData event is posted.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.AreaAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.AreaTempData;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RegionData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.YRecycleview;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseAreaProvinceActivity extends BaseActivity {
    /**
     * Bound fields are filled in by ChooseAreaProvinceActivity_ViewBinding, which assigns them
     * directly, so they must stay non-private.
     */
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.tv_small_title_layout_head)
    TextView rightext;
    @BindView(R.id.recyclerview)
    YRecycleview recylerview;
    /**
     * Replaced with a new adapter each time getData gets a successful reply.
     */
    AreaAdapter madpater;

    @Override
    protected void initView() {
        // Only the layout is set here; the list gets its layout manager and adapter later, inside
        // the getData success callback.
        setContentView(R.layout.activity_choose_area);
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void initData() {
        super.initData();
        // Refresh and load-more are both off, so the list only ever shows the single reply from
        // getData.
        recylerview.setReFreshEnabled(false);
        titlename.setText("选择区域");
        // Defaults to false when the screen is opened through startactivity, which puts no extra.
        isWarrior = getIntent().getBooleanExtra("intent_type", false);
        if (isWarrior) {
            // The right-hand text appears only in flag mode; tapping it just finishes the screen
            // without passing on a choice.
            rightext.setVisibility(View.VISIBLE);
            rightext.setText("完成");
        }
        recylerview.setLoadMoreEnabled(false);
        recylerview.setRefreshing(false);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }

    @OnClick(R.id.tv_small_title_layout_head)
    public void rightActivity() {
        finish();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // With an empty id, getData leaves regionId out of the request, so tag 0 is sent alone
        // with the member id.
        getData(0, "");
    }

    /**
     * Launches without the "intent_type" extra, so isWarrior reads false.
     */
    public static void startactivity(Context mContext) {
        Intent intent = new Intent(mContext, ChooseAreaProvinceActivity.class);
        mContext.startActivity(intent);
    }

    public static void startActivity(Context mContext, boolean isWarrior) {
        Intent intent = new Intent(mContext, ChooseAreaProvinceActivity.class);
        // The flag is read back in initData and forwarded unchanged to the city screen.
        intent.putExtra("intent_type", isWarrior);
        mContext.startActivity(intent);
    }

    /**
     * Set in initData and read inside the row click listener, which runs later on the main thread.
     */
    private boolean isWarrior;

    /**
     * Builds a JSON body from memberId, an optional regionId and tag, then sends it to regionList.
     * The loading dialog is shown up front and dismissed in both the success and the error
     * callback.
     */
    private void getData(int tag, final String id) {
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        // TextUtils.isEmpty is true for both null and "", so either one omits regionId.
        if (!TextUtils.isEmpty(id)) {
            jsonObject.addProperty("regionId", id);
        }
        jsonObject.addProperty("tag", tag);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi()
                .regionList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // The subscriber is given lifecycleSubject, which lets the base activity tie the request
        // to this screen's lifecycle.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                dismissLoadingDialog();
                if (dataInfoStatusCode != null) {
                    // Held in a final local so the click listener indexes the same list the
                    // adapter was built from.
                    final List<RegionData> regionData = dataInfoStatusCode.getData().getRegionData();
                    madpater = new AreaAdapter(mContext, regionData);
                    recylerview.setLayoutManager(new LinearLayoutManager(mContext));
                    recylerview.setItemAnimator(new DefaultItemAnimator());
                    recylerview.setAdapter(madpater);
                    madpater.setListClickLister(new ListOnclickLister() {
                        @Override
                        public void onclick(View view, final int poition) {
                            // The adapter position maps straight to an index in regionData,
                            // because both refer to the same list.
                            final RegionData regionData1 = regionData.get(poition);
                            AreaTempData areaTempData = new AreaTempData();
                            // Only the province fields and name are filled in here; the next
                            // screen receives this partial AreaTempData.
                            areaTempData.setProvinceId(regionData1.getAreaId());
                            areaTempData.setProvinceName(regionData1.getFullname());
                            areaTempData.setName(regionData1.getFullname());
                            // Passing true keeps the city screen in the same flag mode; otherwise
                            // the two-argument starter is used.
                            if (isWarrior) {
                                ChooseAreaCityActivity.startActivity(mContext, areaTempData, true);
                            } else {
                                ChooseAreaCityActivity.startactivity(mContext, areaTempData);
                            }
                        }
                    });
                }
            }

            @Override
            protected void _onError(String message) {
                // The server or network message is shown as a toast, and the list keeps whatever
                // it held before.
                ToastUtils.makeText(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so the bus stops delivering to
        // a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    // Closes this screen once an area has been chosen
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpTeachers(AreaTempData data) {
        // The event's contents are not read: any AreaTempData posted on the default bus closes
        // this screen, even while it is in the background.
        finish();
    }
}
