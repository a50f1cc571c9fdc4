/*
 * Shows one student's after-class comments in a pull-to-refresh list. initData reads the student
 * id that startActivity put in the intent, connects the adapter to mCheckManageList and sends the
 * first request. Pull-to-refresh and the base class's reload callback send the same request again.
 * studentCommentList requests a single page of up to 100 entries. On success it replaces the
 * contents of the shared list and switches to the content or empty state. On both success and
 * failure it closes the loading dialog and ends the refresh.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.AfterClassReviewsAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.CheckManageVosBean;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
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

/**
 * 课后点评
 */

public class AfterClassReviewsActivity extends BaseActivity {


    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.recycler_reviews)
    RecyclerView recyclerReviews;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter holds this same list instance, so the list must be changed in place
     * (clear/addAll) and never reassigned, or the adapter would keep showing the old list.
     */
    private AfterClassReviewsAdapter mAdapter;
    private List<CheckManageVosBean> mCheckManageList = new ArrayList<>();
    /**
     * This can be null if the activity is started without the startActivity helper; the null id
     * would then be sent in the request.
     */
    private String studentId;

    @Override
    protected void onNetReload(View v) {
        // This shows the loading state before retrying, because the response handler only switches
        // to content or empty.
        showLoading();
        studentCommentList();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_after_class_reviews);
    }

    @Override
    protected void initData() {
        super.initData();
        // This must run before the first request, because the response handler calls showContent
        // or showEmpty.
        setLoadSir(refreshLayout);
        // The key must match the one startActivity writes.
        studentId = getIntent().getStringExtra("intent_data");
        tvTitle.setText("课后点评");
        mAdapter = new AfterClassReviewsAdapter(mCheckManageList);
        recyclerReviews.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerReviews.setItemAnimator(new DefaultItemAnimator());
        recyclerReviews.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                studentCommentList();
            }
        });
        studentCommentList();
    }

    public static void startActivity(Context context, String studentId) {
        Intent intent = new Intent(context, AfterClassReviewsActivity.class);
        // The key must match the one initData reads.
        intent.putExtra("intent_data", studentId);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onViewClicked() {
        finish();
    }


    private void studentCommentList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("studentId", studentId);
        // The page number is fixed at 1 and the size at 100, so at most the first 100 comments are
        // ever shown and nothing loads more.
        jsonObject.addProperty("pageNum", 1);
        jsonObject.addProperty("pageSize", 100);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().studentCommentList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> statusCode) {
                // The old rows are cleared first, so if the response has no data the list ends up
                // empty instead of showing stale entries.
                mCheckManageList.clear();
                mAdapter.notifyDataSetChanged();
                if (statusCode != null) {
                    DataInfo data = statusCode.getData();
                    // If data or its list is null, the list stays empty but the content/empty
                    // state is not changed.
                    if (data != null && data.getCheckManageVosList().getList() != null) {
                        mCheckManageList.addAll(data.getCheckManageVosList().getList());
                        mAdapter.notifyDataSetChanged();
                        // For example, a response with 0 entries calls showEmpty, and one with 3
                        // entries calls showContent.
                        if (data.getCheckManageVosList().getList().size() > 0) {
                            showContent();
                        } else {
                            showEmpty();
                        }
                    }
                }
                // This runs on every successful response, so the dialog and the refresh spinner
                // always stop.
                dismissLoadingDialog();
                refreshLayout.finishRefresh();
            }

            @Override
            protected void _onError(String message) {
                // On error the list keeps whatever it showed before, and the message is only shown
                // as a toast.
                dismissLoadingDialog();
                refreshLayout.finishRefresh();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
