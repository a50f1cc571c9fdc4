/*
 * One paged tab of course orders, whose server filter type newInstance passes in through the
 * fragment arguments. venueOrderList fetches page by page into the shared orders list. Pull to
 * refresh starts again at page 1, and load-more advances the page until page × size reaches the
 * server's total. Taps on a row and on its buttons are routed by the order's status to the detail,
 * voucher, refund, rating or course screens, while cancel and delete go through confirm. A
 * successful cancel or delete, or a paid order found by checkPaid, posts UpdateOrderListEvent, and
 * each registered instance of this fragment answers it by reloading from page 1.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.CourseInfoActivity;
import com.zalrator.boxdemo.activity.CourseVolumeActivity;
import com.zalrator.boxdemo.activity.RefundDetailsActivity;
import com.zalrator.boxdemo.activity.RequestRefundActivity;
import com.zalrator.boxdemo.activity.VenueDetailActivity;
import com.zalrator.boxdemo.activity.VenusPriseActivity;
import com.zalrator.boxdemo.adpater.VenueOrderListAdapter;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenueOrder;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.event.UpdateOrderListEvent;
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

import io.reactivex.Observable;

/**
 * One tab of the course orders: 0 all, 1 to pay, 2 to use, 3 to review, 4 refunds. Each row's
 * buttons act on the order as its status shows them (see VenueOrderListAdapter).
 */
public class VenueOrderListFragment extends BaseFragment {
    /**
     * Argument key for the tab's type, written by newInstance and read in initData.
     */
    private static final String ARG_TYPE = "type";
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerOrder;
    private final List<VenueOrder> orders = new ArrayList<>();
    private VenueOrderListAdapter mAdapter;
    private int type;
    /**
     * The page most recently requested, starting at 1. size is the number of rows per page, and
     * total is the count the server reports across all pages.
     */
    private int page = 1;
    private final int size = 10;
    private int total;

