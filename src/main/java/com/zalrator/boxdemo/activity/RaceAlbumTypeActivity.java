/*
 * Lists race album categories and opens the album screen for the one tapped. On start and on each
 * search, the current keyWord is sent to the selectGameAlbumClassify API; a successful reply
 * refills gameAlbumClassifyList and rebuilds the RecyclerView adapter. A loading dialog shows from
 * subscription until success or error, and refresh is finished on both paths. The pull-to-refresh
 * listener is set only when search is clicked, and it then reloads with an empty keyword.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.RaceAlbumTypeAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.SelectGameAlbumClassify;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RaceAlbumTypeActivity extends BaseActivity {

    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.recycler_race_album_type)
    RecyclerView recyclerRaceAlbumType;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Starts empty, so the first request from initData sends an empty keyWord; search sets it and
     * refresh resets it to empty.
     */
    private String keyWord = "";
    /**
     * Shared by the request callback and the item click handler, which reads the tapped position
     * from it.
     */
    private List<SelectGameAlbumClassify> gameAlbumClassifyList = new ArrayList<>();
    private RaceAlbumTypeAdapter mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_race_album_type);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("赛事专辑");
        selectGameAlbumClassify();
    }

    @Override
    protected void onNetReload(View v) {

    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onFinishClicked() {
        finish();
    }
    @OnClick(R.id.iv_search)
    public void onSearchClicked() {
        // Trimmed before sending, so "  cup " is sent as "cup".
        keyWord = etSearch.getText().toString().trim();
        selectGameAlbumClassify();
        // Each search click installs a new listener that replaces the previous one.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                keyWord = "";
                selectGameAlbumClassify();
            }
        });
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RaceAlbumTypeActivity.class));
    }

    /**
     * 选择赛事专辑列表
     */
    private void selectGameAlbumClassify() {
        JsonObject params = new JsonObject();
        params.addProperty("keyWord", keyWord);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, params);

        // subscribeOn(mainThread) comes after doOnSubscribe, so the subscription, and with it
        // showLoadingDialog, runs on the main thread.
        Observable observable = ApiUtils.getApi()
                .selectGameAlbumClassify(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance()
                .toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                        dismissLoadingDialog();
                        // Clearing before the null check means a null response empties the list
                        // without rebuilding the adapter.
                        gameAlbumClassifyList.clear();
                        if (dataInfoStatusCode != null) {
                            DataInfo dataInfo = dataInfoStatusCode.getData();
                            gameAlbumClassifyList.addAll(dataInfo.getSelectGameAlbumClassify());
                            showGameAlbumData();
                        }
                        // Called on success and on error so the refresh indicator stops either
                        // way.
                        mRefreshLayout.finishRefresh();//传入false表示刷新失败
                    }

                    @Override
                    protected void _onError(String message) {
                        mRefreshLayout.finishRefresh();//传入false表示刷新失败
                        dismissLoadingDialog();
                    }
                }, "", lifecycleSubject, false, true);
    }

    /**
     * Every successful load makes a new adapter and sets a fresh layout manager and animator,
     * instead of notifying an existing adapter.
     */
    private void showGameAlbumData() {
        mAdapter = new RaceAlbumTypeAdapter(gameAlbumClassifyList);
        recyclerRaceAlbumType.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerRaceAlbumType.setItemAnimator(new DefaultItemAnimator());
        recyclerRaceAlbumType.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The numeric newsLevelId is turned into a String by concatenating it with "".
                RaceAlbumActivity.startActivity(mContext,(gameAlbumClassifyList.get(position).getNewsLevelId() + ""));
            }
        });
    }
}
