/*
 * Shows a paged list of venues matching a search keyword near the device's location, and keeps a
 * per-account search history. Loading starts from a PermissionEvent, which takes a one-shot
 * location fix whose callback requests page 1; a SeachEvent, a pull-to-refresh or a load-more also
 * calls getVenueData. getVenueData sends keyword, coordinates, member id and paging. Its callbacks
 * fill mVenueList, which backs the adapter, then call showData. The state field links these steps:
 * it decides whether a response replaces or appends to the list, and how showData rebinds the
 * RecyclerView.
 */
package com.zalrator.boxdemo.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.VenueDetailActivity;
import com.zalrator.boxdemo.adpater.VenueListAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenueBean;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.event.PermissionEvent;
import com.zalrator.boxdemo.event.SeachEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.LoadingDialogUtils;
import com.zalrator.boxdemo.util.LogUntil;
import com.zalrator.boxdemo.util.LogUtils;
import com.zalrator.boxdemo.util.PreferencesUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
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

public class HomeSearchSchoolFragment extends BaseFragment {
    private String keyword;
    private Dialog mLoadingDialog;
    private NoMessageView noMessageview;
    /**
     * The one list handed to the adapter; replies clear it unless state is STATE_MORE, and
     * load-more pages are appended to it.
     */
    private ArrayList<VenueBean> mVenueList = new ArrayList<>();
    /**
     * One-based page number sent as pageNum: loadMoreData advances it, refresh and search reset it
     * to 1, and a failed load-more steps it back.
     */
    private int page = 1;
    private final int size = 20;
    private VenueListAdapter mAdapter;
    /**
     * Total item count from the last successful reply, used to work out how many pages exist.
     */
    private int total;
    /**
     * Stays 0.0 until a fix succeeds; a failed fix keeps whatever coordinates were stored before.
     */
    private double latitude;
    private double longitude;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    /**
     * Stays STATE_NORMAL until a refresh or load-more changes it.
     */
    private int state = STATE_NORMAL;
    /**
     * Set by search so that request skips the loading dialog; getVenueData clears it right away,
     * so later requests show the dialog again.
     */
    private boolean isSearch = false;
    private String memberAccount;
    /**
     * Search history, newest keyword first, stored as JSON in preferences under a key per account.
     */
    private List<String> historyList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_search_school)
    RecyclerView recyclerSearchSchool;

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_home_search_school);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A keyword passed in the arguments seeds the first request.
            keyword = bundle.getString("intent_data");
        }
        memberAccount = BaseActivity.getUserInfo(mContext).getMemberAccount();
        // A null or empty account becomes "" so the preference key is just "history_search" rather
        // than ending in "null".
        if (TextUtils.isEmpty(memberAccount)) {
            memberAccount = "";
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Rounds up: total 45 with size 20 gives 2 + 1 = 3 pages, so loading goes on while
                // page is 1 or 2 and stops at page 3.
                int totalpage = total / size + ((total % size) == 0 ? 0 : 1);
                if (page < totalpage) {
                    loadMoreData();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        //获取历史搜索的数据
        String historySearch = PreferencesUtils.getInstance().getString("history_search" + memberAccount, "");
        if (!TextUtils.isEmpty(historySearch)) {
            // Replaces the empty default list with the saved history; with nothing saved, the
            // empty list stays.
            historyList = new Gson().fromJson(historySearch, new TypeToken<List<String>>() {
            }.getType());
        }
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Starts a high-accuracy single location request whose result arrives in mLocationListener,
     * which then loads the venue list.
     */
    public void getLocation() {
        // Destroys any earlier client first, so repeated permission events leave only one client
        // alive.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationOption.setOnceLocation(true);
        mLocationClient.startLocation();//启动定位

    }

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result or a non-zero error code leaves latitude and longitude as they were,
            // but the venue request below is still made.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    latitude = amapLocation.getLatitude();//获取纬度
                    longitude = amapLocation.getLongitude();//获取经度
                } else {
                    LogUtils.d("定位失败");
                }
            }
            //获取界面的数据
            getVenueData();
            // Stops the client once the fix is used; onPause also stops it, and onDestroy releases
            // it.
            mLocationClient.stopLocation();
        }
    };

    /**
     * Builds the request from the current keyword, coordinates, page and size. The reply handlers
     * use state to decide between replacing and appending, and page to decide whether to record
     * history.
     */
    private void getVenueData() {
        if (!isSearch) {
            showLoadingDialog();
        }
        isSearch = false;
        JsonObject mParamObject = new JsonObject();
        // With an empty keyword the property is left out, so the request is filtered only by
        // location and paging.
        if (!TextUtils.isEmpty(keyword)) {
            mParamObject.addProperty("keyword", keyword);
        }
        mParamObject.addProperty("latitude", latitude);
        mParamObject.addProperty("longitude", longitude);
        mParamObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        mParamObject.addProperty("pageNum", page);
        mParamObject.addProperty("pageSize", size);

        RequestBean body = HttpUtil.getRequsetBean(mContext, mParamObject);
        Observable observable = ApiUtils.getApi().getVenueList(body)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> t) {
                LogUntil.show(mContext, TAG, "searchvenue" + new Gson().toJson(t));
                // Only a load-more keeps earlier rows; a normal, refresh or search reply replaces
                // the whole list.
                if (state != STATE_MORE) {
                    mVenueList.clear();
                }
                // Both are finished because the reply may answer either a pull-to-refresh or a
                // load-more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                dismissLoadingDialog();
                // A null body or null data leaves the list as cleared above, so showData shows the
                // empty view.
                if (t != null && t.getData() != null) {
                    VenusData data = t.getData();
                    List<VenueBean> dataList = data.getVenueData().getList();
                    mVenueList.addAll(dataList);
                    total = data.getVenueData().getTotal();
                    // Only a first-page reply records history, so paging through results does not
                    // touch it again.
                    if (page == 1) {
                        //把关键字保存到搜索历史,如果有keyword才保存
                        if (!TextUtils.isEmpty(keyword)) {
                            // Removing and then inserting at 0 moves a repeated keyword to the
                            // front without duplicating it: [a, b, c] searched with b becomes [b,
                            // a, c].
                            if (historyList.contains(keyword)) {
                                historyList.remove(keyword);
                            }
                            historyList.add(0, keyword);
                            PreferencesUtils.getInstance().putString("history_search" + memberAccount, new Gson().toJson(historyList));
                            LogUntil.show(mContext, TAG, "histotysearch" + historyList.toString());
                        }
                    }
                }
                showData();
            }

            @Override
            protected void _onError(String message) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.makeText(message);
                // On failure a refresh or search shows the empty view, while a load-more keeps its
                // rows and undoes the page step. For example page 3 falls back to 2, so the next
                // load-more asks for page 3 again.
                if (state != STATE_MORE) {
                    mVenueList.clear();
                } else {
                    page -= 1;
                }
                dismissLoadingDialog();
                showData();
            }
        }, "", lifecycleSubject, false, true);
    }

    //加载更多
    private void loadMoreData() {
        // Appends the next page; onLoadMore calls this only while pages remain.
        state = STATE_MORE;
        page += 1;
        getVenueData();
    }

    private void refreshData() {
        // Reloads from page 1, and the reply replaces the list.
        state = STATE_REFRESH;
        page = 1;
        getVenueData();
    }

    //根据当前状态刷新列表
    private void showData() {
        // Rebinding depends on how the data was loaded: normal loads rebuild the adapter,
        // refreshes reuse it, and load-more only notifies.
        switch (state) {
            case STATE_NORMAL:
                // Builds a new adapter and layout on every normal-state reply, including search
                // replies made before any refresh or load-more.
                mAdapter = new VenueListAdapter(R.layout.item_venue_list);
                recyclerSearchSchool.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerSearchSchool.setItemAnimator(new DefaultItemAnimator());
                recyclerSearchSchool.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//item点击事件
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position maps straight into mVenueList because that list is what the
                        // adapter displays.
                        VenueBean venueBean = mVenueList.get(position);
                        VenueDetailActivity.startActivity(mContext, venueBean.getVenueId() + "");
                    }
                });

                if (mVenueList != null && mVenueList.size() > 0) {
                    mAdapter.setNewData(mVenueList);
                } else {
                    // Clears the adapter's data and shows a NoMessageView as the empty view.
                    mAdapter.setNewData(null);
                    noMessageview = new NoMessageView(mContext);
                    mAdapter.setEmptyView(noMessageview);
                }
                break;
            case STATE_REFRESH:
                // The adapter is still null when a pull-to-refresh happens before any earlier
                // reply has been shown.
                if (null == mAdapter) {
                    mAdapter = new VenueListAdapter(R.layout.item_venue_list);
                    recyclerSearchSchool.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerSearchSchool.setItemAnimator(new DefaultItemAnimator());
                    recyclerSearchSchool.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//item点击事件
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            VenueBean venueBean = mVenueList.get(position);
                            VenueDetailActivity.startActivity(mContext, venueBean.getVenueId() + "");
                        }
                    });
                } else {
                    mAdapter.notifyDataSetChanged();
                    // Jumps back to the top, since the list now starts again from page 1.
                    recyclerSearchSchool.scrollToPosition(0);
                }

                if (mVenueList != null && mVenueList.size() > 0) {
                    mAdapter.setNewData(mVenueList);
                } else {
                    mAdapter.setNewData(null);
                    noMessageview = new NoMessageView(mContext);
                    mAdapter.setEmptyView(noMessageview);
                }
                break;
            case STATE_MORE:
                // Only notifies, relying on setNewData having been given mVenueList itself, so
                // rows appended in _onNext appear without a rebind.
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running location request while the fragment is not in the foreground.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();//停止定位
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so events stop arriving after destruction.
        EventBus.getDefault().unregister(this);
        if (null != mLoadingDialog) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
        //销毁定位客户端
        if (null != mLocationClient) {
            // Releases the location client and clears both fields so nothing refers to the
            // destroyed client.
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before the view is built, lets search and permission events reach this
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void search(SeachEvent event) {
        // Events with an empty content are ignored, but the keyword field is still overwritten by
        // them.
        if (null != event) {
            keyword = event.getContent();
            if (!TextUtils.isEmpty(keyword)) {
                isSearch = true;
                // a new keyword starts again from the first page, as in HomeSearchVideoFragment
                page = 1;
                // Switching a load-more state to refresh makes the reply replace the list and
                // scroll to the top instead of being appended.
                if (state == STATE_MORE) state = STATE_REFRESH;
                getVenueData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void permissionEvent(PermissionEvent event) {
        // Each permission event starts a fresh location fix, which then triggers a page request.
        getLocation();
    }

    protected void showLoadingDialog() {
        // The dialog is created once and reused; it is shown only if it is not already showing.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(getActivity(), "");
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        LoadingDialogUtils.closeDialog(mLoadingDialog);
    }
}
