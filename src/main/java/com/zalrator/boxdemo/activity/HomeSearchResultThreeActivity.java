/*
 * Shows paged search results for videos matching a keyword and lets the user act on each result.
 * The keyword comes from the launching intent or the keyboard search key. getData posts it with
 * pageNum and pageSize and merges the response into datas, the list the adapter shares. showData
 * then either builds the list on first load or only notifies it, depending on the state field that
 * refresh, load-more and search set before each request. A successful first-page search moves the
 * keyword to the front of a per-account history saved as JSON in preferences. Row taps and a
 * reused bottom dialog send praise, collect, follow and download requests, and a background thread
 * downloads a video file and reports to mHandler.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.BoxVideoListAdpater;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.CommodityTeamBuyData;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DataInfo1;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.MemberInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.event.UpdateHistoryEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.FileUtils;
import com.zalrator.boxdemo.util.PreferencesUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.videoview.MyJzvdStd;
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
 * Overrides the initView, initData and initEvent hooks; mContext, lifecycleSubject and the
 * loading-dialog helpers it calls are inherited, not declared here.
 */
public class HomeSearchResultThreeActivity extends BaseActivity {
    private String keyword;
    /**
     * One-based page number sent as pageNum: incremented by loadMoreData, reset to 1 by refresh
     * and keyboard search, and decremented again when a load-more request fails.
     */
    private int page = 1;
    /**
     * Sent as pageSize and also used by onLoadMore to work out how many pages exist, so both must
     * use the same value.
     */
    private final int size = 20;
    /**
     * Receives the reported content length of the last download, which is -1 when the server sends
     * no length.
     */
    private long length;
    /**
     * Total item count reported by the server for the current query, used only for paging; the
     * local total inside downFile is a separate byte counter.
     */
    private int total;
    private BoxVideoListAdpater madpater;
    /**
     * Decides how a response is merged and shown. It starts at STATE_NORMAL so the first response
     * builds the adapter, and this class never sets it back to STATE_NORMAL, so the adapter is
     * built once.
     */
    private int state = STATE_NORMAL;
    /**
     * This same list instance is handed to the adapter, so responses must clear and fill it in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<VideoData> datas = new ArrayList<>();
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    @BindView(R.id.recyclerview)
    YRecycleview recylerview;
    @BindView(R.id.inpout_finddata)
    EditText inpout_finddata;
    /**
     * Built on the first share tap and reused for every later tap.
     */
    private CustomDialog shareDialog;
    /**
     * Suffix of the preferences key for search history, so each account keeps its own list.
     */
    private String memberAccount;
    /**
     * Search history with the most recent keyword first; loaded in initData and rewritten after
     * each successful first-page search.
     */
    private List<String> historyList = new ArrayList<>();


    /**
     * Set by the fourth dialog action before downFile starts; the download thread and mHandler
     * both read it to choose their paths.
     */
    boolean isDownWaterVideo = false;
    /**
     * Target path of the downloaded file, filled in by downFile once the server answers with 200.
     */
    private String dolodpath = "";
    /**
     * Sibling path prefixed with water_, also computed by downFile.
     */
    private String waterDownPath = "";
    /**
     * Receives the same reported content length as length.
     */
    private long maxLength = 0L;

    @Override
    protected void initView() {
        // Only inflates the layout; listeners and data are set up in initData and initEvent.
        setContentView(R.layout.activity_home_search_result);
    }


