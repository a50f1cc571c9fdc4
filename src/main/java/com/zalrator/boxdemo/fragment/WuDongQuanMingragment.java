/*
 * Shows a paged, sortable list of boxing videos in a RecyclerView and handles the actions on each
 * row: follow or unfollow, like, collect, share, report and download. initEvent issues the first
 * getData call. refreshData and loadMoreData set page and state before calling getData, whose
 * callbacks fill the shared datas list and then call showData, which builds the adapter once and
 * afterwards only notifies it. A download runs on its own thread, writes the file and posts a
 * message to mHandler; depending on isDownWaterVideo the handler either reports success or runs
 * compoundRun, which overlays an image with FFmpeg. The fragment registers with EventBus in
 * onCreate and unregisters in onDestroy, so follow events and list-update events can trigger a
 * refresh.
 */
package com.zalrator.boxdemo.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.BoxVideoListActivity;
import com.zalrator.boxdemo.activity.ChoiceLocalVideoActivity;
import com.zalrator.boxdemo.activity.FollowUserActivity;
import com.zalrator.boxdemo.activity.RecordvideoActivity;
import com.zalrator.boxdemo.activity.ReportActivity;
import com.zalrator.boxdemo.activity.UserBoxVideoListActivity;
import com.zalrator.boxdemo.activity.VideoDetailActivity;
import com.zalrator.boxdemo.activity.VideoFindAvtivity;
import com.zalrator.boxdemo.adpater.BoxVideoListAdpater;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.ActivityLifeCycleEvent;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.CommodityTeamBuyData;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DataInfo1;
import com.zalrator.boxdemo.bean.MemberInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.contans.Contans;
import com.zalrator.boxdemo.event.UpdateFollowEvent;
import com.zalrator.boxdemo.event.UpdateVideoListEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.FileUtils;
import com.zalrator.boxdemo.util.LoadingDialogUtils;
import com.zalrator.boxdemo.util.LogUntil;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.videoview.MyJzvdStd;
import com.zalrator.boxdemo.view.BottomMenuDialog;
import com.zalrator.boxdemo.view.YRecycleview;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zentanor.dialoglibrary.widget.CustomDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds list state (datas, page, total, state) that the request callbacks and the adapter's click
 * listener share. It also holds download bookkeeping (length, maxLength, dolodpath,
 * waterDownPath), which the download thread writes and compoundRun reads after mHandler has handed
 * control back.
 */
