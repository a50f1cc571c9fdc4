/*
 * Lists reservations page by page from placeReservationList, ten per request, for the type passed
 * to newInstance. initData reads the type, builds the adapter over the bookings list, wires
 * pull-to-refresh and load-more, and sends the first request. Refresh and the
 * UpdateAppoinmentEvent set page back to 1, while load-more moves it forward only while fewer rows
 * than the server total have been asked for. A response for page 1 replaces the rows, a later page
 * appends to them, and a failed request steps page back so the same page is asked for again.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.MyAppoinmentActivity;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.ReservationBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.UpdateAppoinmentEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.NoMessageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of my appointments: my bookings, all (0) or those in the tab's state. A new booking
 * (UpdateAppoinmentEvent) reloads it.
 */
public class AppoinmentListFragment extends BaseFragment {
    /**
     * Bundle key that newInstance writes and initData reads back.
     */
    private static final String ARG_TYPE = "type";
    private SmartRefreshLayout refreshLayout;
    /**
     * The adapter is built over this very list, so it is cleared and filled in place, never
     * reassigned; notifyDataSetChanged then redraws it.
     */
    private final List<ReservationBean> bookings = new ArrayList<>();
    private BaseQuickAdapter<ReservationBean, BaseViewHolder> mAdapter;
    private int type;
    /**
     * One-based number of the page last asked for; it moves before the request is sent and is
     * undone on failure.
     */
    private int page = 1;
    private final int size = 10;
    /**
     * Row count the server reports; it is 0 until the first response, so a load-more before that
     * finishes with no more data.
     */
    private int total;

    public static AppoinmentListFragment newInstance(int type) {
        AppoinmentListFragment fragment = new AppoinmentListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        // Passing the type as arguments rather than a field lets it survive the system re-creating
        // the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_venue_order_list);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without arguments the type falls back to 0.
        type = getArguments() == null ? 0 : getArguments().getInt(ARG_TYPE);
        refreshLayout = mContentView.findViewById(R.id.refreshLayout);
        RecyclerView list = mContentView.findViewById(R.id.recycler_order);
        mAdapter = new BaseQuickAdapter<ReservationBean, BaseViewHolder>(R.layout.item_my_appoinment, bookings) {
            @Override
            protected void convert(BaseViewHolder helper, ReservationBean item) {
                // The status is used directly as an index into MyAppoinmentActivity.TITLES, so it
                // must lie within that array.
                helper.setText(R.id.tv_venue_name, item.getBaseName())
                        .setText(R.id.tv_state, MyAppoinmentActivity.TITLES[item.getStatus()])
                        .setText(R.id.tv_project, item.getCourseName())
                        .setText(R.id.tv_name_phone, item.getName() + "  " + item.getPhone())
                        .setText(R.id.tv_time, item.getBeginTime() + " 至 " + item.getEndTime());
            }
        };
        // The adapter shows this view whenever bookings is empty.
        mAdapter.setEmptyView(new NoMessageView(mContext));
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh always restarts from the first page, so the list is rebuilt rather than
                // appended to.
                page = 1;
                reservationList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Example with total 25: page 1 gives 10 < 25, so page 2 is loaded; 20 < 25 loads
                // page 3; 30 < 25 fails and the footer shows no more data.
                if (page * size < total) {
                    page++;
                    reservationList();
                } else {
                    layout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        reservationList();
    }

    private void reservationList() {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("pageNum", page);
        json.addProperty("pageSize", size);
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().placeReservationList(HttpUtil.getRequsetBean(mContext, json))
                .compose(RxHelper.<StatusCode<ListData<ReservationBean>>>getObservaleTransformer()), new ProgressSubscriber<ListData<ReservationBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListData<ReservationBean>> result) {
                // Page 1 means a fresh list, so the old rows go first; any later page appends to
                // what is shown.
                if (page == 1) {
                    bookings.clear();
                }
                bookings.addAll(result.getData().getList());
                total = result.getData().getTotal();
                mAdapter.notifyDataSetChanged();
                // Both are finished because the same request serves refresh and load-more, and
                // either indicator may be running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            protected void _onError(String message) {
                // Undoes the increment from load-more so a retry asks for the same page; page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Handled on the main thread because the reload touches the adapter and the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAppoinmentEvent(UpdateAppoinmentEvent event) {
        // A new booking may land anywhere in the list, so it reloads from the first page.
        page = 1;
        reservationList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance and released in onDestroy; keeping this pair
        // balanced avoids a second register, which EventBus rejects, and stops the bus from
        // holding a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
