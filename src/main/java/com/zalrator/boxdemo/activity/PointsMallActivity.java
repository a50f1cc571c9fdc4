/*
 * Shows a points mall screen whose mode comes from the caller's venue id: no id means platform
 * mode, and any id means venue mode. The mode changes the title, which totals are shown and which
 * ranking and rule screens open. initData reads the id from the launching intent and starts two
 * independent requests, one for the points totals and one for the first page of gift products; a
 * pull-to-refresh repeats both. Each product response replaces productsBeans, the list the item
 * click handlers read by position, and the adapter is reset to that same list.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.IntegralProductsAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.IntegralBean;
import com.zalrator.boxdemo.bean.IntegralProductsBean;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PointsMallActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_my_integral)
    TextView tvMyIntegral;
    @BindView(R.id.tv_available_integral)
    TextView tvAvailableIntegral;
    @BindView(R.id.tv_exchange_record)
    TextView tvExchangeRecord;
    @BindView(R.id.layout_gift)
    LinearLayout layoutGift;
    @BindView(R.id.tv_used_integral)
    TextView tvUsedIntegral;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新加载


    /**
     * Null or empty means platform mode; any other value is sent to the server as venueId and
     * passed on to every screen opened from here.
     */
    private String venueId;

    private IntegralProductsAdapter mAdapter;
    /**
     * Backing list handed to the adapter; click handlers index into it by adapter position, so it
     * has to hold the same items in the same order as the adapter.
     */
    private List<IntegralProductsBean> productsBeans = new ArrayList<>();
    /**
     * Last totals received from the server; null until the first totals response arrives with
     * data.
     */
    private IntegralBean venueIntegral;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_points_mall);
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra key "intent_data" matches the one written by the static startActivity helper.
        venueId = getIntent().getStringExtra("intent_data");
        if (TextUtils.isEmpty(venueId)) {
            tvTitle.setText("平台专区");
        } else {
            tvTitle.setText("馆校专区");
        }
        // The two requests run independently, so totals and products may arrive in either order.
        getPlatformOrVenue();
        getShopList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // The adapter starts empty and is filled by getShopList through setNewData once a response
        // arrives.
        mAdapter = new IntegralProductsAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setAdapter(mAdapter);

        // A pull reloads both totals and products; only the product request's callbacks call
        // finishRefresh, so the refresh indicator ends when that request completes.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPlatformOrVenue();
                getShopList();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the clicked product from productsBeans, which relies on it holding the
                // adapter's items; the shop id is turned into a string by concatenating it with
                // "".
                IntegralProductsBean item = productsBeans.get(position);
                GiftDetailsActivity.startActivity(mContext,item.getShopId() + "",venueId);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the redeem-now child view is handled; a product with a stock count of zero
                // or less shows a toast instead of opening the order confirmation screen.
                IntegralProductsBean item = productsBeans.get(position);
                switch (view.getId()) {
                    case R.id.tv_redeem_now:
                        if (item.getShopNumber() > 0){
                            PointProductOrderConfirmationActivity.startActivity(mContext,item.getShopId() + "",venueId);
                        }else {
                            ToastUtils.makeText("改商品已售罄，请在添加商品后购买");
                        }
                        break;
                }
            }
        });
    }

    /**
     * venueId may be null to open platform mode, since initData treats null and empty the same
     * way.
     */
    public static void startActivity(Context context, String venueId) {
        Intent intent = new Intent(context, PointsMallActivity.class);
        intent.putExtra("intent_data", venueId);
        context.startActivity(intent);
    }

    /**
     * PointsMallActivity_ViewBinding attaches debounced listeners for these five ids and routes
     * every one of them to this method.
     */
    @OnClick({R.id.iv_back_, R.id.tv_integral_ranking, R.id.tv_gift_order, R.id.tv_exchange_record, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_:
                finish();
                break;
            case R.id.tv_integral_ranking:// 积分排行
                // Platform mode opens the general ranking with argument 1; venue mode opens the
                // venue ranking for this venueId.
                if (TextUtils.isEmpty(venueId)) {
                    RankingListActivity.startactivity(mContext, 1);
                } else {
                    VenuePointsRankingActivity.startActivity(mContext, venueId);
                }
                break;
            case R.id.tv_gift_order://礼品兑换订单列表
                // The gift order list always opens with 0 as its second argument, and venueId is
                // passed through whether or not it is empty.
                GiftOrderActivity.startActivity(mContext, 0, venueId);
                break;
            case R.id.tv_exchange_record://积分兑换记录
                // Besides opening the rule screen, this rewrites the title with the same text
                // initData sets for the mode, and passes 5 in platform mode or 17 in venue mode as
                // the screen's argument.
                if (TextUtils.isEmpty(venueId)) {
                    tvTitle.setText("平台专区");
                    IntegralruleActivity.startactivity(PointsMallActivity.this,5);
                } else {
                    tvTitle.setText("馆校专区");
                    IntegralruleActivity.startactivity(PointsMallActivity.this,17);
                }
                break;
            case R.id.tv_more://更多
                GiftListActivity.startActivity(mContext, venueId);
                break;
        }
    }

    @Override
    protected void onNetReload(View v) {

    }

    //获取平台或者场馆的积分统计值
    private void getPlatformOrVenue() {
        // venueId is sent as is; with Gson's JsonObject a null id is stored as JSON null and an
        // empty id as an empty string.
        JsonObject parameters = new JsonObject();
        parameters.addProperty("venueId", venueId);

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, parameters);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().getPlatformOrVenue(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // On a response with data, stores the totals and redraws the header; a response without
        // data leaves the previous figures on screen, and errors only show a toast.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                if (result != null) {
                    DataInfo data = result.getData();
                    if (data != null) {
                        venueIntegral = data.getIntegral();
                        showIntegral();
                    }
                }
            }

            @Override
            protected void _onError(String message) {

                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @SuppressLint("SetTextI18n")
    private void showIntegral() {
        // Platform and venue totals come from different getters: getTotalScores and getScores for
        // the platform, getTotalIntegral and getSurplusIntegral for a venue. The used figure comes
        // from getConsumeScores in both modes.
        if (TextUtils.isEmpty(venueId)) {
            tvMyIntegral.setText("总积分：" + venueIntegral.getTotalScores());
            tvAvailableIntegral.setText(venueIntegral.getScores() + "");
        } else {
            tvMyIntegral.setText("总积分：" + venueIntegral.getTotalIntegral());
            tvAvailableIntegral.setText(venueIntegral.getSurplusIntegral() + "");
        }
        tvUsedIntegral.setText("已用：" + venueIntegral.getConsumeScores());
    }

    //礼品列表
    private void getShopList() {
        JsonObject parameters = new JsonObject();
        parameters.addProperty("venueId", venueId);
        // Requests page 1 with a page size of 2, so this screen asks for only two products as a
        // preview; tv_more opens GiftListActivity for the full list.
        parameters.addProperty("pageNum", 1);
        parameters.addProperty("pageSize", 2);

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, parameters);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().getShopList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog is shown on subscription and dismissed in both the
                        // success and the error callback.
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // Cleared first so that each response replaces the shown products rather than
                // appending to them.
                productsBeans.clear();
                if (result != null) {
                    DataInfo data = result.getData();
                    if (data != null) {
                        ListData<IntegralProductsBean> shopList = data.getShopList();
                        if (shopList != null) {
                            if (shopList.getList() != null) {
                                // layoutGift changes only when the list is present: a non-empty
                                // list shows it, an empty list hides it, and a missing list leaves
                                // its visibility unchanged.
                                if (shopList.getList().size() > 0) {
                                    layoutGift.setVisibility(View.VISIBLE);
                                    productsBeans.addAll(shopList.getList());
                                } else {
                                    layoutGift.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    // The adapter is given productsBeans itself, which keeps click positions in
                    // step with the list; this step is skipped when the result is null.
                    mAdapter.setNewData(productsBeans);
                    mAdapter.notifyDataSetChanged();
                }

                // Ends the refresh animation and the loading dialog on every successful callback,
                // including a null result.
                refreshLayout.finishRefresh();
                dismissLoadingDialog();
            }

            @Override
            protected void _onError(String message) {
                // The error path also stops the refresh and the dialog, and productsBeans keeps
                // its previous items.
                refreshLayout.finishRefresh();
                ToastUtils.makeText(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }
}
