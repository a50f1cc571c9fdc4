/*
 * Collects a booking at a venue and sends it in one request. The venue id comes from the intent,
 * the project list from courseInfoList and the rest from the form. choose(View) routes clicks on
 * the project row, the two time rows and the submit button. chooseProject and chooseTime set
 * project and the two time texts, and submit reads them back. chooseProject depends on courses,
 * which courseInfoList fills from initData and again from onNetReload. A successful booking posts
 * UpdateAppoinmentEvent and closes the screen.
 */
package com.zalrator.boxdemo.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.Course;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.event.UpdateAppoinmentEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * Books a slot at the venue of a course voucher: name, phone, the course (project) and the start
 * and end of the slot.
 */
public class SubscribePlaceActivity extends BaseActivity {
    TextView titlename;
    EditText et_name;
    EditText et_phone;
    TextView tv_project;
    TextView tv_begin_timne;
    TextView tv_end_timne;
    /**
     * Venue id from the intent. It is sent both when listing courses and with the booking.
     */
    private String baseId;
    /**
     * Filled only by courseInfoList. chooseProject indexes into it with the picked position.
     */
    private final List<Course> courses = new ArrayList<>();
    /**
     * Null until the user picks a course; submit refuses to send without it.
     */
    private Course project;

    public static void startactivity(Context context, String baseId) {
        Intent intent = new Intent(context, SubscribePlaceActivity.class);
        intent.putExtra("intent_data", baseId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_subscribe_place);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("预约场地");
        baseId = getIntent().getStringExtra("intent_data");
        et_phone.setText(getUserInfo(mContext).getMemberAccount());
        courseInfoList();
    }

    @Override
    protected void onNetReload(View v) {
        courseInfoList();
    }

    public void overnowactivity() {
        finish();
    }

    public void choose(View view) {
        // A click on any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.ll_project:
                chooseProject();
                break;
            case R.id.ll_begin_timne:
                chooseTime(tv_begin_timne);
                break;
            case R.id.ll_end_timne:
                chooseTime(tv_end_timne);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /** The venue's courses are the projects to book. */
    private void courseInfoList() {
        JsonObject json = new JsonObject();
        json.addProperty("baseId", baseId);
        // Asks for the first page of up to 100 courses; any beyond that never reach the list.
        json.addProperty("pageNum", 1);
        json.addProperty("pageSize", 100);
        Observable<StatusCode<VenusData>> observable = ApiUtils.getApi()
                .courseInfoList(HttpUtil.getRequsetBean(mContext, json))
                .compose(RxHelper.getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> result) {
                // Cleared first so a reload replaces the list instead of adding to it. Missing
                // data at any level leaves it empty, which chooseProject reports to the user.
                courses.clear();
                if (result.getData() != null && result.getData().getCourseList() != null
                        && result.getData().getCourseList().getList() != null) {
                    courses.addAll(result.getData().getCourseList().getList());
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void chooseProject() {
        if (courses.isEmpty()) {
            ToastUtils.makeText("该场馆暂无可预约项目");
            return;
        }
        // Names are built in list order, so a picked position maps back to the same Course.
        String[] names = new String[courses.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = courses.get(i).getCourseName();
        }
        new AlertView(null, null, "取消", null, names, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Only a position of zero or more is a course. A negative one leaves the earlier
                // choice as it was.
                if (position >= 0) {
                    project = courses.get(position);
                    tv_project.setText(project.getCourseName());
                }
            }
        }).show();
    }

    /** A day, then a time of that day, shown as "yyyy-MM-dd HH:mm". */
    private void chooseTime(final TextView target) {
        // The date dialog opens on today's date. The time dialog then opens on the current hour at
        // minute 0, in 24-hour form.
        final Calendar now = Calendar.getInstance();
        DatePickerDialog dateDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // month is zero-based, hence the +1: a March pick arrives as month 2 and
                        // is written as "03". Hour 9 and minute 5 give "09:05".
                        target.setText(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute));
                    }
                }, now.get(Calendar.HOUR_OF_DAY), 0, true).show();
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // The minimum is one second before the moment read above, so today stays selectable and
        // earlier days do not.
        dateDialog.getDatePicker().setMinDate(now.getTimeInMillis() - 1000);
        dateDialog.show();
    }

    private void submit() {
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        // Both times are read as shown text and compared as strings below.
        String begin = tv_begin_timne.getText().toString();
        String end = tv_end_timne.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.makeText("请输入姓名");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.makeText("请输入手机号");
        } else if (project == null) {
            ToastUtils.makeText("请选择预约项目");
        } else if (TextUtils.isEmpty(begin) || TextUtils.isEmpty(end)) {
            ToastUtils.makeText("请选择预约时间");
        } else if (end.compareTo(begin) <= 0) {
            ToastUtils.makeText("结束时间需晚于开始时间");
        } else {
            JsonObject json = new JsonObject();
            json.addProperty("baseId", baseId);
            json.addProperty("courseId", project.getCourseId());
            json.addProperty("name", name);
            json.addProperty("phone", phone);
            json.addProperty("beginTime", begin);
            json.addProperty("endTime", end);
            Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                    .subscribePlace(HttpUtil.getRequsetBean(mContext, json))
                    .compose(RxHelper.getObservaleTransformer());
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
                @Override
                protected void _onNext(StatusCode<DataInfo> result) {
                    ToastUtils.makeText("预约成功");
                    // Posts UpdateAppoinmentEvent for any subscriber, then closes the screen.
                    EventBus.getDefault().post(new UpdateAppoinmentEvent());
                    finish();
                }

                @Override
                protected void _onError(String message) {
                    ToastUtils.makeText(message);
                }
            }, "", lifecycleSubject, false, true);
        }
    }
}
