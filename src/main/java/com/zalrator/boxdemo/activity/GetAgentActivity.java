/*
 * Collects an agent application: the two ID-card photos are picked one at a time through the image
 * picker, their paths are kept in frontPath and backPath and previewed, and sumbit checks them
 * together with the name, phone and ID number before building a multipart request. Text fields
 * become plain-text parts keyed by field name and the photos become file parts. applyAgent posts
 * both with the member id and closes the screen only when the request succeeds. Either photo can
 * be picked again before submitting, and the last pick wins.
 */
package com.zalrator.boxdemo.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.permissions.XXPermissions;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.PermissionUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.GlideV4ImageEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Applying to become an agent: photos of both sides of the ID card, the real name, the phone
 * number and the ID number. The application is sent with the photos and waits for review.
 */
public class GetAgentActivity extends BaseActivity {
    /**
     * Distinct request codes tell onActivityResult which side of the ID card the picked image
     * belongs to: PICK_FRONT fills the front preview, PICK_BACK the back one.
     */
    private static final int PICK_FRONT = 0x31;
    private static final int PICK_BACK = 0x32;

    LinearLayout layout_view1;
    LinearLayout layout_view2;
    LinearLayout layout_view3;
    TextView titlename;
    ImageView image_idcardz;
    ImageView image_idcardf;
    EditText user_name;
    EditText user_phone;
    EditText et_id_number;

    /**
     * Local file paths of the picked photos; both stay null until picked, and sumbit refuses to
     * send while either is empty.
     */
    private String frontPath;
    private String backPath;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_get_agent);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("申请代理");
    }

    @Override
    protected void onNetReload(View v) {
    }

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, GetAgentActivity.class));
    }

    void getIDcardZ() {
        pickImage(PICK_FRONT);
    }

    void getIDcardF() {
        pickImage(PICK_BACK);
    }

    void overnowactivity() {
        finish();
    }

    private void pickImage(int requestCode) {
        // Storage and camera must both be granted already; otherwise only the permission request
        // is made and the picker is not opened, so the user has to tap again after granting.
        if (XXPermissions.isGranted(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            // maxSelectable(1) means the result holds at most one path, which is why
            // onActivityResult only reads index 0.
            Matisse.from(this).choose(MimeType.ofImage()).countable(false).maxSelectable(1)
                    .imageEngine(new GlideV4ImageEngine()).forResult(requestCode);
        } else {
            PermissionUtils.getPermission(mContext, true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here and leaves any earlier photo and preview untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<String> paths = Matisse.obtainPathResult(data);
        if (paths.isEmpty()) {
            return;
        }
        // Request codes other than the two pick codes fall through without changing anything.
        if (requestCode == PICK_FRONT) {
            frontPath = paths.get(0);
            UIUtils.loadCommonImageView(mContext, frontPath, image_idcardz);
        } else if (requestCode == PICK_BACK) {
            backPath = paths.get(0);
            UIUtils.loadCommonImageView(mContext, backPath, image_idcardf);
        }
    }

    void sumbit() {
        String name = user_name.getText().toString().trim();
        String phone = user_phone.getText().toString().trim();
        String idNumber = et_id_number.getText().toString().trim();
        // Checks run in a fixed order and only the first failure is shown: photos, then name, then
        // phone, then ID number.
        if (TextUtils.isEmpty(frontPath) || TextUtils.isEmpty(backPath)) {
            ToastUtils.makeText("请上传身份证正反面照片");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.makeText("请输入真实姓名");
        } else if (!phone.matches("1\\d{10}")) {
            ToastUtils.makeText("请输入正确的手机号");
        } else if (!idNumber.matches("\\d{17}[\\dXx]")) {
            ToastUtils.makeText("请输入正确的身份证号");
        } else {
            Map<String, RequestBody> fields = new HashMap<>();
            fields.put("userName", text(name));
            fields.put("phone", text(phone));
            fields.put("idNumber", text(idNumber));
            List<MultipartBody.Part> files = new ArrayList<>();
            files.add(filePart("idCardFront", frontPath));
            files.add(filePart("idCardBack", backPath));
            applyAgent(fields, files);
        }
    }

    static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * The part's file name is the last path segment, so a path ending in /DCIM/a.jpg is sent as
     * a.jpg under the given field name.
     */
    static MultipartBody.Part filePart(String field, String path) {
        File file = new File(path);
        return MultipartBody.Part.createFormData(field, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    private void applyAgent(Map<String, RequestBody> fields, List<MultipartBody.Part> files) {
        showLoadingDialog();
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .applyAgent(AbsSuperApplication.getMemberId(), fields, files)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // The loading dialog is dismissed on both outcomes; only success closes the
                // screen, so after an error the entered data stays for a retry.
                dismissLoadingDialog();
                ToastUtils.makeText("申请已提交，请等待审核");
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
