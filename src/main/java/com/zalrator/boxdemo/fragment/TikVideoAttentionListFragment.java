/*
 * Loads pages of videos from the selectAttentionList endpoint for the current member into a
 * BoxVideoPlayView, and switches between content, empty and error screens through a LoadSir
 * service. Refresh, load-more, network reconnect, the error screen's reload and a
 * RefreshMyVideoEvent all lead to loadPlayList. That method reads the shared page counter and the
 * isLoadMoreData flag to decide whether results replace or extend the list. A ShareVideoEvent
 * builds a web share for a video and, on success, reports the share to the server. Playback
 * follows the fragment's resume, pause, visibility and destroy calls.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.kingja.loadsir.callback.Callback;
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
import com.zalrator.boxdemo.event.ShareVideoEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.NetWatchdog;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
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

/**
 * 视频列表逻辑处理界面
 */

public class TikVideoAttentionListFragment extends BaseFragment {
    /**
     * Static, so every instance of this fragment shares one page counter; it is reset to 1 on each
     * initData, refresh and RefreshMyVideoEvent.
     */
    private static int page=1;
    /**
     * Sent as pageSize on every list request.
     */
    private final int size=5;
    /**
     * Read in the success handler: true appends the results to the list, false replaces it.
     */
    private boolean isLoadMoreData=false;
    /**
     * true when the last request failed, so a reconnect retries it.
     */
    private boolean isLoadFailed = false;
    private final String desc="拳联之家，一款专注于打造拳联生态圈子的APP";
    private final String title="拳联之家";
    /**
     * Share link template; the first slot takes the video id, the second the invite code.
     */
    private final String videDetailUrl="https://share.example/html/view/share/video.html?id=%1s&code=%2s";
    /**
     * Set once content has been shown; after that, failures show a toast instead of the error
     * screen.
     */
    private boolean isShowedContent=false;
    @BindView(R.id.box_video_play)
    BoxVideoPlayView mBoxVideoPlay;

    private NetWatchdog netWatchdog;

