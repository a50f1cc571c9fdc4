/*
 * Lists venues around the member, 10 per page, filtered by region, distance, type, keyword and
 * popularity. These filters are kept in fields that getVenueList sends with every request. Each
 * filter change sets page to 1 and calls getVenueList, whose request serial lets only the newest
 * response touch the list. readHomeRegion and getRegions build the region options from the stored
 * home region, while the distance and type options come from fixed arrays. One PopupWindow serves
 * all three filters: choose(View) fills popOptions with "全部" first and records chooseType, and
 * choose(int) writes the picked option back to its filter. A one-shot AMap location, started when
 * permission is already held or when a PermissionEvent arrives, reloads the list with coordinates.
 */
package com.zalrator.boxdemo.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.VenueDetailActivity;
import com.zalrator.boxdemo.adpater.AreaAdapter;
import com.zalrator.boxdemo.adpater.VenueListAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.RegionData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenueBean;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.event.PermissionEvent;
import com.zalrator.boxdemo.event.UpdateHomeVenueEvent;
import com.zalrator.boxdemo.event.UpdateUserEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.PermissionUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.NoMessageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 武道馆 (the venue tab): venues near the member, filtered by region (the districts of the home
 * city, or the provinces without one), distance, venue type and keyword, optionally ordered by
 * popularity, 10 per page.
 */
