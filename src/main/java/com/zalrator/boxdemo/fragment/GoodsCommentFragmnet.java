/*
 * Shows a paged list of one goods' reviews under one filter, fetching SIZE reviews a page from
 * commodityCommentList. initData builds the adapter over the shared comments list and loads page
 * 1. A refresh goes back to page 1, and load-more moves on a page while more reviews remain; both
 * call getComments, whose success handler rebuilds the list on page 1 and appends to it otherwise.
 * Before any load, the host activity's intent must hold a GoodsBean under "intent_data" and the
 * arguments must hold a numeric "position" string.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CommentImageAdpater;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.CommodityChildCommentData;
import com.zalrator.boxdemo.bean.GoodsBean;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.MyGridView;
import com.zalrator.boxdemo.view.YRecycleview;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

/**
 * One filter of a goods' reviews (its "position": 0 all, 1 good, 2 medium and bad, 3 with
 * pictures), paged. The goods is the host screen's (GoodsDetailCommentActivity).
 */
public class GoodsCommentFragmnet extends BaseFragment {
    /**
     * Sent as pageSize, and also used with total to decide whether another page exists.
     */
    private static final int SIZE = 10;
    @BindView(R.id.recyclerview)
    YRecycleview recyclerview;
    /**
     * The adapter reads this list directly, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private final List<CommodityChildCommentData> comments = new ArrayList<>();
    private CommentAdapter adapter;
    /**
     * One-based page last requested; a success on page 1 rebuilds the list.
     */
    private int page = 1;
    /**
     * Number of reviews the server reported for this filter across all pages.
     */
    private int total;

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_goods_comment);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new CommentAdapter(mContext, comments);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        // The first load starts only after the adapter is attached, so the success handler always
        // has an adapter to notify.
        getComments();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        recyclerview.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getComments();
            }

            @Override
            public void onLoadMore() {
                // Loads on only while the pages fetched hold fewer reviews than total. With total
                // 25, page 2 gives 20 < 25, so page 3 is fetched; on page 3, 30 is not below 25,
                // so the spinner is just stopped.
                if (page * SIZE < total) {
                    page++;
                    getComments();
                } else {
                    recyclerview.setloadMoreComplete();
                }
            }
        });
    }

    private void getComments() {
        GoodsBean goods = (GoodsBean) getActivity().getIntent().getSerializableExtra("intent_data");
        JsonObject params = new JsonObject();
        params.addProperty("commodityId", goods.getCommodityId());
        // The argument is stored as text; a missing one falls back to "0", meaning all reviews,
        // and a non-numeric value throws here.
        params.addProperty("type", Integer.parseInt(getArguments().getString("position", "0")));
        params.addProperty("pageNum", page);
        params.addProperty("pageSize", SIZE);
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().commodityCommentList(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<ListData<CommodityChildCommentData>>>getObservaleTransformer()),
                new ProgressSubscriber<ListData<CommodityChildCommentData>>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<ListData<CommodityChildCommentData>> result) {
                        // A refresh replaces the list instead of appending to it, so reviews are
                        // not shown twice.
                        if (page == 1) {
                            comments.clear();
                        }
                        comments.addAll(result.getData().getList());
                        total = result.getData().getTotal();
                        adapter.notifyDataSetChanged();
                        // Both spinners are stopped, whichever one started the load.
                        recyclerview.setReFreshComplete();
                        recyclerview.setloadMoreComplete();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.makeText(message);
                        // Steps back from the page that failed, so the next load-more asks for it
                        // again; page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        recyclerview.setReFreshComplete();
                        recyclerview.setloadMoreComplete();
                    }
                }, "", lifecycleSubject, false, true);
    }

    /**
     * Review rows (item_comment): the reviewer, the date and spec, the text, the pictures and the
     * shop's reply.
     */
    public static class CommentAdapter extends BaseRecycleAdapter<CommodityChildCommentData> {
        public CommentAdapter(Context context, List<CommodityChildCommentData> list) {
            super(context, list, R.layout.item_comment);
        }

        @Override
        protected void setData(RecycleViewHolder holder, CommodityChildCommentData item, int position) {
            // The shared row layout has a check image and a goods block that review rows never
            // show.
            holder.getItemView(R.id.choice_image).setVisibility(View.GONE);
            holder.getItemView(R.id.goods_detail_layout).setVisibility(View.GONE);
            // The date below is createTime parsed as a long and formatted by DateTools; an empty
            // createTime shows blank.
            UIUtils.loadImageView(mContext, item.getMemberLogo(), (ImageView) holder.getItemView(R.id.iv_head));
            ((TextView) holder.getItemView(R.id.tv_name)).setText(item.getMemberNickname());
            ((TextView) holder.getItemView(R.id.tv_attributeName)).setText(item.getAttributeName());
            ((TextView) holder.getItemView(R.id.tv_time)).setText(TextUtils.isEmpty(item.getCreateTime()) ? ""
                    : DateTools.getFormat(Long.parseLong(item.getCreateTime())));
            ((ExpandableTextView) holder.getItemView(R.id.tv_content)).setText(item.getRecommendContent());
            MyGridView pictures = holder.getItemView(R.id.mygridview2);
            // Pictures show only for a non-null, non-empty list; otherwise the grid is hidden and
            // gets no new adapter.
            boolean hasPictures = item.getCommodityUrl() != null && !item.getCommodityUrl().isEmpty();
            pictures.setVisibility(hasPictures ? View.VISIBLE : View.GONE);
            if (hasPictures) {
                pictures.setAdapter(new CommentImageAdpater(mContext, item.getCommodityUrl()));
            }
            // Only the first child of a review is shown, as the platform's reply.
            boolean replied = item.getChilds() != null && !item.getChilds().isEmpty();
            holder.getItemView(R.id.news_detail_layout).setVisibility(replied ? View.VISIBLE : View.GONE);
            if (replied) {
                ((TextView) holder.getItemView(R.id.news_content)).setText("平台回复：" + item.getChilds().get(0).getRecommendContent());
            }
        }
    }
}
