/*
 * Lists collected goods from collectionGoodsList ten at a time and deletes the ticked ones through
 * deleteCollectionGoods. initData builds a QuanLianFragmnet.GoodsListAdapter over the goods list,
 * wires refresh and load-more, and loads page 1. The adapter's chosen collection holds the ticked
 * ids; it is emptied whenever page 1 arrives and is joined into the delete request. After every
 * load and every tick, showBar asks the host MyCollectionActivity to update its tab.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.MyCollectionActivity;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.GoodsBean;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The collected goods page of MyCollectionActivity, refreshed by pulling and paged by loading more;
 * the activity's bottom bar ticks them, all at once too, and deletes them from the collection.
 */
public class CollectionGoodsFragment extends BaseFragment {
    private static final int SIZE = 10;
    /**
     * Public, and the adapter is built over this same list object, so rows are changed in place
     * and never replaced.
     */
    public final List<GoodsBean> goods = new ArrayList<>();
    /**
     * Public so code outside the fragment can reach it; chosen holds the ids that delete sends.
     */
    public QuanLianFragmnet.GoodsListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * One-based page number last asked for; it moves before a load-more request and is undone when
     * that request fails.
     */
    private int page = 1;
    /**
     * Server row count, 0 before the first response, so load-more then ends with no more data.
     */
    private int total;

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.page_shop_list);
    }

    @Override
    protected void initData() {
        super.initData();
        refreshLayout = mContentView.findViewById(R.id.refreshLayout);
        ((TextView) mContentView.findViewById(R.id.tv_empty)).setText("还没有收藏");
        adapter = new QuanLianFragmnet.GoodsListAdapter(mContext, goods, false);
        adapter.chooseAll(false);
        // The adapter runs this when the ticked set changes, letting the host bar follow it.
        adapter.onChosen = new Runnable() {
            @Override
            public void run() {
                showBar();
            }
        };
        RecyclerView list = mContentView.findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                load();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Example with total 25: page 1 gives 10 < 25, so page 2 loads; 20 < 25 loads page
                // 3; 30 < 25 fails and loading stops.
                if (page * SIZE < total) {
                    page++;
                    load();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        load();
    }

    private void showBar() {
        // Does nothing when the host is another activity or the fragment is detached, since
        // getActivity() is then null and instanceof is false.
        if (getActivity() instanceof MyCollectionActivity) {
            ((MyCollectionActivity) getActivity()).showTab();
        }
    }

    private void load() {
        JsonObject params = new JsonObject();
        params.addProperty("pageNum", page);
        params.addProperty("pageSize", SIZE);
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().collectionGoodsList(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<ListData<GoodsBean>>>getObservaleTransformer()), new ProgressSubscriber<ListData<GoodsBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListData<GoodsBean>> result) {
                // Clearing the ticked ids with the rows means ids of goods no longer shown are not
                // sent by a later delete.
                if (page == 1) {
                    goods.clear();
                    adapter.chosen.clear();
                }
                goods.addAll(result.getData().getList());
                total = result.getData().getTotal();
                adapter.notifyDataSetChanged();
                // The empty text is shown only when no goods remain after this response.
                mContentView.findViewById(R.id.tv_empty).setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Run after each load so the host bar matches the new rows and ticks.
                showBar();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                // Steps back so a retried load-more asks for the same page; page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }, "", lifecycleSubject, false, true);
    }

    /** Deletes the ticked goods from the collection, then reloads the first page. */
    public void delete() {
        JsonObject params = new JsonObject();
        // The ticked ids are joined with commas, e.g. ids 12 and 15 become "12,15".
        params.addProperty("commodityIds", TextUtils.join(",", adapter.chosen));
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().deleteCollectionGoods(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<Object>>getObservaleTransformer()), new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> result) {
                ToastUtils.makeText("删除成功");
                // Reloading page 1 also clears the ticked ids, since _onNext empties chosen for
                // the first page.
                page = 1;
                load();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
