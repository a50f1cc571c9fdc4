/*
 * Shows a paged list of videos the current member has liked, with pull-to-refresh, load-more and
 * multi-select removal. initData loads page 1, and refreshData and loadMoreData set state and page
 * before calling getVideoLoveList. Its callbacks fill the shared datas list and call showData,
 * which either builds the adapter or only notifies it, depending on state. The delete button joins
 * the selected praise ids into one comma list, sends it, and refreshes on success. EventBus is
 * registered in onCreate and unregistered in onDestroy, and its events trigger refreshes or bump
 * one row's comment count.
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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.video.BoxVideoActivity;
import com.zalrator.boxdemo.adpater.CollectionAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.event.UpdateBoxVideoItemEvent;
import com.zalrator.boxdemo.event.UpdateMessageCommentItemEvent;
import com.zalrator.boxdemo.event.UpdateUserEvent;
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
 * 我赞过的拳击视频
 */

public class MyCollectionFragment extends BaseFragment {

    /**
     * Empty-list placeholder, created anew each time showData finds no rows.
     */
    private NoMessageView noMessageview;

    /**
     * Request modes that tell the response callbacks and showData whether to replace the list or
     * append to it.
     */
    private static final int STATE_NORMAL = 0;// 正常数据
    private static final int STATE_REFRESH = 1;// 正在刷新
    private static final int STATE_MORE = 2;// 加载更多
    /**
     * Created on the first request and reused after that; dismissed and released in onDestroy.
     */
    private Dialog mLoadingDialog;

    /**
     * Null until the first showData; the STATE_MORE branch assumes it already exists.
     */
    private CollectionAdapter mAdapter;

