/*
 * Lets the user edit the member's school name and submit it to the server. The launcher passes the
 * current school as an intent extra, and initData shows it in the text field. A text watcher then
 * switches the save label's colour and the isSave flag as the trimmed text becomes empty or not.
 * Tapping save sends the trimmed text through updateSchool. On success it posts an UpdateUserEvent
 * on the default EventBus and closes the screen; on failure it shows the error message and stays
 * open.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.zalrator.boxdemo.event.UpdateUserEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class FillInSchoolActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView mTitle;
    @BindView(R.id.tv_small_title_layout_head)
    TextView mSave;
    @BindView(R.id.et_fill_in_school)
    EditText mFillInSchool;

    private String school;
    /**
     * Starts false and is only set by the text watcher; onSaveSchoolMessage ignores taps while it
     * is false.
     */
    private boolean isSave;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_fill_in_school);
    }

    @Override
    protected void initData() {
        super.initData();
        school = getIntent().getStringExtra("intent_data");
        mTitle.setText("填写学校");
        mSave.setVisibility(View.VISIBLE);
        mSave.setText("保存");
        mFillInSchool.setText(school);
        // Puts the cursor after the prefilled text, so "abcde" gives position 5; a missing extra
        // leaves the field empty and the cursor at 0.
        mFillInSchool.setSelection(school == null ? 0 : school.length());
        // The watcher is added after setText, so the prefilled text does not fire it and isSave
        // stays false until the user edits.
        editTextWatcher();
    }

    private void editTextWatcher() {
        mFillInSchool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty, so "  " turns saving off
                // just like an empty field.
                if (TextUtils.isEmpty(mFillInSchool.getText().toString().trim())) {
                    mSave.setTextColor(Color.parseColor("#383838"));
                    isSave = false;
                } else {
                    mSave.setTextColor(Color.parseColor("#CE4127"));
                    isSave = true;
                }
            }
        });
    }

    @Override
    protected void onNetReload(View v) {

    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onCloseActivity(){
        finish();
    }

    @OnClick(R.id.tv_small_title_layout_head)
    public void onSaveSchoolMessage(){
        if (isSave) {
            // Re-checks the trimmed text read at tap time; the same trimmed string is what
            // updateSchool sends.
            if (mFillInSchool.getText().toString().trim().isEmpty()) {
                ToastUtils.makeText("请填写学校");
                return;
            }
            updateSchool(mFillInSchool.getText().toString().trim());
        }
    }

    private void updateSchool(String school) {
        showLoadingDialog();
        // The body holds the member id from the application and the new school under memberSchool;
        // HttpUtil wraps it into the RequestBean that updateMember takes.
        JsonObject obj = new JsonObject();
        obj.addProperty("memberId", AbsSuperApplication.getMemberId());
        obj.addProperty("memberSchool", school);

        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, obj);
        Observable observable = ApiUtils.getApi().updateMember(requestBean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                // Both callbacks dismiss the loading dialog; on success the EventBus post lets
                // subscribers refresh user data before this screen closes.
                dismissLoadingDialog();
                ToastUtils.makeText("修改成功");
                EventBus.getDefault().post(new UpdateUserEvent());
                finish();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        },"",lifecycleSubject,false,true);
    }

    /**
     * Launcher whose school argument becomes the field's starting text, stored under the
     * intent_data key that initData reads.
     */
    public static void startActivity(Context context,String school){
        Intent intent = new Intent(context,FillInSchoolActivity.class);
        intent.putExtra("intent_data",school);
        context.startActivity(intent);
    }
}
