/*
 * Lets the user pick a region either from the device's current location or from a server list of
 * provinces, then passes the choice back through EventBus. initData requests the top-level list
 * (tag 0, no regionId). If both location permissions are held, it also starts a one-shot AMap
 * location fix; otherwise it asks for them, and getLocation runs later from a PermissionEvent or
 * an activity result. Tapping a province opens ChooseCityActivity. A pick there, or a tap on the
 * located address here, posts a CloseChooseEvent, and this activity answers it by finishing. The
 * EventBus registration made in onCreate is dropped in onDestroy, together with the location
 * client.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.JsonObject;
import com.hjq.permissions.XXPermissions;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.ChooseAddressAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RegionData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.CloseChooseEvent;
import com.zalrator.boxdemo.event.PermissionEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.LogUntil;
import com.zalrator.boxdemo.util.PermissionUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseProvinceActivity extends BaseActivity {

    @BindView(R.id.tv_title_activity_baseperson)
    TextView mTitle;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private ChooseAddressAdapter mChooseAddressAdapter;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Located address in the form "province-city". It stays null until a fix succeeds, and while
     * it is null the address tap does nothing.
     */
    private String mAddress;
    private int mProvinceID;

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_choose_perovince);
    }

    @Override
    protected void initData() {
        super.initData();

        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("选择地区");
        // The list request goes out before any permission check, so provinces load whether or not
        // location is allowed.
        getData(0,"");
        if (XXPermissions.isGranted(mContext, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
            getLocation();

        }else {
            // No fix is started on this path. getLocation runs later only from permissionEvent or
            // onActivityResult.
            PermissionUtils.getPermission(mContext,true,"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");

        }
    }

    /**
     * Creates a fresh client on every call and starts one fix. The result arrives in
     * mLocationListener, which releases the client afterwards. A repeated call replaces
     * mLocationClient with a new instance.
     */
    public void getLocation() {
        mLocationClient = new AMapLocationClient(mContext);
        mLocationClient.setLocationListener(mLocationListener);
        //声明mLocationOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        mLocationClient.startLocation();
    }

    @OnClick({R.id.iv_back_activity_basepersoninfo, R.id.tv_no_set_up, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // mAddress is empty until the listener records a successful fix, so a tap before
                // that, or after a failed fix, does nothing.
                if (!TextUtils.isEmpty(mAddress)){
                    // This activity is itself subscribed to CloseChooseEvent, so it also receives
                    // its own post.
                    EventBus.getDefault().post(new CloseChooseEvent(mAddress));
                    finish();
                }
                break;
            case R.id.iv_back_activity_basepersoninfo:
            // Skipping a choice closes the screen without posting any event.
            case R.id.tv_no_set_up:
                finish();
                break;
        }
    }
    public static void startActivity(Context context){
        Intent starter = new Intent(context, ChooseProvinceActivity.class);
        context.startActivity(starter);
    }

    /**
     * Same request shape as in ChooseCityActivity. It is called here with tag 0 and an empty id,
     * so regionId is left out.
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
                dismissLoadingDialog();
                if (dataInfoStatusCode != null){

                    // The list captured here is what the row positions in the click listener index
                    // into.
                    final List<RegionData> regionData = dataInfoStatusCode.getData().getRegionData();
                            mChooseAddressAdapter = new ChooseAddressAdapter(regionData);
                            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                            recyclerview.setItemAnimator(new DefaultItemAnimator());
                            recyclerview.setAdapter(mChooseAddressAdapter);
                            mChooseAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                    RegionData regionData1 = regionData.get(i);
                                    LogUntil.show(mContext,TAG,"region" + i);
                                    // ChooseCityActivity uses the area id as its request's
                                    // regionId and the full name as the prefix of its result text.
                                    ChooseCityActivity.startActivity(mContext,regionData1.getAreaId(),regionData1.getFullname());

                                }
                            });

                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                dismissLoadingDialog();

            }
        },"", lifecycleSubject,false,true);
    }


    /**
     * Handles the single fix. Error code 0 fills mAddress and the address view; any other code
     * shows the failure text instead. A null location changes nothing on screen.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {

                    // For example, province P and city C give "P-C".
                    mAddress = amapLocation.getProvince()+ "-" +amapLocation.getCity();
                    Log.e("address","location :" + amapLocation.getAddress());
                    tvAddress.setText(mAddress);



                } else {
                    tvAddress.setText("无法获取");
                }
            }
            // The client is released after every callback, whether or not a location arrived.
            mLocationClient.onDestroy();

        }
    };
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroy ties the subscriptions to this
        // activity's lifetime.
        super.onCreate(savedInstanceState);
        //注册订阅者
         EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // mLocationClient stays null when getLocation never ran, for example when permission was
        // refused, hence the check.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseChooseEvent(CloseChooseEvent event){
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void permissionEvent(PermissionEvent event){
        getLocation();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 is handled. Both location permissions must be granted to start
        // the fix; otherwise a toast tells the user to grant them in settings.
        if (requestCode == 1025){
            if(XXPermissions.isGranted(mContext, "android.permission.ACCESS_COARSE_LOCATION")
                    && XXPermissions.isGranted(mContext, "android.permission.ACCESS_FINE_LOCATION")){
                getLocation();
            }else {
                ToastUtils.makeText("请到设置页授予权限");
            }
        }

    }
}
