/*
 * Lists followed members page by page and lets each row follow or unfollow. initData sets up the
 * adapter over datas and the refresh and load-more callbacks, then loads page 1. getData appends
 * each reply to datas, clearing it first on page 1, and keeps total for the page count. A tap on
 * the follow button asks for confirmation and calls memberRelation, which on success changes the
 * row's isAttention in place and posts UpdateFollowEvent.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.MemberInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.UpdateFollowEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.YRecycleview;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The members that a member (by default the logged-in one) follows; a row opens the member's
 * videos, its button follows or stops following them.
 */
public class FollowUserActivity extends BaseActivity {
    YRecycleview recylerview;
    TextView titleName;

    private String memberId;
    /**
     * The adapter reads this list directly; it is cleared and refilled in place, never replaced.
     */
    private final List<MemberInfo> datas = new ArrayList<>();
    private FollowAdapter adapter;
    /**
     * The 1-based page to request; it is raised before a load-more and lowered again if that load
     * fails.
     */
    private int page = 1;
    private final int size = 20;
    /**
     * Total count from the last reply; it is 0 until the first reply, so load-more does nothing
     * before then.
     */
    private int total;

    /**
     * memberId "" lists whom the logged-in member follows.
     */
    public static void startactivity(Context context, String memberId) {
        Intent intent = new Intent(context, FollowUserActivity.class);
        intent.putExtra("intent_data", memberId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_follow_user);
    }

    @Override
    protected void initData() {
        super.initData();
        memberId = getIntent().getStringExtra("intent_data");
        titleName.setText("我的关注");
        adapter = new FollowAdapter(datas);
        recylerview.setLayoutManager(new LinearLayoutManager(mContext));
        recylerview.setItemAnimator(new DefaultItemAnimator());
        recylerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                UserBoxVideoListActivity.startactivity(mContext, datas.get(position).getMemberId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                final MemberInfo member = datas.get(position);
                // Read at tap time, so the dialog text and the flag sent both match what the row
                // shows.
                final boolean followed = isFollowed(member);
                new AlertView("提示", followed ? "确定取消关注吗？" : "确定关注吗？", null, null, new String[]{"取消", "确定"},
                        mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int which) {
                        // Button 1 is "确定"; "取消" at index 0 only closes the dialog.
                        if (which == 1) {
                            // Flag 2 unfollows and flag 1 follows.
                            memberRelation(followed ? 2 : 1, member);
                        }
                    }
                }).show();
            }
        });
        recylerview.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page count is total / size rounded up: total 45 gives 2 + 1 = 3 pages, so
                // load-more runs up to page 3 and after that only completes; total 40 gives
                // exactly 2, and total 0 gives none.
                if (page < total / size + (total % size == 0 ? 0 : 1)) {
                    page++;
                    getData();
                } else {
                    recylerview.setloadMoreComplete();
                }
            }
        });
        getData();
    }

    private static boolean isFollowed(MemberInfo member) {
        // "0" and "2" both count as followed; the adapter labels "2" as mutual.
        return "0".equals(member.getIsAttention()) || "2".equals(member.getIsAttention());
    }

    private void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        // A missing extra is sent as "", the same as an empty id.
        jsonObject.addProperty("followMemberId", memberId == null ? "" : memberId);
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().followList(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // On page 1 the old rows are dropped only when the reply arrives, so the list
                // stays visible during a refresh.
                if (page == 1) {
                    datas.clear();
                }
                // A reply without a member list leaves datas as it is (empty after page 1) and
                // keeps the old total.
                if (result != null && result.getData() != null && result.getData().getMemberList() != null) {
                    ListData<MemberInfo> list = result.getData().getMemberList();
                    if (list.getList() != null) {
                        datas.addAll(list.getList());
                    }
                    total = list.getTotal();
                }
                adapter.notifyDataSetChanged();
                recylerview.setReFreshComplete();
                recylerview.setloadMoreComplete();
            }

            @Override
            protected void _onError(String message) {
                if (page > 1) {
                    // Undoing the increment makes the next load-more ask for the same page again.
                    page--;
                }
                recylerview.setReFreshComplete();
                recylerview.setloadMoreComplete();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * The row keeps its place after an unfollow, showing "关注" again, until the list is reloaded.
     */
    private void memberRelation(final int flag, final MemberInfo member) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("flag", flag);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("relationMemberId", member.getMemberId());
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().memberRelation(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // Following sets "0" and unfollowing sets "1", so a member that was "2" shows
                // "已关注" after being followed again, until the list reloads.
                member.setIsAttention(flag == 1 ? "0" : "1");
                adapter.notifyDataSetChanged();
                // Posted only on success; an error leaves both the row and the event subscribers
                // untouched.
                EventBus.getDefault().post(new UpdateFollowEvent());
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    public void overnowactivity() {
        finish();
    }

    @Override
    protected void onNetReload(View v) {
    }

    /** A followed member: head, name, fans and the follow button. */
    private static class FollowAdapter extends BaseQuickAdapter<MemberInfo, BaseViewHolder> {
        FollowAdapter(List<MemberInfo> data) {
            super(R.layout.item_follow_user, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MemberInfo item) {
            // Followed rows get gray #FF999999 text on the gray shape, other rows white text on
            // the red one; the label is "互相关注" for "2", "已关注" for "0" and "关注" otherwise.
            boolean followed = isFollowed(item);
            // addOnClickListener registers tv_follow as a child view, so its taps reach
            // onItemChildClick instead of opening the member's videos.
            helper.setText(R.id.tv_name, item.getMemberNickname())
                    .setText(R.id.tv_fans_count, StringUtils.toInt(item.getRelationCount()) + "粉丝")
                    .setText(R.id.tv_follow, "2".equals(item.getIsAttention()) ? "互相关注" : followed ? "已关注" : "关注")
                    .addOnClickListener(R.id.tv_follow);
            TextView follow = helper.getView(R.id.tv_follow);
            follow.setTextColor(followed ? Color.parseColor("#FF999999") : Color.WHITE);
            follow.setBackgroundResource(followed ? R.drawable.video_gray_shape_15 : R.drawable.video_red_shape_15);
            ImageView head = helper.getView(R.id.iv_head);
            // mContext here is the adapter's own field, since the static class cannot reach the
            // activity.
            UIUtils.loadImageView(mContext, item.getMemberHeadurl(), head);
        }
    }
}
