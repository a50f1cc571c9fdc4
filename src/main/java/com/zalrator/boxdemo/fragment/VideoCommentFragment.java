/*
 * Shows the paged comments of one video and lets the user post a comment, reply to one, toggle
 * praise on one, and follow or unfollow its author. initData reads the video id from the arguments
 * and asks for page 1. getCommentDetail sends the request through HttpUtil and passes each result
 * to showData, which reads the shared state field to choose how to render. Replying, praising and
 * following set shared fields (commentType, newsCommentId, isReply, praiseType) just before their
 * request and reset them afterwards. A saved comment or a follow change calls refreshData, which
 * reloads page 1.
 */
package com.zalrator.boxdemo.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.NewsCommentAdpater;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DataInfo1;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.UpdateTitleCountEvent;
import com.zalrator.boxdemo.event.UpdateTitleEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.KeybordS;
import com.zalrator.boxdemo.util.LoadingDialogUtils;
import com.zalrator.boxdemo.util.LogUntil;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.CircleImageView;
import com.zalrator.boxdemo.view.TextEditTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoCommentFragment extends BaseFragment {

    @BindView(R.id.recycler_comment)
    RecyclerView recyclerview;
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.et_comment)
    TextEditTextView etComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_message)
    TextView tvNoMessage;


    /**
     * Created on first use by showLoadingDialog and then reused; onDestroy dismisses it and drops
     * the reference.
     */
    private Dialog mLoadingDialog;
    /**
     * Stays null until showData first runs in STATE_NORMAL; refreshData checks for null to choose
     * between building the list and only notifying it.
     */
    private NewsCommentAdpater mNewsCommentAdpater;
    /**
     * Holds the last page returned by the server; only its list and total are read.
     */
    private ListData<NewsData> newsData;

    /**
     * 1 sends a top-level comment and 2 sends a reply; it goes back to 1 after a send or when the
     * keyboard hides.
     */
    private int commentType = 1;
    /**
     * Set to 0 just before each praise request.
     */
    private int praiseType;
    private String videoID;
    /**
     * Holds the trimmed input only while newsCommentSave builds its request; an empty value leaves
     * the field out of the request.
     */
    private String newsCommentDetail = "";
    /**
     * Shared by reply and praise: the tapped item's comment id, cleared after use; when empty it
     * is left out of requests.
     */
    private String newsCommentId = "";
    /**
     * 1-based page number; load more increments it before the request and a failed load-more
     * decrements it, so it always names the last page loaded.
     */
    private int page = 1;
    private final int size = 20;
    /**
     * Total comment count from the server, used by the load-more check to work out the number of
     * pages.
     */
    private int total;
    /**
     * When true, a successful save does not post UpdateTitleEvent.
     */
    private boolean isReply = false;//是否是"回复"用户

    private static final String KEY_VIDEO_ID = "video_id";

    /**
     * Cleared and appended in place and never replaced; on refresh and load more the adapter is
     * only notified, not rebuilt.
     */
    private List<NewsData> datas = new ArrayList<>();
    /**
     * The id travels in the fragment's arguments, so it is restored along with the fragment if the
     * system recreates it.
     */
    public static VideoCommentFragment newInstance(String VideoId) {
        VideoCommentFragment fragment = new VideoCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_VIDEO_ID, VideoId);//新闻ID id
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            //获取新闻ID
            videoID = getArguments().getString(KEY_VIDEO_ID);
        }
        // The first page is requested only when the id is not empty.
        if (!videoID.isEmpty()) {
            getCommentDetail();
        }
        super.initData();
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // An empty or blank entry returns true, which consumes the editor action and sends
                // nothing.
                String s = etComment.getText().toString().trim();

                if (!TextUtils.isEmpty(s)) {
                    // newsCommentSave reads commentType, newsCommentId and this text while
                    // building the request, before it returns, so the resets below do not change
                    // what is sent.
                    newsCommentDetail = s;
                    etComment.setText("");
                    // isReply is not reset here because the save's success handler reads it later
                    // to decide whether to post UpdateTitleEvent.
                    newsCommentSave();
                    KeybordS.closeKeybord(etComment, mContext);
                    commentType = 1;
                    newsCommentId = "";
                    newsCommentDetail = "";
                    etComment.setHint("说点什么吧");
                } else {
                    return true;
                }
                return false;
            }
        });
        // Hiding the keyboard cancels a pending reply: the type goes back to a top-level comment
        // and the reply target and hint are cleared.
        etComment.setOnKeyBoardHideListener((keyCode, event) -> {
            commentType = 1;
            isReply = false;
            newsCommentId = "";
            newsCommentDetail = "";
            etComment.setHint("说点什么吧");
        });
        // The avatar is loaded only when a head image is known.
        if (!TextUtils.isEmpty(BaseActivity.getmUserHeandImage())) {
            UIUtils.loadImageView(mContext, BaseActivity.getmUserHeandImage(), ivLogo);
        }
    }

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_school_comment);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Pull-to-refresh is turned off, so only pull-up load-more is active.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Rounds up to the page count: total 45 with size 20 gives 2 + 1 = 3 pages, so
                // load more runs while page is 1 or 2; total 40 gives exactly 2.
                int temppage = total / size + (total % size == 0 ? 0 : 1);
                if (page < temppage) {
                    loadMoreData();
                } else {
                    // Marks the end of the list so the footer stops offering load more.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * state decides whether a result replaces or extends datas and which branch showData takes.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    private int state = STATE_NORMAL;

    private void loadMoreData() {
        // page is incremented before the request; the error handler takes it back if the request
        // fails.
        state = STATE_MORE;
        page++;
        getCommentDetail();
    }

    private void refreshData() {
        // Before the adapter exists, a refresh must take the normal path so the list gets built.
        state = mNewsCommentAdpater == null ? STATE_NORMAL : STATE_REFRESH;
        page = 1;
        getCommentDetail();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing as the fragment goes away, then drops the
        // reference.
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }

    /**
     * 获取会评论详情
     */
    private void getCommentDetail() {
        // Asks for one page of comments for this video: page number and the fixed size of 20.
        JsonObject object = new JsonObject();
        object.addProperty("memberId", AbsSuperApplication.getMemberId());
        object.addProperty("newsId", videoID);
        object.addProperty("pageNum", page);
        object.addProperty("pageSize", size);

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable<StatusCode<DataInfo1>> observable = ApiUtils.getApi().newsVideoCommentList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe((disposable) -> {
                    showLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable,
                new ProgressSubscriber<DataInfo1>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<DataInfo1> deleteConfirmDialog) {
                        LogUntil.show(mContext, TAG, "CommentDetail:" + new Gson().toJson(deleteConfirmDialog));
                        // Only load more keeps the rows already shown; initial and refresh results
                        // replace them.
                        if (state != STATE_MORE) {
                            datas.clear();
                        }
                        // If the response is null, datas is left as cleared above, so the
                        // empty-state text shows.
                        if (deleteConfirmDialog != null) {
                            DataInfo1 data = deleteConfirmDialog.getData();
                            newsData = data.getCommentList();
                            if (newsData != null && newsData.getList() != null) {
                                datas.addAll(newsData.getList());
                                // total is updated only when a list arrives, and the count is
                                // broadcast as a string for the title.
                                total = newsData.getTotal();
                                EventBus.getDefault().post(new UpdateTitleCountEvent(total + ""));//计数

                            }
                        }
                        showData();
                        // The footer's loading state is closed after the rows are shown, on every
                        // success path.
                        mRefreshLayout.finishLoadMore();
                        dismissLoadingDialog();
                    }

                    @Override
                    protected void _onError(String message) {
                        mRefreshLayout.finishLoadMore();
                        // A failed first load or refresh empties the list, while a failed
                        // load-more keeps its rows and takes back the page increment.
                        if (state != STATE_MORE) {
                            datas.clear();
                            showData();
                        } else {
                            page--;
                        }
                        ToastUtils.makeText(message);
                        dismissLoadingDialog();
                    }
                }
                , "", lifecycleSubject, false, true);
    }

    /**
     * 保存发送评论
     */
    private void newsCommentSave() {
        JsonObject object = new JsonObject();
        object.addProperty("commentType", commentType);
        object.addProperty("memberId", AbsSuperApplication.getMemberId());
        // A top-level comment carries no newsCommentId; a reply carries the id of the comment it
        // answers.
        if (!TextUtils.isEmpty(newsCommentDetail)) {
            object.addProperty("newsCommentDetail", newsCommentDetail);
        }
        if (!TextUtils.isEmpty(newsCommentId)) {
            object.addProperty("newsCommentId", newsCommentId);
        }
        object.addProperty("newsId", videoID);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable<StatusCode<DataInfo1>> observable = ApiUtils.getApi().newsCommentSave(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe((disposable) -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable,
                new ProgressSubscriber<DataInfo1>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<DataInfo1> deleteConfirmDialog) {
                        // Only top-level comments post UpdateTitleEvent; replies do not.
                        if (!isReply) {
                            EventBus.getDefault().post(new UpdateTitleEvent());//计数
                        }
                        // Reloads page 1 so the new comment or reply appears, then clears the
                        // reply flag.
                        refreshData();
                        isReply = false;
                    }

                    @Override
                    protected void _onError(String message) {
                        // The reply flag is also cleared on failure, so the next send counts as a
                        // top-level comment unless a reply is picked again.
                        isReply = false;
                        dismissLoadingDialog();
                        ToastUtils.makeText(message);
                    }
                }
                , "", lifecycleSubject, false, true);
    }

    /**
     * 新闻评论点赞/取消点赞
     */
    private void newsCommentPraise() {
        JsonObject object = new JsonObject();
        // The target comment goes as commentId, and praiseType is sent exactly as set by the click
        // handler.
        if (!TextUtils.isEmpty(newsCommentId)) {
            object.addProperty("commentId", newsCommentId);
        }
        object.addProperty("memberId", AbsSuperApplication.getMemberId());
        object.addProperty("newsId", videoID);
        object.addProperty("praiseType", praiseType);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable<StatusCode<DataInfo1>> observable = ApiUtils.getApi().newsCommentPraise(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe((disposable) -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable,
                new ProgressSubscriber<DataInfo1>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<DataInfo1> deleteConfirmDialog) {
                        // The list is not reloaded after a praise; only the shared id is cleared.
                        dismissLoadingDialog();
                        newsCommentId = "";

                    }

                    @Override
                    protected void _onError(String message) {
                        newsCommentId = "";
                        dismissLoadingDialog();
                        ToastUtils.makeText(message);
                    }
                }
                , "", lifecycleSubject, false, true);
    }

    /**
     * @param flag             操作标志
     * @param relationMemberId 关注/取消关注的会员id
     */
    private void memberRelation(int flag, String relationMemberId) {
        JsonObject object = new JsonObject();
        // flag is 1 or 2, as chosen by the follow click handler.
        object.addProperty("flag", flag);
        object.addProperty("memberId", AbsSuperApplication.getMemberId());
        object.addProperty("relationMemberId", relationMemberId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().memberRelation(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe((disposable) -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable,
                new ProgressSubscriber<DataInfo>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<DataInfo> deleteConfirmDialog) {
                        // A non-null response reloads page 1 so the follow state of each row is
                        // fetched again.
                        if (deleteConfirmDialog != null) {
                            refreshData();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.makeText(message);
                    }
                }
                , "", lifecycleSubject, false, true);
    }

    private void showData() {
        // The empty-state text shows whenever datas has no rows, on every path.
        if (datas != null && datas.size() > 0) {
            tvNoMessage.setVisibility(View.GONE);
        } else {
            tvNoMessage.setVisibility(View.VISIBLE);
        }
        switch (state) {
            case STATE_NORMAL:
                // Builds a new adapter, layout manager and animator over datas, and wires the row
                // click handler.
                mNewsCommentAdpater = new NewsCommentAdpater(mContext, datas);
                recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerview.setItemAnimator(new DefaultItemAnimator());
                recyclerview.setAdapter(mNewsCommentAdpater);
                mNewsCommentAdpater.setlistonclicklister(new ListOnclickLister() {
                    @Override
                    public void onclick(View view, int position) {
                        // position indexes datas directly, so it must match the rows the adapter
                        // shows.
                        NewsData newsData = datas.get(position);
                        switch (view.getId()) {
                            case R.id.ll_comment:
                                //点击回复后评论类型改为02
                                commentType = 2;
                                // Stores the target and opens the keyboard; the reply is sent only
                                // when the editor action fires with non-empty text.
                                newsCommentId = newsData.getNewsCommentId();
                                isReply = true;
                                etComment.setHint("回复" + newsData.getMemberName() + ":");

                                KeybordS.openKeybord(etComment, mContext);
                                break;
                            case R.id.ll_prise:
                                //点赞/取消点赞
                                praiseType = 0;
                                // Sets the shared id and praiseType, then sends the praise request
                                // at once; success or failure clears the id.
                                newsCommentId = newsData.getNewsCommentId();
                                newsCommentPraise();
                                break;
                            case R.id.ll_follow:
                                // An attention value of "0" or "2" leads to the unfollow
                                // confirmation; any other or empty value leads to the follow
                                // confirmation.
                                if (!TextUtils.isEmpty(newsData.getIsAttention())
                                        && (newsData.getIsAttention().equals("0") || newsData.getIsAttention().equals("2"))) {
                                    new AlertView("提示", "确定取消关注吗？", null, null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert,
                                            new OnItemClickListener() {
                                                @Override
                                                public void onItemClick(Object o, int position) {
                                                    // Position 1 is the second button, "确定"; the first
                                                    // button only closes the dialog.
                                                    if (position == 1) {
                                                        //1关注,2取消关注
                                                        memberRelation(2, newsData.getMemberId());
                                                    }
                                                }
                                            }).show();
                                } else {
                                    new AlertView("提示", "确定关注吗？", null, null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert,
                                            new OnItemClickListener() {
                                                @Override
                                                public void onItemClick(Object o, int position) {
                                                    if (position == 1) {
                                                        //1关注,2取消关注
                                                        memberRelation(1, newsData.getMemberId());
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
                // A refresh replaced the contents of datas, so the whole list is notified and
                // scrolled back to the top.
                mNewsCommentAdpater.notifyDataSetChanged();
                recyclerview.scrollToPosition(0);
                break;
            case STATE_MORE:
                // Load more appended rows, so the list is notified without changing the scroll
                // position.
                mNewsCommentAdpater.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 加载中...
     */
    protected void showLoadingDialog() {
        // The dialog is created only on first use, and show is skipped if it is already visible so
        // overlapping requests do not show it twice.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(getActivity(), "");
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /* 关闭提示框 */
    protected void dismissLoadingDialog() {
        // Closing goes through the utility class; the dialog reference is kept so it can be shown
        // again.
        LoadingDialogUtils.closeDialog(mLoadingDialog);
    }
}
