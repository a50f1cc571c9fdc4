/*
 * Shows one training post fetched by its id: author, text, venue, time, praise and comment counts,
 * a video cover or an image grid, and its comment list. It also lets the user praise the post,
 * comment, reply, follow the author, share, or delete their own post. startActivity packs the post
 * id, a list type and a list position into the intent; initData reads them and calls
 * getDynamicDetails, whose success handler stores dynamicsBean, refills mCommentList and calls
 * showDynamic to rebind every view. Each action sends one request through ApiUtils and HttpUtil,
 * then either reloads the details or patches dynamicsBean and the views in place, and posts an
 * EventBus event carrying the type and position so the list that opened this screen can update its
 * matching item. isReply, commentDynamicId and commentDetail are shared state between the comment
 * input, the comment-list click handler and the two comment-sending methods.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CommentAdapter;
import com.zalrator.boxdemo.adpater.ImageAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.CommentBean;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DynamicsBean;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.WorkFileBean;
import com.zalrator.boxdemo.event.UpdateDynamicItemAttentionEvent;
import com.zalrator.boxdemo.event.UpdateDynamicItemCommentEvent;
import com.zalrator.boxdemo.event.UpdateDynamicItemDeleteEvent;
import com.zalrator.boxdemo.event.UpdateDynamicItemPraiseEvent;
import com.zalrator.boxdemo.event.UpdateUserEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.KeybordS;
import com.zalrator.boxdemo.util.NumUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.videoview.MyJzvdStd;
import com.zalrator.boxdemo.view.CircleImageView;
import com.zalrator.boxdemo.view.GridSpacingItemDecoration;
import com.zalrator.boxdemo.view.TextEditTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
 * Every network call below follows the same pattern: build a JsonObject, wrap it with
 * HttpUtil.getRequsetBean, apply RxHelper's transformer, and subscribe through HttpUtil with a
 * ProgressSubscriber tied to lifecycleSubject. Its _onNext handles success and its _onError
 * receives a message string.
 */
