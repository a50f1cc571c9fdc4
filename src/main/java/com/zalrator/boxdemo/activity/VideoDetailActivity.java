/*
 * Shows one boxing video by the id in "intent_data". initData finds the views, routes seven
 * clickable views to onViewClicked, and calls getVideo. getVideo stores the answer in videoData,
 * and setData draws it. setData sets up the player only while it has no source, so later reloads
 * leave playback alone. Like, dislike, collect, a counted play and follow changes are sent to the
 * server; on success getVideo runs again and an event is posted for other screens. playCounted
 * limits the play count to once per opening of this screen.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DataInfo1;
import com.zalrator.boxdemo.bean.MemberInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.event.UpdateFollowEvent;
import com.zalrator.boxdemo.event.UpdateVideoListEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.VideoStateListener;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.videoview.JZMediaExo;
import com.zalrator.boxdemo.videoview.MyJzvdStd;

import org.greenrobot.eventbus.EventBus;

import cn.jzvd.Jzvd;
import io.reactivex.Observable;

/**
 * One boxing video: the player, title, author (follow, open their videos), plays and comments, and
 * the like, dislike and collect buttons. Every change is sent to the server and the video is
 * reloaded from it; the list screens are told to reload as well.
 */
public class VideoDetailActivity extends BaseActivity {
    private String boxingVideoId;
    private VideoData videoData;
    private MyJzvdStd jzvdStd;
    private ImageView ivHead;
    private ImageView ivZan;
    private ImageView ivCai;
    private ImageView ivCollect;
    private TextView tvTitle;
    private TextView tvMemberName;
    private TextView tvFollow;
    private TextView tvTime;
    private TextView tvPlayCount;
    private TextView tvCommentCount;
    private TextView tvZanCount;
    private TextView tvCollect;
    /**
     * Set on the first playing state and never cleared, so each instance of the screen reports at
     * most one play.
     */
    private boolean playCounted;

