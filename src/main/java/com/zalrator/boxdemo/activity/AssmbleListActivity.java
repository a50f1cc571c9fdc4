/*
 * Lists the open teams of one goods, page by page; the goods id arrives in the "intent_data"
 * extra. Refresh and load-more move the shared page field and call getTeams(). getTeams() sends
 * the goods id with the page on every call, and its success callback fills teams in place. Tapping
 * a row's action looks up that row's team and opens AssmbleListDetail with its teamBuyId. An
 * empty-state view is shown or hidden after each successful load.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.GoodsTeamAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.CommodityTeamBuyData;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.YRecycleview;

import java.util.ArrayList;
import java.util.List;

/**
 * All the open teams of a group-buying goods, soonest to end first; "去拼单" opens a team.
 */
public class AssmbleListActivity extends BaseActivity {
    /**
     * Sent as pageSize. Load-more also compares page * SIZE with total.
     */
    private static final int SIZE = 10;
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.recyclerview)
    YRecycleview recylerview;
    /**
     * This one list is shared by the adapter and by the click handler, which indexes it by the
     * clicked position.
     */
    private final List<CommodityTeamBuyData> teams = new ArrayList<>();
    private int page = 1;
    private int total;

    public static void startactivity(Context context, String commodityId) {
        // getTeams() reads this extra back with the same key on every request.
        context.startActivity(new Intent(context, AssmbleListActivity.class).putExtra("intent_data", commodityId));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_assmble_list);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("正在拼团");
        GoodsTeamAdapter adapter = new GoodsTeamAdapter(mContext, teams);
        adapter.setListClickLister(new ListOnclickLister() {
            @Override
            public void onclick(View view, int position) {
                // The position is used directly as an index into teams, the list the adapter was
                // built on.
                AssmbleListDetail.startactivity(mContext, teams.get(position).getTeamBuyId());
            }
        });
        recylerview.setLayoutManager(new LinearLayoutManager(mContext));
        recylerview.setAdapter(adapter);
        recylerview.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getTeams();
            }

            @Override
            public void onLoadMore() {
                // With SIZE 10 and total 10, page 1 gives 10 < 10, which is false, so no second
                // request is made and the footer is just closed.
                if (page * SIZE < total) {
                    page++;
                    getTeams();
                } else {
                    recylerview.setloadMoreComplete();
                }
            }
        });
        getTeams();
    }

    private void getTeams() {
        JsonObject params = new JsonObject();
        // The id is read from the launching intent each time, so refreshes and later pages all
        // query the same goods.
        params.addProperty("commodityId", getIntent().getStringExtra("intent_data"));
        params.addProperty("pageNum", page);
        params.addProperty("pageSize", SIZE);
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().teamBuyList(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<ListData<CommodityTeamBuyData>>>getObservaleTransformer()), new ProgressSubscriber<ListData<CommodityTeamBuyData>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListData<CommodityTeamBuyData>> result) {
                // Page 1 is a fresh load, so earlier rows are dropped; other pages are appended.
                if (page == 1) {
                    teams.clear();
                }
                teams.addAll(result.getData().getList());
                total = result.getData().getTotal();
                // The adapter is not kept in a field, so it is reached through the list view.
                recylerview.getAdapter().notifyDataSetChanged();
                // Evaluated only after a success, against the whole accumulated list; a failed
                // request leaves the empty view as it was.
                findViewById(R.id.tv_empty).setVisibility(teams.isEmpty() ? View.VISIBLE : View.GONE);
                recylerview.setReFreshComplete();
                recylerview.setloadMoreComplete();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                // onLoadMore raised page before this request, so it is stepped back to let the
                // next attempt fetch the same page.
                if (page > 1) {
                    page--;
                }
                recylerview.setReFreshComplete();
                recylerview.setloadMoreComplete();
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
