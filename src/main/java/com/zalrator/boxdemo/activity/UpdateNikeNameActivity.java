/*
 * Lets the user edit a nickname passed in through the "intent_data" extra and send it to the
 * server. initData fills the title, the save label and the edit box, then attaches a watcher that
 * sets isSave and recolours the save label whenever the trimmed text is non-empty or empty.
 * onViewClicked either closes the screen or, when isSave is set, passes the trimmed name to
 * updateNikeName. updateNikeName sends it together with the member id. On success it posts an
 * UpdateUserEvent on the default EventBus and finishes; on error it shows the message.
 * startActivity is the launch helper that supplies the current name.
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

public class UpdateNikeNameActivity extends BaseActivity {

    @BindView(R.id.et_nike_name)
    EditText etNikeName;
    @BindView(R.id.tv_small_title_layout_head)
    TextView mSave;
    @BindView(R.id.tv_title_activity_baseperson)
    TextView mTitle;

    /**
     * Current name read from the launching intent; initData calls length() on it to place the
     * cursor.
     */
    private String nikeName;
    /**
     * Starts false, so tapping save does nothing until the user has typed; afterTextChanged keeps
     * it equal to "trimmed text is non-empty".
     */
    private boolean isSave;

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_update_nike_name);
    }

    @Override
    protected void initData() {
        super.initData();

        nikeName = getIntent().getStringExtra("intent_data");

        mTitle.setText("修改昵称");
        mSave.setVisibility(View.VISIBLE);
        mSave.setText("保存");

        etNikeName.setText(nikeName);
        // Puts the cursor after the last character, e.g. a 5-character name puts it at index 5.
        etNikeName.setSelection(nikeName.length());
        editTextWatcher();
    }

    private void editTextWatcher() {
        etNikeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only input such as "   " counts as empty, which
                // switches the label to the second colour and disables saving.
                if (!TextUtils.isEmpty(etNikeName.getText().toString().trim())) {
                    mSave.setTextColor(Color.parseColor("#CE4127"));
                    isSave = true;
                } else {
                    mSave.setTextColor(Color.parseColor("#383838"));
                    isSave = false;
                }
            }
        });

    }

    /**
     * One handler serves both the back icon and the save label, told apart by view id.
     */
    @OnClick({R.id.iv_back_activity_basepersoninfo, R.id.tv_small_title_layout_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_basepersoninfo:
                finish();
                break;
            case R.id.tv_small_title_layout_head:
                if (isSave) {
                    // The trimmed text is checked again before sending; if it is empty, a toast
                    // asks for a nickname.
                    if (etNikeName.getText().toString().trim().isEmpty()) {
                        ToastUtils.makeText("请填写昵称");
                    } else {
                        // The trimmed value is sent, so " Tom " is saved as "Tom".
                        updateNikeName(etNikeName.getText().toString().trim());
                    }
                }
                break;
        }
    }

    private void updateNikeName(String nickName) {
        // The loading dialog opened here is dismissed in both _onNext and _onError.
        showLoadingDialog();
        JsonObject object = new JsonObject();
        // Request body carries the current member id plus the new nickname under "memberNickname".
        object.addProperty("memberId", AbsSuperApplication.getMemberId());
        object.addProperty("memberNickname", nickName);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().updateMember(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> requestResult) {
                UpdateNikeNameActivity.this.dismissLoadingDialog();
                ToastUtils.makeText("修改成功");
                // Notifies subscribers that user data changed before this screen closes.
                EventBus.getDefault().post(new UpdateUserEvent());
                UpdateNikeNameActivity.this.finish();
            }

            @Override
            protected void _onError(String message) {
                UpdateNikeNameActivity.this.dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Pass the current nickname; it becomes the initial text of the edit box.
     */
    public static void startActivity(Context context, String nikeName) {
        Intent intent = new Intent(context, UpdateNikeNameActivity.class);
        intent.putExtra("intent_data", nikeName);
        context.startActivity(intent);
    }
}
