/*
 * Lets the user edit their profile introduction, which arrives pre-filled through the intent extra
 * that startActivity sets. A TextWatcher keeps the isSave flag and the save label's colour in step
 * with whether the trimmed text is empty. Tapping save sends the trimmed text with the member id
 * to the updateMember API while a loading dialog shows. On success it posts an UpdateUserEvent on
 * the default EventBus and closes; on error it shows the message and stays open.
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

public class EditProfileActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView mTitle;
    @BindView(R.id.tv_small_title_layout_head)
    TextView mSave;
    @BindView(R.id.et_edit_profile)
    EditText mEditProfile;

    /**
     * Becomes true only after an edit that leaves non-blank text. It starts false and is not set
     * from the pre-filled text, so save does nothing until the user changes the field.
     */
    private boolean isSave;
    private String profile;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_edit_profile);
    }


    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void initData() {
        super.initData();

        // The key must match the one startActivity writes; the value is dereferenced two lines
        // below, so the extra is expected to be present.
        profile = getIntent().getStringExtra("intent_data");
        mTitle.setText("修改简介");
        mSave.setVisibility(View.VISIBLE);
        mSave.setText("保存");
        mEditProfile.setText(profile);
        // Places the cursor after the last character of the pre-filled text, e.g. index 5 for
        // "hello".
        mEditProfile.setSelection(profile.length());

        // The watcher is attached after setText above, so filling in the initial text fires no
        // callback and leaves isSave false.
        editTextWatcher();
    }

    private void editTextWatcher() {
        mEditProfile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty: "   " trims to "", which greys out the
                // save label and clears isSave.
                if (!TextUtils.isEmpty(mEditProfile.getText().toString().trim())) {
                    mSave.setTextColor(Color.parseColor("#CE4127"));
                    isSave = true;
                } else {
                    mSave.setTextColor(Color.parseColor("#383838"));
                    isSave = false;
                }
            }
        });
    }


    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onCloseActivity() {
        finish();
    }


    @OnClick(R.id.tv_small_title_layout_head)
    public void onSaveSchoolMessage() {
        // A tap while isSave is false is ignored silently; the toast below is reached only if
        // isSave is true but the field has since become blank.
        if (isSave) {
            if (mEditProfile.getText().toString().trim().isEmpty()) {
                ToastUtils.makeText("请填写简介");
                return;
            }
            // The trimmed text is sent, so " hi " is stored as "hi".
            updateIntroduction(mEditProfile.getText().toString().trim());
        }
    }

    private void updateIntroduction(String s) {
        // Shown before the request is built; both result callbacks below dismiss it, so every
        // outcome ends with it hidden.
        showLoadingDialog();

        JsonObject params = new JsonObject();
        params.addProperty("memberId", AbsSuperApplication.getMemberId());
        params.addProperty("memberBriefIntroduction",s);

        // The JSON body is passed through HttpUtil.getRequsetBean before the API call, so the
        // request carries the RequestBean form rather than the bare JSON object.
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, params);

        Observable observable = ApiUtils.getApi().updateMember(requsetBean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        // On success the screen closes only after the event is posted, so listeners are notified
        // before this activity goes away.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> dataInfoStatusCode) {
                EditProfileActivity.this.dismissLoadingDialog();
                ToastUtils.makeText("修改成功");
                EventBus.getDefault().post(new UpdateUserEvent());
                EditProfileActivity.this.finish();
            }

            @Override
            protected void _onError(String message) {
                // Unlike success, an error leaves the activity open with the user's text intact,
                // so save can be tapped again.
                EditProfileActivity.this.dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * The only shown way to open this screen; it supplies the "intent_data" extra that initData
     * reads.
     */
    public static void startActivity(Context context, String profile) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("intent_data", profile);
        context.startActivity(intent);
    }

}
