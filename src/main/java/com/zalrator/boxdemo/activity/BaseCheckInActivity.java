/*
 * Collects a venue/school settle-in application and uploads it as one multipart request. Area
 * selection happens in ChooseAreaProvinceActivity, and the chosen AreaTempData comes back through
 * EventBus into updateArea, so the activity registers in initData and unregisters in onDestroy.
 * Each photo slot opens a single-image picker with its own request code, and onActivityResult
 * stores the returned path for that code and updates the preview and hints. sumbit validates in a
 * fixed order and shows only the first failing message. It then builds text parts and file parts
 * for apply, which posts them with the member id and closes the screen on success.
 */
package com.zalrator.boxdemo.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.permissions.XXPermissions;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.AreaTempData;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The venue/school settle-in application: contact (name, phone, WeChat), the venue's name, area
 * (picked with the region screens, which post the chosen AreaTempData) and address, photos of the
 * ID card, the business licence and (optional) the association certificate. It is sent with the
 * photos and waits for review.
 */
public class BaseCheckInActivity extends BaseActivity {
    /**
     * Request codes for the four photo slots. They must stay distinct because onActivityResult
     * uses them to decide which path, preview and hint to update.
     */
    private static final int PICK_FRONT = 0x41;
    private static final int PICK_BACK = 0x42;
    private static final int PICK_LICENCE = 0x43;
    private static final int PICK_ASSOCIATION = 0x44;

    TextView titlename;
    LinearLayout layout_view1;
    LinearLayout layout_view2;
    LinearLayout layout_view3;
    EditText user_name;
    EditText user_phone;
    EditText user_wx;
    EditText user_basename;
    TextView user_path;
    EditText user_pathdetail;
    ImageView image_idcardz;
    ImageView image_idcardf;
    ImageView image_yyzz;
    ImageView imageAssociation;
    LinearLayout ll_choose_area;
    Button btn_sumbit;
    TextView tv_hint_one;
    TextView tv_hint_two;
    TextView tvHintAssociation;