public class WuDongQuanMingragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    YRecycleview recylerview;
    /**
     * Created by showData on the first response and then kept. Later responses only call
     * notifyDataSetChanged on it after datas has changed.
     */
    private BoxVideoListAdpater madpater;
    /**
     * Rows on screen. A first load or a refresh clears it, load-more appends to it, and the row
     * click listener indexes it with the adapter position.
     */
    private ArrayList<VideoData> datas = new ArrayList<>();
    /**
     * 1-based page number, sent as pageNum. refreshData resets it to 1 and loadMoreData raises it
     * before the request. A failed load-more steps it back by one.
     */
    private int page = 1;
    /**
     * Page size, sent as pageSize. onLoadMore divides total by it to get the number of pages.
     */
    private final int size = 20;
    /**
     * Row count from the last successful response. It stays 0 until then, which makes onLoadMore's
     * page count 0 and ends every load-more attempt without a request.
     */
    private int total;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    /**
     * Starts as STATE_NORMAL and is afterwards set only to STATE_REFREH or STATE_MORE. Any value
     * other than STATE_MORE makes the next response replace datas instead of appending to it.
     */
    private int state = STATE_NORMAL;
    /**
     * One loading dialog shared by list requests, downloads and error paths. The no-argument
     * showLoadingDialog reuses it, the String overload replaces it, and onDestroy dismisses it and
     * sets it to null.
     */
    private Dialog mLoadingDialog;

    @Override
    public View initView(Context context) {
        // The @BindView fields and @OnClick handlers in this class use view ids that must exist in
        // this layout.
        return UIUtils.inflate(mContext, R.layout.activity_boxvediolist);
    }

    @Override
    protected void initData() {
        super.initData();
        // Default sort is descending by comment count. These flags reach the request only after a
        // header tap sets isClick; until then getData sends no ordering fields.
        isAsc = false;
        isComment = true;
        // Watches rows leaving the window so that a playing video is stopped once its row scrolls
        // out of view.
        recylerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a player view return null here and are skipped.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // The row's data source is compared with the URL of the global current player, so
                // only the row that is actually playing triggers a release.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // If the current player's screen field equals 1, playback continues. For any
                    // other value every player is released.
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    /**
     * Header sort toggles. Each tap flips isAsc, whichever column is tapped, so switching columns
     * also flips the direction. Example: from the initData default (false), a first tap on play
     * count gives ascending order by play count. refreshData then reloads from page 1.
     */
    @OnClick({R.id.ll_play_count, R.id.ll_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_play_count:
                isClick = true;
                isComment = false;
                iv_one.setVisibility(View.GONE);
                iv_two.setVisibility(View.VISIBLE);
                isAsc = !isAsc;
                // The arrow shows the new isAsc value: the up icon for ascending, the down icon
                // for descending. Only the icon of the active column stays visible.
                iv_two.setImageDrawable(isAsc ? getResources().getDrawable(R.mipmap.icon_up) : getResources().getDrawable(R.mipmap.iocn_down));
                refreshData();
                break;
            case R.id.ll_comment:
                isClick = true;
                isComment = true;
                isAsc = !isAsc;
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.GONE);
                iv_one.setImageDrawable(isAsc ? getResources().getDrawable(R.mipmap.icon_up) : getResources().getDrawable(R.mipmap.iocn_down));
                refreshData();
                break;
        }
    }

    @OnClick(R.id.tv_follow_user)
    public void gotoFollwUserActivity() {
        FollowUserActivity.startactivity(mContext, "");
    }

    @OnClick(R.id.iv_find_video)
    public void findVidedata() {
        VideoFindAvtivity.startactivity(mContext);
    }


    /**
     * Starts BoxVideoListActivity from the given context, with no extras attached.
     */
    public static void startactivity(Context context) {
        Intent intent = new Intent(context, BoxVideoListActivity.class);
        context.startActivity(intent);
    }


    /**
     * Sets up pull-to-refresh and load-more on the list, then makes the first request. state is
     * still STATE_NORMAL at that point, so the response to that request creates the adapter.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        recylerview.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // Ceiling division of total by size. Example: total 45 with size 20 gives 2 + 1 =
                // 3 pages; total 40 gives exactly 2.
                int pagecount = total / size + (total % size == 0 ? 0 : 1);
                // page is the last page requested. More is fetched only while page is below the
                // page count: with 3 pages, loads happen from page 1 and from page 2, and at page
                // 3 the footer is just completed.
                if (page < pagecount) {
                    loadMoreData();
                } else {
                    // Ends the load-more indicator without sending a request, so the footer does
                    // not stay in its loading state.
                    recylerview.setloadMoreComplete();
                }
            }
        });
        getData();
    }

    /**
     * Optional search filter, added to the request only when it is non-empty.
     */
    private String keyword;

    /**
     * Builds the list request from the sort flags, keyword, member id, page and size, then
     * subscribes through HttpUtil. Example: after one tap on the comment header from the defaults,
     * the body carries isAsc "asc", orderByColumn boxingVideoCommentCount, pageNum 1 and pageSize
     * 20. Both callbacks update datas according to state and end in showData.
     */
    private void getData() {
        // Shown for every list request, load-more included. Both callbacks dismiss it.
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        // Ordering fields are sent only after a header tap. Before that the body carries no isAsc
        // or orderByColumn.
        if (isClick) {
            if (isAsc) {
                jsonObject.addProperty("isAsc", "asc");
            } else {
                jsonObject.addProperty("isAsc", "desc");
            }
            if (isComment) {
                jsonObject.addProperty("orderByColumn", "boxingVideoCommentCount");
            } else {
                jsonObject.addProperty("orderByColumn", "boxingVideoPlayCount");
            }
        }
        if (!TextUtils.isEmpty(keyword)) {
            jsonObject.addProperty("keyword", keyword);
        }
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        // Converts the JSON body into the RequestBean passed to videoList.
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> videoList = ApiUtils.getApi().videoList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // The fragment's lifecycleSubject is passed along with the subscriber; onStop emits STOP
        // on it.
        HttpUtil.getInstance().toSubscribe(videoList, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                LogUntil.show(mContext, TAG, "wudong:" + new Gson().toJson(result));
                // A first load or a refresh replaces the list and only load-more appends. The list
                // is cleared before the null check, so a null result on a refresh leaves the list
                // empty.
                if (state != STATE_MORE) {
                    datas.clear();
                }
                dismissLoadingDialog();
                if (result != null) {
                    // Each response overwrites total, so onLoadMore's page count follows the
                    // latest figure from the server.
                    total = result.getData().getVideoData().getTotal();
                    List<VideoData> list = result.getData().getVideoData().getList();
                    datas.addAll(list);
                }
                // Runs even when result is null, so the refresh or load-more indicator is still
                // ended.
                showData();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                // A failed refresh empties the list. A failed load-more keeps the rows and steps
                // page back: for example, page 3 fails, page returns to 2, and the next load-more
                // asks for page 3 again.
                if (state != STATE_MORE) {
                    datas.clear();
                } else {
                    page -= 1;
                }
                dismissLoadingDialog();
                showData();
            }
        }, "", this.lifecycleSubject, false, true);
    }


    /**
     * state and page must be set before getData: the callbacks read state and the request body
     * reads page.
     */
    private void loadMoreData() {
        state = STATE_MORE;
        page += 1;
        getData();
    }


    /**
     * Resets to page 1 and marks the response as a refresh so that it replaces datas. Called from
     * the pull gesture, header taps, successful follow changes and both EventBus handlers.
     */
    private void refreshData() {
        state = STATE_REFREH;
        page = 1;
        getData();
    }

    /**
     * Only the STATE_NORMAL branch builds the adapter and wires the clicks; it also runs while
     * madpater is null. state is set only to STATE_REFREH or STATE_MORE afterwards, so the adapter
     * is created by the first response alone, and the other branches expect madpater to exist.
     */
    private void showData() {
        switch (madpater == null ? STATE_NORMAL : state) {
            case STATE_NORMAL:
                madpater = new BoxVideoListAdpater(mContext, datas);
                recylerview.setLayoutManager(new LinearLayoutManager(mContext));
                recylerview.setItemAnimator(new DefaultItemAnimator());
                recylerview.setAdapter(madpater);
                // One listener serves every clickable child of a row. It branches on the id of the
                // clicked view and reads the row's VideoData from datas by position.
                madpater.setListOnclickLister(new ListOnclickLister() {
                    @Override
                    public void onclick(View view, int pos) {
                        // pos indexes datas directly, so datas and the adapter must stay in step.
                        // Each change to datas in getData is followed by showData, which recreates
                        // or notifies the adapter.
                        VideoData videoData = datas.get(pos);
                        switch (view.getId()) {
                            case R.id.ll_bottom:
                            case R.id.ll_comment:
                                //跳转到详情界面
                                VideoDetailActivity.startactivity(mContext, videoData.getBoxingVideoId());
                                break;
                            case R.id.tv_follow:
                                // Follow state lives on the member info. If it is missing, a toast
                                // is shown and nothing else happens.
                                MemberInfo memberInfo = videoData.getMemberInfo();
                                if (memberInfo == null) {
                                    ToastUtils.makeText("未获取到用户信息");
                                    return;
                                }
                                // isAttention "0" or "2" leads to the unfollow confirmation, which
                                // sends flag 2. Any other value, including an empty one, leads to
                                // the follow confirmation, which sends flag 1.
                                if (!TextUtils.isEmpty(memberInfo.getIsAttention()) && (memberInfo.getIsAttention().equals("0") || memberInfo.getIsAttention().equals("2"))) {
                                    new AlertView("提示", "确定取消关注吗？", null, null,
                                            new String[]{"取消", "确定"},
                                            mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            // Position 1 is the second entry of the button array.
                                            // Position 0 does nothing here.
                                            if (position == 1) {
                                                memberRelation(2, memberInfo.getMemberId());
                                            }
                                        }
                                    }).show();
                                } else {
                                    new AlertView("提示", "确定关注吗？", null, null,
                                            new String[]{"取消", "确定"},
                                            mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            if (position == 1) {
                                                memberRelation(1, memberInfo.getMemberId());
                                            }
                                        }
                                    }).show();
                                }
                                break;
                            case R.id.iv_member_head:
                            case R.id.tv_member_name:
                                // Tapping the avatar or the name opens that member's video list,
                                // using the member id on the row rather than on memberInfo.
                                UserBoxVideoListActivity.startactivity(mContext, videoData.getMemberId());
                                break;
                            case R.id.ll_zan:
                                // Like toggle, applied locally before the request. An empty value,
                                // "1" or "2" becomes "0", and "0" becomes "2". Both directions
                                // send clickType "0". The row redraws at once without waiting for
                                // the server.
                                if (TextUtils.isEmpty(videoData.getIsPraise()) || videoData.getIsPraise().equals("1") || videoData.getIsPraise().equals("2")) {//点赞
                                    videoData.setIsPraise("0");
                                    updateVideoInfo(videoData.getBoxingVideoId(), "0");
                                    madpater.notifyDataSetChanged();
                                } else if (videoData.getIsPraise().equals("0")) {//取消点赞
                                    videoData.setIsPraise("2");
                                    updateVideoInfo(videoData.getBoxingVideoId(), "0");
                                    madpater.notifyDataSetChanged();
                                }
                                break;
                            case R.id.ll_share:
                                // The share dialog is built once, full screen width and 320dp
                                // high, anchored at the bottom, and then reused.
                                if (shareDialog == null) {
                                    shareDialog = new CustomDialog
                                            .Builder(getActivity())
                                            .view(R.layout.share_dialog)
                                            .setWidthPX(UIUtils.getScreenWidth(mContext))
                                            .setHeightDP(320)
                                            .setDialogPosition(Gravity.BOTTOM)
                                            .build();

                                }
                                // Views are looked up again and every listener is reset each time
                                // the dialog opens, so the handlers capture the VideoData of the
                                // row just tapped rather than an earlier one.
                                View dialogView = shareDialog.getDialogView();
                                ImageView iv_icon_one = dialogView.findViewById(R.id.iv_icon_one);
                                ImageView iv_icon_two = dialogView.findViewById(R.id.iv_icon_two);
                                ImageView iv_icon_three = dialogView.findViewById(R.id.iv_icon_three);


                                // Icon one is highlighted only when isPraise is "0", icon two only
                                // when it is "1". A value of "2" or an empty value highlights
                                // neither, so at most one of the two is red.
                                if (TextUtils.isEmpty(videoData.getIsPraise()) || videoData.getIsPraise().equals("1") || videoData.getIsPraise().equals("2")) {
                                    iv_icon_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_1));
                                } else if (videoData.getIsPraise().equals("0")) {
                                    iv_icon_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_red_1));
                                }
                                if (TextUtils.isEmpty(videoData.getIsPraise()) || videoData.getIsPraise().equals("0") || videoData.getIsPraise().equals("2")) {
                                    iv_icon_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_2));
                                } else if (videoData.getIsPraise().equals("1")) {
                                    iv_icon_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_red_2));
                                }
                                // The collect mark is red only for "1". Any other value, including
                                // an empty one, shows the plain icon.
                                if (!TextUtils.isEmpty(videoData.getIsCollect()) && videoData.getIsCollect().equals("1")) {
                                    iv_icon_three.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_red_3));
                                } else {
                                    iv_icon_three.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_3));
                                }

                                // The five share rows all call shareTwo with type 5 and differ
                                // only in the SHARE_MEDIA target. Each closes the dialog once the
                                // share has started.
                                dialogView.findViewById(R.id.ll_share_one).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        shareTwo(5, videoData.getBoxingVideoTitle(), videoData.getBoxingVideoId(), videoData.getBoxingVideoImg(), SHARE_MEDIA.WEIXIN);
                                        shareDialog.dismiss();
                                    }
                                });
                                dialogView.findViewById(R.id.ll_share_two).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        shareTwo(5, videoData.getBoxingVideoTitle(), videoData.getBoxingVideoId(), videoData.getBoxingVideoImg(), SHARE_MEDIA.WEIXIN_CIRCLE);
                                        shareDialog.dismiss();
                                    }
                                });
                                dialogView.findViewById(R.id.ll_share_three).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        shareTwo(5, videoData.getBoxingVideoTitle(), videoData.getBoxingVideoId(), videoData.getBoxingVideoImg(), SHARE_MEDIA.SINA);
                                        shareDialog.dismiss();
                                    }
                                });
                                dialogView.findViewById(R.id.ll_share_four).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        shareTwo(5, videoData.getBoxingVideoTitle(), videoData.getBoxingVideoId(), videoData.getBoxingVideoImg(), SHARE_MEDIA.QQ);
                                        shareDialog.dismiss();
                                    }
                                });
                                dialogView.findViewById(R.id.ll_share_five).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        shareTwo(5, videoData.getBoxingVideoTitle(), videoData.getBoxingVideoId(), videoData.getBoxingVideoImg(), SHARE_MEDIA.QZONE);
                                        shareDialog.dismiss();
                                    }
                                });

                                // The same like toggle as ll_zan. It also updates icon one in the
                                // dialog before closing it.
                                dialogView.findViewById(R.id.ll_action_one).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (TextUtils.isEmpty(videoData.getIsPraise()) || videoData.getIsPraise().equals("1") || videoData.getIsPraise().equals("2")) {//点赞
                                            videoData.setIsPraise("0");
                                            iv_icon_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_red_1));
                                            updateVideoInfo(videoData.getBoxingVideoId(), "0");
                                            madpater.notifyDataSetChanged();
                                        } else if (videoData.getIsPraise().equals("0")) {//取消点赞
                                            videoData.setIsPraise("2");
                                            iv_icon_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_1));
                                            updateVideoInfo(videoData.getBoxingVideoId(), "0");
                                            madpater.notifyDataSetChanged();
                                        }
                                        shareDialog.dismiss();
                                    }
                                });


                                // Toggles isPraise between "1" and "2" (an empty value or "0" also
                                // becomes "1") and sends clickType "1". It uses the same field as
                                // the first action, so setting "1" here removes icon one's
                                // highlight the next time the dialog opens.
                                dialogView.findViewById(R.id.ll_action_two).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (TextUtils.isEmpty(videoData.getIsPraise()) || videoData.getIsPraise().equals("0") || videoData.getIsPraise().equals("2")) {//点赞
                                            videoData.setIsPraise("1");
                                            iv_icon_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_red_2));
                                            updateVideoInfo(videoData.getBoxingVideoId(), "1");
                                            madpater.notifyDataSetChanged();
                                        } else if (videoData.getIsPraise().equals("1")) {//取消点赞
                                            videoData.setIsPraise("2");
                                            iv_icon_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_2));
                                            updateVideoInfo(videoData.getBoxingVideoId(), "1");
                                            madpater.notifyDataSetChanged();
                                        }
                                        shareDialog.dismiss();
                                    }
                                });


                                // Collect toggle. "1" becomes "0", any other value becomes "1",
                                // and clickType "4" is sent either way. Unlike the two like
                                // actions, it does not notify the adapter.
                                dialogView.findViewById(R.id.ll_action_three).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (!TextUtils.isEmpty(videoData.getIsCollect()) && videoData.getIsCollect().equals("1")) {//收藏
                                            videoData.setIsCollect("0");
                                            updateVideoInfo(videoData.getBoxingVideoId(), "4");
                                            iv_icon_three.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_3));

                                        } else {
                                            videoData.setIsCollect("1");
                                            updateVideoInfo(videoData.getBoxingVideoId(), "4");
                                            iv_icon_three.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_red_3));
                                        }
                                        shareDialog.dismiss();
                                    }
                                });
                                // With no watermark URL only a toast is shown. Otherwise downFile
                                // runs with isDownWaterVideo set to true, so mHandler reports
                                // completion directly instead of running compoundRun.
                                // shareInfo(id) is sent in both cases.
                                dialogView.findViewById(R.id.ll_action_four).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //download water video
                                        String boxingVideoWatermarkUrl = videoData.getBoxingVideoWatermarkUrl();
                                        if (TextUtils.isEmpty(boxingVideoWatermarkUrl)) {
                                            isDownWaterVideo = false;
                                            ToastUtils.makeText(getString(R.string.no_water));
                                        } else {
                                            isDownWaterVideo = true;
                                            downFile(boxingVideoWatermarkUrl);
                                        }
                                        shareInfo(videoData.getBoxingVideoId());
                                        shareDialog.dismiss();
                                    }
                                });
                                dialogView.findViewById(R.id.ll_action_five).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ReportActivity.startactivity(mContext, videoData.getBoxingVideoId(), 1);
                                        shareDialog.dismiss();
                                    }
                                });
                                dialogView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        shareDialog.dismiss();
                                    }
                                });
                                shareDialog.show();
                                break;

                        }
                    }
                });
                break;
            // Refresh: redraw, scroll back to the top, and end the pull-to-refresh indicator.
            case STATE_REFREH:
                madpater.notifyDataSetChanged();
                recylerview.scrollToPosition(0);
                recylerview.setReFreshComplete();
                break;
            // Load-more: redraw in place and end the footer indicator. The scroll position is kept
            // so the new rows appear below the current ones.
            case STATE_MORE:
                madpater.notifyDataSetChanged();
                recylerview.setloadMoreComplete();
                break;
        }
    }


    /**
     * Sends a relation change between the current member and memberId. Flag 1 comes from the
     * follow confirmation and flag 2 from the unfollow confirmation. A non-null response triggers
     * refreshData, which reloads isAttention values from page 1. Errors only show a toast.
     */
    private void memberRelation(int flag, String memberId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("flag", flag);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("relationMemberId", memberId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> mObservable = ApiUtils.getApi().memberRelation(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mObservable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                if (result != null) {
                    refreshData();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", this.lifecycleSubject, false, true);
    }


    /**
     * Becomes true on the first header tap and is not reset anywhere in this class. From then on
     * every list request carries isAsc and orderByColumn.
     */
    private boolean isClick;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    /**
     * Sort direction. Each header tap flips it, and initData starts it at false, which means
     * descending.
     */
    private boolean isAsc;
    /**
     * true sorts by boxingVideoCommentCount, false by boxingVideoPlayCount.
     */
    private boolean isComment;
    /**
     * Built on the first share tap and kept for later rows.
     */
    private CustomDialog shareDialog;
    /**
     * Upload menu, built on the first tap of the add button and reused. Each entry closes it after
     * starting its screen.
     */
    BottomMenuDialog dilaog;

    @OnClick(R.id.rl_addvido)
    public void addvideo() {
        if (dilaog == null) {
            dilaog = new BottomMenuDialog
                    .Builder(mContext)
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
     * Reports a row action for the current member. clickType "0" comes from the first like toggle,
     * "1" from the second and "4" from collect. Success does nothing because the row has already
     * changed locally. An error shows a toast and closes the loading dialog; the local flag keeps
     * the value set before the call.
     */
    private void updateVideoInfo(String boxingVideoId, String clickType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("boxingVideoId", boxingVideoId);
        jsonObject.addProperty("clickType", clickType);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo1>> mobservble = ApiUtils.getApi().updateVideoInfo(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mobservble, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> result) {

            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", this.lifecycleSubject, false, true);
    }


    /**
     * Runs on the main thread when a follow change is posted and reloads from page 1 so the follow
     * buttons show current values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(UpdateFollowEvent event) {
        refreshData();
    }

    /**
     * Registers here, paired with the unregister in onDestroy. Events are therefore received for
     * the whole life of the fragment, not only while it is visible.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Closes and drops the loading dialog, releases every video player, then unregisters from
     * EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
        MyJzvdStd.releaseAllVideos();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pauses the current video when the fragment becomes hidden. Becoming visible again does
        // not resume it.
        if (!isVisibleToUser) {//pause
            MyJzvdStd.goOnPlayOnPause();
        }
    }

    /**
     * Message codes for mHandler. The download thread writes the literal values 3 and 2 into
     * msg.what, so those values must stay equal to these constants.
     */
    private final int UPDATE_COMPLETE = 3;
    private final int UPDATE_PRO = 2;
    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that created
     * the fragment. The download thread uses it to bring completion back to that thread before
     * dialogs are touched or compoundRun runs.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_COMPLETE:
                    // When the watermark URL was downloaded, the file is finished and success is
                    // reported. Otherwise the file goes through compoundRun, which reports success
                    // itself once FFmpeg succeeds.
                    if (isDownWaterVideo) {
                        dismissLoadingDialog();
                        ToastUtils.makeText("下载成功。下载路径:" + FileUtils.getSDRoot() + "/boxdemo/");
                    } else {
                        compoundRun.run();
                    }
                    break;
                case UPDATE_PRO:
                    // Progress arrives as bytes so far divided by 10000 and is only logged; for
                    // example, 2,500,000 bytes logs 250.
                    Log.e("jind", msg.arg1 + "");
                    break;
            }

        }
    };
    /**
     * Content length of the last download, or -1 when the server does not send one.
     */
    private long length;
    /**
     * Chooses the completion path in mHandler and whether downFile checks for an existing water_
     * file. The download action sets it just before calling downFile.
     */
    boolean isDownWaterVideo = false;

    /**
     * Downloads videoUrl on a new thread into the boxdemo folder under FileUtils.getSDRoot(),
     * naming the file after the last path segment of the URL, then sends UPDATE_COMPLETE to
     * mHandler. A non-200 status or any IOException dismisses the loading dialog and shows a
     * failure toast. The finally block closes whatever was opened and disconnects.
     */
    public void downFile(final String videoUrl) {
        Log.e("dizhi", videoUrl);
        // Replaces mLoadingDialog with a new dialog that carries the download message.
        showLoadingDialog("下载中");
        new Thread() {
            @Override
            public void run() {
                URL url;
                HttpURLConnection conn = null;
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    String url_str;
                    // A URL not starting with "http" is treated as relative to the media_url
                    // string resource: "v/a.mp4" becomes that prefix followed by "v/a.mp4".
                    if (!videoUrl.startsWith("http")) {
                        url_str = mContext.getString(R.string.media_url) + videoUrl;
                    } else {
                        url_str = videoUrl;
                    }
                    url = new URL(url_str);
                    conn = (HttpURLConnection) url.openConnection();
                    // Connect and read each time out after 5 seconds, so a stalled transfer ends
                    // in the IOException branch.
                    conn.setConnectTimeout(5 * 1000);
                    conn.setReadTimeout(5 * 1000);
                    conn.setRequestMethod("GET");
                    // Asks for no content encoding, so getContentLength reports the body size and
                    // the bytes written form the file itself.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.connect();
                    // Only status 200 is downloaded. Any other code takes the failure branch
                    // below.
                    if (conn.getResponseCode() == 200) {
                        length = conn.getContentLength();
                        maxLength = conn.getContentLength();
                        inputStream = conn.getInputStream();
                        // Both paths use the text after the last "/" of the URL. For example,
                        // "clips/abc.mp4" gives boxdemo/abc.mp4 for the download and
                        // boxdemo/water_abc.mp4 for the overlay output.
                        dolodpath = FileUtils.getSDRoot() + "/boxdemo/" + url_str.substring(url_str.lastIndexOf("/") + 1, url_str.length());
                        waterDownPath = FileUtils.getSDRoot() + "/boxdemo/water_" + url_str.substring(url_str.lastIndexOf("/") + 1, url_str.length());
                        File file = new File(dolodpath);
                        if (file.exists()) {
                            file.createNewFile();
                        } //创建文件

                        // On the overlay path, an existing water_ output makes the thread stop
                        // early with a toast; the finally block still disconnects. Otherwise an
                        // empty output file is created, which FFmpeg later overwrites because of
                        // "-y".
                        if (!isDownWaterVideo) {
                            waterDownPath = FileUtils.getSDRoot() + "/boxdemo/water_" + url_str.substring(url_str.lastIndexOf("/") + 1, url_str.length());
                            File file1 = new File(waterDownPath);
                            if (file1.exists()) {
                                dismissLoadingDialog();
                                ToastUtils.makeText("文件已下载");
                                return;
                            } else {
                                file1.createNewFile();
                            }
                        }

                        // FileOutputStream creates or truncates the target, so an earlier file
                        // with the same name is overwritten.
                        fileOutputStream = new FileOutputStream(file);//写到本地
                        byte[] buffer = new byte[1024];
                        int len;
                        int total = 0;
                        // Copies in chunks of up to 1 KB and posts a progress message after each
                        // chunk, so a 10 MB file posts at least about ten thousand messages.
                        while ((len = inputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, len);
                            total += len;
                            Message msg = mHandler.obtainMessage();
                            msg.what = 2;
                            msg.arg1 = total / 10000;
                            mHandler.sendMessage(msg);
                        }
                        // The streams are closed before completion is posted so the file is
                        // complete when the handler acts on it. The finally block closes them
                        // again through closeQuietly.
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        inputStream.close();
                        Message msg = mHandler.obtainMessage();
                        // 3 equals UPDATE_COMPLETE.
                        msg.what = 3;
                        mHandler.sendMessage(msg);
                    } else {
                        dismissLoadingDialog();
                        ToastUtils.makeText("下载失败");
                    }

                } catch (MalformedURLException e) {
                    dismissLoadingDialog();
                    ToastUtils.makeText("下载失败");
                    e.printStackTrace();
                } catch (ProtocolException e) {
                    dismissLoadingDialog();
                    ToastUtils.makeText("下载失败");
                    e.printStackTrace();
                } catch (IOException e) {
                    dismissLoadingDialog();
                    ToastUtils.makeText("下载失败");
                    e.printStackTrace();
                } finally {
                    closeQuietly(fileOutputStream);
                    closeQuietly(inputStream);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }

    /**
     * Closes a possibly null Closeable and swallows IOException, so cleanup in finally never
     * throws over an earlier outcome.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * maxLength repeats the content length. dolodpath is the raw downloaded file and waterDownPath
     * is the FFmpeg output, both written on the download thread.
     */
    private long maxLength = 0;
    private String dolodpath = "";
    private String waterDownPath = "";

    /**
     * Overlays the image at Contans.videoWaterPath on the downloaded video and writes the result
     * to waterDownPath. The overlay sits 10 pixels from the right and bottom edges: a 1280x720
     * video with a 200x80 image puts its top-left corner at 1070,630. On success the raw download
     * is deleted and success is reported. A failure or a busy runner only reaches the log or the
     * empty catch.
     */
    Runnable compoundRun = new Runnable() {
        @Override
        public void run() {

            String[] cmd = {"-i", dolodpath, "-i", Contans.
                    videoWaterPath, "-filter_complex", "overlay=main_w-overlay_w-10 : main_h-overlay_h-10", "-y", waterDownPath};
            // The arguments are joined without separators only for the log line; FFmpeg receives
            // the array.
            String str = "";
            for (String s : cmd) {
                str += s;
            }
            Log.e("FFmpegLog", str);
            // execute runs the command asynchronously and reports back through the handler's
            // callbacks. It throws FFmpegCommandAlreadyRunningException if another command is
            // still running.
            final FFmpeg ffmpeg = FFmpeg.getInstance(mContext);
            try {
                ffmpeg.execute(cmd, new ExecuteBinaryResponseHandler() {

                    @Override
                    public void onStart() {
                        Log.d("FFmpegLog LOGCAT", "FFmpeg 命令行开始执行了...");
                    }

                    @Override
                    public void onProgress(String message) {
                        Log.d("FFmpegLog LOGCAT", "done comFFmpeg 命令行执行进度..." + message);

                    }

                    @Override
                    public void onFailure(String message) {
                        Log.d("FFmpegLog LOGCAT ", "onFailure FFmpeg 命令行执行完成..." + message);

                    }

                    @Override
                    public void onSuccess(String message) {
                        Log.d("FFmpegLog LOGCAT", "onSuccess FFmpeg 命令行执行完成..." + message);
                        // The source file is removed only after a successful encode, so only the
                        // water_ file remains in the folder.
                        File file = new File(dolodpath);
                        if (file.exists()) {
                            file.delete();
                        }
                        dismissLoadingDialog();
                        ToastUtils.makeText("下载成功。下载路径:" + FileUtils.getSDRoot() + "/boxdemo/");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            } catch (FFmpegCommandAlreadyRunningException e) {

            }

        }
    };

    /**
     * Description used only by shareTwo type 1. The other types pass the title parameter, which
     * shadows the title field.
     */
    private final String desc = "拳联之家，一款专注于打造拳联生态圈子的APP";


    /**
     * Inside shareTwo the title parameter shadows this field, and the share titles there are set
     * from literals.
     */
    private final String title = "拳联之家";

    /**
     * Share link templates filled by String.format in argument order: the first placeholder takes
     * the id, the second the invite code from BaseActivity.getInvitateCode(). Type 1 formats url
     * with the invite code only.
     */
    private String goodsUrl = "https://web.demo-host.example/html/view/goods_detai/detail.html?id=%1s&code=%2s";
    private final String url = "https://web.demo-host.example/html/view/register/register.html?code=%1s";
    private final String teamGoosUrl = "https://web.demo-host.example/html/view/sale/sale_detail.html?id=%1s&code=%2s";
    private final String teamOrderGoosUrl = "https://web.demo-host.example/html/view/sale/wholesale.html?id=%1s&code=%2s";
    /**
     * Used by shareTwo type 5. It has one placeholder, so the extra invite-code argument is
     * ignored by String.format.
     */
    private final String videDetailUrl = "https://web.demo-host.example/html/view/share/video.html?id=%1s";
    private final String gongFuNewsDetail = "https://web.demo-host.example/html/view/share/KungFuNews.html?id=%1s";
    private final String gongFuVideoDetial = "https://web.demo-host.example/html/view/share/kungFuVideo.html?id=%1s";
    private final String venueDetial = "https://web.demo-host.example/html/view/share/Venue.html?id=%1s";
    private final String artsSchool = "https://web.demo-host.example/html/view/share/ArtsSchool.html?id=%1s";
    private final String famousTeacher = "https://web.demo-host.example/html/view/share/FamousTeacher.html?id=%1s";

    /**
     * Callback for every share started in shareTwo. A successful share shows a toast and reports
     * it through the no-argument shareInfo; an error or cancel only shows a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.makeText("分享成功");
            shareInfo();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.makeText("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.makeText("分享取消");
        }
    };

    /**
     * Builds a UMWeb card and starts a ShareAction to shareType. type picks the template: 1 url, 2
     * goodsUrl, 3 teamGoosUrl, 4 teamOrderGoosUrl, 5 videDetailUrl, 6 gongFuVideoDetial, 7
     * venueDetial, 8 gongFuNewsDetail, 9 artsSchool, 10 famousTeacher. Any other value does
     * nothing. Type 1 always uses the app logo as the thumbnail.
     */
    public void shareTwo(int type, String title, String id, String logo, SHARE_MEDIA shareType) {
        if (type == 1) {
            UMImage thumb = new UMImage(mContext, R.mipmap.logo);
            UMWeb web = new UMWeb(String.format(url, BaseActivity.getInvitateCode()));
            web.setTitle("拳联之家"); //标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(desc); //描述
            new ShareAction(getActivity()).withMedia(web)
                    .setCallback(shareListener)
                    .setPlatform(shareType)
                    .share();
        } else if (type == 3) {
            UMImage thumb;
            // A relative logo gets the image host prefix; one starting with "http" is used as is.
            // An empty logo falls back to R.mipmap.logo.
            if (!TextUtils.isEmpty(logo)) {
                String share_url;
                if (!logo.startsWith("http")) {
                    share_url = "https://web.demo-host.example:8087/" + logo;
                } else {
                    share_url = logo;
                }
                thumb = new UMImage(mContext, share_url);
            } else {
                thumb = new UMImage(mContext, R.mipmap.logo);
            }
            UMWeb web = new UMWeb(String.format(teamGoosUrl, id, BaseActivity.getInvitateCode()));
            web.setTitle("拳联之家"); //标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(title); //描述
            new ShareAction(getActivity()).withMedia(web)
                    .setCallback(shareListener)
                    .setPlatform(shareType)
                    .share();
        } else if (type == 2) {
            UMImage thumb;
            if (!TextUtils.isEmpty(logo)) {
                String share_url;
                if (!logo.startsWith("http")) {
                    share_url = "https://web.demo-host.example:8087/" + logo;
                } else {
                    share_url = logo;
                }
                thumb = new UMImage(mContext, share_url);
            } else {
                thumb = new UMImage(mContext, R.mipmap.logo);
            }
            UMWeb web = new UMWeb(String.format(goodsUrl, id, BaseActivity.getInvitateCode()));
            web.setTitle("拳联之家"); //标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(title); //描述
            new ShareAction(getActivity()).withMedia(web)
                    .setCallback(shareListener)
                    .setPlatform(shareType)
                    .share();
        } else if (type == 4) {

            // Types 4, 5 and 6 skip the empty check, so logo must be non-null here. An empty logo
            // becomes just the host prefix.
            String share_url;
            if (!logo.startsWith("http")) {
                share_url = "https://web.demo-host.example:8087/" + logo;
            } else {
                share_url = logo;
            }
            UMImage thumb = new UMImage(mContext, share_url);
            UMWeb web = new UMWeb(String.format(teamOrderGoosUrl, id, BaseActivity.getInvitateCode()));
            web.setTitle("拳联之家"); //标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(title); //描述
            new ShareAction(getActivity()).withMedia(web)
                    .setCallback(shareListener)
                    .setPlatform(shareType)
                    .share();
        } else if (type == 5) {

            String share_url;
            if (!logo.startsWith("http")) {
                share_url = "https://web.demo-host.example:8087/" + logo;
            } else {
                share_url = logo;
            }
            UMImage thumb = new UMImage(mContext, share_url);
            UMWeb web = new UMWeb(String.format(videDetailUrl, id, BaseActivity.getInvitateCode()));
            web.setTitle("拳联之家"); //标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(title); //描述
            new ShareAction(getActivity()).withMedia(web)
                    .setCallback(shareListener)
                    .setPlatform(shareType)
                    .share();
        } else if (type == 6) {
            String share_url;
            if (!logo.startsWith("http")) {
                share_url = "https://web.demo-host.example:8087/" + logo;
            } else {
                share_url = logo;
            }
            UMImage thumb = new UMImage(mContext, share_url);
            UMWeb web = new UMWeb(String.format(gongFuVideoDetial, id, BaseActivity.getInvitateCode()));
            web.setTitle("拳联之家"); //标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(title); //描述
            new ShareAction(getActivity()).withMedia(web)
                    .setCallback(shareListener)
                    .setPlatform(shareType)
                    .share();
        } else if (type == 7) {
            UMImage thumb;
            if (!TextUtils.isEmpty(logo)) {
                String share_url;
                if (!logo.startsWith("http")) {
                    share_url = "https://web.demo-host.example:8087/" + logo;
                } else {
                    share_url = logo;
                }
                thumb = new UMImage(mContext, share_url);
            } else {
                thumb = new UMImage(mContext, R.mipmap.logo);
            }
            // Types 7 to 10 format their template with the id only; no invite code is passed.
            UMWeb web = new UMWeb(String.format(venueDetial, id));
            web.setTitle("拳联之家"); //标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(title); //描述
            new ShareAction(getActivity()).withMedia(web)
                    .setCallback(shareListener)
                    .setPlatform(shareType)
                    .share();
        } else if (type == 8) {
            UMImage thumb;
            if (!TextUtils.isEmpty(logo)) {
                String share_url;
                if (!logo.startsWith("http")) {
                    share_url = "https://web.demo-host.example:8087/" + logo;
                } else {
                    share_url = logo;
                }
                thumb = new UMImage(mContext, share_url);
            } else {
                thumb = new UMImage(mContext, R.mipmap.logo);
            }
            UMWeb web = new UMWeb(String.format(gongFuNewsDetail, id));
            web.setTitle("拳联之家"); //标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(title); //描述
            new ShareAction(getActivity()).withMedia(web)
                    .setCallback(shareListener)
                    .setPlatform(shareType)
                    .share();
        } else if (type == 9) {
            UMImage thumb;
            if (!TextUtils.isEmpty(logo)) {
                String share_url;
                if (!logo.startsWith("http")) {
                    share_url = "https://web.demo-host.example:8087/" + logo;
                } else {
                    share_url = logo;
                }
                thumb = new UMImage(mContext, share_url);
            } else {
                thumb = new UMImage(mContext, R.mipmap.logo);
            }
            UMWeb web = new UMWeb(String.format(artsSchool, id));
            web.setTitle("拳联之家"); //标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(title); //描述
            new ShareAction(getActivity()).withMedia(web)
                    .setCallback(shareListener)
                    .setPlatform(shareType)
                    .share();
        } else if (type == 10) {
            UMImage thumb;
            if (!TextUtils.isEmpty(logo)) {
                String share_url;
                if (!logo.startsWith("http")) {
                    share_url = "https://web.demo-host.example:8087/" + logo;
                } else {
                    share_url = logo;
                }
                thumb = new UMImage(mContext, share_url);
            } else {
                thumb = new UMImage(mContext, R.mipmap.logo);
            }
            UMWeb web = new UMWeb(String.format(famousTeacher, id));
            web.setTitle("拳联之家"); //标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(title); //描述
            new ShareAction(getActivity()).withMedia(web)
                    .setCallback(shareListener)
                    .setPlatform(shareType)
                    .share();
        }
    }


    /**
     * Reports a download of boxingVideoId for the current member through downloadVideoInfo.
     * Success is ignored; an error shows a toast and closes the loading dialog.
     */
    private void shareInfo(String boxingVideoId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("boxingVideoId", boxingVideoId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<CommodityTeamBuyData>> downloadVideoInfo = ApiUtils.getApi().downloadVideoInfo(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(downloadVideoInfo, new ProgressSubscriber<CommodityTeamBuyData>(mContext) {
            @Override
            protected void _onNext(StatusCode<CommodityTeamBuyData> result) {

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                dismissLoadingDialog();
            }
        }, "", this.lifecycleSubject, false, true);
    }

    /**
     * Reuses the shared dialog, creating it with an empty message on first use, and shows it only
     * if it is not already showing.
     */
    protected void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(getActivity(), "");
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Always builds a new dialog with the given message and stores it in mLoadingDialog, replacing
     * the reference that dismissLoadingDialog and onDestroy use.
     */
    protected void showLoadingDialog(String loadWarn) {
        mLoadingDialog = LoadingDialogUtils.createLoadingDialog(getActivity(), loadWarn);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Passes the current reference to LoadingDialogUtils. The reference can be null before any
     * dialog has been shown or after onDestroy.
     */
    protected void dismissLoadingDialog() {
        LoadingDialogUtils.closeDialog(mLoadingDialog);
    }

    @Override
    public void onStop() {
        // STOP is emitted on lifecycleSubject before the superclass call. The same subject is
        // passed to every request this fragment subscribes.
        this.lifecycleSubject.onNext(ActivityLifeCycleEvent.STOP);
        super.onStop();
    }


    /**
     * Member-only report sent from shareListener after a successful share. It overloads the
     * download report above, and likewise ignores success and only toasts on error.
     */
    private void shareInfo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<CommodityTeamBuyData>> shareInfo = ApiUtils.getApi().shareInfo(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(shareInfo, new ProgressSubscriber<CommodityTeamBuyData>(mContext) {
            @Override
            protected void _onNext(StatusCode<CommodityTeamBuyData> result) {

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                dismissLoadingDialog();
            }
        }, "", this.lifecycleSubject, false, true);
    }


    /**
     * This reloads and replaces the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(UpdateVideoListEvent event) {
        refreshData();
    }
}
