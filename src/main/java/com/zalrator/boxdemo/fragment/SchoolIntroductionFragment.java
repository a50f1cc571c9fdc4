/*
 * Shows the details of one news item (a video, identified by its news id) together with a short
 * list of related items, and lets the user praise, tread on, collect, share or report it.
 * newInstance puts the id into the argument bundle, and initData reads it back, then requests the
 * details (only if the id is non-empty) and the related list. The detail response fills
 * mSchoolInfo and setSchoolData binds it to the views, while the list response fills mDataList and
 * showData rebuilds the adapter. Tapping a list item replaces videoID, fetches both again and
 * posts SwitchVideoEvent. The praise and collect requests post UpdateSpeakWuSchoolListEvent and
 * re-fetch the details, so the counts and icons follow what the server returns.
 */
package com.zalrator.boxdemo.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.ReportActivity;
import com.zalrator.boxdemo.activity.VenueDetailActivity;
import com.zalrator.boxdemo.adpater.VideoIntroductionAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.CommodityTeamBuyData;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DataInfo1;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.SchoolInfo;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.SwitchVideoEvent;
import com.zalrator.boxdemo.event.UpdateSpeakWuSchoolListEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.LoadingDialogUtils;
import com.zalrator.boxdemo.util.LogUntil;
import com.zalrator.boxdemo.util.NumUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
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

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SchoolIntroductionFragment extends BaseFragment {


    /**
     * Bundle key that newInstance writes the id under and initData reads it back from; both sides
     * must use this same key.
     */
    private static final String KEY_VIDEO_ID = "video_id";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan_count)
    TextView tvZanCount;
    @BindView(R.id.iv_cai)
    ImageView ivCai;
    @BindView(R.id.tv_cai_count)
    TextView tvCaiCount;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_play_count)
    TextView tvPlayCount;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    /**
     * Created lazily by showLoadingDialog and shared by the detail, praise and collect requests,
     * so at most one loading dialog exists; onDestroy dismisses it and clears the reference.
     */
    private Dialog mLoadingDialog;
    /**
     * Sent as commentId only while non-empty; every praise response resets it to "", whether it
     * succeeds or fails.
     */
    private String newsCommentId = "";
    /**
     * 0 means praise and 1 means tread; each click handler sets it just before calling
     * newsCommentPraise, which reads it when building the request.
     */
    private int praiseType;
    /**
     * Null until the first detail response arrives; the training-base and share handlers check it
     * before reading it.
     */
    private SchoolInfo mSchoolInfo;
    /**
     * News id of the item currently shown. It is sent as newsId for details and praise and as
     * boxingVideoId for collect, and tapping a list item replaces it.
     */
    private String videoID;
    @BindView(R.id.tv_training_base)
    TextView tvTrainingBase;

    /**
     * Passing the id through setArguments rather than a constructor lets the fragment rebuild its
     * state from the bundle when Android recreates it.
     */
    public static SchoolIntroductionFragment newInstance(String videoId) {
        Bundle args = new Bundle();
        args.putString(KEY_VIDEO_ID, videoId);
        SchoolIntroductionFragment fragment = new SchoolIntroductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment must be created through newInstance with a non-null id, because videoID is
     * dereferenced directly by isEmpty. The detail request is skipped for an empty id, but the
     * related list is always requested.
     */
    @Override
    protected void initData() {
        if (getArguments() != null) {
            videoID = getArguments().getString(KEY_VIDEO_ID);
        }

        if (!videoID.isEmpty()) {
            getSchoolDetail();
        }

        getSchoolData();
        super.initData();
    }

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_school_introduction);
    }

    /**
     * Builds a JSON body with member id and newsId, wraps it with HttpUtil.getRequsetBean, shows
     * the loading dialog on subscribe and dismisses it on success or error. Runs from initData,
     * refreshActivity and after each successful praise or collect, so the view always reflects the
     * latest server state.
     */
    private void getSchoolDetail() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("newsId", videoID);
        RequestBean mRequsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable mApi = ApiUtils.getApi().newsSchoolDetails(mRequsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mApi, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                dismissLoadingDialog();
                LogUntil.show(SchoolIntroductionFragment.this.mContext, SchoolIntroductionFragment.this.TAG, "SchoolDetail:" + new Gson().toJson(result));
                // Only the result is checked for null; the data object is used as is, so a
                // successful response is expected to carry newsSchoolDetails.
                if (result != null) {
                    DataInfo data = result.getData();
                    mSchoolInfo = data.getNewsSchoolDetails();
                    setSchoolData();
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", this.lifecycleSubject, false, true);
    }

    @SuppressLint("SetTextI18n")
    private void setSchoolData() {
        tvTitle.setText(mSchoolInfo.getNewsTitle());
        tvTeacherName.setText(mSchoolInfo.getVideoLecturer());
        if (!mSchoolInfo.getTrainBase().isEmpty()) {
            tvTrainingBase.setText(mSchoolInfo.getTrainBase());
        }
        tvZanCount.setText(mSchoolInfo.getGoodCount());
        tvCaiCount.setText(mSchoolInfo.getBadCount());
        // A null or empty createTime leaves the date blank; otherwise it must be a decimal epoch
        // number held in a string, because Long.parseLong throws on anything else.
        tvDate.setText(TextUtils.isEmpty(mSchoolInfo.getCreateTime()) ? "" : DateTools.getFormat(Long.parseLong(mSchoolInfo.getCreateTime())));
        // The play count comes as a string; StringUtils.toInt turns it into an int,
        // NumUtils.numberFilter formats that, and the fixed suffix is appended.
        tvPlayCount.setText(NumUtils.numberFilter(StringUtils.toInt(mSchoolInfo.getVideoPlayNumber())) + "次播放");
        // isPraise decides the two icons. "0" gives red praise and gray tread, "1" gives gray
        // praise and red tread, and an empty value or any other value, for example "2", leaves
        // both gray.
        if (!mSchoolInfo.getIsPraise().isEmpty()) {
            if (mSchoolInfo.getIsPraise().equals("0")) {
                //赞变红色
                ivZan.setImageResource(R.mipmap.like_zan_icon_red);
            } else {
                //赞变灰色
                ivZan.setImageResource(R.mipmap.icon_zan_gray);
            }
            if (mSchoolInfo.getIsPraise().equals("1")) {
                //踩变红色
                ivCai.setImageResource(R.mipmap.icon_cai_red);
            } else {
                //踩变灰色
                ivCai.setImageResource(R.mipmap.icon_cai_gray);
            }
        } else {
            ivZan.setImageResource(R.mipmap.icon_zan_gray);
            ivCai.setImageResource(R.mipmap.icon_cai_gray);
        }


        // isCollect "0" or empty shows the uncollected gray icon; any other non-empty value shows
        // the collected icon.
        if (!mSchoolInfo.getIsCollect().isEmpty()) {
            if (mSchoolInfo.getIsCollect().equals("0")) {
                //未收藏 显示灰色
                ivCollect.setImageResource(R.mipmap.icon_uncollected_gray);
            } else {
                ivCollect.setImageResource(R.mipmap.icon_collect);
            }
        } else {
            ivCollect.setImageResource(R.mipmap.icon_uncollected_gray);
        }
    }

    /**
     * Filled by the list response and read by the item click handler, which uses the clicked
     * position as an index into it.
     */
    private ArrayList<NewsData> mDataList = new ArrayList<>();

    /**
     * Asks for page 1 with size 3, condition "videoPlayNumber" and an empty venueTypeNames. Unlike
     * the detail request, it shows no loading dialog, because its doOnSubscribe is empty; errors
     * only raise a toast.
     */
    private void getSchoolData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("venueTypeNames", "");
        jsonObject.addProperty("condition", "videoPlayNumber");
        jsonObject.addProperty("pageNum", 1);
        jsonObject.addProperty("pageSize", 3);
        RequestBean mRequsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable mApi = ApiUtils.getApi().newsSchoolList(mRequsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mApi, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                LogUntil.show(SchoolIntroductionFragment.this.mContext, SchoolIntroductionFragment.this.TAG, "newsSchoolList:" + new Gson().toJson(result));
                if (result != null) {
                    DataInfo data = result.getData();
                    // Cleared before refilling, so a response without a list leaves the list empty
                    // rather than stale; showData runs for every response.
                    mDataList.clear();
                    if (data != null) {
                        ListData<NewsData> newsData = data.getNewsData();
                        if (newsData != null && newsData.getList() != null) {
                            mDataList.addAll(newsData.getList());
                        }
                    }
                    showData();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", this.lifecycleSubject, false, true);
    }

    /**
     * Replaced on each showData call rather than refreshed in place.
     */
    private VideoIntroductionAdapter mVideoIntroductionAdapter;

    /**
     * Builds a new adapter over mDataList and reattaches the layout manager, animator and click
     * listener each time. That is why it can run on every list response, including the ones after
     * a switch.
     */
    private void showData() {
        mVideoIntroductionAdapter = new VideoIntroductionAdapter(mDataList);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(mVideoIntroductionAdapter);
        mVideoIntroductionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from mDataList at click time, so the list reflects the most
                // recent list response.
                NewsData newsData = mDataList.get(position);
                // videoID must change before refreshActivity, because getSchoolDetail reads it
                // when it builds the request.
                videoID = newsData.getNewsId();
                refreshActivity();
                //重新选择视频
                EventBus.getDefault().post(new SwitchVideoEvent(newsData));
            }
        });
    }

    //刷新活动内容
    private void refreshActivity() {
        // Fetches the details again (with the loading dialog) and the related list again for the
        // current videoID.
        getSchoolDetail();
        getSchoolData();
    }

    /**
     * Shows one toast for each share outcome. Only a successful share calls shareInfo to report it
     * to the server; start, error and cancel send nothing.
     */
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


    /**
     * One handler for the praise, tread, share, collect and training-base views, told apart by
     * view id.
     */
    @OnClick({R.id.ll_zan, R.id.ll_cai, R.id.ll_share, R.id.ll_collect, R.id.tv_training_base})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_training_base:
                // Opens the venue page only once details are loaded, the venue id is positive and
                // the training base text is non-empty; the numeric id is passed as a string.
                if (mSchoolInfo != null && mSchoolInfo.getVenueId() > 0 && !mSchoolInfo.getTrainBase().isEmpty()) {
                    VenueDetailActivity.startActivity(mContext, mSchoolInfo.getVenueId() + "");
                }
                break;
            case R.id.ll_zan:
                //点赞
                praiseType = 0;
                // praiseType is 0 here, so the request is a praise.
                newsCommentPraise();
                break;
            case R.id.ll_cai:
                //踩
                praiseType = 1;
                // praiseType is 1 here, so the request is a tread.
                newsCommentPraise();
                break;
            case R.id.ll_share:
                //分享
                if (mSchoolInfo == null) {
                    // The share dialog reads title, id and picture from mSchoolInfo, so nothing
                    // opens before the details arrive.
                    break;
                }
                // The dialog is built once, full screen width, 320dp high and at the bottom, then
                // reused. Its listeners are set again on every open, and they read mSchoolInfo at
                // click time, so they see the latest details.
                if (shareDialog == null) {
                    shareDialog = new CustomDialog.Builder(getActivity())
                            .view(R.layout.share_dialog)
                            .setWidthPX(UIUtils.getScreenWidth(mContext))
                            .setHeightDP(320)
                            .setDialogPosition(Gravity.BOTTOM)
                            .build();
                }
                View contentView = shareDialog.getDialogView();
                ImageView iconone = contentView.findViewById(R.id.iv_icon_one);
                ImageView iconTwo = contentView.findViewById(R.id.iv_icon_two);
                // Action slots three and four are hidden; only actions one, two and five plus the
                // five share targets are wired.
                contentView.findViewById(R.id.ll_action_three).setVisibility(View.GONE);
                contentView.findViewById(R.id.ll_action_four).setVisibility(View.GONE);
                // Icon one turns red for isPraise "0" and gets the default image for empty, "1" or
                // "2". Any other value, such as "3", takes neither branch and keeps the image from
                // the previous open.
                if (!TextUtils.isEmpty(mSchoolInfo.getIsPraise()) && !mSchoolInfo.getIsPraise().equals("1") && !mSchoolInfo.getIsPraise().equals("2")) {
                    if (mSchoolInfo.getIsPraise().equals("0")) {
                        iconone.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_red_1));
                    }
                } else {
                    iconone.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_1));
                }
                // Icon two mirrors icon one but turns red for "1"; empty, "0" and "2" give the
                // default image, and other values keep the previous one.
                if (!TextUtils.isEmpty(mSchoolInfo.getIsPraise()) && !mSchoolInfo.getIsPraise().equals("0") && !mSchoolInfo.getIsPraise().equals("2")) {
                    if (mSchoolInfo.getIsPraise().equals("1")) {
                        iconTwo.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_red_2));
                    }
                } else {
                    iconTwo.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_2));
                }

                // Share slots one to five map to WeChat, WeChat Moments, Sina Weibo, QQ and QZone;
                // each slot shares the same title, id and picture and then closes the dialog.
                contentView.findViewById(R.id.ll_share_one).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareVideo(mSchoolInfo.getNewsTitle(), mSchoolInfo.getNewsId(), mSchoolInfo.getVideoPic(), SHARE_MEDIA.WEIXIN);
                        shareDialog.dismiss();
                    }
                });

                contentView.findViewById(R.id.ll_share_two).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareVideo(mSchoolInfo.getNewsTitle(), mSchoolInfo.getNewsId(), mSchoolInfo.getVideoPic(), SHARE_MEDIA.WEIXIN_CIRCLE);
                        shareDialog.dismiss();
                    }
                });

                contentView.findViewById(R.id.ll_share_three).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareVideo(mSchoolInfo.getNewsTitle(), mSchoolInfo.getNewsId(), mSchoolInfo.getVideoPic(), SHARE_MEDIA.SINA);
                        shareDialog.dismiss();
                    }
                });
                contentView.findViewById(R.id.ll_share_four).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareVideo(mSchoolInfo.getNewsTitle(), mSchoolInfo.getNewsId(), mSchoolInfo.getVideoPic(), SHARE_MEDIA.QQ);
                        shareDialog.dismiss();
                    }
                });
                contentView.findViewById(R.id.ll_share_five).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareVideo(mSchoolInfo.getNewsTitle(), mSchoolInfo.getNewsId(), mSchoolInfo.getVideoPic(), SHARE_MEDIA.QZONE);
                        shareDialog.dismiss();
                    }
                });

                // Action one praises (praiseType 0), the same as the praise button outside the
                // dialog.
                contentView.findViewById(R.id.ll_action_one).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        praiseType = 0;
                        newsCommentPraise();
                        shareDialog.dismiss();
                    }
                });
                // Action two treads (praiseType 1), the same as the tread button outside the
                // dialog.
                contentView.findViewById(R.id.ll_action_two).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        praiseType = 1;
                        newsCommentPraise();
                        shareDialog.dismiss();
                    }
                });

                contentView.findViewById(R.id.ll_action_five).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the report screen for this news id, with a fixed 1 as the third
                        // argument.
                        ReportActivity.startactivity(mContext, mSchoolInfo.getNewsId(), 1);
                        shareDialog.dismiss();
                    }
                });
                contentView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.dismiss();
                    }
                });
                shareDialog.show();
                break;
            // Collect goes through updateVideoInfo with clickType "4"; the result is shown after
            // updateVideoInfo fetches the details again.
            case R.id.ll_collect:
                //收藏
                updateVideoInfo("4");
                break;
        }
    }

    /**
     * Created lazily on the first share click and reused afterwards.
     */
    private CustomDialog shareDialog;

    public void shareVideo(String title, String id, String videoPic, SHARE_MEDIA share_media) {
        UMImage image;
        if (!TextUtils.isEmpty(videoPic)) {
            if (!videoPic.startsWith("http")) {
                videoPic = mContext.getString(R.string.media_url) + videoPic;
            }
            image = new UMImage(mContext, videoPic);
        } else {
            image = new UMImage(mContext, R.mipmap.logo);
        }
        String type = "0";
        String info = "https://app.sample-host.example/html/view/share/kungFuVideo.html?id=" + id + "&videoType=" + type + "&code=" + BaseActivity.getInvitateCode();
        UMWeb web = new UMWeb(info);
        web.setTitle("示例应用");//标题
        web.setThumb(image);  //缩略图
        web.setDescription(title);//描述

        // shareListener receives the outcome and, on success, triggers shareInfo.
        new ShareAction(getActivity())

                .withMedia(web)
                .setCallback(shareListener)
                .setPlatform(share_media)
                .share();

    }

    /**
     * 分享后执行的接口
     */
    private void shareInfo() {
        // Sends only the member id. A successful response is ignored, and errors use a different
        // toast utility from the rest of the fragment.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean mRequsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable mApi = ApiUtils.getApi().shareInfo(mRequsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mApi, new ProgressSubscriber<CommodityTeamBuyData>(mContext) {
            @Override
            protected void _onNext(StatusCode<CommodityTeamBuyData> result) {
            }

            @Override
            protected void _onError(String message) {
                com.hjq.toast.ToastUtils.show(message);
            }
        }, "", this.lifecycleSubject, false, true);
    }

    /**
     * 点赞或踩，praiseType：0 赞 1 踩
     */
    private void newsCommentPraise() {
        // Sends newsId and praiseType, plus commentId when one is set. On success it posts
        // UpdateSpeakWuSchoolListEvent and fetches the details again, so the praise icons and
        // counts follow the server rather than a local toggle.
        JsonObject jsonObject = new JsonObject();
        if (!TextUtils.isEmpty(newsCommentId)) {
            jsonObject.addProperty("commentId", newsCommentId);
        }
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("newsId", videoID);
        jsonObject.addProperty("praiseType", praiseType);
        RequestBean mRequsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable mApi = ApiUtils.getApi().newsCommentPraise(mRequsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mApi, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> result) {
                EventBus.getDefault().post(new UpdateSpeakWuSchoolListEvent());

                // The dialog is dismissed before getSchoolDetail runs; because showLoadingDialog
                // checks isShowing, the detail request can then show it again.
                dismissLoadingDialog();
                newsCommentId = "";
                getSchoolDetail();
            }

            @Override
            protected void _onError(String message) {
                // Clearing the comment id on failure as well means no commentId carries over into
                // the next praise request.
                newsCommentId = "";
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", this.lifecycleSubject, false, true);
    }


    /**
     * 更新视频信息，clickType 为 "4" 时表示收藏
     */
    private void updateVideoInfo(String clickType) {
        // Sends videoID as boxingVideoId along with clickType. On success it notifies listeners
        // and fetches the details again, so the collect icon shows the new isCollect value.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("boxingVideoId", videoID);
        jsonObject.addProperty("clickType", clickType);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean mRequsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable mApi = ApiUtils.getApi().updateVideoInfo(mRequsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mApi, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> result) {
                EventBus.getDefault().post(new UpdateSpeakWuSchoolListEvent());

                dismissLoadingDialog();
                getSchoolDetail();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", this.lifecycleSubject, false, true);
    }


    /**
     * 显示请求dialog
     */
    protected void showLoadingDialog() {
        // Creates the dialog against the host activity on first use and shows it only if it is not
        // already visible, so overlapping requests share one dialog; whichever request finishes
        // first closes it for all of them.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(getActivity(), "");
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }


    /**
     * 隐藏请求dialog
     */
    protected void dismissLoadingDialog() {
        LoadingDialogUtils.closeDialog(mLoadingDialog);
    }


    /**
     * After super.onDestroy the dialog is dismissed if still visible and the reference dropped, so
     * a later showLoadingDialog call would build a new one.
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
    }

}
