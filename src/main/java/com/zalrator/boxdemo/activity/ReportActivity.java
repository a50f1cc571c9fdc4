/*
 * Complaint and report form. It reads the reported id and the type from the intent and titles the
 * page by type. On submit it checks the text and posts type, id and text to the report endpoint.
 * The loading dialog opens when the request is subscribed, either callback closes it, and success
 * also closes the screen.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 投诉 / 举报: type 0 complains about a venue, type 1 reports a video or a lecture. The id of what
 * is reported comes in "intent_data", the type in "intent_type".
 */
public class ReportActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Sent unchanged as reportedId. It is null if the extra was not given.
     */
    private String reportedId;
    private int type;

    public static void startactivity(Context context, String id, int type) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("intent_data", id);
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_report);
    }

    @Override
    protected void initData() {
        super.initData();
        reportedId = getIntent().getStringExtra("intent_data");
        // Default 0, so a launch without a type is treated as a venue complaint.
        type = getIntent().getIntExtra("intent_type", 0);
        // Only 0 gives the complaint title; every other value, not just 1, gives the report title.
        titlename.setText(type == 0 ? "投诉" : "举报");
    }

    @Override
    protected void onNetReload(View v) {
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        // Trimmed before both checks and before sending, so text made only of whitespace counts as
        // empty.
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.makeText(type == 0 ? "请填写投诉内容" : "请填写举报理由");
            return;
        }
        // Counts characters of the trimmed text: 200 passes, 201 is rejected.
        if (content.length() > 200) {
            ToastUtils.makeText("内容不能超过200字");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("reportType", type);
        jsonObject.addProperty("reportedId", reportedId);
        jsonObject.addProperty("reportNotes", content);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().reportAdd(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                dismissLoadingDialog();
                ToastUtils.makeText("提交成功，感谢您的反馈");
                finish();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
