/*
 * Shows a paged two-column grid of videos from the videoList API, with search, pull-to-refresh and
 * load-more. initData wires the refresh listeners and requests the first page. The search button
 * and pull-down go through refreshData, and load-more goes through loadMoreData; both set the
 * shared state and page before calling getSearchVideoData. That request's callbacks replace or
 * append to mVideoDataList, and showData then binds the adapter according to state. EventBus
 * events, registered in onCreate and unregistered in onDestroy, update one item's up count in
 * place.
 */
package com.zalrator.boxdemo.activity.video;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.BoxVideoSearchAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.event.UpdateBoxVideoItemEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.LogUntil;
import com.zalrator.boxdemo.util.PreferencesUtils;
import com.zalrator.boxdemo.util.StringUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoSearchActivity extends BaseActivity {
    @BindView(R.id.input_find_data)
    EditText inputFindData;

    @BindView(R.id.recycler_search)
    RecyclerView recyclerviewSearch;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private Dialog mLoadingDialog;
    /**
     * Single backing list read by the adapter, the click handlers and the event handler. It is
     * cleared when a response replaces the results and appended to on load-more, so the positions
     * in clicks and events index into it.
     */
    private ArrayList<VideoData> mVideoDataList;

    private static final int STATE_NORMAL = 0;//正常

    private static final int STATE_REFRESH = 1;//下拉刷新

    private static final int STATE_MORE = 2;//更多

    /**
     * In the callbacks this decides whether results replace or append, and in showData how the
     * adapter is bound. It starts at STATE_NORMAL and never returns to it once refreshData or
     * loadMoreData has run.
     */
    private int state;

    /**
     * 1-based page sent as pageNum. refreshData resets it to 1, loadMoreData increments it, and a
     * failed load-more decrements it again.
     */
    private int page = 1;
    private final int size = 20;//每页20条

    /**
     * Total item count from the last successful response, used to work out the page count for
     * load-more.
     */
    private int total;

    private BoxVideoSearchAdapter mAdapter;
    /**
     * Set by the search button so the next request skips the loading dialog.
     */
    private boolean isSearch;
    private NoMessageView noMessageview;
    private String memberAccount;
    /**
     * Trimmed search text. It is null on the first load, so that request sends no keyword.
     */
    private String keyword;

    public VideoSearchActivity() {
        this.state = STATE_NORMAL;
        mVideoDataList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_video_search);
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void initData() {
        super.initData();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                /**
                 * 总页数
                 */
                int totalpage = total / size + (total % size == 0 ? 0 : 1);
                if (page < totalpage) {
                    loadMoreData();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });


        setHistorySearchData();

        // The first load runs with state STATE_NORMAL and page 1, so showData builds the adapter
        // and grid.
        getSearchVideoData();
    }

    @OnClick({R.id.iv_back_activity, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity:
                finish();
                break;
            case R.id.tv_search:
                // Makes getSearchVideoData skip the loading dialog for this one request.
                isSearch = true;
                recyclerviewSearch.setVisibility(View.VISIBLE);
                keyword = inputFindData.getText().toString().trim();
                if (keyword.isEmpty())
                    keyword = "";
                refreshData();
                break;
        }
    }

    /*
     * 设置历史记录数据
     */
    private void setHistorySearchData() {
        // The account id is appended to the preferences key so each user has a separate history
        // entry. An empty account uses the bare key.
        memberAccount = getUserInfo(mContext).getMemberAccount();
        if (TextUtils.isEmpty(memberAccount)) {
            memberAccount = "";
        }
        ArrayList<String> mHistoryList = new ArrayList<>();
        // 获取数据
        String histotysearch = PreferencesUtils.getInstance().getString("history_search" + memberAccount, "");
        LogUntil.show(mContext, TAG, "histotysearch" + histotysearch);
        // History is stored as a JSON array of strings and is parsed only when a value is present.
        if (!TextUtils.isEmpty(histotysearch)) {
            Gson gson = new Gson();
            mHistoryList = gson.fromJson(histotysearch, new TypeToken<List<String>>() {
            }.getType());
        }

    }


    /*
     * 获取影视的搜索数据
     */
    private void getSearchVideoData() {
        // The dialog shows only for requests not started by the search button. The flag is reset
        // right away, so it affects just this call.
        if (!isSearch) {
            showLoadingDialog();
        }
        isSearch = false;
        JsonObject json = new JsonObject();
        // The keyword is omitted when null or empty.
        if (!TextUtils.isEmpty(keyword)) {
            json.addProperty("keyword", keyword);
        }
        json.addProperty("pageNum", page);
        json.addProperty("pageSize", size);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, json);
        Observable<StatusCode<DataInfo>> Observable = ApiUtils.getApi().videoList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(Observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> info) {
                // Any response outside load-more replaces the list, while load-more appends the
                // new page to the pages already shown.
                if (state != STATE_MORE) mVideoDataList.clear();
                if (info != null) {
                    ListData<VideoData> videoData = info.getData().getVideoData();
                    List<VideoData> videoDataList = videoData.getList();
                    mVideoDataList.addAll(videoDataList);
                    total = videoData.getTotal();
                }
                // Both finish calls run whichever gesture started the request, so no spinner stays
                // active.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();

                dismissLoadingDialog();
                showData();
            }

            @Override
            protected void _onError(String message) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.makeText(message);
                // A failed refresh empties the list so the empty view shows. A failed load-more
                // keeps the loaded items and undoes the page increment, so the next attempt
                // requests the same page again.
                if (state != STATE_MORE) mVideoDataList.clear();
                else page--;
                dismissLoadingDialog();
                showData();
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showData() {
        switch (state) {
            // Initial load: builds a new adapter, two-column grid and click handler, then sets the
            // data or, if the list is empty, a NoMessageView.
            case STATE_NORMAL:
                mAdapter = new BoxVideoSearchAdapter(R.layout.item_search_video);
                recyclerviewSearch.setLayoutManager(new GridLayoutManager(mContext, 2));
                recyclerviewSearch.setItemAnimator(new DefaultItemAnimator());
                recyclerviewSearch.setAdapter(mAdapter);

                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Looks up the clicked item in mVideoDataList by its adapter position and
                        // opens it by id.
                        BoxVideoActivity.startActivity(mContext,mVideoDataList.get(position).getBoxingVideoId(),position,0);
                    }

                });
                if (mVideoDataList != null && mVideoDataList.size() > 0) {
                    mAdapter.setNewData(mVideoDataList);
                } else {
                    mAdapter.setNewData(null);
                    noMessageview = new NoMessageView(mContext);
                    mAdapter.setEmptyView(noMessageview);
                }

                break;
            case STATE_REFRESH:
                // The adapter is built here only if no earlier load created it. Otherwise the
                // existing adapter is notified and the grid scrolls to the top, because the list
                // now starts again at page 1.
                if (mAdapter == null) {
                    mAdapter = new BoxVideoSearchAdapter(R.layout.item_search_video);
                    recyclerviewSearch.setLayoutManager(new GridLayoutManager(mContext, 2));
                    recyclerviewSearch.setItemAnimator(new DefaultItemAnimator());
                    recyclerviewSearch.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            BoxVideoActivity.startActivity(mContext,mVideoDataList.get(position).getBoxingVideoId(),position,0);
                        }

                    });

                } else {
                    mAdapter.notifyDataSetChanged();
                    recyclerviewSearch.scrollToPosition(0);
                }
                if (mVideoDataList != null && mVideoDataList.size() > 0) {
                    mAdapter.setNewData(mVideoDataList);
                } else {
                    mAdapter.setNewData(null);
                    noMessageview = new NoMessageView(mContext);
                    mAdapter.setEmptyView(noMessageview);
                }
                break;
            case STATE_MORE:
                // The new items were appended to the same list passed to setNewData, so a full
                // notify is enough to show them.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void loadMoreData() {
        // State and page must be set before the request, because its callbacks read both.
        state = STATE_MORE;
        page++;
        getSearchVideoData();
    }

    private void refreshData() {
        // Resets to the first page and puts the callbacks in replace mode before requesting.
        state = STATE_REFRESH;
        page = 1;
        getSearchVideoData();
    }

    /**
     * 启动该activity
     */
    public static void startActivity(Context mContext) {
        // Opens this screen with no extras.
        Intent intent = new Intent(mContext, VideoSearchActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread so the handler can update the adapter. Only type 0 is handled:
     * the item at the event's position gets num added to its up count, for example a count of "12"
     * with num 1 becomes "13", and only that row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBoxVideoItemEvent(UpdateBoxVideoItemEvent event) {
        int type = event.getType();
        int position = event.getPosition();
        if (type == 0) {
            VideoData videoData = mVideoDataList.get(position);
            videoData.setBoxingVideoUpCount(StringUtils.toInt(videoData.getBoxingVideoUpCount()) + event.getNum() + "");
            mAdapter.notifyItemChanged(position);
        }
    }
}