public class DynamicDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.shareimage)
    ImageView shareimage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_is_attention)
    TextView tvIsAttention;
    @BindView(R.id.tv_coach_name)
    TextView tvCoachName;
    @BindView(R.id.tv_dynamics_content)
    TextView tvDynamicsContent;
    @BindView(R.id.tv_venue_name)
    TextView tvVenueName;
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_delete)
    ImageView tvDelete;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_play_video)
    ImageView ivPlayVideo;
    @BindView(R.id.layout_video)
    RelativeLayout layoutVideo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_total_comment)
    TextView tvTotalComment;
    @BindView(R.id.recyclerview_comment)
    RecyclerView recyclerviewComment;
    @BindView(R.id.et_comment)
    TextEditTextView etComment;

    /**
     * Post id taken from the "intent_data" extra; it is the key for loading, praising, commenting
     * on and deleting the post.
     */
    private String dynamicId;
    private ImageAdapter mAdapter;
    /**
     * Recreated on every showDynamic call, but always over the same mCommentList instance, so
     * clearing and refilling that list is what changes the rows.
     */
    private CommentAdapter mCommentAdapter;
    /**
     * Owned by this activity and shared with the comment adapter; child-click positions index
     * straight into it.
     */
    private ArrayList<CommentBean> mCommentList = new ArrayList<>();

    /**
     * Id of the comment being replied to, set when a row's reply area is tapped and sent by
     * commentReply.
     */
    private String commentDynamicId;
    /**
     * Trimmed text from the input, stored just before sending so the request methods can read it;
     * cleared when the keyboard hides.
     */
    private String commentDetail;
    /**
     * Chooses between replying to a comment and commenting on the post when the user submits;
     * reset after a reply request ends and when the keyboard hides.
     */
    private boolean isReply = false;
    /**
     * Last loaded post; stays null until the first successful load, and every click handler and
     * the praise and follow handlers read from it.
     */
    private DynamicsBean dynamicsBean;
    /**
     * type and boxPosition are not used for display; they are copied unchanged into every update
     * event so the receiving list can find its item.
     */
    private int type;
    private int boxPosition;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_dynamic_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        setLoadSir(refreshLayout);
        tvTitle.setText("训练动态");
        shareimage.setVisibility(View.VISIBLE);
        // Extras are read with the same keys startActivity writes; a missing int extra falls back
        // to 0.
        dynamicId = getIntent().getStringExtra("intent_data");
        type = getIntent().getIntExtra("intent_type", 0);
        boxPosition = getIntent().getIntExtra("intent_data_code", 0);
        // Submitting from the keyboard's action key sends the comment; whitespace-only text is
        // trimmed to empty and sends nothing.
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                String commentDetails = etComment.getText().toString().trim();
                if (!TextUtils.isEmpty(commentDetails)) {
                    // The text is copied to a field and the input cleared before the request
                    // method runs; the request body is built synchronously inside that call, so it
                    // already holds this text before the keyboard is closed below.
                    commentDetail = commentDetails;
                    etComment.setText("");
                    if (isReply) {
                        commentReply();
                    } else {
                        newsCommentSave();
                    }
                    //隐藏软键盘
                    KeybordS.closeKeybord(etComment, mContext);
                    // Returns false after a send and true when the text is empty, so an empty
                    // submit is reported as handled.
                    return false;
                }
                return true;
            }
        });
        if (!TextUtils.isEmpty(getmUserHeandImage())) {
            UIUtils.loadImageView(mContext, getmUserHeandImage(), ivLogo);
        }
        // Hiding the keyboard abandons any pending reply: the stored text, reply mode and the
        // "reply to …" hint all go back to the plain comment state.
        etComment.setOnKeyBoardHideListener(new TextEditTextView.onKeyBoardHideListener() {
            @Override
            public void onKeyHide(int keyCode, KeyEvent event) {
                commentDetail = "";
                isReply = false;
                etComment.setHint("说点什么吧");
            }
        });
        // First load happens here; pull-to-refresh and the reload view call the same method later.
        getDynamicDetails();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Pull-to-refresh reloads the whole post and comment list rather than only new comments.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDynamicDetails();
            }
        });
    }

    @Override
    protected void onNetReload(View v) {
        getDynamicDetails();
    }

    /**
     * Loads the post and its comments. On success the comment list is emptied first and then
     * refilled only when the server returns comments, so a post whose comments were all removed
     * ends up showing an empty list.
     */
    private void getDynamicDetails() {
        JsonObject jsonobj = new JsonObject();
        jsonobj.addProperty("dynamicId", dynamicId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonobj);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .getDynamicDetails(requsetBean)
                .compose(RxHelper.<DataInfo>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());             //请求时的线程
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> listStatusCode) {
                // Cleared before the null checks, so even a reply without data empties the comment
                // list.
                mCommentList.clear();
                if (listStatusCode != null) {
                    DataInfo dataInfo = listStatusCode.getData();
                    if (dataInfo != null) {
                        dynamicsBean = dataInfo.getDynamic();
                        if (dataInfo.getDynamicComment() != null && dataInfo.getDynamicComment().size() > 0) {
                            mCommentList.addAll(dataInfo.getDynamicComment());
                        }
                        // showContent presumably switches the load-state view from its loading or
                        // failure page back to the content, so it only runs when data arrived.
                        showContent();
                    }
                    // This runs even when dataInfo is null, so it then redraws from the
                    // dynamicsBean kept from the previous load, if there is one.
                    if (dynamicsBean != null) {
                        showDynamic();
                    }
                    // The refresh spinner is only stopped here when the reply object is non-null;
                    // the error path stops it separately.
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            protected void _onError(String e) {
                // showFailure swaps in the load-failure state whose reload view leads back to
                // onNetReload.
                showFailure(e);
                refreshLayout.finishRefresh();
                ToastUtils.makeText(e);
            }
        }, "", lifecycleSubject, false, true);

    }

    /**
     * Rebinds every view from dynamicsBean and rebuilds both lists; it runs after each load,
     * including reloads triggered by commenting, so it must tolerate being called repeatedly.
     */
    private void showDynamic() {
        //头像
        UIUtils.loadCommonImageView(mContext, dynamicsBean.getMemberHead(), ivHead);
        //名称
        tvCoachName.setText(dynamicsBean.getMemberName());
        //内容
        tvDynamicsContent.setText(dynamicsBean.getDynamicInfo());
        //场馆
        tvVenueName.setText(dynamicsBean.getVenueName());
        //时间
        tvDate.setText(DateTools.getTimeFormatText(dynamicsBean.getCreateTime()));
        //评论数
        tvCommentNum.setText(NumUtils.numberFilter(dynamicsBean.getComment()));
        //点赞数
        tvPraiseNum.setText(NumUtils.numberFilter(dynamicsBean.getPraise()));
        //是否是自己的动态
        if ((dynamicsBean.getIssuerId() + "").equals(AbsSuperApplication.getMemberId())) {
            // On your own post the delete button shows and the follow button hides.
            tvDelete.setVisibility(View.VISIBLE);
            tvIsAttention.setVisibility(View.GONE);
        } else {
            // For someone else's post the follow button is shown only when dynamicSource is 1; for
            // any other source neither button's visibility is changed here.
            if (dynamicsBean.getDynamicSource() == 1) {
                tvDelete.setVisibility(View.GONE);
                tvIsAttention.setVisibility(View.VISIBLE);
                // isAttention values 0 and 2 both count as already following; any other value
                // shows the follow prompt. The same split is used by the click handler and
                // memberRelation.
                if (dynamicsBean.getIsAttention() == 0 || dynamicsBean.getIsAttention() == 2) {
                    tvIsAttention.setText("已关注");
                } else {
                    tvIsAttention.setText("关注TA");
                }
            }
        }
        // setCompoundDrawables draws a drawable at its own bounds, so bounds are set to its
        // minimum size first; without that the icon would not appear.
        if (dynamicsBean.getIsPraise() == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_dynamic_zan_red);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraiseNum.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_dynamic_zan_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraiseNum.setCompoundDrawables(drawable, null, null, null);
        }


        // dynamicType 1 means a video post: the video frame shows and the image grid hides,
        // otherwise the reverse.
        if (dynamicsBean.getDynamicType() == 1) {
            layoutVideo.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            if (dynamicsBean.getFileDataList().size() > 0) {
                // The first file's filePath is used as the video cover; the playable URL is its
                // videoPath, read when the cover is tapped.
                Glide.with(mContext)
                        .load(dynamicsBean.getFileDataList().get(0).getFilePath())
                        .into(ivVideo);
            }

        } else {
            layoutVideo.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);

            // Image grid of 3 columns; a new adapter is set on every reload so the grid always
            // matches the latest file list.
            mAdapter = new ImageAdapter(R.layout.item_img, dynamicsBean.getFileDataList());
            recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false));
            // The spacing decoration is added only once because showDynamic runs on every reload;
            // adding it each time would stack the spacing.
            if (recyclerview.getItemDecorationCount() == 0) {
                recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
            }
            recyclerview.setItemAnimator(new DefaultItemAnimator());
            recyclerview.setAdapter(mAdapter);
            List<String> imgUrls = new ArrayList<>();

            // The URL list is built once per load and captured by the click listener, so the
            // viewer gets all images plus the tapped index.
            for (int i = 0; i < dynamicsBean.getFileDataList().size(); i++) {
                imgUrls.add(dynamicsBean.getFileDataList().get(i).getFilePath());
            }
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", position);
                    // The full URL list travels to PhotoViewActivity as a JSON string alongside
                    // currentPosition, e.g. position 2 of ["a","b","c"] opens on "c".
                    intent.putExtra("imageList", new Gson().toJson(imgUrls));
                    mContext.startActivity(intent);
                }
            });

        }

        mCommentAdapter = new CommentAdapter(mCommentList);
        recyclerviewComment.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerviewComment.setItemAnimator(new DefaultItemAnimator());
        recyclerviewComment.setAdapter(mCommentAdapter);
        // One listener serves three child views per comment row, told apart by view id.
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentBean commentBean = mCommentList.get(position);
                if (view.getId() == R.id.layout_prise) {//点赞
                    // Praising a comment updates that row locally in commentPraise without
                    // reloading the page.
                    commentPraise(commentBean.getCommentDynamicId() + "", commentBean, position);
                } else if (view.getId() == R.id.layout_comment) {//回复
                    // Switches the input into reply mode for this comment: the id is stored, the
                    // hint names the commenter, and the keyboard opens so the next submit goes to
                    // commentReply.
                    isReply = true;
                    commentDynamicId = commentBean.getCommentDynamicId() + "";
                    etComment.setHint("回复" + commentBean.getCommentName() + ":");
                    KeybordS.openKeybord(etComment, mContext);
                } else if (view.getId() == R.id.ll_report) {//举报
                    // Opens the report screen for this comment; the number 6 is passed through to
                    // NewReportActivity unchanged.
                    NewReportActivity.startactivity(mContext, commentBean.getCommentDynamicId() + "", 6);
                }
            }
        });
    }

    /**
     * Handles the back button, praise count, delete, share, follow, video cover and venue name;
     * every branch except back reads dynamicsBean, so these views assume a load has already
     * succeeded.
     */
    @OnClick({R.id.iv_back_activity_basepersoninfo, R.id.tv_praise_num, R.id.tv_delete, R.id.shareimage, R.id.tv_is_attention, R.id.iv_video, R.id.tv_venue_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_basepersoninfo:
                finish();
                break;
            case R.id.iv_video:
                // Plays only when the post has at least one file, using the first file's videoPath
                // in fullscreen.
                if (dynamicsBean.getFileDataList().size() > 0) {
                    MyJzvdStd.startFullscreenDirectly(this, MyJzvdStd.class,
                            dynamicsBean.getFileDataList().get(0).getVideoPath(), "");
                }
                break;
            case R.id.shareimage:
                // Sharing needs a first file because its filePath is passed as the share image;
                // posts without files do nothing here.
                if (dynamicsBean.getFileDataList().size() > 0 && dynamicsBean.getFileDataList().get(0) != null) {
                    share(11, dynamicsBean.getDynamicInfo(), dynamicsBean.getDynamicId() + "", dynamicsBean.getFileDataList().get(0).getFilePath());
                }
                break;
            case R.id.tv_venue_name:
                VenueDetailActivity.startActivity(mContext, dynamicsBean.getVenueId() + "");
                break;
            case R.id.tv_delete:
                // Both confirmation dialogs below list "取消" then "确定", so index 1 is the confirm
                // button and only it sends the request.
                new AlertView("提示", "确定删除吗？", null, null,
                        new String[]{"取消", "确定"},
                        mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 1) {
                            delDynamic();
                        }
                    }
                }).show();
                break;
            case R.id.tv_is_attention:
                // Uses the same 0-or-2 rule as showDynamic: a current follower is asked to
                // unfollow and memberRelation gets flag 2; otherwise it gets flag 1 to follow.
                if (dynamicsBean.getIsAttention() == 0 || dynamicsBean.getIsAttention() == 2) {
                    new AlertView("提示", "确定取消关注吗？", null, null,
                            new String[]{"取消", "确定"},
                            mContext, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position == 1) {
                                memberRelation(2, dynamicsBean.getIssuerId() + "", dynamicsBean, position);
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
                                memberRelation(1, dynamicsBean.getIssuerId() + "", dynamicsBean, position);
                            }
                        }
                    }).show();
                }
                break;
            case R.id.tv_praise_num:
                dynamicPraise();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player reports that it consumed the back press, the activity stays open.
        if (MyJzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Video playback is paused and resumed with the activity, and onDestroy releases all
        // players so none keep playing after the screen closes.
        MyJzvdStd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MyJzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyJzvdStd.releaseAllVideos();
    }

    /**
     * Toggles the viewer's praise on the post. The server is called first and the count and icon
     * are changed only on success, using the local isPraise flag to decide the direction instead
     * of reloading.
     */
    private void dynamicPraise() {
        JsonObject jsonobj = new JsonObject();
        jsonobj.addProperty("dynamicId", dynamicId);//动态id
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonobj);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .dynamicPraise(requsetBean)
                .compose(RxHelper.<DataInfo>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());             //请求时的线程
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void _onNext(StatusCode<DataInfo> listStatusCode) {
                if (listStatusCode != null) {
                    if (dynamicsBean.getIsPraise() == 1) {//取消点赞

                        // The new count is computed from the text shown in the view, with empty
                        // text treated as "0", e.g. "12" becomes "11" on unpraise and "13" on
                        // praise.
                        String praise = tvPraiseNum.getText().toString();
                        if (TextUtils.isEmpty(praise)) {
                            praise = "0";
                        }
                        tvPraiseNum.setText(new BigDecimal(praise).subtract(new BigDecimal(1)).toString());
                        dynamicsBean.setIsPraise(0);
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_dynamic_zan_gray);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvPraiseNum.setCompoundDrawables(drawable, null, null, null);
                        // The event carries -1 or +1 so the originating list can adjust its own
                        // praise count for the item at boxPosition.
                        EventBus.getDefault().post(new UpdateDynamicItemPraiseEvent(boxPosition, type, -1));
                    } else {//点赞
                        dynamicsBean.setIsPraise(1);
                        String praise = tvPraiseNum.getText().toString();
                        if (TextUtils.isEmpty(praise)) {
                            praise = "0";
                        }
                        tvPraiseNum.setText(new BigDecimal(praise).add(new BigDecimal(1)).toString());
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_dynamic_zan_red);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvPraiseNum.setCompoundDrawables(drawable, null, null, null);
                        EventBus.getDefault().post(new UpdateDynamicItemPraiseEvent(boxPosition, type, 1));
                    }
                    // Sent after either direction so user-level counters elsewhere can refresh.
                    EventBus.getDefault().post(new UpdateUserEvent());
                }
            }

            @Override
            protected void _onError(String e) {
                com.hjq.toast.ToastUtils.show(e);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 评论回复
     */
    private void commentReply() {
        // Sends a reply to the comment chosen in the list; commentDynamicId and commentDetail must
        // already be set by the row click and the submit handler.
        JsonObject jsonobj = new JsonObject();
        jsonobj.addProperty("commentDynamicId", commentDynamicId);//评论id
        jsonobj.addProperty("targetMemberId", dynamicId);//动态id
        // The reply text is only added when non-empty, so an empty reply sends no text field.
        if (!TextUtils.isEmpty(commentDetail)) {
            jsonobj.addProperty("commentRepayDetail", commentDetail);
        }
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonobj);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .CommentReply(requsetBean)
                .compose(RxHelper.<DataInfo>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());             //请求时的线程
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> listStatusCode) {
                // Reply mode ends whether the request succeeds or fails, so the next submit
                // defaults to a post comment.
                isReply = false;
                EventBus.getDefault().post(new UpdateDynamicItemCommentEvent(boxPosition, type));
                // The page is reloaded rather than patched, so the new reply and updated counts
                // come from the server.
                getDynamicDetails();
            }

            @Override
            protected void _onError(String e) {
                isReply = false;
                com.hjq.toast.ToastUtils.show(e);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 动态评论
     */
    private void newsCommentSave() {
        // Posts a top-level comment on this post, then on success tells the list and reloads the
        // details the same way a reply does.
        JsonObject jsonobj = new JsonObject();
        jsonobj.addProperty("dynamicId", dynamicId);//动态id
        if (!TextUtils.isEmpty(commentDetail)) {
            jsonobj.addProperty("commentDetail", commentDetail);
        }
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonobj);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .dynamicComment(requsetBean)
                .compose(RxHelper.<DataInfo>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());             //请求时的线程
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> listStatusCode) {
                EventBus.getDefault().post(new UpdateDynamicItemCommentEvent(boxPosition, type));
                getDynamicDetails();
            }

            @Override
            protected void _onError(String e) {
                com.hjq.toast.ToastUtils.show(e);

            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 动态删除
     */
    private void delDynamic() {
        JsonObject jsonobj = new JsonObject();
        // The single post id is sent under the plural key "dynamicIds".
        jsonobj.addProperty("dynamicIds", dynamicId);

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonobj);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .delDynamic(requsetBean)
                .compose(RxHelper.<DataInfo>getObservaleTransformer())

                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Unlike the other requests, deletion shows a loading dialog as soon as it
                        // is subscribed.
                        showLoadingDialog("删除中。。");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());             //请求时的线程
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> listStatusCode) {
                if (listStatusCode != null) {
                    ToastUtils.makeText("删除成功");
                    // The screen closes first and the delete event is posted afterwards so the
                    // list can remove the item at boxPosition.
                    finish();
                    EventBus.getDefault().post(new UpdateDynamicItemDeleteEvent(boxPosition, type));

                    dismissLoadingDialog();
                }
            }

            @Override
            protected void _onError(String e) {
                dismissLoadingDialog();
                ToastUtils.makeText(e);

            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 评论点赞
     */
    private void commentPraise(String commentDynamicId, final CommentBean commentBean, int position) {
        // Toggles praise on one comment; on success the bean is changed in place and only that row
        // is redrawn.
        JsonObject jsonobj = new JsonObject();
        jsonobj.addProperty("commentDynamicId", commentDynamicId);//评论id
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonobj);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .CommentPraise(requsetBean)
                .compose(RxHelper.<DataInfo>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());             //请求时的线程
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> listStatusCode) {
                if (listStatusCode != null) {
                    // Count and flag flip together, e.g. a praised comment with 5 becomes
                    // unpraised with 4, an unpraised one with 5 becomes praised with 6.
                    if (commentBean.getIsPraise() == 1) {
                        commentBean.setIsPraise(0);
                        commentBean.setPraise(new BigDecimal(commentBean.getPraise())
                                .subtract(new BigDecimal(1)).intValue());
                    } else {
                        commentBean.setIsPraise(1);
                        commentBean.setPraise(new BigDecimal(commentBean.getPraise())
                                .add(new BigDecimal(1)).intValue());
                    }
                    // Redraws just the changed row; this works because the adapter and the click
                    // positions both index mCommentList.
                    mCommentAdapter.notifyItemChanged(position);
                }
            }

            @Override
            protected void _onError(String e) {
                com.hjq.toast.ToastUtils.show(e);

            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 用户关注动作
     *
     * @param issuerId  动态发布者ID
     */
    private void memberRelation(int flag, String issuerId, final DynamicsBean dynamicsBean, int position) {
        // Follows or unfollows the post's author. flag is 1 to follow or 2 to unfollow, chosen by
        // the click handler from the current isAttention value.
        JsonObject jsonobj = new JsonObject();
        jsonobj.addProperty("flag", flag);
        jsonobj.addProperty("memberId", AbsSuperApplication.getMemberId());//用户id
        jsonobj.addProperty("relationMemberId", issuerId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonobj);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .memberRelation(requsetBean)
                .compose(RxHelper.<DataInfo>getObservaleTransformer())

                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());             //请求时的线程
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void _onNext(StatusCode<DataInfo> listStatusCode) {
                if (listStatusCode != null) {
                    // The outcome is again decided from the local flag: a non-follower (not 0 and
                    // not 2) becomes 0 and shows "已关注", a follower becomes 1 and shows "关注TA".
                    if (dynamicsBean.getIsAttention() != 0 && dynamicsBean.getIsAttention() != 2) {
                        dynamicsBean.setIsAttention(0);
                        tvIsAttention.setText("已关注");
                        EventBus.getDefault().post(
                                new UpdateDynamicItemAttentionEvent(boxPosition, type, 0));
                    } else {
                        dynamicsBean.setIsAttention(1);
                        tvIsAttention.setText("关注TA");
                        EventBus.getDefault().post(
                                new UpdateDynamicItemAttentionEvent(boxPosition, type, 1));
                    }
                }
                // Posted after every success callback, even when the reply object is null.
                EventBus.getDefault().post(new UpdateUserEvent());
            }

            @Override
            protected void _onError(String e) {
                ToastUtils.makeText(e);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Single entry point for opening the screen; the three extra keys must match what initData
     * reads.
     */
    public static void startActivity(Context context, String dynamicId, int type, int boxPosition) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("intent_data", dynamicId);
        intent.putExtra("intent_type", type);
        intent.putExtra("intent_data_code", boxPosition);
        context.startActivity(intent);
    }
}
