/*
 * Shows one video item's detail screen: it plays the video, lists a page of comments and a page of
 * recommended videos, and lets the user post or reply to comments, like or dislike, follow comment
 * authors, share, and download the watermarked video. initEvent starts both list requests. newInfo
 * responses pass through setData into showData, and videoList responses go to showVideoData; each
 * uses its mode field to decide between building an adapter and only notifying it. Reply targets
 * are set by comment-item taps, read when the editor action sends, then reset to first-level
 * defaults. Like and dislike state lives in newsInfo's isPraise string: "0" liked, "1" disliked,
 * anything else neither.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.NewsCommentAdpater;
import com.zalrator.boxdemo.adpater.VideoListAdpater;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.CommentDetailData;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DataInfo1;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.bean.NewsInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.contans.Contans;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.FileUtils;
import com.zalrator.boxdemo.util.KeybordS;
import com.zalrator.boxdemo.util.LogUntil;
import com.zalrator.boxdemo.util.SoftKeyboardStateHelper;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.videoview.JZMediaExo;
import com.zalrator.boxdemo.videoview.MyJzvdStd;
import com.zalrator.boxdemo.view.CircleImageView;
import com.zalrator.boxdemo.view.TextEditTextView;
import com.zalrator.boxdemo.view.YRecycleview;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zentanor.dialoglibrary.widget.CustomDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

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

/**
 * 视频详情页面
 */
public class BoxVideoDetailActivity extends BaseActivity {

