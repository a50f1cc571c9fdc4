/*
 * Shows one comment and up to a hundred of its replies, both fetched in a single request. From
 * here the member can reply, praise a reply, follow or unfollow an author, and open an author's
 * video list. replyId holds the reply target: it starts as the comment's own id, a tap on a reply
 * points it at that reply, and hiding the keyboard or sending a reply resets it. Every successful
 * write (reply, praise, follow change) refetches the whole detail through getData, so the shown
 * counts and follow states always come from the server.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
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
import com.zalrator.boxdemo.view.YRecycleview;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * One comment with all its replies: its author (open their videos, follow), the text, and a box
 * to reply to the comment or to one of the replies.
 */
public class CommentDetailActivity extends BaseActivity {
    TextView titlename;
    YRecycleview recylerview;
    ImageView iv_head;
    TextView tv_user_name;
    TextView tv_time;
    TextView tv_content;
    TextView tv_total_comment;
    TextEditTextView et_comment;
    ImageView iv_follow;
    TextView tv_follow;
    LinearLayout ll_follow;

    /**
     * Passed in by the caller. Its id is both the comment that is fetched and the default reply
     * target, and its type goes with each detail request.
     */
    private CommentDetailData commentDetailData;
    /**
     * The comment as the server returned it. It stays null until the first detail request
     * succeeds, and while it is null, sending a reply, following and opening the author do
     * nothing.
     */
    private NewsData comment;
    /**
     * The adapter's backing list, filled in place so the same adapter keeps seeing it; it is
     * cleared and refilled on each fetch.
     */
    private final List<NewsData> datas = new ArrayList<>();
    private NewsCommentAdpater adapter;
    /** The comment or reply the next text answers; the comment itself by default. */
    private String replyId;

