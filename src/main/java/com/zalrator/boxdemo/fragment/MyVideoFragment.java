/*
 * Pages through the member's collected videos 20 at a time. Fields page and total drive the
 * paging: a refresh resets to page 1, and load-more advances only while pages remain. Each reply
 * replaces the shared datas list on page 1, or extends it on later pages. The list is shown
 * through a CollectionAdapter that also holds the ticks. choiceAll mirrors those ticks for the
 * select-all icon. deletedata sends the ticked videos' ids, clears every tick and reloads from
 * page 1.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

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
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.NoMessageView;
import com.zalrator.boxdemo.view.YRecycleview;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos the member collected, 20 a page (pull to refresh, scroll to the end for more); rows
 * can be ticked and their collection taken back.
 */
public class MyVideoFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    YRecycleview recyclerview;
    @BindView(R.id.choice_image)
    ImageView choice_image;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * The page size, used both in the request and when counting pages.
     */
    private final int size = 20;
    /**
     * This one list is handed to the adapter and again to setNewData, so it is always the
     * adapter's data.
     */
    private final ArrayList<VideoData> datas = new ArrayList<>();
    private CollectionAdapter mAdapter;
    private int page = 1;
    /**
     * The server's item count, updated only by replies that carry video data.
     */
    private int total;
    /**
     * Kept in step with the adapter after every tick change, and reset whenever ticks are cleared.
     */
    private boolean choiceAll;

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_my_video);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new CollectionAdapter(R.layout.item_my_video);
        mAdapter.setDataList(datas);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BoxVideoActivity.startActivity(mContext, datas.get(position).getBoxingVideoId(), position, 3);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter toggles the row's tick; the icon then shows whether every row is now
                // ticked.
                mAdapter.click(position);
                choiceAll = mAdapter.GetAllDataChoiceType();
                choice_image.setImageResource(choiceAll ? R.mipmap.addresslist_choice : R.mipmap.addresslist_unchoice);
            }
        });
        loadData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        recyclerview.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Rounds up: a total of 45 gives 2 + 1 = 3 pages, 40 gives 2, and 0 gives 0, so
                // load-more stops at once.
                int pageCount = total / size + (total % size == 0 ? 0 : 1);
                if (page < pageCount) {
                    page++;
                    loadData();
                } else {
                    // With no page left, only the loading indicator is stopped.
                    recyclerview.setloadMoreComplete();
                }
            }
        });
    }

    /**
     * Page 1 replaces the list, later pages are appended.
     */
    private void loadData() {
        JsonObject json = new JsonObject();
        json.addProperty("memberId", AbsSuperApplication.getMemberId());
        json.addProperty("pageNum", page);
        json.addProperty("pageSize", size);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, json);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().videoCollectList(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> code) {
                // Clearing on page 1 only is what makes a refresh replace the list and a load-more
                // append to it.
                if (page == 1) {
                    datas.clear();
                }
                if (code != null && code.getData() != null && code.getData().getVideoData() != null) {
                    datas.addAll(code.getData().getVideoData().getList());
                    total = code.getData().getVideoData().getTotal();
                }
                // Both indicators are stopped whichever action started the request.
                recyclerview.setReFreshComplete();
                recyclerview.setloadMoreComplete();
                showData();
            }

            @Override
            protected void _onError(String message) {
                recyclerview.setReFreshComplete();
                recyclerview.setloadMoreComplete();
                ToastUtils.makeText(message);
                // A failed first page leaves an empty list; a failed later page steps back, so
                // page 3 failing returns to 2 and the next load-more asks for 3 again.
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
        if (datas.isEmpty()) {
            // The empty view is set only when there is nothing to show.
            mAdapter.setEmptyView(new NoMessageView(mContext));
        }
        ll_bottom.setVisibility(datas.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The page in view starts with none ticked.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before initData or before the view exists, so the reset waits for
        // both.
        if (isVisibleToUser && mAdapter != null && getView() != null) {
            choiceAll = false;
            choice_image.setImageResource(R.mipmap.addresslist_unchoice);
            mAdapter.setAllDataClickType(false);
        }
    }

    public void choiceall() {
        // Flips the mirrored flag, which child clicks keep synced with the adapter, and applies it
        // to every row.
        choiceAll = !choiceAll;
        choice_image.setImageResource(choiceAll ? R.mipmap.addresslist_choice : R.mipmap.addresslist_unchoice);
        mAdapter.setAllDataClickType(choiceAll);
    }

    /**
     * Takes back the collection of the ticked videos, then reloads the first page.
     */
    public void deletedata() {
        List<VideoData> chosen = mAdapter.getClickData();
        if (chosen.isEmpty()) {
            ToastUtils.makeText("请选择要取消收藏的视频");
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (VideoData data : chosen) {
            // Joins the ids with commas and no leading comma: ids 4 and 9 give "4,9".
            ids.append(ids.length() > 0 ? "," : "").append(data.getBoxingVideoId());
        }
        JsonObject json = new JsonObject();
        json.addProperty("boxingVideoIds", ids.toString());
        json.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, json);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().deleteVideoCollect(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> code) {
                ToastUtils.makeText("取消收藏成功");
                // Ticks are cleared before the reload so none carry over to the new first page.
                choiceAll = false;
                choice_image.setImageResource(R.mipmap.addresslist_unchoice);
                mAdapter.setAllDataClickType(false);
                page = 1;
                loadData();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