    public static VenueOrderListFragment newInstance(int type) {
        VenueOrderListFragment fragment = new VenueOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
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
        // Without arguments the tab falls back to type 0, all orders.
        type = getArguments() == null ? 0 : getArguments().getInt(ARG_TYPE);
        refreshLayout = mContentView.findViewById(R.id.refreshLayout);
        recyclerOrder = mContentView.findViewById(R.id.recycler_order);
        mAdapter = new VenueOrderListAdapter(orders);
        mAdapter.setEmptyView(new NoMessageView(mContext));
        recyclerOrder.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerOrder.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                venueOrderList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Example with total 25: after page 2, 2 × 10 = 20 < 25, so page 3 loads rows 21
                // to 25. After that, 30 is not below 25 and the footer shows no more data.
                if (page * size < total) {
                    page++;
                    venueOrderList();
                } else {
                    layout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VenueOrder order = orders.get(position);
                // A tap on the row opens a screen by status: 2 opens the voucher, 5 the refund
                // details by service id, and any other status the course.
                if (order.getOrderStatus() == 2) {
                    CourseVolumeActivity.startActivity(mContext, order.getOrderId(), true);
                } else if (order.getOrderStatus() == 5) {
                    RefundDetailsActivity.startActivity(mContext, order.getServiceId());
                } else {
                    CourseInfoActivity.startActivity(mContext, order.getCourseId());
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child button taps go to onOrderButton together with the order at that position.
                onOrderButton(view.getId(), orders.get(position));
            }
        });
        // First load for this tab, from page 1.
        venueOrderList();
    }

    /** One button id means different things by status, so the status decides. */
    private void onOrderButton(int id, final VenueOrder order) {
        int status = order.getOrderStatus();
        // The venue name and the course area act the same for every status, so they are checked
        // before the status-specific buttons.
        if (id == R.id.tv_venue_name) {
            VenueDetailActivity.startActivity(mContext, order.getBaseId() + "");
        } else if (id == R.id.ll_course) {
            CourseInfoActivity.startActivity(mContext, order.getCourseId());
        } else if (status == 0 && id == R.id.tv_btn_gary_right) {
            // Status 0: the right gray button cancels the order and the red one checks whether it
            // has been paid.
            confirm("确定取消该订单吗？", "cancelCourseOrder", order);
        } else if (status == 0 && id == R.id.tv_btn_red) {
            checkPaid(order.getOrderId());
        } else if (status == 1 && id == R.id.tv_btn_gary_right) {
            confirm("确定删除该订单吗？", "delCourseOrder", order);
        } else if (status == 2 && id == R.id.tv_btn_gary_left) {
            // Status 2: the left button requests a refund of the whole order. The amount is
            // buyNumber × unitPrice passed as text; for example, 2 × 150 gives 300.
            RequestRefundActivity.startActivity(mContext, order.getOrderId(), order.getBuyNumber(),
                    order.getBuyNumber() * order.getUnitPrice() + "", order.getCourseName());
        } else if (status == 2 && id == R.id.tv_btn_gary_right) {
            CourseVolumeActivity.startActivity(mContext, order.getOrderId(), true);
        } else if ((status == 4 || status == 6) && id == R.id.tv_btn_gary_left) {
            VenusPriseActivity.startActivity(mContext, order.getBaseId() + "");
        } else if ((status == 4 || status == 6) && id == R.id.tv_btn_gary_right) {
            CourseInfoActivity.startActivity(mContext, order.getCourseId());
        } else if (status == 5 && id == R.id.tv_btn_gary_right) {
            RefundDetailsActivity.startActivity(mContext, order.getServiceId());
        }
    }

    private void venueOrderList() {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("pageNum", page);
        json.addProperty("pageSize", size);
        Observable<StatusCode<VenusData>> observable = ApiUtils.getApi()
                .venueOrderList(HttpUtil.getRequsetBean(mContext, json))
                .compose(RxHelper.getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> result) {
                // The first page replaces the rows and later pages are appended. The clear waits
                // for the response, so the old rows stay until new ones arrive.
                if (page == 1) {
                    orders.clear();
                }
                ListData<VenueOrder> list = result.getData() == null ? null : result.getData().getUserCourseOrder();
                if (list != null && list.getList() != null) {
                    orders.addAll(list.getList());
                    // total changes only when a list comes back, so a missing list keeps the
                    // previous count.
                    total = list.getTotal();
                }
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                // Both indicators are closed because the same request serves both refresh and
                // load-more.
                refreshLayout.finishLoadMore();
            }

            @Override
            protected void _onError(String message) {
                // Takes back the page that failed, so the next load-more asks for it again; page 1
                // stays at 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /** Asks before cancelling or deleting the order, then reloads the tab. */
    private void confirm(String question, final String action, final VenueOrder order) {
        new AlertView("提示", question, null, null, new String[]{"取消", "确定"}, mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 1 is "确定"; cancelling the dialog sends nothing.
                if (position != 1) {
                    return;
                }
                JsonObject json = new JsonObject();
                json.addProperty("orderId", order.getOrderId());
                // Any action other than "cancelCourseOrder" deletes the order.
                Observable<StatusCode<DataInfo>> observable = "cancelCourseOrder".equals(action)
                        ? ApiUtils.getApi().cancelCourseOrder(HttpUtil.getRequsetBean(mContext, json))
                        : ApiUtils.getApi().delCourseOrder(HttpUtil.getRequsetBean(mContext, json));
                HttpUtil.getInstance().toSubscribe(observable.compose(RxHelper.getObservaleTransformer()),
                        new ProgressSubscriber<DataInfo>(mContext) {
                            @Override
                            protected void _onNext(StatusCode<DataInfo> result) {
                                // Reloads this tab and every other registered order tab, because
                                // the order's status, and so its tab, has changed.
                                EventBus.getDefault().post(new UpdateOrderListEvent());
                            }

                            @Override
                            protected void _onError(String message) {
                                ToastUtils.makeText(message);
                            }
                        }, "", lifecycleSubject, false, true);
            }
        }).show();
    }

    /**
     * There is no payment in the app: the order's voucher opens once the server has it paid,
     * otherwise the order stays to be paid.
     */
    private void checkPaid(final String orderId) {
        JsonObject json = new JsonObject();
        json.addProperty("orderId", orderId);
        Observable<StatusCode<VenusData>> observable = ApiUtils.getApi()
                .orderDetails(HttpUtil.getRequsetBean(mContext, json))
                .compose(RxHelper.getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> result) {
                // Status 0 means the order is still unpaid; any other status is treated as paid.
                VenueOrder order = result.getData().getOrderDetails();
                if (order.getOrderStatus() == 0) {
                    ToastUtils.makeText("订单尚未支付");
                } else {
                    // The order has left the to-pay tab, so all tabs are reloaded before the
                    // voucher opens.
                    EventBus.getDefault().post(new UpdateOrderListEvent());
                    CourseVolumeActivity.startActivity(mContext, orderId, true);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Delivered on the main thread so the list and the refresh layout can be updated. It always
     * restarts from page 1, whatever page was shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderListEvent(UpdateOrderListEvent event) {
        page = 1;
        venueOrderList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life rather than only while it is visible, so tabs
        // off screen reload too; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
