/*
 * Shows the goods comments listed for the current memberId as a paged list with pull-to-refresh
 * and load-more, and lets the user select rows and delete them. The first load, refresh and
 * load-more all set state and page, then call getGoodsEvaluationData. Its callbacks fill the
 * shared commodityCommentData list and call showData, which uses state to decide how the adapter
 * is updated. A confirmed delete posts the selected comment ids and then refreshes from page 1.
 * EventBus registration in onCreate, undone in onDestroy, lets CommentCheckEvent keep the
 * select-all icon in step with the rows.
 */
package com.zalrator.boxdemo.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.GoodsDetailActivity;
import com.zalrator.boxdemo.adpater.GoodsEvaluationAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo1;
import com.zalrator.boxdemo.bean.MyCommentGoodsBean;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.CommentCheckEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.LoadingDialogUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.NoMessageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zentanor.dialoglibrary.widget.CustomDialog;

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
 * 商品评价
 */

public class GoodsEvaluationFragment extends BaseFragment {

    /**
     * The view fields below are filled by GoodsEvaluationFragment_ViewBinding and set back to null
     * when it unbinds.
     */
    @BindView(R.id.recycler_evaluation)
    RecyclerView recyclerEvaluation;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.choice_image)
    ImageView choiceImage;
    @BindView(R.id.choice_layout)
    LinearLayout choiceLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * showData replaces this with a new NoMessageView each time it finds the list empty.
     */
    private NoMessageView noMessageview;

    /**
     * Shared by the list fetch and delete and created lazily by whichever runs first, so its
     * message is the one that first call passed in.
     */
    private Dialog mLoadingDialog;
    private GoodsEvaluationAdapter mAdapter;
    /**
     * Select-all flag: the choice_layout click flips it, and a CommentCheckEvent overwrites it.
     */
    private boolean choiceAll = false;

    /**
     * These values tell showData how to apply a response; state is never assigned before the first
     * load, so that load runs as STATE_NORMAL (0).
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;

    /**
     * 1-based page number, sent as pageNum.
     */
    private int page = 1;
    /**
     * Sent as pageSize and also used to work out the page count for load-more.
     */
    private final int size = 20;
    private int state;
    /**
     * Total row count reported by the server; a response with an empty list leaves the previous
     * total in place.
     */
    private int total;
    private CustomDialog deleteDialog;

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_goods_evaluation);
    }

    /**
     * The first load runs with state STATE_NORMAL and page 1.
     */
    @Override
    protected void initData() {
        super.initData();
        getGoodsEvaluationData();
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
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Ceiling division: total 45 with size 20 gives 2 + 1 = 3 pages, total 40 gives 2,
                // and total 0 gives 0, so load-more stops at once.
                int pageCount = total / size + (total % size == 0 ? 0 : 1);
                // Once page reaches pageCount (for example page 3 of 3), no further request is
                // made and the footer shows that there is no more data.
                if (page < pageCount) {
                    loadMoreData();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * The one list behind the adapter: a first load or refresh clears it, load-more appends to it,
     * and item clicks and delete read rows from it by position.
     */
    List<MyCommentGoodsBean> commodityCommentData = new ArrayList<>();

    /**
     * Callers must set state and page first, because the request reads page and the callbacks read
     * state.
     */
    private void getGoodsEvaluationData() {
        JsonObject requestData = new JsonObject();
        requestData.addProperty("memberId", AbsSuperApplication.getMemberId());
        requestData.addProperty("pageNum", page);
        requestData.addProperty("pageSize", size);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, requestData);
        Observable<StatusCode<DataInfo1>> observable = ApiUtils.getApi().myCommodityCommentList(requsetBean);
        // Runs when the subscription starts and shows the loading dialog, creating it with an
        // empty message if it does not exist yet.
        Consumer<Disposable> disposableConsumer = new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (null == mLoadingDialog) {
                    mLoadingDialog = LoadingDialogUtils.createLoadingDialog(mContext, "");
                }
                LoadingDialogUtils.show(mLoadingDialog);
            }
        };
        // Because subscribeOn comes after doOnSubscribe, the dialog callback runs on the Android
        // main thread.
        observable = observable.compose(RxHelper.getObservaleTransformer()).doOnSubscribe(disposableConsumer).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> status) {
                // For STATE_NORMAL and STATE_REFRESH the response replaces the list; for
                // STATE_MORE it is appended.
                if(state != STATE_MORE){
                    commodityCommentData.clear();
                }
                if (status != null) {
                    DataInfo1 statusData = status.getData();
                    // Rows are added only when the data, its comment data and a non-empty list are
                    // all present; otherwise the list stays as cleared or as before.
                    if(statusData!=null&&statusData.getCommodityCommentData()!=null&&statusData.getCommodityCommentData().getList().size()>0){
                        commodityCommentData.addAll(statusData.getCommodityCommentData().getList());
                        total = statusData.getCommodityCommentData().getTotal();
                    }
                }
                // Both indicators are finished whichever gesture started the request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showData();
                LoadingDialogUtils.closeDialog(mLoadingDialog);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // On failure, a first load or refresh shows an empty list. A failed load-more
                // keeps the rows already loaded and steps page back so it can be retried.
                if(state != STATE_MORE){
                    commodityCommentData.clear();
                } else {
                    --page;
                }
                showData();
                LoadingDialogUtils.closeDialog(mLoadingDialog);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showData() {
        switch (state) {
            // Each call in this state builds a new adapter, layout manager and click listener.
            case STATE_NORMAL:
                mAdapter = new GoodsEvaluationAdapter();
                recyclerEvaluation.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerEvaluation.setItemAnimator(new DefaultItemAnimator());
                recyclerEvaluation.setAdapter(mAdapter);
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                        switch (view.getId()) {
                            case R.id.choice_image:

                                break;
                            // i indexes commodityCommentData, so the detail screen opens for the
                            // commodityId of the tapped row.
                            case R.id.goods_detail_layout:
                                GoodsDetailActivity.startactivity(mContext, false,
                                        commodityCommentData.get(i).getCommodityId(), null);
                                break;
                        }
                    }
                });

                if (commodityCommentData != null && commodityCommentData.size() > 0) {
                    mAdapter.setNewData(commodityCommentData);
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    llBottom.setVisibility(View.GONE);
                    // With no rows, the adapter gets null data and a fresh empty view, and the
                    // bottom bar is hidden.
                    mAdapter.setNewData(null);
                    noMessageview = new NoMessageView(mContext);
                    mAdapter.setEmptyView(noMessageview);
                }
                break;
            // A refresh reuses the existing adapter and scrolls back to the top, creating the
            // adapter only if none exists yet.
            case STATE_REFRESH:
                if (mAdapter == null) {
                    mAdapter = new GoodsEvaluationAdapter();
                    recyclerEvaluation.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerEvaluation.setItemAnimator(new DefaultItemAnimator());
                    recyclerEvaluation.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                    recyclerEvaluation.scrollToPosition(0);
                }
                if (commodityCommentData != null && commodityCommentData.size() > 0) {
                    mAdapter.setNewData(commodityCommentData);
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    llBottom.setVisibility(View.GONE);
                    mAdapter.setNewData(null);
                    noMessageview = new NoMessageView(mContext);
                    mAdapter.setEmptyView(noMessageview);
                }

                break;
            // Reached only through loadMoreData, so the adapter built on an earlier load is reused
            // and is only told that its data changed.
            case STATE_MORE:
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * page is increased before the request; if the request fails, _onError steps it back.
     */
    private void loadMoreData() {
        state = STATE_MORE;
        ++page;
        getGoodsEvaluationData();
    }

    /**
     * Going back to page 1 with STATE_REFRESH makes the response replace the whole list.
     */
    private void refreshData() {
        state = STATE_REFRESH;
        page = 1;
        getGoodsEvaluationData();
    }

    @OnClick({R.id.choice_layout, R.id.delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choice_layout:
                // The new flag is pushed to every row through setAddDataType, and the icon is
                // switched to match.
                choiceAll = !choiceAll;
                if (choiceAll) {
                    choiceImage.setImageResource(R.mipmap.addresslist_choice);
                } else {
                    choiceImage.setImageResource(R.mipmap.addresslist_unchoice);
                }
                mAdapter.setAddDataType(commodityCommentData, choiceAll);
                break;
            case R.id.delete_btn:
                // position 1 is the second entry in the button array, so only that button leads to
                // delete.
                new AlertView("提示", "确定删除吗？", null, null,
                        new String[]{"取消","确定"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 1) {
                            delete();
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * Sends the selected rows' comment ids as one comma-joined string, for example ids a and b
     * give "a,b," and then "a,b" after the last comma is removed.
     */
    private void delete() {
        JsonObject requestData = new JsonObject();
        requestData.addProperty("memberId", AbsSuperApplication.getMemberId());
        List<MyCommentGoodsBean> choiceData = mAdapter.getChoiceData(commodityCommentData);
        // With nothing selected, no request is sent and no dialog is shown.
        if(choiceData.size()==0)
            return;
        String commodityCommentIds = "";
        for(int i=0;i<choiceData.size();i++){
            // Rows whose comment id is empty are left out of the joined string.
            if (!TextUtils.isEmpty(choiceData.get(i).getCommodityCommentId())) {
                commodityCommentIds = commodityCommentIds + choiceData.get(i).getCommodityCommentId() + ",";
            }
        }
        requestData.addProperty("commodityCommentId", commodityCommentIds.substring(0, commodityCommentIds.length() - 1));
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, requestData);
        Observable<StatusCode<Object>> observable = ApiUtils.getApi().delCommodityComment(requsetBean);
        // Uses the same lazily created loading dialog as the list fetch.
        observable = observable.compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (null == mLoadingDialog) {
                    mLoadingDialog = LoadingDialogUtils.createLoadingDialog(mContext, "删除中");
                }
                LoadingDialogUtils.show(mLoadingDialog);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> bean) {
                // Clears all selections, then reloads from the first page.
                mAdapter.setAddDataType(commodityCommentData, false);
                // Reloads page 1 with STATE_REFRESH, so the deleted rows drop out of the list.
                refreshData();
                LoadingDialogUtils.closeDialog(mLoadingDialog);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                // On failure, the list and the current selections stay as they were.
                LoadingDialogUtils.closeDialog(mLoadingDialog);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed and cleared so it does not outlive the fragment, and the
        // EventBus unregister pairs with the register in onCreate.
        super.onDestroy();
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets updateAre receive CommentCheckEvent on the main thread for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
    }

    /**
     * The select-all icon and choiceAll both follow the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAre(CommentCheckEvent addSuccess) {
        // Only the flag and the icon change here; the rows are not touched.
        choiceAll = addSuccess.isCheckAll();
        if (addSuccess.isCheckAll()) {
            choiceImage.setImageResource(R.mipmap.addresslist_choice);
        } else {
            choiceImage.setImageResource(R.mipmap.addresslist_unchoice);
        }
    }
}