    /**
     * Request modes, kept separately for each list: STATE_NORMAL is the first load, which builds
     * the adapter; STATE_REFREH restarts at page 1 and scrolls to top; STATE_MORE appends the next
     * page to the existing data.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    /**
     * One-based comment page sent as pageNum. The page size of 20 is shared by both lists and is
     * also the divisor in the load-more page count.
     */
    private int page = 1;
    private final int size = 20;
    /**
     * state drives the comment list and state_video the recommended-video list; showData and
     * showVideoData switch on them after each response.
     */
    private int state = STATE_NORMAL;
    private int state_video = STATE_NORMAL;
    /**
     * Totals reported by the server. onLoadMore turns them into page counts to decide whether
     * another page exists.
     */
    private int total;
    private int videoTotal;
    /**
     * praiseType is sent as-is by newsCommentPraise (0 like, 1 dislike). commentType is sent by
     * newsCommentSave: 1 for a comment on the item, 2 for a reply to a comment.
     */
    private int praiseType;
    private int commentType;
    /**
     * Message codes posted by the download thread to mHandler: progress while bytes arrive, then
     * one completion message.
     */
    private final int UPDATE_COMPLETE = 3;
    private final int UPDATE_PRO = 2;
    @BindView(R.id.recyclerview)
    YRecycleview recylerview;
    @BindView(R.id.recyclerview_video)
    YRecycleview recyclerview_video;
    @BindView(R.id.iv_top_one)
    ImageView iv_top_one;
    @BindView(R.id.iv_top_two)
    ImageView iv_top_two;
    @BindView(R.id.iv_comment)
    ImageView iv_comment;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.tv_total_comment)
    TextView tv_total_comment;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_logo)
    CircleImageView iv_logo;
    @BindView(R.id.et_comment)
    TextEditTextView et_comment;
    @BindView(R.id.jz_video)
    MyJzvdStd jzvdStd;
    @BindView(R.id.tv_zan_count)
    TextView tv_zan_count;
    @BindView(R.id.tv_cai_count)
    TextView tv_cai_count;
    /**
     * Both lists are changed in place and never reassigned, so the adapters built in showData and
     * showVideoData keep receiving the same list object across refreshes and appends.
     */
    private List<NewsData> datas = new ArrayList<>();
    private List<VideoData> videoDataList = new ArrayList<>();
    /**
     * Overwritten by every successful newInfo response, including load-more pages. newsInfo holds
     * the item's title, media URLs, counts and isPraise; onClick and setData read it.
     */
    private ListData<NewsData> newsData;
    private NewsInfo newsInfo;
    private NewsCommentAdpater newsCommentAdpater;
    private VideoListAdpater videoListAdpater;
    /**
     * Author of the comment being replied to. It is set from a tapped comment and cleared with the
     * other reply fields whenever the keyboard closes or a comment is sent.
     */
    private String commentMemberId = "";
    /**
     * newsId comes from the "intent_data" extra and keys every request. imageUrl comes from
     * "intent_type"; it is used as the share image and passed on when another video is opened.
     */
    private String newsId;
    private String imageUrl;
    /**
     * Set by setData from newsInfo: the playable URL after any media_url prefix is added, and the
     * raw watermark URL that the download actions fetch.
     */
    private String boxingVideoUrl;
    private String videoWatermarkUrl;
    /**
     * Both are written from the response Content-Length in downFile; that value is -1 when the
     * header is missing.
     */
    private long length;
    /**
     * Built on the first share tap and reused. Its button listeners are reassigned on every open,
     * so each one uses the newsInfo current at that moment.
     */
    private CustomDialog shareDialog;
    /**
     * Working copies of the like and dislike counts. They are parsed fresh on each click, adjusted
     * by the chosen action, then written back into newsInfo as strings.
     */
    private int tempZanCount;
    private int tempCaiCount;
    /**
     * True while the recommended-video list is visible instead of the comments. loadMoreData also
     * reads it to decide which list gets the next page.
     */
    boolean isShowVideo = true;
    /**
     * Set to true by both download actions before downFile runs. downFile and mHandler branch on
     * it to decide about an existing water_ file and the completion toast.
     */
    boolean isDownWaterVideo = false;
    /**
     * Reply state read by newsCommentSave. An empty newsCommentId leaves the id out of the
     * request, which makes a first-level comment.
     */
    private String newsCommentDetail = "", newsCommentId = "";

    @Override
    protected void initView() {
        // The layout holds the ids used by the @BindView fields and the @OnClick handler below.
        setContentView(R.layout.activity_gongfu_video_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        // Each screen starts in first-level comment mode until a comment item's reply button
        // changes it.
        commentType = 1;
        // Both extras are written by startactivity; an intent without them leaves newsId and
        // imageUrl null.
        newsId = getIntent().getStringExtra("intent_data");
        imageUrl = getIntent().getStringExtra("intent_type");
        // Sending works from the IME action. Non-empty trimmed text is stored and sent. The reply
        // fields are reset only after newsCommentSave returns, and that method has already copied
        // them into its JSON body, so the reset does not change the request in flight.
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Whitespace-only input trims to empty, nothing is sent, and returning true
                // consumes the action.
                String comment = et_comment.getText().toString().trim();
                if (!TextUtils.isEmpty(comment)) {
                    newsCommentDetail = comment;
                    et_comment.setText("");
                    newsCommentSave();
                    KeybordS.closeKeybord(et_comment, mContext);
                    commentMemberId = "";
                    commentType = 1;
                    newsCommentId = "";
                    newsCommentDetail = "";
                    et_comment.setHint("写点感想");
                    // Returning false after a send leaves the editor action unconsumed, so the
                    // view's default handling still runs.
                    return false;
                }
                return true;
            }
        });
        // Hiding the keyboard through this view's own listener drops any pending reply target, so
        // the next comment goes to the item itself.
        et_comment.setOnKeyBoardHideListener((b, keyCode) -> {
            commentMemberId = "";
            commentType = 1;
            newsCommentId = "";
            newsCommentDetail = "";
            et_comment.setHint("写点感想");
        });
        setListenerFotEditText(et_comment);
        // The avatar next to the input is loaded only when the base class has a stored user head
        // image URL.
        if (!TextUtils.isEmpty(BaseActivity.getmUserHeandImage())) {
            UIUtils.loadImageView(mContext, BaseActivity.getmUserHeandImage(), iv_logo);
        }
        setListenerFotEditText(et_comment);
    }

    /**
     * 监听softKeyBoard状态
     *
     * @param editText
     */
    private void setListenerFotEditText(View editText) {
        // Same reset as the editor's hide listener, but triggered by SoftKeyboardStateHelper
        // seeing the keyboard close. A reply target therefore lasts only while the keyboard stays
        // open.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(editText);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                // Returns all reply fields to the first-level defaults that initData sets.
                commentMemberId = "";
                commentType = 1;
                newsCommentId = "";
                newsCommentDetail = "";
                et_comment.setHint("写点感想");
            }
        });
    }

    /**
     * Entry point for opening a detail screen. The two extras it writes are the ones initData
     * reads back.
     */
    public static void startactivity(Context context, String newsId, String imagePath) {
        Intent intent = new Intent(context, BoxVideoDetailActivity.class);
        intent.putExtra("intent_data", newsId);
        intent.putExtra("intent_type", imagePath);
        context.startActivity(intent);
    }

    @OnClick({R.id.ll_top_one, R.id.ll_top_two, R.id.iv_three, R.id.iv_comment,
            R.id.ll_top_five, R.id.ll_top_four, R.id.iv_back, R.id.iv_two, R.id.iv_one})
    public void onClick(View v) {
        // Every bound view except back and the list toggle needs newsInfo from a successful
        // newInfo() response; until then those clicks are ignored. Empty counts read as "0", and
        // a non-numeric count makes Integer.valueOf throw NumberFormatException.
        if (newsInfo == null && v.getId() != R.id.iv_back && v.getId() != R.id.iv_comment) {
            return;
        }
        String praiseCount = newsInfo == null ? null : newsInfo.getGoodCount();
        String caiCount = newsInfo == null ? null : newsInfo.getBadCount();
        if (TextUtils.isEmpty(praiseCount)) {
            praiseCount = "0";
        }
        if (TextUtils.isEmpty(caiCount)) {
            caiCount = "0";
        }
        // Integer.valueOf works on the strings defaulted above. Example: goodCount "5" and
        // badCount "" give tempZanCount 5 and tempCaiCount 0.
        tempZanCount = Integer.valueOf(praiseCount);
        tempCaiCount = Integer.valueOf(caiCount);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_comment:
                // Switches between the comment panel and the recommended list and swaps the icon
                // to match. Because loadMoreData reads isShowVideo, this also changes which list
                // the next load-more pages.
                isShowVideo = !isShowVideo;
                if (!isShowVideo) {
                    recyclerview_video.setVisibility(View.GONE);
                    ll_comment.setVisibility(View.VISIBLE);
                    iv_comment.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_comment_already));
                } else {
                    recyclerview_video.setVisibility(View.VISIBLE);
                    ll_comment.setVisibility(View.GONE);
                    iv_comment.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_comment));
                }
                break;
            case R.id.iv_three:
            case R.id.ll_top_five:
                //分享
                if (shareDialog == null) {
                    // Full screen width, 320 dp high, anchored to the bottom edge.
                    shareDialog = new CustomDialog.Builder(BoxVideoDetailActivity.this)
                            .view(R.layout.share_dialog)
                            .setWidthPX(UIUtils.getScreenWidth(mContext))
                            .setHeightDP(320)
                            .setDialogPosition(Gravity.BOTTOM)
                            .build();
                }
                // The same dialog view is reused, so the lookups below find the same widgets each
                // time, and setOnClickListener replaces the listener set on the previous open.
                View view = shareDialog.getDialogView();
                ImageView iv_icon_one = view.findViewById(R.id.iv_icon_one);
                ImageView iv_icon_two = view.findViewById(R.id.iv_icon_two);
                ImageView iv_icon_three = view.findViewById(R.id.iv_icon_three);
                view.findViewById(R.id.ll_action_three).setVisibility(View.GONE);
                // The first icon is red only when isPraise is "0" and the second only when it is
                // "1". A value such as "-1" matches neither branch, so that icon keeps whatever
                // image it showed last.
                if (TextUtils.isEmpty(newsInfo.getIsPraise()) || newsInfo.getIsPraise().equals("1") || newsInfo.getIsPraise().equals("2")) {
                    iv_icon_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_1));
                } else if (newsInfo.getIsPraise().equals("0")) {
                    iv_icon_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_red_1));
                }
                if (TextUtils.isEmpty(newsInfo.getIsPraise()) || newsInfo.getIsPraise().equals("0") || newsInfo.getIsPraise().equals("2")) {
                    iv_icon_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_2));
                } else if (newsInfo.getIsPraise().equals("1")) {
                    iv_icon_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_red_2));
                }
                //微信
                view.findViewById(R.id.ll_share_one).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each share target passes type 6 with the item's title, id and imageUrl
                        // to shareTwo; the QZone button passes 5 instead.
                        shareTwo(6, newsInfo.getNewsTitle(), newsInfo.getNewsId(), imageUrl, SHARE_MEDIA.WEIXIN);
                        shareDialog.dismiss();
                    }
                });
                //微信朋友圈
                view.findViewById(R.id.ll_share_two).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareTwo(6, newsInfo.getNewsTitle(), newsInfo.getNewsId(), imageUrl, SHARE_MEDIA.WEIXIN_CIRCLE);
                        shareDialog.dismiss();
                    }
                });
                //微博
                view.findViewById(R.id.ll_share_three).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareTwo(6, newsInfo.getNewsTitle(), newsInfo.getNewsId(), imageUrl, SHARE_MEDIA.SINA);
                        shareDialog.dismiss();
                    }
                });
                //qq
                view.findViewById(R.id.ll_share_four).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareTwo(6, newsInfo.getNewsTitle(), newsInfo.getNewsId(), imageUrl, SHARE_MEDIA.QQ);
                        shareDialog.dismiss();
                    }
                });
                //qqkongjian
                view.findViewById(R.id.ll_share_five).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareTwo(5, newsInfo.getNewsTitle(), newsInfo.getNewsId(), imageUrl, SHARE_MEDIA.QZONE);
                        shareDialog.dismiss();
                    }
                });
                //赞
                view.findViewById(R.id.ll_action_one).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same like transition as the ll_top_one case of the outer switch, run
                        // from the dialog, which is then dismissed.
                        if (!TextUtils.isEmpty(newsInfo.getIsPraise())) {
                            if (newsInfo.getIsPraise().equals("0")) {
                                iv_top_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_prise));
                                newsInfo.setIsPraise("-1");
                                tv_zan_count.setText("点赞");
                                tempZanCount--;
                            } else if (newsInfo.getIsPraise().equals("-1")) {
                                iv_top_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_prise_already));
                                newsInfo.setIsPraise("0");
                                tempZanCount++;
                                tv_zan_count.setText(tempZanCount + "");
                            } else if (newsInfo.getIsPraise().equals("1")) {
                                newsInfo.setIsPraise("0");
                                iv_top_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_cai));
                                iv_top_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_prise_already));
                                tv_cai_count.setText("点踩");
                                tempCaiCount--;
                                tempZanCount++;
                                tv_zan_count.setText(tempZanCount + "");
                            }
                        } else {
                            iv_top_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_prise_already));
                            newsInfo.setIsPraise("0");
                            tempZanCount++;
                            tv_zan_count.setText(tempZanCount + "");
                        }
                        // praiseType 0 together with an empty newsCommentId makes
                        // newsCommentPraise send a like for the item rather than for a comment.
                        praiseType = 0;
                        newsCommentId = "";
                        newsInfo.setGoodCount(tempZanCount + "");
                        newsInfo.setBadCount(tempCaiCount + "");
                        newsCommentPraise();
                        shareDialog.dismiss();
                    }
                });
                //踩
                view.findViewById(R.id.ll_action_two).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dislike transitions from the dialog. They match ll_top_two except that,
                        // when isPraise is empty, tempCaiCount is left unchanged here.
                        if (!TextUtils.isEmpty(newsInfo.getIsPraise())) {
                            if (newsInfo.getIsPraise().equals("1")) {
                                tv_cai_count.setText("点踩");
                                tempCaiCount--;
                                newsInfo.setIsPraise("-1");
                                iv_top_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_cai));
                            } else if (newsInfo.getIsPraise().equals("-1")) {
                                iv_top_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_cai_already));
                                newsInfo.setIsPraise("1");
                                tempCaiCount++;
                                tv_cai_count.setText(tempCaiCount + "");
                            } else if (newsInfo.getIsPraise().equals("0")) {
                                iv_top_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_prise));
                                newsInfo.setIsPraise("1");
                                tv_zan_count.setText("点赞");
                                tempCaiCount++;
                                tempZanCount--;
                                tv_cai_count.setText(tempCaiCount + "");
                                iv_top_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_cai_already));
                            }
                        } else {
                            iv_top_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_cai_already));
                            newsInfo.setIsPraise("1");
                        }
                        // The counts are written back into newsInfo before the request, so the
                        // next click parses the adjusted numbers.
                        praiseType = 1;
                        newsCommentId = "";
                        newsInfo.setGoodCount(tempZanCount + "");
                        newsInfo.setBadCount(tempCaiCount + "");
                        shareDialog.dismiss();
                        newsCommentPraise();
                    }
                });
                //下载
                view.findViewById(R.id.ll_action_four).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing is downloaded when newsInfo had no watermark URL; the user sees
                        // the no_water string instead.
                        if (!TextUtils.isEmpty(videoWatermarkUrl)) {
                            isDownWaterVideo = true;
                            downFile(videoWatermarkUrl);
                        } else {
                            ToastUtils.makeText(getString(R.string.no_water));
                        }
                        shareDialog.dismiss();
                    }
                });
                view.findViewById(R.id.ll_action_five).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This dialog row opens CustomerActivity.
                        CustomerActivity.startactivity(mContext);
                        shareDialog.dismiss();
                    }
                });
                view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.dismiss();
                    }
                });
                // All listeners are attached before show, so every button is live as soon as the
                // dialog appears.
                shareDialog.show();
                break;
            case R.id.ll_top_four:
                // Same download path as the dialog's download row, without the dialog.
                if (!TextUtils.isEmpty(videoWatermarkUrl)) {
                    isDownWaterVideo = true;
                    downFile(videoWatermarkUrl);
                } else {
                    ToastUtils.makeText(getString(R.string.no_water));
                }
                break;
            case R.id.ll_top_one:
                // Like toggle with immediate UI update. "0" (liked) goes to "-1": count minus one,
                // label back to its placeholder text. "-1" goes to "0": count plus one. "1"
                // (disliked) goes to "0": dislike minus one, like plus one. Empty goes to "0" with
                // plus one. Example: goodCount "5" and isPraise "-1" show 6 and store "6".
                if (!TextUtils.isEmpty(newsInfo.getIsPraise())) {
                    if (newsInfo.getIsPraise().equals("0")) {
                        iv_top_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_prise));
                        newsInfo.setIsPraise("-1");
                        tv_zan_count.setText("点赞");
                        tempZanCount--;
                    } else if (newsInfo.getIsPraise().equals("-1")) {
                        iv_top_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_prise_already));
                        newsInfo.setIsPraise("0");
                        tempZanCount++;
                        tv_zan_count.setText(tempZanCount + "");
                    } else if (newsInfo.getIsPraise().equals("1")) {
                        newsInfo.setIsPraise("0");
                        iv_top_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_cai));
                        iv_top_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_prise_already));
                        tv_cai_count.setText("点踩");
                        tempCaiCount--;
                        tempZanCount++;
                        tv_zan_count.setText(tempZanCount + "");
                    }
                } else {
                    iv_top_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_prise_already));
                    newsInfo.setIsPraise("0");
                    tempZanCount++;
                    tv_zan_count.setText(tempZanCount + "");
                }
                // The server call is made after the UI has already changed; its result only clears
                // newsCommentId and is never used to correct the counts.
                praiseType = 0;
                newsCommentId = "";
                newsInfo.setGoodCount(tempZanCount + "");
                newsInfo.setBadCount(tempCaiCount + "");
                newsCommentPraise();
                break;
            case R.id.ll_top_two:
                // Dislike toggle mirrors the like toggle. "1" goes to "-1" with minus one. "-1"
                // goes to "1" with plus one. "0" (liked) goes to "1": like minus one, dislike plus
                // one. Empty goes to "1" with plus one. Example: badCount "2" and isPraise "0"
                // give a dislike count of 3.
                if (!TextUtils.isEmpty(newsInfo.getIsPraise())) {
                    if (newsInfo.getIsPraise().equals("1")) {
                        tv_cai_count.setText("点踩");
                        tempCaiCount--;
                        newsInfo.setIsPraise("-1");
                        iv_top_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_cai));
                    } else if (newsInfo.getIsPraise().equals("-1")) {
                        iv_top_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_cai_already));
                        newsInfo.setIsPraise("1");
                        tempCaiCount++;
                        tv_cai_count.setText(tempCaiCount + "");
                    } else if (newsInfo.getIsPraise().equals("0")) {
                        iv_top_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_prise));
                        newsInfo.setIsPraise("1");
                        tv_zan_count.setText("点赞");
                        tempCaiCount++;
                        tempZanCount--;
                        tv_cai_count.setText(tempCaiCount + "");
                        iv_top_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_cai_already));
                    }
                } else {
                    iv_top_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_cai_already));
                    newsInfo.setIsPraise("1");
                    tempCaiCount++;
                    tv_cai_count.setText(tempCaiCount + "");
                }
                // praiseType 1 marks a dislike; the cleared newsCommentId makes it apply to the
                // item.
                praiseType = 1;
                newsCommentId = "";
                newsInfo.setGoodCount(tempZanCount + "");
                newsInfo.setBadCount(tempCaiCount + "");
                newsCommentPraise();
                break;
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Pull-to-refresh is turned off on both lists, so refreshData here is reached through the
        // listener only if the view calls it anyway; load-more stays active.
        recylerview.setReFreshEnabled(false);
        recylerview.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // Ceiling division for the page count. total 45 with size 20 gives 2 + 1 = 3
                // pages, so load-more stops once page reaches 3. total 40 gives exactly 2.
                int totalPage = total / size + (total % size == 0 ? 0 : 1);
                if (page < totalPage) {
                    loadMoreData();
                } else {
                    recylerview.setloadMoreComplete();
                }
            }
        });
        recyclerview_video.setReFreshEnabled(false);
        recyclerview_video.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // The page check uses the video counters, but loadMoreData picks its list by
                // isShowVideo, not by which list fired this callback.
                int totalPage = videoTotal / size + (videoTotal % size == 0 ? 0 : 1);
                if (videoPage < totalPage) {
                    loadMoreData();
                } else {
                    recyclerview_video.setloadMoreComplete();
                }
            }
        });
        // Both first requests run with their modes still STATE_NORMAL, so the first response of
        // each builds its adapter and layout manager.
        newInfo();
        videoList();
    }

    /**
     * 资讯评论-一级评论保存,评论评论-二三级评论保存
     * 资讯评论-评论
     *
     * @html
     * "newsId": "xcxcvfrt", //资讯ID
     * "commentType":"1", //1一级,2二级,3三级
     * "memberId": "rrrr01gr", //用户id
     * "newsCommentId": "rrrr01gr", //回复评论id（评论id）
     * "newsCommentDetail": "122342" //评论内容
     */

    private void newsCommentSave() {
        // Field order in the body does not matter to JSON. memberId comes from the application
        // object and newsId from the intent.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("commentType", commentType);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        // Empty detail or target id is left out rather than sent as an empty string. Without
        // newsCommentId the server receives a first-level comment.
        if (!TextUtils.isEmpty(newsCommentDetail))
            jsonObject.addProperty("newsCommentDetail", newsCommentDetail);
        if (!TextUtils.isEmpty(newsCommentId))
            jsonObject.addProperty("newsCommentId", newsCommentId);
        jsonObject.addProperty("newsId", newsId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().newsCommentSave(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> result) {
                dismissLoadingDialog();
                // After a successful save, both lists reload from page 1, so the new comment shows
                // and the comment count in newsInfo is refreshed.
                refreshData();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 点赞
     *
     * @html
     * * "commentId":"", //评论id(点赞评论的时候需要传评论Id,点赞咨询时不需要)
     * "memberId":"", //用户id
     * "newsId":"" //资讯Id
     * "praiseType" //0是赞,1是踩
     */
    private void newsCommentPraise() {
        // Likes either the item or one comment, depending on whether newsCommentId is set. Unlike
        // the other requests it shows no loading dialog on subscribe, though its callbacks still
        // dismiss one.
        JsonObject jsonObject = new JsonObject();
        // commentId is included only when a comment's like button set newsCommentId; item likes
        // and dislikes clear it first.
        if (!TextUtils.isEmpty(newsCommentId))
            jsonObject.addProperty("commentId", newsCommentId);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("newsId", newsId);
        jsonObject.addProperty("praiseType", praiseType);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().newsCommentPraise(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> result) {
                // The target id is cleared after either outcome, so a later item-level action
                // never carries a stale comment id.
                dismissLoadingDialog();
                newsCommentId = "";
            }

            @Override
            protected void _onError(String message) {
                newsCommentId = "";
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void newInfo() {
        JsonObject jsonObject = new JsonObject();
        // One request returns both the item's details and one page of its comments, using the
        // current page and size 20.
        jsonObject.addProperty("newsId", newsId);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().newInfo(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> result) {
                LogUntil.show(mContext, TAG, "videoDetail" + new Gson().toJson(result));
                dismissLoadingDialog();
                // Refresh and first loads replace the comment list; load-more appends to it.
                if (state != STATE_MORE) {
                    datas.clear();
                }
                if (result != null) {
                    DataInfo1 dataInfo = result.getData();
                    // newsInfo is replaced on every successful response, so counts and isPraise
                    // follow the server after each page or refresh.
                    newsData = dataInfo.getNewsData();
                    newsInfo = dataInfo.getNewsInfo();
                    datas.addAll(newsData.getList());
                    total = newsData.getTotal();
                    setData();
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                if (state != STATE_MORE) {
                    datas.clear();
                } else {
                    // A failed load-more steps page back, so the next attempt asks for the same
                    // page again. Example: page 2 fails and returns to 1, and the next load-more
                    // requests 2 again.
                    page--;
                }
                setData();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /***
     * videoList
     */
    private void videoList() {
        JsonObject jsonObject = new JsonObject();
        // Same paging scheme as newInfo but with videoPage and state_video, fetching recommended
        // videos for this item.
        jsonObject.addProperty("newsId", newsId);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("pageNum", videoPage);
        jsonObject.addProperty("pageSize", size);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().newsRecommendVideo(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                dismissLoadingDialog();
                // Only a load-more keeps the earlier recommended videos; other modes start from an
                // empty list.
                if (state_video != STATE_MORE) {
                    videoDataList.clear();
                }
                if (result != null) {
                    DataInfo dataInfo = result.getData();
                    ListData<VideoData> listData = dataInfo.getNewList();
                    videoDataList.addAll(listData.getList());
                    videoTotal = listData.getTotal();
                    showVideoData();
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                if (state_video != STATE_MORE) {
                    videoDataList.clear();
                } else {
                    // Rolls back the increment made in loadMoreData, matching the comment list's
                    // error path.
                    videoPage--;
                }
                showVideoData();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void setData() {
        if (newsInfo != null) {
            // Media paths that don't start with "http" are treated as relative and prefixed with
            // the media_url string resource.
            String videoPic = newsInfo.getVideoPic();
            boxingVideoUrl = newsInfo.getVideoUrl();
            videoWatermarkUrl = newsInfo.getVideoWatermarkUrl();
            if (!TextUtils.isEmpty(videoPic)) {
                if (!videoPic.startsWith("http")) {
                    videoPic = getString(R.string.media_url) + videoPic;
                }
                jzvdStd.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this)
                        .load(videoPic)
                        .into(jzvdStd.thumbImageView);
            }
            if (!TextUtils.isEmpty(boxingVideoUrl)) {
                if (!boxingVideoUrl.startsWith("http")) {
                    boxingVideoUrl = getString(R.string.media_url) + boxingVideoUrl;
                }
                // Prepares the player with the full URL, an empty title and the JZMediaExo engine;
                // playback is not started here.
                jzvdStd.setUp(boxingVideoUrl, "", 0, JZMediaExo.class);
            }
            // Highlights follow isPraise: "1" shows the dislike as active with badCount, "0" shows
            // the like as active with goodCount, and anything else shows both plain. Only the
            // active side's count label is set here.
            if (!TextUtils.isEmpty(newsInfo.getIsPraise())) {
                if (newsInfo.getIsPraise().equals("1")) {
                    iv_top_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_prise));
                    iv_top_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_cai_already));
                    String caiCount = newsInfo.getBadCount();
                    if (TextUtils.isEmpty(caiCount)) {
                        caiCount = "0";
                    }
                    tv_cai_count.setText(caiCount);
                } else if (newsInfo.getIsPraise().equals("0")) {
                    String praiseCount = newsInfo.getGoodCount();
                    if (TextUtils.isEmpty(praiseCount)) {
                        praiseCount = "0";
                    }
                    tv_zan_count.setText(praiseCount);
                    iv_top_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_prise_already));
                    iv_top_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_cai));
                } else {
                    iv_top_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_prise));
                    iv_top_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_cai));
                }
            } else {
                iv_top_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_prise));
                iv_top_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_cai));
            }
            // Text views keep their previous or layout text when a field is empty.
            if (!TextUtils.isEmpty(newsInfo.getCommentCount()))
                tv_total_comment.setText(newsInfo.getCommentCount());
            if (!TextUtils.isEmpty(newsInfo.getNewsTitle()))
                tv_name.setText(newsInfo.getNewsTitle());
            // createTime must be a numeric string; Long.parseLong throws NumberFormatException
            // otherwise.
            if (!TextUtils.isEmpty(newsInfo.getCreateTime()))
                tv_time.setText(DateTools.getFormat(Long.parseLong(newsInfo.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        }
        // Runs even when newsInfo is null, as on the error path, so the comment list is still
        // built or notified.
        showData();
    }

    private void loadMoreData() {
        // Increments the page before requesting it; the matching error handler decrements it on
        // failure.
        if (isShowVideo) {
            state_video = STATE_MORE;
            videoPage++;
            videoList();
        } else {
            state = STATE_MORE;
            page++;
            newInfo();
        }
    }

    /**
     * 下拉刷新
     */
    private void refreshData() {
        // Refresh resets both lists to page 1 in refresh mode and reissues both requests,
        // whichever list is showing.
        state = STATE_REFREH;
        state_video = STATE_REFREH;
        page = 1;
        videoPage = 1;
        videoPage = 1;
        videoList();
        newInfo();
    }

    /**
     * One-based page of recommended videos, the counterpart of page.
     */
    private int videoPage = 1;

    /***
     *
     * @param flag 请求参数: 1关注，2取消关注（必填）
     * @param relationMemberId 被关注用户ID(用户ID)
     */
    private void memberRelation(int flag, String relationMemberId) {
        // Body per the javadoc: flag 1 follows and 2 unfollows relationMemberId on behalf of the
        // current member.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("flag", flag);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("relationMemberId", relationMemberId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().memberRelation(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // A successful change reloads both lists so each comment's follow state is redrawn
                // from the server.
                if (result != null) {
                    refreshData();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showData() {
        // state is never set back to STATE_NORMAL by the code shown, so the adapter is built once,
        // on the first response whether it succeeded or failed; refresh and load-more only notify
        // it.
        switch (state) {
            case STATE_NORMAL:
                // Item listener for the comment list. It looks up datas at the reported position,
                // so datas must stay in sync with what the adapter displays.
                newsCommentAdpater = new NewsCommentAdpater(mContext, datas);
                recylerview.setLayoutManager(new LinearLayoutManager(this));
                recylerview.setItemAnimator(new DefaultItemAnimator());
                recylerview.setAdapter(newsCommentAdpater);
                newsCommentAdpater.setlistonclicklister(new ListOnclickLister() {
                    @Override
                    public void onclick(View v, int position) {
                        NewsData newsData = datas.get(position);
                        switch (v.getId()) {
                            case R.id.ll_comment:
                                // Reply mode: commentType 2 with the tapped comment's id as
                                // target. The hint names the author and the keyboard opens; the
                                // keyboard-close listener undoes all of this if nothing is sent.
                                commentMemberId = newsData.getMemberId();
                                commentType = 2;
                                newsCommentId = newsData.getNewsCommentId();
                                et_comment.setHint("回复" + newsData.getMemberName() + ":");
                                KeybordS.openKeybord(et_comment, mContext);
                                break;
                            case R.id.iv_head:
                            case R.id.tv_name:
                                UserBoxVideoListActivity.startactivity(mContext, newsData.getMemberId());
                                break;
                            case R.id.ll_follow:
                                // isAttention "0" or "2" is treated as already followed, so the
                                // dialog offers unfollow (flag 2); any other value, including
                                // empty, offers follow (flag 1).
                                if (!TextUtils.isEmpty(newsData.getIsAttention()) && (newsData.getIsAttention().equals("0") || newsData.getIsAttention().equals("2"))) {
                                    //已关注
                                    new AlertView("提示", "确定取消关注吗？", null,
                                            null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            // Index 1 is the second button of the array passed in,
                                            // the confirm button; index 0 only closes the dialog.
                                            if (position == 1) {
                                                memberRelation(2, newsData.getMemberId());
                                            }
                                        }
                                    }).show();
                                } else {
                                    //未关注
                                    new AlertView("提示", "确定关注吗？", null,
                                            null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            if (position == 1) {
                                                memberRelation(1, newsData.getMemberId());
                                            }
                                        }
                                    }).show();
                                }
                                break;
                            case R.id.ll_repay:
                                //查看回复
                                CommentDetailData commentDetailData = new CommentDetailData();
                                // Opens the reply thread for this comment, passing its id with
                                // type 2.
                                commentDetailData.setId(newsData.getNewsCommentId());
                                commentDetailData.setType(2);
                                CommentDetailActivity.startactivity(mContext, commentDetailData);
                                break;
                            case R.id.ll_prise:
                                // Likes the comment rather than the item by setting newsCommentId
                                // before the request. No counts on this screen change until a
                                // reload.
                                praiseType = 0;
                                newsCommentId = newsData.getNewsCommentId();
                                newsCommentPraise();
                                break;
                        }
                    }
                });
                break;
            case STATE_REFREH:
                // Refresh and load-more reuse the existing adapter; a refresh also jumps back to
                // the top.
                newsCommentAdpater.notifyDataSetChanged();
                recylerview.scrollToPosition(0);
                recylerview.setReFreshComplete();
                break;
            case STATE_MORE:
                newsCommentAdpater.notifyDataSetChanged();
                recylerview.setloadMoreComplete();
                break;
        }
    }

    private void showVideoData() {
        switch (state_video) {
            case STATE_NORMAL:
                // Built once, on the first video-list response, with the shared videoDataList.
                videoListAdpater = new VideoListAdpater(mContext, videoDataList);
                recyclerview_video.setLayoutManager(new LinearLayoutManager(this));
                recyclerview_video.setItemAnimator(new DefaultItemAnimator());
                recyclerview_video.setAdapter(videoListAdpater);
                videoListAdpater.setGongFu(true);
                videoListAdpater.setlistonclicklister(new ListOnclickLister() {
                    @Override
                    public void onclick(View v, int position) {
                        // Tapping a recommended video closes this screen and opens a new detail
                        // screen for that item, reusing this screen's imageUrl as the share image.
                        VideoData videoData = videoDataList.get(position);
                        finish();
                        BoxVideoDetailActivity.startactivity(mContext, videoData.getNewsId(), imageUrl);
                    }
                });
                break;
            case STATE_REFREH:
                videoListAdpater.notifyDataSetChanged();
                recyclerview_video.scrollToPosition(0);
                recyclerview_video.setReFreshComplete();
                break;
            case STATE_MORE:
                videoListAdpater.notifyDataSetChanged();
                recyclerview_video.setloadMoreComplete();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player's static resume and pause hooks follow the activity lifecycle, so playback
        // pauses and resumes with the screen.
        MyJzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyJzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player instance when the screen is destroyed.
        MyJzvdStd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it handled back, for example by leaving full screen, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * 下载文件
     */
    public void downFile(String path) {
        // Downloads the file at path to external storage on a new thread. Progress and completion
        // reach the main thread through mHandler; failures dismiss the dialog and show a failure
        // toast from this thread.
        Log.e("dizhi", path);
        showLoadingDialog("下载中");
        // The network transfer runs off the main thread, where Android forbids network access.
        new Thread() {
            public void run() {
                String videoPath = path;
                int htmlCode;
                URL url;
                HttpURLConnection conn = null;
                try {
                    // Relative paths get the media_url prefix, the same rule setData uses for the
                    // player.
                    if (!TextUtils.isEmpty(videoPath) && !path.startsWith("http")) {
                        videoPath = getString(R.string.media_url) + path;
                    }
                    url = new URL(videoPath);
                    conn = (HttpURLConnection) url.openConnection();
                    // 5 s connect and read timeouts, so a stalled transfer ends in the
                    // IOException branch instead of holding this thread.
                    conn.setConnectTimeout(5 * 1000);
                    conn.setReadTimeout(5 * 1000);
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.connect();
                    // Only HTTP 200 is treated as success; any other status, redirects included,
                    // goes to the failure toast.
                    htmlCode = conn.getResponseCode();
                    if (htmlCode == 200) {
                        // getContentLength returns -1 when the server sends no length.
                        length = conn.getContentLength();
                        maxLength = conn.getContentLength();
                        InputStream is = conn.getInputStream();
                        // File names are the text after the last "/". Example: ".../v/abc.mp4"
                        // gives SD root + "/boxdemo/abc.mp4" as dolodpath and
                        // "/boxdemo/water_abc.mp4" as waterDownPath, both kept for compoundRun.
                        dolodpath = FileUtils.getSDRoot() + "/boxdemo/" + videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length());
                        waterDownPath = FileUtils.getSDRoot() + "/boxdemo/water_" + videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length());
                        File file1 = new File(dolodpath);
                        if (file1.exists()) {
                            file1.createNewFile();
                        }
                        // Only when isDownWaterVideo is false does an existing water_ file end the
                        // download with an "already downloaded" toast. Both click paths set the
                        // flag to true first, so they skip this check.
                        if (!isDownWaterVideo) {
                            waterDownPath = FileUtils.getSDRoot() + "/boxdemo/water_" + videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length());
                            File file2 = new File(waterDownPath);
                            if (file2.exists()) {
                                dismissLoadingDialog();
                                ToastUtils.makeText("文件已下载");
                                return;
                            } else {
                                file2.createNewFile();
                            }
                        }
                        // If the boxdemo directory does not exist, this throws
                        // FileNotFoundException, an IOException, which ends in the failure toast.
                        FileOutputStream fos = new FileOutputStream(file1);
                        try {
                            byte[] buffer = new byte[1024];
                            int bytes = 0;
                            int len;
                            // Copies in 1024-byte chunks until read returns -1, posting a progress
                            // message after every chunk.
                            while ((len = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                                bytes += len;
                                Message message = mHandler.obtainMessage();
                                message.what = UPDATE_PRO;
                                // Progress is total bytes divided by 10000, truncated. Example:
                                // 52,000 bytes gives arg1 = 5.
                                message.arg1 = bytes / 10000;
                                mHandler.sendMessage(message);
                            }
                            fos.flush();
                        } finally {
                            // Both streams are closed even when a write throws; the exception
                            // still reaches the catch blocks below.
                            fos.close();
                            is.close();
                        }
                        // Sent only after the whole body has been written and both streams are
                        // closed.
                        Message message = mHandler.obtainMessage();
                        message.what = UPDATE_COMPLETE;
                        mHandler.sendMessage(message);
                    } else {
                        // Non-200 responses end the dialog and report failure without creating the
                        // output file.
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
                    // The connection is released on every path, including the early return for an
                    // existing file.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }


    @Override
    protected void onNetReload(View v) {

    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates it. Created during
     * construction on the main thread, it runs handleMessage there, where dialog and UI calls are
     * allowed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // UPDATE_PRO is only logged. UPDATE_COMPLETE closes the loading dialog and shows the
            // success path only when isDownWaterVideo is true; otherwise the dialog stays open.
            switch (msg.what) {
                case UPDATE_PRO:
                    Log.e("jind", msg.arg1 + "");
                    break;
                case UPDATE_COMPLETE:
                    if (isDownWaterVideo) {
                        dismissLoadingDialog();
                        ToastUtils.makeText("下载成功。下载路径:" + FileUtils.getSDRoot() + "/boxdemo/");
                    }
                    break;
            }
        }
    };
    /**
     * Raw download path and watermarked output path, written by downFile and read by compoundRun.
     */
    private String dolodpath = "";
    private String waterDownPath = "";

    /**
     * Mirrors the Content-Length that downFile records alongside length.
     */
    private long maxLength = 0l;
    /**
     * 命令行给视频加水印
     */
    Runnable compoundRun = new Runnable() {
        @Override
        public void run() {
            // Runs FFmpeg to put the Contans.videoWaterPath image over the downloaded video at
            // dolodpath, writing the result to waterDownPath.
            String videoPath = dolodpath;
            String videoWater = Contans.videoWaterPath;
            // Standard FFmpeg overlay filter: the image's top-left corner sits 10 pixels in from
            // the right and bottom edges. Example: a 1280×720 video with a 200×80 image puts it at
            // x = 1070, y = 630.
            String se = "overlay=main_w-overlay_w-10 : main_h-overlay_h-10";
            // -y lets FFmpeg overwrite an existing water_ file instead of stopping to ask.
            String[] txtImage = {"-i", videoPath, "-i", videoWater, "-filter_complex", se, "-y", waterDownPath};
            String result = "";
            // Joins the arguments with no separators, for the log line only; FFmpeg receives the
            // array itself.
            for (String s : txtImage) {
                result += s;
            }
            Log.e("FFmpegLog", result);
            FFmpeg ffmpeg = FFmpeg.getInstance(mContext);
            try {
                // Failure is only logged, so the loading dialog stays open; if a command is
                // already running the call throws and this one is skipped silently.
                ffmpeg.execute(txtImage, new ExecuteBinaryResponseHandler() {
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
                        //删除原视频
                        File file = new File(dolodpath);
                        // After a successful overlay only the watermarked copy is kept; the raw
                        // download is deleted.
                        if (file.exists()) {
                            file.delete();
                        }
                        // The dialog opened by downFile is closed here when the watermark step
                        // succeeds.
                        dismissLoadingDialog();
                        ToastUtils.makeText("下载成功。下载路径:" + FileUtils.getSDRoot() + "/boxdemo/");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            } catch (FFmpegCommandAlreadyRunningException e) {
                // Handle if FFmpeg is already running
            }
        }
    };

}
