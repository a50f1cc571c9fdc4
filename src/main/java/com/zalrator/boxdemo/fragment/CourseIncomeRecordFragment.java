/*
 * Shows a paged list of income records for the order status picked in a four-tab bar, with
 * pull-to-refresh and pull-up paging. initData builds the tab bar and initEvent wires the refresh
 * layout and sends the first request. Tab clicks and pulls go through refreshData or loadMoreData,
 * which set state and page before calling getData. getData posts pageNum, pageSize and
 * orderStatus, and its callbacks fill datas and total before showData draws according to state.
 * page, type, state and total are shared fields: each request is built from their values at call
 * time, and the callbacks read state when the response arrives.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CourseIncomeRecordAdapter;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.IncomeBean;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.MTabLayout;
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

public class CourseIncomeRecordFragment extends BaseFragment {
    @BindView(R.id.recycler_course_income)
    RecyclerView recyclerCourseIncome;
    /**
     * Created on the first showData call in normal or refresh mode; load-more mode assumes it
     * already exists.
     */
    private CourseIncomeRecordAdapter madpater;
    MTabLayout mTabLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.main_lin)
    LinearLayout main_lin;
    /**
     * Tab labels; the position of the clicked label is mapped to an orderStatus value in the click
     * handler.
     */
    String[] title = new String[]{"已付款", "已完成", "已结算", "已失效"};
    /**
     * orderStatus sent by getData; 2 is the value tab position 0 sets, so the first load matches
     * the first tab.
     */
    private int type = 2;
    /**
     * 1-based page sent as pageNum; reset to 1 on refresh, raised on load-more and lowered again
     * if that request fails.
     */
    private int page = 1;
    private final int size = 20;
    /**
     * Record count from the last successful response; stays 0 until one arrives, which makes the
     * page count 0 and blocks load-more.
     */
    private int total;
    private NoMessageView noMessageview;
    // 常规模式
    private static final int STATE_NORMAL = 0;
    // 刷新
    private static final int STATE_REFREH = 1;
    // 底部加载更多
    private static final int STATE_MORE = 2;
    /**
     * Only refreshData and loadMoreData change this, and never back to STATE_NORMAL, so normal
     * mode covers just the responses before the first pull or tab click.
     */
    private int state = STATE_NORMAL;
    /**
     * Rows shown in the list; emptied by every response or failure outside load-more and appended
     * to on load-more.
     */
    private ArrayList<IncomeBean> datas = new ArrayList<>();

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_course_income);
    }

    @Override
    protected void initData() {
        super.initData();
        mTabLayout = new MTabLayout(mContext, title, new ListOnclickLister() {
            @Override
            public void onclick(View view, int postion) {
                mTabLayout.setseletPosition(postion);
                // Maps tab position to orderStatus: 0→2, 1→4, 2→6, 3→5; any other position keeps
                // the previous type.
                switch (postion) {
                    case 0:
                        type = 2;
                        break;
                    case 1:
                        type = 4;
                        break;
                    case 2:
                        type = 6;
                        break;
                    case 3:
                        type = 5;
                        break;
                }
                // Each tab change starts over at page 1, and the list is cleared when the response
                // comes back.
                refreshData();
            }
        });
        mTabLayout.unChoose();
        mTabLayout.steBackgound(R.color.c_f5f5f5);
        // Inserted at index 0 so the tab bar sits above the views already in main_lin.
        main_lin.addView(mTabLayout, 0);
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout layout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ceiling of total/size: total 45 gives 45/20 = 2 plus 1 for the remainder 5, so 3
                // pages; once page reaches 3 the footer reports no more data.
                final int pages = total / size + (total % size == 0 ? 0 : 1);
                if (page < pages) {
                    loadMoreData();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // First load runs in STATE_NORMAL with page 1 and type 2, so showData builds the adapter
        // from scratch.
        getData();
    }


    private void getData() {
        JsonObject obj = new JsonObject();
        obj.addProperty("pageNum", page);
        obj.addProperty("pageSize", size);
        obj.addProperty("orderStatus", type);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, obj);
        Observable<StatusCode<DataInfo>> observable =
                ApiUtils.getApi().profitList(requestBean)
                        .compose(RxHelper.getObservaleTransformer())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(final Disposable disposable) throws Exception {
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> response) {
                // Only load-more keeps earlier pages; refresh and the first load replace the list.
                if (state != STATE_MORE) {
                    datas.clear();
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                //写UI操作
                if (response != null) {
                    ListData<IncomeBean> dataTeacher = response.getData().getProfitList();
                    List<IncomeBean> teacherList = dataTeacher.getList();
                    datas.addAll(teacherList);
                    total = dataTeacher.getTotal();
                }
                showData();
            }

            @Override
            protected void _onError(String message) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.makeText(message);
                // On a failed load-more, the rows already shown are kept and the page is retried.
                if (state != STATE_MORE) {
                    datas.clear();
                } else {
                    page--;
                }
                showData();
            }

        }, "", lifecycleSubject, false, true);
    }

    private void loadMoreData() {
        state = STATE_MORE;
        page++;
        getData();
    }

    private void refreshData() {
        state = STATE_REFREH;
        page = 1;
        getData();
    }

    private void showData() {
        switch (state) {
            case STATE_NORMAL:
                // Normal mode always builds a new adapter and layout manager, replacing any
                // earlier ones.
                madpater = new CourseIncomeRecordAdapter(R.layout.item_course_income);
                recyclerCourseIncome.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerCourseIncome.setItemAnimator(new DefaultItemAnimator());
                recyclerCourseIncome.setAdapter(madpater);
                if (datas != null && datas.size() > 0) {
                    madpater.setNewData(datas);
                } else {
                    madpater.setNewData(null);
                    noMessageview = new NoMessageView(mContext);
                    madpater.setEmptyView(noMessageview);
                }
                break;
            case STATE_REFREH:
                // A refresh can be the first draw if a tab click or pull happens before the
                // initial response, so the adapter is built on demand.
                if (madpater == null) {
                    madpater = new CourseIncomeRecordAdapter(R.layout.item_course_income);
                    recyclerCourseIncome.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerCourseIncome.setItemAnimator(new DefaultItemAnimator());
                    recyclerCourseIncome.setAdapter(madpater);
                } else {
                    madpater.notifyDataSetChanged();
                    // Back to the first row, since the list again starts at page 1.
                    recyclerCourseIncome.scrollToPosition(0);
                }
                if (datas != null && datas.size() > 0) {
                    madpater.setNewData(datas);
                } else {
                    // With no rows a new NoMessageView is set as the adapter's empty view each
                    // time.
                    madpater.setNewData(null);
                    noMessageview = new NoMessageView(mContext);
                    madpater.setEmptyView(noMessageview);
                }
                break;
            case STATE_MORE:
                // No new list is handed over here; datas was extended in place by _onNext before
                // this call.
                madpater.notifyDataSetChanged();
                break;
        }
    }
}
