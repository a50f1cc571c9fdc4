/*
 * Shows the user's family-protection relations in a pull-to-refresh list backed by mRelations. It
 * lets the user unbind one through a confirm dialog or open the add screen. The list is fetched
 * from relationList and re-fetched on pull-to-refresh, after a successful delete, and whenever a
 * RelationEvent arrives on EventBus. The activity is registered on the bus in onCreate and
 * unregistered in onDestroy. The response handler switches between the list and the empty layout
 * based on how many relations came back.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.RelationAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.RelationBean;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.RelationEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyProtectionActivity extends BaseActivity {


    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.tv_small_title_layout_head)
    TextView tvSmallTitle;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.recycler_relation)
    RecyclerView recyclerRelation;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Sent as pageNum; the shown code leaves it at 1, so each fetch requests the first page.
     */
    private int page = 1;
    private final int size = 10;
    private RelationAdapter mAdapter;
    /**
     * The adapter is built over this same list instance, so it must be cleared and refilled in
     * place, never reassigned, for notifyDataSetChanged to show new data.
     */
    private List<RelationBean> mRelations = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_family_protection);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("关系列表");

        getRelationList();

        mAdapter = new RelationAdapter(mRelations);
        recyclerRelation.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerRelation.setItemAnimator(new DefaultItemAnimator());
        recyclerRelation.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getRelationList();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mRelations directly, which holds because the adapter
                // displays that exact list.
                RelationBean relationBean = mRelations.get(position);
                new MaterialDialog.Builder(mContext)
                        .title("解绑关系")
                        .content("取消与账号" + relationBean.getParentsNumber() + "的亲情守护关系。")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The id is turned into a string by concatenation, e.g. 42 becomes
                                // "42", to match deleteRelation's parameter.
                                deleteRelation(relationBean.getParentsId() + "");
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
            }
        });

    }

    @Override
    protected void onNetReload(View v) {

    }


    @OnClick({R.id.iv_back_activity_basepersoninfo, R.id.iv_add_family, R.id.tv_small_title_layout_head, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_basepersoninfo:
                finish();
                break;
            // The three add controls fall through to the same call, so the header text, the icon
            // and the iv_add_family view all open the add screen.
            case R.id.iv_add_family:
            case R.id.tv_small_title_layout_head:
            case R.id.img_add:
                AddFamilyProtectionActivity.startActivity(mContext);
                break;
        }
    }

    private void getRelationList() {
        JsonObject params = new JsonObject();
        // The page size is sent as the literal 10 with pageNum from the field, so each fetch asks
        // for up to ten relations.
        params.addProperty("pageNum", page);
        params.addProperty("pageSize", 10);

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, params);

        Observable observable = ApiUtils.getApi().relationList(requsetBean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                // Cleared on every response. The views are only updated when data,
                // relationList and its list are all non-null.
                mRelations.clear();
                if (dataInfoStatusCode != null) {
                    DataInfo info = dataInfoStatusCode.getData();
                    if (info != null) {
                        ListData<RelationBean> relationList = info.getRelationList();
                        if (relationList != null && relationList.getList() != null) {
                            mRelations.addAll(relationList.getList());
                            // With three relations returned, the list and the header "添加" action
                            // become visible and the empty layout is hidden.
                            if (mRelations.size() > 0) {
                                tvTitle.setText("关系列表");
                                tvSmallTitle.setText("添加");
                                tvSmallTitle.setVisibility(View.VISIBLE);
                                imgAdd.setVisibility(View.VISIBLE);
                                layoutEmpty.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);

                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty but non-null list hides the refresh layout itself and
                                // shows only the empty layout, so pull-to-refresh is not reachable
                                // in that state.
                                refreshLayout.setVisibility(View.GONE);
                                layoutEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // Runs even when a null check above failed, so the now-cleared list is redrawn
                // empty in that case.
                mAdapter.notifyDataSetChanged();
                // Called on both success and error so the pull-to-refresh indicator always stops.
                refreshLayout.finishRefresh();
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishRefresh();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }


    private void deleteRelation(String id) {
        JsonObject params = new JsonObject();
        params.addProperty("parentsId", id);

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, params);

        Observable observable = ApiUtils.getApi().deleteRelation(requsetBean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                // Any non-null response triggers a full reload rather than removing the row
                // locally, so the list shows what the server returns after the delete.
                if (dataInfoStatusCode != null) {
                    getRelationList();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Opens the screen without extras; all data comes from the relation request in initData.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FamilyProtectionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Delivered on the main thread. Any RelationEvent re-fetches the list, including while this
     * screen is in the background, because registration lasts until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void relationEvent(RelationEvent relationEvent) {
        getRelationList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate so events can reach relationEvent for the whole life of
        // the activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreate, so the bus stops holding
        // this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
