/*
 * Shows a report form where the user picks one of six reasons, may add a note and submits.
 * startactivity passes the reported item id and a report kind as intent extras, and initData reads
 * them into venueId and type. Tapping a reason calls setReportedType, which stores its index from
 * 0 to 5 and restyles all six buttons. Submitting checks the note length, then commentReportAdd
 * posts a JSON body built from those fields. A loading dialog covers the request until a reply or
 * an error closes it.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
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
 * 举报
 */
public class NewReportActivity extends BaseActivity {
    /**
     * Filled in by NewReportActivity_ViewBinding, which throws if any of these ids is missing from
     * the window's views.
     */
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.tv_five)
    TextView tv_five;
    @BindView(R.id.tv_six)
    TextView tv_six;
    /**
     * venueId travels as the "intent_data" extra and type as "intent_type"; initData reads the
     * same keys, so both sides must change together.
     */
    public static void startactivity( Context context, String venueId,int type) {
        Intent intent = new Intent(context, NewReportActivity.class);
        intent.putExtra("intent_data", venueId);
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }
    /**
     * Index of the chosen reason button, 0 for tv_one through 5 for tv_six; if no button is tapped
     * it keeps the int default 0, and 0 is what gets sent.
     */
    private int reportedType;
    private String venueId;
    /**
     * Report kind from the caller, sent as reportType; getIntExtra falls back to 0 when the extra
     * is absent.
     */
    private int type=0;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_new_report);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("举报");
        // getStringExtra yields null when the caller gave no "intent_data", and venueId then stays
        // null for the request.
        venueId=getIntent().getStringExtra("intent_data");
        type=getIntent().getIntExtra("intent_type",0);

    }

    @Override
    protected void onNetReload(View view) {

    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        this.finish();
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        // The limit counts the chars of the raw text, so a note of 201 Chinese characters is
        // rejected with a toast and nothing is sent. An empty note passes, and commentReportAdd
        // then leaves it out.
        String content=et_content.getText().toString();
        if(content!=null&&content.length()>200){
            ToastUtils.makeText("举报理由不能超过200字");
            return;
        }
        commentReportAdd(content);
    }
    /**
     * All six reason buttons share this handler; the view id picks the index, tv_one giving 0 and
     * tv_six giving 5.
     */
    @OnClick({R.id.tv_one,R.id.tv_two,R.id.tv_three,R.id.tv_four,R.id.tv_five,R.id.tv_six})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_one:
                setReportedType(0);
                break;
            case R.id.tv_two:
                setReportedType(1);
                break;
            case R.id.tv_three:
                setReportedType(2);
                break;
            case R.id.tv_four:
                setReportedType(3);
                break;
            case R.id.tv_five:
                setReportedType(4);
                break;
            case R.id.tv_six:
                setReportedType(5);
                break;
        }
    }

    /**
     * 设置举报类型
     *
     * @param type
     */
    private void setReportedType(int type) {
        // Each branch repaints all six buttons. The chosen one gets the red background and
        // #ffffffff text, and the other five get the gray background and #ff666666 text. Because
        // of that, the previous choice never has to be undone. A value outside 0 to 5 is stored
        // but changes no style.
        reportedType = type;
        switch (reportedType) {
            case 0:
                tv_one.setBackgroundResource(R.drawable.video_red_shape_15);
                tv_one.setTextColor(Color.parseColor("#ffffffff"));
                tv_two.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_two.setTextColor(Color.parseColor("#ff666666"));
                tv_three.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_three.setTextColor(Color.parseColor("#ff666666"));
                tv_four.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_four.setTextColor(Color.parseColor("#ff666666"));
                tv_five.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_five.setTextColor(Color.parseColor("#ff666666"));
                tv_six.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_six.setTextColor(Color.parseColor("#ff666666"));
                break;
            case 1:
                tv_two.setBackgroundResource(R.drawable.video_red_shape_15);
                tv_two.setTextColor(Color.parseColor("#ffffffff"));
                tv_one.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_one.setTextColor(Color.parseColor("#ff666666"));
                tv_three.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_three.setTextColor(Color.parseColor("#ff666666"));
                tv_four.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_four.setTextColor(Color.parseColor("#ff666666"));
                tv_five.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_five.setTextColor(Color.parseColor("#ff666666"));
                tv_six.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_six.setTextColor(Color.parseColor("#ff666666"));
                break;
            case 2:
                tv_three.setBackgroundResource(R.drawable.video_red_shape_15);
                tv_three.setTextColor(Color.parseColor("#ffffffff"));
                tv_one.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_one.setTextColor(Color.parseColor("#ff666666"));
                tv_two.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_two.setTextColor(Color.parseColor("#ff666666"));
                tv_four.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_four.setTextColor(Color.parseColor("#ff666666"));
                tv_five.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_five.setTextColor(Color.parseColor("#ff666666"));
                tv_six.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_six.setTextColor(Color.parseColor("#ff666666"));
                break;
            case 3:
                tv_four.setBackgroundResource(R.drawable.video_red_shape_15);
                tv_four.setTextColor(Color.parseColor("#ffffffff"));
                tv_one.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_one.setTextColor(Color.parseColor("#ff666666"));
                tv_two.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_two.setTextColor(Color.parseColor("#ff666666"));
                tv_three.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_three.setTextColor(Color.parseColor("#ff666666"));
                tv_five.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_five.setTextColor(Color.parseColor("#ff666666"));
                tv_six.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_six.setTextColor(Color.parseColor("#ff666666"));
                break;
            case 4:
                tv_five.setBackgroundResource(R.drawable.video_red_shape_15);
                tv_five.setTextColor(Color.parseColor("#ffffffff"));
                tv_one.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_one.setTextColor(Color.parseColor("#ff666666"));
                tv_two.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_two.setTextColor(Color.parseColor("#ff666666"));
                tv_three.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_three.setTextColor(Color.parseColor("#ff666666"));
                tv_four.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_four.setTextColor(Color.parseColor("#ff666666"));
                tv_six.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_six.setTextColor(Color.parseColor("#ff666666"));
                break;
            case 5:
                tv_six.setBackgroundResource(R.drawable.video_red_shape_15);
                tv_six.setTextColor(Color.parseColor("#ffffffff"));
                tv_one.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_one.setTextColor(Color.parseColor("#ff666666"));
                tv_two.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_two.setTextColor(Color.parseColor("#ff666666"));
                tv_three.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_three.setTextColor(Color.parseColor("#ff666666"));
                tv_four.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_four.setTextColor(Color.parseColor("#ff666666"));
                tv_five.setBackgroundResource(R.drawable.video_gray_shape_15);
                tv_five.setTextColor(Color.parseColor("#ff666666"));
                break;
        }
    }

    /**
     * Builds the body from several sources. reportNotes is added only when non-empty, memberId
     * comes from the application, reportType from the intent's type, reportedCommentId from
     * venueId and reportedType from the chosen button. HttpUtil wraps the body in a RequestBean
     * for the commentReportAdd API call.
     */
    private void commentReportAdd(String content) {
        JsonObject jsonObject = new JsonObject();
        if(!TextUtils.isEmpty(content))
            jsonObject.addProperty("reportNotes", content);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("reportType", type);
        jsonObject.addProperty("reportedCommentId", venueId);
        jsonObject.addProperty("reportedType", reportedType);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        // The shared RxHelper transformer is applied first. doOnSubscribe shows the loading dialog
        // when subscription happens, and the later subscribeOn(main thread) makes that
        // subscription, and so the dialog call, run on the UI thread.
        Observable observable = ApiUtils.getApi().commentReportAdd(requsetBean).compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        // Both callbacks dismiss the dialog shown at subscribe, so it closes on success and on
        // failure alike.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> object) {
                dismissLoadingDialog();
                // Only a non-null reply counts as success: the user is thanked and the screen
                // closes. With a null reply, only the dialog is hidden and the form stays open.
                if (object != null) {
                    ToastUtils.makeText("举报成功，感谢您的反馈");
                    finish();
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                // The subscriber's error text is shown as is, and the form stays open so the user
                // can submit again.
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false,true);
    }
}