    @BindView(R.id.recycler_release)
    RecyclerView recyclerRelease;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.choice_image)
    ImageView choiceImage;
    @BindView(R.id.delete_btn)
    Button deleteBtn;
    @BindView(R.id.ll_bottom)
    LinearLayout layoutBottom;

    /**
     * Set just before a request and read when its response arrives; only the first load runs as
     * STATE_NORMAL, since nothing here sets it back.
     */
    private int state = STATE_NORMAL;// 区分刷新和加载更多操作
    /**
     * Shared result list; item clicks and event handlers index it by adapter position.
     */
    private ArrayList<VideoData> datas = new ArrayList<>();
    private boolean choiceAll = false;//全选
    /**
     * Server-reported total count, used only to compute the page count for load-more.
     */
    private int total;//总数
    /**
     * 1-based page number; raised before a load-more request and lowered again if that request
     * fails.
     */
    private int page = 1;//请求页码
    /**
     * Page size for the page-count math; it matches the pageSize of 20 sent in each request.
     */
    private final int size =20;//每页的数量


    public static MyCollectionFragment newInstance() {
        MyCollectionFragment fragment = new MyCollectionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_my_collection);
    }

    @Override
    protected void initData() {
        super.initData();

        // First load, with state STATE_NORMAL and page 1, so showData builds the adapter.
        getVideoLoveList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Ceiling division, e.g. total 45 gives 2 + 1 = 3 pages and total 40 gives exactly
                // 2; while total is still 0 the count is 0, so load-more stops at once.
                int pageCount = total / size + (total%size == 0?0:1);//总页数
                if (page< pageCount){
                    loadMoreData();
                }else{
                    //不够就不再加载
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }


    /**
     * Requests the current page for the current member; the state at reply time decides whether
     * results replace or extend datas.
     */
    private void getVideoLoveList(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", 20);
        RequestBean requsetBean = HttpUtil.getRequsetBean(getContext(), jsonObject);
        Observable observable = ApiUtils.getApi().videoLoveList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())//这里是转化
                //因为这里涉及到UI相关的东西所以需要在主线程中去做所以先调用.subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Dialog is built once and shown again at the start of every list request.
                        if (mLoadingDialog == null) {
                            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(mContext, "");
                        }
                        LoadingDialogUtils.show(mLoadingDialog);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(getContext()) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                // Clearing happens before the null checks, so a reply without a list leaves the
                // screen empty instead of stale.
                if(state != STATE_MORE){
                    datas.clear();
                }
                if (dataInfoStatusCode!=null){
                    DataInfo dataInfo = dataInfoStatusCode.getData();
                    if (dataInfo!=null){
                        if (dataInfo.getVideoData()!=null){
                            if (dataInfo.getVideoData().getList()!=null){
                                datas.addAll(dataInfo.getVideoData().getList());
                                //总数
                                total = dataInfo.getVideoData().getTotal();
                            }
                        }
                    }
                }
                //显示数据
                showData();
                // Both the refresh and the load-more indicators are stopped, whichever gesture
                // started the request.
                LoadingDialogUtils.closeDialog(mLoadingDialog);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.makeText(message);
                // A failed refresh or first load empties the list so the empty view shows; a
                // failed load-more keeps the rows and steps page back, so the next attempt asks
                // for the same page.
                if(state != STATE_MORE){
                    datas.clear();
                } else {
                    page--;
                }
                //显示数据
                showData();
                LoadingDialogUtils.closeDialog(mLoadingDialog);
            }
        }, "", lifecycleSubject, false, true);
    }


    /**
     * STATE_NORMAL always builds a new adapter and listeners; STATE_REFRESH builds one only if
     * none exists, otherwise it notifies and scrolls to the top; STATE_MORE only notifies and
     * returns. The first two then choose between showing the rows and showing the empty view.
     */
    private void showData(){
        switch (state) {
            case STATE_NORMAL:
                mAdapter = new CollectionAdapter(R.layout.item_my_video);
                mAdapter.setDataList(datas);
                mAdapter.setAllDataClickType(false);
                recyclerRelease.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerRelease.setItemAnimator(new DefaultItemAnimator());
                recyclerRelease.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens the video at this position, passing its id, the position and the
                        // value 2.
                        BoxVideoActivity.startActivity(mContext,datas.get(position).getBoxingVideoId(),position,2);
                    }
                });

                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Toggles this row's selection, then syncs the select-all icon with
                        // whether the adapter now reports every row selected.
                        mAdapter.click(position);
                        choiceAll = mAdapter.GetAllDataChoiceType();
                        if (choiceAll){
                            choiceImage.setImageResource(R.mipmap.addresslist_choice);
                        }else{
                            choiceImage.setImageResource(R.mipmap.addresslist_unchoice);
                        }
                    }
                });
                break;
            case STATE_REFRESH:
                if (mAdapter == null) {
                    mAdapter = new CollectionAdapter(R.layout.item_my_video);
                    mAdapter.setDataList(datas);
                    mAdapter.setAllDataClickType(false);
                    recyclerRelease.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerRelease.setItemAnimator(new DefaultItemAnimator());
                    recyclerRelease.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            BoxVideoActivity.startActivity(mContext,datas.get(position).getBoxingVideoId(),position,2);
                        }
                    });
                    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            mAdapter.click(position);
                            choiceAll = mAdapter.GetAllDataChoiceType();
                            if (choiceAll){
                                choiceImage.setImageResource(R.mipmap.addresslist_choice);
                            }else{
                                choiceImage.setImageResource(R.mipmap.addresslist_unchoice);
                            }
                        }
                    });
                } else {
                    mAdapter.notifyDataSetChanged();
                    recyclerRelease.scrollToPosition(0);
                }
                break;
            case STATE_MORE:
                // Appended rows are already in datas, so the empty-view and bottom-bar logic below
                // is skipped.
                mAdapter.notifyDataSetChanged();
                return;
        }
        //如果任务数据加载进来显示任务数据
        if (datas!=null&&datas.size()>0){
            // The bottom delete bar is shown only while there are rows.
            mAdapter.setNewData(datas);
            layoutBottom.setVisibility(View.VISIBLE);
        }else{
            // Clears the adapter, attaches a new empty view and hides the bottom bar.
            mAdapter.setNewData(null);
            noMessageview = new NoMessageView(mContext);
            mAdapter.setEmptyView(noMessageview);
            layoutBottom.setVisibility(View.GONE);
        }
    }


    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // Page is raised before the request so getVideoLoveList sends the next page number; the
        // error callback undoes it.
        state = STATE_MORE;
        page++;
        getVideoLoveList();
    }


    /**
     * 刷新数据
     */
    private void refreshData() {
        // Restarting at page 1 in STATE_REFRESH makes the reply replace datas.
        state = STATE_REFRESH;
        page = 1;
        getVideoLoveList();
    }

    //取消赞视频
    private void boxingVideoId(String id){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("boxingVideoPraiseIds", id);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(getContext(), jsonObject);
        Observable observable = ApiUtils.getApi().deleteCollectionVideo(requsetBean)
                .compose(RxHelper.getObservaleTransformer())//这里是转化
                //因为这里涉及到UI相关的东西所以需要在主线程中去做所以先调用.subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(getContext()) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                // Any non-null reply counts as success: select-all is reset in both the icon and
                // the adapter, then the list reloads from page 1.
                if (dataInfoStatusCode!=null){
                        ToastUtils.makeText("取消成功");
                        choiceAll = false;
                        choiceImage.setImageResource(R.mipmap.addresslist_unchoice);
                        mAdapter.setAllDataClickType(false);
                        refreshData();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        // Dismisses the dialog only if it is still showing, then drops the reference.
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing())
                mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserEvent(UpdateUserEvent event) {
        // A user change reloads the list from page 1.
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBoxVideoItemEvent(UpdateBoxVideoItemEvent event) {
        // Only events of type 2, the value this fragment passes when it opens a video, reload this
        // list.
        if (event.getType() == 2){
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMessageCommentItemEvent(UpdateMessageCommentItemEvent event) {
        int type = event.getType();
        int position = event.getPosition();
        if (2 == type) {
            // The event's position indexes datas directly, so it must still match the current
            // list.
            VideoData videoData = datas.get(position);
            // The comment count is stored as a string: "7" is parsed to 7, raised to 8 and written
            // back as "8", then only that row is redrawn.
            int count = StringUtils.toInt(videoData.getBoxingVideoCommentCount());
            videoData.setBoxingVideoCommentCount((count+1)+"");
            mAdapter.notifyItemChanged(position);
        }
    }

    @OnClick(R.id.choice_layout)
    public void choiceAll() {
        //全选
        choiceAll = !choiceAll;
        if (choiceAll){
            choiceImage.setImageResource(R.mipmap.addresslist_choice);
        }else{
            choiceImage.setImageResource(R.mipmap.addresslist_unchoice);
        }
        mAdapter.setAllDataClickType(choiceAll);
    }

    @OnClick(R.id.delete_btn)
    public void onViewClicked() {
        // Does nothing when no rows are selected.
        List allChoiceData = mAdapter.getClickData();
        if (allChoiceData.size()>0){
            String videoId = "";
            for (int i = 0; i < allChoiceData.size(); i++) {
                // Two selected rows with ids a and b build "a,b,"; the substring below drops the
                // trailing comma to give "a,b".
                videoId +=((VideoData)allChoiceData.get(i)).getBoxingVideoPraiseId()+",";
            }
            String substring = videoId.substring(0, videoId.length() - 1);
            boxingVideoId(substring);
        }

    }
}
