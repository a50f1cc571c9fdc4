/*
 * Lists a child's attendance notices for the studentId passed in the "intent_data" extra. Pages
 * come through the calendar endpoint without a day, while SmartRefreshLayout drives refresh and
 * load-more. page and total are shared between the listeners and checkNoticeList(). That method
 * accumulates results into notices, which the adapter was given once. One click listener handles
 * back, calendar and class hours, and the last two receive the same studentId.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.AttendanceCalendarAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.StudentBean;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.NoMessageView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * A child's attendance notices, newest first, for the parent who picked the child; from here the
 * attendance calendar and the class hours open.
 */
public class AttendanceNoticeActivity extends BaseActivity {
    private String studentId;
    private SmartRefreshLayout refreshLayout;
    private AttendanceCalendarAdapter mAdapter;
    private final List<StudentBean> notices = new ArrayList<>();
    private int page = 1;
    /**
     * Sent as pageSize. Load-more also compares page * size with total.
     */
    private final int size = 20;
    private int total;

    public static void startActivity(Context context, String studentId) {
        Intent intent = new Intent(context, AttendanceNoticeActivity.class);
        intent.putExtra("intent_data", studentId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_attendance_notice);
    }

    @Override
    protected void initData() {
        super.initData();
        studentId = getIntent().getStringExtra("intent_data");
        ((TextView) findViewById(R.id.tv_title_activity_baseperson)).setText("考勤通知");
        // A single listener branches on the view id; any id that is neither the calendar nor the
        // class-hour view finishes the activity.
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_calendar) {
                    AttendanceCalendarActivity.startActivity(mContext, studentId);
                } else if (v.getId() == R.id.tv_class_hour) {
                    ClassInformationActivity.startActivity(mContext, studentId);
                } else {
                    finish();
                }
            }
        };
        // Only these three ids are registered, so the else branch above is reached only by the
        // back arrow.
        for (int id : new int[]{R.id.iv_back_activity_basepersoninfo, R.id.tv_calendar, R.id.tv_class_hour}) {
            findViewById(id).setOnClickListener(clicks);
        }
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        mAdapter = new AttendanceCalendarAdapter();
        // notices is handed over here and later changed in place, followed by
        // notifyDataSetChanged, so the field must not be reassigned.
        mAdapter.setNewData(notices);
        // Shown by the adapter whenever notices is empty, including after a refresh that returns
        // nothing.
        mAdapter.setEmptyView(new NoMessageView(mContext));
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                checkNoticeList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // With size 20 and total 45: page 1 gives 20 < 45, so page 2 loads; page 2 gives
                // 40 < 45, so page 3 loads; page 3 gives 60, so the layout is told there is no
                // more data.
                if (page * size < total) {
                    page++;
                    checkNoticeList();
                } else {
                    layout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        checkNoticeList();
    }

    @Override
    protected void onNetReload(View v) {
        // Reloads the current page number; it does not reset page to 1.
        checkNoticeList();
    }

    /** All of the child's attendance notices: the calendar's request without a day. */
    private void checkNoticeList() {
        JsonObject json = new JsonObject();
        json.addProperty("studentId", studentId);
        json.addProperty("pageNum", page);
        json.addProperty("pageSize", size);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .getStudentCheckCalendar(HttpUtil.getRequsetBean(mContext, json))
                .compose(RxHelper.getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // Cleared before the null checks, so a first page with no data still empties the
                // list.
                if (page == 1) {
                    notices.clear();
                }
                // If the data or its list is null, nothing is added and total keeps its previous
                // value.
                ListData<StudentBean> list = result.getData() == null ? null : result.getData().getCheckNoticeList();
                if (list != null && list.getList() != null) {
                    notices.addAll(list.getList());
                    total = list.getTotal();
                }
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            protected void _onError(String message) {
                // Undoes the increment made in onLoadMore, so the same page is asked for next
                // time.
                if (page > 1) page--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