public class XunLianJiDiMingragment extends BaseFragment {
    @BindView(R.id.choice_path)
    TextView choice_path;
    @BindView(R.id.choose_distance)
    TextView choose_distance;
    @BindView(R.id.iv_venue_city)
    TextView mVenueCity;
    @BindView(R.id.choose_type)
    TextView choose_type;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.inpout_finddata)
    EditText inpout_finddata;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_training)
    RecyclerView recyclerTraining;

    /**
     * Marks which filter the shared popup is showing. chooseType keeps it between opening the
     * popup and picking an option.
     */
    private static final int CHOOSE_REGION = 1;
    private static final int CHOOSE_DISTANCE = 2;
    private static final int CHOOSE_TYPE = 3;
    /**
     * DISTANCES and DISTANCE_KM are read by the same index: the label shown and the kilometre
     * value sent. Index 0 is "全部" with an empty value, which leaves the filter out of the request.
     */
    private static final String[] DISTANCES = {"全部", "1km以内", "3km以内", "5km以内", "10km以内"};
    private static final String[] DISTANCE_KM = {"", "1", "3", "5", "10"};
    /** Venue types: 1 clubs (俱乐部), 2 schools (院校). */
    private static final String[] TYPES = {"全部", "俱乐部", "院校"};
    /**
     * Read by the same index as TYPES; the empty first value sends no venueType.
     */
    private static final String[] TYPE_IDS = {"", "1", "2"};

    private final int size = 10;
    private int page = 1;
    private int total;
    /**
     * Raised by each getVenueList call; a response whose own number no longer matches it is
     * dropped.
     */
    private int requestSerial;
    /**
     * Stays 0 until a location fix arrives, so the first request goes out with 0, 0.
     */
    private double latitude;
    private double longitude;
    /**
     * An empty string means no filter, because getVenueList adds a field only when its value is
     * non-empty.
     */
    private String keyword = "";
    private String regionId = "";
    private String distance = "";
    private String venueType = "";
    private boolean orderByPopularity;
    /** The member's home region: province and city ids. */
    private String provinceId = "";
    private String cityId = "";
    /**
     * Holds CHOOSE_REGION, CHOOSE_DISTANCE or CHOOSE_TYPE, set by choose(View); it is 0 until the
     * first popup opens.
     */
    private int chooseType;

    private List<VenueBean> mVenueList = new ArrayList<>();
    /**
     * The region list from the last getRegions answer that was not the home province's cities.
     */
    private List<RegionData> regionOptions = new ArrayList<>();
    /**
     * The options the popup is showing now. AreaAdapter holds this same list, so it is refilled in
     * place.
     */
    private List<RegionData> popOptions = new ArrayList<>();
    private VenueListAdapter mAdapter;
    private AreaAdapter mAreaAdapter;
    private PopupWindow mPopupWindow;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_xun_lian_ji_di);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new VenueListAdapter(R.layout.item_venue_list);
        recyclerTraining.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerTraining.setItemAnimator(new DefaultItemAnimator());
        recyclerTraining.setAdapter(mAdapter);
        // The adapter shows mVenueList itself, which getVenueList clears and appends to in place.
        mAdapter.setNewData(mVenueList);
        mAdapter.setEmptyView(new NoMessageView(mContext));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index mVenueList directly, because the adapter holds that list.
                VenueDetailActivity.startActivity(mContext, mVenueList.get(position).getVenueId());
            }
        });
        // The popup must exist before any filter click; the region options are filled in later,
        // when getRegions answers.
        initPopupWindow();
        readHomeRegion();
        // The first page is requested at once, before any location is known.
        getVenueList();
        // With both location permissions granted, the fix is requested now. Otherwise the
        // permission request starts, and a later PermissionEvent calls getLocation.
        if (XXPermissions.isGranted(mContext, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            getLocation();
        } else {
            PermissionUtils.getPermission(mContext, true, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getVenueList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Compares the rows already loaded with the server's total. For example, with 10
                // of 23 loaded it asks for page 2, and with 20 of 23 for page 3; at 23 the footer
                // shows no more data.
                if (mVenueList.size() < total) {
                    page++;
                    getVenueList();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        inpout_finddata.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is read only when the search key is pressed; typing alone
                    // changes nothing.
                    keyword = inpout_finddata.getText().toString().trim();
                    page = 1;
                    getVenueList();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The home region is stored with the login as "provinceId,cityId": the title shows the city,
     * and the region filter offers its districts. Without one, it offers the provinces.
     */
    private void readHomeRegion() {
        provinceId = "";
        cityId = "";
        // For example, "11,1101" gives province "11" and city "1101", and "11" alone gives an
        // empty city. An empty value leaves both ids empty.
        String regionIds = BaseActivity.getUserInfo(mContext).getRegionIds();
        if (!TextUtils.isEmpty(regionIds)) {
            String[] ids = regionIds.split(",");
            provinceId = ids[0];
            cityId = ids.length > 1 ? ids[1] : "";
        }
        // The title starts as "全国" and is replaced by the city's name once getRegions finds it.
        mVenueCity.setText("全国");
        if (TextUtils.isEmpty(provinceId)) {
            getRegions(0, "");
        } else {
            getRegions(2, provinceId);
        }
    }

    /**
     * tag 0: the provinces; tag 2: the children of regionId. The cities of the home province give
     * the city's name and then its districts are asked for.
     */
    private void getRegions(final int tag, final String parentId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tag", tag);
        if (!TextUtils.isEmpty(parentId)) {
            jsonObject.addProperty("regionId", parentId);
        }
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().regionList(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                List<RegionData> regions = result.getData().getRegionData();
                // A missing list leaves the current options as they are.
                if (regions == null) {
                    return;
                }
                // Only the answer for the home province, when a home city is set, is used to find
                // the city. Its name goes into the title and the city's own children are requested
                // next, so the region filter offers districts. Without a home city, the province's
                // children become the options directly.
                if (tag == 2 && parentId.equals(provinceId) && !TextUtils.isEmpty(cityId)) {
                    for (RegionData region : regions) {
                        if (cityId.equals(region.getRegionId())) {
                            mVenueCity.setText(region.getRegionName());
                        }
                    }
                    // This request has the city as its parent, so it no longer matches provinceId
                    // and its answer fills regionOptions below. It is sent even when the city was
                    // not found in the list.
                    getRegions(2, cityId);
                    return;
                }
                // Replaced in place; popOptions copies from here only when the region popup next
                // opens.
                regionOptions.clear();
                regionOptions.addAll(regions);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void getVenueList() {
        // For example, a region pick sends serial 5 and a popularity toggle right after it sends
        // 6. If the answer to 5 arrives last it is ignored, so the list always matches the newest
        // filters.
        final int serial = ++requestSerial;
        JsonObject jsonObject = new JsonObject();
        // Coordinates are always sent, as 0 before a fix.
        jsonObject.addProperty("latitude", latitude);
        jsonObject.addProperty("longitude", longitude);
        if (!TextUtils.isEmpty(keyword)) {
            jsonObject.addProperty("keyword", keyword);
        }
        if (!TextUtils.isEmpty(regionId)) {
            jsonObject.addProperty("regionId", regionId);
        }
        if (!TextUtils.isEmpty(distance)) {
            jsonObject.addProperty("distance", distance);
        }
        if (!TextUtils.isEmpty(venueType)) {
            jsonObject.addProperty("venueType", venueType);
        }
        if (orderByPopularity) {
            // Added only while popularity order is on; otherwise the field is left out.
            jsonObject.addProperty("orderType", "1");
        }
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<VenusData>> observable = ApiUtils.getApi().getVenueList(requestBean)
                .compose(RxHelper.<StatusCode<VenusData>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> result) {
                // A stale answer is dropped without closing the indicators, because the newest
                // request closes them.
                if (serial != requestSerial) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // The first page replaces the list, later pages are appended.
                if (page == 1) {
                    mVenueList.clear();
                }
                // A missing data object or list leaves the first page empty, or a later page
                // unchanged.
                ListData<VenueBean> venues = result.getData() == null ? null : result.getData().getVenueData();
                if (venues != null && venues.getList() != null) {
                    mVenueList.addAll(venues.getList());
                    total = venues.getTotal();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                if (serial != requestSerial) {
                    return;
                }
                // Takes back the page that failed, so the next load-more asks for it again.
                if (page > 1) {
                    page--;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    public void getLocation() {
        // An earlier client is released before a new one replaces it, because a PermissionEvent
        // can call this method again.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(mContext);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for one fix only, and the listener also stops the client after each callback.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * A fix reloads the list from the first page with distances; a failed one keeps the list.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Error code 0 means the fix succeeded; on any other code the coordinates and the list
            // stay as they are.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                page = 1;
                getVenueList();
            }
            if (mLocationClient != null) {
                // Stops the client after success and failure alike; onDestroy or the next
                // getLocation releases the client itself.
                mLocationClient.stopLocation();
            }
        }
    };

    private void initPopupWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.trainimg_pop, null);
        contentView.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        // Hides the popup layout's own top bar, so the popup shows only the option list.
        contentView.findViewById(R.id.ll_top).setVisibility(View.GONE);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        mAreaAdapter = new AreaAdapter(mContext, popOptions);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAreaAdapter);
        mAreaAdapter.setListClickLister(new ListOnclickLister() {
            @Override
            public void onclick(View v, int position) {
                // Picks go to choose(int) with their position in popOptions.
                choose(position);
            }
        });
        mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Outside touches and the back key close the popup; the transparent background is set so
        // those touches reach it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Applies the option picked in the popup to its filter and reloads the first page.
     */
    private void choose(int position) {
        RegionData option = popOptions.get(position);
        // Position 0 is always the "全部" entry added by choose(View), which clears the filter.
        boolean all = position == 0;
        switch (chooseType) {
            case CHOOSE_REGION:
                // The region id is read from the option itself, because popup positions are one
                // ahead of regionOptions.
                regionId = all ? "" : option.getRegionId();
                setLabel(choice_path, all ? "区域" : option.getRegionName(), all);
                break;
            case CHOOSE_DISTANCE:
                // Distance and type positions line up with their arrays, because choose(View) adds
                // items 1 onward after "全部". For example, position 2 gives "3" and "3km以内".
                distance = DISTANCE_KM[position];
                setLabel(choose_distance, all ? "距离" : DISTANCES[position], all);
                break;
            case CHOOSE_TYPE:
                venueType = TYPE_IDS[position];
                setLabel(choose_type, all ? "类型" : TYPES[position], all);
                break;
        }
        // Every pick reloads from page 1, even when the same option is chosen again.
        mPopupWindow.dismiss();
        page = 1;
        getVenueList();
    }

    private void setLabel(TextView label, String text, boolean all) {
        label.setText(text);
        // Gray when the filter is off, red when a value is set.
        label.setTextColor(getResources().getColor(all ? R.color.c_595959 : R.color.c_FFD52E21));
    }

    @OnClick({R.id.rl_choice_path, R.id.rl_choose_distance, R.id.rl_choose_type})
    public void choose(View view) {
        // Rebuilt each time the popup opens, with "全部" first, so positions match what choose(int)
        // expects.
        popOptions.clear();
        popOptions.add(option("全部", ""));
        switch (view.getId()) {
            case R.id.rl_choice_path:
                chooseType = CHOOSE_REGION;
                popOptions.addAll(regionOptions);
                break;
            case R.id.rl_choose_distance:
                chooseType = CHOOSE_DISTANCE;
                for (int i = 1; i < DISTANCES.length; i++) {
                    popOptions.add(option(DISTANCES[i], DISTANCE_KM[i]));
                }
                break;
            case R.id.rl_choose_type:
                chooseType = CHOOSE_TYPE;
                for (int i = 1; i < TYPES.length; i++) {
                    popOptions.add(option(TYPES[i], TYPE_IDS[i]));
                }
                break;
        }
        mAreaAdapter.notifyDataSetChanged();
        // Drops the popup below ll_top, the filter bar.
        mPopupWindow.showAsDropDown(ll_top);
    }

    private static RegionData option(String name, String id) {
        RegionData data = new RegionData();
        data.setRegionName(name);
        data.setRegionId(id);
        return data;
    }

    /**
     * 人气: orders the venues by their likes, or back to the default order.
     */
    @OnClick(R.id.rl_person)
    public void order() {
        // Each tap flips the order and its highlight, then reloads from page 1.
        orderByPopularity = !orderByPopularity;
        tv_person.setTextColor(getResources().getColor(orderByPopularity ? R.color.c_FFD52E21 : R.color.c_595959));
        iv_one.setImageResource(orderByPopularity ? R.drawable.icon_arrow_down : R.drawable.icon_small_arrow_down);
        page = 1;
        getVenueList();
    }

    /**
     * The search icon opens the search bar, the clear icon empties it, and cancel closes it and
     * drops the keyword.
     */
    @OnClick({R.id.quxiao_btn, R.id.find_image, R.id.iv_clear})
    public void switchSearch(View view) {
        switch (view.getId()) {
            case R.id.find_image:
                rl_title.setVisibility(View.GONE);
                ll_search.setVisibility(View.VISIBLE);
                inpout_finddata.requestFocus();
                break;
            case R.id.iv_clear:
                // Empties only the text field; the keyword in use stays until the next search or
                // cancel.
                inpout_finddata.setText("");
                break;
            case R.id.quxiao_btn:
                inpout_finddata.setText("");
                ll_search.setVisibility(View.GONE);
                rl_title.setVisibility(View.VISIBLE);
                // Reloads only if a keyword was actually in use.
                if (!TextUtils.isEmpty(keyword)) {
                    keyword = "";
                    page = 1;
                    getVenueList();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the location client so that no callback reaches a destroyed fragment.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void permissionEvent(PermissionEvent event) {
        // Starts locating whenever a PermissionEvent arrives; initData only asks PermissionUtils
        // for the permissions.
        getLocation();
    }

    /** A like changed a venue's count. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateHomeVenueEvent(UpdateHomeVenueEvent event) {
        // Reloads from page 1 and keeps the current filters, so the counts shown are up to date.
        page = 1;
        getVenueList();
    }

    /** The home region may have changed: the region filter starts again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserEvent(UpdateUserEvent event) {
        // The chosen region may not belong to the new home region, so it is cleared and its label
        // reset before the options are rebuilt.
        regionId = "";
        setLabel(choice_path, "区域", true);
        readHomeRegion();
        page = 1;
        getVenueList();
    }
}
