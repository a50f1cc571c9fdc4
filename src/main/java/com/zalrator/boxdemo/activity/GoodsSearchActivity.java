/*
 * Runs a paged goods search for a keyword handed in through the "intent_data" extra and shows the
 * rows in a pull-to-refresh list. Subclasses pick the goods kind with type(), and may turn on team
 * prices, add their own order bar, add request parameters, and use a hook after each page. Every
 * request comes from getData(), which reads the shared keyword and page fields. search(), refresh
 * and load-more only set those fields before calling it. The first page replaces the shown rows
 * and passes the keyword to FindForQuanLianActivity.addHistory, and later pages append.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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
 * The goods search results (shop goods, group-buying goods, new goods): searched by name or
 * brand, paged. Each screen names its kind of goods and may add its own order.
 */
public abstract class GoodsSearchActivity extends BaseActivity {
    /**
     * Rows asked for per page; together with total it decides whether load-more fetches another
     * page.
     */
    private static final int SIZE = 10;
    @BindView(R.id.recyclerview)
    YRecycleview recylerview;
    @BindView(R.id.inpout_finddata)
    EditText inpout_finddata;
    /**
     * The adapter reads this same list, so it is changed in place and then announced with
     * notifyDataSetChanged rather than replaced.
     */
    protected final List<GoodsBean> datas = new ArrayList<>();
    private QuanLianFragmnet.GoodsListAdapter adapter;
    private String keyword;
    /**
     * The 1-based page of the latest request; getData sends it as pageNum, and the result handler
     * treats page 1 as "replace the rows".
     */
    protected int page = 1;
    /**
     * The result count the server reports for the whole search, updated by every successful page.
     */
    private int total;

    /** The kind of goods searched: 0 shop goods, 1 group-buying goods, 2 new goods. */
    protected abstract int type();

    /** Whether the rows show the team prices. */
    protected boolean teamPrice() {
        return false;
    }

    /** Whether the screen has its own order bar and search button (bound by its binding). */
    protected boolean sortable() {
        return false;
    }

    /** Adds the screen's own parameters (its order) to a request. */
    protected void addParams(JsonObject params) {
    }

    /** Called after a page of results arrived. */
    protected void onResults() {
    }
    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_search_result);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        keyword = getIntent().getStringExtra("intent_data");
        inpout_finddata.setText(keyword);
        // A screen without its own order bar gets the shared layout's bar hidden and its search
        // button wired here; a sortable screen binds those views itself.
        if (!sortable()) {
            searchButton();
        }
        // Built after teamPrice() can be asked, so a subclass override decides which prices the
        // rows show.
        adapter = new QuanLianFragmnet.GoodsListAdapter(mContext, datas, teamPrice());
        recylerview.setLayoutManager(new LinearLayoutManager(mContext));
        recylerview.setAdapter(adapter);
        inpout_finddata.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the keyboard's own handling of the action in place.
                return false;
            }
        });
        recylerview.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads from page 1 with the keyword of the last search, not the text
                // currently in the box.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Example: with total 25 and page 2, 20 < 25 holds and page 3 is loaded; on page
                // 3, 30 < 25 fails and only the footer is closed.
                if (page * SIZE < total) {
                    page++;
                    getData();
                } else {
                    recylerview.setloadMoreComplete();
                }
            }
        });
        getData();
    }

    /** Searches the typed words from the first page. */
    protected void search() {
        // Read again from the box, so a search uses what is typed now; an empty box sends an empty
        // keyword.
        keyword = inpout_finddata.getText().toString().trim();
        page = 1;
        getData();
    }

    /** The search button of the shared result layout. */
    private void searchButton() {
        findViewById(R.id.ll_sort).setVisibility(View.GONE);
        findViewById(R.id.lin_surh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    @OnClick({R.id.quxiao_btn, R.id.iv_clear})
    public void switchSearch(View view) {
        // The clear icon only empties the box without searching; the cancel button closes the
        // screen.
        if (view.getId() == R.id.iv_clear) {
            inpout_finddata.setText("");
        } else {
            finish();
        }
    }

    protected void getData() {
        JsonObject params = new JsonObject();
        params.addProperty("keyword", keyword == null ? "" : keyword);
        params.addProperty("type", type());
        // pageNum and pageSize are added after the subclass parameters, so they replace any keys
        // of the same name that a subclass sets.
        addParams(params);
        params.addProperty("pageNum", page);
        params.addProperty("pageSize", SIZE);
        showLoadingDialog();
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().commodityList(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<ListData<GoodsBean>>>getObservaleTransformer()), new ProgressSubscriber<ListData<GoodsBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListData<GoodsBean>> result) {
                dismissLoadingDialog();
                // Page 1 clears the old rows first, so a new search or a refresh never mixes with
                // earlier results.
                if (page == 1) {
                    datas.clear();
                    FindForQuanLianActivity.addHistory(type(), keyword);
                }
                datas.addAll(result.getData().getList());
                total = result.getData().getTotal();
                adapter.notifyDataSetChanged();
                // The empty text shows only when no rows are held after this page.
                findViewById(R.id.tv_empty).setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                onResults();
                recylerview.setReFreshComplete();
                // Both the refresh and the load-more indicators are closed, whichever one started
                // the request.
                recylerview.setloadMoreComplete();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                // A failed later page rolls page back, so the next load-more asks for the same
                // page again; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                ToastUtils.makeText(message);
                recylerview.setReFreshComplete();
                recylerview.setloadMoreComplete();
            }
        }, "", lifecycleSubject, false, true);
    }
}
