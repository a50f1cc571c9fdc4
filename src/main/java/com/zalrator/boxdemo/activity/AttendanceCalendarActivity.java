/*
 * Shows a student's attendance calendar and the attendance records for the selected day. When the
 * screen starts, and again each time a date is selected, the chosen year, month and day are stored
 * in fields. The date is zero-padded into year-MM-dd text, and one page of records is requested
 * for it. The response replaces the adapter's list, or shows an empty view when nothing came back.
 * The year arrows and the date label act on the stored year and on the calendar widget's year
 * view.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.AttendanceCalendarAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.StudentBean;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.NoMessageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AttendanceCalendarActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.calendarView)
    com.haibin.calendarview.CalendarView mCalendarView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_left_year)
    ImageView tvLeftYear;
    @BindView(R.id.tv_right_year)
    ImageView tvRightYear;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Read from the "intent_data" extra that startActivity sets, and sent as studentId with every
     * request; it is null if the activity was started without that extra.
     */
    private String studentId;
    /**
     * mYear, mMonth and mDay hold the last selected date; the year arrows change only mYear, so
     * month and day carry over.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Zero-padded text written by checkNotice, for example "03" for month 3.
     */
    private String month;
    private String day;
    /**
     * One list reused for every response: it is cleared, refilled and then handed to the adapter.
     */
    private List<StudentBean> calendars = new ArrayList<>();
    private AttendanceCalendarAdapter mAdapter;
    private NoMessageView noMessageview;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_attendance_calendar);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initData() {
        super.initData();
        studentId = getIntent().getStringExtra("intent_data");
        tvTitle.setText("考勤日历");
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        //初始化时间
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mDay = mCalendarView.getCurDay();
        // Month and day are not padded in the label, so month 3, day 5 shows as 3月5日.
        tvDate.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        //-----recyclerview------
        mAdapter = new AttendanceCalendarAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(mAdapter);
        checkNotice(mYear, mMonth, mDay);
    }

    /**
     * The data string is the student id; initData reads it back from the same extra key.
     */
    public static void startActivity(Context context, String data) {
        Intent intent = new Intent(context, AttendanceCalendarActivity.class);
        intent.putExtra("intent_data", data);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back_activity_basepersoninfo, R.id.tv_left_year, R.id.tv_left_month,
            R.id.tv_right_month, R.id.tv_right_year, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_basepersoninfo:
                this.finish();
                break;
            case R.id.tv_left_month:
                // The month arrows only page the calendar; the stored date changes when the
                // calendar reports a selection.
                mCalendarView.scrollToPre();
                break;
            case R.id.tv_right_month:
                mCalendarView.scrollToNext();
                break;
            case R.id.tv_left_year:
                // Only the year moves: month 3, day 12 of one year scrolls to month 3, day 12 of
                // the previous year.
                mYear -= 1;
                mCalendarView.scrollToCalendar(mYear, mMonth, mDay);
                break;
            case R.id.tv_right_year:
                mYear += 1;
                mCalendarView.scrollToCalendar(mYear, mMonth, mDay);
                break;
            case R.id.tv_date:
                // Opening the year grid shows only the year and hides both year arrows;
                // onCalendarSelect makes them visible again.
                mCalendarView.showYearSelectLayout(mYear);
                tvDate.setText(String.valueOf(mYear));
                tvRightYear.setVisibility(View.GONE);
                tvLeftYear.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Every selection, whether tapped or not, updates the label and the stored date, then
        // reloads that day's records.
        tvDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
        this.mYear = calendar.getYear();
        this.mMonth = calendar.getMonth();
        this.mDay = calendar.getDay();
        tvRightYear.setVisibility(View.VISIBLE);
        tvLeftYear.setVisibility(View.VISIBLE);
        checkNotice(mYear, mMonth, mDay);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * The parameters shadow the mMonth and mDay fields, so the padding uses the values passed in;
     * month 3 and day 12 give a date ending in -03-12.
     */
    private void checkNotice(int year, int mMonth, int mDay) {
        if (mMonth < 10) {
            month = "0" + mMonth;
        } else {
            month = mMonth + "";
        }
        if (mDay < 10) {
            day = "0" + mDay;
        } else {
            day = mDay + "";
        }
        getStudentCheckCalendar(year + "-" + month + "-" + day);
    }


    @Override
    public void onYearChange(int year) {
        // While the year view is open, the label shows only the year.
        tvDate.setText(String.valueOf(year));
    }

    @Override
    protected void onNetReload(View v) {

    }

    private void getStudentCheckCalendar(String date) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("studentId", studentId);
        jsonObject.addProperty("checkDate", date);
        // Only page 1 with up to 20 records is requested, so at most 20 entries for the day are
        // listed.
        jsonObject.addProperty("pageNum", 1);
        jsonObject.addProperty("pageSize", 20);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observaleTransformer = ApiUtils.getApi().getStudentCheckCalendar(requsetBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observaleTransformer, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> statusCode) {
                // Cleared first so that a day with no records does not keep showing the previous
                // day's entries.
                calendars.clear();
                if (statusCode != null) {
                    DataInfo mDataInfo = statusCode.getData();
                    if (mDataInfo != null) {
                        ListData<StudentBean> checkNoticeList = mDataInfo.getCheckNoticeList();
                        if (checkNoticeList != null && checkNoticeList.getList() != null) {
                            calendars.addAll(checkNoticeList.getList());
                        }
                    }
                    // With no records, the adapter gets null data and a new NoMessageView as its
                    // empty view on each such response.
                    if (calendars != null && calendars.size() > 0) {
                        mAdapter.setNewData(calendars);
                    } else {
                        mAdapter.setNewData(null);
                        noMessageview = new NoMessageView(mContext);
                        mAdapter.setEmptyView(noMessageview);
                    }
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            protected void _onError(String error) {
                // Failures are only shown as a toast; the list keeps whatever it showed before.
                ToastUtils.makeText(error);
            }
        }, "", lifecycleSubject, false, true);
    }

}
