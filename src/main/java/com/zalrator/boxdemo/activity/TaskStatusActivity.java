/*
 * Shows one task's submission and score, loaded by getBrillWorkDetail for the id passed to
 * startActivity. initData sets the title and back button and starts the request, and onNetReload
 * repeats it. A reply that carries a detail is drawn by showWork. showWork fills the text rows,
 * shows the file pager only when there are files, and shows the evaluation block only for finish
 * status 3.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.TaskPagerAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.WorkDetailBean;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.ToastUtils;

import io.reactivex.Observable;

/**
 * The state of a task that is not waiting for a clock-in: what was handed in (text, pictures or
 * video cover) and, once scored, the coach's evaluation and the grade.
 */
public class TaskStatusActivity extends BaseActivity {
    /**
     * Task id from the intent, sent as "Id" (capital I) in each request.
     */
    private String id;

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, TaskStatusActivity.class);
        intent.putExtra("intent_data", id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_task_status);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_title_activity_baseperson)).setText("任务状态");
        findViewById(R.id.iv_back_activity_basepersoninfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        id = getIntent().getStringExtra("intent_data");
        getBrillWorkDetail();
    }

    @Override
    protected void onNetReload(View v) {
        getBrillWorkDetail();
    }

    private void getBrillWorkDetail() {
        JsonObject json = new JsonObject();
        json.addProperty("Id", id);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .getBrillWorkDetail(HttpUtil.getRequsetBean(mContext, json))
                .compose(RxHelper.getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // With no data or no detail, nothing is drawn and no message is shown.
                if (result.getData() != null && result.getData().getBrillWorkDetail() != null) {
                    showWork(result.getData().getBrillWorkDetail());
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showWork(WorkDetailBean work) {
        setText(R.id.tv_task_name, work.getWorkName());
        setText(R.id.tv_class_name, "班级名称：" + work.getClassName());
        setText(R.id.tv_venue_name, "馆校名称：" + work.getVenueName());
        setText(R.id.tv_create_time, "创建时间：" + DateTools.getFormat(work.getCreateTime()));
        // finishStatus 1 means not submitted and 2 means submitted and waiting for the coach. Any
        // other value is shown as scored.
        String state = work.getFinishStatus() == 1 ? "未提交" : work.getFinishStatus() == 2 ? "已提交，待教练评分" : "已评分";
        setText(R.id.tv_state, state);
        setText(R.id.tv_experiences, TextUtils.isEmpty(work.getWorkExperiences()) ? "暂无心得" : work.getWorkExperiences());
        ViewPager files = findViewById(R.id.vp_files);
        // A null or empty file list hides the pager and leaves it without an adapter.
        boolean hasFiles = work.getFileDataList() != null && !work.getFileDataList().isEmpty();
        files.setVisibility(hasFiles ? View.VISIBLE : View.GONE);
        if (hasFiles) {
            files.setAdapter(new TaskPagerAdapter(work.getFileDataList(), this));
        }
        View evaluate = findViewById(R.id.ll_evaluate);
        // The evaluation block shows only for status 3. The grade and comment below are written
        // anyway, so for status 2 they are filled but hidden.
        evaluate.setVisibility(work.getFinishStatus() == 3 ? View.VISIBLE : View.GONE);
        // The grade is shown with 分 appended, e.g. a grade of 85 gives "85分".
        setText(R.id.tv_grade, work.getWorkGrade() + "分");
        setText(R.id.tv_coach_evaluate, work.getCoachEvaluate());
    }

    /**
     * Every id passed in must be a TextView in this layout, or the cast throws.
     */
    private void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }
}
