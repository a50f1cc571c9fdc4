/*
 * Address form used both to add and to edit. startactivity passes an AddressBean or null, and when
 * one is present initData fills the fields and area ids from it. The area ids change only through
 * areaChosen, which receives AreaTempData over EventBus while the activity is registered between
 * onCreate and onDestroy; chooseArea starts the area picker. save validates the fields and sends
 * them through saveAddress, then on success posts UpdateAddress and closes.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.AddressBean;
import com.zalrator.boxdemo.bean.AreaTempData;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.UpdateAddress;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Adds a shipping address or edits one: receiver, phone, area (province to township), street and
 * whether it is the default.
 */
public class AddPathActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.user_path)
    TextView user_path;
    @BindView(R.id.user_name)
    EditText user_name;
    @BindView(R.id.user_phone)
    EditText user_phone;
    @BindView(R.id.iv_def)
    ImageView iv_def;
    @BindView(R.id.user_pathdetail)
    EditText user_pathdetail;
    private AddressBean address;
    /** The area picked (the address's own until another is picked). */
    private String provinceId = "";
    private String cityId = "";
    private String countyId = "";
    private String townshipId = "";
    /**
     * Sent as "1" or "0"; an address being edited starts from its own flag, and a new one starts
     * off.
     */
    private boolean isDefault;

    /** @param address the address to edit, or null for a new one */
    public static void startactivity(Context context, AddressBean address) {
        context.startActivity(new Intent(context, AddPathActivity.class).putExtra("intent_data", address));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_path);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is what lets areaChosen receive AreaTempData posted while the form is
        // open. It is undone in onDestroy, so a closed form gets no further events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Null when adding; this null check decides the title, whether the fields are prefilled,
        // and whether save sends an addressId.
        address = (AddressBean) getIntent().getSerializableExtra("intent_data");
        titlename.setText(address == null ? "新增收货地址" : "编辑收货地址");
        if (address != null) {
            user_name.setText(address.getName());
            user_phone.setText(address.getPhone());
            user_path.setText(address.getAreaName());
            user_pathdetail.setText(address.getDetail());
            provinceId = address.getProvinceId();
            cityId = address.getCityId();
            countyId = address.getCountyId();
            townshipId = address.getTownshipId();
            // Only the exact string "1" counts as default; any other value, including null, shows
            // the address as not default.
            isDefault = "1".equals(address.getIsDefault());
        }
        // Runs for new addresses too, so a new form starts with the unchosen icon.
        showDefault();
    }

    private void showDefault() {
        iv_def.setImageResource(isDefault ? R.mipmap.addresslist_choice : R.mipmap.addresslist_unchoice);
    }

    /** The area picked in the province, city, county and township steps. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void areaChosen(AreaTempData area) {
        // Replaces the shown area name and all four ids together, so the name that save validates
        // and the ids it sends come from the same pick.
        user_path.setText(area.getName());
        provinceId = area.getProvinceId();
        cityId = area.getCityId();
        countyId = area.getCountyId();
        townshipId = area.getTownshipId();
    }

    @OnClick(R.id.iv_def)
    public void switchDefAddr() {
        // Only flips the local flag and icon; nothing is sent until save.
        isDefault = !isDefault;
        showDefault();
    }

    @OnClick(R.id.ll_choose_area)
    public void chooseArea() {
        ChooseAreaProvinceActivity.startactivity(mContext);
    }

    @OnClick(R.id.btn_save)
    public void save() {
        String name = user_name.getText().toString().trim();
        String phone = user_phone.getText().toString().trim();
        String area = user_path.getText().toString().trim();
        String detail = user_pathdetail.getText().toString().trim();
        // Checks run in screen order and stop at the first failure. The phone must be a 1 followed
        // by exactly ten more digits, so a 10-digit number or one starting with 2 shows the phone
        // toast.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.makeText("请输入收货人姓名");
        } else if (!phone.matches("1\\d{10}")) {
            ToastUtils.makeText("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(area)) {
            ToastUtils.makeText("请选择所在地区");
        } else if (TextUtils.isEmpty(detail)) {
            ToastUtils.makeText("请输入详细地址");
        } else {
            JsonObject params = new JsonObject();
            // An addressId is added only when editing an existing address; a new one is sent
            // without it.
            if (address != null) {
                params.addProperty("addressId", address.getAddressId());
            }
            params.addProperty("name", name);
            params.addProperty("phone", phone);
            params.addProperty("areaName", area);
            params.addProperty("detail", detail);
            // The ids are the address's own unless areaChosen replaced them; for a new address
            // they stay empty strings until an area is picked.
            params.addProperty("provinceId", provinceId);
            params.addProperty("cityId", cityId);
            params.addProperty("countyId", countyId);
            params.addProperty("townshipId", townshipId);
            params.addProperty("isDefault", isDefault ? "1" : "0");
            HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().saveAddress(HttpUtil.getRequsetBean(mContext, params))
                    .compose(RxHelper.<StatusCode<AddressBean>>getObservaleTransformer()), new ProgressSubscriber<AddressBean>(mContext) {
                @Override
                protected void _onNext(StatusCode<AddressBean> result) {
                    ToastUtils.makeText("保存成功");
                    // AddressManagmentActivity subscribes to UpdateAddress and reloads its list
                    // when this is posted.
                    EventBus.getDefault().post(new UpdateAddress());
                    finish();
                }

                @Override
                protected void _onError(String message) {
                    ToastUtils.makeText(message);
                }
            }, "", lifecycleSubject, false, true);
        }
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