    public static void startactivity(Context context, String boxingVideoId) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("intent_data", boxingVideoId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_video_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        boxingVideoId = getIntent().getStringExtra("intent_data");
        ((TextView) findViewById(R.id.tv_title_activity_baseperson)).setText("视频详情");
        jzvdStd = findViewById(R.id.jz_video);
        ivHead = findViewById(R.id.iv_head);
        ivZan = findViewById(R.id.iv_zan);
        ivCai = findViewById(R.id.iv_cai);
        ivCollect = findViewById(R.id.iv_collect);
        tvTitle = findViewById(R.id.tv_title);
        tvMemberName = findViewById(R.id.tv_member_name);
        tvFollow = findViewById(R.id.tv_follow);
        tvTime = findViewById(R.id.tv_time);
        tvPlayCount = findViewById(R.id.tv_play_count);
        tvCommentCount = findViewById(R.id.tv_comment_count);
        tvZanCount = findViewById(R.id.tv_zan_count);
        tvCollect = findViewById(R.id.tv_collect);
        // One listener shared by the back button, head, name, follow button and the three action
        // rows.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        for (int id : new int[]{R.id.iv_back_activity_basepersoninfo, R.id.iv_head, R.id.tv_member_name,
                R.id.tv_follow, R.id.ll_zan, R.id.ll_cai, R.id.ll_collect}) {
            findViewById(id).setOnClickListener(click);
        }
        getVideo();
    }

    private void onViewClicked(View v) {
        // Back works before the video has loaded; every other tap is ignored while videoData is
        // null.
        if (v.getId() == R.id.iv_back_activity_basepersoninfo) {
            finish();
            return;
        }
        if (videoData == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_head:
            case R.id.tv_member_name:
                // Head and name both open the author's video list, using the member id on the
                // video.
                UserBoxVideoListActivity.startactivity(mContext, videoData.getMemberId());
                break;
            case R.id.tv_follow:
                follow();
                break;
            case R.id.ll_zan:
                // "0" like, "1" dislike, "4" collect, the same codes updateVideoInfo sends.
                updateVideoInfo("0");
                break;
            case R.id.ll_cai:
                updateVideoInfo("1");
                break;
            case R.id.ll_collect:
                updateVideoInfo("4");
                break;
        }
    }

    private void getVideo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("boxingVideoId", boxingVideoId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().BoxingVideoId(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // A null result, data or video leaves the previous videoData and screen unchanged.
                if (result != null && result.getData() != null && result.getData().getBoxingVideo() != null) {
                    videoData = result.getData().getBoxingVideo();
                    setData();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void setData() {
        tvTitle.setText(videoData.getBoxingVideoTitle());
        if (!TextUtils.isEmpty(videoData.getCreateTime())) {
            // createTime is read as a long through StringUtils.toLong before formatting; an empty
            // value leaves the time text as it was.
            tvTime.setText(DateTools.getFormat(StringUtils.toLong(videoData.getCreateTime())));
        }
        tvPlayCount.setText(StringUtils.toInt(videoData.getBoxingVideoPlayCount()) + "次播放");
        tvCommentCount.setText(StringUtils.toInt(videoData.getBoxingVideoCommentCount()) + "评论");
        tvZanCount.setText(String.valueOf(StringUtils.toInt(videoData.getBoxingVideoUpCount())));
        // isPraise "0" lights the like icon and "1" lights the dislike icon; any other value
        // lights neither.
        ivZan.setImageResource("0".equals(videoData.getIsPraise()) ? R.mipmap.video_prise_already : R.mipmap.video_prise);
        ivCai.setImageResource("1".equals(videoData.getIsPraise()) ? R.mipmap.video_cai_already : R.mipmap.video_cai);
        // Only isCollect "1" counts as collected, for both the icon and the label.
        boolean collected = "1".equals(videoData.getIsCollect());
        ivCollect.setImageResource(collected ? R.mipmap.icon_collect : R.mipmap.icon_uncollected_gray);
        tvCollect.setText(collected ? "已收藏" : "收藏");
        MemberInfo memberInfo = videoData.getMemberInfo();
        if (memberInfo != null) {
            tvMemberName.setText(memberInfo.getMemberNickname());
            UIUtils.loadImageView(mContext, memberInfo.getMemberHeadurl(), ivHead);
            // No follow button on one's own video; "0" followed, "2" followed both ways.
            tvFollow.setVisibility(AbsSuperApplication.getMemberId().equals(memberInfo.getMemberId()) ? View.GONE : View.VISIBLE);
            String attention = memberInfo.getIsAttention();
            tvFollow.setText("2".equals(attention) ? "互相关注" : "0".equals(attention) ? "已关注" : "关注");
        }
        String image = videoData.getBoxingVideoImg();
        if (!TextUtils.isEmpty(image)) {
            // A path not starting with "http" is taken as relative and prefixed with the media_url
            // string resource; the video URL below uses the same rule.
            if (!image.startsWith("http")) {
                image = getString(R.string.media_url) + image;
            }
            jzvdStd.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(image).into(jzvdStd.thumbImageView);
        }
        String video = videoData.getBoxingVideoUrl();
        // jzDataSource is only null before the first setUp, so the reload after every like, follow
        // or counted play redraws the text without restarting the player.
        if (!TextUtils.isEmpty(video) && jzvdStd.jzDataSource == null) {
            if (!video.startsWith("http")) {
                video = getString(R.string.media_url) + video;
            }
            // A play (player state 2) is counted once per visit, as the list does.
            jzvdStd.setVideoStateListener(new VideoStateListener() {
                @Override
                public void onStateChange(int state) {
                    if (state == 2 && !playCounted) {
                        // The flag is set before the request, so later state changes do not send
                        // again even if that request fails.
                        playCounted = true;
                        updateVideoInfo("3");
                    }
                }
            });
            jzvdStd.setUp(video, "", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        }
    }

    /**
     * clickType 0 like, 1 dislike, 3 a play, 4 collect; the server toggles and the video is
     * reloaded so the counts are the server's.
     */
    private void updateVideoInfo(final String clickType) {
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
                // The video is reloaded so counts and icons come from the server, and
                // UpdateVideoListEvent asks listening list screens to reload as well.
                getVideo();
                EventBus.getDefault().post(new UpdateVideoListEvent());
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void follow() {
        // The author is captured when the dialog opens, so the confirmation acts on that member.
        final MemberInfo memberInfo = videoData.getMemberInfo();
        if (memberInfo == null) {
            ToastUtils.makeText("未获取到用户信息");
            return;
        }
        // "0" and "2" count as followed, so confirming sends flag 2 to unfollow; otherwise flag 1
        // follows.
        final boolean followed = "0".equals(memberInfo.getIsAttention()) || "2".equals(memberInfo.getIsAttention());
        new AlertView("提示", followed ? "确定取消关注吗？" : "确定关注吗？", null, null, new String[]{"取消", "确定"},
                mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 1) {
                    memberRelation(followed ? 2 : 1, memberInfo.getMemberId());
                }
            }
        }).show();
    }

    /**
     * Sends the follow change from the viewer to relationMemberId. On success it reloads the video
     * so the follow label updates, and posts UpdateFollowEvent for other screens.
     */
    private void memberRelation(int flag, String relationMemberId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("flag", flag);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("relationMemberId", relationMemberId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().memberRelation(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                getVideo();
                EventBus.getDefault().post(new UpdateFollowEvent());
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
        // If the player handled the back key itself, for example to leave full screen, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onNetReload(View v) {
    }
}
