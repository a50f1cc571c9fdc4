/*
 * Shows a paged, searchable news list in a pull-to-refresh RecyclerView and lets the user narrow
 * it by news type through a right-side choice dialog. initData wires the listeners and starts two
 * requests: getTypesData loads the type tree the dialog is built from, and getData loads one page
 * of news. Every reload goes through getData, which reads the shared fields page, state, keyword
 * and typeIdList, so callers set those first. EventBus handlers react to search text, tab changes
 * and detail-screen updates; registration in initData is paired with unregistration in onDestroy.
 */
package com.zalrator.boxdemo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.BoxMessageAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.TypeData;
import com.zalrator.boxdemo.event.BoxTabPostionEvent;
import com.zalrator.boxdemo.event.SeachEvent;
import com.zalrator.boxdemo.event.ShowTitleEvent;
import com.zalrator.boxdemo.event.TypeDataUpdate;
import com.zalrator.boxdemo.event.UpdateMessageEvent;
import com.zalrator.boxdemo.event.UpdateMessageItemEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ChoiceDataListener;
import com.zalrator.boxdemo.interfice.ChoiceDataReturnLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.LoadingDialogUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.ChoiceView;
import com.zalrator.boxdemo.view.NoMessageView;
import com.zalrator.boxdemo.view.RightChoiceMoreDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoxMessageActivity extends BaseActivity {

    @BindView(R.id.tv_title_box_message)
    TextView mTitleName;
    @BindView(R.id.et_search)
    EditText mSearch;
    @BindView(R.id.recycler_message_list)
    RecyclerView mRecyclerMessageList;
    private Dialog mLoadingDialog;
    private BoxMessageAdapter mBoxMessageAdapter;
    private ArrayList<NewsData> mDataList = new ArrayList<>();
    /**
     * Total number of news items reported by the server; updated only by a successful page load
     * and used to decide whether more pages exist.
     */
    private int total;
    /**
     * One-based page number sent as pageNum; refreshes and searches reset it to 1, and load-more
     * increments it.
     */
    private int page = 1;
    private final int size = 20;
    private RightChoiceMoreDialog oneDialog;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    private static final int STATE_NORMAL = 0;  // 正常
    private static final int STATE_REFRESH = 1; // 刷新
    private static final int STATE_MORE = 2;    // 加载更多
    /**
     * Tells the response handlers and showData whether to replace the list (normal, refresh) or
     * append to it (more).
     */
    private int state = STATE_NORMAL;
    private String keyword = "";
    /**
     * Set by a search event so the next request skips the loading dialog; the request clears it
     * again when it subscribes.
     */
    private boolean isSearch;
    /**
     * Type tree from getTypesData; the filter dialog cannot be built until it is non-empty.
     */
    private List<TypeData> mTypeDatList;

    /**
     * Types confirmed in the filter dialog; their ids are sent as typesThree on every news
     * request.
     */
    private List<TypeData> typeIdList = new ArrayList();
    private String typeIdOne = "";
    private NoMessageView noMessageView;
    /**
     * Current tab index from BoxTabPostionEvent; the filter dialog opens only on tab 0.
     */
    private int nowPosition = 0;
    /**
     * Value posted in the next ShowTitleEvent; it flips after each post, so successive taps
     * alternate true and false.
     */
    private boolean showTitle = true;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_box_message);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitleName.setText("拳联公告");
        EventBus.getDefault().register(this);
        state = STATE_NORMAL;
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Number of pages rounded up: with total 45 and size 20 this is 2 + 1 = 3, so
                // loading continues while page is 1 or 2; with total 40 it is exactly 2.
                int i = total / size + (total % size == 0 ? 0 : 1);
                if (page < i) {
                    loadMoreData();
                } else {
                    // On the last page the footer switches to its no-more-data state instead of
                    // sending another request.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, so each keystroke posts a SeachEvent whose handler restarts
                // the query from page 1 with the trimmed text.
                String keyword = mSearch.getText().toString();
                keyword = TextUtils.isEmpty(keyword) ? "" : keyword;
                keyword = keyword.trim();
                EventBus.getDefault().post(new SeachEvent(keyword));
            }
        });
        mBoxMessageAdapter = new BoxMessageAdapter();
        mRecyclerMessageList.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerMessageList.setItemAnimator(new DefaultItemAnimator());
        mRecyclerMessageList.setAdapter(mBoxMessageAdapter);
        mBoxMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDataList directly, so the adapter's rows must be in the
                // same order as this list.
                NewsData newsData = mDataList.get(position);
                String urls = "";
                // The detail screen gets the first picture URL, or an empty string when the item
                // has no pictures.
                if (newsData.getNewsPicUrl() != null && newsData.getNewsPicUrl().size() > 0) {
                    urls = newsData.getNewsPicUrl().get(0);
                } else {
                    urls = "";
                }
                // An isVideo of "0" opens the article detail (which also receives the position);
                // any other value opens the video detail.
                if (mDataList.get(position).getIsVideo().equals("0"))
                    NewsDeatilActivity.startactivity(mContext, newsData.getNewsId(), urls, position);
                else {
                    BoxVideoDetailActivity.startactivity(mContext, newsData.getNewsId(), urls);
                }
            }
        });
        // Both requests start together; the filter dialog stays unavailable until the type request
        // has stored its result.
        getTypesData();
        getData();
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BoxMessageActivity.class));
    }

    @OnClick(R.id.iv_back_activity)
    public void onFinishActivity() {
        finish();
    }

    @OnClick(R.id.iv_search)
    public void onSearchActivity() {
    }

    @OnClick(R.id.message_find_image)
    public void onMessageFindImageClicked() {
        // The event carries the value before the toggle below.
        EventBus.getDefault().post(new ShowTitleEvent(showTitle));
        showTitle = !showTitle;
        if (nowPosition == 0) {
            // The dialog is built once and reused. If the types have not arrived yet, nothing is
            // built or shown and a later tap tries again.
            if (oneDialog == null) {
                if (mTypeDatList != null && mTypeDatList.size() > 0) {
                    List<ChoiceView> mList = new ArrayList<>();
                    final Map<String, ChoiceView> map = new HashMap<>();
                    for (TypeData typeData : mTypeDatList) {
                        // One ChoiceView per top-level type; its return listener adds the picked
                        // subtypes to boxOenTypeIdList, which is only applied when OK is pressed.
                        ChoiceView<TypeData> choiceView = new ChoiceView<>(mContext, typeData.getList(), typeData.getTypeName(), true, new ChoiceDataReturnLister<TypeData>() {
                            @Override
                            public void getChoicedata(List<TypeData> mList) {
                                if (mList != null && mList.size() > 0)
                                    boxOenTypeIdList.addAll(mList);
                            }
                        }, new ChoiceDataListener() {
                            @Override
                            public void getChoicedata(int postion, List mList, String topTitle) {
                                // the two categories exclude each other
                                if (topTitle.equals("拳联大事")) {
                                    ChoiceView choiceView2 = map.get("比赛视频");
                                    if (choiceView2 != null) {
                                        choiceView2.clearChoos();
                                    }
                                } else if (topTitle.equals("比赛视频")) {
                                    ChoiceView choiceView3 = map.get("拳联大事");
                                    if (choiceView3 != null) {
                                        choiceView3.clearChoos();
                                    }
                                }
                            }
                        });
                        // Views are keyed by type name so the exclusion rule above can find the
                        // other category's view.
                        map.put(typeData.getTypeName(), choiceView);
                        mList.add(choiceView);
                    }
                    oneDialog = new RightChoiceMoreDialog.Builder(mContext).setOkButtonClickLister(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // OK replaces the active filter with the pending picks, empties the
                            // pending list for the next round, and reloads from page 1.
                            typeIdList.clear();
                            typeIdList.addAll(boxOenTypeIdList);
                            boxOenTypeIdList.clear();
                            refreshData();
                        }
                    }).setconntentview(mList).create();
                }
            }
            if (oneDialog != null) {
                oneDialog.show();
            }
        }
    }

    /**
     * Pending subtype picks collected from the choice views between dialog openings.
     */
    private List<TypeData> boxOenTypeIdList = new ArrayList<>();

    private void getTypesData() {
        JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        // Type request: current member id plus a venueTypeOwner value of "0"; a successful
        // response stores the type list, an error only shows a toast.
        mJsonObject.addProperty("venueTypeOwner", "0");
        final RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, mJsonObject);
        final Observable<StatusCode<DataInfo>> api = ApiUtils.getApi().newTypes(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        ProgressSubscriber<DataInfo> stringProgressSubscriber = new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> code) {
                // A response missing data or type data leaves mTypeDatList unchanged.
                if (code != null && code.getData() != null && code.getData().getTypeData() != null) {
                    DataInfo data = code.getData();
                    ListData<TypeData> newsType = data.getTypeData();
                    mTypeDatList = newsType.getList();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        };
        HttpUtil.getInstance().toSubscribe(api, stringProgressSubscriber, "", lifecycleSubject, false, true);
    }

    private void getData() {
        JsonObject jsonObject = new JsonObject();
        // The keyword is sent both at the top level and inside newsDTO, and only when non-empty.
        if (!TextUtils.isEmpty(keyword)) {
            jsonObject.addProperty("keyword", keyword);
        }
        JsonObject mjObject = new JsonObject();
        if (!TextUtils.isEmpty(keyword)) {
            mjObject.addProperty("keyword", keyword);
        }
        // Selected type ids go into a JSON array under newsDTO.typesThree; with no filter the key
        // is omitted.
        if (typeIdList != null && typeIdList.size() > 0) {
            JsonArray mJsonArray = new JsonArray();
            for (TypeData typeData : typeIdList) {
                mJsonArray.add(typeData.getTypeId());
            }
            mjObject.add("typesThree", mJsonArray);
        }
        jsonObject.add("newsDTO", mjObject);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        // The page number and fixed page size of 20 are read at build time, so callers must set
        // page before calling getData.
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        final RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        final Observable<StatusCode<DataInfo>> api = ApiUtils.getApi().newsList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog is created lazily and reused; search-driven requests
                        // do not show it so typing is not interrupted.
                        if (mLoadingDialog == null) {
                            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(mContext, "");
                        }
                        if (!isSearch) {
                            LoadingDialogUtils.show(mLoadingDialog);
                        }
                        isSearch = false;
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        ProgressSubscriber<DataInfo> stringProgressSubscriber = new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> code) {
                // Refresh, search and normal loads replace the list; only load-more appends to it.
                if (state != STATE_MORE) {
                    mDataList.clear();
                }
                if (code != null) {
                    DataInfo data = code.getData();
                    if (data != null) {
                        ListData<NewsData> newsData = data.getNewsData();
                        if (newsData != null && newsData.getList() != null) {
                            mDataList.addAll(newsData.getList());
                            // total comes from the server response; a response without a list
                            // keeps the previous total.
                            total = newsData.getTotal();
                        }
                    }
                }
                // Both indicators are stopped whichever one was active, so a finished refresh or
                // load-more never leaves a spinner running.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showData();
                LoadingDialogUtils.closeDialog(mLoadingDialog);
            }

            @Override
            protected void _onError(String message) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.makeText(message);
                // On a failed load-more, page is stepped back so the next attempt asks for the
                // same page again; other failures empty the list so the empty view appears.
                if (state != STATE_MORE) {
                    mDataList.clear();
                } else {
                    page--;
                }
                showData();
                LoadingDialogUtils.closeDialog(mLoadingDialog);
            }
        };
        HttpUtil.getInstance().toSubscribe(api, stringProgressSubscriber, "", lifecycleSubject, false, true);
    }

    private void showData() {
        // Normal and refresh hand the list to the adapter, or null plus a new NoMessageView when
        // it is empty; refresh also scrolls to the top. Load-more only redraws.
        switch (state) {
            case STATE_NORMAL: {
                if (mDataList != null && mDataList.size() > 0) {
                    mBoxMessageAdapter.setNewData(mDataList);
                } else {
                    mBoxMessageAdapter.setNewData(null);
                    noMessageView = new NoMessageView(mContext);
                    mBoxMessageAdapter.setEmptyView(noMessageView);
                }
                mBoxMessageAdapter.notifyDataSetChanged();
                break;
            }
            case STATE_REFRESH: {
                if (mDataList != null && mDataList.size() > 0) {
                    mBoxMessageAdapter.setNewData(mDataList);
                } else {
                    mBoxMessageAdapter.setNewData(null);
                    noMessageView = new NoMessageView(mContext);
                    mBoxMessageAdapter.setEmptyView(noMessageView);
                }
                mBoxMessageAdapter.notifyDataSetChanged();
                mRecyclerMessageList.scrollToPosition(0);
                return;
            }
            case STATE_MORE:
                break;
            default:
                return;
        }
        mBoxMessageAdapter.notifyDataSetChanged();
    }

    private void loadMoreData() {
        state = STATE_MORE;
        // The page is advanced before the request; the error handler steps it back on failure.
        page++;
        getData();
    }

    private void refreshData() {
        state = STATE_REFRESH;
        page = 1;
        getData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(UpdateMessageEvent event) {
        if (event != null) {
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMessageItemEvent(UpdateMessageItemEvent event) {
        if (event != null) {
            // The position must index mDataList, and the stored comment count must be a decimal
            // integer string, since Integer.parseInt throws otherwise; the count is raised by one
            // and only that row is redrawn.
            int position = event.getPosition();
            NewsData newsData = mDataList.get(position);
            newsData.setCommentCount("" + (Integer.parseInt(newsData.getCommentCount()) + 1));
            mBoxMessageAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFiristData(TypeDataUpdate event) {
        if (event != null) {
            int postion = event.getPostion();
            // Only updates for tab 0 trigger a reload, done in normal mode from page 1.
            if (postion == 0) {
                String typeId = event.getTypeId();
                typeIdOne = typeId;
                state = STATE_NORMAL;
                page = 1;
                getData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFiristData(BoxTabPostionEvent event) {
        if (event != null) {
            nowPosition = event.getTag();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void search(SeachEvent event) {
        if (event != null) {
            // A search resets to page 1 in normal mode and suppresses the loading dialog for this
            // request.
            isSearch = true;
            keyword = event.getContent();
            state = STATE_NORMAL;
            page = 1;
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData so the event handlers stop after the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNetReload(View v) {

    }
}
