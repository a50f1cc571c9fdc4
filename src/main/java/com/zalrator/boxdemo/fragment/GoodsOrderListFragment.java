/*
 * Lists the user's goods orders for one tab, fetching SIZE orders a page from goodsOrderList, and
 * lets each row act on its order. newInstance stores the tab as a "position" string argument,
 * which getOrders sends as a number. Refresh, load-more and every UpdateOrderListEvent all go
 * through getOrders; its success handler rebuilds or extends the shared orders list and toggles
 * the empty view. Row buttons either open another screen or go through changeOrder, which asks for
 * confirmation, sends the request and posts UpdateOrderListEvent, so every registered list, this
 * one included, reloads from page 1. The fragment stays registered on the default EventBus from
 * onCreate until onDestroy.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.AfterSale_New_Activity;
import com.zalrator.boxdemo.activity.LogisticsInformationActivity;
import com.zalrator.boxdemo.activity.OrderDetailActivity;
import com.zalrator.boxdemo.activity.OrderEvaluateActivity;
import com.zalrator.boxdemo.adpater.GoodsOrderAdpater;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.GoodsOrderBean;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.UpdateOrderListEvent;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.OrderNoMessageView;
import com.zalrator.boxdemo.view.YRecycleview;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * One tab of my goods orders, paged. Its "position" picks the orders: 0 all, 1 to pay, 2 to ship
 * or on the way, 3 to review, 4 after-sale, 5 completed. Each order offers what its state allows
 * (cancel, logistics, confirm receipt, after-sale, review); a tap opens it.
 */
public class GoodsOrderListFragment extends BaseFragment {
    /**
     * Sent as pageSize, and used with total to decide whether load-more fetches another page.
     */
    private static final int SIZE = 10;
    @BindView(R.id.recyclerview)
    YRecycleview recyclerview;
    /**
     * Shared with the adapter, which reads it directly.
     */
    private final List<GoodsOrderBean> orders = new ArrayList<>();
    private OrderAdapter adapter;
    /**
     * Placeholder added into fl_empty in initView; it shows only when no order is loaded.
     */
    private View empty;
    /**
     * One-based page last requested.
     */
    private int page = 1;
    private int total;

    /**
     * Position is stored as a string because getOrders reads it with getString and parses it.
     */
    public static Fragment newInstance(int position) {
        Fragment fragment = new GoodsOrderListFragment();
        Bundle args = new Bundle();
        args.putString("position", String.valueOf(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be paired with the unregister in onDestroy. EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View initView(Context context) {
        View view = UIUtils.inflate(mContext, R.layout.fragment_goods_order_list);
        empty = new OrderNoMessageView(mContext, 0);
        ((FrameLayout) view.findViewById(R.id.fl_empty)).addView(empty);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new OrderAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        // The first load starts only after the adapter is in place.
        getOrders();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        recyclerview.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getOrders();
            }

            @Override
            public void onLoadMore() {
                // Fetches another page only while page * SIZE < total. With total 12, page 1 gives
                // 10 < 12, so page 2 loads; on page 2, 20 is not below 12, so the spinner is just
                // stopped.
                if (page * SIZE < total) {
                    page++;
                    getOrders();
                } else {
                    recyclerview.setloadMoreComplete();
                }
            }
        });
    }

