/*
 * Lists the regions the server returns under one province and hands back the user's pick.
 * ChooseProvinceActivity launches it through startActivity with a province id and name. initData
 * reads both extras back and calls getData with tag 2 and that id, and the response builds the
 * list adapter. Tapping a row posts a CloseChooseEvent with "province-region" text on the default
 * EventBus and finishes this screen. ChooseProvinceActivity is subscribed to that event and closes
 * as well, so one tap unwinds both pickers.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.ChooseCityAddressAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RegionData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.CloseChooseEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.LogUntil;
import com.zalrator.boxdemo.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseCityActivity extends BaseActivity {
    @BindView(R.id.iv_back_activity_basepersoninfo)
    ImageView mBack;
    @BindView(R.id.tv_title_activity_baseperson)
    TextView mTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private ChooseCityAddressAdapter mChooseCityAddressAdapter;
    /**
     * Province id from the launching intent, sent as regionId in the region request.
     */
    private String mProvinceID;
    /**
     * Province display name from the intent, used as the prefix of the text posted when a row is
     * tapped; for example, name "A" and row "B" give "A-B".
     */
    private String mProvinceAddress;
    private String mLocationAddress;

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_choose_city);

    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("选择地区");
        Intent intent = getIntent();
        mProvinceAddress = intent.getStringExtra("location_province_address");
        mProvinceID = intent.getStringExtra("location_province_id");
        // The extra keys must match those written by startActivity below. Otherwise mProvinceID is
        // null and the request goes out without regionId.
        getData(2,mProvinceID);
    }
    /**
     * Stores provinceId and name under the two keys that initData reads.
     */
    public static void startActivity(Context context,String provinceId,String name){
        Intent starter = new Intent(context, ChooseCityActivity.class);
        starter.putExtra("location_province_address",name);
        starter.putExtra("location_province_id",provinceId);
        context.startActivity(starter);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_basepersoninfo:
                finish();
                break;
        }
    }

    /**
     * Sends one region-list request. The body always carries memberId and tag, and carries
     * regionId only when id is non-empty, so a null or empty id gives a body with just two fields.
     * The loading dialog shown here is dismissed in each of the two callbacks below.
     */
    private void getData(int tag,String id){
        showLoadingDialog();
        JsonObject memberInfoObj = new JsonObject();
        memberInfoObj.addProperty("memberId", AbsSuperApplication.getMemberId());
        if (!TextUtils.isEmpty(id)){
            memberInfoObj.addProperty("regionId",id);

        }
        memberInfoObj.addProperty("tag",tag);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, memberInfoObj);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().regionList(requsetBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable,new ProgressSubscriber<DataInfo>(mContext){

            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                LogUntil.show(mContext,TAG,"region" + new Gson().toJson(dataInfoStatusCode));
                dismissLoadingDialog();
                if (dataInfoStatusCode != null){

                    // Each response rebuilds the adapter and reattaches the layout manager, so the
                    // rows shown always come from the latest response.
                    final List<RegionData> regionData = dataInfoStatusCode.getData().getRegionData();
                            mChooseCityAddressAdapter = new ChooseCityAddressAdapter(regionData);
                            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                            recyclerview.setItemAnimator(new DefaultItemAnimator());
                            recyclerview.setAdapter(mChooseCityAddressAdapter);
                            mChooseCityAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                    // The row position indexes the same list the adapter was built
                                    // from, so it maps straight to the tapped region.
                                    RegionData cityData = regionData.get(i);
                                    // Posting before finish lets ChooseProvinceActivity, which is
                                    // still in the back stack and subscribed, finish on the main
                                    // thread as well.
                                    EventBus.getDefault().post(new CloseChooseEvent(mProvinceAddress + "-" + cityData.getRegionName()));
                                    finish();

                                }
                            });

                }
            }

            @Override
            protected void _onError(String message) {
                // On failure the message is toasted and the list is left as it was, which means no
                // rows on the first load.
                ToastUtils.makeText(message);
                dismissLoadingDialog();

            }
        },"", lifecycleSubject,false,true);
    }
}
