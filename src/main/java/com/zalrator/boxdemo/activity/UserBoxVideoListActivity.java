/*
 * Shows one member's videos, newest page by page, with a header about that member, and lets the
 * visitor follow them, like videos, or upload when the page is their own. The member id arrives in
 * the "intent_data" extra. initData decides whether the page is one's own and hooks the adapter's
 * clicks. initEvent wires refresh and load-more and fires the first getData. getData requests page
 * `page` of `size` items, then fills the shared `datas` list, `total` and `memberInfo`, and
 * setMember redraws the header from these. Follow and like calls go to the server; on success they
 * reset `page` to 1 and reload, so the screen always shows the server's counts.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.BoxVideoListAdpater;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DataInfo1;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.MemberInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.event.UpdateFollowEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.videoview.MyJzvdStd;
import com.zalrator.boxdemo.view.BottomMenuDialog;
import com.zalrator.boxdemo.view.YRecycleview;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import cn.jzvd.Jzvd;
import io.reactivex.Observable;

/**
 * One member's boxing videos with their name, area and counts (videos, fans, likes received); the
 * visitor can follow them, and on one's own page upload a video.
 */
public class UserBoxVideoListActivity extends BaseActivity {
    YRecycleview recylerview;
    ImageView iv_head;
    TextView tv_name;
    TextView tv_area_name;
    TextView tv_follow;
    ImageView iv_follow;
    LinearLayout ll_follow;
    TextView tv_publications_count;
    TextView tv_relation_count;
    TextView tv_praise_count;
    TextView titlename;

    private String memberId;
    private MemberInfo memberInfo;
    private BoxVideoListAdpater madpater;
    /**
     * The adapter is built on this same list object, so clearing or adding here and then calling
     * notifyDataSetChanged is how rows change; the field is final so that shared reference is
     * never swapped.
     */
    private final ArrayList<VideoData> datas = new ArrayList<>();
    /**
     * 1-based number of the page last requested; getData sends it, and onLoadMore and the failure
     * path move it up or back.
     */
    private int page = 1;
    private final int size = 20;
    /**
     * Item count the server reported with the last page that carried a list; stays 0 until then,
     * which stops load-more before the first answer.
     */
    private int total;
    private BottomMenuDialog dilaog;

    /**
     * The id travels as the "intent_data" extra, which initData reads back into memberId.
     */
    public static void startactivity(Context context, String memberId) {
        Intent intent = new Intent(context, UserBoxVideoListActivity.class);
        intent.putExtra("intent_data", memberId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_box_video_list);
    }

