/*
 * Lists a member's published videos for one review state, with pull-to-refresh, load-more, row
 * ticking and batch delete. initData reads the review state and member id from the arguments,
 * wires the adapter and loads page 1. The refresh and load-more listeners set in initEvent move
 * the page counter and call loadData. loadData's callbacks fill datas and end in showData, which
 * hands the list to the adapter and switches the empty view and the delete bar. Ticks live in the
 * adapter and are mirrored in choiceAll and choiceImage; a successful delete clears them and
 * reloads page 1.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.video.BoxVideoActivity;
import com.zalrator.boxdemo.adpater.ReleaseAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.ScoreData;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.NoMessageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One review state of a member's published videos (1 approved, 0 in review, -1 rejected), 20 a
 * page. On the member's own list rows can be ticked and deleted; on another member's home page
 * only the approved videos are listed and the delete bar stays hidden.
 */
public class ReleaseFragment extends BaseFragment {
    @BindView(R.id.recycler_release)
    RecyclerView recyclerRelease;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.choice_image)
    ImageView choiceImage;
    @BindView(R.id.ll_bottom)
    LinearLayout layoutBottom;

    /**
     * Page size: sent as pageSize and also used by load-more to work out how many pages exist.
     */
    private final int size = 20;
    /**
     * The rows shown, in adapter order; click positions index into this list, so it must match
     * what the adapter displays.
     */
    private final ArrayList<ScoreData> datas = new ArrayList<>();
    private ReleaseAdapter mAdapter;
    /**
     * Review state sent as checkState; read from the arguments with 1 as the default.
     */
    private int checkState;
    /**
     * Empty means the logged-in member's own list; it decides whether homeMemberId is sent and,
     * through isOwn, whether the delete bar can show.
     */
    private String homeMemberId;
    /**
     * 1-based page for the next request; load-more raises it before loading, and a failed later
     * page steps it back.
     */
    private int page = 1;
    /**
     * Row count from the last successful response; it stays 0 before one arrives, so load-more
     * then computes zero pages and reports no more data.
     */
    private int total;
    /**
     * Mirrors the check-all icon; toggled by choiceAll() and resynced from the adapter after each
     * row tick.
     */
    private boolean choiceAll;

    public static ReleaseFragment newInstance(int checkState) {
        // An empty member id selects the own list.
        return newInstance(checkState, "");
    }

    /**
     * memberId: whose videos; empty for the logged-in member's own.
     */
    public static ReleaseFragment newInstance(int checkState, String memberId) {
        ReleaseFragment fragment = new ReleaseFragment();
        Bundle args = new Bundle();
        args.putInt("intent_type", checkState);
        args.putString("intent_data", memberId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_release);
    }

    @Override
    protected void initData() {
        super.initData();
        // Missing arguments fall back to state 1 and an empty id, i.e. the member's own approved
        // videos.
        checkState = getArguments().getInt("intent_type", 1);
        homeMemberId = getArguments().getString("intent_data", "");
        mAdapter = new ReleaseAdapter(R.layout.item_my_video);
        // The adapter gets datas now and again through setNewData after every load.
        mAdapter.setDataList(datas);
        recyclerRelease.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerRelease.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes datas, so the tapped row's video id is the one opened.
                BoxVideoActivity.startActivity(mContext, datas.get(position).getBoxingVideoId(), position, 1);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped row, then asks the adapter whether every row is now ticked,
                // so the icon follows; ticking the last unticked row turns check-all on.
                mAdapter.click(position);
                choiceAll = mAdapter.GetAllDataChoiceType();
                choiceImage.setImageResource(choiceAll ? R.mipmap.addresslist_choice : R.mipmap.addresslist_unchoice);
            }
        });
        loadData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes _onNext clear the list before adding, rather than
                // appending.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Rounds up: total 45 with size 20 gives 2 + 1 = 3 pages, total 40 gives 2, and
                // total 0 gives 0.
                int pageCount = total / size + (total % size == 0 ? 0 : 1);
                // On page 3 of 3 no request is made and the footer shows no more data.
                if (page < pageCount) {
                    page++;
                    loadData();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private boolean isOwn() {
        return TextUtils.isEmpty(homeMemberId) || homeMemberId.equals(AbsSuperApplication.getMemberId());
    }

    /**
     * Page 1 replaces the list, later pages are appended.
     */
    private void loadData() {
        JsonObject json = new JsonObject();
        // memberId is always the logged-in member; homeMemberId is added only when another
        // member's id was given.
        json.addProperty("memberId", AbsSuperApplication.getMemberId());
        if (!TextUtils.isEmpty(homeMemberId)) {
            json.addProperty("homeMemberId", homeMemberId);
        }
        json.addProperty("checkState", checkState);
        json.addProperty("pageNum", page);
        json.addProperty("pageSize", size);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, json);
        Observable<StatusCode<ListData<ScoreData>>> observable = ApiUtils.getApi().myReleaseList(requestBean)
                .compose(RxHelper.<StatusCode<ListData<ScoreData>>>getObservaleTransformer())
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListData<ScoreData>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListData<ScoreData>> code) {
                // Clearing inside the success callback keeps the old rows on screen until the new
                // page has arrived.
                if (page == 1) {
                    datas.clear();
                }
                // A null response, data or list leaves datas (apart from the page-1 clear) and
                // total unchanged.
                if (code != null && code.getData() != null && code.getData().getList() != null) {
                    datas.addAll(code.getData().getList());
                    total = code.getData().getTotal();
                }
                // Both finish calls run because either gesture may have started this load.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showData();
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.makeText(message);
                // A failed first page empties the list; a failed later page undoes the increment,
                // so if page 3 fails, page returns to 2 and the next pull-up asks for 3 again.
                if (page == 1) {
                    datas.clear();
                } else {
                    page--;
                }
                showData();
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showData() {
        mAdapter.setNewData(datas);
        // The empty view is only installed when the list has no rows.
        if (datas.isEmpty()) {
            mAdapter.setEmptyView(new NoMessageView(mContext));
        }
        // The delete bar shows only on the member's own list and only when it has rows.
        layoutBottom.setVisibility(isOwn() && !datas.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The page in view starts with none ticked. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before initData or after the view is gone; touching choiceImage or
        // the adapter then would fail, hence the checks.
        if (isVisibleToUser && mAdapter != null && getView() != null) {
            choiceAll = false;
            choiceImage.setImageResource(R.mipmap.addresslist_unchoice);
            mAdapter.setAllDataClickType(false);
        }
    }

    @OnClick(R.id.choice_layout)
    public void choiceAll() {
        // Flips check-all and applies the new state to every row in the adapter.
        choiceAll = !choiceAll;
        choiceImage.setImageResource(choiceAll ? R.mipmap.addresslist_choice : R.mipmap.addresslist_unchoice);
        mAdapter.setAllDataClickType(choiceAll);
    }

    /**
     * Deletes the ticked videos, then reloads the first page.
     */
    @OnClick(R.id.delete_btn)
    public void onViewClicked() {
        List<ScoreData> chosen = mAdapter.getClickData();
        // Without ticked rows no request is sent; a toast asks the user to pick videos.
        if (chosen.isEmpty()) {
            ToastUtils.makeText("请选择要删除的视频");
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (ScoreData data : chosen) {
            // Joins ids with commas and no trailing separator: ids 12, 15 and 20 give "12,15,20".
            ids.append(ids.length() > 0 ? "," : "").append(data.getBoxingVideoId());
        }
        JsonObject json = new JsonObject();
        json.addProperty("boxingVideoIds", ids.toString());
        json.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, json);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().deleteReleaseVideo(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> code) {
                // Ticks are cleared and page 1 is reloaded so deleted rows disappear and total is
                // refreshed.
                ToastUtils.makeText("删除成功");
                choiceAll = false;
                choiceImage.setImageResource(R.mipmap.addresslist_unchoice);
                mAdapter.setAllDataClickType(false);
                page = 1;
                loadData();
            }

            @Override
            protected void _onError(String message) {
                // On failure the ticks and the list stay as they were, so the user can retry.
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
