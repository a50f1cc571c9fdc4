/*
 * Shows and edits the logged-in member's profile. initData registers with EventBus and calls
 * getMemberInfo. show() puts the answer into `info` and every row, and hands it to
 * LoginActivity.saveLogin. Edits either open another screen or use a dialog here that calls
 * update(field, value). After a save, UpdateUserEvent is posted, and this activity, being
 * subscribed, reloads through updateUser, as it also does when other screens post that event. The
 * head picture goes Matisse picker → onActivityResult → uploadHead as a multipart file.
 */
package com.zalrator.boxdemo.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.UserInfo;
import com.zalrator.boxdemo.event.UpdateLogoEvent;
import com.zalrator.boxdemo.event.UpdateUserEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.PreferencesUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.CircleImageView;
import com.zalrator.boxdemo.view.GlideV4ImageEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The member's profile: picture, nickname, account, level, introduction, gender, birthday,
 * address, school, real-name verification and the invitation code. Each row edits its field.
 */
public class UserInfoActivity extends BaseActivity {
    /**
     * Request code for the Matisse picker; onActivityResult only acts on results carrying it.
     */
    private static final int REQUEST_HEAD = 0x201;
    /**
     * The labels are both the dialog items and the values sent as memberSex and compared with
     * info.getSex(), so they must match what the server stores.
     */
    private static final String[] GENDERS = {"男", "女"};

