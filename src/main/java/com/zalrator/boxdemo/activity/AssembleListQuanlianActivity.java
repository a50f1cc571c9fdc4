/*
 * Shows the group-buying goods as a paged list and lets the user re-sort it by price, sales or
 * reviews. Pull-to-refresh, load-more and sort() all change the shared page, sortField and asc
 * fields and then call getGoods(). getGoods() builds the request from those fields, and its
 * success callback fills the goods list in place for the adapter. The first request goes out
 * before any header is tapped, so sortField is empty and sortType is "desc". Each page is kept
 * only if its request succeeds; a failed load-more moves page back.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.GoodsBean;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.fragment.QuanLianFragmnet;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.YRecycleview;

import java.util.ArrayList;
import java.util.List;

/**
 * The group-buying goods, each labelled with its team size, ordered by price, sales or reviews;
 * paged. The search bar searches them.
 */
public class AssembleListQuanlianActivity extends BaseActivity {
    /**
     * Sent as pageSize. Load-more also compares page * SIZE with total to decide whether another
     * page exists.
     */
    private static final int SIZE = 10;
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.recyclerview)
    YRecycleview recyclerview;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_volume)
    TextView tv_volume;
    @BindView(R.id.tv_evalute)
    TextView tv_evalute;
    @BindView(R.id.im_price)
    ImageView im_price;
    @BindView(R.id.im_volume)
    ImageView im_volume;
    @BindView(R.id.im_ecalute)
    ImageView im_ecalute;
    /**
     * Handed to the adapter as its teamSizes array before the adapter is attached to the list.
     */
    @BindArray(R.array.assble_usersize)
    String[] assemble;
    /**
     * The adapter is built on this same instance, which is cleared and appended in place and then
     * followed by notifyDataSetChanged, so it must never be reassigned.
     */
    private final List<GoodsBean> goods = new ArrayList<>();
    private QuanLianFragmnet.GoodsListAdapter adapter;
    /**
     * Stays empty until a header is tapped; after that it is one of "price", "sales" or "comment".
     * Together with asc it is sent on every request.
     */
    private String sortField = "";
    private boolean asc;
    /**
     * The 1-based page last requested. total is the item count that the last successful response
     * reported.
     */
    private int page = 1;
    private int total;

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, AssembleListQuanlianActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_assemble_list_quanlian);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("拼团");
        adapter = new QuanLianFragmnet.GoodsListAdapter(mContext, goods, true);
        adapter.teamSizes = assemble;
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        recyclerview.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getGoods();
            }

            @Override
            public void onLoadMore() {
                // With SIZE 10 and total 25: on page 1, 10 < 25 loads page 2; on page 2, 20 < 25
                // loads page 3; on page 3, 30 is not below 25, so only the footer is closed.
                if (page * SIZE < total) {
                    page++;
                    getGoods();
                } else {
                    recyclerview.setloadMoreComplete();
                }
            }
        });
        getGoods();
    }

    private void getGoods() {
        JsonObject params = new JsonObject();
        params.addProperty("type", 1);
        params.addProperty("sortField", sortField);
        params.addProperty("sortType", asc ? "asc" : "desc");
        params.addProperty("pageNum", page);
        params.addProperty("pageSize", SIZE);
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().commodityList(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<ListData<GoodsBean>>>getObservaleTransformer()), new ProgressSubscriber<ListData<GoodsBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListData<GoodsBean>> result) {
                // Page 1 means a refresh or a new sort order, so the old rows are dropped; any
                // later page is appended.
                if (page == 1) {
                    goods.clear();
                }
                goods.addAll(result.getData().getList());
                // Updated on every success so the next load-more check uses the latest count.
                total = result.getData().getTotal();
                adapter.notifyDataSetChanged();
                recyclerview.setReFreshComplete();
                recyclerview.setloadMoreComplete();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                // onLoadMore raised page before this request. Stepping back lets the next
                // load-more ask for the same page again, and page never drops below 1.
                if (page > 1) {
                    page--;
                }
                recyclerview.setReFreshComplete();
                recyclerview.setloadMoreComplete();
            }
        }, "", lifecycleSubject, false, true);
    }

    /** Orders by the field (price low first, the others most first); again turns it round. */
    private void sort(String field) {
        // Tapping "price" gives asc = true; tapping it again gives false; tapping "sales" next
        // gives false, because switching to any other field starts descending.
        asc = field.equals(sortField) ? !asc : "price".equals(field);
        sortField = field;
        // These three arrays are parallel by index, so arrows[i], titles[i] and fields[i] must
        // describe the same column.
        ImageView[] arrows = {im_price, im_volume, im_ecalute};
        TextView[] titles = {tv_price, tv_volume, tv_evalute};
        String[] fields = {"price", "sales", "comment"};
        for (int i = 0; i < arrows.length; i++) {
            boolean on = fields[i].equals(sortField);
            // Columns that are not active show the small down arrow. The active column shows up or
            // down according to asc.
            arrows[i].setImageResource(!on ? R.drawable.icon_small_arrow_down : asc ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
            titles[i].setTextColor(getResources().getColor(on ? R.color.c_d52e21 : R.color.c_262626));
        }
        // A new order invalidates the loaded pages, so the list restarts at page 1 and is cleared
        // when the response arrives.
        page = 1;
        getGoods();
    }

    @OnClick(R.id.tv_price)
    public void choiceprice() {
        sort("price");
    }

    @OnClick(R.id.tv_volume)
    public void choicevolume() {
        sort("sales");
    }

    @OnClick(R.id.tv_evalute)
    public void choiceevalute() {
        sort("comment");
    }

    @OnClick(R.id.lin_surh)
    public void surhdata() {
        // Opens the search screen with an empty query string.
        HomeSearchResultTwoActivity.startactivity(mContext, "");
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
