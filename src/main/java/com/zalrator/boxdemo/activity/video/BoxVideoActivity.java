/*
 * Plays short videos in a BoxVideoPlayView and shares them. The page is opened through one of two
 * startActivity overloads: one passes a VideoData object, the other passes only a video id.
 * initData reads the extras; with an id it fetches the video from the server first, otherwise it
 * uses the passed object directly, and either way the play view receives a one-item list. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy. Share events from the
 * bus become a Umeng web share, and a successful share is reported to the server. Play-view
 * lifecycle calls are forwarded from onResume, onPause and onDestroy, and a network watchdog runs
 * between onStart and onStop.
 */
package com.zalrator.boxdemo.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.CommodityTeamBuyData;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.event.ShareVideoEvent;
import com.zalrator.boxdemo.event.TikVideoDownloadEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.NetWatchdog;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.video.BoxTikVideoListView;
import com.zalrator.boxdemo.view.video.BoxVideoPlayView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短视频播放页面
 */
public class BoxVideoActivity extends BaseActivity {
    @BindView(R.id.box_video_play)
    BoxVideoPlayView mBoxVideoPlay;

    /**
     * The video being shown. It comes either from the "intent_data" extra or from the server
     * response in getVideoData.
     */
    private VideoData videoData;

    /**
     * Read from the "intent_type_two" extra, defaulting to 0. It is passed on to the play view
     * together with position.
     */
    private int type;

    /**
     * Read from the "intent_type" extra. A non-empty value makes initData load the video over the
     * network.
     */
    private String videoId;

    private int position;

