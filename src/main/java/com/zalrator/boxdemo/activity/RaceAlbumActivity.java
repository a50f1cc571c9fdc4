/*
 * Shows a paged, searchable list of album entries in a pull-to-refresh list, with a right-side
 * dialog for filtering by type tags. On start it fetches the type list, keeps the id of the type
 * named 功夫视频, and then asks for the first album page; the album request follows the type request
 * whether that request succeeds or fails. Refresh, load-more, search, the dialog's OK button and
 * two bus events all share page, total and state. The response handlers and showData read state to
 * decide whether rows are replaced or appended and whether the adapter is rebuilt or only
 * notified.
 */
package com.zalrator.boxdemo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.RaceAlbumListAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.TypeData;
import com.zalrator.boxdemo.event.ShowTitleEvent;
import com.zalrator.boxdemo.event.UpdateSpeakWuSchoolListEvent;
import com.zalrator.boxdemo.event.UpdateTitleEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ChoiceDataListener;
import com.zalrator.boxdemo.interfice.ChoiceDataReturnLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.LoadingDialogUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.ChoiceView;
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

/**
 * 赛事专辑
 */
public class RaceAlbumActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.shareimage)
    ImageView ivRight;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_race_album)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Search text taken from the field when the search icon is clicked; while null or empty, no
     * keyword is put in the request.
     */
    private String keyword;
    /**
     * Item count from the last response that carried a list; load-more turns it into a page count,
     * and it stays 0 until such a response arrives.
     */
    private int total;
    /**
     * 1-based page sent as pageNum: reset to 1 by every refresh, raised before each load-more, and
     * lowered again if that load-more fails.
     */
    private int page = 1;
    private final int size = 20;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    /**
     * Kind of load in progress; it starts at STATE_NORMAL so the first response builds the
     * adapter, and later loads set REFRESH or MORE before requesting.
     */
    private int state = STATE_NORMAL;
    private RaceAlbumListAdapter mRaceAlbumListAdapter;
    /**
     * Child types picked in the filter dialog; their ids follow typeId in typesTwo, and
     * pull-to-refresh empties the list.
     */
    private List<TypeData> typeIdList = new ArrayList<>();

    //右侧的选择类型时候的对话框
    private RightChoiceMoreDialog rightChoiceMoreDialog;
    //右侧标签列表
    private List<TypeData> mTypeDatList;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so
     * notifyDataSetChanged is enough for the adapter to see new rows.
     */
    private ArrayList<NewsData> mDataList = new ArrayList<>();
    private Dialog mLoadingDialog;
    private boolean showTitle = true;//标题显示状态
    /**
     * Replaced in initData by the launching intent's "intent_data" extra; a non-empty value is
     * sent as the single typesThree entry.
     */
    private String newsLevelId = "";
    /**
     * Stays empty if the type request fails or no type has the matching name, and then typesTwo is
     * left out entirely, dialog picks included.
     */
    private String typeId = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_race_album);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("赛事专辑");
        newsLevelId = getIntent().getStringExtra("intent_data");
        // Pull-to-refresh drops the dialog picks before reloading from page 1.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                typeIdList.clear();
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page count rounded up: total 45 with size 20 gives 2 + 1 = 3, so load-more works
                // while page is 1 or 2; total 0 gives 0, so it stops at once.
                int ye = total / size + (((total % size) == 0) ? 0 : 1);
                if (page < ye) {
                    loadMoreData();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // The album list is asked for once the type list has answered, so it carries the type.
        getTypesData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

    }

    /**
     * The string goes in as "intent_data" and is read back as newsLevelId.
     */
    public static void startActivity(Context context, String schoolDataBean) {
        Intent intent = new Intent(context, RaceAlbumActivity.class);
        intent.putExtra("intent_data", schoolDataBean);
        context.startActivity(intent);
    }

    /**
     * Requests the type tags for the member with venueTypeOwner "2"; its doOnSubscribe is empty,
     * so no loading dialog appears for this call.
     */
    private void getTypesData() {
        /**
         *memberId :用户id *
         * */
        JsonObject jsObject = new JsonObject();
        jsObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsObject.addProperty("venueTypeOwner", "2");
        RequestBean bean = HttpUtil.getRequsetBean(mContext, jsObject);
        Observable ob = ApiUtils.getApi().newTypes(bean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> infoStatusCode) {
                if (infoStatusCode != null) {
                    ListData<TypeData> typeDataListData = infoStatusCode.getData().getTypeData();
                    mTypeDatList = typeDataListData.getList();
                    // Every entry is checked, so if several carry the name, the id of the last one
                    // is kept.
                    for (TypeData typeData : mTypeDatList) {
                        if (typeData.getTypeName().equals("功夫视频")) {
                            typeId = typeData.getTypeId();
                        }
                    }
                }
                // The album list is chained here and in _onError, so it loads even when the type
                // list does not.
                getRaceAlbum();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                getRaceAlbum();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Builds the request body: keyword at the top level and again inside newsDTO, typesTwo and
     * typesThree inside newsDTO, plus paging. With typeId "a" and picks "b", "c", typesTwo becomes
     * ["a","b","c"].
     */
    private void getRaceAlbum() {
        /**
         *
         *  memberId: 用户id         */

        JsonObject jsObject = new JsonObject();
        if (!TextUtils.isEmpty(keyword)) {
            jsObject.addProperty("keyword", keyword);
        }
        JsonObject jsObject2 = new JsonObject();
        if (!TextUtils.isEmpty(keyword)) {
            jsObject2.addProperty("keyword", keyword);
        }
        if (!TextUtils.isEmpty(typeId)) {
            JsonArray jsonArray = new JsonArray();
            jsonArray.add(typeId);
            for (TypeData typeData : typeIdList) {
                jsonArray.add(typeData.getTypeId());
            }
            jsObject2.add("typesTwo", jsonArray);
        }
        if (!newsLevelId.isEmpty()) {
            JsonArray jsonArray = new JsonArray();
            jsonArray.add(newsLevelId);
            jsObject2.add("typesThree", jsonArray);
        }
        jsObject.add("newsDTO", jsObject2);
        jsObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsObject.addProperty("pageNum", page);
        jsObject.addProperty("pageSize", size);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, jsObject);
        Observable ob = ApiUtils.getApi().gameAlbumList(bean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog is made once and reused; both response handlers close
                        // it.
                        if (mLoadingDialog == null) {
                            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(mContext, "");
                        }
                        mLoadingDialog.show();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> infoStatusCode) {
                // Any load other than load-more replaces the rows, while load-more appends to
                // them.
                if (state != STATE_MORE) {
                    mDataList.clear();
                }
                if (infoStatusCode != null) {
                    DataInfo dataInfo = infoStatusCode.getData();
                    if (dataInfo != null) {
                        ListData<NewsData> listData = dataInfo.getGameAlbumData();
                        if (listData != null && listData.getList() != null) {
                            mDataList.addAll(listData.getList());
                            // total changes only when the response has a list; otherwise the old
                            // count stays.
                            total = listData.getTotal();
                        }
                    }
                }
                // Both indicators are finished whichever one started the load, so neither keeps
                // spinning.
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
                // A failed first or refresh load empties the list.
                if (state != STATE_MORE) {
                    mDataList.clear();
                } else {
                    // Undoes the raise in loadMoreData, so the next load-more asks for the same
                    // page again.
                    page--;
                }
                showData();
                LoadingDialogUtils.closeDialog(mLoadingDialog);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Updates the list view after each response according to state.
     */
    private void showData() {
        switch (state) {
            // Initial load: a new adapter, layout manager and click listener are set up over
            // mDataList.
            case STATE_NORMAL:
                mRaceAlbumListAdapter = new RaceAlbumListAdapter(mDataList);
                mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                mRecycler.setItemAnimator(new DefaultItemAnimator());
                mRecycler.setAdapter(mRaceAlbumListAdapter);
                mRaceAlbumListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        NewsData bean = mDataList.get(position);
                        RaceAlbumDetailActivity.startActivity(mContext, bean);
                    }
                });
                break;
            case STATE_REFRESH:
                // A refresh can answer before any adapter exists, so it may also need to build
                // one.
                if (mRaceAlbumListAdapter == null) {
                    mRaceAlbumListAdapter = new RaceAlbumListAdapter(mDataList);
                    mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                    mRecycler.setItemAnimator(new DefaultItemAnimator());
                    mRecycler.setAdapter(mRaceAlbumListAdapter);
                    mRaceAlbumListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            NewsData bean = mDataList.get(position);
                            RaceAlbumDetailActivity.startActivity(mContext, bean);
                        }
                    });
                } else {
                    // Existing adapter: notify it and jump back to the top, since the rows were
                    // replaced.
                    mRaceAlbumListAdapter.notifyDataSetChanged();
                    mRecycler.scrollToPosition(0);
                }
                break;
            case STATE_MORE:
                // The rows were already appended to mDataList, so notifying is enough.
                mRaceAlbumListAdapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Order matters: state is set and page raised before the request reads them.
     */
    private void loadMoreData() {
        this.state = STATE_MORE;
        page++;
        getRaceAlbum();
    }

    /**
     * Starts over from page 1 with the current keyword and type picks.
     */
    private void refreshData() {
        this.state = STATE_REFRESH;
        page = 1;
        getRaceAlbum();
    }

    @OnClick({R.id.iv_back_activity_basepersoninfo, R.id.shareimage, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_basepersoninfo:
                finish();
                break;
            case R.id.iv_search:
                // Trimmed empty text clears the keyword filter on this refresh.
                keyword = etSearch.getText().toString().trim();
                refreshData();
                break;
            case R.id.shareimage:
                // The event carries the flag before it flips, so successive clicks post true,
                // false, true, and so on.
                EventBus.getDefault().post(new ShowTitleEvent(showTitle));
                showTitle = !showTitle;
                // The dialog is built on the first click after the type list has loaded; before
                // that nothing shows, and a later click tries again.
                if (rightChoiceMoreDialog == null) {
                    if (mTypeDatList != null && mTypeDatList.size() > 0) {
                        List<ChoiceView> choiceViewList = new ArrayList<>();
                        Map<String, ChoiceView> tempMap = new HashMap<>();
                        for (TypeData typedata : mTypeDatList) {
                            // One choice view per top-level type, built over that type's child
                            // list and keyed by type name in tempMap.
                            ChoiceView<TypeData> choiceView0 = new ChoiceView<>(mContext, typedata.getList(), typedata.getTypeName(), true, new ChoiceDataReturnLister<TypeData>() {
                                // The group's own children are first removed from typeIdList and
                                // the current selection is then added, so each group's picks
                                // replace its earlier ones and leave other groups alone.
                                @Override
                                public void getChoicedata(List<TypeData> selectedList) {
                                    /**
                                     * 获取框中已经选中的数据
                                     *
                                     */
                                    typeIdList.removeAll(typedata.getList());
                                    if (selectedList != null && selectedList.size() > 0) {
                                        typeIdList.addAll(selectedList);
                                    }
                                }
                            }, new ChoiceDataListener() {
                                @Override
                                public void getChoicedata(int position, List selectedList, String typeName) {
                                    // The two named groups exclude each other: a choice in one
                                    // clears the other's selection through tempMap.
                                    if (typeName.equals("拳联大事")) {
                                        ChoiceView choiceView = tempMap.get("比赛视频");
                                        if (choiceView != null)
                                            choiceView.clearChoos();
                                    } else if (typeName.equals("比赛视频")) {
                                        ChoiceView choiceView = tempMap.get("拳联大事");
                                        if (choiceView != null)
                                            choiceView.clearChoos();
                                    }
                                }
                            });
                            // A later type with the same name replaces the earlier view in the
                            // map, though both stay in the dialog.
                            tempMap.put(typedata.getTypeName(), choiceView0);
                            choiceViewList.add(choiceView0);
                        }
                        // Confirming the dialog reloads from page 1 with the updated typeIdList.
                        rightChoiceMoreDialog = new RightChoiceMoreDialog.Builder(mContext).setOkButtonClickLister(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                refreshData();
                            }
                        }).setconntentview(choiceViewList).create();
                    }
                }
                // the dialog is only built once the type list has loaded
                if (rightChoiceMoreDialog != null) {
                    rightChoiceMoreDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the bus handlers below run only during
        // that span.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both events reload from the first page with STATE_REFRESH, replacing the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(UpdateSpeakWuSchoolListEvent event) {
        // Both events reload with STATE_REFRESH from the first page.
        this.state = STATE_REFRESH;
        page = 1;
        getRaceAlbum();
    }

    /**
     * Same reload as updateList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTitleEvent(UpdateTitleEvent event) {
        this.state = STATE_REFRESH;
        page = 1;
        getRaceAlbum();
    }
}
