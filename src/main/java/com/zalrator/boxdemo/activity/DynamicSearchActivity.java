/*
 * Searches posts by keyword and shows the results as a paged list with pull-to-refresh. Every
 * request goes through getDynamicList, which sends the current keyWord, page and size. The state
 * field tells the response handler whether to clear dynamicsBeans or append to it, and
 * showDynamicList then hands that list to the adapter. Row taps open a detail screen, and child
 * taps send praise, follow/unfollow and delete requests that patch the matching bean in place.
 * EventBus handlers are registered in onCreate and unregistered in onDestroy, and they apply item
 * updates posted on the bus by list position.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.DynamicsAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DynamicsBean;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.RefreshDynamicEvent;
import com.zalrator.boxdemo.event.UpdateDynamicItemAttentionEvent;
import com.zalrator.boxdemo.event.UpdateDynamicItemCommentEvent;
import com.zalrator.boxdemo.event.UpdateDynamicItemDeleteEvent;
import com.zalrator.boxdemo.event.UpdateDynamicItemPraiseEvent;
import com.zalrator.boxdemo.event.UpdateUserEvent;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicSearchActivity extends BaseActivity {


    @BindView(R.id.input_search)
    EditText inputSearch;
    @BindView(R.id.recycler_dynamics)
    RecyclerView recyclerDynamics;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DynamicsAdapter mAdapter;
    /**
     * These three values record which kind of load is in flight: STATE_NORMAL for the first load
     * and for a new search, STATE_REFRESH for pull-to-refresh, and STATE_MORE for paging.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    /**
     * Only set just before a request is sent; the response and error handlers read it to choose
     * between replacing the list and appending to it.
     */
    private int state = STATE_NORMAL;
    /**
     * Last submitted search text, kept so refresh, load-more and onNetReload repeat the same
     * query; it starts empty, so the first load sends an empty keyWord.
     */
    private String keyWord = "";

    @Override
    protected void onNetReload(View v) {
        // Retries with the current keyWord, page and state unchanged.
        getDynamicList(keyWord);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_dynamic_search);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registers refreshLayout with setLoadSir before any request, since getDynamicList later
        // calls showContent, showEmpty and showFailure.
        setLoadSir(refreshLayout);
        mAdapter = new DynamicsAdapter();
        recyclerDynamics.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerDynamics.setItemAnimator(new DefaultItemAnimator());
        recyclerDynamics.setAdapter(mAdapter);
    }

    /**
     * page is 1-based and is sent as pageNum, and size is sent as pageSize.
     */
    private int page = 1;
    private final int size = 10;
    /**
     * Server-side item count from the last response that held a list; the load-more listener uses
     * it to work out the page count.
     */
    private int total;

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped row in dynamicsBeans, the list showDynamicList gives the
                // adapter, and opens its detail screen with the id as a string and two zero
                // arguments.
                DynamicsBean dynamicsBean = dynamicsBeans.get(position);
                DynamicDetailActivity.startActivity(mContext, "" + dynamicsBean.getDynamicId(),0,0);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Declared final so the dialog callbacks below can still reach the bean and
                // position after the tap handler returns.
                final DynamicsBean dynamicsBean = dynamicsBeans.get(position);
                if (view.getId() == R.id.tv_praise_num) {
                    dynamicPraise("" + dynamicsBean.getDynamicId(), dynamicsBean, position);
                } else if (view.getId() == R.id.tv_is_attention || view.getId() == R.id.tv_delete) {
                    // isAttention values 0 and 2 are treated as already following, so the tap asks
                    // to unfollow; any other value asks to follow. memberRelation uses the same
                    // 0-or-2 test to decide the toggle.
                    if (view.getId() == R.id.tv_is_attention && (dynamicsBean.getIsAttention() == 0 || dynamicsBean.getIsAttention() == 2)) {
                        new AlertView("提示", "确定取消关注吗？", null, null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int i) {
                                // Index 1 is the second button label in the array, the confirm
                                // choice; index 0 does nothing.
                                if (i == 1) {
                                    // 取消关注
                                    memberRelation(2, "" + dynamicsBean.getIssuerId(), dynamicsBean, position);
                                }
                            }
                        }).show();
                    } else {
                        if (view.getId() == R.id.tv_is_attention) {
                            new AlertView("提示", "确定关注吗？", null, null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int i) {
                                    if (i == 1) {
                                        //               关注
                                        memberRelation(1, "" + dynamicsBean.getIssuerId(), dynamicsBean, position);
                                    }
                                }
                            }).show();
                        } else if (view.getId() == R.id.tv_delete) {
                            new AlertView("提示", "确认删除吗？", null, null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int i) {
                                    if (i == 1) {
                                        // Passes the position captured at tap time; delDynamic
                                        // removes that index once the call returns.
                                        delDynamic("" + dynamicsBean.getDynamicId(), position);
                                    }
                                }
                            }).show();
                        }
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1, and the result scrolls the list back to
                // the top.
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Ceiling division of total by size: a total of 25 with a size of 10 gives 2 + 1 =
                // 3 pages, 20 gives exactly 2, and 0 gives 0, which ends load-more at once.
                int totalPage = (total / size) + ((total % size) == 0 ? 0 : 1);
                // page is the last page already loaded, so another request is sent only while it
                // is below totalPage; otherwise the footer is marked as having no more data.
                if (page < totalPage) {
                    loadMoreData();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // Initial load runs in STATE_NORMAL with page 1 and an empty keyWord.
        getDynamicList(keyWord);
    }

    /**
     * Single backing list for the adapter. The click handlers and bus handlers index it by adapter
     * position, so each removal is paired with notifyItemRemoved at the same index.
     */
    private List<DynamicsBean> dynamicsBeans = new ArrayList<>();

    /**
     * Requests one page for keyword s using the current page and size, and sends type, longitude
     * and latitude as empty strings.
     */
    private void getDynamicList(String s) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("keyWord", s);
        jsonObject.addProperty("type", "");
        jsonObject.addProperty("longitude", "");
        jsonObject.addProperty("latitude", "");
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().DynamicList(requsetBean).compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                // Clearing first on a new search or refresh makes the received page replace the
                // list, while load-more appends to it.
                if (state != STATE_MORE) {//不是加载更多，清空数据
                    dynamicsBeans.clear();
                }
                if (dataInfoStatusCode != null) {
                    DataInfo data = dataInfoStatusCode.getData();
                    if (data != null) {
                        ListData<DynamicsBean> communityList = data.getCommunityList();
                        // If the list is missing, nothing is added and total keeps its previous
                        // value, but the refresh and load-more animations are still stopped below.
                        if (communityList != null && communityList.getList() != null) {
                            dynamicsBeans.addAll(communityList.getList());
                            // The choice between the content view and the empty view is based on
                            // the size of the page just received, not of the whole list.
                            if (communityList.getList().size() > 0) {
                                showContent();
                            } else {
                                showEmpty();
                            }
                            total = communityList.getTotal();
                        }
                    }
                }
                // Both finish calls run whichever gesture started the request, so one handler
                // serves refresh, load-more and a plain search.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showDynamicList();
            }

            @Override
            protected void _onError(String s) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showFailure(s);
                // On error, a new search or refresh drops the old rows, while a failed load-more
                // keeps the rows already shown.
                if (state != STATE_MORE) {//不是加载更多，清空数据
                    dynamicsBeans.clear();
                }
                showDynamicList();
            }
        }, "", lifecycleSubject, false, true);
    }

    //    加载更多
    private void loadMoreData() {
        // page is advanced before the request so getDynamicList asks for the next page; for
        // example, after page 1 it sends pageNum 2.
        state = STATE_MORE;
        page += 1;
        getDynamicList(keyWord);
    }

    //    刷新数据
    private void refreshData() {
        // Resetting page to 1 under STATE_REFRESH makes the response replace the list and scroll
        // to the first row.
        state = STATE_REFRESH;
        page = 1;
        getDynamicList(keyWord);
    }

    private void showDynamicList() {
        // Rebinds the adapter to dynamicsBeans after every response or error, then redraws all
        // rows.
        mAdapter.setNewData(dynamicsBeans);
        switch (state) {
            case STATE_NORMAL:
            case STATE_MORE:
                mAdapter.notifyDataSetChanged();
                break;
            case STATE_REFRESH:
                mAdapter.notifyDataSetChanged();
                // Only a refresh jumps back to the first row; paging and a new search keep the
                // scroll position.
                recyclerDynamics.scrollToPosition(0);
                break;
        }
    }

    @OnClick({R.id.iv_back_activity, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity:
                this.finish();
                break;
            case R.id.tv_search:
                // The trimmed text becomes the new keyWord, so later refreshes and load-more calls
                // repeat this search.
                keyWord = inputSearch.getText().toString().trim();
                if (keyWord.isEmpty()) {
                    keyWord = "";
                }
                showLoading();
                // A new search restarts at page 1 in STATE_NORMAL, so its response replaces the
                // list instead of appending.
                page = 1;
                state = STATE_NORMAL;
                getDynamicList(keyWord);
                break;
        }
    }

    /**
     * flag 1 follows and flag 2 unfollows relationMemberId for the logged-in member id; pos is the
     * row redrawn after a response.
     */
    private void memberRelation(int flag, String relationMemberId, final DynamicsBean dynamicsBean, int pos) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("flag", flag);//1关注2取关
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("relationMemberId", relationMemberId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().memberRelation(requsetBean).compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                if (dataInfoStatusCode != null) {
                    // The local flag is toggled only when a response arrives: 0 or 2 becomes 1,
                    // anything else becomes 0, and the row is redrawn. The bus events
                    // below are posted even when the response is null.
                    if (dynamicsBean.getIsAttention() == 0 || dynamicsBean.getIsAttention() == 2) {
                        dynamicsBean.setIsAttention(1);
                    } else {
                        dynamicsBean.setIsAttention(0);
                    }
                    mAdapter.notifyItemChanged(pos);
                }
                EventBus.getDefault().post(new RefreshDynamicEvent());
                EventBus.getDefault().post(new UpdateUserEvent());
            }

            @Override
            protected void _onError(String s) {
                ToastUtils.makeText(s);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Deletes one post by id, and after a response removes row pos from both the list and the
     * adapter.
     */
    private void delDynamic(String dynamicId, final int pos) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dynamicIds", dynamicId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().delDynamic(requsetBean).compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The progress dialog opens when the request is subscribed, and the
                        // success and error handlers both close it.
                        showLoadingDialog("删除中...");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                if (dataInfoStatusCode != null) {
                    // Removing from dynamicsBeans first keeps it in step with the adapter before
                    // notifyItemRemoved animates the row out.
                    dynamicsBeans.remove(pos);
                    mAdapter.notifyItemRemoved(pos);
                    ToastUtils.makeText("删除成功");
                    EventBus.getDefault().post(new RefreshDynamicEvent());
                    EventBus.getDefault().post(new UpdateUserEvent());
                    dismissLoadingDialog();
                }
            }

            @Override
            protected void _onError(String s) {
                dismissLoadingDialog();
                ToastUtils.makeText(s);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Entry point for other screens; this screen reads no extras from the intent.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, DynamicSearchActivity.class));
    }

    /**
     * Toggles the like on a post. The request carries only the id, and the local flag and count
     * change only after a response.
     */
    private void dynamicPraise(String dynamicId, final DynamicsBean dynamicsBean, final int pos) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dynamicId", dynamicId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().dynamicPraise(requsetBean).compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                if (dataInfoStatusCode != null) {
                    // isPraise 1 means already liked, so the count drops by one; any other value
                    // counts as not liked and the count rises by one, so 5 becomes 4 or 6.
                    if (dynamicsBean.getIsPraise() == 1) {
                        dynamicsBean.setIsPraise(0);
                        dynamicsBean.setPraise(new BigDecimal(dynamicsBean.getPraise()).subtract(new BigDecimal(1)).intValue());
                    } else {
                        dynamicsBean.setIsPraise(1);
                        dynamicsBean.setPraise(new BigDecimal(dynamicsBean.getPraise()).add(new BigDecimal(1)).intValue());
                    }
                    EventBus.getDefault().post(new RefreshDynamicEvent());
                    EventBus.getDefault().post(new UpdateUserEvent());
                    mAdapter.notifyItemChanged(pos);
                }
            }

            @Override
            protected void _onError(String s) {
                com.hjq.toast.ToastUtils.show(s);
            }
        }, "", lifecycleSubject, false, true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDynamicItemCommentEvent(UpdateDynamicItemCommentEvent updateDynamicItemDeleteEvent) {
        // Only events with type 0 are applied; the position indexes dynamicsBeans directly, and
        // the comment count rises by one.
        if (updateDynamicItemDeleteEvent.getType() == 0) {
            int position = updateDynamicItemDeleteEvent.getPosition();
            DynamicsBean dynamicsBean = dynamicsBeans.get(position);
            dynamicsBean.setCommentAmount(dynamicsBean.getCommentAmount() + 1);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDynamicItemAttentionEvent(UpdateDynamicItemAttentionEvent updateDynamicItemDeleteEvent) {
        if (updateDynamicItemDeleteEvent.getType() == 0) {
            int position = updateDynamicItemDeleteEvent.getPosition();
            DynamicsBean dynamicsBean = dynamicsBeans.get(position);
            // Copies the attention value carried by the event instead of toggling it.
            dynamicsBean.setIsAttention(updateDynamicItemDeleteEvent.getAttention());
            mAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDynamicItemPraiseEvent(UpdateDynamicItemPraiseEvent updateDynamicItemDeleteEvent) {
        if (updateDynamicItemDeleteEvent.getType() == 0) {
            int position = updateDynamicItemDeleteEvent.getPosition();
            DynamicsBean dynamicsBean = dynamicsBeans.get(position);
            // getNum is added to the count and its sign sets isPraise. From a count of 3, +1 gives
            // 4 and liked, and -1 gives 2 and not liked. A num of 0 also clears the flag.
            int praise = dynamicsBean.getPraise() + updateDynamicItemDeleteEvent.getNum();
            if (updateDynamicItemDeleteEvent.getNum() > 0) {
                dynamicsBean.setIsPraise(1);
            } else {
                dynamicsBean.setIsPraise(0);
            }
            dynamicsBean.setPraise(praise);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDynamicItemDeleteEvent(UpdateDynamicItemDeleteEvent updateDynamicItemDeleteEvent) {
        if (updateDynamicItemDeleteEvent.getType() == 0) {
            // Removes the row by position from the list, then from the adapter at the same index.
            dynamicsBeans.remove(updateDynamicItemDeleteEvent.getPosition());
            mAdapter.notifyItemRemoved(updateDynamicItemDeleteEvent.getPosition());
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes after super.onCreate and is undone in onDestroy, so the @Subscribe
        // methods receive events only during that span.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
