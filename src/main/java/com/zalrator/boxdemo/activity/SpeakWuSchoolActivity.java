/*
 * Shows a paged list of news items in a pull-to-refresh RecyclerView, with a popup that filters by
 * type, header taps that change the ordering, and like and collect actions on each row. initData
 * starts two independent requests: the first page of items, and the list of types, whose arrival
 * builds the type popup. Every later reload goes through refreshData or loadMoreData, which set
 * state and page and then call getSchoolData. Its callback merges the response into mDataList, and
 * showData redraws according to state. The filter and ordering live in schoolID and orderByColumn,
 * which every request reads, so they must be set before the refresh that should use them.
 */
package com.zalrator.boxdemo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.ChooseSchoolTypeAdapter;
import com.zalrator.boxdemo.adpater.SpeakWuSchoolAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DataInfo1;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.TypeData;
import com.zalrator.boxdemo.event.UpdateSpeakWuSchoolListEvent;
import com.zalrator.boxdemo.event.UpdateTitleEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.LoadingDialogUtils;
import com.zalrator.boxdemo.util.LogUntil;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeakWuSchoolActivity extends BaseActivity {
    @BindView(R.id.recycler_speak_wu_school)
    RecyclerView recyclerSpeakWuSchool;
    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    /**
     * Built by showData for the first load, or on a refresh if none exists yet. Once it exists,
     * refresh and load-more responses only notify it.
     */
    private SpeakWuSchoolAdapter mSpeakWuSchoolAdapter;
    private Dialog mLoadingDialog;
    /**
     * Rows shown by the adapter, changed in place: replaced on the first load or a refresh,
     * appended to on load-more, and edited per row by like and collect.
     */
    private ArrayList<NewsData> mDataList = new ArrayList<>();
    /**
     * Tells the list callback whether to replace or append rows, and tells showData how to redraw.
     * It starts at STATE_NORMAL for the first load. refreshData and loadMoreData move it to
     * STATE_REFRESH or STATE_MORE, and nothing sets it back.
     */
    private int state = STATE_NORMAL;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    /**
     * Page number sent as pageNum, starting at 1. loadMoreData raises it before its request, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    private final int size = 20;
    /**
     * Item count from the last response that carried a list; used only to work out how many pages
     * exist.
     */
    private int total;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.choose_views)
    TextView chooseViews;
    @BindView(R.id.iv_choose_views)
    ImageView ivChooseViews;
    @BindView(R.id.comment_num)
    TextView commentNum;
    @BindView(R.id.iv_comment_num)
    ImageView ivCommentNum;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Types received from the type request. The popup lists them, and its click handler looks up
     * the chosen one by position.
     */
    private List<TypeData> mTypeList;
    /**
     * Sent as typeId with each list request; empty means no type filter. It is set from the popup
     * and cleared by pull-to-refresh.
     */
    private String schoolID;
    /**
     * Name of the last chosen type. Once it is non-empty, each popup dismissal triggers a refresh.
     * Pull-to-refresh does not clear it.
     */
    private String venueTypeNames;
    private PopupWindow mPopupWindow;
    /**
     * True while the collect ordering is active, so a second tap on its header turns that ordering
     * off.
     */
    private boolean isClickSalary;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_speak_wu_school);
    }

    @Override
    protected void onNetReload(View v) {

    }

    /**
     * Sent as condition with each list request. It is empty for the default order, or one of
     * videoPlayNumber, commentCount or collect as set by the header taps.
     */
    private String orderByColumn = "";

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("讲武学堂");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh drops every ordering and the type filter and greys all four
                // headers before reloading page 1, so the list returns to its default unfiltered
                // order.
                orderByColumn = "";
                clickType = 0;
                isClickSalary = false;
                schoolID = "";
                chooseViews.setTextColor(getResources().getColor(R.color.c_595959));
                commentNum.setTextColor(getResources().getColor(R.color.c_595959));
                tvSort.setTextColor(getResources().getColor(R.color.c_595959));
                tvSalary.setTextColor(getResources().getColor(R.color.c_595959));
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ceiling of total / size. For total 45 and size 20, 45 / 20 is 2 and the
                // remainder 5 adds one, giving 3 pages, so load-more runs from pages 1 and 2 and
                // stops on page 3. With total 0, pages is 0 and nothing more is loaded.
                int pages = total / size + (total % size == 0 ? 0 : 1);
                if (page < pages) {
                    loadMoreData();
                } else {
                    // Ends the load-more gesture without a request, because the last page is
                    // already shown.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // The popup for the type filter is unavailable until the second request succeeds and
        // builds it.
        getSchoolData();
        getSchoolTypeList();
    }

    /**
     * Which toggle ordering is active: 0 for none, 1 for videoPlayNumber, 2 for commentCount. The
     * collect ordering is tracked by isClickSalary instead.
     */
    private int clickType = 0;

    private void initPopupWindow() {
        // The window and its adapter are built only once. Every call still replaces the dismiss
        // listener below.
        if (mPopupWindow == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.trainimg_pop, null);
            view.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            mPopupWindow = new PopupWindow(view);
            mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            // Full screen width and a fixed height of 325 dp converted to pixels.
            mPopupWindow.setHeight(UIUtils.dip2px(325));
            LinearLayout ll_top = view.findViewById(R.id.ll_top);
            // The top section of the inflated layout is hidden on this screen.
            ll_top.setVisibility(View.GONE);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);

            ChooseSchoolTypeAdapter choseTypeAdapter = new ChooseSchoolTypeAdapter(mContext, mTypeList);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(choseTypeAdapter);

            choseTypeAdapter.setListClickLister(new ListOnclickLister() {
                @Override
                public void onclick(View view, int position) {
                    // A pick only records the type and marks it in the adapter. The reload itself
                    // happens in the dismiss listener, which dismiss() triggers.
                    TypeData typeData = mTypeList.get(position);
                    schoolID = typeData.getTypeId();
                    venueTypeNames = typeData.getTypeName();
                    choseTypeAdapter.setTypeId(schoolID);
                    choseTypeAdapter.notifyDataSetChanged();
                    mPopupWindow.dismiss();
                }
            });
            mPopupWindow.setFocusable(true);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.4 dimming that was applied when the popup opened.
                backgroundAlpha(1);
                // The type header stays highlighted whenever a type filter is set.
                if (!TextUtils.isEmpty(schoolID)) {
                    tvSort.setTextColor(getResources().getColor(R.color.c_FFD52E21));
                }

                // Reloads on any dismissal once a type has been picked, even when the popup is
                // closed without a new pick.
                if (!TextUtils.isEmpty(venueTypeNames)) {
                    refreshData();
                }
            }
        });
    }

    private void getSchoolData() {
        // The request body takes the type filter, ordering and page from fields, so callers update
        // those fields first.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("typeId", schoolID);
        jsonObject.addProperty("condition", orderByColumn);
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable mObservable = ApiUtils.getApi().newsSchoolList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the request is subscribed. The single loading dialog is
                        // created lazily and is shared with the type request.
                        if (mLoadingDialog == null) {
                            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(mContext, "");
                        }
                        mLoadingDialog.show();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mObservable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> statusCode) {
                LogUntil.show(mContext, TAG, "newsSchoolList:" + new Gson().toJson(statusCode));
                // The first load and refreshes replace the rows; load-more keeps them and appends.
                // The clear runs before the null checks, so a refresh with no list in the response
                // shows an empty list.
                if (state != STATE_MORE) {
                    mDataList.clear();
                }
                if (statusCode != null) {
                    DataInfo data = statusCode.getData();
                    if (data != null) {
                        ListData<NewsData> data1 = data.getNewsData();
                        if (data1 != null && data1.getList() != null) {
                            mDataList.addAll(data1.getList());
                            // total changes only when a list came back, so a response with no list
                            // keeps the earlier total.
                            total = data1.getTotal();
                        }
                    }
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Redraws according to state only after the rows are settled.
                showData();
                LoadingDialogUtils.closeDialog(mLoadingDialog);
            }

            @Override
            protected void _onError(String message) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.makeText(message);
                // On failure, a refresh or first load shows an empty list. A failed load-more
                // keeps its rows and undoes the increment from loadMoreData, so the next attempt
                // asks for the same page. For example, load-more from page 2 moves page to 3, and
                // a failure returns it to 2.
                if (state != STATE_MORE) {
                    mDataList.clear();
                } else {
                    page--;
                }
                showData();
                LoadingDialogUtils.closeDialog(mLoadingDialog);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void getSchoolTypeList() {
        JsonObject jsonObject = new JsonObject();
        // venueTypeOwner is sent as the fixed value 4. Called from initData, page is still 1 here,
        // so this asks for the first 20 types.
        jsonObject.addProperty("venueTypeOwner", 4);
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable mObservable = ApiUtils.getApi().newTypes(requsetBean)
                .compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mLoadingDialog == null) {
                            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(mContext, "");
                        }
                        mLoadingDialog.show();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mObservable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> statusCode) {
                LogUntil.show(mContext, TAG, "getSchoolTypeList:" + new Gson().toJson(statusCode));
                if (statusCode != null) {
                    // Builds the popup from the received types. Until this succeeds, taps on the
                    // type header do nothing.
                    mTypeList = statusCode.getData().getTypeData().getList();
                    initPopupWindow();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showData() {
        // STATE_NORMAL always builds and wires a fresh adapter. STATE_REFRESH builds one only if
        // none exists; otherwise it redraws and scrolls to the top. STATE_MORE only redraws,
        // relying on an adapter from an earlier load.
        switch (state) {
            case STATE_NORMAL:
                mSpeakWuSchoolAdapter = new SpeakWuSchoolAdapter(mDataList);
                recyclerSpeakWuSchool.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerSpeakWuSchool.setItemAnimator(new DefaultItemAnimator());
                recyclerSpeakWuSchool.setAdapter(mSpeakWuSchoolAdapter);
                mSpeakWuSchoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A row tap opens the details screen for the item at that position.
                        NewsData newsData = mDataList.get(position);
                        SpeakWuSchoolDetailsActivity.startActivity(mContext, newsData);
                    }
                });
                mSpeakWuSchoolAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The collect and like views send a request for that row. The row is
                        // changed locally only after the server answers.
                        switch (view.getId()) {
                            case R.id.tv_collected:
                                updateVideoInfo(position, mDataList.get(position).getNewsId());
                                break;
                            case R.id.tv_like:
                                NewsData newsData = mDataList.get(position);
                                newsCommentPraise(newsData.getNewsId(), position);
                                break;
                        }
                    }
                });
                break;
            case STATE_REFRESH:
                // No adapter exists yet when a refresh answers before the first load produced one,
                // so it is wired up here the same way as for the first load.
                if (mSpeakWuSchoolAdapter == null) {
                    mSpeakWuSchoolAdapter = new SpeakWuSchoolAdapter(mDataList);
                    recyclerSpeakWuSchool.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerSpeakWuSchool.setItemAnimator(new DefaultItemAnimator());
                    recyclerSpeakWuSchool.setAdapter(mSpeakWuSchoolAdapter);
                    mSpeakWuSchoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            NewsData newsData = mDataList.get(position);
                            SpeakWuSchoolDetailsActivity.startActivity(mContext, newsData);
                        }
                    });
                    mSpeakWuSchoolAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.tv_collected:
                                    updateVideoInfo(position, mDataList.get(position).getNewsId());
                                    break;
                                case R.id.tv_like:
                                    newsCommentPraise(mDataList.get(position).getNewsId(), position);
                                    break;
                            }
                        }
                    });
                } else {
                    mSpeakWuSchoolAdapter.notifyDataSetChanged();
                    // Returns to the top because the rows were replaced starting from page 1.
                    recyclerSpeakWuSchool.scrollToPosition(0);
                }
                break;
            case STATE_MORE:
                mSpeakWuSchoolAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void loadMoreData() {
        // state is set before the request, so the callback appends rows and showData only
        // notifies.
        state = STATE_MORE;
        ++page;
        getSchoolData();
    }

    private void refreshData() {
        // Always restarts at page 1 and marks the response as a replacement of the rows.
        state = STATE_REFRESH;
        page = 1;
        getSchoolData();
    }

    @OnClick({R.id.iv_back_activity_basepersoninfo, R.id.rl_sort, R.id.rl_views, R.id.rl_salary, R.id.rl_comment_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_basepersoninfo:
                finish();
                break;
            case R.id.rl_sort:
                // The popup exists only after the type list has loaded, so earlier taps are
                // ignored.
                if (mPopupWindow == null) {
                    break;
                }
                isClickSalary = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // The four-argument showAsDropDown with a gravity exists only from API 19,
                    // hence the version check. The offsets are -10 and 50 px from the header.
                    mPopupWindow.showAsDropDown(view, -10, 50, Gravity.BOTTOM);
                }
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mPopupWindow.setClippingEnabled(false);
                backgroundAlpha(0.4f);  // 设置背景色灰色
                // These settings are applied after the popup is shown, so update() pushes them to
                // the window that is already visible.
                mPopupWindow.update();
                break;
            case R.id.rl_views:
                isClickSalary = false;
                tvSalary.setTextColor(getResources().getColor(R.color.c_595959));
                // A second tap on the views header clears the ordering. A first tap orders by
                // videoPlayNumber and turns off the comment ordering.
                if (clickType == 1) {
                    commentNum.setTextColor(getResources().getColor(R.color.c_595959));
                    chooseViews.setTextColor(getResources().getColor(R.color.c_595959));
                    orderByColumn = "";
                    clickType = 0;
                } else {
                    clickType = 1;
                    chooseViews.setTextColor(getResources().getColor(R.color.c_FFD52E21));
                    commentNum.setTextColor(getResources().getColor(R.color.c_595959));
                    orderByColumn = "videoPlayNumber";
                }
                refreshData();
                break;
            case R.id.rl_salary:
                commentNum.setTextColor(getResources().getColor(R.color.c_595959));
                chooseViews.setTextColor(getResources().getColor(R.color.c_595959));
                clickType = 0;
                // Toggles the collect ordering. clickType is reset so that a later views or
                // comment tap starts from no ordering.
                if (isClickSalary) {
                    orderByColumn = "";
                    isClickSalary = false;
                    tvSalary.setTextColor(getResources().getColor(R.color.c_595959));
                } else {
                    orderByColumn = "collect";
                    isClickSalary = true;
                    tvSalary.setTextColor(getResources().getColor(R.color.c_FFD52E21));
                }
                refreshData();
                break;
            case R.id.rl_comment_num:
                isClickSalary = false;
                tvSalary.setTextColor(getResources().getColor(R.color.c_595959));
                // A second tap on the comment header clears the ordering. A first tap orders by
                // commentCount and turns off the views ordering.
                if (clickType == 2) {
                    commentNum.setTextColor(getResources().getColor(R.color.c_595959));
                    chooseViews.setTextColor(getResources().getColor(R.color.c_595959));
                    orderByColumn = "";
                    clickType = 0;
                } else {
                    clickType = 2;
                    commentNum.setTextColor(getResources().getColor(R.color.c_FFD52E21));
                    chooseViews.setTextColor(getResources().getColor(R.color.c_595959));
                    orderByColumn = "commentCount";
                }
                refreshData();
                break;
        }
    }

    /**
     * Sets the alpha of the whole activity window: 0.4 when the popup opens, and 1 again when it
     * is dismissed.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /**
     * Starts this screen with no extras; nothing is read from the intent.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SpeakWuSchoolActivity.class));
    }


    //改变视频收藏状态
    private void updateVideoInfo(final int position, final String boxingVideoId) {
        // Sends the row's newsId as boxingVideoId, with clickType set to 4. On success, the row's
        // isCollect flips locally between "1" and "0" instead of being read back from the server.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("boxingVideoId", boxingVideoId);
        jsonObject.addProperty("clickType", 4);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable mObservable = ApiUtils.getApi().updateVideoInfo(requsetBean)
                .compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mObservable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> entity) {
                if (entity != null) {
                    if (mDataList.get(position).getIsCollect().equals("1")) {
                        mDataList.get(position).setIsCollect("0");
                    } else {
                        mDataList.get(position).setIsCollect("1");
                    }
                    // Notifies only this row, passing the view id as the payload.
                    mSpeakWuSchoolAdapter.notifyItemChanged(position, R.id.tv_collected);
                }
                dismissLoadingDialog();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    //点击赞
    private void newsCommentPraise(String newsId, final int position) {
        // Sends praiseType 0 for the item. On success, isPraise flips between "0" and "1", and
        // goodCount changes by one through BigDecimal arithmetic on its string value.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("newsId", newsId);
        jsonObject.addProperty("praiseType", 0);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable mObservable = ApiUtils.getApi().newsCommentPraise(requsetBean)
                .compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mObservable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> entity) {
                dismissLoadingDialog();
                // The row is found by the position captured at click time, so the list must not
                // have been replaced while the request ran.
                final NewsData newsData = mDataList.get(position);
                if (entity != null) {
                    if (newsData.getIsPraise().equals("0")) {
                        newsData.setIsPraise("1");
                        newsData.setGoodCount(new BigDecimal(newsData.getGoodCount()).subtract(new BigDecimal(1)).toString());
                    } else {
                        newsData.setIsPraise("0");
                        newsData.setGoodCount(new BigDecimal(newsData.getGoodCount()).add(new BigDecimal(1)).toString());
                    }
                    mSpeakWuSchoolAdapter.notifyItemChanged(position, R.id.tv_like);
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered until onDestroy, so the two @Subscribe handlers below can reload the
        // list while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler touches views. It reloads from the first
     * page with the current filter and sort, then handles the response as a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(UpdateSpeakWuSchoolListEvent event) {
        // The event's contents are not read.
        refreshData();
    }

    //标题更新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTitleEvent(UpdateTitleEvent updateTitleEvent) {
        // Reloads page 1 with the current filter and ordering whenever a title update is posted;
        // nothing is read from the event.
        refreshData();
    }
}
