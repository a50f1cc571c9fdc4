/*
 * A bottom-sheet dialog that lists the comments of one video page by page and lets the user post a
 * comment, reply to one, like one, or follow or unfollow its author. onCreateView binds the views,
 * initData reads the arguments and wires the input listeners, and setListenerFotEditText starts
 * the first page load. videoCommentList fetches pages and showData renders them according to
 * state. Fields shared across methods pick the request: a non-empty boxingVideoCommentId turns the
 * next send into a reply. Each successful write calls refreshData, which reloads from page 1.
 */
package com.zalrator.boxdemo.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.TikVideoCommentAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.ActivityLifeCycleEvent;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.base.BaseBottomSheetDialog;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DataInfo1;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.UpdateCommentNum;
import com.zalrator.boxdemo.event.UpdateMessageCommentItemEvent;
import com.zalrator.boxdemo.event.UpdateUserEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.KeybordS;
import com.zalrator.boxdemo.util.LoadingDialogUtils;
import com.zalrator.boxdemo.util.SoftKeyboardStateHelper;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.CircleImageView;
import com.zalrator.boxdemo.view.TextEditTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TikVideoCommentDialog extends BaseBottomSheetDialog {


    /**
     * The state values decide two things: whether a response replaces or extends datas, and how
     * showData updates the list.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    /**
     * Static, so every instance of this dialog passes the same subject into every
     * HttpUtil.toSubscribe call.
     */
    public static final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.et_comment)
    TextEditTextView etComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private String videoDataId;
    private int type;
    private int position;
    private View view;
    /**
     * Comment count reported by the last successful response; it is used for the title and to
     * compute how many pages exist.
     */
    private int total;
    /**
     * 1-based page number sent as pageNum. loadMoreData increments it, refreshData resets it, and
     * a failed load-more steps it back.
     */
    private int page = 1;
    private final int size = 20;

    /**
     * It starts as STATE_NORMAL so that the first response builds the adapter in showData;
     * loadMoreData and refreshData change it later.
     */
    private int state = STATE_NORMAL;
    private TikVideoCommentAdapter commentAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_video_comment, container);
        // 注解绑定
        ButterKnife.bind(this, view);


        // Runs after ButterKnife.bind because it uses the bound views; it also triggers the first
        // page request through setListenerFotEditText.
        initData();

        initEvent();

        return view;
    }

    /**
     * The three argument keys are read back in initData. code becomes position and type becomes
     * type, and both are sent in UpdateMessageCommentItemEvent after a new comment is saved.
     */
    public static TikVideoCommentDialog newInstance(String dataId, int type, int code) {
        Bundle bundle = new Bundle();
        TikVideoCommentDialog dialog = new TikVideoCommentDialog();
        bundle.putString("intent_data", dataId);
        bundle.putInt("intent_type", type);
        bundle.putInt("intent_data_code", code);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The adapter is built over this same list instance, so responses must clear and fill it in
     * place and then notify the adapter.
     */
    private List<NewsData> datas = new ArrayList<>();
    /**
     * Id of the comment being replied to. When it is non-empty the send action posts a reply
     * instead of a new comment, and the like handler swaps it briefly.
     */
    private String boxingVideoCommentId;
    private String boxingVideoCommentRepayDetail;
    private String repayMemberId;

    /**
     * Requires arguments set by newInstance; getArguments() is dereferenced with no null check.
     */
    private void initData() {
        videoDataId = getArguments().getString("intent_data");
        type = getArguments().getInt("intent_type", 0);
        position = getArguments().getInt("intent_data_code", 0);

        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For the send action, empty or whitespace-only text returns true and nothing is
                // posted. Non-empty text is dispatched, the reply target is cleared, the hint is
                // reset and false is returned; every other action returns true.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = etComment.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        boxingVideoCommentRepayDetail = content;
                        etComment.setText("");
                        // The reply request reads boxingVideoCommentId,
                        // boxingVideoCommentRepayDetail and repayMemberId while building its JSON,
                        // before the call returns. That is why the fields can only be reset after
                        // this branch.
                        if (!TextUtils.isEmpty(boxingVideoCommentId)) {
                            videoCommentRepaySave();
                        } else {
                            videoCommentSave(content);
                        }
                        boxingVideoCommentId = "";
                        boxingVideoCommentRepayDetail = "";
                        repayMemberId = "";
                        etComment.setHint("写点感想");


                        KeybordS.closeKeybord(etComment, getContext());
                        return false;
                    } else {
                        return true;
                    }
                }
                return true;
            }
        });


        // Hiding the keyboard from the edit text cancels any pending reply. The next send then
        // posts a plain comment.
        etComment.setOnKeyBoardHideListener(new TextEditTextView.OnKeyBoardHideListener() {
            @Override
            public void onKeyHide(int keyCode, KeyEvent event) {
                boxingVideoCommentId = "";
                boxingVideoCommentRepayDetail = "";
                repayMemberId = "";
                etComment.setHint("写点感想");

            }
        });
        setListenerFotEditText(etComment);

        // The avatar is loaded only when a head-image URL is present; otherwise the layout's
        // default image stays.
        if (!TextUtils.isEmpty(BaseActivity.getmUserHeandImage())) {
            UIUtils.loadImageView(getContext(), BaseActivity.getmUserHeandImage(), ivLogo);
        }
    }


    /**
     * Attaches a SoftKeyboardStateHelper to the comment field so that closing the keyboard also
     * cancels a pending reply. It then issues the first page request.
     */
    private void setListenerFotEditText(View activityRootView) {
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(activityRootView);
        //注册软键盘展开-收起状态监听
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                boxingVideoCommentId = "";
                boxingVideoCommentRepayDetail = "";
                repayMemberId = "";
                etComment.setHint("写点感想");
            }
        });

        // state is still STATE_NORMAL here, so this response creates the adapter and layout
        // manager.
        videoCommentList();
    }

    private void initEvent() {
        // Pull-to-refresh is off; only load-more is user-driven, and reloads happen through
        // refreshData after writes.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ceiling division of total by size. For example, total 45 gives 2 + 1 = 3 pages,
                // total 40 gives 2, and total 0 gives 0, so page 1 is not below 0 and no-more-data
                // is shown at once.
                int pageSize = total / size + (total % size == 0 ? 0 : 1);
                if (page < pageSize) {
                    loadMoreData();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Holds the most recently received page wrapper; total and the appended rows come from it.
     */
    private ListData<NewsData> newsData;

    /**
     * Requests page `page` of `size` comments for videoDataId as the current member. On success it
     * replaces or extends datas according to state, updates total and the title, and calls
     * showData.
     */
    private void videoCommentList() {
        // 网络请求参数
        JsonObject requestBeanJson = new JsonObject();
        requestBeanJson.addProperty("boxingVideoId", videoDataId);
        requestBeanJson.addProperty("memberId", AbsSuperApplication.getMemberId());

        requestBeanJson.addProperty("pageNum", page);
        requestBeanJson.addProperty("pageSize", size);

        RequestBean requestBean = HttpUtil.getRequsetBean(getActivity(), requestBeanJson);

        Observable observable = ApiUtils.getApi()
                .videoCommentList(requestBean)
                .compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo1>(getActivity()) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> code) {
                // Only load-more keeps the existing rows. A first load or a refresh replaces them
                // with page 1.
                if (state != STATE_MORE) {
                    datas.clear();
                }
                if (code != null) {
                    DataInfo1 myVideoListIndexData = code.getData();
                    newsData = myVideoListIndexData.getBoxingVideoCommentData();
                    datas.addAll(newsData.getList());
                    total = newsData.getTotal();
                    tvTitle.setText(total + "条评论");
                    showData();
                }
                // Both the refresh and load-more indicators are finished whichever one was
                // running.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();

            }

            @Override
            protected void _onError(String message) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // On failure, a first load or refresh empties the list. A failed load-more rolls
                // page back, e.g. from 3 to 2, so the next load-more asks for page 3 again.
                if (state != STATE_MORE) {
                    datas.clear();
                } else {
                    page--;
                }
                showData();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * STATE_NORMAL creates the adapter, layout manager and click handler. STATE_REFRESH notifies
     * the adapter and scrolls to the top. STATE_MORE only notifies the adapter, keeping the scroll
     * position.
     */
    private void showData() {
        switch (state) {
            case STATE_NORMAL:
                commentAdapter = new TikVideoCommentAdapter(getContext(), datas);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                recyclerview.setLayoutManager(layoutManager);
                recyclerview.setItemAnimator(new DefaultItemAnimator());

                recyclerview.setAdapter(commentAdapter);
                commentAdapter.setlistonclicklister(new ListOnclickLister() {
                    @Override
                    public void onclick(View view, int position) {
                        // position is the tapped row, used to index the same datas list the
                        // adapter shows.
                        final NewsData data = datas.get(position);
                        switch (view.getId()) {
                            case R.id.ll_follow:
                                // An isAttention of "0" or "2" sends flag 2. Any other value,
                                // including null or empty, sends flag 1.
                                if (!TextUtils.isEmpty(data.getIsAttention()) &&
                                        (data.getIsAttention().equals("0") ||
                                        data.getIsAttention().equals("2"))) {
                                    memberRelation(2, data.getMemberId());
                                } else {
                                    memberRelation(1, data.getMemberId());
                                }
                                break;
                            case R.id.ll_prise:
                                // videoCommentUp reads boxingVideoCommentId, so the tapped
                                // comment's id is put there for the call. The previous value is
                                // restored afterwards, so a pending reply target is kept.
                                String replyCommentId = boxingVideoCommentId;
                                boxingVideoCommentId = data.getBoxingVideoCommentId();
                                videoCommentUp(position);
                                boxingVideoCommentId = replyCommentId;
                                break;
                            case R.id.ll_comment:
                                // Stores the reply target and the member replied to, puts the
                                // member's name in the hint and opens the keyboard. The next send
                                // then goes to videoCommentRepaySave.
                                repayMemberId = data.getMemberId();
                                boxingVideoCommentId = data.getBoxingVideoCommentId();

                                etComment.setHint("回复" + data.getMemberName() + ":");
                                KeybordS.openKeybord(etComment,getContext());
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case STATE_REFRESH:
                //刷新
                commentAdapter.notifyDataSetChanged();
                recyclerview.scrollToPosition(0);
                break;
            case STATE_MORE:
                //加载更多
                commentAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        // state must be set before the request so the response appends rather than replaces.
        state = STATE_MORE;
        page++;
        videoCommentList();
    }

    /**
     * 刷新新数据
     */
    private void refreshData() {
        // Reloads from page 1 with STATE_REFRESH, so the list is replaced and scrolled to the top;
        // pages loaded earlier are dropped.
        state = STATE_REFRESH;
        page = 1;
        videoCommentList();
    }


    /**
     * 关注 取消关注
     */
    private void memberRelation(int type, String memberId) {
        // 网络请求参数
        JsonObject requestBeanJson = new JsonObject();
        // The parameter type shadows the field type. The flag sent is the 1 or 2 chosen by the
        // click handler.
        requestBeanJson.addProperty("flag", type);
        requestBeanJson.addProperty("memberId", AbsSuperApplication.getMemberId());
        requestBeanJson.addProperty("relationMemberId", memberId);

        RequestBean requestBean = HttpUtil.getRequsetBean(getContext(), requestBeanJson);

        Observable observable = ApiUtils.getApi()
                .memberRelation(requestBean)
                .compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(getContext()) {
            @Override
            protected void _onNext(StatusCode<DataInfo> code) {

                if (code != null) {
                    // Reloads page 1 so the follow state shown for each comment comes from the
                    // server.
                    refreshData();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }


    /**
     * 点赞
     */
    private void videoCommentUp(int position) {
        // 网络请求参数
        JsonObject requestBeanJson = new JsonObject();
        // The comment id is sent only when set; the like handler always sets it before calling.
        // The type value is fixed at 0.
        if (!TextUtils.isEmpty(boxingVideoCommentId))
            requestBeanJson.addProperty("boxingVideoCommentId", boxingVideoCommentId);

        requestBeanJson.addProperty("type", 0);
        requestBeanJson.addProperty("memberId", AbsSuperApplication.getMemberId());

        RequestBean requestBean = HttpUtil.getRequsetBean(getContext(), requestBeanJson);

        Observable observable = ApiUtils.getApi()
                .videoCommentUp(requestBean)
                .compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(getContext()) {
            @Override
            protected void _onNext(StatusCode<DataInfo> code) {

                if (code != null) {
                    // Rebinds just the tapped row; datas itself is not reloaded here.
                    commentAdapter.notifyItemChanged(position);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }


    /**
     * 回复评论
     */
    private void videoCommentRepaySave() {
        // 网络请求参数
        JsonObject requestBeanJson = new JsonObject();
        // Optional fields are left out of the JSON when empty; boxingVideoId and memberId are
        // always sent.
        if (!TextUtils.isEmpty(boxingVideoCommentId))
            requestBeanJson.addProperty("boxingVideoCommentId", boxingVideoCommentId);
        if (!TextUtils.isEmpty(boxingVideoCommentRepayDetail))
            requestBeanJson.addProperty("boxingVideoCommentRepayDetail", boxingVideoCommentRepayDetail);
        requestBeanJson.addProperty("boxingVideoId", videoDataId);

        requestBeanJson.addProperty("memberId", AbsSuperApplication.getMemberId());
        if (!TextUtils.isEmpty(repayMemberId))
            requestBeanJson.addProperty("repayMemberId", repayMemberId);

        RequestBean requestBean = HttpUtil.getRequsetBean(getContext(), requestBeanJson);

        Observable observable = ApiUtils.getApi()
                .videoCommentRepaySave(requestBean)
                .compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog appears when the request is subscribed. Both
                        // callbacks dismiss it.
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(getContext()) {
            @Override
            protected void _onNext(StatusCode<DataInfo> code) {
                dismissLoadingDialog();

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
     * 评论
     */
    private void videoCommentSave(String comment) {
        // 网络请求参数
        JsonObject requestBeanJson = new JsonObject();
        requestBeanJson.addProperty("boxingVideoCommentDetail", comment);
        requestBeanJson.addProperty("boxingVideoId", videoDataId);
        requestBeanJson.addProperty("memberId", AbsSuperApplication.getMemberId());

        RequestBean requestBean = HttpUtil.getRequsetBean(getContext(), requestBeanJson);

        Observable observable = ApiUtils.getApi()
                .videoCommentSave(requestBean)
                .compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo1>(getContext()) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> code) {
                dismissLoadingDialog();
                // Posts three EventBus events after a successful save, the last carrying the
                // position and type from the arguments, then reloads page 1.
                EventBus.getDefault().post(new UpdateCommentNum());
                EventBus.getDefault().post(new UpdateUserEvent());
                EventBus.getDefault().post(new UpdateMessageCommentItemEvent(position, type));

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
     * Creates the loading dialog once and reuses it, showing it only if it is not already visible.
     */
    protected void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(getActivity(), "");
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected void showLoadingDialog(String text) {
        // Unlike the no-argument version, this always creates a new dialog with the given text and
        // replaces the field.
        mLoadingDialog = LoadingDialogUtils.createLoadingDialog(getActivity(), text);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        LoadingDialogUtils.closeDialog(mLoadingDialog);
    }

    private Dialog mLoadingDialog;

    @Override
    protected int getHeight() {
        // The sheet height is the screen height in pixels minus 600; for example, a 1920 px screen
        // gives 1320.
        return getResources().getDisplayMetrics().heightPixels - 600;
    }
}
