/*
 * Shows one tab of gift exchange orders as a paged, pull-to-refresh list and lets the user reorder
 * gifts or cancel a pending order. The tab number given to newInstance picks the order-state
 * filter sent with each page request. initEvent wires up the list and the refresh and load-more
 * gestures, and initData starts the first fetch. Every fetch goes through findExchangeRecords,
 * which handles its result using the state and page fields that refreshData or loadMoreData set
 * just before, and then calls showRecord. A successful cancel posts a RefreshGiftOrderEvent, which
 * this fragment also listens for so it can reload from page one.
 */
package com.zalrator.boxdemo.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.GiftListActivity;
import com.zalrator.boxdemo.activity.VenueDetailActivity;
import com.zalrator.boxdemo.adpater.GiftOrderAdapter;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.GiftOrderBean;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.RefreshGiftOrderEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.LoadingDialogUtils;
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

/**
 * 礼品订单列表
 */
public class GiftOrderFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance, which writes them, and initData, which reads them back.
     */
    private static final String ARG_TAG = "tag";
    private static final String ARG_VENUE = "venueId";

    @BindView(R.id.recycler_gift_order)
    RecyclerView recyclerGiftOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    // 上啦加载
    private final static int STATE_NORMAL = 0;
    private final static int STATE_REFRESH = 1;
    private final static int STATE_MORE = 2;
    /**
     * Decides how a finished fetch is merged: NORMAL and REFRESH replace the list, while MORE
     * appends to it and rolls page back on failure. refreshData and loadMoreData set it before
     * each fetch, and nothing sets it back to NORMAL afterwards.
     */
    private int state = STATE_NORMAL;

    //当前页
    private int page = 1;
    //每页条数
    private final int size = 10;
    //创建adapter对象
    private GiftOrderAdapter mAdapter;
    /**
     * The one list that fetches clear or append to and that showRecord hands to the adapter; item
     * clicks index into it by adapter position.
     */
    private List<GiftOrderBean> orderBeans = new ArrayList<>();

    private int tag;                // tab标签

    /**
     * Total record count from the last successful fetch; onLoadMore turns it into a page count,
     * and it stays unchanged when a response carries no list.
     */
    private int total;//总的条目数
    private Dialog mLoadingDialog;
    /**
     * Filter value sent as orderState, derived from tag by setOrderState; it is an empty string
     * when the tab number is outside 0 to 3.
     */
    private String orderState;
    private String venueId;
    private NoMessageView noMessageView;  //无消息提示

    public GiftOrderFragment() {
        // Required empty public constructor
    }

    /**
     * @param tag     tab标签
     * @param venueId 场馆id
     * @return
     */
    public static GiftOrderFragment newInstance(int tag, String venueId) {
        GiftOrderFragment fragment = new GiftOrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAG, tag);
        args.putString(ARG_VENUE, venueId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_gift_order);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so RefreshGiftOrderEvent posts reach this
        // fragment while it exists.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // A missing tag falls back to -1, which setOrderState maps to an empty filter; with no
            // arguments at all, tag keeps 0 and the filter becomes "3".
            tag = getArguments().getInt(ARG_TAG,-1);
            venueId = getArguments().getString(ARG_VENUE);
        }
        setOrderState(tag);
        findExchangeRecords();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter = new GiftOrderAdapter();
        recyclerGiftOrder.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerGiftOrder.setItemAnimator(new DefaultItemAnimator());
        recyclerGiftOrder.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ceiling of total over size: total 25 gives 2 + 1 = 3 pages and total 20 gives
                // exactly 2, so a further page is requested only while page is below that count.
                final int i = total / size + (total % size == 0 ? 0 : 1);
                if (page < i) {
                    loadMoreData();
                } else {
                    // With total 0 the page count is 0, so load-more ends at once with the
                    // no-more-data footer.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Relies on adapter positions matching orderBeans, which holds while showRecord
                // passes this list to setNewData.
                final GiftOrderBean orderBean = orderBeans.get(position);
                if (view.getId() == R.id.tv_btn_right) {
                    // Orders in states 0, 1 and 2 offer to open the gift list again, scoped to the
                    // order's venue when it has a positive venue id and to all venues otherwise;
                    // state 3 instead asks for confirmation before cancelling.
                    if (orderBean.getOrderState() == 0 || orderBean.getOrderState() == 1 || orderBean.getOrderState() == 2) {
                        if (orderBean.getVenueId() > 0) {   // 查询指定场馆礼品
                            GiftListActivity.startActivity(mContext, "" + orderBean.getVenueId());
                        } else {
                            GiftListActivity.startActivity(mContext, "");
                        }
                    } else if (orderBean.getOrderState() == 3) {
                        new MaterialDialog.Builder(mContext)
                                .content("确认取消订单?")
                                .positiveText("确认")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        cancelOrder(orderBean.getOrderId() + "");
                                    }
                                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();
                    }
                } else if (view.getId() == R.id.tv_venue_name) {
                    // Only orders of type 1 link through to the venue detail page; for other types
                    // the tap does nothing.
                    if (orderBean.getType() == 1) {
                        VenueDetailActivity.startActivity(mContext, orderBean.getVenueId() + "");
                    }
                }
            }
        });
    }

    /**
     * @param tag tab 标签
     */
    private void setOrderState(int tag) {
        // Tab positions map to server order states: 0 to "3", 1 to "0", 2 to "1", 3 to "2", and
        // any other value to an empty filter.
        switch (tag) {
            case 0:
                orderState = "3";
                break;

            case 1:
                orderState = "0";
                break;

            case 2:
                orderState = "1";
                break;

            case 3:
                orderState = "2";
                break;

            default:
                orderState = "";
                break;
        }
    }

    /**
     * 获取礼品兑换记录
     */
    private void findExchangeRecords() {
        // Builds the page request from the current filter, venue, page and size, so callers must
        // set page and state before calling.
        JsonObject object = new JsonObject();
        object.addProperty("orderState", orderState);
        object.addProperty("venueId", venueId);
        object.addProperty("pageNum", page);
        object.addProperty("pageSize", size);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);


        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().findExchangeRecords(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog is created on the first fetch only and reused by
                        // later ones; onDestroy dismisses it and drops it.
                        if (mLoadingDialog == null) {
                            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(mContext, "");
                        }
                        LoadingDialogUtils.show(mLoadingDialog);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> 服务器 ) {
                // Refresh and first load replace the list, while load-more appends. Clearing
                // happens before the null checks, so outside load-more an empty or malformed
                // response leaves an empty list.
                if (state != STATE_MORE) {
                    orderBeans.clear();
                }

                if (服务器  != null) {
                    DataInfo dataInfo = 服务器 .getData();
                    if (dataInfo != null) {
                        ListData<GiftOrderBean> orderList = dataInfo.getOrderList();
                        if (orderList != null) {
                            if (orderList.getList() != null) {
                                orderBeans.addAll(orderList.getList());
                                total = orderList.getTotal();
                            }
                        }
                    }
                }

                // Both indicators are finished no matter which gesture started the fetch, so
                // neither spinner stays open after the reply.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                LoadingDialogUtils.closeDialog(mLoadingDialog);
                showRecord();
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                ToastUtils.makeText(message);
                if (state != STATE_MORE) {
                    orderBeans.clear();
                } else {
                    // Undoes the increment from loadMoreData so the next load-more asks for the
                    // same page again; for example, a failed page 3 leaves page at 2.
                    page--;
                }
                LoadingDialogUtils.closeDialog(mLoadingDialog);
                showRecord();
            }
        }, "", lifecycleSubject, false, true);
    }

    // 展示记录
    private void showRecord() {
        List<GiftOrderBean> beanList = orderBeans;

        switch (state) {
            case STATE_NORMAL:
                if (beanList != null && beanList.size() > 0) {
                    mAdapter.setNewData(orderBeans);
                } else {
                    // An empty result clears the adapter and shows a new NoMessageView as its
                    // empty view.
                    mAdapter.setNewData(null);
                    noMessageView = new NoMessageView(mContext);
                    mAdapter.setEmptyView(noMessageView);
                }
                mAdapter.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
                break;
            case STATE_REFRESH:
                if (beanList != null && beanList.size() > 0) {
                    mAdapter.setNewData(orderBeans);
                } else {
                    mAdapter.setNewData(null);
                    noMessageView = new NoMessageView(mContext);
                    mAdapter.setEmptyView(noMessageView);
                }
                mAdapter.notifyDataSetChanged();
                // A refresh jumps back to the top because the rows now start again at page one.
                recyclerGiftOrder.scrollToPosition(0);
                break;
            case STATE_MORE:
                // Appended rows are already in orderBeans, so load-more only notifies the adapter;
                // this depends on the adapter still holding the list passed to setNewData earlier.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        this.state = STATE_MORE;
        // Advancing before the fetch makes findExchangeRecords request the next page; for example,
        // page 1 becomes 2.
        this.page++;
        findExchangeRecords();
    }

    /**
     * 下拉刷新
     */
    private void refreshData() {
        this.state = STATE_REFRESH;
        // Resetting page to 1 makes the next successful reply replace the whole list, dropping
        // pages loaded earlier.
        this.page = 1;
        findExchangeRecords();
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    private void cancelOrder(final String orderId) {
        JsonObject object = new JsonObject();
        object.addProperty("orderId", orderId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);


        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().cancelOrder(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // No loading dialog is shown while cancelling, unlike in findExchangeRecords.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> 服务器 ) {
                // Any non-null reply counts as success; the posted event makes every registered
                // GiftOrderFragment, this one included, reload from page one.
                if (服务器  != null) {
                    ToastUtils.makeText("取消成功！");
                    EventBus.getDefault().post(new RefreshGiftOrderEvent());
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 刷新列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshGiftOrderEvent(RefreshGiftOrderEvent event) {
        // The reload starts again from the first page and replaces the list.
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A dialog that is still showing is dismissed so it does not outlive the fragment.
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }
}