    public static void startactivity(Context context, CommentDetailData data) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("intent_data", data);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_comment_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        commentDetailData = (CommentDetailData) getIntent().getSerializableExtra("intent_data");
        replyId = commentDetailData.getId();
        titlename.setText("评论详情");
        adapter = new NewsCommentAdpater(mContext, datas);
        recylerview.setLayoutManager(new LinearLayoutManager(mContext));
        recylerview.setItemAnimator(new DefaultItemAnimator());
        recylerview.setReFreshEnabled(false);
        recylerview.setAdapter(adapter);
        adapter.setlistonclicklister(new ListOnclickLister() {
            @Override
            public void onclick(View v, int position) {
                // position indexes datas directly, so every case below acts on the tapped reply,
                // not on the top comment.
                final NewsData reply = datas.get(position);
                switch (v.getId()) {
                    case R.id.iv_head:
                    case R.id.tv_name:
                        UserBoxVideoListActivity.startactivity(mContext, reply.getMemberId());
                        break;
                    case R.id.ll_comment:
                        // Later sends go to this reply (commentType 3) until the keyboard is
                        // hidden or a reply is sent.
                        replyId = reply.getNewsCommentId();
                        et_comment.setHint("回复" + reply.getMemberName() + ":");
                        KeybordS.openKeybord(et_comment, mContext);
                        break;
                    case R.id.ll_prise:
                        newsCommentPraise(reply.getNewsCommentId());
                        break;
                    case R.id.ll_follow:
                        confirmFollow(reply);
                        break;
                }
            }
        });
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action submits; returning false for any other action
                // leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendReply();
                    return true;
                }
                return false;
            }
        });
        et_comment.setOnKeyBoardHideListener(new TextEditTextView.OnKeyBoardHideListener() {
            @Override
            public void hide(int keyCode, KeyEvent event) {
                // Hiding the keyboard drops a target aimed at a single reply, so the next text
                // goes to the comment again.
                replyId = commentDetailData.getId();
                et_comment.setHint("回复评论");
            }
        });
        getData();
    }

    /**
     * Fetches the comment and page 1 of its replies with pageSize 100. A comment with more replies
     * shows only the first 100, while the header still counts them all through the server's total.
     */
    private void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("newsCommentId", commentDetailData.getId());
        jsonObject.addProperty("type", commentDetailData.getType());
        jsonObject.addProperty("pageNum", 1);
        jsonObject.addProperty("pageSize", 100);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo1>> observable = ApiUtils.getApi().newsCommentDetail(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo1>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> result) {
                // The list is cleared before the null checks, so a response without data leaves an
                // empty list rather than the old replies.
                datas.clear();
                if (result != null && result.getData() != null) {
                    comment = result.getData().getNewsComment();
                    ListData<NewsData> replies = result.getData().getCommentList();
                    if (replies != null && replies.getList() != null) {
                        datas.addAll(replies.getList());
                    }
                    // A missing reply list counts as 0 in the header, for example "全部回复(0)".
                    setComment(replies == null ? 0 : replies.getTotal());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Fills the header from comment. total is the server's count, not datas.size().
     */
    private void setComment(int total) {
        if (comment == null) {
            return;
        }
        UIUtils.loadImageView(mContext, comment.getMemberHeadLogo(), iv_head);
        tv_user_name.setText(comment.getMemberName());
        tv_time.setText(TextUtils.isEmpty(comment.getCreateTime()) ? "" : DateTools.getFormat(StringUtils.toLong(comment.getCreateTime())));
        tv_content.setText(comment.getNewsCommentDetail());
        tv_total_comment.setText("全部回复(" + total + ")");
        // The follow button is hidden on the member's own comment.
        ll_follow.setVisibility(AbsSuperApplication.getMemberId().equals(comment.getMemberId()) ? View.GONE : View.VISIBLE);
        // isAttention "0" or "2" counts as followed: "2" shows "互相关注" and "0" shows "已关注". Any
        // other value, including null, shows "关注" with the red background.
        boolean followed = "0".equals(comment.getIsAttention()) || "2".equals(comment.getIsAttention());
        tv_follow.setText("2".equals(comment.getIsAttention()) ? "互相关注" : followed ? "已关注" : "关注");
        iv_follow.setImageResource(followed ? R.mipmap.boxvideo_gz : R.mipmap.white_add);
        ll_follow.setBackgroundResource(followed ? R.drawable.video_gray_shape_15 : R.drawable.video_red_shape_15);
    }

    public void goUserInfo() {
        if (comment != null) {
            UserBoxVideoListActivity.startactivity(mContext, comment.getMemberId());
        }
    }

    public void follow() {
        if (comment != null) {
            confirmFollow(comment);
        }
    }

    public void overnowactivity() {
        finish();
    }

    private void confirmFollow(final NewsData target) {
        // Uses the same followed rule as setComment. A followed author is asked about unfollowing
        // and gets flag 2; otherwise the author is asked about following and gets flag 1.
        final boolean followed = "0".equals(target.getIsAttention()) || "2".equals(target.getIsAttention());
        new AlertView("提示", followed ? "确定取消关注吗？" : "确定关注吗？", null, null, new String[]{"取消", "确定"},
                mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // position 1 is "确定" in the button array; "取消" at 0 sends nothing.
                if (position == 1) {
                    memberRelation(followed ? 2 : 1, target.getMemberId());
                }
            }
        }).show();
    }

    /** A reply to the comment (commentType 2) or to one of its replies (commentType 3). */
    private void sendReply() {
        String text = et_comment.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.makeText("请输入回复内容");
            return;
        }
        // The request needs comment for its newsId, so nothing is sent before the detail has
        // loaded.
        if (comment == null) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // Sends 2 when the target is the comment itself and 3 when replyId was moved to a reply.
        // For example, after tapping a reply with id X, replyId is X, which differs from the
        // comment id, so 3 is sent with newsCommentId X.
        jsonObject.addProperty("commentType", replyId.equals(commentDetailData.getId()) ? 2 : 3);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("newsCommentDetail", text);
        jsonObject.addProperty("newsCommentId", replyId);
        jsonObject.addProperty("newsId", comment.getNewsId());
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo1>> observable = ApiUtils.getApi().newsCommentSave(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo1>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> result) {
                // On success the input box, keyboard, reply target and hint return to their
                // default state before the list is refetched to show the new reply.
                et_comment.setText("");
                KeybordS.closeKeybord(et_comment, mContext);
                replyId = commentDetailData.getId();
                et_comment.setHint("回复评论");
                getData();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void newsCommentPraise(String commentId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("commentId", commentId);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        // Before the detail has loaded, the praise goes out with an empty newsId.
        jsonObject.addProperty("newsId", comment == null ? "" : comment.getNewsId());
        jsonObject.addProperty("praiseType", 0);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo1>> observable = ApiUtils.getApi().newsCommentPraise(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo1>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> result) {
                getData();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * flag comes from confirmFollow: 1 to follow relationMemberId, 2 to unfollow them.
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
                // Refetches so the follow labels show the server's new isAttention values.
                getData();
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
