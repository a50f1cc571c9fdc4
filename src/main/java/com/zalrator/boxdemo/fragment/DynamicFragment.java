/*
 * Shows a paged list of posts fetched from the server for the `type` passed to `newInstance`, with
 * the device's coordinates sent along with each request. `initData` wires the adapter, the click
 * handlers and the refresh and load-more listeners, then starts a one-shot location fix or asks
 * for location permission. The location callback calls `getDynamicList`, which reads the shared
 * `page`, `size` and `state` fields and fills `dynamicsBeans`. `showDynamicList` then updates the
 * adapter according to `state`. Praise, follow and delete requests change rows of the same list in
 * place, as do the EventBus subscribers, which are registered in `onCreate` and unregistered in
 * `onDestroy`.
 */
package com.zalrator.boxdemo.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.hjq.permissions.XXPermissions;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.DynamicDetailActivity;
import com.zalrator.boxdemo.adpater.DynamicsAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DynamicsBean;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.PermissionEvent;
import com.zalrator.boxdemo.event.RefreshDynamicEvent;
import com.zalrator.boxdemo.event.UpdateDynamicItemAttentionEvent;
import com.zalrator.boxdemo.event.UpdateDynamicItemCommentEvent;
import com.zalrator.boxdemo.event.UpdateDynamicItemDeleteEvent;
import com.zalrator.boxdemo.event.UpdateDynamicItemPraiseEvent;
import com.zalrator.boxdemo.event.UpdateUserEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.LoadingDialogUtils;
import com.zalrator.boxdemo.util.LogUtils;
import com.zalrator.boxdemo.util.PermissionUtils;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicFragment extends BaseFragment {

    /**
     * Bundle key that `newInstance` writes and `initData` reads back, so the type survives the
     * fragment being recreated from its arguments.
     */
    private static final String ARG_TYPE= "type";
    /**
     * Sent to the server as a string with each list request and compared with each event's type,
     * so only the fragment whose type matches applies an item update; stays 0 when no arguments
     * were set.
     */
    private int type;
    private DynamicsAdapter mAdapter;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    /**
     * Decides whether a successful response replaces or appends to `dynamicsBeans`, and how
     * `showDynamicList` updates the adapter; it starts as the first-load mode.
     */
    private int state = STATE_NORMAL;
    /**
     * One-based page number; refresh and the follow handler reset it to 1, load-more increments
     * it, and a failed load-more decrements it again so the next attempt asks for the same page.
     */
    private int page = 1;
    /**
     * Sent as pageSize and combined with `total` in the load-more listener to work out how many
     * pages exist.
     */
    private final int size = 10;
    /**
     * Rows behind the adapter; adapter positions and event positions are used directly as indexes
     * into it, so its order must match the rows on screen.
     */
    private List<DynamicsBean> dynamicsBeans = new ArrayList<>();
    // 加载框
    private Dialog mLoadingDialog;
    private String keyWord;
    /**
     * Total row count reported by the server; updated only when a response carries a list,
     * otherwise the previous value is kept.
     */
    private int total;
    private String venueId;
    @BindView(R.id.recycler_dynamics)
    RecyclerView recyclerDynamics;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * A new empty-state view is built each time a first load or refresh comes back with no rows.
     */
    private NoMessageView noMessageView;
    // 经度
    private double longitude;
    // 纬度
    private double latitude;
    // 定位
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Shared by every client `getLocation` creates; it handles exactly one result and then stops
     * the client.
     */
    public AMapLocationListener mLocationListener;

    {
        // Created in an instance initializer so the listener already exists when `getLocation`
        // hands it to a client.
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A null location leads to no list request at all.
                if (location != null) {
                    // Error code 0 is the success case; only then are the stored coordinates
                    // replaced.
                    if (location.getErrorCode() == 0) {
                        latitude = location.getLatitude();//获取纬度
                        longitude = location.getLongitude();//获取经度
                    } else {//定位失败提示信息
                        LogUtils.d("定位失败");
                    }
                    // Runs whether or not the fix succeeded, so a failed fix still loads the list,
                    // using the previous coordinates (0.0 before any successful fix).
                    getDynamicList();
                    mLocationClient.stopLocation();
                }
            }
        };
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the type
     * is carried in the arguments instead.
     */
    public DynamicFragment() {

    }

    public static DynamicFragment newInstance(int type) {
        DynamicFragment fragment = new DynamicFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_TYPE);
        }
        // 适配器
        mAdapter = new DynamicsAdapter();
        // 布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerDynamics.setLayoutManager(mLayoutManager);
        // 动画
        recyclerDynamics.setItemAnimator(new DefaultItemAnimator());
        recyclerDynamics.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes `dynamicsBeans` directly.
                DynamicsBean dynamicsBean = dynamicsBeans.get(position);
                // The detail screen receives the type and position; the event handlers below find
                // rows by those same two values.
                DynamicDetailActivity.startActivity(mContext, dynamicsBean.getDynamicId() + "", type, position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicsBean dynamicsBean = dynamicsBeans.get(position);
                // Child clicks are routed by view id: the praise count toggles a like, the follow
                // label opens a confirm dialog, and the delete label opens a delete dialog.
                if (view.getId() == R.id.tv_praise_num) {
                    dynamicPraise(dynamicsBean.getDynamicId() + "", dynamicsBean, position);
                } else if (view.getId() == R.id.tv_is_attention) {
                    // 关注状态为0或2时确认取消关注，否则确认关注
                    if (dynamicsBean.getIsAttention() != 0 && dynamicsBean.getIsAttention() != 2) {
                        AlertView alertView = new AlertView("提示", "确定关注吗？",
                                null, null,
                                new String[]{"取消", "确定"},
                                mContext, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int which) {
                                if (which == 1) {
                                    // Index 1 is the second button, "确定"; flag 1 asks the server
                                    // to follow the post's issuer.
                                    memberRelation(1, dynamicsBean.getIssuerId() + "", dynamicsBean, position);
                                }
                            }
                        });
                        alertView.show();

                    } else {
                        AlertView alertView = new AlertView("提示", "确定取消关注吗？",
                                null, null,
                                new String[]{"取消", "确定"},
                                mContext, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int which) {
                                if (which == 1) {
                                    // Flag 2 asks the server to unfollow the issuer.
                                    memberRelation(2, dynamicsBean.getIssuerId() + "", dynamicsBean, position);
                                }
                            }
                        });
                        alertView.show();
                    }
                } else if (view.getId() == R.id.tv_delete) {
                    AlertView alertView = new AlertView("提示", "确认删除吗？",
                            null, null,
                            new String[]{"取消", "确定"},
                            mContext, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int which) {
                            if (which == 1) {
                                // The position is captured when the row is clicked and later used
                                // to remove that row once the server confirms.
                                delDynamic(dynamicsBean.getDynamicId() + "", position);
                            }
                        }
                    });
                    alertView.show();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh goes through the location step again rather than requesting the
                // list directly.
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Rounds up the page count, e.g. total 23 with size 10 gives 2 + 1 = 3 pages.
                // Load-more is then allowed from pages 1 and 2, and page 3 ends with no more data.
                // A total of 0 gives 0 pages.
                int pageCount = total / size + (total % size == 0 ? 0 : 1);
                if (page < pageCount) {
                    loadMoreData();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });
        // The first list request only happens through the location callback, so without permission
        // nothing loads here. Loading resumes through `permissionEvent` or `onActivityResult`.
        if (XXPermissions.isGranted(mContext, "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION")) {
            getLocation();
        } else {
            PermissionUtils.getPermission(mContext, true, "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION");
        }
    }

    /**
     * Destroys any previous client before building a new one, so at most one client is held in
     * `mLocationClient`, each set to high accuracy and started at once.
     */
    public void getLocation() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();//销毁定位客户端。
        }
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationOption.setOnceLocation(true);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public View initView(Context context) {
        // Inflates the layout that holds the RecyclerView and refresh layout bound by id above.
        return UIUtils.inflate(mContext, R.layout.fragment_dynamic);
    }

    // 动态列表
    private void getDynamicList() {
        // Coordinates and type are sent as strings, while pageNum and pageSize are sent as
        // numbers.
        JsonObject object = new JsonObject();
        object.addProperty("keyWord", keyWord);
        object.addProperty("type", type + "");
        object.addProperty("longitude", longitude + "");
        object.addProperty("latitude", latitude + "");
        object.addProperty("pageNum", page);
        object.addProperty("pageSize", size);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        // On subscribe, the loading dialog is created once and reused; the delete request shares
        // the same dialog field.
        Observable observable = ApiUtils.getApi().DynamicList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mLoadingDialog == null) {
                            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(mContext, "");
                        }
                        LoadingDialogUtils.show(mLoadingDialog);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                // The first-load and refresh modes drop the old rows so the response replaces
                // them; load-more keeps them and appends the new page.
                if (state != STATE_MORE) {
                    dynamicsBeans.clear();
                }
                if (dataInfoStatusCode != null) {
                    DataInfo data = dataInfoStatusCode.getData();
                    if (data != null) {
                        ListData<DynamicsBean> communityList = data.getCommunityList();
                        if (communityList != null && communityList.getList() != null) {
                            dynamicsBeans.addAll(communityList.getList());
                            total = communityList.getTotal();
                        }
                    }
                }
                // Both indicators are finished whichever one started the request, since a single
                // request path serves both.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showDynamicList();
                LoadingDialogUtils.closeDialog(mLoadingDialog);
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.makeText(message);
                // On failure, a first load or refresh shows an empty list, while a failed
                // load-more undoes its increment. For example, page 2 moved to 3 and fails, so it
                // goes back to 2 and the rows already shown stay.
                if (state != STATE_MORE) {
                    dynamicsBeans.clear();
                } else {
                    page--;
                }
                showDynamicList();
                LoadingDialogUtils.closeDialog(mLoadingDialog);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void loadMoreData() {
        state = STATE_MORE;
        page++;
        getDynamicList();
    }

    private void refreshData() {
        state = STATE_REFRESH;
        page = 1;
        if (XXPermissions.isGranted(mContext, "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION")) {
            getLocation();
        } else {
            refreshLayout.finishRefresh();
            PermissionUtils.getPermission(mContext, true, "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION");
        }
    }

    /**
     * The first-load and refresh modes give the adapter the list, or show the empty view when it
     * has no rows; refresh also scrolls back to the top. Load-more only calls
     * `notifyDataSetChanged`.
     */
    private void showDynamicList() {
        switch (state) {
            case STATE_NORMAL:
                if (dynamicsBeans != null && dynamicsBeans.size() > 0) {
                    mAdapter.setNewData(dynamicsBeans);
                } else {
                    // Passing null clears the rows so the empty view set next is the one
                    // displayed.
                    mAdapter.setNewData(null);
                    noMessageView = new NoMessageView(mContext);
                    mAdapter.setEmptyView(noMessageView);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case STATE_REFRESH:
                if (dynamicsBeans != null && dynamicsBeans.size() > 0) {
                    mAdapter.setNewData(dynamicsBeans);
                } else {
                    mAdapter.setNewData(null);
                    noMessageView = new NoMessageView(mContext);
                    mAdapter.setEmptyView(noMessageView);
                }
                mAdapter.notifyDataSetChanged();
                recyclerDynamics.scrollToPosition(0);
                break;
            case STATE_MORE:
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Sends the flag chosen in the dialog (1 or 2), the current member id from the application,
     * and the issuer's id as the related member.
     */
    private void memberRelation (int flag, String relationMemberId, DynamicsBean dynamicsBean, int position) {
        JsonObject object = new JsonObject();
        object.addProperty("flag", flag);
        object.addProperty("memberId", AbsSuperApplication.getMemberId());
        object.addProperty("relationMemberId", relationMemberId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().memberRelation(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                if (dataInfoStatusCode != null) {
                    // The local flag flips between the two groups the dialog uses: 0 or 2 becomes
                    // 1, and anything else becomes 0. The list is then fetched again from the
                    // first page, replacing the rows.
                    if (dynamicsBean.getIsAttention() == 0 || dynamicsBean.getIsAttention() == 2) {
                        dynamicsBean.setIsAttention(1);
                    } else {
                        dynamicsBean.setIsAttention(0);
                    }
                }
                // Sits outside the null check, so every success callback refetches page 1 in
                // refresh mode, and the loading dialog appears for that fetch.
                state = STATE_REFRESH;
                page = 1;
                getDynamicList();
                // Posted on every success callback so other subscribers can pick up the changed
                // follow data.
                EventBus.getDefault().post(new UpdateUserEvent());
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        },"", lifecycleSubject, false, true);
    }

    /**
     * Deletes one post by id and removes its row by the position captured at click time. The
     * loading dialog is shared with the list request and created only once, so its "删除中。。" text
     * appears only if no list request has created the dialog first.
     */
    private void delDynamic (String dynamicIds, int position) {
        JsonObject object = new JsonObject();
        object.addProperty("dynamicIds", dynamicIds);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().delDynamic(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mLoadingDialog == null) {
                            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(mContext, "删除中。。");
                        }
                        LoadingDialogUtils.show(mLoadingDialog);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                if (dataInfoStatusCode != null) {
                    dynamicsBeans.remove(position);
                    // Removing just that row animates it out without rebinding the rest of the
                    // list.
                    mAdapter.notifyItemRemoved(position);
                    ToastUtils.makeText("删除成功");
                    LoadingDialogUtils.closeDialog(mLoadingDialog);
                }
            }

            @Override
            protected void _onError(String message) {
                LoadingDialogUtils.closeDialog(mLoadingDialog);
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    // 点赞
    private void dynamicPraise (String dynamicId, DynamicsBean dynamicsBean, int position){
        JsonObject object = new JsonObject();
        object.addProperty("dynamicId", dynamicId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().dynamicPraise(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                if (dataInfoStatusCode != null) {
                    if (dynamicsBean.getIsPraise() == 1) {
                        dynamicsBean.setIsPraise(0);
                        dynamicsBean.setPraise(new BigDecimal(dynamicsBean.getPraise())
                                .subtract(new BigDecimal(1)).intValue());
                    } else {
                        dynamicsBean.setIsPraise(1);
                        dynamicsBean.setPraise(new BigDecimal(dynamicsBean.getPraise())
                                .add(new BigDecimal(1)).intValue());
                    }
                    // Only the one row is rebound, since the bean at that index was changed in
                    // place.
                    mAdapter.notifyItemChanged(position);
                    // Ids are compared as strings, and the user event is posted only when the
                    // liked post belongs to the current member.
                    if ((dynamicsBean.getIssuerId() + "").equals(AbsSuperApplication.getMemberId())) {
                        EventBus.getDefault().post(new UpdateUserEvent());
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                // Failures are shown with the toast library's own helper rather than the app's
                // `ToastUtils`.
                com.hjq.toast.ToastUtils.show(message);
            }
        },"", lifecycleSubject, false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDynamicEvent(RefreshDynamicEvent event){
        // autoRefresh runs the refresh listener, which reaches `refreshData` and reloads page 1
        // through a new location fix.
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDynamicItemCommentEvent(UpdateDynamicItemCommentEvent event){
        // Only the fragment with the matching type handles the event, and adds one to the comment
        // count of the row at the event's position.
        if (type == event.getType()) {
            int position = event.getPosition();
            DynamicsBean dynamicsBean = dynamicsBeans.get(position);
            dynamicsBean.setCommentAmount(dynamicsBean.getCommentAmount() + 1);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDynamicItemAttentionEvent(UpdateDynamicItemAttentionEvent event){
        // A fragment of type 3 reloads its whole list on any follow change. A fragment of type 2
        // patches only the matching row in place, and fragments of other types ignore the event.
        if (type == 3) {
            refreshLayout.autoRefresh();
        } else {
            if (type == event.getType() && type == 2) {
                int position = event.getPosition();
                dynamicsBeans.get(position).setIsAttention(event.getAttention());
                mAdapter.notifyItemChanged(position);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDynamicItemPraiseEvent(UpdateDynamicItemPraiseEvent event){
        // The event's number is a signed change to the like count. A positive number marks the row
        // as liked, and zero or a negative number marks it as not liked. For example, praise 7
        // with num -1 gives 6 and isPraise 0.
        if (type == event.getType()) {
            int position = event.getPosition();
            DynamicsBean dynamicsBean = dynamicsBeans.get(position);
            int praiseNum = event.getNum() + dynamicsBean.getPraise();
            if (event.getNum() > 0) {
                dynamicsBean.setIsPraise(1);
            } else {
                dynamicsBean.setIsPraise(0);
            }
            dynamicsBean.setPraise(praiseNum);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDynamicItemDeleteEvent(UpdateDynamicItemDeleteEvent event){
        // Removes the row at the event's position, but only in the fragment whose type matches the
        // event.
        if (type == event.getType()) {
            dynamicsBeans.remove(event.getPosition());
            mAdapter.notifyItemRemoved(event.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void permissionEvent (PermissionEvent event) {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();//销毁定位客户端。
            mLocationClient = null;
            mLocationOption = null;
        }
        getLocation();

    }

    //在onPause()方法中调用定位客户端的stopLocation()方法，停止定位：
    @Override
    public void onPause() {
        // Stops a pending fix; the client is kept and is only replaced by the next `getLocation`
        // call.
        super.onPause();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位。
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in `onDestroy` keeps the subscribers active for the
        // whole life of the fragment, not only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the location client and dismisses any loading dialog still showing.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();//销毁定位客户端。
            mLocationClient = null;
            mLocationOption = null;
        }
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从设置页返回权限请求结果
        if (requestCode == 1025) {
            // Each permission is checked separately; a new fix starts only if both are granted,
            // and otherwise the user is told to grant them in settings.
            if (XXPermissions.isGranted(mContext, "android.permission.ACCESS_COARSE_LOCATION") &&
                    XXPermissions.isGranted(mContext, "android.permission.ACCESS_FINE_LOCATION")) {
                getLocation();
            } else {
                ToastUtils.makeText("请到设置页授予权限");
            }
        }
    }
}
