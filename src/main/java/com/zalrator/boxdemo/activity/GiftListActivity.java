/*
 * Lists a venue's gifts in a two-column grid with pull-to-refresh and paged loading. getShopList
 * is the single request path. It reads the shared page, size and state fields, which refreshData
 * and loadMoreData set before calling it. The callbacks use state to decide whether to replace or
 * append to productsBeans and how showShopList redraws. A tap on an item opens its details, and
 * the redeem button inside an item opens order confirmation or shows a sold-out toast.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.GiftListAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.IntegralProductsBean;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.GridSpacingItemDecoration;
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

public class GiftListActivity extends BaseActivity {

    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.recycler_gift_list)
    RecyclerView recyclerGiftList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NoMessageView noMessageView;
    /**
     * These three states tell the callbacks whether to clear or append, and tell showShopList
     * whether to reset the adapter data and scroll to the top.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    private int state = STATE_NORMAL;
    /**
     * A 1-based page number, sent as pageNum.
     */
    private int page = 1;
    private final int size = 10;
    /**
     * The server's item count, updated on each response that has a list. It stays 0 until then.
     */
    private int total;
    private String venueId;
    /**
     * Click listeners index this list directly by adapter position, so it must stay the list whose
     * contents the adapter shows.
     */
    private List<IntegralProductsBean> productsBeans = new ArrayList<>();
    private GiftListAdapter mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_gift_list);
    }

    @Override
    protected void initData() {
        super.initData();
        venueId = getIntent().getStringExtra("intent_data");
        tvTitle.setText("礼品列表");
        getShopList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter = new GiftListAdapter();
        // The span count of 2 must match the decoration's first argument for the spacing to line
        // up with the columns.
        recyclerGiftList.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerGiftList.setItemAnimator(new DefaultItemAnimator());
        recyclerGiftList.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        recyclerGiftList.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                int i = page;
                // Ceiling division of total by size. For example, total 25 with size 10 gives 2 +
                // 1 = 3 pages, total 20 gives exactly 2, and total 0 gives 0, so load-more at once
                // reports no more data.
                int totalPageCount = total / size + (total % size == 0 ? 0 : 1);
                if (i < totalPageCount) {
                    loadMoreData();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntegralProductsBean integralProductsBean = productsBeans.get(position);
                // The numeric shop id becomes a String by concatenation, because the details
                // screen reads a String extra.
                GiftDetailsActivity.startActivity(mContext, integralProductsBean.getShopId() + "", venueId);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                IntegralProductsBean integralProductsBean = productsBeans.get(position);
                switch (view.getId()) {
                    // Only the redeem child id is acted on. Other child ids fall through with no
                    // effect.
                    case R.id.tv_redeem_now:
                        if (integralProductsBean.getShopNumber() > 0) {
                            PointProductOrderConfirmationActivity.startActivity(mContext, integralProductsBean.getShopId() + "", venueId);
                        } else {
                            ToastUtils.makeText("改商品已售罄，请在添加商品后购买");
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onNetReload(View v) {

    }

    //获取商品列表
    private void getShopList() {
        JsonObject params = new JsonObject();
        params.addProperty("venueId", venueId);
        // page and state are read when the request is built, so callers must set them before
        // calling this.
        params.addProperty("pageNum", page);
        params.addProperty("pageSize", size);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, params);

        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().getShopList(requsetBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable s) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {

                // Normal and refresh loads drop the old items even when the result is null, so an
                // empty reply ends in the empty view. Load-more keeps them and appends.
                if (state != STATE_MORE) {
                    productsBeans.clear();
                }
                if (result != null) {
                    DataInfo data = result.getData();
                    if (data != null) {
                        ListData<IntegralProductsBean> shop = data.getShopList();
                        if (shop != null && shop.getList() != null) {
                            List<IntegralProductsBean> list = shop.getList();
                            productsBeans.addAll(list);
                            total = shop.getTotal();
                        }
                    }
                }
                // Both indicators are finished whichever gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dismissLoadingDialog();

                showShopList();
            }

            @Override
            protected void _onError(String errorMsg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.makeText(errorMsg);
                // A failed load-more rolls page back, so the next attempt asks for the same page.
                // Any other failure empties the list and shows the empty view.
                if (state != STATE_MORE) {
                    productsBeans.clear();
                } else {
                    page--;
                }
                dismissLoadingDialog();
                showShopList();
            }

        }, "", lifecycleSubject, false, true);

    }

    /**
     * Normal and refresh loads hand productsBeans to the adapter, or null plus a new NoMessageView
     * as the empty view. Refresh also scrolls to the top. Load-more only notifies, since the new
     * items were appended to productsBeans, the list given earlier to setNewData.
     */
    private void showShopList() {
        switch (state) {
            case STATE_NORMAL:
                if (productsBeans != null && productsBeans.size() > 0) {
                    mAdapter.setNewData(productsBeans);
                } else {
                    mAdapter.setNewData(null);
                    noMessageView = new NoMessageView(mContext);
                    mAdapter.setEmptyView(noMessageView);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case STATE_REFRESH:
                if (productsBeans != null && productsBeans.size() > 0) {
                    mAdapter.setNewData(productsBeans);
                } else {
                    mAdapter.setNewData(null);
                    noMessageView = new NoMessageView(mContext);
                    mAdapter.setEmptyView(noMessageView);
                }
                mAdapter.notifyDataSetChanged();
                recyclerGiftList.scrollToPosition(0);
                break;
            case STATE_MORE:
                mAdapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * page is incremented before the request, for example from 2 to 3.
     */
    private void loadMoreData() {
        state = STATE_MORE;
        page++;
        getShopList();
    }

    /**
     * Resets to the first page. The success callback then clears the old items because state is no
     * longer STATE_MORE.
     */
    private void refreshData() {
        state = STATE_REFRESH;
        page = 1;
        getShopList();
    }

    /**
     * Puts the venue id under "intent_data", the key initData reads.
     */
    public static void startActivity(Context mContext, String venueId) {
        Intent intent = new Intent(mContext, GiftListActivity.class);
        intent.putExtra("intent_data", venueId);
        mContext.startActivity(intent);
    }


    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onViewClicked() {
        finish();
    }
}
