/*
 * Hosts a scrolling list of box videos inside a FrameLayout: a BoxTikVideoListView fills the view,
 * and a thin BoxTikLoadingView strip along the bottom starts and stops with the player's loading
 * callbacks. Button callbacks from the adapter open a profile, the comment dialog or a reused
 * share sheet, or send follow and praise requests whose responses patch the item in place and post
 * EventBus events. A download goes from the share sheet through a credential request and JSON
 * parsing to a lazily created AliMediaDownloader, whose callbacks drive a full-screen progress
 * dialog. clickPosition is shared state: head and comment clicks set it, and the EventBus
 * subscribers later update the item at that index. The owning screen passes in data, refresh and
 * load-more handling and lifecycle calls, and must call unRegisterEventBus and onDestroy when
 * done.
 */
package com.zalrator.boxdemo.view.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.common.utils.DensityUtil;
import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidSts;
import com.aliyun.svideo.base.Constants;
import com.aliyun.svideo.base.widget.CircleProgressBar;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.ReportActivity;
import com.zalrator.boxdemo.activity.video.BoxHomePageActivity;
import com.zalrator.boxdemo.adpater.BoxTikVideoListAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DataInfo1;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.contans.TikVideoParamConfig;
import com.zalrator.boxdemo.event.RefreshMyAttentionEvent;
import com.zalrator.boxdemo.event.ShareVideoEvent;
import com.zalrator.boxdemo.event.UpdateAttentionEvent;
import com.zalrator.boxdemo.event.UpdateBoxVideoItemEvent;
import com.zalrator.boxdemo.event.UpdateCommentNum;
import com.zalrator.boxdemo.event.UpdateUserEvent;
import com.zalrator.boxdemo.fragment.TikVideoCommentDialog;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.OnVideoControllerListener;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.Base64Utils;
import com.zalrator.boxdemo.util.ThreadUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.util.UriUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zentanor.dialoglibrary.widget.CustomDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BoxVideoPlayView extends FrameLayout {

    private static final String TAG = "BoxVideoPlayView";
    private Context context;
    private BoxTikVideoListView videoListView;
    private BoxTikLoadingView mLoadingView;
    private BoxTikVideoListAdapter mVideoAdapter;
    /**
     * Outside listener that videoListView's own refresh and load-more callbacks forward to; while
     * it is null those pulls are ignored.
     */
    private BoxTikVideoListView.OnRefreshDataListener onRefreshDataListener;
    private CustomDialog shareDialog;
    private AliMediaDownloader mDownloadManager;
    private Dialog mDownloadDialog;
    private TextView mTvProgress;
    private CircleProgressBar mProgressBar;
    private FrameLayout mDownloadContent;
    private int mClickPosition;
    private FragmentActivity mActivity;
    /**
     * Adapter index of the last head or comment click. updateCommentNum and updateAttentionEvent
     * change the item at this index, so it must still point at that item when the event arrives.
     */
    private int clickPosition;
    /**
     * boxType and boxPosition come from setPositionAndType. They are passed to the comment dialog
     * and put into UpdateBoxVideoItemEvent so listeners can find the matching box entry.
     */
    private int boxType;
    private int boxPosition;

    public BoxVideoPlayView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Both constructors run through here. Children are built before EventBus registration, so a
     * subscriber that fires at once already finds mVideoAdapter set.
     */
    public BoxVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        // The subscribers below run on the main thread. onDestroy does not unregister, so the
        // owner must call unRegisterEventBus to stop delivery.
        EventBus.getDefault().register(this);
    }


    /**
     * The list is added before the loading strip. A FrameLayout draws later children on top, so
     * the strip stays visible over the videos.
     */
    private void init() {
        initPlayListView();
        initLoadingView();
    }


    /**
     * Builds the progress dialog on first use and only shows it on later calls. mProgressBar and
     * mTvProgress are set in the same branch, which is why dismissDownloadProgress may use them
     * whenever the dialog exists.
     */
    private void showDownloadDialog() {
        if (mDownloadDialog == null) {
            mDownloadDialog = new Dialog(getContext(), R.style.CustomDialogStyle);
            View view = View.inflate(context, R.layout.box_download_dialog_progress, null);
            mProgressBar = (CircleProgressBar) view.findViewById(R.id.alivc_little_progress);
            mProgressBar.setProgress(0);
            mTvProgress = (TextView) view.findViewById(R.id.alivc_little_tv_progress);
            mTvProgress.setText("0%");
            mDownloadContent = (FrameLayout) view.findViewById(R.id.alivc_tittle_fl_download_content);
            // Cancel hides and resets the dialog first, then stops the downloader if one was
            // created.
            view.findViewById(R.id.alivc_little_iv_cancel_download).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDownloadProgress();
                    if (mDownloadManager != null) {
                        mDownloadManager.stop();
                    }
                }
            });
            // The dialog cannot be cancelled with back or an outside tap, so the cancel button
            // above is the only way to close it by hand.
            mDownloadDialog.setCancelable(false);
            mDownloadDialog.setContentView(view);
            // The window is sized to the full screen in pixels and pinned to the top, so the
            // dialog covers the whole display.
            Window window = mDownloadDialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            wl.width = screenWidth;
            wl.height = screenHeight;
            wl.gravity = Gravity.TOP | Gravity.CENTER;
            window.setAttributes(wl);
        }
        mDownloadDialog.show();
    }

    /**
     * 初始化
     */
    private void initPlayListView() {
        // Builds the list, its adapter and every item callback. It also bridges the player's
        // loading events to mLoadingView, which initLoadingView only creates afterwards; this
        // works because those events fire later.
        videoListView = new BoxTikVideoListView(context);
        mVideoAdapter = new BoxTikVideoListAdapter(context);
        mVideoAdapter.setListener(new OnVideoControllerListener() {
            @Override
            public void onHeadClick(int position) {
                clickPosition = position;
                BoxHomePageActivity.startActivity(context, mVideoAdapter.getDataList().get(position).getMemberId());
            }

            @Override
            public void onFocusClick(int position) {
                VideoData videoData = mVideoAdapter.getDataList().get(position);
                memberRelation(1, mVideoAdapter.getDataList().get(position).getMemberId(), videoData, position);
            }


            @Override
            public void onCollectClick(int position) {
                VideoData videoData = mVideoAdapter.getDataList().get(position);
                updateVideoInfo(videoData, "0", position);
            }

            @Override
            public void onCommentClick(int position) {
                clickPosition = position;
                TikVideoCommentDialog.newInstance(mVideoAdapter.getDataList().get(position).getBoxingVideoId(),
                        boxType, boxPosition).show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "");
            }

            @Override
            public void onShareClick(int position) {
                // The share sheet is built once and reused. Its click listeners are set again on
                // each open, so they act on the item tapped most recently.
                if (shareDialog == null) {
                    shareDialog = new CustomDialog.Builder((Activity) context)
                            .view(R.layout.tik_share_dialog)
                            .setWidthPX(UIUtils.getScreenWidth(BoxVideoPlayView.this.context))
                            .setHeightDP(270)
                            .setDialogPosition(Gravity.BOTTOM)
                            .build();
                }
                // Each share target posts a ShareVideoEvent with this item's title, id and image
                // plus the platform, then closes the sheet. Another component performs the share.
                final VideoData videoData = mVideoAdapter.getDataList().get(position);
                View customView = shareDialog.getDialogView();
                customView.findViewById(R.id.ll_share_wei_xin).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new ShareVideoEvent(videoData.getBoxingVideoTitle(), videoData.getBoxingVideoId(), videoData.getBoxingVideoImg(), SHARE_MEDIA.WEIXIN));
                        shareDialog.dismiss();
                    }
                });
                customView.findViewById(R.id.ll_share_wei_xin_circle).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new ShareVideoEvent(videoData.getBoxingVideoTitle(), videoData.getBoxingVideoId(), videoData.getBoxingVideoImg(), SHARE_MEDIA.WEIXIN_CIRCLE));
                        shareDialog.dismiss();
                    }
                });
                customView.findViewById(R.id.ll_share_qq_friend).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new ShareVideoEvent(videoData.getBoxingVideoTitle(), videoData.getBoxingVideoId(), videoData.getBoxingVideoImg(), SHARE_MEDIA.QQ));
                        shareDialog.dismiss();
                    }
                });
                customView.findViewById(R.id.ll_share_qq_space).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new ShareVideoEvent(videoData.getBoxingVideoTitle(), videoData.getBoxingVideoId(), videoData.getBoxingVideoImg(), SHARE_MEDIA.QZONE));
                        shareDialog.dismiss();
                    }
                });
                customView.findViewById(R.id.tv_cancle).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.dismiss();
                    }
                });
                customView.findViewById(R.id.ll_share_download).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the item from the adapter list again by position, then starts the
                        // credential request that leads to the download.
                        VideoData videoData = mVideoAdapter.getDataList().get(position);
                        refreshUploadVideoPz(videoData);
                        shareDialog.dismiss();

                    }
                });
                customView.findViewById(R.id.ll_share_report).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the report screen for this video id with type 1.
                        ReportActivity.startactivity(context, mVideoAdapter.getDataList().get(position).getBoxingVideoId(), 1);
                        shareDialog.dismiss();
                    }
                });
                shareDialog.show();
            }

        });
        // A player count of 1 is set on the list right after the adapter is attached.
        videoListView.setAdapter(mVideoAdapter);
        videoListView.setVisibility(View.VISIBLE);
        videoListView.setPlayerCount(1);
        // Forwards pulls to onRefreshDataListener. The caller answers with refreshVideoList,
        // addMoreData or loadFailure, each of which also stops the loading strip.
        videoListView.setOnRefreshDataListener(new BoxTikVideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                if (onRefreshDataListener != null) {
                    onRefreshDataListener.onRefresh();
                }
            }

            @Override
            public void onLoadMore() {
                if (onRefreshDataListener != null) {
                    onRefreshDataListener.onLoadMore();
                }
            }
        });
        // Buffering begins the strip animation and buffering end cancels it. Progress values are
        // ignored.
        videoListView.setLoadingListener(new IPlayer.OnLoadingStatusListener() {

            @Override
            public void onLoadingBegin() {
                mLoadingView.start();
            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {
                mLoadingView.cancle();
            }
        });
        addSubView(videoListView);
    }

    /**
     * Called lazily from downLoad. It wires every downloader callback and creates the save folder
     * under the app's SD card directory before prepare can run.
     */
    private void initDownloadManager() {
        mDownloadManager = AliDownloaderFactory.create(context);
        // Prepare only inspects the media. The download itself starts here, after a track is
        // chosen, and this is also the first point where the progress dialog is shown.
        mDownloadManager.setOnPreparedListener(new AliMediaDownloader.OnPreparedListener() {
            @Override
            public void onPrepared(MediaInfo mediaInfo) {
                List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
                // With no tracks it shows a short toast and resets the dialog instead of
                // downloading.
                if (trackInfos != null && trackInfos.size() != 0) {
                    int quality = pickDownloadQualityMedia(trackInfos);
                    mDownloadManager.selectItem(quality);
                    mDownloadManager.start();
                    showDownloadDialog();
                } else {
                    android.widget.Toast.makeText(context, "None", android.widget.Toast.LENGTH_SHORT).show();
                    dismissDownloadProgress();
                }
            }
        });
        mDownloadManager.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int i) {
                Log.d(TAG, "onDownloadingProgress:" + i);
                // i is a percentage; the same value drives both the label and the circular bar,
                // e.g. 42 gives "42%".
                mTvProgress.setText(i + "%");
                mProgressBar.setProgress(i);
            }

            @Override
            public void onProcessingProgress(int i) {
                Log.d(TAG, "onProcessingProgress:" + i);


            }
        });
        // On completion the dialog is reset and a success toast is shown.
        mDownloadManager.setOnCompletionListener(new AliMediaDownloader.OnCompletionListener() {
            @Override
            public void onCompletion() {
                Log.d(TAG, "onCompletion");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Below Q, the media scanner is asked to index the downloaded file.
                    android.media.MediaScannerConnection
                            .scanFile(context, new String[]
                                    {mDownloadManager.getFilePath()}, new String[]{"video/mp4"}, null);
                }
                dismissDownloadProgress();
                android.widget.Toast.makeText(context, "下载成功！", android.widget.Toast.LENGTH_SHORT).show();
            }
        });
        // Any downloader error closes and resets the dialog, and the library's message is shown as
        // a toast.
        mDownloadManager.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                dismissDownloadProgress();
                android.widget.Toast.makeText(context, errorInfo.getMsg(), android.widget.Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onError" + mDownloadManager.getFilePath() + errorInfo.getMsg());
            }
        });
        // Creates only the last folder level. If a parent is missing, mkdir returns false and the
        // save dir is still set to this path.
        File file = new File(Constants.SDCardConstants.getDir(getContext()) + TikVideoParamConfig.DIR_DOWNLOAD);
        if (!file.exists()) {
            file.mkdir();
        }
        mDownloadManager.setSaveDir(file.getAbsolutePath());

    }

    /**
     * Hides the dialog and resets the label and bar to 0, so the next download starts at 0%. Does
     * nothing until showDownloadDialog has run once.
     */
    private void dismissDownloadProgress() {
        if (mDownloadDialog != null) {
            mDownloadDialog.dismiss();
            mTvProgress.setText("0%");
            mProgressBar.setProgress(0);
        }
    }

    /**
     * 保存视频到媒体库
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void saveVideoToMediaStore(Context context, String filePath) {
        // Inserts a pending MediaStore video row, copies the file into it, then clears the pending
        // flag. The name comes from the current time, e.g. a start of 123 ms gives
        // "123-box-download-video.mp4".
        long start = System.currentTimeMillis();
        String fileName = start + "-box-download-video.mp4";

        // 设置文件参数到ContentValues中
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // 开启挂载
        values.put(MediaStore.Video.Media.IS_PENDING, 1);

        // 获取存储视频uri
        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        // The row is created on the primary external volume before any bytes are written, so the
        // copy has a uri to target.
        uri = resolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
        // Copies in 2048-byte chunks until read returns -1, flushing after each chunk. The
        // try-with-resources closes the descriptor even when the copy throws.
        try (ParcelFileDescriptor pfdw = resolver.openFileDescriptor(uri, "w", null)) {
            BufferedInputStream input = new BufferedInputStream(new FileInputStream(filePath));
            BufferedOutputStream outstream = new BufferedOutputStream(new ParcelFileDescriptor.AutoCloseOutputStream(pfdw));
            byte[] buf = new byte[2048];
            int len;
            while ((len = input.read(buf)) >= 0) {
                outstream.write(buf, 0, len);
                outstream.flush();
            }
            input.close();
            outstream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a failed copy the pending row is deleted, so no partial entry is left behind.
            resolver.delete(uri, null, null);
            return;
        }
        // Cleared so the update changes only IS_PENDING. This step runs only after the copy
        // completed.
        values.clear();
        //  1 代表处于挂载，0代表可用
        values.put(MediaStore.Video.Media.IS_PENDING, 0);
        resolver.update(uri, values, null, null);
        Log.i(TAG, "duration : " + (System.currentTimeMillis() - start));
    }

    /**
     * Returns the library index of the last track whose definition is "LD", or 0 if none matches.
     * For example, tracks with indexes 3 "SD", 5 "LD" and 7 "LD" give 7. The value is getIndex(),
     * not the list position.
     */
    private int pickDownloadQualityMedia(List<TrackInfo> trackInfos) {
        int trackQualityIndex = 0;
        for (int i = 0; i < trackInfos.size(); i++) {
            TrackInfo trackInfo = trackInfos.get(i);
            if ("LD".equals(trackInfo.getVodDefinition())) {
                trackQualityIndex = trackInfo.getIndex();
            }
        }
        return trackQualityIndex;
    }

    /**
     * loading
     */
    private void initLoadingView() {
        mLoadingView = new BoxTikLoadingView(context);
        // The strip is 5 px tall across the full width, placed at the bottom with a 4 dp bottom
        // margin.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 5);
        layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), 4));
        layoutParams.gravity = Gravity.BOTTOM;
        addView(mLoadingView, layoutParams);
    }

    private void addSubView(View view) {

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, lp);
    }


    /**
     * 刷新数据
     *
     * @param dataList
     */
    public void refreshVideoList(List<VideoData> dataList) {
        // The list view gets a fresh ArrayList, so later changes to the caller's list structure do
        // not reach it. The VideoData elements are shared.
        List<VideoData> datas = new ArrayList<>();
        datas.addAll(dataList);
        videoListView.refreshData(datas);
        mLoadingView.cancle();
    }

    /**
     * Must be called before comments or praise are used, since both read these values.
     */
    public void setPositionAndType(int position, int type) {
        this.boxPosition = position;
        this.boxType = type;
    }

    /**
     * 刷新数据
     *
     * @param dataList
     */
    public void refreshVideoList(List<VideoData> dataList, int postion) {
        // Same as the single-argument refresh, but passes a start position to the list view.
        List<VideoData> datas = new ArrayList<>();
        datas.addAll(dataList);
        videoListView.refreshData(datas, postion);
        mLoadingView.cancle();
    }


    /**
     * 加载更多
     */
    public void addMoreData(List<VideoData> dataList) {
        // Appends a page from a load-more request and stops the loading strip.
        List<VideoData> datas = new ArrayList<>();
        datas.addAll(dataList);
        videoListView.addMoreData(datas);
        mLoadingView.cancle();
    }


    public void setOnRefreshDataListener(BoxTikVideoListView.OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    /**
     * onResume and onPause only toggle the list view's background flag; the owner must forward
     * them.
     */
    public void onResume() {
        videoListView.setOnBackground(false);
    }

    public void onStart() {
    }

    /**
     * Only stops the loading strip.
     */
    public void onStop() {
        mLoadingView.cancle();
    }

    public void onPause() {
        videoListView.setOnBackground(true);
    }

    /**
     * Clears all four downloader listeners before release, so no callback reaches this view
     * afterwards. context becomes null, so work that uses context must finish before this call.
     */
    public void onDestroy() {
        context = null;
        if (mDownloadManager != null) {
            mDownloadManager.setOnCompletionListener(null);
            mDownloadManager.setOnErrorListener(null);
            mDownloadManager.setOnProgressListener(null);
            mDownloadManager.setOnPreparedListener(null);
            mDownloadManager.release();
            mDownloadManager = null;
        }
    }

    /**
     * 请求失败
     */
    public void loadFailure() {
        // Stops the strip and lets the list view end its refresh or load-more state after a failed
        // request.
        mLoadingView.cancle();
        videoListView.loadFailure();
    }


    /**
     * Prefers mActivity, then the view's context if it is a FragmentActivity; otherwise null.
     */
    private FragmentManager getFragmentManager() {
        if (mActivity != null) {
            return mActivity.getSupportFragmentManager();
        }
        Context context = getContext();
        if (context instanceof FragmentActivity) {
            return ((FragmentActivity) context).getSupportFragmentManager();
        }
        return null;
    }

    /**
     * 关注
     */
    private void memberRelation(int flag, String relationMemberId, VideoData videoData, int position) {
        // The request body holds flag, the logged-in member id from AbsSuperApplication and the
        // target member id, wrapped by HttpUtil into a RequestBean.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("flag", flag);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("relationMemberId", relationMemberId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(context, jsonObject);
        Observable observable = ApiUtils.getApi().memberRelation(requsetBean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        // Only _onNext and _onError are handled. Errors just show the message, so the item is left
        // unchanged.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(context) {

            @Override
            protected void _onNext(StatusCode<DataInfo> data) {
                // On a non-null response the author's isAttention is set to "0" locally and only
                // the focus icon is rebound, using the view id as payload. RefreshMyAttentionEvent
                // lets other lists reload.
                if (data != null) {
                    videoData.getMemberInfo().setIsAttention("0");
                    mVideoAdapter.notifyItemChanged(position, R.id.iv_focus);
                    EventBus.getDefault().post(new RefreshMyAttentionEvent());
                    ToastUtils.makeText("关注成功");
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", BaseFragment.lifecycleSubject, false, true);

    }

    /**
     * 点赞/取消点赞
     */
    private void updateVideoInfo(VideoData videoData, String type, int position) {
        // Sends the video id, click type and member id. Praise state and count change only after
        // the server replies.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("boxingVideoId", videoData.getBoxingVideoId());
        jsonObject.addProperty("clickType", type);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(context, jsonObject);
        Observable observable = ApiUtils.getApi().updateVideoInfo(requsetBean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo1>(context) {

            @Override
            protected void _onNext(StatusCode<DataInfo1> data) {
                if (data != null) {
                    // The count is a string handled through BigDecimal. With isPraise "0" and
                    // count "5" the item becomes "1" and "4" and posts -1; otherwise it becomes
                    // "0" and "6" and posts +1.
                    if (videoData.getIsPraise().equals("0")) {
                        videoData.setIsPraise("1");
                        videoData.setBoxingVideoUpCount(new BigDecimal(videoData.getBoxingVideoUpCount()).subtract(new BigDecimal(1)).toString());
                        EventBus.getDefault().post(new UpdateBoxVideoItemEvent(boxPosition, -1, boxType));
                    } else {
                        videoData.setIsPraise("0");
                        videoData.setBoxingVideoUpCount(new BigDecimal(videoData.getBoxingVideoUpCount()).add(new BigDecimal(1)).toString());
                        EventBus.getDefault().post(new UpdateBoxVideoItemEvent(boxPosition, 1, boxType));
                    }
                    // After either branch, UpdateUserEvent is posted and only the praise icon and
                    // count views are rebound.
                    EventBus.getDefault().post(new UpdateUserEvent());
                    mVideoAdapter.notifyItemChanged(position, R.id.iv_collect);
                    mVideoAdapter.notifyItemChanged(position, R.id.tv_collect_num);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", BaseFragment.lifecycleSubject, false, true);
    }


    /**
     * 获取凭证并下载视频
     */
    private void refreshUploadVideoPz(final VideoData videoData) {
        // Requests credentials by the item's videoId. The reply drives downLoad, which the same
        // VideoData is passed on to.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("videoId", videoData.getVideoId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(context, jsonObject);
        Observable observable = ApiUtils.getApi().refreshUploadVideoPz(requsetBean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(context) {

            @Override
            protected void _onNext(StatusCode<DataInfo> data) {
                if (data != null) {
                    DataInfo dataInfo = data.getData();
                    // An empty uploadAuth ends the flow silently. Otherwise it is Base64-decoded
                    // to JSON text, and a parse failure is only printed.
                    if (!dataInfo.getUploadAuth().isEmpty()) {
                        String base64 = Base64Utils.decodeToString(dataInfo.getUploadAuth());
                        try {
                            downLoad(videoData, base64);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", BaseFragment.lifecycleSubject, false, true);
    }


    /**
     * Parses the decoded auth JSON and uses its "name" field as the security token. From Q on it
     * copies the video URL into the media library, resets the dialog, and then prepares the
     * downloader. The actual download begins in onPrepared.
     */
    public void downLoad(VideoData videoData, String base64) throws JSONException {
        // JSONException from a malformed decoded string reaches the caller before any download
        // state changes. A missing "name" gives an empty token.
        JSONObject json = new JSONObject(base64);
        String mSecurityToken = json.optString("name");
        // From Q on, the video URL is also handed to UriUtils on a background thread. This runs
        // alongside the downloader below and does not wait for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    UriUtils.saveVideoToMediaStore(context, videoData.getBoxingVideoUrl());
                }
            });

        }
        // Resets any previous progress display before a new prepare. Creating the downloader on
        // first use means its listeners and save dir are set before prepare runs.
        dismissDownloadProgress();
        if (mDownloadManager == null) {
            initDownloadManager();
        }
        // The vid and the security token from the decoded JSON identify the media. prepare only
        // fetches media info, and onPrepared picks the track and starts the download.
        VidSts vidSts = new VidSts();
        vidSts.setVid(videoData.getVideoId());
        vidSts.setAccessKeyId("YOUR_ACCESS_KEY_ID");
        vidSts.setAccessKeySecret("YOUR_ACCESS_KEY_SECRET");
        vidSts.setSecurityToken(mSecurityToken);
        vidSts.setRegion("cn-shanghai");
        mDownloadManager.prepare(vidSts);
    }


    /**
     * 更新被评论item
     */
    private void notifyItemChangedView() {
        // Parses the count as a number and stores it back as a string plus one, e.g. "12" becomes
        // "13". Only the comment count view of clickPosition is rebound.
        VideoData videoData = mVideoAdapter.getDataList().get(clickPosition);
        videoData.setBoxingVideoCommentCount(new BigDecimal(videoData.getBoxingVideoCommentCount()).add(new BigDecimal(1)).toString());
        mVideoAdapter.notifyItemChanged(clickPosition, R.id.tv_comment_num);
    }

    /**
     * Each UpdateCommentNum adds one to the item at clickPosition, whichever screen posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCommentNum(UpdateCommentNum updateCommentNum) {
        notifyItemChangedView();
    }


    /**
     * 关注事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAttentionEvent(UpdateAttentionEvent event) {
        // Flag 2 sets isAttention to "3", and every other flag sets "0". Each case rebinds only
        // the focus icon of the item at clickPosition.
        if (event.getFlag() == 1) {
            mVideoAdapter.getDataList().get(clickPosition).getMemberInfo().setIsAttention("0");
            mVideoAdapter.notifyItemChanged(clickPosition, R.id.iv_focus);
        } else if (event.getFlag() == 2) {
            mVideoAdapter.getDataList().get(clickPosition).getMemberInfo().setIsAttention("3");
            mVideoAdapter.notifyItemChanged(clickPosition, R.id.iv_focus);
        } else {
            mVideoAdapter.getDataList().get(clickPosition).getMemberInfo().setIsAttention("0");
            mVideoAdapter.notifyItemChanged(clickPosition, R.id.iv_focus);
        }
    }

    /**
     * Stops the two subscribers above; it should run before the view is dropped, since the
     * constructor registered it.
     */
    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

}
