/*
 * Shows one news item with its video, praise and tread counts and a paged comment list, and lets
 * the user post comments, reply to a comment, praise or tread the item or a comment, follow or
 * unfollow a commenter, and share. initEvent starts two requests at once: newInfo loads the
 * article and fills the header and player through setData and setVideo, while getCommentDetail
 * loads one page of comments into datas, which showData hands to the adapter. The fields page,
 * total and state drive paging. The fields commentType, newsCommentId and newsCommentDetail hold
 * the target of the next comment or praise request, and they are reset to a top-level comment
 * after each send or whenever the keyboard closes. Player lifecycle events are forwarded to static
 * methods of MyJzvdStd.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.NewsCommentAdpater;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DataInfo1;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.bean.NewsInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.UpdateMessageEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.KeybordS;
import com.zalrator.boxdemo.util.LogUntil;
import com.zalrator.boxdemo.util.SoftKeyboardStateHelper;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.videoview.JZMediaExo;
import com.zalrator.boxdemo.videoview.MyJzvdStd;
import com.zalrator.boxdemo.view.TextEditTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are injected through ButterKnife by BaseActivity. The fields that are not injected are
 * plain UI-thread state that the request callbacks below read and write.
 */
public class MessageVideoActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.et_comment)
    TextEditTextView et_comment;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.jz_video)
    MyJzvdStd myJzvdStd;
    @BindView(R.id.shareimage)
    ImageView mShareMessage;

    private String imgUrl;
    private String videoUrl;
    @BindView(R.id.tv_goodCount)
    TextView tv_goodCount;
    @BindView(R.id.tv_bad_count)
    TextView tv_bad_count;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    /**
     * Holds the value sent as praiseType by newsCommentPraise: 0 for a praise and 1 for a tread.
     * Every caller sets it just before calling that method.
     */
    private int praiseType;
    /**
     * Holds the total comment count reported by the server and is used only to work out the number
     * of pages. Both newInfo and getCommentDetail overwrite it, so whichever response arrives last
     * wins.
     */
    private int total;
    /**
     * Is reassigned by both requests: newInfo stores getNewsData() and getCommentDetail stores
     * getCommentList().
     */
    private ListData<NewsData> newsData;
    /**
     * Stays null until newInfo succeeds. Until then onClick ignores the praise, tread and share
     * buttons and setData draws nothing.
     */
    private NewsInfo newsInfo;
    /**
     * Holds the 1-based page number sent as pageNum. loadMoreData increments it, refreshData
     * resets it to 1, and a failed load-more decrements it again.
     */
    private int page = 1;
    private final int size = 20;//每页显示数量

    private String newsId;//新闻ID
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    /**
     * getCommentDetail and showData use this to decide between replacing the list and appending to
     * it. It starts as STATE_NORMAL and stays at the last value that refreshData or loadMoreData
     * set.
     */
    private int state = STATE_NORMAL;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    private NewsCommentAdpater mNewsCommentAdpater;
    /**
     * This one list instance is shared with the adapter. It is cleared and refilled in place, so
     * the adapter always sees the current contents.
     */
    private List<NewsData> datas = new ArrayList<>();
    /**
     * Starts from the "intent_type" extra. If that extra is empty, the first share falls back to
     * the first news picture and caches it here for later shares.
     */
    private String imageUrl;
    /**
     * The comment text, together with newsCommentId, is read by newsCommentSave when it builds its
     * request. An empty value leaves the key out of the JSON.
     */
    private String newsCommentDetail = "";
    /**
     * Holds the comment id targeted by a reply or a comment praise. An empty value means the
     * action targets the article itself.
     */
    private String newsCommentId = "";
    private int commentType;//评论分类（1新评论，2子评论）
    @BindView(R.id.tv_no_message)
    TextView tvNoMessage;
    @BindView(R.id.tv_total_comment)
    TextView tv_total_comment;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message_video);
    }

    @Override
    protected void initData() {
        super.initData();
        commentType = 1;
        titlename.setText("公告详情");
        //显示分享图标
        mShareMessage.setVisibility(View.VISIBLE);
        mShareMessage.setImageResource(R.mipmap.message_share);
        // These keys match the extras written by startActivity: the news id and an optional image
        // URL used for sharing.
        newsId = getIntent().getStringExtra("intent_data");
        imageUrl = getIntent().getStringExtra("intent_type");
        // Sends the typed text as a comment when the keyboard action key is pressed. Empty or
        // blank input returns true, which marks the action handled without sending anything. After
        // a send it returns false, which leaves the framework's default action handling in place.
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String temp = et_comment.getText().toString().trim();
                if (!TextUtils.isEmpty(temp)) {
                    // newsCommentSave reads commentType, newsCommentId and newsCommentDetail
                    // synchronously while it builds its JSON. Resetting them right after the call
                    // therefore does not change the request that was already built, and the next
                    // comment defaults to a top-level one.
                    newsCommentDetail = temp;
                    et_comment.setText("");//清空文本框
                    newsCommentSave();
                    KeybordS.closeKeybord(et_comment, mContext);
                    commentType = 1;
                    newsCommentId = "";
                    newsCommentDetail = "";
                    et_comment.setHint("说点什么吧");
                    return false;
                }
                return true;
            }
        });
        // When the custom edit text reports that its keyboard was hidden, any reply target chosen
        // from a comment row is dropped, so the next send becomes a new top-level comment again.
        et_comment.setOnKeyBoardHideListener(new TextEditTextView.OnKeyBoardHideListener() {
            @Override
            public void hide(int keyCode, KeyEvent event) {

                commentType = 1;
                newsCommentId = "";
                newsCommentDetail = "";
                et_comment.setHint("说点什么吧");
            }
        });
        //有头像时加载用户头像
        if (!TextUtils.isEmpty(getmUserHeandImage())) {
            UIUtils.loadImageView(mContext, getmUserHeandImage(), iv_logo);
        }
        // Adds a second reset path, driven by the soft keyboard state helper, so the reply target
        // is also cleared when the keyboard closes by other means.
        setListenerFotEditText(et_comment);
    }

    private void setListenerFotEditText(final View root) {
        final SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(root);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                // Closing the keyboard cancels a pending reply: commentType returns to 1 and the
                // comment id and text are cleared.
                commentType = 1;
                newsCommentId = "";
                newsCommentDetail = "";
                et_comment.setHint("写点感想");
            }
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Pull-to-refresh is switched off here, but refreshData is still reached through the code
        // paths that call it directly, such as after a comment is saved or a follow changes.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // This is the ceiling of total / size, which gives the page count. For example,
                // total 45 with size 20 gives 2 + 1 = 3 pages, so while page is 1 or 2 another
                // page loads. Total 40 gives exactly 2 pages, and total 0 gives 0 pages, which
                // goes straight to the no-more-data state.
                int i = (total / size) + (total % size == 0 ? 0 : 1);
                if (page < i) {
                    loadMoreData();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // Both requests go out together while page is still 1, and their responses can arrive in
        // either order.
        newInfo();
        getCommentDetail();
    }

    /**
     * 返回
     */
    @OnClick({R.id.over_now_activity})
    public void overnowactivity() {
        finish();
    }

    @OnClick({R.id.iv_one, R.id.iv_two, R.id.shareimage})
    public void onClick(View view) {
        // The praise, tread and share buttons all depend on the loaded article, so taps before
        // newsInfo arrives are ignored.
        if (newsInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_one:
                // isPraise is "0" when the item is praised, "1" when it is trodden, and "-1" or
                // empty when it is neither. Counts are read back from the TextViews and parsed
                // with BigDecimal, so the shown text must be a plain number. Empty text counts as
                // 0.
                if (!TextUtils.isEmpty(newsInfo.getIsPraise())) {
                    // Tapping praise while already praised undoes it: the praise count drops by
                    // one and the state becomes neutral.
                    if (newsInfo.getIsPraise().equals("0")) {//当前赞状态不改变点踩状态
                        String yString = tv_goodCount.getText().toString();
                        yString = TextUtils.isEmpty(yString) ? "0" : yString;
                        BigDecimal yBig = new BigDecimal(yString);
                        BigDecimal zBig = yBig.subtract(new BigDecimal(1));
                        tv_goodCount.setText(zBig.toString());
                        iv_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.like_zan_icon));
                        newsInfo.setIsPraise("-1");
                    } else if (newsInfo.getIsPraise().equals("-1")) {
                        String yString = tv_goodCount.getText().toString();
                        yString = TextUtils.isEmpty(yString) ? "0" : yString;
                        BigDecimal yBig = new BigDecimal(yString);
                        BigDecimal zBig = yBig.add(new BigDecimal(1));
                        tv_goodCount.setText(zBig.toString());
                        iv_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.alreay_prise_icon));
                        newsInfo.setIsPraise("0");
                    } else if (newsInfo.getIsPraise().equals("1")) {//修改点踩状态
                        String cString = tv_bad_count.getText().toString();
                        cString = TextUtils.isEmpty(cString) ? "0" : cString;
                        BigDecimal bBig = new BigDecimal(cString);
                        BigDecimal dBig = bBig.subtract(new BigDecimal(1));
                        tv_bad_count.setText(dBig.toString());
                        //更改赞的状态为已赞
                        newsInfo.setIsPraise("0");
                        iv_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.news_lowzan_hei));
                        //修改点赞的数量
                        String yString = tv_goodCount.getText().toString();
                        yString = TextUtils.isEmpty(yString) ? "0" : yString;
                        BigDecimal yBig = new BigDecimal(yString);
                        BigDecimal zBig = yBig.add(new BigDecimal(1));
                        tv_goodCount.setText(zBig.toString());
                        iv_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.alreay_prise_icon));
                    }
                } else {
                    //点赞数量
                    String yString = tv_goodCount.getText().toString();
                    yString = TextUtils.isEmpty(yString) ? "0" : yString;
                    BigDecimal yBig = new BigDecimal(yString);
                    BigDecimal zBig = yBig.add(new BigDecimal(1));
                    tv_goodCount.setText(zBig.toString());
                    iv_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.alreay_prise_icon));
                    newsInfo.setIsPraise("0");
                }
                // The screen is updated before the request is sent and is not rolled back if the
                // request fails. Clearing newsCommentId makes the request target the article
                // instead of a comment.
                praiseType = 0;//点赞类型：1-点踩，0-点赞
                newsCommentId = "";
                newsCommentPraise();
                break;
            case R.id.iv_two:
                if (!TextUtils.isEmpty(newsInfo.getIsPraise())) {
                    // This mirrors the praise branch: tapping tread while trodden undoes it,
                    // tapping it from neutral adds one, and tapping it while praised moves one
                    // count from praise to tread.
                    if (newsInfo.getIsPraise().equals("1")) {
                        String zString = tv_bad_count.getText().toString();
                        zString = TextUtils.isEmpty(zString) ? "0" : zString;
                        BigDecimal yBig = new BigDecimal(zString);
                        BigDecimal zBig = yBig.subtract(new BigDecimal(1));
                        tv_bad_count.setText(zBig.toString());
                        newsInfo.setIsPraise("-1");
                        iv_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.news_lowzan_hei));
                    } else if (newsInfo.getIsPraise().equals("-1")) {
                        String zString = tv_bad_count.getText().toString();
                        zString = TextUtils.isEmpty(zString) ? "0" : zString;
                        BigDecimal yBig = new BigDecimal(zString);
                        BigDecimal zBig = yBig.add(new BigDecimal(1));
                        tv_bad_count.setText(zBig.toString());
                        iv_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.alreay_cai_icon));
                        newsInfo.setIsPraise("1");
                    } else if (newsInfo.getIsPraise().equals("0")) {
                        //取消已赞，改为已踩
                        String yString = tv_goodCount.getText().toString();
                        yString = TextUtils.isEmpty(yString) ? "0" : yString;
                        BigDecimal yBig = new BigDecimal(yString);
                        BigDecimal zBig = yBig.subtract(new BigDecimal(1));
                        tv_goodCount.setText(zBig.toString());
                        iv_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.like_zan_icon));
                        newsInfo.setIsPraise("1");
                        //修改点踩的数量
                        String bString = tv_bad_count.getText().toString();
                        bString = TextUtils.isEmpty(bString) ? "0" : bString;
                        BigDecimal bBig = new BigDecimal(bString);
                        BigDecimal cBig = bBig.add(new BigDecimal(1));
                        tv_bad_count.setText(cBig.toString());
                        iv_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.alreay_cai_icon));
                    }
                } else {
                    //点踩数量
                    String zString = tv_bad_count.getText().toString();
                    zString = TextUtils.isEmpty(zString) ? "0" : zString;
                    BigDecimal yBig = new BigDecimal(zString);
                    BigDecimal zBig = yBig.add(new BigDecimal(1));
                    tv_bad_count.setText(zBig.toString());
                    iv_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.alreay_cai_icon));
                    newsInfo.setIsPraise("1");
                }
                praiseType = 1;//点赞类型：1-点踩，0-点赞
                newsCommentId = "";
                newsCommentPraise();
                break;
            case R.id.shareimage:
                // When no image URL came with the intent, the first news picture is used if there
                // is one. imageUrl may still be empty when share is called.
                if (TextUtils.isEmpty(imageUrl) && newsInfo.getNewsPicUrl() != null && newsInfo.getNewsPicUrl().size() > 0) {
                    imageUrl = newsInfo.getNewsPicUrl().get(0);
                }
                share(6, newsInfo.getNewsTitle(), newsInfo.getNewsId(), imageUrl);
                break;
        }
    }

    /**
     * Opens this screen for one news item. The extra keys used here are the ones initData reads
     * back.
     */
    public static void startActivity(Context mContext, String newsId, String imageUrl) {
        Intent intent = new Intent(mContext, MessageVideoActivity.class);
        intent.putExtra("intent_data", newsId);
        intent.putExtra("intent_type", imageUrl);
        mContext.startActivity(intent);
    }


    /***
     * 基本信息
     */
    private void newInfo() {
        // Requests the article and its first comment page. The response carries both newsInfo and
        // newsData.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("newsId", newsId);//新闻Id
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());//会员Id
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        // A loading dialog is shown on subscribe, and each callback dismisses it.
        Observable observable = ApiUtils.getApi().newInfo(requsetBean)
                .compose(RxHelper.<StatusCode<DataInfo1>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance()
                .toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<DataInfo1> code) {
                        LogUntil.show(mContext, TAG, "comment" + new Gson().toJson(code));
                        dismissLoadingDialog();
                        if (code != null) {
                            DataInfo1 dataInfo = code.getData();
                            //评论信息
                            newsData = dataInfo.getNewsData();
                            //新闻信息
                            newsInfo = dataInfo.getNewsInfo();
                            total = newsData.getTotal();
                            setData();
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        dismissLoadingDialog();
                        // setData is still called on error, so if newsInfo was loaded earlier it
                        // is redrawn. If it is still null, nothing is drawn.
                        setData();
                        ToastUtils.makeText(message);
                    }
                }, "", lifecycleSubject, false, true);
    }

    /**
     * Loads page number `page` of the comments. Whether the result replaces or extends datas
     * depends on state.
     */
    private void getCommentDetail() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("newsId", newsId);
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().newsVideoCommentList(requsetBean)
                .compose(RxHelper.<StatusCode<DataInfo1>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance()
                .toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<DataInfo1> code) {
                        LogUntil.show(mContext, TAG, "CommentDetail:" + new Gson().toJson(code));
                        // Any state other than STATE_MORE replaces the list. STATE_MORE appends
                        // the new page after the rows already shown.
                        if (state != STATE_MORE) {
                            datas.clear();
                        }
                        if (code != null) {
                            DataInfo1 dataInfo = code.getData();
                            //评论信息
                            newsData = dataInfo.getCommentList();
                            // total is updated only when a list arrives. A response without a list
                            // leaves datas cleared, or unchanged when loading more, and showData
                            // then shows the empty-state text if nothing remains.
                            if (newsData != null && newsData.getList() != null) {
                                datas.addAll(newsData.getList());
                                total = newsData.getTotal();
                            }
                        }
                        showData();
                        // This ends the load-more spinner whether or not this request came from
                        // load-more.
                        mRefreshLayout.finishLoadMore();
                        dismissLoadingDialog();
                    }

                    @Override
                    protected void _onError(String message) {
                        mRefreshLayout.finishLoadMore();
                        // A failed refresh or first load empties the list. A failed load-more
                        // keeps the rows already shown and steps page back, so the next attempt
                        // asks for the same page again.
                        if (state != STATE_MORE) {
                            datas.clear();
                            if (mNewsCommentAdpater != null) {
                                mNewsCommentAdpater.notifyDataSetChanged();
                            }
                        } else {
                            page--;
                        }
                        ToastUtils.makeText(message);
                        dismissLoadingDialog();
                    }
                }, "", lifecycleSubject, false, true);
    }

    /**
     * Posts a comment. With commentType 2 and a newsCommentId set by a comment row, it is sent as
     * a reply to that comment. With commentType 1 and no id, it is a new top-level comment.
     */
    private void newsCommentSave() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("commentType", commentType);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        if (!TextUtils.isEmpty(newsCommentDetail)) {
            jsonObject.addProperty("newsCommentDetail", newsCommentDetail);
        }
        if (!TextUtils.isEmpty(newsCommentId)) {
            jsonObject.addProperty("newsCommentId", newsCommentId);
        }
        jsonObject.addProperty("newsId", newsId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().newsCommentSave(requsetBean)
                .compose(RxHelper.<StatusCode<DataInfo1>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance()
                .toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<DataInfo1> code) {
                        dismissLoadingDialog();
                        // After a successful save, the article and the first comment page are
                        // reloaded so the new comment and the updated counts appear. The event is
                        // posted on the default EventBus for any subscribers elsewhere.
                        refreshData();
                        EventBus.getDefault().post(new UpdateMessageEvent());
                    }

                    @Override
                    protected void _onError(String message) {
                        dismissLoadingDialog();
                        ToastUtils.makeText(message);
                    }
                }, "", lifecycleSubject, false, true);
    }

    /**
     * Sends a praise or tread chosen by praiseType, either for the article or, when newsCommentId
     * is set, for that comment. No loading dialog is shown on subscribe, and the dismiss calls
     * below only make sure none is left open.
     */
    private void newsCommentPraise() {
        JsonObject jsonObject = new JsonObject();
        if (!TextUtils.isEmpty(newsCommentId)) {
            jsonObject.addProperty("commentId", newsCommentId);
        }
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("newsId", newsId);
        jsonObject.addProperty("praiseType", praiseType);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().newsCommentPraise(requsetBean)
                .compose(RxHelper.<StatusCode<DataInfo1>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance()
                .toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<DataInfo1> code) {
                        dismissLoadingDialog();
                        // The comment target is cleared whatever the outcome, so a later
                        // article-level action does not inherit it.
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

    @Override
    protected void onNetReload(View v) {

    }

    /**
     * Copies the article fields into the header views. Each text view is set only when the value
     * is non-empty, so otherwise its previous text stays.
     */
    private void setData() {
        if (newsInfo != null) {
            newsInfo.getNewsContent();
            if (!TextUtils.isEmpty(newsInfo.getCommentCount())) {
                // The same comment count is shown in two views.
                tv_total_comment.setText(newsInfo.getCommentCount());
            }
            if (!TextUtils.isEmpty(newsInfo.getNewsTitle())) {
                tv_title.setText(newsInfo.getNewsTitle());
            }
            if (!TextUtils.isEmpty(newsInfo.getCommentCount())) {
                tv_comment_count.setText(newsInfo.getCommentCount());
            }
            if (!TextUtils.isEmpty(newsInfo.getGoodCount())) {
                tv_goodCount.setText(newsInfo.getGoodCount());
            }
            if (!TextUtils.isEmpty(newsInfo.getBadCount())) {
                tv_bad_count.setText(newsInfo.getBadCount());
            }
            if (!TextUtils.isEmpty(newsInfo.getCreateTime())) {
                // createTime must be a numeric string. Long.valueOf throws on anything else.
                tv_time.setText(DateTools.getFormat(Long.valueOf(newsInfo.getCreateTime())));
            }

            // The icons follow isPraise: "0" lights the praise icon and "1" lights the tread icon.
            // Any other value, including empty, shows both icons as neutral.
            if (!TextUtils.isEmpty(newsInfo.getIsPraise())) {

                if (newsInfo.getIsPraise().equals("0")) {
                    iv_one.setImageDrawable(this.getResources().getDrawable(R.mipmap.alreay_prise_icon));
                } else {
                    iv_one.setImageDrawable(this.getResources().getDrawable(R.mipmap.like_zan_icon));
                }
                if (newsInfo.getIsPraise().equals("1")) {
                    iv_two.setImageDrawable(this.getResources().getDrawable(R.mipmap.alreay_cai_icon));
                } else {
                    iv_two.setImageDrawable(this.getResources().getDrawable(R.mipmap.news_lowzan_hei));
                }
            } else {
                iv_one.setImageDrawable(this.getResources().getDrawable(R.mipmap.like_zan_icon));
                iv_two.setImageDrawable(this.getResources().getDrawable(R.mipmap.news_lowzan_hei));
            }

            setVideo(newsInfo);
        }
    }

    /**
     * 播放视频
     */
    private void setVideo(NewsInfo newsInfo) {
        // Paths that do not start with "http" (which also covers "https") are treated as relative
        // and prefixed with the media_url string resource. Each URL is set up only when it is
        // non-empty.
        imgUrl = newsInfo.getVideoPic();
        videoUrl = newsInfo.getVideoUrl();
        if (!TextUtils.isEmpty(newsInfo.getVideoPic())) {
            if (!imgUrl.startsWith("http")) {
                imgUrl = getString(R.string.media_url) + imgUrl;
            }
            myJzvdStd.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The thumbnail is loaded with Glide into the player's own thumbnail view and
            // centre-cropped to fill it.
            Glide.with(this).load(imgUrl).into(myJzvdStd.thumbImageView);
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            if (!videoUrl.startsWith("http")) {
                videoUrl = getString(R.string.media_url) + videoUrl;
            }
            // The player is prepared with an empty title and uses JZMediaExo as its media engine.
            // Playback starts only when the user starts it.
            myJzvdStd.setUp(videoUrl, "", 0, JZMediaExo.class);
        }
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        // Setting STATE_MORE first makes getCommentDetail append instead of clear.
        state = STATE_MORE;
        // The pre-increment already raises page, and assigning the result back leaves it just one
        // higher. For example, 2 becomes 3.
        page = ++page;
        getCommentDetail();
    }

    /**
     * 刷新
     */
    private void refreshData() {
        // STATE_REFRESH makes getCommentDetail replace the list and makes showData scroll back to
        // the top. Both the article and the comments are reloaded from page 1.
        state = STATE_REFRESH;
        page = 1;
        newInfo();
        getCommentDetail();
    }

    /**
     * 关注
     */
    private void memberRelation(int type, String memberId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("flag", type);//1-关注会员，2-取消关注
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("relationMemberId", memberId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().memberRelation(requsetBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance()
                .toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<DataInfo> code) {
                        if (code != null) {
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
        // Only STATE_NORMAL, or any state while no adapter exists yet, builds the adapter and sets
        // up the RecyclerView. STATE_REFRESH and STATE_MORE otherwise reuse that adapter and only
        // notify it. The list given to the adapter is
        // datas, which is cleared and refilled in place and never reassigned.
        switch (mNewsCommentAdpater == null ? STATE_NORMAL : state) {
            // This case also runs for the first response in any state, because the switch maps a
            // missing adapter to STATE_NORMAL.
            case STATE_NORMAL://正常状态：首次加载，创建适配器
                if (datas.size() > 0) {
                    tvNoMessage.setVisibility(View.GONE);
                } else {
                    tvNoMessage.setVisibility(View.VISIBLE);
                }
                // The adapter receives the datas list itself, so later clears and additions only
                // need a notify.
                mNewsCommentAdpater = new NewsCommentAdpater(mContext, datas);
                recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerview.setItemAnimator(new DefaultItemAnimator());
                recyclerview.setAdapter(mNewsCommentAdpater);
                mNewsCommentAdpater.setlistonclicklister(new ListOnclickLister() {
                    @Override
                    public void onclick(final View view, int position) {
                        // The position indexes datas, which is the same list the adapter shows.
                        final NewsData newsData1 = datas.get(position);
                        switch (view.getId()) {
                            case R.id.ll_prise://点赞
                                // A row's praise targets that comment through newsCommentId.
                                // Unlike the header buttons, it does not change any counts on
                                // screen here.
                                praiseType = 0;
                                newsCommentId = newsData1.getNewsCommentId();
                                newsCommentPraise();
                                break;
                            case R.id.ll_comment://评论
                                // This only arms a reply: the next keyboard send posts it as a
                                // child comment of this row. Closing the keyboard first cancels
                                // it.
                                commentType = 2;
                                newsCommentId = newsData1.getNewsCommentId();
                                et_comment.setHint("回复" + newsData1.getMemberName() + ":");
                                KeybordS.openKeybord(et_comment, mContext);
                                break;
                            case R.id.ll_follow://关注
                                // An isAttention value of "0" or "2" is treated as already
                                // following, so the dialog offers to unfollow. Any other value,
                                // including empty, offers to follow.
                                if (!TextUtils.isEmpty(newsData1.getIsAttention())
                                        && (newsData1.getIsAttention().equals("0") || newsData1.getIsAttention().equals("2"))) {
                                    new AlertView("提示", "确定取消关注吗？", null, null, new String[]{"取消", "确定"},
                                            mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            // Button index 1 is the confirm button in the array.
                                            // Index 0 only closes the dialog.
                                            switch (position) {
                                                case 1://确认取消关注
                                                    memberRelation(2, newsData1.getMemberId());
                                                    break;
                                            }
                                        }
                                    }).show();

                                } else {
                                    new AlertView("提示", "确定关注吗？", null, null, new String[]{"取消", "确定"},
                                            mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            switch (position) {
                                                case 1://确认关注
                                                    memberRelation(1, newsData1.getMemberId());
                                                    break;
                                            }
                                        }
                                    }).show();
                                }
                                break;
                        }
                    }
                });
                break;
            case STATE_REFRESH:
                if (datas.size() > 0) {
                    tvNoMessage.setVisibility(View.GONE);
                } else {
                    tvNoMessage.setVisibility(View.VISIBLE);
                }
                mNewsCommentAdpater.notifyDataSetChanged();
                // After a refresh the list jumps back to the top, because page 1 replaces whatever
                // was shown.
                recyclerview.scrollToPosition(0);
                break;
            case STATE_MORE:
                // Appended rows only need a notify. The scroll position and the empty-state text
                // are left as they are.
                mNewsCommentAdpater.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback state is handled by MyJzvdStd's static methods, so each lifecycle event here is
        // forwarded to the player.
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
        // Releases every player instance once the screen is destroyed.
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, for example while in full screen, the activity
        // is not finished.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
