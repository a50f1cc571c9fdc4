/*
 * Shows one notice with its counts and the first page of its comments, and lets the user comment,
 * reply, vote and follow comment authors. initData reads the three extras, wires the click,
 * keyboard and row listeners, then calls newInfo. newInfo is the only loader: each write
 * (sendComment, newsCommentPraise, memberRelation) reloads through it on success instead of
 * patching the screen. commentType and newsCommentId are shared state that onCommentClicked
 * switches to reply mode, resetReply restores and sendComment reads. newsInfo stays null until the
 * first load succeeds, so share and the votes on the notice do nothing before then.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.NewsCommentAdpater;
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
import com.zalrator.boxdemo.event.UpdateMessageItemEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.KeybordS;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.TextEditTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * A platform notice (article): title, date, picture and text, like / dislike, share, and its
 * comments with replies, likes and following their authors. position is the notice's row in the
 * notice list, which is told when a comment is added.
 */
public class NewsDeatilActivity extends BaseActivity {
    /**
     * Sent as newsId in every request from this screen.
     */
    private String newsId;
    /**
     * A picture from the caller; share prefers it over the notice's own first picture.
     */
    private String imageUrl;
    /**
     * -1 when the caller passed none, and then no list update is posted after a comment.
     */
    private int position;
    /**
     * Set by newInfo from each reply; null before the first successful load.
     */
    private NewsInfo newsInfo;
    /**
     * Backs the adapter; showComments clears and refills it in place, so the adapter always holds
     * the same list object.
     */
    private final List<NewsData> datas = new ArrayList<>();
    private NewsCommentAdpater adapter;
    private TextEditTextView etComment;
    private TextView tvZanCount;
    private TextView tvCaiCount;
    private ImageView ivZan;
    private ImageView ivCai;
    /** 1 comments on the notice, 2 replies to newsCommentId. */
    private int commentType = 1;
    /**
     * Empty in comment mode; it is sent only when not empty.
     */
    private String newsCommentId = "";
    /**
     * Sent as pageNum. Here it is only ever set back to 1, never raised, so only the first size
     * (20) comments are requested.
     */
    private int page = 1;
    private final int size = 20;

