/*
 * Handles real-name verification. initData() fetches the member info and shows one of three
 * layouts by authStatus. Each ID-card image opens the Matisse picker with its own request code,
 * and onActivityResult stores the chosen file path for that side. sumbit() checks the name, the ID
 * number format and both photos, then uploads everything as multipart. On success it switches the
 * layout to the returned status and posts UpdateUserEvent on EventBus.
 */
package com.zalrator.boxdemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.UserInfo;
import com.zalrator.boxdemo.event.UpdateUserEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.GlideV4ImageEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Real-name verification: real name, ID number and photos of both sides of the ID card. The
 * screen shows the form (not verified), the pending review, or the verified state.
 */
public class AuthenticationIDCardActivity extends BaseActivity {
    /**
     * Distinct codes let onActivityResult tell which side of the card the picked image belongs to.
     */
    private static final int REQUEST_FRONT = 0x301, REQUEST_BACK = 0x302;

    @BindView(R.id.layout_view1)
    LinearLayout layout_view1;
    @BindView(R.id.layout_view2)
    LinearLayout layout_view2;
    @BindView(R.id.layout_view3)
    LinearLayout layout_view3;
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.user_name)
    EditText user_name;
    @BindView(R.id.user_basename)
    EditText user_basename;
    @BindView(R.id.image_idcardz)
    ImageView image_idcardz;
    @BindView(R.id.image_idcardf)
    ImageView image_idcardf;

    /**
     * Local file paths from the picker. Each is null until its side is picked, and sumbit()
     * requires both.
     */
    private String frontPath;
    private String backPath;

    /** authStatus as the profile shows it: 0 not verified, 1 under review, 2 verified. */
    static String stateText(int authStatus) {
        // Any value other than 1 or 2 reads as "未认证".
        return authStatus == 2 ? "已认证" : authStatus == 1 ? "审核中" : "未认证";
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_authentication_idcard);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("实名认证");
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().getMemberInfo(HttpUtil.getRequsetBean(mContext, new JsonObject()))
                .compose(RxHelper.getObservaleTransformer()), new ProgressSubscriber<UserInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<UserInfo> result) {
                showState(result.getData().getAuthStatus());
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showState(int authStatus) {
        // 0, 1 and 2 each show exactly one layout; any other value hides all three.
        layout_view1.setVisibility(authStatus == 0 ? View.VISIBLE : View.GONE);
        layout_view2.setVisibility(authStatus == 1 ? View.VISIBLE : View.GONE);
        layout_view3.setVisibility(authStatus == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onNetReload(View v) {
    }

    private void pick(int requestCode) {
        // One image only, with no numbered selection badge.
        Matisse.from(this).choose(MimeType.ofImage()).countable(false).maxSelectable(1)
                .imageEngine(new GlideV4ImageEngine()).forResult(requestCode);
    }

    @OnClick(R.id.image_idcardz)
    public void getIDcardZ() {
        pick(REQUEST_FRONT);
    }

    @OnClick(R.id.image_idcardf)
    public void getIDcardF() {
        pick(REQUEST_BACK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is tested first, so the result data is read only on RESULT_OK; a cancelled
        // pick keeps any photo chosen earlier.
        if (resultCode != Activity.RESULT_OK || Matisse.obtainPathResult(data).isEmpty()) {
            return;
        }
        // Only one image can be selected, so the first path is the choice.
        String path = Matisse.obtainPathResult(data).get(0);
        if (requestCode == REQUEST_FRONT) {
            frontPath = path;
            UIUtils.loadCommonImageView(mContext, path, image_idcardz);
        } else if (requestCode == REQUEST_BACK) {
            backPath = path;
            UIUtils.loadCommonImageView(mContext, path, image_idcardf);
        }
    }

    private static MultipartBody.Part part(String name, String path) {
        File file = new File(path);
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    @OnClick(R.id.btn_sumbit)
    public void sumbit() {
        String name = user_name.getText().toString().trim();
        String idCard = user_basename.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.makeText("请输入真实姓名");
            return;
        }
        // Format only: matches() needs the whole string, so the input must be exactly 17 digits
        // followed by a digit, X or x.
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            ToastUtils.makeText("请输入正确的身份证号码");
            return;
        }
        if (frontPath == null || backPath == null) {
            ToastUtils.makeText("请上传身份证正反面照片");
            return;
        }
        List<MultipartBody.Part> files = new ArrayList<>();
        files.add(part("front", frontPath));
        files.add(part("back", backPath));
        // Both callbacks below dismiss this dialog.
        showLoadingDialog();
        // The member id comes from the stored user info; the name, ID number and both file parts
        // go in one call.
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().idCardAuth(getUserInfo(mContext).getMemberId(), name, idCard, files)
                .compose(RxHelper.getObservaleTransformer()), new ProgressSubscriber<UserInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<UserInfo> result) {
                dismissLoadingDialog();
                ToastUtils.makeText("提交成功，请等待审核");
                // The layout follows the status the server returns instead of assuming "under
                // review".
                showState(result.getData().getAuthStatus());
                // Tells EventBus subscribers that the user data has changed.
                EventBus.getDefault().post(new UpdateUserEvent());
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
