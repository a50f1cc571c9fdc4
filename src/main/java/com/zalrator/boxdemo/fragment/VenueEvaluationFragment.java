/*
 * Shows one of two lists in a single RecyclerView: the member's orders still waiting for a review,
 * or the reviews already written. showTab swaps the adapter and calls load, which refills the
 * shared orders or reviews list in place and notifies the matching adapter. Both adapters are
 * built on those same list objects, so click positions index the lists directly. The manage button
 * hides the refresh layout and puts a MyCommentFragment into fl_manage. While that screen is open,
 * tab clicks and the reload in onResume are skipped, and closing it reloads the reviews.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.CourseInfoActivity;
import com.zalrator.boxdemo.activity.VenusPriseActivity;
import com.zalrator.boxdemo.adpater.VenueEvaluationAdapter;
import com.zalrator.boxdemo.adpater.VenueNotEvaluatedAdapter;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.EvaluationBean;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenueOrder;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.NoMessageView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * My venue and course reviews (tab 0 of MyCommentActivity): the used orders still to review, my
 * reviews (open the course, delete one), and a manage mode (MyCommentFragment) to delete several.
 */
public class VenueEvaluationFragment extends BaseFragment {
    private TextView tvNotEvaluated;
    private TextView tvEvaluated;
    private TextView tvManage;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerview;
    private FrameLayout flManage;
    /**
     * load fills and clears this list in place. mOrderAdapter is built on it and is only told to
     * refresh, so the list must stay the same object.
     */
    private final List<VenueOrder> orders = new ArrayList<>();
    private final List<EvaluationBean> reviews = new ArrayList<>();
    private VenueNotEvaluatedAdapter mOrderAdapter;
    private VenueEvaluationAdapter mReviewAdapter;
    /**
     * Records which tab is shown; load reads it to choose both the endpoint and the list to fill.
     */
    private boolean showReviews;

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_venue_evaluation);
    }

    @Override
    protected void initData() {
        super.initData();
        tvNotEvaluated = mContentView.findViewById(R.id.tv_not_evaluated);
        tvEvaluated = mContentView.findViewById(R.id.tv_evaluated);
        tvManage = mContentView.findViewById(R.id.tv_manage);
        refreshLayout = mContentView.findViewById(R.id.refreshLayout);
        recyclerview = mContentView.findViewById(R.id.recyclerview);
        flManage = mContentView.findViewById(R.id.fl_manage);
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        tvNotEvaluated.setOnClickListener(clicks);
        tvEvaluated.setOnClickListener(clicks);
        tvManage.setOnClickListener(clicks);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows come straight from orders; the empty view shows whenever load leaves that list
        // empty.
        mOrderAdapter = new VenueNotEvaluatedAdapter(orders);
        mOrderAdapter.setEmptyView(new NoMessageView(mContext));
        mOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The order's venue id (getBaseId) goes to the rating screen as text, and onResume
                // reloads when the member comes back.
                VenusPriseActivity.startActivity(mContext, orders.get(position).getBaseId() + "");
            }
        });
        mReviewAdapter = new VenueEvaluationAdapter(R.layout.item_venue_evaluation);
        mReviewAdapter.setNewData(reviews);
        mReviewAdapter.setEmptyView(new NoMessageView(mContext));
        mReviewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EvaluationBean review = reviews.get(position);
                // Opening the course needs a positive course id, so on a review without one (0 or
                // less) taps on the course area do nothing.
                if (view.getId() == R.id.ll_venue_course && review.getCourseId() > 0) {
                    CourseInfoActivity.startActivity(mContext, review.getCourseId());
                } else if (view.getId() == R.id.ll_comment_delete) {
                    // Nothing is deleted until the member confirms in deleteReview's dialog.
                    deleteReview(review.getRecommendId() + "");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                load();
            }
        });
        // Starts on the orders tab, and that call also makes the first request.
        showTab(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from rating a venue: the order leaves the list and the review joins mine.
        if (mOrderAdapter != null && flManage.getVisibility() != View.VISIBLE) {
            load();
        }
    }

    private void onViewClicked(View view) {
        if (view.getId() == R.id.tv_manage) {
            // Managing means the manage fragment is in fl_manage right now; each tap on the button
            // flips between the two states.
            boolean managing = flManage.getVisibility() == View.VISIBLE;
            if (managing) {
                // commitNow removes or adds the child fragment at once, before the visibility and
                // the label below change.
                getChildFragmentManager().beginTransaction()
                        .remove(getChildFragmentManager().findFragmentById(R.id.fl_manage)).commitNow();
            } else {
                getChildFragmentManager().beginTransaction().replace(R.id.fl_manage, new MyCommentFragment()).commitNow();
            }
            // Swaps which container is visible, and the button text between "管理" and "完成".
            flManage.setVisibility(managing ? View.GONE : View.VISIBLE);
            refreshLayout.setVisibility(managing ? View.VISIBLE : View.GONE);
            tvManage.setText(managing ? "管理" : "完成");
            // Reviews may have been deleted in the manage screen, so the list is fetched again
            // when leaving it.
            if (managing) {
                load();
            }
        } else if (flManage.getVisibility() != View.VISIBLE) {
            showTab(view.getId() == R.id.tv_evaluated);
        }
    }

    private void showTab(boolean reviewsTab) {
        showReviews = reviewsTab;
        int red = getResources().getColor(R.color.c_FFD52E21);
        int gray = getResources().getColor(R.color.c_FF595959);
        tvEvaluated.setTextColor(reviewsTab ? red : gray);
        tvNotEvaluated.setTextColor(reviewsTab ? gray : red);
        // Only the reviews tab has a manage button, so manage mode can only be entered from that
        // tab.
        tvManage.setVisibility(reviewsTab ? View.VISIBLE : View.GONE);
        // Setting the adapter shows the other list at once, still with its earlier rows, and load
        // then refreshes it from the server.
        recyclerview.setAdapter(reviewsTab ? mReviewAdapter : mOrderAdapter);
        load();
    }

    private void load() {
        // Captured so the response is written to the list that was asked for, even if the tab
        // changes before it arrives.
        final boolean forReviews = showReviews;
        JsonObject json = new JsonObject();
        // Only the first page of up to 100 items is requested, and there is no load-more here.
        json.addProperty("pageNum", 1);
        json.addProperty("pageSize", 100);
        if (!showReviews) {
            // Filters the orders endpoint by type 3, the value VenueOrderListFragment uses for its
            // to-review tab.
            json.addProperty("type", 3);
        }
        Observable<StatusCode<VenusData>> observable = (showReviews
                ? ApiUtils.getApi().myVenueEvaluateList(HttpUtil.getRequsetBean(mContext, json))
                : ApiUtils.getApi().venueOrderList(HttpUtil.getRequsetBean(mContext, json)))
                .compose(RxHelper.getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> result) {
                VenusData data = result.getData();
                // A missing data object or list leaves the cleared list empty, so the empty view
                // shows instead of stale rows.
                if (forReviews) {
                    reviews.clear();
                    ListData<EvaluationBean> list = data == null ? null : data.getCourseUserRecommend();
                    if (list != null && list.getList() != null) {
                        reviews.addAll(list.getList());
                    }
                    mReviewAdapter.notifyDataSetChanged();
                } else {
                    orders.clear();
                    ListData<VenueOrder> list = data == null ? null : data.getUserCourseOrder();
                    if (list != null && list.getList() != null) {
                        orders.addAll(list.getList());
                    }
                    mOrderAdapter.notifyDataSetChanged();
                }
                // Ends the pull-to-refresh animation; the error path below ends it too.
                refreshLayout.finishRefresh();
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishRefresh();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void deleteReview(final String recommendId) {
        new AlertView("提示", "确定删除该评价吗？", null, null, new String[]{"取消", "确定"}, mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 1 is the second button, "确定"; any other choice closes the dialog
                // without a request.
                if (position != 1) {
                    return;
                }
                JsonObject json = new JsonObject();
                // The field carries just this one review's id.
                json.addProperty("recommendIds", recommendId);
                Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                        .delVenueEvaluate(HttpUtil.getRequsetBean(mContext, json))
                        .compose(RxHelper.getObservaleTransformer());
                HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<DataInfo> result) {
                        ToastUtils.makeText("删除成功");
                        // Reloads whichever tab is shown at that moment, so the deleted review
                        // disappears.
                        load();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.makeText(message);
                    }
                }, "", lifecycleSubject, false, true);
            }
        }).show();
    }
}
