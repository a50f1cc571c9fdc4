/*
 * Shows a two-column grid of courses for one type id and base id, with pull-to-refresh, pull-up
 * paging and a tap that opens the course's detail screen. newInstance stores both ids in the
 * arguments; initData reads them back, wires the refresh layout and requests page 1. refreshData
 * and loadMoreData set state and page before calling courseInfoList. Its success handler fills
 * mCourseList and total, then calls showCourseData to draw according to state. page, state and
 * total are shared by the listeners and request callbacks, and the callbacks read state when the
 * response arrives rather than when the request was sent.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.CourseInfoActivity;
import com.zalrator.boxdemo.adpater.CourseListAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.Course;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.NoMessageView;
import com.zalrator.boxdemo.view.RecycleViewDivider;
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

public class CourseListFragment extends BaseFragment {
    /**
     * Argument keys used by newInstance to store the ids and by initData to read them back.
     */
    private static final String KEY_TYPE_ID = "type_id";
    private static final String KEY_BASE_ID = "base_id";
    private String typeID;
    private String baseID;
    @BindView(R.id.recycler_course_list)
    RecyclerView recyclerCourseList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Course rows behind the grid; created in the constructor so the callbacks can clear or append
     * without a null check.
     */
    List<Course> mCourseList;
    private CourseListAdapter mCourseListAdapter;
    private int page = 1;
    /**
     * Page size sent as pageSize; also the divisor in the load-more page count.
     */
    private final int size = 10;
    /**
     * Course count from the last response that carried a list; 0 until then, which makes load-more
     * finish at once.
     */
    private int total;
    private NoMessageView noMessageview;
    // 常规模式
    private static final int STATE_NORMAL = 0;
    // 刷新
    private static final int STATE_REFRESH = 1;
    // 底部加载更多
    private static final int STATE_MORE = 2;
    /**
     * Only refreshData and loadMoreData change this, and never back to STATE_NORMAL, so normal
     * mode covers just the draws before the first pull.
     */
    private int state = STATE_NORMAL;

    /**
     * Factory that passes the two ids through the arguments bundle for initData to read.
     */
    public static CourseListFragment newInstance(String typeId, String baseId) {
        Bundle args = new Bundle();
        args.putString(KEY_TYPE_ID, typeId);
        args.putString(KEY_BASE_ID, baseId);
        CourseListFragment fragment = new CourseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public CourseListFragment() {
        mCourseList = new ArrayList<>();
    }

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_course_list);

    }

    @Override
    protected void initData() {
        super.initData();
        // Without arguments both ids stay null and are handed as they are to StringUtils.toLong.
        if (getArguments() != null) {
            typeID = getArguments().getString(KEY_TYPE_ID);
            baseID = getArguments().getString(KEY_BASE_ID);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout layout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ceiling division: total 25 with size 10 gives 2 plus 1 for the remainder 5, so 3
                // pages; once page reaches 3 the footer reports no more data.
                final int pages = total / size + (total % size == 0 ? 0 : 1);
                if (page < pages) {
                    loadMoreData();
                } else {
                    // This refreshLayout is the callback's parameter, which shadows the field of
                    // the same name.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // First request runs in STATE_NORMAL at page 1.
        courseInfoList(StringUtils.toLong(typeID));
    }

    /**
     * Requests one page of courses for the current member and base, filtered by type only when
     * typeIdVaule is positive; page and size pick the slice.
     */
    private void courseInfoList(long typeIdVaule) {
        JsonObject obj = new JsonObject();
        obj.addProperty("memberId", StringUtils.toLong(AbsSuperApplication.getMemberId()));
        // A type id of zero or less leaves typeId out of the request body entirely.
        if (typeIdVaule > 0) {
            obj.addProperty("typeId", typeIdVaule);
        }
        obj.addProperty("baseId", StringUtils.toLong(baseID));
        obj.addProperty("pageNum", page);
        obj.addProperty("pageSize", size);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, obj);
        Observable<StatusCode<VenusData>> observable =
                ApiUtils.getApi().courseInfoList(requestBean)
                        .compose(RxHelper.getObservaleTransformer())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(final Disposable disposable) throws Exception {
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> response) {
                // Load-more keeps earlier pages; any other mode starts the list over.
                if (state != STATE_MORE) {
                    mCourseList.clear();
                }
                //写UI操作
                if (response != null) {
                    VenusData collegeBeanStatusCode = response.getData();
                    if (null != collegeBeanStatusCode) {
                        // total is only updated when a list is present; without one the previous
                        // total stays and the drawn list may be empty.
                        if (null != collegeBeanStatusCode.getCourseList().getList()) {
                            mCourseList.addAll(collegeBeanStatusCode.getCourseList().getList());
                            total = collegeBeanStatusCode.getCourseList().getTotal();
                        }
                    }
                }
                // Drawing happens before the refresh and load-more indicators are closed.
                showCourseData();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed refresh or first load empties the grid; a failed load-more keeps the
                // rows and steps page back, e.g. 3 to 2, so the next pull-up asks for page 3
                // again.
                if (state != STATE_MORE) {
                    mCourseList.clear();
                    if (mCourseListAdapter != null) {
                        mCourseListAdapter.notifyDataSetChanged();
                    }
                } else {
                    page--;
                }
                // showCourseData is not called on failure, so after a failed first load the
                // adapter is only created by a later successful refresh.
                ToastUtils.makeText(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    /**
     * Normal mode and the first refresh build the grid, later refreshes rebind and scroll up, and
     * load-more only notifies.
     */
    private void showCourseData() {
        switch (state) {
            case STATE_NORMAL:
                // Normal mode rebuilds the adapter, layout manager and click listener, and adds
                // another divider decoration each time it runs.
                mCourseListAdapter = new CourseListAdapter(R.layout.item_course);
                recyclerCourseList.setLayoutManager(new GridLayoutManager(mContext, 2));
                recyclerCourseList.addItemDecoration(new RecycleViewDivider(
                        getActivity(), 1, 10,
                        getResources().getColor(R.color.colF4F4F4)));
                recyclerCourseList.setItemAnimator(new DefaultItemAnimator());
                recyclerCourseList.setAdapter(mCourseListAdapter);
                mCourseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The clicked position indexes mCourseList directly to get the course id
                        // for the detail screen.
                        CourseInfoActivity.startActivity(mContext, Long.valueOf(mCourseList.get(position).getCourseId()));
                    }
                });
                if (mCourseList != null && mCourseList.size() > 0) {
                    mCourseListAdapter.setNewData(mCourseList);
                } else {
                    mCourseListAdapter.setNewData(null);
                    noMessageview = new NoMessageView(mContext);
                    mCourseListAdapter.setEmptyView(noMessageview);
                }
                break;
            case STATE_REFRESH:
                // Builds the grid here when a refresh succeeds before any normal-mode draw, e.g.
                // after a failed first load.
                if (mCourseListAdapter == null) {
                    mCourseListAdapter = new CourseListAdapter(R.layout.item_course);
                    recyclerCourseList.setLayoutManager(new GridLayoutManager(mContext, 2));
                    recyclerCourseList.setItemAnimator(new DefaultItemAnimator());
                    recyclerCourseList.addItemDecoration(new RecycleViewDivider(
                            getActivity(), 1, 10,
                            getResources().getColor(R.color.colF4F4F4)));
                    recyclerCourseList.setAdapter(mCourseListAdapter);
                    mCourseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            CourseInfoActivity.startActivity(mContext, Long.valueOf(mCourseList.get(position).getCourseId()));
                        }
                    });
                } else {
                    mCourseListAdapter.notifyDataSetChanged();
                    // Back to the top, since the list again starts from page 1.
                    recyclerCourseList.scrollToPosition(0);
                }
                if (mCourseList != null && mCourseList.size() > 0) {
                    mCourseListAdapter.setNewData(mCourseList);
                } else {
                    mCourseListAdapter.setNewData(null);
                    noMessageview = new NoMessageView(mContext);
                    // A new NoMessageView is set as the empty view on each empty refresh.
                    mCourseListAdapter.setEmptyView(noMessageview);
                }
                break;
            case STATE_MORE:
                // mCourseList was appended to in place by _onNext; no new list is handed to the
                // adapter.
                mCourseListAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Advances page before the request; _onError steps it back if the request fails.
     */
    private void loadMoreData() {
        state = STATE_MORE;
        page++;
        courseInfoList(StringUtils.toLong(typeID));
    }

    /**
     * Restarts at page 1; _onNext clears mCourseList when the response arrives.
     */
    private void refreshData() {
        state = STATE_REFRESH;
        page = 1;
        courseInfoList(StringUtils.toLong(typeID));
    }

}
