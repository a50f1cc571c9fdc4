/*
 * Lists the students linked to a parent id received in the intent, and opens a per-student screen
 * when one is tapped. initData reads the extras and wires an adapter over the shared students
 * list. It also registers the pull-to-refresh and item-click listeners, then makes the first
 * request. Each reply replaces the whole list contents. The isComment flag decides whether a tap
 * opens AfterClassReviewsActivity or AttendanceNoticeActivity.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.ChooseChildrenAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.StudentBean;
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

public class ChooseChildrenActivity extends BaseActivity {

    /**
     * Read from "intent_data"; getStringExtra gives null if the extra was never put.
     */
    private String parentId;
    /**
     * False unless the three-argument startActivity put true under "intent_type".
     */
    private boolean isComment;

    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.recycler_choose)
    RecyclerView recyclerChoose;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ChooseChildrenAdapter mAdapter;
    /**
     * page is never changed in this class, so every request asks for page 1 with 20 entries.
     */
    private int page = 1;
    private final int size = 20;
    /**
     * The same list instance is shared with the adapter; it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<StudentBean> students = new ArrayList<>();

    /**
     * Leaves "intent_type" unset, so taps open AttendanceNoticeActivity.
     */
    public static void startActivity(Context context, String parentId) {
        Intent intent = new Intent(context, ChooseChildrenActivity.class);
        intent.putExtra("intent_data", parentId);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String parentId, boolean isComment) {
        Intent intent = new Intent(context, ChooseChildrenActivity.class);
        intent.putExtra("intent_data", parentId);
        intent.putExtra("intent_type", isComment);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_choose_children);
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void initData() {
        super.initData();
        parentId = getIntent().getStringExtra("intent_data");
        isComment = getIntent().getBooleanExtra("intent_type", false);
        tvTitle.setText("选择孩子");
        // The adapter is built over students itself, which is why the later clear and addAll show
        // up after a notify.
        mAdapter = new ChooseChildrenAdapter(students);
        recyclerChoose.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerChoose.setItemAnimator(new DefaultItemAnimator());
        recyclerChoose.setAdapter(mAdapter);

        // Pull-to-refresh re-runs the same request; both callbacks call finishRefresh to stop the
        // spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                parentStudentList();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes students directly, because the adapter displays that list.
                StudentBean studentBean = students.get(position);
                if (isComment) {
                    // Appending "" turns the student id into the String the next screen expects.
                    AfterClassReviewsActivity.startActivity(mContext, studentBean.getStudentId() + "");
                } else {
                    AttendanceNoticeActivity.startActivity(mContext, studentBean.getStudentId() + "");
                }
            }
        });

        parentStudentList();
    }

    /**
     * Posts parentId, pageNum and pageSize to parentStudentList. On success it replaces the
     * contents of students; on failure it shows a toast and leaves the list unchanged.
     */
    private void parentStudentList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("parentId", parentId);
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi()
                .parentStudentList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog is shown only once the request is actually
                        // subscribed.
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                // Cleared first, so a reply with null data or a null list leaves the screen empty
                // rather than stale.
                students.clear();
                mAdapter.notifyDataSetChanged();
                if (dataInfoStatusCode != null) {
                    DataInfo data = dataInfoStatusCode.getData();
                    // Guards against null data and a null inner list; a null getStudentList()
                    // itself is not checked here.
                    if (data != null && data.getStudentList().getList() != null) {
                        students.addAll(data.getStudentList().getList());
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // Both callbacks dismiss the dialog and end the refresh, so neither one stays
                // stuck after a reply.
                dismissLoadingDialog();
                refreshLayout.finishRefresh();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                refreshLayout.finishRefresh();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onViewClicked() {
        // Only closes the screen; nothing is returned to the caller.
        finish();
    }

}