    public static void startactivity(Context context, String newsId, String imageUrl, int position) {
        Intent intent = new Intent(context, NewsDeatilActivity.class);
        intent.putExtra("intent_data", newsId);
        intent.putExtra("intent_type", imageUrl);
        intent.putExtra("intent_position", position);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_news_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        newsId = getIntent().getStringExtra("intent_data");
        imageUrl = getIntent().getStringExtra("intent_type");
        // -1 if the extra is absent.
        position = getIntent().getIntExtra("intent_position", -1);
        ((TextView) findViewById(R.id.tv_title_activity_baseperson)).setText("公告详情");
        TextView share = findViewById(R.id.tv_small_title_layout_head);
        share.setText("分享");
        etComment = findViewById(R.id.et_comment);
        tvZanCount = findViewById(R.id.tv_zan_count);
        tvCaiCount = findViewById(R.id.tv_cai_count);
        ivZan = findViewById(R.id.iv_zan);
        ivCai = findViewById(R.id.iv_cai);
        // A single listener serves the back, share, like, dislike and send views and dispatches by
        // id in onViewClicked.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        for (int id : new int[]{R.id.iv_back_activity_basepersoninfo, R.id.tv_small_title_layout_head,
                R.id.ll_zan, R.id.ll_cai, R.id.tv_send}) {
            findViewById(id).setOnClickListener(click);
        }
        // The keyboard's send action posts the comment the same way as tv_send; returning false
        // for other actions leaves them to the default handling.
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment();
                    return true;
                }
                return false;
            }
        });
        // Hiding the keyboard drops reply mode, so an unsent reply turns back into a comment on
        // the notice.
        etComment.setOnKeyBoardHideListener(new TextEditTextView.OnKeyBoardHideListener() {
            @Override
            public void hide(int keyCode, KeyEvent event) {
                resetReply();
            }
        });
        adapter = new NewsCommentAdpater(mContext, datas);
        RecyclerView recyclerView = findViewById(R.id.recycler_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // A row reports the tapped child view and its index, and the index picks the comment out
        // of datas.
        adapter.setlistonclicklister(new ListOnclickLister() {
            @Override
            public void onclick(View v, int pos) {
                onCommentClicked(v, datas.get(pos));
            }
        });
        newInfo();
    }

    /**
     * Back and send work before the notice has loaded; share and both votes need newsInfo.
     */
    private void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back_activity_basepersoninfo:
                finish();
                break;
            case R.id.tv_send:
                sendComment();
                break;
            default:
                if (newsInfo == null) {
                    return;
                }
                if (v.getId() == R.id.tv_small_title_layout_head) {
                    // Example: with no picture passed in and two picture urls on the notice, the
                    // first url is shared; with neither, pic stays as it was passed.
                    String pic = imageUrl;
                    if (TextUtils.isEmpty(pic) && newsInfo.getNewsPicUrl() != null && newsInfo.getNewsPicUrl().size() > 0) {
                        pic = newsInfo.getNewsPicUrl().get(0);
                    }
                    share(8, newsInfo.getNewsTitle(), newsInfo.getNewsId(), pic);
                } else {
                    // ll_zan sends praiseType 0 and ll_cai sends 1; the empty comment id makes it
                    // a vote on the notice itself.
                    newsCommentPraise(v.getId() == R.id.ll_zan ? 0 : 1, "");
                }
                break;
        }
    }

    /**
     * Dispatches on the id of the view tapped inside a comment row.
     */
    private void onCommentClicked(View v, final NewsData comment) {
        switch (v.getId()) {
            case R.id.iv_head:
            case R.id.tv_name:
                UserBoxVideoListActivity.startactivity(mContext, comment.getMemberId());
                break;
            case R.id.ll_prise:
                // Likes the comment with praiseType 0 and its id; comments have no dislike here.
                newsCommentPraise(0, comment.getNewsCommentId());
                break;
            case R.id.ll_comment:
                // Reply mode: the next sendComment posts commentType 2 with this comment's id,
                // until resetReply runs.
                commentType = 2;
                newsCommentId = comment.getNewsCommentId();
                etComment.setHint("回复" + comment.getMemberName() + ":");
                KeybordS.openKeybord(etComment, mContext);
                break;
            case R.id.ll_repay:
                // Opens the comment's reply thread; type 2 is passed to the detail screen as it
                // stands.
                CommentDetailData data = new CommentDetailData();
                data.setId(comment.getNewsCommentId());
                data.setType(2);
                CommentDetailActivity.startactivity(mContext, data);
                break;
            case R.id.ll_follow:
                // isAttention "0" or "2" counts as already followed, so confirming sends flag 2 to
                // unfollow; any other value sends flag 1 to follow.
                final boolean followed = "0".equals(comment.getIsAttention()) || "2".equals(comment.getIsAttention());
                new AlertView("提示", followed ? "确定取消关注吗？" : "确定关注吗？", null, null, new String[]{"取消", "确定"},
                        mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int which) {
                        // Index 1 is the "确定" button in the array above; any other index sends
                        // nothing.
                        if (which == 1) {
                            memberRelation(followed ? 2 : 1, comment.getMemberId());
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * Back to commenting on the notice; also called after each comment is sent.
     */
    private void resetReply() {
        commentType = 1;
        newsCommentId = "";
        etComment.setHint("写评论");
    }

    /** The notice and its first page of comments. */
    private void newInfo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("newsId", newsId);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        // Whenever this runs after a send, page has just been set to 1.
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo1>> observable = ApiUtils.getApi().newInfo(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo1>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> result) {
                // Only a reply that carries data replaces newsInfo; otherwise the screen keeps
                // what it showed.
                if (result != null && result.getData() != null) {
                    newsInfo = result.getData().getNewsInfo();
                    setInfo();
                    // The header is filled before the comment list, both from the same reply.
                    showComments(result.getData().getNewsData());
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void setInfo() {
        if (newsInfo == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(newsInfo.getNewsTitle());
        // createTime is read as a number through StringUtils.toLong and formatted by DateTools; an
        // empty value leaves the old text.
        if (!TextUtils.isEmpty(newsInfo.getCreateTime())) {
            ((TextView) findViewById(R.id.tv_time)).setText(DateTools.getFormat(StringUtils.toLong(newsInfo.getCreateTime())));
        }
        String content = newsInfo.getNewsContent();
        ((TextView) findViewById(R.id.tv_content)).setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content).toString().trim());
        ImageView image = findViewById(R.id.iv_image);
        // A missing or empty picture list hides the image, and only the first url is ever shown.
        boolean hasPic = newsInfo.getNewsPicUrl() != null && newsInfo.getNewsPicUrl().size() > 0;
        image.setVisibility(hasPic ? View.VISIBLE : View.GONE);
        if (hasPic) {
            UIUtils.loadCommonImageView(mContext, newsInfo.getNewsPicUrl().get(0), image);
        }
        // "0" liked, "1" disliked, anything else neither.
        tvZanCount.setText(String.valueOf(StringUtils.toInt(newsInfo.getGoodCount())));
        tvCaiCount.setText(String.valueOf(StringUtils.toInt(newsInfo.getBadCount())));
        ivZan.setImageResource("0".equals(newsInfo.getIsPraise()) ? R.mipmap.alreay_prise_icon : R.mipmap.like_zan_icon);
        ivCai.setImageResource("1".equals(newsInfo.getIsPraise()) ? R.mipmap.alreay_cai_icon : R.mipmap.news_lowzan_hei);
        ((TextView) findViewById(R.id.tv_comment_count)).setText("评论 " + StringUtils.toInt(newsInfo.getCommentCount()));
    }

    /**
     * Replaces the whole list with this page; a null page or null entries leave it empty and show
     * tv_no_message.
     */
    private void showComments(ListData<NewsData> list) {
        datas.clear();
        if (list != null && list.getList() != null) {
            datas.addAll(list.getList());
        }
        findViewById(R.id.tv_no_message).setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void sendComment() {
        // Empty or whitespace-only text is refused with a toast before any request is made.
        String text = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.makeText("请输入评论内容");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("commentType", commentType);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("newsCommentDetail", text);
        // The reply target is sent only in reply mode; in comment mode the key is left out
        // entirely.
        if (!TextUtils.isEmpty(newsCommentId)) {
            jsonObject.addProperty("newsCommentId", newsCommentId);
        }
        jsonObject.addProperty("newsId", newsId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo1>> observable = ApiUtils.getApi().newsCommentSave(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo1>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> result) {
                // On success the input is cleared, the keyboard is closed and reply mode is
                // dropped before the reload, so the new comment appears from the server's own
                // list.
                etComment.setText("");
                KeybordS.closeKeybord(etComment, mContext);
                resetReply();
                page = 1;
                newInfo();
                // The notice list adds one to this row's comment count.
                if (position >= 0) {
                    EventBus.getDefault().post(new UpdateMessageItemEvent(position));
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * praiseType 0 like, 1 dislike; without commentId the vote is on the notice. The server
     * toggles and the notice is reloaded.
     */
    private void newsCommentPraise(int praiseType, String commentId) {
        // commentId is left out for a vote on the notice; newsId is sent in either case.
        JsonObject jsonObject = new JsonObject();
        if (!TextUtils.isEmpty(commentId)) {
            jsonObject.addProperty("commentId", commentId);
        }
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("newsId", newsId);
        jsonObject.addProperty("praiseType", praiseType);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo1>> observable = ApiUtils.getApi().newsCommentPraise(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo1>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> result) {
                // Reloads the whole notice instead of changing the counts here, so the icons and
                // counts follow the server's toggle.
                newInfo();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * flag 1 follows relationMemberId and 2 unfollows, as chosen in onCommentClicked.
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
                // The reload brings back each comment's isAttention, so the follow state shown
                // matches the server.
                newInfo();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    protected void onNetReload(View v) {
    }
}
