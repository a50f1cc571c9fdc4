/*
 * Loads a paged points ranking from the server and shows it in a list, with the member's own rank
 * and score above it. initData reads the type from the intent, puts the shared datas list into the
 * adapter and wires refresh and load-more, then asks for the first page. getRanking sends the
 * type, page and size. Its callbacks rewrite datas, total and the header, then end both loading
 * indicators. page, total and datas are shared by the listener and the callbacks: the listener
 * moves page forward and the error path moves it back.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.VenueRankingAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenueIntegralBean;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.YRecycleview;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import io.reactivex.Observable;

/**
 * The platform points ranking: type 1 by total points, type 2 by available points; the member's
 * own place on top. Pull to refresh, scroll to the end for the next page.
 */
public class RankingListActivity extends BaseActivity {
    YRecycleview recyclerview;
    TextView titlename;
    LinearLayout linearLayout;
    LinearLayout title_layout;
    TextView tv_myRank;
    TextView tv_myScore;
    TextView tv_time;

    /**
     * The adapter is built on this same list, so responses change it in place and call
     * notifyDataSetChanged instead of handing over a new list.
     */
    private final ArrayList<VenueIntegralBean> datas = new ArrayList<>();
    private VenueRankingAdapter mAdapter;
    private int type;
    private int page = 1;
    private final int size = 10;
    /**
     * Row count the server reports for the whole ranking. It stays 0 until a response with a list
     * arrives, so load-more before that only ends its spinner.
     */
    private int total;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_ranking_list);
    }

    @Override
    protected void initData() {
        super.initData();
        // With no extra the type is 1. The raw value is also sent as the request's "type".
        type = getIntent().getIntExtra("intent_type", 1);
        titlename.setText(type == 2 ? "可用积分排行榜" : "积分总排行榜");
        // The cut-off date shown is the device's date when the screen opens, not a date from the
        // response.
        tv_time.setText("数据截止" + new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date()));
        mAdapter = new VenueRankingAdapter(datas);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);
        recyclerview.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getRanking();
            }

            @Override
            public void onLoadMore() {
                // Example with size 10 and total 25: on page 1, 10 < 25 loads page 2; on page 2,
                // 20 < 25 loads page 3; on page 3, 30 is not below 25, so loading stops.
                if (page * size < total) {
                    page++;
                    getRanking();
                } else {
                    recyclerview.setloadMoreComplete();
                }
            }
        });
        getRanking();
    }

    @Override
    protected void onNetReload(View v) {
    }

    public static void startactivity(Context context, int type) {
        Intent intent = new Intent(context, RankingListActivity.class);
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }

    void overnowactivity() {
        finish();
    }

    private void getRanking() {
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        params.addProperty("pageNum", page);
        params.addProperty("pageSize", size);
        // Keeps the page this request asked for, so the response decides whether to clear by its
        // own page even if page changes before it returns.
        final int requested = page;
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .venuePointsRanking(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // A first-page response replaces the rows and later pages append. A refresh
                // therefore empties the list even when the new response has no list.
                if (requested == 1) {
                    datas.clear();
                }
                DataInfo data = result.getData();
                // A missing data object or list leaves datas and total as they were.
                ListData<VenueIntegralBean> list = data == null ? null : data.getVenueRankingList();
                if (list != null && list.getList() != null) {
                    datas.addAll(list.getList());
                    total = list.getTotal();
                }
                VenueIntegralBean mine = data == null ? null : data.getStudentRank();
                // A member without a rank entry sees "未上榜" and a score of 0.
                tv_myRank.setText(mine == null ? "未上榜" : mine.getRank() + "名");
                tv_myScore.setText(mine == null ? "0" : "" + mine.getTotalIntegral());
                mAdapter.notifyDataSetChanged();
                // One callback serves both refresh and load-more, so both indicators are ended
                // whichever started the request.
                recyclerview.setReFreshComplete();
                recyclerview.setloadMoreComplete();
            }

            @Override
            protected void _onError(String message) {
                // Undoes the increment made by onLoadMore, so the next scroll asks for the same
                // page again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                ToastUtils.makeText(message);
                recyclerview.setReFreshComplete();
                recyclerview.setloadMoreComplete();
            }
        }, "", lifecycleSubject, false, true);
    }
}