    @Override
    protected void initData() {
        super.initData();
        memberId = getIntent().getStringExtra("intent_data");
        titlename.setText("TA的视频");
        // On one's own page the follow row is hidden and the add button is shown; for anyone else
        // it is the other way round.
        boolean mine = AbsSuperApplication.getMemberId().equals(memberId);
        ll_follow.setVisibility(mine ? View.GONE : View.VISIBLE);
        findViewById(R.id.add_image).setVisibility(mine ? View.VISIBLE : View.GONE);
        madpater = new BoxVideoListAdpater(mContext, datas);
        recylerview.setLayoutManager(new LinearLayoutManager(mContext));
        recylerview.setItemAnimator(new DefaultItemAnimator());
        recylerview.setAdapter(madpater);
        madpater.setListOnclickLister(new ListOnclickLister() {
            @Override
            public void onclick(View v, int position) {
                // The position indexes `datas`, the same list the adapter draws, so it matches the
                // tapped row.
                VideoData videoData = datas.get(position);
                switch (v.getId()) {
                    case R.id.ll_zan:
                        // Like, or take the like back; the list is reloaded from the server.
                        updateVideoInfo(videoData.getBoxingVideoId(), "0");
                        break;
                    case R.id.ll_comment:
                        VideoDetailActivity.startactivity(mContext, videoData.getBoxingVideoId());
                        break;
                    case R.id.ll_share:
                        share(5, videoData.getBoxingVideoTitle(), videoData.getBoxingVideoId(), videoData.getBoxingVideoImg());
                        break;
                    // attention() acts on the page's member held in memberInfo, not on anything in
                    // the tapped row.
                    case R.id.tv_follow:
                        attention();
                        break;
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        recylerview.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes _onNext clear the list before adding, so a refresh
                // replaces rather than duplicates.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page count is total divided by size, rounded up. For example, total 45 gives
                // 2 + 1 = 3 pages, so from page 3 no request is made. Total 40 gives exactly 2.
                // Total 0 gives 0, so load-more only ends the spinner.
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

    private void getData() {
        JsonObject jsonObject = new JsonObject();
        // memberId is the viewer, and videoMemberId is the member whose videos are listed; the
        // server uses the viewer for flags such as isAttention.
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("videoMemberId", memberId);
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().memberVideoList(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // Page 1 replaces the list, a later page is added to it.
                if (page == 1) {
                    // The clear runs even when the result or its data is null, so a refresh that
                    // returns nothing leaves the list empty.
                    datas.clear();
                }
                if (result != null && result.getData() != null) {
                    memberInfo = result.getData().getMemberInfo();
                    ListData<VideoData> videoData = result.getData().getVideoData();
                    if (videoData != null && videoData.getList() != null) {
                        datas.addAll(videoData.getList());
                        // total is only updated when a list came back, so a page without one keeps
                        // the previous total.
                        total = videoData.getTotal();
                    }
                    // The header is redrawn on every page, so follow state and counts follow the
                    // latest answer.
                    setMember();
                }
                madpater.notifyDataSetChanged();
                recylerview.setReFreshComplete();
                // Both spinners are stopped because either a refresh or a load-more may have
                // started this request.
                recylerview.setloadMoreComplete();
            }

            @Override
            protected void _onError(String message) {
                // A failed load-more steps page back, so the next load-more asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                recylerview.setReFreshComplete();
                recylerview.setloadMoreComplete();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void setMember() {
        if (memberInfo == null) {
            return;
        }
        tv_name.setText(memberInfo.getMemberNickname());
        // A null or empty area name shows as blank.
        tv_area_name.setText(TextUtils.isEmpty(memberInfo.getAreaName()) ? "" : memberInfo.getAreaName());
        UIUtils.loadImageView(mContext, memberInfo.getMemberHeadurl(), iv_head);
        // The three counts arrive as strings and are shown through StringUtils.toInt.
        tv_publications_count.setText(String.valueOf(StringUtils.toInt(memberInfo.getVideoCount())));
        tv_relation_count.setText(String.valueOf(StringUtils.toInt(memberInfo.getRelationCount())));
        tv_praise_count.setText(String.valueOf(StringUtils.toInt(memberInfo.getPraiseCount())));
        // "0" followed, "2" followed both ways, anything else not followed.
        String attention = memberInfo.getIsAttention();
        // For example, isAttention "2" gives the mutual label with the gray background and
        // followed icon, "0" gives the followed label, and "1" or null gives the follow label with
        // the red background and add icon.
        boolean followed = "0".equals(attention) || "2".equals(attention);
        tv_follow.setText("2".equals(attention) ? "互相关注" : followed ? "已关注" : "关注");
        iv_follow.setImageResource(followed ? R.mipmap.boxvideo_gz : R.mipmap.white_add);
        ll_follow.setBackgroundResource(followed ? R.drawable.video_gray_shape_15 : R.drawable.video_red_shape_15);
    }

    /**
     * Follows the member, or after a confirmation stops following them.
     */
    public void attention() {
        // memberInfo is null until the first successful getData, so a tap before then only shows a
        // message.
        if (memberInfo == null) {
            ToastUtils.makeText("未获取到用户信息");
            return;
        }
        // The follow state is read when the dialog opens and captured, so the confirmation sends
        // the opposite of what was shown at that moment.
        final boolean followed = "0".equals(memberInfo.getIsAttention()) || "2".equals(memberInfo.getIsAttention());
        new AlertView("提示", followed ? "确定取消关注吗？" : "确定关注吗？", null, null, new String[]{"取消", "确定"},
                mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 1 is the second button, the confirm one; flag 2 is sent to stop
                // following and flag 1 to follow.
                if (position == 1) {
                    memberRelation(followed ? 2 : 1);
                }
            }
        }).show();
    }

    public void overnowactivity() {
        finish();
    }

    /**
     * Upload a video of one's own: from the album or recorded now.
     */
    public void addvideo() {
        // The menu is built once, on the first tap, and then reused; each entry dismisses it after
        // opening its screen.
        if (dilaog == null) {
            dilaog = new BottomMenuDialog.Builder(mContext)
                    .addMenu("相册上传", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChoiceLocalVideoActivity.startactivity(mContext);
                            dilaog.dismiss();
                        }
                    })
                    .addMenu("现场拍摄", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RecordvideoActivity.setartactivity(mContext);
                            dilaog.dismiss();
                        }
                    })
                    .create();
        }
        dilaog.show();
    }

    /**
     * Sends the follow or unfollow for the page's member with the viewer's id. On success it
     * reloads from page 1 so the header shows the new state, and posts UpdateFollowEvent for other
     * screens that subscribe.
     */
    private void memberRelation(int flag) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("flag", flag);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("relationMemberId", memberId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().memberRelation(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                page = 1;
                getData();
                EventBus.getDefault().post(new UpdateFollowEvent());
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Sends one click of the given type for a video. On success it reloads page 1 so the row shows
     * the server's counts; pages beyond the first are dropped until loaded again.
     */
    private void updateVideoInfo(String boxingVideoId, String clickType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("boxingVideoId", boxingVideoId);
        jsonObject.addProperty("clickType", clickType);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo1>> observable = ApiUtils.getApi().updateVideoInfo(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo1>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> result) {
                page = 1;
                getData();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current player while the activity is not in front.
        MyJzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players when the activity ends.
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the player handled the back key itself, for example
        // to leave full screen; the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onNetReload(View v) {
    }
}
