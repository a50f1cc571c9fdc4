/*
 * Shows paged video search results in a two-column grid, fetching pages from the videoList API
 * when a keyword arrives over EventBus, when the user pulls to refresh, or when the user scrolls
 * for more. The state field records which of the three paths started the current request. The
 * network callbacks and showData both read it to decide whether to replace or append to
 * mVideoDataList and how to set up the adapter. page and total are shared across these calls and
 * drive paging: refresh and new searches reset page to 1, load more increments it, and a failed
 * load more rolls it back. Like-count changes arrive as events and patch single items in place.
 */
package com.zalrator.boxdemo.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.video.BoxVideoActivity;
import com.zalrator.boxdemo.adpater.BoxVideoSearchAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.event.SeachEvent;
import com.zalrator.boxdemo.event.UpdateBoxVideoItemEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.LoadingDialogUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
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

/**
 * BoxingVideo
 * 搜索找Video
 */

public class HomeSearchVideoFragment extends BaseFragment {

    /**
     * The three request modes kept in state; only STATE_MORE makes a response append to the list
     * instead of replacing it.
     */
    private static final int STATE_NORMAL = 0;//初始
    private static final int STATE_REFRESH = 1;//刷新
    private static final int STATE_MORE = 2;//加载更多

    /**
     * One-based page number sent as pageNum in each request.
     */
    private int page = 1;
    private final int size = 20;//默认请求20条
    private Dialog mLoadingDialog;
    private NoMessageView noMessageview;
    /**
     * Holds one of the STATE_ constants and is read only when the response arrives, so it must be
     * set before getSearchVideoData is called.
     */
    private int state = 0;//0初始1刷新2更多
    private BoxVideoSearchAdapter mAdapter;
    @BindView(R.id.recycler_search_video)
    RecyclerView recyclerSearchVideo;
    /**
     * Backing list for the grid; item clicks and update events both use an adapter position as an
     * index into it.
     */
    private ArrayList<VideoData> mVideoDataList = new ArrayList<>();
    /**
     * Total result count from the last successful response, used by load more to work out how many
     * pages exist.
     */
    private int total;
    private String keyword;
    /**
     * Set by a search event so the next request skips the loading dialog; getSearchVideoData
     * clears it on every call.
     */
    private boolean isSearch;
    private String memberAccount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_home_search_video);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // keyword stays null when there are no arguments or no such key, and the request then
            // carries no keyword.
            keyword = arguments.getString("intent_data");
        }
        memberAccount = BaseActivity.getUserInfo(mContext).getMemberAccount();
        // A null or empty account is stored as an empty string.
        if (TextUtils.isEmpty(memberAccount)) {
            memberAccount = "";
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ceiling division of total by the page size of 20. A total of 45 gives 2 + 1 = 3
                // pages, so once page reaches 3 the footer shows no more data; a total of 40 gives
                // exactly 2. This local size hides the field of the same name.
                int size = (total / 20) + ((total % 20) == 0 ? 0 : 1);
                if (page < size) {
                    loadMoreData();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    /**
     * Sends keyword, page and size, then lets state decide in the callbacks whether the result
     * replaces or extends mVideoDataList before showData redraws. The loading dialog is shown
     * unless a search event set isSearch.
     */
    private void getSearchVideoData() {
        if (!isSearch) {
            showLoadingDialog();
        }
        isSearch = false;
        JsonObject params = new JsonObject();
        // An empty keyword adds no keyword property, so only the paging values are sent.
        if (!TextUtils.isEmpty(keyword)) {
            params.addProperty("keyword", keyword);
        }
        params.addProperty("pageNum", page);
        params.addProperty("pageSize", size);

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, params);
        Observable observable = ApiUtils.getApi()
                .videoList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> data) {
                // Both indicators are finished whichever of refresh or load more started this
                // request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // First load and refresh replace the list; only load more keeps the earlier pages.
                if (state != STATE_MORE) {
                    mVideoDataList.clear();
                }
                // A null response leaves the list as it was after the clear step and leaves total
                // unchanged.
                if (data != null) {
                    ListData<VideoData> listData = data.getData().getVideoData();
                    List<VideoData> list = listData.getList();
                    mVideoDataList.addAll(list);
                    total = listData.getTotal();

                }
                dismissLoadingDialog();
                showData();

            }

            @Override
            protected void _onError(String message) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.makeText(message);
                if (state != STATE_MORE) {
                    mVideoDataList.clear();
                } else {
                    // Steps page back so that the next load more asks for the same page again.
                    page = page - 1;
                }
                dismissLoadingDialog();
                showData();
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showData() {

        switch (state) {
            // This path builds a new adapter, layout manager and click listener on every call, so
            // each search made while still in this state rebuilds the grid.
            case STATE_NORMAL:

                mAdapter = new BoxVideoSearchAdapter(R.layout.item_search_video);
                recyclerSearchVideo.setLayoutManager(new GridLayoutManager(mContext, 2));
                recyclerSearchVideo.setItemAnimator(new DefaultItemAnimator());
                recyclerSearchVideo.setAdapter(mAdapter);

                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        VideoData videoData = mVideoDataList.get(position);
                        BoxVideoActivity.startActivity(mContext, videoData, position, 0);

                    }
                });

                // An empty result clears the adapter and shows a fresh NoMessageView as its empty
                // view.
                if (mVideoDataList != null && mVideoDataList.size() > 0) {
                    mAdapter.setNewData(mVideoDataList);
                } else {
                    mAdapter.setNewData(null);
                    noMessageview = new NoMessageView(mContext);
                    mAdapter.setEmptyView(noMessageview);
                }
                break;
            case STATE_REFRESH:

                // Refresh builds the adapter only if none exists yet. Otherwise it redraws and
                // jumps back to the top before the new list is set.
                if (mAdapter == null) {
                    mAdapter = new BoxVideoSearchAdapter(R.layout.item_search_video);
                    recyclerSearchVideo.setLayoutManager(new GridLayoutManager(mContext, 2));
                    recyclerSearchVideo.setItemAnimator(new DefaultItemAnimator());
                    recyclerSearchVideo.setAdapter(mAdapter);

                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            VideoData videoData = mVideoDataList.get(position);
                            BoxVideoActivity.startActivity(mContext, videoData, position, 0);

                        }
                    });

                } else {
                    mAdapter.notifyDataSetChanged();
                    recyclerSearchVideo.scrollToPosition(0);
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
                // No new list is handed over here; the adapter is only asked to redraw.
                mAdapter.notifyDataSetChanged();
                break;

        }

    }

    private void loadMoreData() {
        // state and page are set before the request because the callbacks read them when the
        // response comes back.
        state = STATE_MORE;
        page = page + 1;
        getSearchVideoData();
    }


    private void refreshData() {
        // Starting again from page 1 with STATE_REFRESH makes the response replace the whole list.
        state = STATE_REFRESH;
        page = 1;
        getSearchVideoData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the destroyed fragment receives no further events.
        EventBus.getDefault().unregister(this);
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // Dropping the reference makes showLoadingDialog build a new dialog if it is called
            // again.
            mLoadingDialog = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    //接收 订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void search(SeachEvent event) {
        // An empty keyword is ignored and the current results stay on screen.
        if (event != null) {
            keyword = event.getContent();
            if (!TextUtils.isEmpty(keyword)) {
                isSearch = true;
                // a new keyword starts again from the first page
                if (state == STATE_MORE) {
                    // Leaving load-more mode makes the response replace the list rather than
                    // append to the previous keyword's results; STATE_NORMAL is kept, so showData
                    // rebuilds the adapter.
                    state = STATE_REFRESH;
                }
                page = 1;
                getSearchVideoData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBoxVideoItemEvent(UpdateBoxVideoItemEvent event) {
        // Only type 0 is handled; position is used as an index into both mVideoDataList and the
        // adapter.
        int videoType = event.getType();
        int position = event.getPosition();
        if (videoType == 0) {
            VideoData videoData = mVideoDataList.get(position);
            // The new count is the stored count, read through StringUtils.toInt, plus the event's
            // num; for example "12" with num 1 gives "13".
            int num_Like = StringUtils.toInt(videoData.getBoxingVideoUpCount()) + event.getNum();
            // A num of 1 sets isPraise to "0", and any other num sets it to "1".
            if (event.getNum() == 1) {
                videoData.setIsPraise("0");
            } else {
                videoData.setIsPraise("1");
            }
            videoData.setBoxingVideoUpCount("" + num_Like);
            mAdapter.notifyItemChanged(position);
        }

    }


    /**
     * Creates the dialog once and reuses it, calling show only when it is not already showing.
     */
    protected void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(getActivity(), "");
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        LoadingDialogUtils.closeDialog(mLoadingDialog);
    }
}
