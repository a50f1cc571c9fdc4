/*
 * Shows a video feed in a BoxVideoPlayView, fetching pages of five videos from the video-list API
 * and either replacing the list (refresh) or appending to it (load-more), chosen by
 * isLoadMoreData. A LoadSir service wrapped around the player view shows the loading, empty and
 * error states, and a network watchdog repeats a failed load when the connection returns. Player
 * pause and resume follow both the fragment lifecycle and its user-visible hint. EventBus events
 * trigger reloads and sharing, and a successful Umeng share is reported to the server through a
 * second request.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.video.VideoSearchActivity;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.CommodityTeamBuyData;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.callback.EmptyCallback;
import com.zalrator.boxdemo.callback.ErrorCallback;
import com.zalrator.boxdemo.callback.LoadingCallback;
import com.zalrator.boxdemo.event.RefreshMyVideoEvent;
import com.zalrator.boxdemo.event.RefreshVideoEvent;
import com.zalrator.boxdemo.event.ShareVideoEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.NetWatchdog;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.LogUntil;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TikVideoListFragment extends BaseFragment {
    /**
     * Page number sent as pageNum; it is static, so every instance of this fragment reads and
     * writes the same counter, which is why initData resets it to 1.
     */
    private static int page = 1;
    /**
     * Page size sent as pageSize with every list request.
     */
    private final int size = 5;
    /**
     * Chooses how a successful response is applied: false replaces the player's list, true appends
     * to it.
     */
    private boolean isLoadMoreData = false;
    /**
     * true when the last request failed, so a reconnect retries it.
     */
    private boolean isLoadFailed = false;
    @BindView(R.id.box_video_play)
    BoxVideoPlayView mBoxVideoPlay;
    protected LoadService mBaseLoadService;
    private final String desc = "搏击社区，一款专注于打造搏击生态圈子的APP";
    private final String title = "搏击社区";
    private final String videDetailUrl = "https://app.videoshare.example/html/view/share/video.html?id=%1s&code=%2s";

    private NetWatchdog netWatchdog;
    /**
     * Becomes true once a non-empty page has been shown; from then on showFailure only toasts so
     * the videos already on screen stay visible.
     */
    private boolean isShowedContent = false;
    private int index;
    private int total;
    private int position;


    public static TikVideoListFragment newInstance() {
        TikVideoListFragment fragment = new TikVideoListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(Context context) {
        View view = UIUtils.inflate(mContext, R.layout.frag_tik_video_list);
        return view;
    }


    @Override
    protected void initData() {
        if (mBaseLoadService == null) {
            // The null check keeps the player view from being registered twice if initData runs
            // again; the reload callback of the error page requests the current page again.
            mBaseLoadService = LoadSir.getDefault().register(mBoxVideoPlay, (view) -> onNetReload(mBoxVideoPlay));
        }
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The listener holds the fragment only through a weak reference, so the player view
        // keeping it does not keep the fragment reachable.
        mBoxVideoPlay.setOnRefreshDataListener(new MyRefreshDataListener(this));
        initNetWatchDog();
        // Reset before the first request because the static counter may still hold a page from an
        // earlier instance.
        page = 1;
        loadPlayList();
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        VideoSearchActivity.startActivity(mContext);
    }

    public void initNetWatchDog() {
        netWatchdog = new NetWatchdog(mContext);
        netWatchdog.setNetConnectedListener(new MyNetConnectedListener(this));

    }

    /**
     * Builds the request from the member id and the current page and size, then handles the result
     * on the fragment's subscriber; the outcome depends on isLoadMoreData at the time the response
     * arrives.
     */
    private void loadPlayList() {
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("memberId", AbsSuperApplication.getMemberId());
        requestJson.addProperty("pageNum", page);
        requestJson.addProperty("pageSize", size);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, requestJson);

        final Observable observable = ApiUtils.getApi().videoList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onError(String message) {
                // Marks the failure so the next load-more asks for the same page and a reconnect
                // reloads.
                isLoadFailed = true;
                mBoxVideoPlay.loadFailure();
                showFailure(message);
            }

            @Override
            protected void _onNext(StatusCode<DataInfo> code) {
                LogUntil.show(mContext, TAG, "homemessage3__:" + new Gson().toJson(code));
                isLoadFailed = false;
                if (code != null) {
                    ListData<VideoData> videoData = code.getData().getVideoData();
                    // A refresh with an empty list shows the empty page, while a load-more hands
                    // the list to addMoreData even when it is empty.
                    if (!isLoadMoreData) {
                        if (videoData.getList().size() > 0) {
                            mBoxVideoPlay.refreshVideoList(videoData.getList());
                            showContent();
                        } else {
                            showEmpty();
                        }

                    } else {
                        mBoxVideoPlay.addMoreData(videoData.getList());
                    }
                } else {
                    // A null status code is treated as a failure on the player side, but
                    // isLoadFailed was already cleared above, so a reconnect will not retry it.
                    if (mBoxVideoPlay != null) {
                        mBoxVideoPlay.loadFailure();
                    }
                }

            }


        }, "", lifecycleSubject, false, true);
    }

    private void onNetReload(View v) {
        loadPlayList();
    }


    public void showContent() {
        if (mBaseLoadService != null) {
            isShowedContent = true;
            mBaseLoadService.showSuccess();
        }
    }

    public void showLoading() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showCallback(LoadingCallback.class);
        }
    }

    public void showEmpty() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showCallback(EmptyCallback.class);
        }
    }

    public void showFailure(String message) {
        if (mBaseLoadService != null) {
            // Before any content has appeared the error page replaces the player; afterwards only
            // a toast shows.
            if (!isShowedContent) {
                mBaseLoadService.showCallback(ErrorCallback.class);
            } else {
                com.hjq.toast.ToastUtils.show(message);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Inside a pager a fragment can resume while not on screen, so the player only resumes
        // when the hint says the user can see it.
        if (getUserVisibleHint()) {
            mBoxVideoPlay.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing is unconditional, since pausing an already paused player is expected to be
        // harmless here.
        mBoxVideoPlay.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Network watching runs only between start and stop, so no reconnect retry happens while
        // the fragment is stopped.
        netWatchdog.startWatch();
    }

    @Override
    public void onStop() {
        super.onStop();
        netWatchdog.stopWatch();
    }

    @Override
    public void onDestroy() {
        mBoxVideoPlay.unRegisterEventBus();
        // Pairs with the registration in onCreate, so share and refresh events stop reaching this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        if (mBoxVideoPlay != null) {
            mBoxVideoPlay.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so the share and refresh subscribers below receive events for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the views are bound, when the player field is still null.
        if (mBoxVideoPlay == null) {
            return;
        }
        if (isVisibleToUser) {
            mBoxVideoPlay.onResume();
        } else {
            mBoxVideoPlay.onPause();
        }
    }

    private static class MyRefreshDataListener implements BoxTikVideoListView.OnRefreshDataListener {
        WeakReference<TikVideoListFragment> weakReference;

        MyRefreshDataListener(TikVideoListFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onRefresh() {
            //刷新，调用网络请求网络
            TikVideoListFragment fragment = weakReference.get();
            if (fragment != null) {
                // A refresh always restarts from the first page and replaces the list.
                fragment.isLoadMoreData = false;
                page = 1;
                fragment.loadPlayList();
            }
        }

        @Override
        public void onLoadMore() {
            //上拉加载，调用网络请求网络
            TikVideoListFragment fragment = weakReference.get();
            if (fragment != null) {
                // The page advances before the request is sent, unless the last load-more
                // failed: that page is asked for again.
                if (!(fragment.isLoadFailed && fragment.isLoadMoreData)) page = page + 1;
                // Set after the page check so that check still sees whether the previous request
                // was a load-more; for example, if page 2 fails as a load-more, the next call
                // keeps page 2, but after a failed refresh on page 1 a load-more moves on to page
                // 2.
                fragment.isLoadMoreData = true;
                fragment.loadPlayList();
            }
        }
    }

    /**
     * 网络状态变化
     */
    private class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        private WeakReference<TikVideoListFragment> weakReference;

        MyNetConnectedListener(TikVideoListFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            // Reloads only when the network comes back after a failed load, not on the first connection.
            if (isReconnect && isLoadFailed) {
                loadPlayList();
            }
        }

        @Override
        public void onNetUnConnected() {
            TikVideoListFragment fragment = weakReference.get();
            if (fragment != null) {
                // Only a toast is shown here; the reload itself waits for onReNetConnected.
                com.hjq.toast.ToastUtils.show(R.string.editor_more_no_network);
            }
        }
    }

    /**
     * Runs on the main thread because sharing opens the share UI from the fragment's activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareVideoEvent(ShareVideoEvent event) {
        shareVideo(event.getDesc(), event.getId(), event.getShareImage(), event.getShareMedia());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMyVideoEvent(RefreshMyVideoEvent event) {
        // Same effect as a pull-to-refresh: first page, list replaced.
        isLoadMoreData = false;
        page = 1;
        loadPlayList();
    }

    public void shareVideo(String desc, String id, String shareImage, SHARE_MEDIA shareMedia) {
        // An image value not starting with "http" is treated as a path on the app's server and
        // gets the server address prefixed.
        if(!shareImage.startsWith("http"))
            shareImage = "https://app.videoshare.example:8087/"+shareImage;
        UMImage image = new UMImage(mContext, shareImage);
        // The video id fills the first placeholder of the share URL and the member's invite code
        // the second.
        UMWeb httpweb = new UMWeb(String.format(videDetailUrl, id, BaseActivity.getInvitateCode()));
        httpweb.setTitle(title);//标题
        httpweb.setThumb(image);  //缩略图
        httpweb.setDescription(desc);//描述
        // The result comes back through shareListener, which reports a successful share to the
        // server.
        new ShareAction(getActivity()).withMedia(httpweb)
                .setCallback(shareListener)
                .setPlatform(shareMedia)
                .share();
    }

    /**
     * Kept as a field so the same listener serves every share; only success triggers a follow-up
     * request.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

            ToastUtils.makeText("分享成功");
            shareInfo();

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            ToastUtils.makeText("分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.makeText("分享取消");
        }
    };



    /**
     * Sends only the member id; the response body is ignored and only a failure shows a toast.
     */
    private void shareInfo() {
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, requestJson);

        final Observable observable = ApiUtils.getApi().shareInfo(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<CommodityTeamBuyData>(mContext) {
            @Override
            protected void _onError(String message) {
                com.hjq.toast.ToastUtils.show(message);
            }

            @Override
            protected void _onNext(StatusCode<CommodityTeamBuyData> code) {

            }


        }, "", lifecycleSubject, false, true);

    }

    /**
     * Reloads with page and isLoadMoreData left as they are, so after a load-more the current page
     * is fetched again and appended; after a refresh it replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVideoEvent(RefreshVideoEvent event) {
        loadPlayList();
    }
}