    private NetWatchdog netWatchdog;
    private final String desc = "搏击乐园，一款专注于打造搏击生态圈子的APP";
    private final String title = "搏击乐园";
    /**
     * videDetailUrl  视频分享的URL地址
     */
    private final String videDetailUrl = "https://app.boxing-share.example/html/view/share/video.html?id=%1s&code=%2s";
    /**
     * The list handed to the play view. Each load path puts the single current video into it, and
     * a pull-to-refresh hands the same list back again.
     */
    private List<VideoData> videoList = new ArrayList<>();
    //友盟分享监听
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.makeText("分享成功");
            shareInfo();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.makeText("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.makeText("分享取消");
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_box_video);

    }

    @Override
    protected void initData() {
        super.initData();
        // Which extras are present depends on which startActivity overload opened the page. Each
        // overload sets only its own data key.
        videoData = (VideoData) getIntent().getSerializableExtra("intent_data");
        videoId = getIntent().getStringExtra("intent_type");
        type = getIntent().getIntExtra("intent_type_two", 0);
        position = getIntent().getIntExtra("intent_data_code", 0);
        // Position and type reach the play view before any video list, on both load paths.
        mBoxVideoPlay.setPositionAndType(position, type);

        if (videoId != null && !videoId.isEmpty()) {
            getVideoData(this);
            //网络请求
        } else {
            // The video is added before the null check. On null, the method returns before
            // initNetWatchDog, so netWatchdog stays null and the guards in onStart and onStop skip
            // it.
            videoList.add(videoData);
            if (videoData == null) {
                ToastUtil.showToast(mContext, "视频出错");
                mBoxVideoPlay.loadFailure();
                return;
            }
            // The refresh listener is installed before the list is delivered, so a refresh
            // triggered by that delivery already has a handler.
            mBoxVideoPlay.setOnRefreshDataListener(new MyRefreshDataListener(this));
            mBoxVideoPlay.refreshVideoList(videoList);
        }

        initNetWatchDog();
    }

    /**
     * Static, with a weak reference, so the play view holding this listener does not keep the
     * activity alive. A refresh re-sends the current list without fetching anything new.
     */
    private static class MyRefreshDataListener implements BoxTikVideoListView.OnRefreshDataListener {
        WeakReference<BoxVideoActivity> weakReference;

        MyRefreshDataListener(BoxVideoActivity tikVideoActivity) {
            weakReference = new WeakReference<>(tikVideoActivity);
        }

        @Override
        public void onLoadMore() {

        }

        @Override
        public void onRefresh() {
            BoxVideoActivity tikVideoActivity = weakReference.get();
            if (tikVideoActivity != null) {
                tikVideoActivity.mBoxVideoPlay.refreshVideoList(tikVideoActivity.videoList);
            }
        }
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        VideoSearchActivity.startActivity(mContext);
    }

    @OnClick(R.id.iv_back)
    public void onFinishClicked() {
        finish();
    }



    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so no bus event reaches a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        mBoxVideoPlay.unRegisterEventBus();
        if (mBoxVideoPlay != null) {
            mBoxVideoPlay.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBoxVideoPlay.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBoxVideoPlay.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // netWatchdog is null when initData returned early because the video was missing.
        if (netWatchdog != null) {
            netWatchdog.startWatch();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (netWatchdog != null) {
            netWatchdog.stopWatch();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration is required for the shareVideoEvent and downLoadVideoUrl subscribers to
        // receive events.
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化网络监听
     */
    public void initNetWatchDog() {
        netWatchdog = new NetWatchdog(mContext);
        netWatchdog.setNetConnectedListener(new MyNetConnectedListener(this));
    }

    /**
     * Only the loss of connectivity is acted on: it shows a no-network toast while the activity is
     * still referenced.
     */
    private class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {

        private WeakReference<BoxVideoActivity> weakReference;

        MyNetConnectedListener(BoxVideoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onReNetConnected(boolean isReConnect) {

        }

        @Override
        public void onNetUnConnected() {
            if (weakReference.get() != null) {
                com.hjq.toast.ToastUtils.show(R.string.editor_more_no_network);
            }
        }
    }

    /**
     * Opens the page with a full VideoData object, so initData skips the network fetch.
     */
    public static void startActivity(Context context, VideoData videoData, int position, int type) {
        Intent intent = new Intent(context, BoxVideoActivity.class);
        intent.putExtra("intent_data", videoData);
        intent.putExtra("intent_data_code", position);
        intent.putExtra("intent_type_two", type);
        context.startActivity(intent);
    }

    /**
     * intent_type  是id
     */
    public static void startActivity(Context context, String videoId, int position, int type) {
        Intent intent = new Intent(context, BoxVideoActivity.class);
        intent.putExtra("intent_type", videoId);
        intent.putExtra("intent_data_code", position);
        intent.putExtra("intent_type_two", type);
        context.startActivity(intent);
    }

    /**
     * 分享视频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareVideoEvent(ShareVideoEvent shareVideoEvent) {
        // Unpacks the event and shares on the platform it names, always on the main thread.
        shareVideo(shareVideoEvent.getDesc(), shareVideoEvent.getId(), shareVideoEvent.getShareImage(), shareVideoEvent.getShareMedia());
    }

    /**
     * 视频分享
     * desc  描述
     * id 分享Id
     * shareImage  分享图片
     * shareMedia  分享渠道
     */
    public void shareVideo(String desc, String id, String shareImage, SHARE_MEDIA shareMedia) {
        UMImage image;
        // A value such as "uploads/a.jpg" gets the server prefix. Anything starting with "http",
        // including "https" addresses, is used as is.
        if (shareImage.startsWith("http")) {
            image =  new UMImage(mContext, shareImage);
        } else {
            image = new UMImage(mContext, "https://app.boxing-share.example:8087/" + shareImage);
        }
        // The two placeholders are filled in order: first the video id, then the user's invite
        // code.
        UMWeb web = new UMWeb(String.format(videDetailUrl, id, BaseActivity.getInvitateCode()));
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(desc);
        // shareListener receives the outcome, so a successful share leads to shareInfo being
        // called.
        new ShareAction(BoxVideoActivity.this)
                .withMedia(web)
                .setCallback(shareListener)
                .setPlatform(shareMedia)
                .share();
    }

    /**
     * 分享接口
     */
    private void shareInfo() {
        // The report carries only the member id. Which video was shared is not sent.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<CommodityTeamBuyData>> observable = ApiUtils.getApi().shareInfo(requsetBean)
                .compose(RxHelper.<StatusCode<CommodityTeamBuyData>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        // A successful response is ignored; only an error message is shown to the user.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<CommodityTeamBuyData>(mContext) {
            @Override
            protected void _onNext(StatusCode<CommodityTeamBuyData> commonBeanNull) {
            }

            @Override
            protected void _onError(String message) {
                com.hjq.toast.ToastUtils.show(message);

            }
        }, "", lifecycleSubject, false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downLoadVideoUrl(TikVideoDownloadEvent tikVideoDownloadEvent) {

    }

    private void getVideoData(BoxVideoActivity videoActivity) {
        // The loading dialog is shown here and dismissed in both the success and the error
        // callbacks.
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("boxingVideoId", videoId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().BoxingVideoId(requsetBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> commonBeanNull) {
                // The list is cleared before the null check, so a null response leaves it empty
                // and sets no refresh listener.
                videoList.clear();
                dismissLoadingDialog();
                if (commonBeanNull != null) {
                    DataInfo data = commonBeanNull.getData();
                    videoData = data.getBoxingVideo();
                    videoList.add(videoData);
                    // The listener is built from the activity passed in, so it stays weakly
                    // referenced like the one created in initData.
                    mBoxVideoPlay.setOnRefreshDataListener(new MyRefreshDataListener(videoActivity));
                    mBoxVideoPlay.refreshVideoList(videoList);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                dismissLoadingDialog();

            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    protected void onNetReload(View v) {

    }
}