    @Override
    protected void initData() {
        super.initData();
        // May be null when the activity is opened without the extra; every later use checks it
        // with TextUtils.isEmpty.
        keyword = getIntent().getStringExtra("intent_data");
        memberAccount = BaseActivity.getUserInfo(mContext).getMemberAccount();
        // Null and empty accounts both become "", so they share one history key instead of
        // concatenating the text null into the key.
        if (TextUtils.isEmpty(memberAccount)) {
            memberAccount = "";
        }
        String historyJson = PreferencesUtils.getInstance().getString("history_three_user" + memberAccount, "");
        if (!TextUtils.isEmpty(keyword)) {
            inpout_finddata.setText(keyword);
            inpout_finddata.setSelection(keyword.length());
        }
        if (!TextUtils.isEmpty(historyJson)) {
            // The anonymous TypeToken subclass keeps the generic List<String> type so Gson can
            // rebuild the list from JSON.
            historyList = new Gson().fromJson(historyJson, new TypeToken<List<String>>() {
            }.getType());
        }
        inpout_finddata.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads. It takes the trimmed text as the new keyword and
                // uses refresh state so the old rows are replaced and the list scrolls to the top.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = inpout_finddata.getText().toString().trim();
                    state = STATE_REFREH;
                    page = 1;
                    getData();
                }
                // Returning false lets the editor's default handling run after the reload has been
                // started.
                return false;
            }
        });
        // First request; state is still STATE_NORMAL here, so its response creates the adapter.
        getData();
    }

    /**
     * Puts the keyword under the intent_data extra, the key initData reads back.
     */
    public static void startactivity(Context context, String keyword) {
        Intent intent = new Intent(context, HomeSearchResultThreeActivity.class);
        intent.putExtra("intent_data", keyword);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_clear, R.id.quxiao_btn})
    public void switchSearch(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Only empties the field; the rows on screen stay until the next search.
                inpout_finddata.setText("");
                break;
            case R.id.quxiao_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Pull-to-refresh reloads page 1; scrolling to the end asks for the next page only while
        // pages remain.
        recylerview.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // Rounds up to whole pages. With total 45 and size 20: 45 % 20 = 5, so rem is 1
                // and totalPage is 2 + 1 = 3. With total 40: rem 0, totalPage 2.
                int rem = total % size == 0 ? 0 : 1;
                int totalPage = total / size + rem;
                // With page 3 of 3, the condition fails and no request is sent.
                if (page < totalPage) {
                    //加载更多
                    loadMoreData();
                } else {
                    // Ends the footer animation without a request once the last page is already
                    // loaded.
                    recylerview.setloadMoreComplete();
                }
            }
        });
    }


    private void getData() {
        // Each request shows the loading dialog; both callbacks dismiss it.
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        // With no keyword the field is left out of the body, and only the paging fields are sent.
        if (!TextUtils.isEmpty(keyword)) {
            jsonObject.addProperty("keyword", keyword);
        }
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().videoList(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }

                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> listStatusCode) {
                // Refresh and first load replace the rows, while load-more appends them. Clearing
                // happens even when listStatusCode is null, so a refresh with no body shows an
                // empty list.
                if (state != STATE_MORE) {
                    datas.clear();
                }
                dismissLoadingDialog();
                if (listStatusCode != null) {
                    ListData<VideoData> videoData = listStatusCode.getData().getVideoData();
                    List<VideoData> list = videoData.getList();
                    datas.addAll(list);
                    total = videoData.getTotal();
                    // History is updated only for the first page of a non-empty keyword. Searching
                    // "b" with history [a, b, c] removes b and reinserts it at the front, giving
                    // [b, a, c], so there are no duplicates.
                    if (page == 1 && !TextUtils.isEmpty(keyword)) {
                        if (historyList.contains(keyword)) {
                            historyList.remove(keyword);
                        }
                        historyList.add(0, keyword);
                        // Saves the whole list as JSON under the per-account key, then posts
                        // UpdateHistoryEvent so EventBus subscribers can reload it.
                        PreferencesUtils.getInstance().putString("history_three_user" + memberAccount, new Gson().toJson(historyList));
                        EventBus.getDefault().post(new UpdateHistoryEvent());
                    }
                }
                showData();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                // On failure, refresh and first load show an empty list. Load-more keeps its rows
                // and undoes the page increment, so the next scroll asks for the same page again.
                if (state != STATE_MORE) {
                    datas.clear();
                } else {
                    page -= 1;
                }
                dismissLoadingDialog();
                showData();
            }
        }, "", lifecycleSubject, false, true);
    }

    private void loadMoreData() {
        // page is advanced before the request and rolled back on failure. In STATE_MORE an
        // error keeps the loaded rows and only stops the footer.
        state = STATE_MORE;
        page += 1;
        getData();
    }

    private void refreshData() {
        // Also reached after a follow change succeeds, so follow flags are reloaded from page 1.
        state = STATE_REFREH;
        page = 1;
        getData();
    }

    private void showData() {
        // The STATE_REFREH and STATE_MORE branches reuse madpater, so they rely on the first
        // response having already gone through the STATE_NORMAL branch.
        switch (state) {
            case STATE_NORMAL:
                // The adapter gets datas itself, which is why later branches only need
                // notifyDataSetChanged.
                madpater = new BoxVideoListAdpater(mContext, datas);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                recylerview.setLayoutManager(linearLayoutManager);
                recylerview.setItemAnimator(new DefaultItemAnimator());
                recylerview.setAdapter(madpater);
                madpater.setListOnclickLister(new ListOnclickLister() {
                    @Override
                    public void onclick(View view, int pos) {
                        // pos indexes datas directly, the same list the adapter draws.
                        VideoData videoData = datas.get(pos);
                        switch (view.getId()) {
                            case R.id.iv_member_head:
                            case R.id.tv_member_name:
                                UserBoxVideoListActivity.startactivity(mContext, videoData.getMemberId());
                                break;
                            case R.id.ll_zan:
                                // isPraise takes the values "0", "1" and "2" or is empty. Here
                                // empty, "1" or "2" becomes "0", and "0" becomes "2". For example
                                // "1" goes to "0", and tapping again goes to "2". Both directions
                                // send clickType "0".
                                if (TextUtils.isEmpty(videoData.getIsPraise()) || videoData.getIsPraise().equals("1") || videoData.getIsPraise().equals("2")) {
                                    videoData.setIsPraise("0");
                                    updateVideoInfo(videoData.getBoxingVideoId(), "0");
                                    // The local flag is changed before the request is sent, so the
                                    // row redraws at once whatever the server answers.
                                    madpater.notifyDataSetChanged();
                                } else {
                                    if (videoData.getIsPraise().equals("0")) {
                                        videoData.setIsPraise("2");
                                        updateVideoInfo(videoData.getBoxingVideoId(), "0");
                                        madpater.notifyDataSetChanged();
                                    }
                                }
                                break;
                            case R.id.ll_comment:
                            case R.id.ll_bottom:
                                VideoDetailActivity.startactivity(mContext, videoData.getBoxingVideoId());
                                break;
                            case R.id.tv_follow:
                                MemberInfo memberInfo = videoData.getMemberInfo();
                                // Without member info there is no id to follow, so the tap ends
                                // with a toast and no dialog.
                                if (memberInfo == null) {
                                    ToastUtils.makeText("未获取到用户信息");
                                    return;
                                }
                                // isAttention "0" or "2" is treated as already followed and leads
                                // to flag 2; empty or any other value leads to flag 1.
                                if (!TextUtils.isEmpty(memberInfo.getIsAttention()) && (memberInfo.getIsAttention().equals("0") || memberInfo.getIsAttention().equals("2"))) {
                                    //已关注取消关注
                                    new AlertView("提示", "确定取消关注吗？", null, null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            // Position 1 is the second button of the two-button
                                            // alert; position 0 closes the alert without a
                                            // request.
                                            if (position == 1) {
                                                memberRelation(2, memberInfo.getMemberId());
                                            }
                                        }
                                    }).show();
                                } else {
                                    //关注
                                    new AlertView("提示", "确定关注吗？", null, null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            if (position == 1) {
                                                memberRelation(1, memberInfo.getMemberId());
                                            }
                                        }
                                    }).show();
                                }
                                break;
                            case R.id.ll_share:
                                // The dialog is built once at full screen width, 320dp high, with
                                // position value 80, and then reused for every row.
                                if (shareDialog == null) {
                                    shareDialog = new CustomDialog.Builder(HomeSearchResultThreeActivity.this)
                                            .view(R.layout.share_dialog)
                                            .setWidthPX(UIUtils.getScreenWidth(mContext))
                                            .setHeightDP(320)
                                            .setDialogPosition(80)
                                            .build();
                                }
                                // The child views are looked up again on each open, and every
                                // listener below is replaced, so the reused dialog always acts on
                                // the videoData tapped last.
                                View dialogView = shareDialog.getDialogView();
                                ImageView iv_icon_one = dialogView.findViewById(R.id.iv_icon_one);
                                ImageView iv_icon_two = dialogView.findViewById(R.id.iv_icon_two);
                                ImageView iv_icon_three = dialogView.findViewById(R.id.iv_icon_three);
                                // Icon one is red only when isPraise is "0", and icon two only
                                // when it is "1". Empty or "2" leaves both grey.
                                if (TextUtils.isEmpty(videoData.getIsPraise()) || videoData.getIsPraise().equals("1") || videoData.getIsPraise().equals("2")) {
                                    iv_icon_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_1));
                                } else {
                                    if (videoData.getIsPraise().equals("0")) {
                                        iv_icon_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_red_1));
                                    }
                                }
                                if (TextUtils.isEmpty(videoData.getIsPraise()) || videoData.getIsPraise().equals("0") || videoData.getIsPraise().equals("2")) {
                                    iv_icon_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_2));
                                } else {
                                    if (videoData.getIsPraise().equals("1")) {
                                        iv_icon_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_red_2));
                                    }
                                }
                                // Only an isCollect of exactly "1" shows the red collect icon;
                                // empty or any other value shows the grey one.
                                if (!TextUtils.isEmpty(videoData.getIsCollect()) && videoData.getIsCollect().equals("1")) {
                                    iv_icon_three.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_red_3));
                                } else {
                                    iv_icon_three.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_3));
                                }
                                dialogView.findViewById(R.id.ll_share_one).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The five share entries differ only in the SHARE_MEDIA
                                        // target passed to shareTwo, and each closes the dialog
                                        // afterwards.
                                        shareTwo(5, videoData.getBoxingVideoTitle(), videoData.getBoxingVideoId(), videoData.getBoxingVideoImg(), SHARE_MEDIA.WEIXIN);
                                        shareDialog.dismiss();
                                    }
                                });
                                dialogView.findViewById(R.id.ll_share_two).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        shareTwo(5, videoData.getBoxingVideoTitle(), videoData.getBoxingVideoId(), videoData.getBoxingVideoImg(), SHARE_MEDIA.WEIXIN_CIRCLE);
                                        shareDialog.dismiss();
                                    }
                                });
                                dialogView.findViewById(R.id.ll_share_three).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        shareTwo(5, videoData.getBoxingVideoTitle(), videoData.getBoxingVideoId(), videoData.getBoxingVideoImg(), SHARE_MEDIA.SINA);
                                        shareDialog.dismiss();
                                    }
                                });
                                dialogView.findViewById(R.id.ll_share_four).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        shareTwo(5, videoData.getBoxingVideoTitle(), videoData.getBoxingVideoId(), videoData.getBoxingVideoImg(), SHARE_MEDIA.QQ);
                                        shareDialog.dismiss();
                                    }
                                });
                                dialogView.findViewById(R.id.ll_share_five).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        shareTwo(5, videoData.getBoxingVideoTitle(), videoData.getBoxingVideoId(), videoData.getBoxingVideoImg(), SHARE_MEDIA.QZONE);
                                        shareDialog.dismiss();
                                    }
                                });
                                dialogView.findViewById(R.id.ll_action_one).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Same toggle as the row's ll_zan tap, and it also swaps
                                        // icon one so it matches the new flag before the dialog
                                        // closes.
                                        if (TextUtils.isEmpty(videoData.getIsPraise()) || videoData.getIsPraise().equals("1") || videoData.getIsPraise().equals("2")) {
                                            videoData.setIsPraise("0");
                                            iv_icon_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_red_1));
                                            updateVideoInfo(videoData.getBoxingVideoId(), "0");
                                            madpater.notifyDataSetChanged();
                                        } else {
                                            if (videoData.getIsPraise().equals("0")) {
                                                videoData.setIsPraise("2");
                                                iv_icon_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_1));
                                                updateVideoInfo(videoData.getBoxingVideoId(), "0");
                                                madpater.notifyDataSetChanged();
                                            }
                                        }
                                        shareDialog.dismiss();
                                    }
                                });
                                dialogView.findViewById(R.id.ll_action_two).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Mirror of the first action for value "1": empty, "0" or
                                        // "2" becomes "1", and "1" becomes "2". Both directions
                                        // send clickType "1".
                                        if (TextUtils.isEmpty(videoData.getIsPraise()) || videoData.getIsPraise().equals("0") || videoData.getIsPraise().equals("2")) {
                                            videoData.setIsPraise("1");
                                            iv_icon_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_red_2));
                                            updateVideoInfo(videoData.getBoxingVideoId(), "1");
                                            madpater.notifyDataSetChanged();
                                        } else {
                                            if (videoData.getIsPraise().equals("1")) {
                                                videoData.setIsPraise("2");
                                                iv_icon_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_icon_2));
                                                updateVideoInfo(videoData.getBoxingVideoId(), "1");
                                                madpater.notifyDataSetChanged();
                                            }
                                        }
                                        shareDialog.dismiss();
                                    }
                                });
                                dialogView.findViewById(R.id.ll_action_three).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Collect toggles between "1" and "0". Both directions
                                        // send clickType "4", and the icon follows the new local
                                        // value.
                                        if (!TextUtils.isEmpty(videoData.getIsCollect()) && videoData.getIsCollect().equals("1")) {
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
                                dialogView.findViewById(R.id.ll_action_four).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String boxingVideoWatermarkUrl = videoData.getBoxingVideoWatermarkUrl();
                                        // Without a watermark URL no download starts and the flag
                                        // is cleared; with one, downFile runs with the flag set.
                                        if(TextUtils.isEmpty(boxingVideoWatermarkUrl)){
                                            isDownWaterVideo = false;
                                            ToastUtils.makeText(getString(R.string.no_water));
                                        }else{
                                            isDownWaterVideo = true;
                                            downFile(boxingVideoWatermarkUrl);
                                        }
                                        // The downloadVideoInfo request is sent in both cases,
                                        // whether or not a download was started.
                                        shareInfo(videoData.getBoxingVideoId());
                                        shareDialog.dismiss();
                                    }
                                });

                                dialogView.findViewById(R.id.ll_action_five).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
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
            case STATE_REFREH:
                // After a refresh the list is redrawn, scrolled to the first row, and the pull
                // indicator is stopped.
                madpater.notifyDataSetChanged();
                recylerview.scrollToPosition(0);
                recylerview.setReFreshComplete();
                break;
            case STATE_MORE:
                // After load-more the new rows are drawn and the footer is stopped.
                madpater.notifyDataSetChanged();
                recylerview.setloadMoreComplete();
                break;
        }
    }

    /**
     * flag is 1 or 2 as chosen by the follow dialog. Success calls refreshData, so follow states
     * on screen come from the server again instead of being patched locally.
     */
    private void memberRelation(int flag, String relationMemberId) {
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
            protected void _onNext(StatusCode<DataInfo> listStatusCode) {
                if (listStatusCode != null) {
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
     * Sends one interaction for a video: clickType "0" and "1" come from the two praise actions
     * and "4" from collect. The response body is ignored, and on error the request only dismisses
     * the loading dialog and shows the message.
     */
    private void updateVideoInfo(String boxingVideoId, String clickType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("boxingVideoId", boxingVideoId);
        jsonObject.addProperty("clickType", clickType);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().updateVideoInfo(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }

            @Override
            protected void _onNext(StatusCode<DataInfo1> listStatusCode) {

            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Posts the member and video ids to downloadVideoInfo; success is ignored, and failure shows a
     * toast and dismisses the loading dialog.
     */
    private void shareInfo(String boxingVideoId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("boxingVideoId", boxingVideoId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().downloadVideoInfo(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<CommodityTeamBuyData>(mContext) {
            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                dismissLoadingDialog();
            }

            @Override
            protected void _onNext(StatusCode<CommodityTeamBuyData> listStatusCode) {

            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Downloads on a new thread so the network and file I/O stay off the calling thread. Progress
     * and completion reach mHandler as messages, while failures call the dialog and toast helpers
     * from this thread.
     */
    public void downFile(final String videoUrl) {
        Log.e("dizhi",videoUrl);
        showLoadingDialog("下载中");
        Thread down_thread = new Thread() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    String netUrl = videoUrl;
                    // A value that does not start with http is treated as relative and prefixed
                    // with the media_url string resource.
                    if (!videoUrl.startsWith("http")) {
                        netUrl = getString(R.string.media_url) + videoUrl;
                    }
                    URL url = new URL(netUrl);
                    // The file name is the text after the last slash. For a/b/clip.mp4 it is
                    // clip.mp4, giving the paths boxdemo/clip.mp4 and boxdemo/water_clip.mp4 under
                    // the SD root.
                    String file = netUrl.substring(netUrl.lastIndexOf("/") + 1, netUrl.length());
                    conn = (HttpURLConnection) url.openConnection();
                    // Connect and read timeouts are both 5 seconds, so a stalled transfer ends
                    // with an IOException instead of blocking this thread in read().
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setRequestMethod("GET");
                    // Asks the server for an uncompressed body, so the reported content length
                    // matches the bytes actually written.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.connect();
                    final int code = conn.getResponseCode();
                    // Only status 200 counts as success; any other status dismisses the dialog and
                    // shows a failure toast.
                    if (code == 200) {
                        length = conn.getContentLength();
                        maxLength = conn.getContentLength();
                        InputStream is = conn.getInputStream();
                        dolodpath = FileUtils.getSDRoot() + "/boxdemo/" + file;
                        waterDownPath = FileUtils.getSDRoot() + "/boxdemo/water_" + file;
                        File defaultImg = new File(dolodpath);
                        if (defaultImg.exists()) {
                            defaultImg.createNewFile();
                        }
                        // Runs only when the flag is false. In that case an existing water_ file
                        // ends the download before any bytes are written, and a missing one is
                        // created empty.
                        if (!isDownWaterVideo) {
                            //加水印的视频
                            waterDownPath = FileUtils.getSDRoot() + "/boxdemo/water_" + file;
                            File waterFile = new File(waterDownPath);
                            if (waterFile.exists()) {
                                dismissLoadingDialog();
                                ToastUtils.makeText("文件已下载");
                                return;
                            } else {
                                waterFile.createNewFile();
                            }
                        }
                        // Writes to dolodpath, replacing any earlier file with that name.
                        FileOutputStream fileOutputStream = new FileOutputStream(defaultImg);
                        byte[] buffer = new byte[1024];
                        int len;
                        // Byte counter local to this thread; it hides the paging field total
                        // inside this method.
                        int total = 0;
                        try {
                            while ((len = is.read(buffer)) != -1) {
                                fileOutputStream.write(buffer, 0, len);
                                total += len;
                                Message msg = mHandler.obtainMessage();
                                msg.what = 2;
                                // Progress is sent in units of 10,000 bytes. After 250,000 bytes
                                // arg1 is 25, and after 9,999 bytes it is still 0.
                                msg.arg1 = total / 10000;
                                mHandler.sendMessage(msg);
                            }
                            fileOutputStream.flush();
                        } finally {
                            fileOutputStream.close();
                            is.close();
                        }
                        // Completion is posted only after the whole body has been written and both
                        // streams closed.
                        Message msg = mHandler.obtainMessage();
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
                    // Runs on every path, including the early return when the water_ file already
                    // exists.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        };
        down_thread.start();
    }

    private final int UPDATE_COMPLETE = 3;
    private final int UPDATE_PRO = 2;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so handleMessage runs there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_PRO:
                    // Progress is only logged; no view is updated.
                    Log.e("jind",""+msg.arg1);
                    break;
                case UPDATE_COMPLETE:
                    // The success toast and dialog dismissal happen only when the flag is set;
                    // otherwise completion is silent.
                    if(isDownWaterVideo) {
                        dismissLoadingDialog();
                        ToastUtils.makeText("下载成功。下载路径:" + FileUtils.getSDRoot() + "/boxdemo/");
                    }
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player after the activity's own teardown.
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the player continue after the screen returns to the foreground.
        MyJzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the pause on to the player.
        MyJzvdStd.goOnPlayOnPause();
    }
}
