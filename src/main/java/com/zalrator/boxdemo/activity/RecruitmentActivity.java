/*
 * Shows a paged list of recruitment postings near the device, with filters for distance and type
 * and two sort toggles. initData sets up the distance options, the refresh and load-more listeners
 * and the filter popup, then starts a one-shot location fix, either at once or after a permission
 * grant, and loads the type options. The first successful fix triggers getInviteList. Choosing a
 * filter in the popup and dismissing it, a sort tap, or a pull-to-refresh then calls refreshData.
 * The fields state and page are shared: loadMoreData and refreshData set them before each request,
 * and the response handlers and showData read them to decide whether to replace or append rows.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.hjq.permissions.XXPermissions;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.ChooseAreaAdapter;
import com.zalrator.boxdemo.adpater.RecruitmentAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.InviteBean;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.RegionData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.TypeData;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.event.PermissionEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.PermissionUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.NoMessageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen that ties location, filter popup and paged list together; its fields are mutated only
 * from UI callbacks and the request callbacks below.
 */
public class RecruitmentActivity extends BaseActivity {

    @BindView(R.id.tv_title_activity_baseperson)
    TextView mTitle;

    @BindView(R.id.recycler_recruitment)
    RecyclerView recyclerRecruitment;
    @BindView(R.id.choose_area)
    TextView mChooseDistance;
    @BindView(R.id.choose_type)
    TextView mChooseType;
    @BindView(R.id.tv_sort)
    TextView mDate;
    @BindView(R.id.tv_salary)
    TextView mSalary;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    /**
     * Created fresh by each getLocation call and released after the first usable fix, in
     * onDestroy, or replaced on the next getLocation.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private NoMessageView noMessageview;

    /**
     * STATE_NORMAL is the state for fetches made before any refresh or load-more, and showData
     * then builds a new adapter.
     */
    private static final int STATE_NORMAL = 0;
    /**
     * Set by refreshData: page 1 replaces the list and reuses the adapter when one exists.
     */
    private static final int STATE_REFRESH = 1;
    /**
     * Set by loadMoreData: the response is appended to inviteBeanList instead of replacing it.
     */
    private static final int STATE_MORE = 2;
    private int state = STATE_NORMAL;
    /**
     * One-based page number, reset to 1 by refreshData, incremented by loadMoreData and
     * decremented again when a load-more request fails.
     */
    private int page = 1;
    /**
     * Page size sent with every request and used to compute the page count from total.
     */
    private final int size = 20;
    /**
     * Which chooser the popup is showing: 0 before any chooser was opened, 1 for distance, 2 for
     * type. It decides which field a popup click writes and which label onDismiss highlights.
     */
    private int type = 0;
    /**
     * Region id of the chosen distance option; null or empty means no distance filter is sent.
     */
    private String distance;
    private double latitude;
    private double longitude;
    /**
     * Id of the chosen type option; null or empty means no type filter is sent.
     */
    private String venueTypeId;
    /**
     * Total row count from the last successful response, used by the load-more listener.
     */
    private int total;

    /**
     * Rows the popup adapter displays. It is cleared and refilled in place by each chooser, and
     * the click listener indexes into it, so its order must match what is on screen.
     */
    private List<RegionData> regionData = new ArrayList<>();
    private List<RegionData> distanceList = new ArrayList<>();
    private List<TypeData> typeDataList = new ArrayList<>();
    /**
     * Type options converted to RegionData so the same popup adapter can show them. Each getTypes
     * response is appended here.
     */
    private List<RegionData> typeTempDataList = new ArrayList<>();

    private ChooseAreaAdapter areaAdapter;
    private RecruitmentAdapter mRecruitmentAdapter;
    private List<InviteBean> inviteBeanList = new ArrayList<>();