    @BindView(R.id.tv_title_activity_baseperson)
    TextView titleName;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_nick_name)
    TextView nikeName;
    @BindView(R.id.et_state)
    TextView et_state;
    @BindView(R.id.tv_level)
    TextView userLevel;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_school)
    TextView tvSchool;

    /**
     * Starts as an empty UserInfo so row taps before the first load read null fields instead of
     * failing on a null info; show() replaces it.
     */
    private UserInfo info = new UserInfo();

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_info);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration is paired with the unregister in onDestroy; without it updateUser would
        // never run and saves would not refresh this screen.
        EventBus.getDefault().register(this);
        titleName.setText("个人资料");
        getMemberInfo();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onNetReload(View v) {
    }

    private void getMemberInfo() {
        // An empty JsonObject is sent; the request carries no fields of its own.
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().getMemberInfo(HttpUtil.getRequsetBean(mContext, new JsonObject()))
                .compose(RxHelper.getObservaleTransformer()), new ProgressSubscriber<UserInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<UserInfo> result) {
                // The data is passed to show() as is, and show() reads from it without a null
                // check.
                show(result.getData());
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void show(UserInfo data) {
        info = data;
        LoginActivity.saveLogin(data);
        UIUtils.loadImageView(mContext, data.getHeadImage(), iv_head);
        nikeName.setText(data.getNickName());
        // The account is shown through UIUtils.getphone, not as stored.
        tvAccount.setText(UIUtils.getphone(data.getMemberAccount()));
        userLevel.setText(data.getLevelName());
        // Empty or null fields show a placeholder: unfilled text fields "未填写", unset choices
        // "未设置".
        tvIntroduction.setText(TextUtils.isEmpty(data.getIntroduction()) ? "未填写" : data.getIntroduction());
        tvGender.setText(TextUtils.isEmpty(data.getSex()) ? "未设置" : data.getSex());
        tvBirthday.setText(TextUtils.isEmpty(data.getBirthday()) ? "未设置" : data.getBirthday());
        tvAddress.setText(TextUtils.isEmpty(data.getAddress()) ? "未填写" : data.getAddress());
        tvSchool.setText(TextUtils.isEmpty(data.getSchool()) ? "未填写" : data.getSchool());
        et_state.setText(AuthenticationIDCardActivity.stateText(data.getAuthStatus()));
    }

    /**
     * Runs on the main thread because it leads to view updates; it fires for this screen's own
     * saves and for any other poster of UpdateUserEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUser(UpdateUserEvent event) {
        getMemberInfo();
    }

    /** Saves one profile field (updateMember), then shows the member again. */
    private void update(String field, String value) {
        JsonObject params = new JsonObject();
        params.addProperty(field, value);
        showLoadingDialog();
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().updateMember(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.getObservaleTransformer()), new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                dismissLoadingDialog();
                ToastUtils.makeText("修改成功");
                EventBus.getDefault().post(new UpdateUserEvent());
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.rl_head)
    public void chooseHead() {
        // Exactly one image, without a selection counter; the result returns with REQUEST_HEAD.
        Matisse.from(this).choose(MimeType.ofImage()).countable(false).maxSelectable(1)
                .imageEngine(new GlideV4ImageEngine()).forResult(REQUEST_HEAD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for another request, is ignored.
        if (requestCode == REQUEST_HEAD && resultCode == Activity.RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            // Only the first path is used, matching maxSelectable(1).
            if (!paths.isEmpty()) {
                uploadHead(new File(paths.get(0)));
            }
        }
    }

    private void uploadHead(File file) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        showLoadingDialog();
        // The member id comes from the last loaded info, so before the first load it is whatever
        // the empty UserInfo returns.
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().uploadHead(info.getMemberId(), part)
                .compose(RxHelper.getObservaleTransformer()), new ProgressSubscriber<UserInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<UserInfo> result) {
                dismissLoadingDialog();
                // The returned member is shown at once; the UpdateUserEvent posted after it then
                // triggers one more getMemberInfo.
                show(result.getData());
                ToastUtils.makeText("头像已更新");
                // UpdateLogoEvent carries the new head image so listeners can change it without a
                // reload.
                EventBus.getDefault().post(new UpdateLogoEvent(result.getData().getHeadImage()));
                EventBus.getDefault().post(new UpdateUserEvent());
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.user_info_nikeName)
    public void onUserInfoNikeNameClicked() {
        // A null nickname is passed as an empty string.
        UpdateNikeNameActivity.startActivity(mContext, info.getNickName() == null ? "" : info.getNickName());
    }

    @OnClick(R.id.user_info_Account)
    public void onUserInfoAccountClicked() {
        BandingPhoneOneActivity.startActivity(mContext);
    }

    @OnClick(R.id.user_info_membership_level)
    public void onUserInfoMembershipLevelClicked() {
        // Passes the stored "venue_id" preference, or "" when none is saved.
        MyIntegralActivity.startActivity(mContext, PreferencesUtils.getInstance().getString("venue_id", ""));
    }

    @OnClick(R.id.user_info_introduction)
    public void onUserInfoIntroductionClicked() {
        EditProfileActivity.startActivity(mContext, info.getIntroduction() == null ? "" : info.getIntroduction());
    }

    @OnClick(R.id.user_info_gender)
    public void onUserInfoGenderClicked() {
        // "女" preselects index 1; any other value, including null, preselects index 0.
        int checked = GENDERS[1].equals(info.getSex()) ? 1 : 0;
        new AlertDialog.Builder(mContext).setTitle("选择性别")
                .setSingleChoiceItems(GENDERS, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking an item saves it at once; there is no separate confirm button.
                        dialog.dismiss();
                        update("memberSex", GENDERS[which]);
                    }
                }).show();
    }

    @OnClick(R.id.user_info_birthday)
    public void onUserInfoBirthdayClicked() {
        Calendar calendar = Calendar.getInstance();
        // Only a value shaped like yyyy-MM-dd sets the start date. For example, "1995-07-03"
        // becomes calendar.set(1995, 6, 3), since Calendar months start at 0. Anything else keeps
        // today.
        if (!TextUtils.isEmpty(info.getBirthday()) && info.getBirthday().matches("\\d{4}-\\d{2}-\\d{2}")) {
            String[] parts = info.getBirthday().split("-");
            calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        }
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The picker's month is 0-based, so one is added back. For example, year 1995,
                // month 6, day 3 is sent as "1995-07-03". Locale.US keeps the digits ASCII.
                update("memberBirthday", String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after now cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    @OnClick(R.id.user_info_address)
    public void onUserInfoAddressClicked() {
        final EditText input = new EditText(mContext);
        input.setHint("请输入地址");
        input.setText(info.getAddress());
        new AlertDialog.Builder(mContext).setTitle("填写地址").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed, so input of only spaces counts as empty. The dialog
                        // closes on either path, and an empty entry only shows the prompt.
                        String address = input.getText().toString().trim();
                        if (address.isEmpty()) {
                            ToastUtils.makeText("请输入地址");
                        } else {
                            update("memberAddress", address);
                        }
                    }
                }).show();
    }

    @OnClick(R.id.user_info_school)
    public void onUserInfoSchoolClicked() {
        FillInSchoolActivity.startActivity(mContext, info.getSchool());
    }

    @OnClick(R.id.layout_binding_id_card)
    public void onLayoutBindingIdCardClicked() {
        startActivity(new Intent(mContext, AuthenticationIDCardActivity.class));
    }

    @OnClick(R.id.layout_invitation_code)
    public void gotoInviatationCode() {
        InvitationcodeActivity.startActivity(mContext);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