    /**
     * Local file paths of the chosen photos. Each is null until picked, and null is how sumbit and
     * the hint logic tell that a photo is still missing.
     */
    private String frontPath;
    private String backPath;
    private String licencePath;
    private String associationPath;
    /**
     * Most specific region id of the last picked area. It starts empty and is sent empty if no
     * picked area carried an id.
     */
    private String regionId = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_base_check_in);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("馆校入驻申请");
        // Registration is needed for updateArea to receive the area posted by the region screens.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in initData, so a closed screen no longer receives
        // area events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNetReload(View v) {
    }

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, BaseCheckInActivity.class));
    }

    void getIDcardZ() {
        pickImage(PICK_FRONT);
    }

    void getIDcardF() {
        pickImage(PICK_BACK);
    }

    void getyyzz() {
        pickImage(PICK_LICENCE);
    }

    void getAssociation() {
        pickImage(PICK_ASSOCIATION);
    }

    void chooseArea() {
        ChooseAreaProvinceActivity.startactivity(mContext);
    }

    void overnowactivity() {
        finish();
    }

    /** The area picked on the region screens. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateArea(AreaTempData data) {
        // Events with no name are ignored, leaving the previous area text and regionId as they
        // were.
        if (data != null && !TextUtils.isEmpty(data.getName())) {
            user_path.setText(data.getName());
            // Ids are ordered from most to least specific, and the first non-empty one wins. For
            // example, township "" and county "3301" gives "3301", even when city and province are
            // set. regionId is reset first, so an id from an earlier area never survives a new
            // area that has none.
            String[] ids = {data.getTownshipId(), data.getCountyId(), data.getCityId(), data.getProvinceId()};
            regionId = "";
            for (String id : ids) {
                if (!TextUtils.isEmpty(id)) {
                    regionId = id;
                    break;
                }
            }
        }
    }

    private void pickImage(int requestCode) {
        // The picker opens only when both storage-read and camera permissions are held. Otherwise
        // they are requested, and the user has to tap the slot again after granting.
        if (XXPermissions.isGranted(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            Matisse.from(this).choose(MimeType.ofImage()).countable(false).maxSelectable(1)
                    .imageEngine(new GlideV4ImageEngine()).forResult(requestCode);
        } else {
            PermissionUtils.getPermission(mContext, true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here and leaves the stored path and preview untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<String> paths = Matisse.obtainPathResult(data);
        // An empty result is ignored the same way as a cancel.
        if (paths.isEmpty()) {
            return;
        }
        // maxSelectable(1) in pickImage means only the first path matters.
        String path = paths.get(0);
        switch (requestCode) {
            case PICK_FRONT:
                frontPath = path;
                UIUtils.loadCommonImageView(mContext, path, image_idcardz);
                break;
            case PICK_BACK:
                backPath = path;
                UIUtils.loadCommonImageView(mContext, path, image_idcardf);
                break;
            case PICK_LICENCE:
                licencePath = path;
                UIUtils.loadCommonImageView(mContext, path, image_yyzz);
                tv_hint_two.setText("营业执照已选择");
                break;
            case PICK_ASSOCIATION:
                associationPath = path;
                UIUtils.loadCommonImageView(mContext, path, imageAssociation);
                tvHintAssociation.setText("协会证书已选择");
                break;
        }
        // The ID-card hint changes only once both sides are set. It is checked after every result,
        // so picking the back before the front works too.
        if (frontPath != null && backPath != null) {
            tv_hint_one.setText("身份证正反面已选择");
        }
    }

    void sumbit() {
        String name = user_name.getText().toString().trim();
        String phone = user_phone.getText().toString().trim();
        String baseName = user_basename.getText().toString().trim();
        String region = user_path.getText().toString().trim();
        String address = user_pathdetail.getText().toString().trim();
        // The checks stop at the first failure and show one toast. WeChat and the association
        // certificate are optional, so neither is checked.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.makeText("请输入联系人姓名");
        } else if (!phone.matches("1\\d{10}")) {
            ToastUtils.makeText("请输入正确的手机号");
        } else if (TextUtils.isEmpty(baseName)) {
            ToastUtils.makeText("请输入馆校名称");
        } else if (TextUtils.isEmpty(region)) {
            ToastUtils.makeText("请选择所在地区");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.makeText("请输入详细地址");
        } else if (frontPath == null || backPath == null) {
            ToastUtils.makeText("请上传身份证正反面照片");
        } else if (licencePath == null) {
            ToastUtils.makeText("请上传营业执照");
        } else {
            // Text values go in a name-to-body map and photos in a list of file parts. Both are
            // built with GetAgentActivity.text and GetAgentActivity.filePart.
            Map<String, RequestBody> fields = new HashMap<>();
            fields.put("userName", GetAgentActivity.text(name));
            fields.put("phone", GetAgentActivity.text(phone));
            fields.put("wechat", GetAgentActivity.text(user_wx.getText().toString().trim()));
            fields.put("baseName", GetAgentActivity.text(baseName));
            // regionId goes with the displayed region name, so both the id and the readable area
            // are sent.
            fields.put("regionId", GetAgentActivity.text(regionId));
            fields.put("regionName", GetAgentActivity.text(region));
            fields.put("address", GetAgentActivity.text(address));
            List<MultipartBody.Part> files = new ArrayList<>();
            files.add(GetAgentActivity.filePart("idCardFront", frontPath));
            files.add(GetAgentActivity.filePart("idCardBack", backPath));
            files.add(GetAgentActivity.filePart("licence", licencePath));
            // The association part is added only when a certificate was picked, so the request
            // carries three or four files.
            if (associationPath != null) {
                files.add(GetAgentActivity.filePart("association", associationPath));
            }
            apply(fields, files);
        }
    }

    private void apply(Map<String, RequestBody> fields, List<MultipartBody.Part> files) {
        showLoadingDialog();
        // The member id travels as its own argument, outside the field map.
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .applyBaseEnter(AbsSuperApplication.getMemberId(), fields, files)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // Both callbacks dismiss the dialog shown at the top of apply; success also closes
                // the form.
                dismissLoadingDialog();
                ToastUtils.makeText("提交成功，请等待审核");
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