    private PopupWindow mPopupWindow;
    private RecyclerView mAreaRecyclerView;
    /**
     * Sort code sent to the server: 0 sends nothing, 1 is set by the date toggle, 2 by the salary
     * toggle.
     */
    private int orderStr = 0;
    /**
     * At most one of the two toggle flags is true, because each sort handler clears the other flag
     * when it turns its own on.
     */
    private boolean isClickSalary;
    private boolean isClickDate;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_recruitment);
    }

    /**
     * Labels for the distance chooser. Their region ids are assigned by index in initData.
     */
    private String[] distanceData = new String[]{"1km以内", "2km以内", "5km以内", "10km以内", "10km以上"};

    @Override
    protected void initData() {
        super.initData();
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("人才招聘");

        // Maps the option index to its region id, for example index 2 gives "5" and index 4 gives
        // "20000".
        for (int i = 0; i < distanceData.length; i++) {
            RegionData data = new RegionData();
            data.setRegionName(distanceData[i]);
            if (i == 0) {
                data.setRegionId("1");
            } else if (i == 1) {
                data.setRegionId("2");
            } else if (i == 2) {
                data.setRegionId("5");
            } else if (i == 3) {
                data.setRegionId("10");
            } else if (i == 4) {
                data.setRegionId("20000");
            }
            distanceList.add(data);
        }
        // Pull-to-refresh drops every filter and sort, greys all four labels, and reloads page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                distance = "";
                venueTypeId = "";
                orderStr = 0;
                isClickDate = false;
                isClickSalary = false;
                mChooseType.setTextColor(getResources().getColor(R.color.c_595959));
                mDate.setTextColor(getResources().getColor(R.color.c_595959));
                mSalary.setTextColor(getResources().getColor(R.color.c_595959));
                mChooseDistance.setTextColor(getResources().getColor(R.color.c_595959));
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Ceiling division of total by size: total 45 gives 45/20 = 2 plus 1 = 3 pages,
                // while total 40 gives exactly 2.
                int totalPage = total / size + (total % size == 0 ? 0 : 1);
                // With 3 pages, load-more runs at page 1 and 2. At page 3 the layout is told there
                // is no more data.
                if (page < totalPage) {
                    loadMoreData();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                }
            }
        });

        // Built before any chooser can be tapped, so the click handlers always find mPopupWindow
        // and areaAdapter set.
        initOnePopupWindow(ll_top);
        // Without both permissions a request is made instead. Location is then started by
        // permissionEvent or onActivityResult.
        if (XXPermissions.isGranted(mContext, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
            getLocation();
        } else {
            PermissionUtils.getPermission(mContext, true, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        }
        // Types are requested independently of location, so the type chooser can fill while the
        // fix is pending.
        getTypes();
    }

    /**
     * 高德地图定位
     */
    public void getLocation() {
        // 初始化定位
        if (mLocationClient != null) {
            // Releases a previous client so repeated calls, from the permission event and the
            // activity result, do not leave two clients running.
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(mContext);
        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // 初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        // 开始定位
        mLocationClient.startLocation();
    }

    /**
     * Callback for the one-shot fix. Coordinates are stored only when the error code is 0;
     * otherwise the error is logged and the old values stay.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
            // The list is requested, and the client released, only once a positive latitude is
            // stored. Otherwise the client is kept and no list is fetched.
            if (latitude > 0) {
                // This first fetch runs in STATE_NORMAL unless a sort or filter already switched
                // state to refresh.
                getInviteList();
                // 销毁定位客户端，同时销毁本地定位服务。
                mLocationClient.onDestroy();
                mLocationClient = null;
                mLocationOption = null;
            }
        }
    };

    /**
     * Convenience launcher with no extras; the screen needs no input from the caller.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RecruitmentActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_arrow_back_activity_baseperson)
    public void onFinishActivity() {
        finish();
    }

    /**
     * 选择场地类型
     */
    @OnClick(R.id.choose_type)
    public void onChooseTypeClicked() {
        // Fills the popup with type options and marks the currently chosen one. type = 2 routes
        // the next click to venueTypeId.
        regionData.clear();
        type = 2;
        regionData.addAll(typeTempDataList);
        if (!TextUtils.isEmpty(venueTypeId)) {
            areaAdapter.setRegionId(venueTypeId);
        }
        areaAdapter.notifyDataSetChanged();
        // showAsDropDown with a gravity argument needs API 19. Below that the popup is not shown,
        // though the settings after this still run.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(ll_top, -10, 50, Gravity.BOTTOM);
        }

        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        //点击空白区域
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setClippingEnabled(false);

        //设置背景色  0.0~1.0表示透明度
        backgroundAlpha(0.4f);

        // Applies the outside-touch, focus and background settings made after showing.
        mPopupWindow.update();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, which is what dims the list behind the
        // popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 时间排序
     */
    @OnClick(R.id.tv_sort)
    public void onSortClicked() {
        // Toggles date sorting: on sets code 1 and turns the salary toggle off, off sets code 0.
        // Either way page 1 is reloaded with the new order.
        if (isClickDate) {
            mDate.setTextColor(getResources().getColor(R.color.c_595959));
            orderStr = 0;
        } else {
            isClickSalary = false;
            mDate.setTextColor(getResources().getColor(R.color.c_FFD52E21));
            mSalary.setTextColor(getResources().getColor(R.color.c_595959));
            orderStr = 1;
        }
        isClickDate = !isClickDate;
        refreshData();
    }

    /**
     * 薪资排序
     */
    @OnClick(R.id.rl_salary)
    public void onRlSalaryClicked() {
        // Toggles salary sorting: on sets code 2 and turns the date toggle off, off sets code 0,
        // then page 1 is reloaded.
        if (isClickSalary) {
            mSalary.setTextColor(getResources().getColor(R.color.c_595959));
            orderStr = 0;
        } else {
            isClickDate = false;
            mSalary.setTextColor(getResources().getColor(R.color.c_FFD52E21));
            mDate.setTextColor(getResources().getColor(R.color.c_595959));
            orderStr = 2;
        }
        isClickSalary = !isClickSalary;
        refreshData();
    }

    /**
     * 选择距离
     */
    @OnClick(R.id.choose_area)
    public void onChooseAreaClicked() {
        // Same flow as the type chooser, but with the fixed distance options and type = 1 so
        // clicks write distance.
        regionData.clear();
        type = 1;
        regionData.addAll(distanceList);
        if (!TextUtils.isEmpty(distance)) {
            areaAdapter.setRegionId(distance);
        }
        areaAdapter.notifyDataSetChanged();
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(ll_top, -10, 50, Gravity.BOTTOM);
        }

        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        //点击空白区域
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setClippingEnabled(false);
        //设置背景色  0.0~1.0表示透明度
        backgroundAlpha(0.4f);

        mPopupWindow.update();
    }

    /**
     * Builds the popup, its list and its adapter only on the first call. The dismiss listener is
     * set on every call.
     */
    private void initOnePopupWindow(View view) {
        if (mPopupWindow == null) {
            View mContentView = LayoutInflater.from(mContext).inflate(R.layout.trainimg_pop, null);
            mContentView.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            mPopupWindow = new PopupWindow(mContentView);
            //设置宽度
            mPopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            //设置高度
            mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            // Hides the popup layout's own top bar; this local variable shadows the field of the
            // same name.
            LinearLayout ll_top = mContentView.findViewById(R.id.ll_top);
            ll_top.setVisibility(View.GONE);
            mAreaRecyclerView = mContentView.findViewById(R.id.recyclerview);
            areaAdapter = new ChooseAreaAdapter(mContext, regionData);
            mAreaRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAreaRecyclerView.setItemAnimator(new DefaultItemAnimator());

            mAreaRecyclerView.setAdapter(areaAdapter);
            areaAdapter.setListClickLister(new ListOnclickLister() {
                @Override
                public void onclick(View v, int position) {
                    // The chosen row's areaId is preferred and regionId is the fallback. The
                    // distance and type options built here set only regionId.
                    RegionData regionDataBean = regionData.get(position);
                    if (type == 1) {
                        distance = regionDataBean.getAreaId();
                        if (TextUtils.isEmpty(distance)) {
                            distance = regionDataBean.getRegionId();
                        }
                        areaAdapter.setRegionId(distance);
                        // Dismissing runs onDismiss, which performs the reload with the new
                        // filter.
                        mPopupWindow.dismiss();
                    } else if (type == 2) {
                        venueTypeId = regionDataBean.getAreaId();
                        if (TextUtils.isEmpty(venueTypeId)) {
                            venueTypeId = regionDataBean.getRegionId();
                        }
                        areaAdapter.setRegionId(venueTypeId);
                        mPopupWindow.dismiss();
                    }
                }
            });
            //设置弹出窗体可点击
            mPopupWindow.setFocusable(true);
        }
        // Restores the window alpha. It reloads page 1 whenever any filter is set, even if the
        // popup was closed without a new choice.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popup窗口关闭，背景色设置正常
                backgroundAlpha(1f);
                if (!TextUtils.isEmpty(distance) || !TextUtils.isEmpty(venueTypeId)) {
                    refreshData();
                }
                // Only the label of the chooser just closed turns highlighted, and only if that
                // chooser's value is set.
                if (type == 1) {
                    if (!TextUtils.isEmpty(distance)) {
                        mChooseDistance.setTextColor(getResources().getColor(R.color.c_FFD52E21));
                    }
                } else if (type == 2) {
                    if (!TextUtils.isEmpty(venueTypeId)) {
                        mChooseType.setTextColor(getResources().getColor(R.color.c_FFD52E21));
                    }
                }
            }
        });
    }

    /**
     * 获取场地类型
     */
    private void getTypes() {
        // Request body for the type list, built with the logged-in member id.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("venueTypeOwner", "3");
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().newTypes(requestBean)
                .compose(RxHelper.<DataInfo>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable,
                new ProgressSubscriber<DataInfo>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                        if (dataInfoStatusCode != null) {
                            // Each TypeData becomes a RegionData with name and id copied, so the
                            // type chooser can reuse ChooseAreaAdapter.
                            ListData<TypeData> typeData = dataInfoStatusCode.getData().getTypeData();
                            typeDataList = typeData.getList();
                            for (TypeData data : typeDataList) {
                                RegionData data1 = new RegionData();
                                data1.setRegionName(data.getTypeName());
                                data1.setRegionId(data.getTypeId());
                                typeTempDataList.add(data1);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.makeText(message);
                    }
                },
                "", lifecycleSubject, false, true);
    }

    /**
     * 拉取数据
     */
    private void getInviteList() {
        // Builds the list request from the shared fields; distance, type and sort are omitted when
        // empty or zero.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("latitude", latitude);
        jsonObject.addProperty("longitude", longitude);
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        if (!TextUtils.isEmpty(distance)) {
            jsonObject.addProperty("distance", distance);
        }
        if (!TextUtils.isEmpty(venueTypeId)) {
            jsonObject.addProperty("venueTypeId", venueTypeId);
        }
        if (orderStr > 0) {
            jsonObject.addProperty("orderStr", orderStr);
        }
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<VenusData>> observable = ApiUtils.getApi()
                .inviteList(requestBean).compose(RxHelper.<VenusData>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog opens on subscribe and is dismissed in both the
                        // success and the error callback.
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable,
                new ProgressSubscriber<VenusData>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<VenusData> venusDataStatusCode) {
                        // A normal or refresh response replaces the rows; a load-more response
                        // appends to them.
                        if (state != STATE_MORE) {
                            inviteBeanList.clear();
                        }
                        dismissLoadingDialog();
                        if (venusDataStatusCode != null) {
                            VenusData data = venusDataStatusCode.getData();
                            List<InviteBean> list = data.getbVenueInvites().getList();
                            inviteBeanList.addAll(list);
                            // Updates total so the load-more listener can compute the page count.
                            total = data.getbVenueInvites().getTotal();
                        }
                        // Both indicators are finished because either a refresh or a load-more may
                        // be in progress.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showData();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.makeText(message);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (state != STATE_MORE) {
                            inviteBeanList.clear();
                        } else {
                            // Undoes the increment from loadMoreData, so the next load-more asks
                            // for the same page again.
                            page--;
                        }
                        dismissLoadingDialog();
                        showData();
                    }
                },
                "", lifecycleSubject, false, true);
    }

    @Override
    protected void onNetReload(View v) {

    }

    /**
     * Updates the list for the current state: normal rebuilds the adapter, refresh builds one only
     * if none exists, and load-more only notifies.
     */
    private void showData() {
        switch (state) {
            case STATE_NORMAL:
                // A new adapter and layout manager are attached on every normal-state fetch,
                // replacing any earlier adapter.
                mRecruitmentAdapter = new RecruitmentAdapter(R.layout.item_recruitment_list);
                recyclerRecruitment.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerRecruitment.setItemAnimator(new DefaultItemAnimator());
                recyclerRecruitment.setAdapter(mRecruitmentAdapter);
                mRecruitmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens the detail screen for the posting at the tapped position in
                        // inviteBeanList.
                        RecruitmentDetailActivity.startActivity(mContext, inviteBeanList.get(position).getVenueInviteId());
                    }
                });
                if (inviteBeanList != null && inviteBeanList.size() > 0) {
                    // inviteBeanList itself is passed as the adapter's data.
                    mRecruitmentAdapter.setNewData(inviteBeanList);
                } else {
                    mRecruitmentAdapter.setNewData(null);
                    // With no rows, the adapter is cleared and a NoMessageView is shown as its
                    // empty view.
                    noMessageview = new NoMessageView(mContext);
                    mRecruitmentAdapter.setEmptyView(noMessageview);
                }
                break;
            case STATE_REFRESH:
                // A refresh can arrive before any normal-state fetch, for example after a sort tap
                // while the fix is pending, so the adapter may not exist yet.
                if (mRecruitmentAdapter == null) {
                    mRecruitmentAdapter = new RecruitmentAdapter(R.layout.item_recruitment_list);
                    recyclerRecruitment.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerRecruitment.setItemAnimator(new DefaultItemAnimator());
                    recyclerRecruitment.setAdapter(mRecruitmentAdapter);
                    mRecruitmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            RecruitmentDetailActivity.startActivity(mContext, inviteBeanList.get(position).getVenueInviteId());
                        }
                    });
                } else {
                    mRecruitmentAdapter.notifyDataSetChanged();
                    // Scrolls back to the top so page 1 starts in view after the reload.
                    recyclerRecruitment.scrollToPosition(0);
                }
                if (inviteBeanList != null && inviteBeanList.size() > 0) {
                    mRecruitmentAdapter.setNewData(inviteBeanList);
                } else {
                    mRecruitmentAdapter.setNewData(null);
                    noMessageview = new NoMessageView(mContext);
                    mRecruitmentAdapter.setEmptyView(noMessageview);
                }
                break;
            case STATE_MORE:
                // Appended rows are shown by notifying the existing adapter.
                mRecruitmentAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        // State is set before the request because the response handlers read it to append rather
        // than replace.
        state = STATE_MORE;
        page++;
        getInviteList();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Resets to page 1 in refresh state, so the response replaces the rows and reuses the
        // adapter.
        state = STATE_REFRESH;
        page = 1;
        getInviteList();
    }

    /**
     * 在 onPause() 方法中停止定位
     */
    @Override
    public void onPause() {
        // Stops a pending fix while the screen is not visible. The client itself is released only
        // in onDestroy or after a fix.
        super.onPause();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the activity receives no events after
        // destruction.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            // 销毁定位客户端，同时销毁本地定位服务。
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so permissionEvent can restart location after a permission grant.
        EventBus.getDefault().register(this);
    }

    /**
     * Any PermissionEvent delivered on the main thread restarts location, which replaces any
     * client already running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void permissionEvent(PermissionEvent permissionEvent) {
        getLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return with request code 1025, both location permissions are checked again; location
        // starts only if both are granted, otherwise a toast is shown.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(mContext, "android.permission.ACCESS_COARSE_LOCATION") && XXPermissions.isGranted(mContext, "android.permission.ACCESS_FINE_LOCATION")) {
                getLocation();
            } else {
                ToastUtils.makeText("请到设置页授予权限");
            }
        }
    }
}