    /** An order changed somewhere (placed, paid, cancelled, received, reviewed, after-sale). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrders(UpdateOrderListEvent event) {
        // Starts over at page 1, so the changed orders replace the list instead of being appended
        // to it.
        page = 1;
        getOrders();
    }

    private void getOrders() {
        JsonObject params = new JsonObject();
        // A missing argument falls back to "0", meaning all orders.
        params.addProperty("position", Integer.parseInt(getArguments().getString("position", "0")));
        params.addProperty("pageNum", page);
        params.addProperty("pageSize", SIZE);
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().goodsOrderList(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<ListData<GoodsOrderBean>>>getObservaleTransformer()), new ProgressSubscriber<ListData<GoodsOrderBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListData<GoodsOrderBean>> result) {
                // A success on page 1 replaces the list.
                if (page == 1) {
                    orders.clear();
                }
                orders.addAll(result.getData().getList());
                total = result.getData().getTotal();
                adapter.notifyDataSetChanged();
                // Visibility follows the whole list, so an empty later page leaves the earlier
                // orders showing.
                empty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerview.setReFreshComplete();
                recyclerview.setloadMoreComplete();
            }

            @Override
            protected void _onError(String message) {
                // Drops back to the page that failed, so the next load-more retries it.
                if (page > 1) {
                    page--;
                }
                ToastUtils.makeText(message);
                recyclerview.setReFreshComplete();
                recyclerview.setloadMoreComplete();
            }
        }, "", lifecycleSubject, false, true);
    }

    /** Asks first, then sends a change of the order; every order list reads its orders again. */
    private void changeOrder(String question, final Observable<StatusCode<Object>> request, final String done) {
        // The buttons are cancel then confirm, so index 1 is the confirm.
        new AlertView("提示", question, null, null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Any other index, cancel included, sends nothing; the request observable
                        // is subscribed only after confirm.
                        if (position != 1) {
                            return;
                        }
                        HttpUtil.getInstance().toSubscribe(request.compose(RxHelper.<StatusCode<Object>>getObservaleTransformer()),
                                new ProgressSubscriber<Object>(mContext) {
                                    @Override
                                    protected void _onNext(StatusCode<Object> result) {
                                        // done is the message shown on success; the posted event
                                        // then reloads every order list.
                                        ToastUtils.makeText(done);
                                        EventBus.getDefault().post(new UpdateOrderListEvent());
                                    }

                                    @Override
                                    protected void _onError(String message) {
                                        // On failure the list is left as it is.
                                        ToastUtils.makeText(message);
                                    }
                                }, "", lifecycleSubject, false, true);
                    }
                }).show();
    }

    /** The order rows (item_goods_order). */
    private class OrderAdapter extends BaseRecycleAdapter<GoodsOrderBean> {
        /**
         * Uses the fragment's own orders list, so the fragment's changes show after
         * notifyDataSetChanged.
         */
        OrderAdapter() {
            super(GoodsOrderListFragment.this.mContext, orders, R.layout.item_goods_order);
        }

        @Override
        protected void setData(RecycleViewHolder holder, final GoodsOrderBean order, final int position) {
            ((TextView) holder.getItemView(R.id.tv_order_no)).setText("订单号：" + order.getOrderNo());
            // A non-empty afterSaleStatus replaces the status name with the after-sale label. It
            // also holds back the logistics, after-sale, confirm-receipt and review actions.
            boolean afterSale = !TextUtils.isEmpty(order.getAfterSaleStatus());
            ((TextView) holder.getItemView(R.id.tv_order_status)).setText(afterSale ? "售后中" : order.getStatusName());
            // Each row holds a nested list of its goods through GoodsOrderAdpater, rebuilt on
            // every bind.
            RecyclerView goods = holder.getItemView(R.id.recyclerview);
            goods.setLayoutManager(new LinearLayoutManager(mContext));
            goods.setAdapter(new GoodsOrderAdpater(mContext, order.getOrderDetails()));
            ((TextView) holder.getItemView(R.id.tv_order_total)).setText("共" + order.getGoodsCount() + "件商品  实付：¥" + order.getRealPrice());
            TextView left = holder.getItemView(R.id.tv_left);
            TextView right = holder.getItemView(R.id.tv_right);
            // Rows are recycled, so every bind hides the left button and resets the right one to
            // the details label. Without this, a row would keep the buttons of the order it showed
            // before.
            left.setVisibility(View.GONE);
            right.setText("查看详情");
            // Request body for cancel and confirm-receipt; it carries the order number.
            final JsonObject params = new JsonObject();
            params.addProperty("orderNo", order.getOrderNo());
            // orderStatus must be a whole-number string; anything else throws
            // NumberFormatException while the row binds.
            int status = Integer.parseInt(order.getOrderStatus());
            // Status 1 offers cancelling, sent through changeOrder with cancelGoodsOrder.
            if (status == 1) {
                left.setVisibility(View.VISIBLE);
                left.setText("取消订单");
                left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeOrder("确定取消该订单吗？", ApiUtils.getApi().cancelGoodsOrder(HttpUtil.getRequsetBean(mContext, params)), "订单已取消");
                    }
                });
            } else if ((status == 3 || status == 4) && !afterSale) {
                left.setVisibility(View.VISIBLE);
                // Status 3 offers logistics and status 4 offers after-sale, each only when no
                // after-sale is running.
                left.setText(status == 3 ? "查看物流" : "申请售后");
                left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Chooses by status again when tapped; it reads the same order object that
                        // was bound.
                        if (Integer.parseInt(order.getOrderStatus()) == 3) {
                            LogisticsInformationActivity.startactivity(mContext, order.getOrderNo());
                        } else {
                            AfterSale_New_Activity.startactivity(mContext, order.getOrderNo());
                        }
                    }
                });
            }
            // The right button's label sets its action: status 3 confirms receipt, status 4 opens
            // the review, and anything else opens the details.
            if (status == 3 && !afterSale) {
                right.setText("确认收货");
            } else if (status == 4 && !afterSale) {
                right.setText("去评价");
            }
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click acts on the label set above, so the label text and these
                    // comparisons must stay identical.
                    String action = ((TextView) v).getText().toString();
                    if ("确认收货".equals(action)) {
                        changeOrder("确认已收到商品吗？", ApiUtils.getApi().confirmReceipt(HttpUtil.getRequsetBean(mContext, params)), "已确认收货");
                    } else if ("去评价".equals(action)) {
                        OrderEvaluateActivity.startactivity(mContext, order.getOrderNo());
                    } else {
                        OrderDetailActivity.startactivity(mContext, order.getOrderNo(), position, "");
                    }
                }
            });
            // A tap anywhere else on the row opens the order's details, passing the row position
            // and an empty last argument.
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDetailActivity.startactivity(mContext, order.getOrderNo(), position, "");
                }
            });
        }
    }
}
