/*
 * Shows a paged list of work items, filtered by a finish-progress value that arrives in the
 * fragment arguments, and fetches them from the brillWorkList API ten at a time. initData reads
 * that value, attaches the adapter to the shared workBeans list and loads page 1. Pull-to-refresh
 * resets page to 1 and load-more advances it; both then call brillWorkList again, and its
 * callbacks use the state field to decide whether to replace or append rows. Tapping a row opens a
 * clock-in screen when the progress value is "1" and a status screen otherwise. A
 * TaskClockCompleteEvent on the EventBus triggers a refresh, and the bus registration made in
 * initData is undone in onDestroyView.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.TaskClockInActivity;
import com.zalrator.boxdemo.activity.TaskStatusActivity;
import com.zalrator.boxdemo.adpater.MyTaskAdapter;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.WorkBean;
import com.zalrator.boxdemo.event.TaskClockCompleteEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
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

public class MyTaskFragment extends BaseFragment{

    /**
     * Bundle key under which newInstance stores the progress value as a string and initData reads
     * it back.
     */
    private static final String FINISH_PROGRESS = "finish_progress";

    private static final int STATE_NORMAL = 0; // 自然状态
    private static final int STATE_REFRESH = 1; // 下拉刷新
    private static final int STATE_MORE = 2; // 上拉加载更多
    /**
     * Records which action started the current request; it is set only by refreshData and
     * loadMoreData and keeps its last value until the next one of them runs.
     */
    private int state = STATE_NORMAL;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_task)
    RecyclerView recyclerTask;

    /**
     * 1-based page number sent as pageNum; loadMoreData raises it before requesting, and the error
     * path lowers it again.
     */
    private int page = 1;
    private final int size = 10;
    /**
     * Item count reported by the server, used to work out how many pages exist; it stays 0 until a
     * response carries a non-null list.
     */
    private int total;
    private String finishProgress;
    private MyTaskAdapter mAdapter;
    /**
     * The adapter is built on this same list, so it is changed in place and then redrawn with
     * notifyDataSetChanged instead of being replaced.
     */
    private List<WorkBean> workBeans = new ArrayList<>();

    /**
     * The int becomes a string, so the click handler's equals("1") check compares text.
     */
    public static MyTaskFragment newInstance(int finishProgress) {
        MyTaskFragment fragment = new MyTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FINISH_PROGRESS,finishProgress + "");
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_my_task);
    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // Must be read before brillWorkList runs, since both the request body and the click
        // routing use it.
        finishProgress = getArguments().getString(FINISH_PROGRESS);
        mAdapter = new MyTaskAdapter(workBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerTask.setLayoutManager(layoutManager);
        recyclerTask.setItemAnimator(new DefaultItemAnimator());
        recyclerTask.setAdapter(mAdapter);
        brillWorkList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Ceiling division: with total 25 and size 10 this gives 2 + 1 = 3 pages, so
                // load-more fetches while page is 1 or 2, and on page 3 the footer shows that
                // there is no more data. With total 0 the count is 0, so no request is made.
                int count = total / size + (total % size == 0 ? 0 : 1);
                if (page < count) {
                    loadMoreData();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes workBeans directly, which works because the adapter
                // displays this same list.
                WorkBean bean = workBeans.get(position);
                if(finishProgress.equals("1")){
                    TaskClockInActivity.startActivity(mContext,bean.getId()+"");
                }else{
                    TaskStatusActivity.startActivity(mContext,bean.getId()+"");
                }
            }
        });
    }

    private void brillWorkList(){
        JsonObject object = new JsonObject();
        // Request body: the filter, the 1-based page number and the page size.
        object.addProperty("finishProgress", finishProgress);
        object.addProperty("pageNum", page);
        object.addProperty("pageSize", size);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().brillWorkList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable,new ProgressSubscriber<DataInfo>(mContext){

            @Override
            protected void _onNext(StatusCode<DataInfo> dataStatusCodes) {
                // A first load or a refresh replaces the rows; only load-more keeps the existing
                // rows and appends to them.
                if (state != STATE_MORE){
                    workBeans.clear();
                }
                // When the response itself is null the list is not redrawn, but both indicators
                // are still stopped below.
                if(dataStatusCodes != null){
                    DataInfo info = dataStatusCodes.getData();
                    if(info != null){
                        ListData<WorkBean> bean = info.getBrillWorkList();
                        if(null != bean && null != bean.getList()){
                            workBeans.addAll(bean.getList());
                            // total is updated only together with appended rows, so a response
                            // without a list leaves the earlier count in place.
                            total = bean.getTotal();
                        }
                    }
                    showStudentData();
                }
                // Both indicators are stopped whichever one started the request, so a single
                // callback serves refresh and load-more alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.makeText(message);
                // After a failure, a first load or refresh shows an empty list, while load-more
                // keeps the rows already shown and steps page back so the same page is asked again.
                if (state != STATE_MORE){
                    workBeans.clear();
                } else {
                    page = page - 1;
                }
                showStudentData();
            }
        },"",lifecycleSubject,false,true);
    }

    /**
     * Redraws the whole list; after a refresh it also scrolls back to the first row.
     */
    private void showStudentData() {
        switch (state) {
            case STATE_NORMAL:
                mAdapter.notifyDataSetChanged();
                break;
            case STATE_REFRESH:
                mAdapter.notifyDataSetChanged();
                recyclerTask.scrollToPosition(0);
                break;
            case STATE_MORE:
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void loadMoreData() {
        // state is set before the request so the response handler appends instead of replacing.
        state = STATE_MORE;
        page = page + 1;
        brillWorkList();
    }

    private void refreshData() {
        state = STATE_REFRESH;
        // After this, the next load-more requests page 2.
        page = 1;
        brillWorkList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register call in initData, so events stop reaching this fragment once its
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

    //获取任务签到完成通信
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskClockCompleteEvent(TaskClockCompleteEvent event){
        // Each posted TaskClockCompleteEvent reloads the list from page 1, on the main thread as
        // the annotation asks.
        refreshData();
    }
}
