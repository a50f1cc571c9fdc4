/*
 * Shows a paged list of teachers for one venue, whose id arrives as the "intent_data" extra.
 * venueMasterList sends the venue id with the current page and page size, and its callbacks either
 * replace the list (first load or pull-to-refresh) or append to it (load-more), depending on the
 * state field set just before the call. showCoachData then builds the adapter or tells it to
 * redraw, and tapping a row opens CoachDetailActivity with that row's teacher id.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CoachListAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.CoachData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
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

public class CoachListActivity extends BaseActivity {

    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.recycler_coach)
    RecyclerView recyclerCoach;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private String venueId;
    /**
     * Pages are counted from 1; refresh resets this to 1 and load-more adds one before the
     * request.
     */
    private int page = 1;
    private final int size = 10;
    /**
     * Updated from each successful response and used to decide whether another page exists.
     */
    private int total;
    private static final int STATE_NORMAL = 0;//状态：静态的
    private static final int STATE_REFRESH = 1;//状态：刷新
    private static final int STATE_MORE = 2;//状态：加载更多
    /**
     * Set before each request and read by both response callbacks and showCoachData to choose
     * between replacing and appending.
     */
    private int state = STATE_NORMAL;//状态

    /**
     * Holds every row fetched so far; each row's position is used to look up the teacher on tap.
     */
    List<CoachData> mCoachDataList = new ArrayList<>();

    private CoachListAdapter mAdapter;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_coach_list);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("教师风采");
        venueId = getIntent().getStringExtra("intent_data");
        venueMasterList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page count rounds up: with total 25 and size 10, i is 2 and j is 1, giving 3
                // pages, so load-more runs while page is 1 or 2 and then reports no more data;
                // total 20 gives exactly 2 pages.
                int i = total / size;
                int j = total % size == 0 ? 0 : 1;
                int pageNum = i + j;
                if (page < pageNum) {
                    loadMoreData();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void onNetReload(View v) {

    }

    public static void startActivity(Context context, String str) {
        Intent intent = new Intent(context, CoachListActivity.class);
        intent.putExtra("intent_data", str);
        context.startActivity(intent);
    }

    private void venueMasterList() {
        JsonObject jsonObject = new JsonObject();
        // The server gets the venue id plus paging values, so page must already be set by
        // refreshData or loadMoreData when this runs.
        jsonObject.addProperty("venueId", venueId);
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        // The loading dialog appears when the request is subscribed, on the main thread.
        Observable observable = ApiUtils.getApi().venueMasterList(requestBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> t) {
                dismissLoadingDialog();
                // A first load or refresh replaces the rows; only load-more keeps the existing
                // ones and appends the new page.
                if (state != STATE_MORE) {
                    mCoachDataList.clear();
                }
                if (t != null) {
                    VenusData data = t.getData();
                    // The total is updated only when the response holds a list, so a response
                    // without one keeps the old total.
                    if (data != null && data.getMasterInfoList().getList() != null) {
                        mCoachDataList.addAll(data.getMasterInfoList().getList());
                        total = data.getMasterInfoList().getTotal();
                    }
                    showCoachData();
                }
                // Both refresh and load-more indicators are finished whatever the state, so
                // whichever one is running stops.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            protected void _onError(String message) {
                // A failed refresh empties the list, but a failed load-more keeps the rows already
                // shown and steps the page back, so the next load-more asks for it again.
                if (state != STATE_MORE) {
                    mCoachDataList.clear();
                } else {
                    page--;
                }
                showCoachData();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showCoachData() {
        // The first load builds the adapter and attaches it; after that, refresh and load-more
        // only tell the existing adapter to redraw.
        switch (state) {
            case STATE_NORMAL:
                mAdapter = new CoachListAdapter(mCoachDataList);
                recyclerCoach.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerCoach.setItemAnimator(new DefaultItemAnimator());
                recyclerCoach.setAdapter(mAdapter);
                // The tapped row's teacher id is passed on as the detail screen's "intent_data"
                // extra.
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CoachData coachData =mCoachDataList.get(position);
                        CoachDetailActivity.startActivity(mContext,coachData.getCoachId());
                    }
                });
                break;
            case STATE_REFRESH:
                // A refresh can arrive before any adapter exists, for example when the first load
                // failed, so the adapter is built here in that case.
                if (mAdapter == null) {
                    mAdapter = new CoachListAdapter(mCoachDataList);
                    recyclerCoach.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerCoach.setItemAnimator(new DefaultItemAnimator());
                    recyclerCoach.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            CoachData coachData =mCoachDataList.get(position);
                            CoachDetailActivity.startActivity(mContext,coachData.getCoachId());
                        }
                    });
                } else {
                    mAdapter.notifyDataSetChanged();
                    // After a refresh the list jumps back to the top, because the rows now start
                    // again from page 1.
                    recyclerCoach.scrollToPosition(0);
                }
                break;
            case STATE_MORE://加载更多的数据
                // Load-more only redraws, so the scroll position stays where it was.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void loadMoreData() {
        state = STATE_MORE;
        // The page is raised before the request; if the request fails, _onError lowers it again.
        page++;
        venueMasterList();
    }

    private void refreshData() {
        state = STATE_REFRESH;
        // Refresh always starts over from page 1, whatever page was loaded last.
        page = 1;
        venueMasterList();
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onViewClicked() {
        finish();
    }

}
