/*
 * Searches warriors by keyword and shows the results as a paged list with pull-to-refresh and
 * load-more. Every query goes through getWarriorData, which sends the member id, the current page,
 * a page size of 10 and the keyword. On reply it either replaces or appends rows in masterDatas,
 * depending on state. The refresh, load-more and search entry points share state, page and total:
 * refreshData and loadMoreData set them first and then send the request. showWarrior reads state
 * to decide whether to build the adapter, reset it, or only notify it. The first request runs from
 * initData, before any keyword is entered.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.WarriorSearchAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.MasterData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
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

/**
 * 勇士搜索activity
 */
public class WarriorSearchActivity extends BaseActivity {
    @BindView(R.id.input_find_data)
    EditText inputFindData;
    @BindView(R.id.recycler_warrior_search)
    RecyclerView recyclerWarriorSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Backing list for the adapter, which is handed this same list through setNewData. A row
     * position therefore indexes it directly.
     */
    private List<MasterData> masterDatas = new ArrayList<>();
    private WarriorSearchAdapter mWarriorSearchAdapter;
    //没有数据的情况展示view
    private NoMessageView noMessageview;
    private String keyword;//搜索条件
    /**
     * One-based page number sent as pageNum. It is advanced before a load-more request and rolled
     * back if that request fails.
     */
    private int page = 1;
    /**
     * Total row count reported by the server. It is updated only when a page comes back non-empty,
     * and onLoadMore uses it to compute the page count.
     */
    private int total;
    private final int size = 10;

    /**
     * STATE_NORMAL covers only the initial load. Once a refresh or load-more has run, state never
     * returns to it.
     */
    private final static int STATE_NORMAL = 0;
    private final static int STATE_REFRESH = 1;
    private final static int STATE_MORE = 2;
    private int state = STATE_NORMAL;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_warrior_search);
    }

    @Override
    protected void initData() {
        super.initData();
        getWarriorData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ceiling division of total by size. For example, total 25 gives 2 + 1 = 3 pages,
                // total 20 gives exactly 2, and total 0 gives 0.
                int pages = (total / size) + ((total % size) == 0 ? 0 : 1);
                // page is the last page already loaded. On page 3 of 3 the footer is marked as
                // having no more data instead of asking for page 4.
                if (page < pages) {
                    loadMoreData();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        inputFindData.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Here the text is used as
                // typed, while the search button trims it first.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = inputFindData.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.makeText("请输入搜索内容");
                        return true;
                    }
                    // A new search restarts at page 1 and replaces the rows.
                    refreshData();
                }
                return false;
            }
        });
    }

    //启动WarriorSearchActivity的方法。
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WarriorSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * description: 搜索接口
     */
    private void getWarriorData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        jsonObject.addProperty("keyword", keyword);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().masterList(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> response) {
                // Any reply that is not a load-more (the initial load, a refresh or a new search)
                // replaces the rows, so an empty result clears the old list. A load-more reply
                // appends.
                if (state != STATE_MORE) {
                    masterDatas.clear();
                }
                dismissLoadingDialog();
                if (response != null) {
                    DataInfo dataInfo = response.getData();
                    ListData<MasterData> masterData = dataInfo != null ? dataInfo.getMasterData() : null;
                    // Rows and total are taken only from a non-empty page, so an empty reply
                    // leaves total at its previous value.
                    if (dataInfo != null && (masterData != null && masterData.getList().size() > 0)) {
                        masterDatas.addAll(masterData.getList());
                        total = masterData.getTotal();
                    }
                }
                // Both the refresh and load-more indicators are closed whichever gesture started
                // the request, so neither keeps spinning.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showWarrior();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // A failed first load or refresh empties the list and shows the empty view. A
                // failed load-more undoes the page++ from loadMoreData, so failing on page 3
                // returns page to 2 and the next attempt asks for page 3 again.
                if (state != STATE_MORE) {
                    masterDatas.clear();
                    showWarrior();
                } else {
                    page--;
                }
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    //展示勇士列表
    private void showWarrior() {
        // The first load builds a new adapter. A refresh reuses the adapter and scrolls back to
        // the top, or builds one if it is missing. A load-more only notifies, because the appended
        // rows already sit in the list the adapter holds.
        switch (state) {
            case STATE_NORMAL:
                mWarriorSearchAdapter = new WarriorSearchAdapter(R.layout.item_warrior_list);
                recyclerWarriorSearch.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerWarriorSearch.setItemAnimator(new DefaultItemAnimator());
                recyclerWarriorSearch.setAdapter(mWarriorSearchAdapter);
                mWarriorSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes masterDatas directly, which works because the adapter
                        // was given this same list.
                        WarriorDetailActivity.startActivity(mContext, masterDatas.get(position).getNewsMasterId());
                    }
                });
                if (masterDatas != null && masterDatas.size() > 0) {
                    mWarriorSearchAdapter.setNewData(masterDatas);
                } else {
                    // With no rows, the adapter gets null data and a new NoMessageView as its
                    // empty view.
                    mWarriorSearchAdapter.setNewData(null);
                    noMessageview = new NoMessageView(mContext);
                    mWarriorSearchAdapter.setEmptyView(noMessageview);
                }
                break;
            case STATE_REFRESH:
                // The adapter can still be null here if a refresh or search replies before the
                // initial load has built it.
                if (mWarriorSearchAdapter == null) {
                    mWarriorSearchAdapter = new WarriorSearchAdapter(R.layout.item_warrior_list);
                    recyclerWarriorSearch.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerWarriorSearch.setItemAnimator(new DefaultItemAnimator());
                    recyclerWarriorSearch.setAdapter(mWarriorSearchAdapter);
                    mWarriorSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            WarriorDetailActivity.startActivity(mContext, masterDatas.get(position).getNewsMasterId());
                        }
                    });
                } else {
                    mWarriorSearchAdapter.notifyDataSetChanged();
                    recyclerWarriorSearch.scrollToPosition(0);
                }
                if (masterDatas != null && masterDatas.size() > 0) {
                    mWarriorSearchAdapter.setNewData(masterDatas);
                } else {
                    mWarriorSearchAdapter.setNewData(null);
                    noMessageview = new NoMessageView(mContext);
                    mWarriorSearchAdapter.setEmptyView(noMessageview);
                }
                break;
            case STATE_MORE:
                // Assumes an adapter already exists from an earlier first-load or refresh pass.
                mWarriorSearchAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void loadMoreData() {
        // state is set before the request because the reply callbacks read it to choose between
        // appending and replacing.
        state = STATE_MORE;
        page++;
        getWarriorData();
    }

    private void refreshData() {
        // Restarting at page 1 makes the reply replace the list from the first page.
        state = STATE_REFRESH;
        page = 1;
        getWarriorData();
    }

    @Override
    protected void onNetReload(View v) {
    }

    @OnClick({R.id.iv_back_activity, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity:
                finish();
                break;
            case R.id.tv_search:
                // The text is trimmed, so surrounding spaces are not sent, and a keyword made only
                // of spaces is rejected as empty.
                keyword = inputFindData.getText().toString().trim();
                if (keyword.isEmpty()) {
                    ToastUtils.makeText("请输入搜索内容");
                    return;
                }
                refreshData();
                break;
        }
    }
}