    public static TikVideoAttentionListFragment newInstance() {
        TikVideoAttentionListFragment fragment = new TikVideoAttentionListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    protected LoadService mBaseLoadService;

    @Override
    public View initView(Context context)  {
        return UIUtils.inflate(mContext, R.layout.frag_tik_video_list);
    }

    @Override
    protected void initData() {
        // Registered only once, wrapping the play view so the loading, empty and error screens
        // take its place; the error screen's reload retries with the current page and mode.
        if (mBaseLoadService ==null){
            mBaseLoadService = LoadSir.getDefault().register(mBoxVideoPlay, new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    onNetReload(mBoxVideoPlay);
                }
            });
        }
        // Keeps the activity's window screen on while videos play.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The listener holds the fragment weakly, so the view does not keep it alive.
        mBoxVideoPlay.setOnRefreshDataListener(new MyRefreshDataListener(this));
        initNetWatchDog();
        page = 1;
        loadPlayList();
    }

    public void initNetWatchDog() {
        netWatchdog=new NetWatchdog(mContext);
        netWatchdog.setNetConnectedListener(new MyNetConnectedListener(this));
    }

    /**
     * Sends memberId, pageNum and pageSize; the reply is handled according to isLoadMoreData, so
     * callers must set that flag and page before calling.
     */
    private void loadPlayList() {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().selectAttentionList(requsetBean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());


        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                isLoadFailed = false;
                // On a first-page load, an empty list shows the empty screen; on load-more, an
                // empty list is passed to addMoreData as it is.
                if (dataInfoStatusCode!=null)
                {
                    ListData<VideoData> videoData = dataInfoStatusCode.getData().getVideoData();
                    if (!isLoadMoreData)
                    {
                        if (videoData.getList().size()>0){
                            mBoxVideoPlay.refreshVideoList(videoData.getList());
                            showContent();
                        }else {
                            showEmpty();
                        }
                    }else {
                        mBoxVideoPlay.addMoreData(videoData.getList());
                    }

                }else {
                    // A null response only marks the play view's load as failed; isLoadFailed
                    // stays false, so a reconnect does not retry it.
                    if (mBoxVideoPlay!=null)
                    mBoxVideoPlay.loadFailure();
                }
            }

            @Override
            protected void _onError(String message) {
                // Marks the failure so the next onLoadMore or a reconnect asks for the same page
                // again.
                isLoadFailed = true;
                mBoxVideoPlay.loadFailure();
                showFailure(message);
            }
        }, "",lifecycleSubject,false,true);
    }



    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        VideoSearchActivity.startActivity(mContext);
    }


    private static class MyRefreshDataListener implements BoxTikVideoListView.OnRefreshDataListener{
        WeakReference<TikVideoAttentionListFragment> weakReference;

        MyRefreshDataListener(TikVideoAttentionListFragment attentionListFragment){
            weakReference = new WeakReference<>(attentionListFragment);
        }

        @Override
        public void onRefresh() {
            TikVideoAttentionListFragment tikVideoListFragment = weakReference.get();
            if (tikVideoListFragment!=null)
            {
                tikVideoListFragment.isLoadMoreData=false;
                // page is static, so it is set on the class and not through the weak reference.
                page = 1;
                tikVideoListFragment.loadPlayList();
            }

        }

        @Override
        public void onLoadMore() {
            TikVideoAttentionListFragment tikVideoListFragment = weakReference.get();
            // Example: after page 1, onLoadMore asks for page 2; if that fails, isLoadFailed and
            // isLoadMoreData are both true, so the next onLoadMore asks for page 2 again. After a
            // failed refresh, isLoadMoreData is false, so page still advances.
            if (tikVideoListFragment!=null){
                // Page is advanced before the request so the next page is fetched, unless the
                // last load-more failed: that page is asked for again.
                if (!(tikVideoListFragment.isLoadFailed && tikVideoListFragment.isLoadMoreData)) page++;
                tikVideoListFragment.isLoadMoreData=true;
                tikVideoListFragment.loadPlayList();
            }



        }
    }
    private void onNetReload(View v){
        loadPlayList();

    }

    public void showContent() {

       if (mBaseLoadService !=null){
            isShowedContent=true;
           mBaseLoadService.showSuccess();
       }
    }
    public void showLoading() {
        if (mBaseLoadService !=null)
            mBaseLoadService.showCallback(LoadingCallback.class);
    }
    public void showEmpty() {

        if (mBaseLoadService !=null)
            mBaseLoadService.showCallback(EmptyCallback.class);
    }
    /**
     * Before any content was shown, the error screen with its reload replaces the play view;
     * afterwards only a toast appears, so the loaded videos stay visible.
     */
    public void showFailure(String message) {
        if (mBaseLoadService !=null){
            if (!isShowedContent){
                mBaseLoadService.showCallback(ErrorCallback.class);
            }else {
                com.hjq.toast.ToastUtils.show(message);
            }


        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback only when visible, so a fragment hidden in a pager does not start
        // playing.
        if (getUserVisibleHint()){
            mBoxVideoPlay.onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mBoxVideoPlay.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // netWatchdog is created in initData, which therefore has to run before onStart.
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
        // Matches the registration in onCreate, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (mBoxVideoPlay!=null){
            mBoxVideoPlay.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Can be called before the view is bound; playback is then left to onResume.
        if (mBoxVideoPlay==null){

            return;
        }
        if (isVisibleToUser){
            mBoxVideoPlay.onResume();
        }else {
            mBoxVideoPlay.onPause();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareVideoEvent(ShareVideoEvent event)
    {
        shareVideo(event.getDesc(),event.getId(),event.getShareImage(),event.getShareMedia());
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMyVideoEvent(RefreshMyVideoEvent event)
    {
        // Reloads from the first page, replacing the list instead of appending.
        isLoadMoreData=false;
        page = 1;
        loadPlayList();

    }

    /**
     * On success, the share is also reported to the server through shareInfo; errors and cancels
     * only show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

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

    /**
     * Non-static, so onReNetConnected reads isLoadFailed from the enclosing fragment directly,
     * while onNetUnConnected goes through the weak reference.
     */
    private class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        private WeakReference<TikVideoAttentionListFragment> weakReference;
        MyNetConnectedListener(TikVideoAttentionListFragment fragment){
            weakReference=new WeakReference<>(fragment);
        }
        @Override
        public void onReNetConnected(boolean isReconnet) {
            // Reloads only when connectivity returns after a failed load, keeping the current page
            // and load mode.
            if (isReconnet && isLoadFailed)
            {

              loadPlayList();
            }

        }

        @Override
        public void onNetUnConnected() {

            TikVideoAttentionListFragment tikVideoListFragment = weakReference.get();
            if (tikVideoListFragment!=null){
                com.hjq.toast.ToastUtils.show(R.string.editor_more_no_network);

            }

        }
    }


    public void shareVideo(String desc,String id, String imageUrl, SHARE_MEDIA share_media){


        // Image paths that do not start with http are treated as relative and prefixed with the
        // share host.
        if (!imageUrl.startsWith("http"))
        {
            imageUrl="https://share.example:8087/"+imageUrl;
        }

        UMImage image = new UMImage(mContext, imageUrl);
        // Fills the link template with the video id and the invite code from BaseActivity.
        UMWeb web = new UMWeb(String.format(videDetailUrl,id,BaseActivity.getInvitateCode()));
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(desc);//描述
        ShareAction shareAction = new ShareAction(getActivity());
        shareAction.withMedia(web)
                .setCallback(shareListener)
                .setPlatform(share_media).share();
    }
    /**
     * Reports a finished share for the current member; the reply is ignored, and only an error is
     * shown, as a toast.
     */
    private void shareInfo(){
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("memberId",AbsSuperApplication.getMemberId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<CommodityTeamBuyData>>observable= ApiUtils.getApi().shareInfo(requsetBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<CommodityTeamBuyData>(mContext) {
            @Override
            protected void _onNext(StatusCode<CommodityTeamBuyData> dataInfoStatusCode) {

            }

            @Override
            protected void _onError(String message) {

                com.hjq.toast.ToastUtils.show(message);
            }
        },"",lifecycleSubject,false,true);

    }
}
