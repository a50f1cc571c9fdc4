/*
 * Shows one student's course records in a pull-to-refresh list. startActivity passes the student
 * id as the intent_data extra. initData reads it, connects the adapter to studentBeans and sends
 * the first request, and both a pull-down and the base class's network-reload hook repeat that
 * request. Each response empties studentBeans and refills it with the first page of up to 100
 * entries, then switches the screen between its content, empty and failure states.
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
import com.zalrator.boxdemo.adpater.ClassInformationAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.StudentBean;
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

/**
 *  课时信息
 */
public class ClassInformationActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.recycler_class_information)
    RecyclerView recyclerClassInformation;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Student id from the launching intent. If the extra is missing it is null, and the request
     * still goes out with studentId set to null.
     */
    private String studentId;
    /**
     * Backing list for the adapter; each response clears and refills it in place rather than
     * replacing it.
     */
    private ArrayList<StudentBean> studentBeans = new ArrayList<>();
    private ClassInformationAdapter mAdapter;

    @Override
    protected void onNetReload(View v) {
     // A retry from the base class's network-error view reruns the same query.
     studentCourseList();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_class_information);

    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("课时信息");
        setLoadSir(refreshLayout);
        Intent intent = getIntent();
        studentId = intent.getStringExtra("intent_data");
        mAdapter = new ClassInformationAdapter(studentBeans);
        recyclerClassInformation.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerClassInformation.setItemAnimator(new DefaultItemAnimator());
        recyclerClassInformation.setAdapter(mAdapter);
        studentCourseList();

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // A pull-down reloads the whole list. Every call asks for page 1, so no further pages are
        // ever loaded.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                studentCourseList();
            }
        });
    }

    /**
     * Asks for page 1 with pageSize 100, so at most the first 100 records can be shown.
     */
    private void studentCourseList() {
        JsonObject memberInfoObj = new JsonObject();
        memberInfoObj.addProperty("studentId", studentId);
        memberInfoObj.addProperty("pageNum", 1);
        memberInfoObj.addProperty("pageSize", 100);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, memberInfoObj);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().studentCourseList(requsetBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {

            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                // The list is emptied and redrawn before any check, so a response without data
                // leaves an empty list rather than stale rows.
                studentBeans.clear();
                mAdapter.notifyDataSetChanged();
                if (dataInfoStatusCode != null) {
                    DataInfo data = dataInfoStatusCode.getData();
                    // If data or its list is null, neither showContent nor showEmpty runs, and
                    // whatever state view was showing stays in place.
                    if (null != data && null != data.getStudentCourseList().getList()) {
                        if (data.getStudentCourseList().getList().size() > 0) {
                            showContent();
                            studentBeans.addAll(data.getStudentCourseList().getList());
                            mAdapter.notifyDataSetChanged();

                        } else {
                            // A zero-length list switches the screen to the empty state.
                            showEmpty();
                        }
                    }
                }
                dismissLoadingDialog();
                // finishRefresh also runs in _onError, so a failed pull-down still stops its
                // animation.
                refreshLayout.finishRefresh();
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishRefresh();
                // On failure the previous rows stay in the list, and the failure state shows the
                // message.
                showFailure(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Stores studentId under intent_data, the key that initData reads.
     */
    public static void startActivity(Context context,String studentId) {
        Intent starter = new Intent(context, ClassInformationActivity.class);
        starter.putExtra("intent_data", studentId);
        context.startActivity(starter);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onViewClicked() {
        finish();
    }
}
