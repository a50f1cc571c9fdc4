/*
 * Lists one venue's notices page by page, with pull to refresh and load more. getNoticeList is the
 * only loader and reads the shared page, total and venueId fields. A refresh sets page to 1 before
 * calling it; load more raises page only while fewer rows are held than the server's total; and a
 * failed later page steps page back. The reply either replaces mNoticeList (page 1) or appends to
 * it, and the adapter keeps the same list object throughout.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.NoticeListAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.NoticeData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 场馆公告: the notices of the venue in "intent_data", newest first, 10 per page.
 */
public class NoticeListActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @BindView(R.id.recycler_notice)
    RecyclerView recyclerNotice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Sent as pageSize on every request.
     */
    private final int size = 10;
    private int page = 1;
    /**
     * The server's total count from the last reply; 0 until one arrives, so a load more before the
     * first reply ends with no more data.
     */
    private int total;
    private String venueId;
    /**
     * Shared with the adapter; only cleared and appended, never reassigned.
     */
    private List<NoticeData> mNoticeList = new ArrayList<>();
    private NoticeListAdapter mAdapter;

    public static void startActivity(Context context, String venueId) {
        Intent intent = new Intent(context, NoticeListActivity.class);
        intent.putExtra("intent_data", venueId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_notice_list);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("场馆公告");
        venueId = getIntent().getStringExtra("intent_data");
        mAdapter = new NoticeListAdapter(mNoticeList);
        recyclerNotice.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerNotice.setItemAnimator(new DefaultItemAnimator());
        recyclerNotice.setAdapter(mAdapter);
        getNoticeList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getNoticeList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with total 25 and 20 rows held, page goes from 2 to 3 and the last 5
                // are fetched; with 25 of 25 the footer is told there is no more data.
                if (mNoticeList.size() < total) {
                    page++;
                    getNoticeList();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void onNetReload(View v) {
    }

    private void getNoticeList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("venueId", venueId);
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().noticeList(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // Both are finished whichever gesture started the request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // The first page replaces the list, later pages are appended.
                if (page == 1) {
                    mNoticeList.clear();
                }
                // A missing notice list leaves total unchanged; on page 1 the list has already
                // been cleared, so the empty view shows.
                ListData<NoticeData> notices = result.getData().getNoticeData();
                if (notices != null && notices.getList() != null) {
                    mNoticeList.addAll(notices.getList());
                    total = notices.getTotal();
                }
                mAdapter.notifyDataSetChanged();
                ll_no_message.setVisibility(mNoticeList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void _onError(String message) {
                // A failed load more undoes its page++ so the next attempt asks for the same page
                // again; the rows already shown stay.
                if (page > 1) {
                    page--;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
