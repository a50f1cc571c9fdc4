/*
 * Lists matches of one event type in a paged list with pull-to-refresh and load-more, and tapping
 * a row opens its detail screen. matchList shows a loading dialog and posts eventType, pageNum and
 * pageSize as a form; executeRequest sends it with OkHttp and, on the UI thread, parses the JSON
 * reply into MatchBean rows. The state field, set by refreshData or loadMoreData before the
 * request, tells the callbacks whether to replace or extend matchBeanList and tells showMatch how
 * to redraw.
 */
package com.zalrator.boxdemo.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.MatchDetailActivity;
import com.zalrator.boxdemo.adpater.MatchAdapter;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.MatchBean;
import com.zalrator.boxdemo.util.LoadingDialogUtils;
import com.zalrator.boxdemo.util.NetUtils;
import com.zalrator.boxdemo.util.ThreadUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.NoMessageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class MatchFragment extends BaseFragment {
    @BindView(R.id.recycler_match)
    RecyclerView recyclerMatch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Dialog mLoadingDialog;
    private static final String KEY_TYPE_ID = "type_id";
    private static final int STATE_MORE = 2;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESH = 1;
    private int page = 1;
    private final int size = 10;
    //页面状态
    private int state = 0;
    /**
     * Sent as eventType; read from the arguments in initData, and null when no arguments were set.
     */
    private String typeID;
    /**
     * Keeps typeID in the arguments Bundle, which Android restores when it re-creates the
     * fragment.
     */
    public static MatchFragment newInstance(String typeID){
        MatchFragment matchFragment=new MatchFragment();
        Bundle bundle=new Bundle();
        bundle.putString(KEY_TYPE_ID,typeID);
        matchFragment.setArguments(bundle);
        return matchFragment;
    }
    List<MatchBean> matchBeanList=new ArrayList<>();
    private MatchAdapter mAdapter;
    /**
     * Shared builder; executeRequest builds a client from it for each request.
     */
    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    /**
     * Row count from the total key of the last parsed reply; drives the page count in load-more.
     */
    private int total;
    private NoMessageView noMessageView;
    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_match);
    }


    @Override
    protected void initData() {
        super.initData();
        if(getArguments()!=null)
            typeID=getArguments().getString(KEY_TYPE_ID);
        matchList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mAdapter=new MatchAdapter();
        recyclerMatch.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerMatch.setItemAnimator(new DefaultItemAnimator());
        recyclerMatch.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ceiling division with size 10: a total of 25 gives 2, plus 1 for the remainder,
                // so 3 pages. Once page reaches 3, the footer is marked as having no more data.
                int totalpage = total / size + (total % size == 0 ? 0 : 1);
                if (page < totalpage)
                    loadMoreData();
                else
                    refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes matchBeanList directly, so the list and the adapter
                // rows must stay in the same order.
                MatchDetailActivity.startActivity(mContext,matchBeanList.get(position).getEventId());
            }
        });
    }
    private void matchList() {
        // The dialog is made once and reused for every request until onDestroy drops it.
        if(mLoadingDialog==null)
            mLoadingDialog=LoadingDialogUtils.createLoadingDialog(mContext,"");
        LoadingDialogUtils.show(mLoadingDialog);
        Request.Builder requestBuilder = new Request.Builder();
        FormBody formBody = new FormBody.Builder()
                .add("eventType",typeID)
                .add("pageNum", page + "")
                .add("pageSize", "10")
                .build();
        Request request = requestBuilder.url(getString(R.string.match_server_url) + "/base/list").post(formBody).build();

        try {
            // Only queues the call; the result arrives later in one of its callbacks.
            executeRequest(request);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void executeRequest(Request request) throws IOException {
        okHttpClientBuilder.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // OkHttp calls back on a worker thread; views must be touched on the UI thread
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Chooses the message by checking whether the device has a usable network
                        // at all.
                        if(!NetUtils.NetwrokIsUseful(mContext)){
                            ToastUtils.makeText("网络不可用");
                        }else {
                            ToastUtils.makeText("请求失败，请稍后再试...");
                        }

                        // Both indicators are ended because this callback does not know whether a
                        // refresh or a load-more started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A failed refresh or first load empties the list so the empty view shows.
                        // A failed load-more steps page back so the next attempt asks for the same
                        // page.
                        if(state!= STATE_MORE)
                            matchBeanList.clear();
                        else
                            page--;
                        LoadingDialogUtils.closeDialog(mLoadingDialog);
                        showMatch();
                    }
                });

                e.printStackTrace();
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // The body is read here on OkHttp's thread because reading it blocks; only the
                // resulting string is passed to the UI thread.
                final String res = response.body().string();
                Log.d("zcb", "OkHttp====Message:" + res);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(state!= STATE_MORE)
                            matchBeanList.clear();
                        try{
                            // The reply must hold an int total and an array rows whose items carry
                            // the six keys read below. A missing key or a wrong type throws into
                            // the catch.
                            JSONObject jsonObject=new JSONObject(res);
                            total= jsonObject.getInt("total");
                            JSONArray jsonObject_order=jsonObject.getJSONArray("rows");
                            for (int i=0;i<jsonObject_order.length();i++){
                                JSONObject jsonObject_list= (JSONObject) jsonObject_order.get(i);
                                MatchBean matchBean=new MatchBean();
                                matchBean.setImgUrl(jsonObject_list.getString("eventImage"));
                                matchBean.setMatchAddress(jsonObject_list.getString("eventSite"));
                                matchBean.setStartTime(jsonObject_list.getString("registrationStartTime"));
                                matchBean.setEndTime(jsonObject_list.getString("registrationEndTime"));
                                matchBean.setEventName(jsonObject_list.getString("eventName"));
                                // eventId is read as a long and stored as text, which is what the
                                // item click passes to MatchDetailActivity.
                                matchBean.setEventId(jsonObject_list.getLong("eventId")+"");
                                matchBeanList.add(matchBean);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            LoadingDialogUtils.closeDialog(mLoadingDialog);
                            showMatch();
                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUtils.makeText("请求失败，请稍后再试...");
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Only a load-more steps page back here; for other states the list was
                            // already cleared before parsing.
                            if(state== STATE_MORE)
                                page--;
                            LoadingDialogUtils.closeDialog(mLoadingDialog);
                            showMatch();
                        }

                    }
                });
            }
        });
    }
    private void showMatch() {
        switch (state) {
            case STATE_NORMAL:
               // An empty result sets null data and attaches a NoMessageView as the adapter's
               // empty view.
               if(matchBeanList!=null&&matchBeanList.size()>0){
                   mAdapter.setNewData(matchBeanList);
               }else {
                   mAdapter.setNewData(null);
                   noMessageView = new NoMessageView(mContext);
                   mAdapter.setEmptyView(noMessageView);
               }
                mAdapter.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
                break;
            case STATE_REFRESH:
                if(matchBeanList!=null&&matchBeanList.size()>0){
                    mAdapter.setNewData(matchBeanList);
                }else {
                    mAdapter.setNewData(null);
                    noMessageView = new NoMessageView(mContext);
                    mAdapter.setEmptyView(noMessageView);
                }
                mAdapter.notifyDataSetChanged();
                // Scrolls to the top because the list now starts again at page 1.
                recyclerMatch.scrollToPosition(0);
                break;
            case STATE_MORE:
                // New rows were appended to matchBeanList, the list given to the adapter by an
                // earlier setNewData, so notifying shows them.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void loadMoreData() {
        state = STATE_MORE;
        page = ++page;
        matchList();
    }

    private void refreshData() {
        state = STATE_REFRESH;
        page = 1;
        matchList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing and drops it, so a later matchList would build
        // a new one.
        if (mLoadingDialog != null) {
            if(mLoadingDialog.isShowing()){
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }
}
