/*
 * Turns a course into an order. The user sets a number of places and a phone; submitOrder sends
 * them, and the returned order id switches the screen from editing to checking payment. orderId is
 * the shared state. While it is null, minus, plus and submit change the quantity or create the
 * order. Once it is set, the quantity is fixed, the phone field is disabled and submit calls
 * checkPaid. checkPaid opens the voucher and posts CloseBuyCourseProcessEvent only when the order
 * status is neither 0 nor 1.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.Course;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.event.CloseBuyCourseProcessEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

import io.reactivex.Observable;

/**
 * Buys a course: the number of places and the buyer's phone make the order. The app holds no
 * payment: the order stays to be paid until the server has it paid, and only then the voucher
 * (CourseVolumeActivity) opens and the buying screens close.
 */
public class SubmitCourseActivity extends BaseActivity {
    private Course course;
    /**
     * Number of places, never below 1: minus stops at 1 and nothing else lowers it.
     */
    private int number = 1;
    /**
     * Null until submitOrder succeeds. Every click branch reads it to choose between editing and
     * checking payment.
     */
    private String orderId;
    private TextView tvNum;
    private TextView tvTotalPrice;
    private TextView tvSubmit;
    private TextView tvOrderState;
    private EditText etPhone;

    public static void startActivity(Context context, Course course) {
        Intent intent = new Intent(context, SubmitCourseActivity.class);
        intent.putExtra("intent_data", course);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_submit_course);
    }

    @Override
    protected void initData() {
        super.initData();
        course = (Course) getIntent().getSerializableExtra("intent_data");
        ((TextView) findViewById(R.id.tv_title_activity_baseperson)).setText("提交订单");
        tvNum = findViewById(R.id.tv_num);
        tvTotalPrice = findViewById(R.id.tv_total_price);
        tvSubmit = findViewById(R.id.tv_submit);
        tvOrderState = findViewById(R.id.tv_order_state);
        etPhone = findViewById(R.id.et_phone);
        ((TextView) findViewById(R.id.tv_course_name)).setText(course.getCourseName());
        ((TextView) findViewById(R.id.tv_venue_name)).setText(course.getVenueName());
        ((TextView) findViewById(R.id.tv_unit_price)).setText(price(course.getCourseDiscountPrice()));
        UIUtils.loadCommonImageView(mContext, course.getFilePath(), (ImageView) findViewById(R.id.iv_course));
        // The phone starts as the logged-in member's account and can be edited until an order
        // exists.
        etPhone.setText(getUserInfo(mContext).getMemberAccount());
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        // The four clickable views share one listener, which onViewClicked routes by view id.
        for (int id : new int[]{R.id.iv_back_activity_basepersoninfo, R.id.tv_minus, R.id.tv_add, R.id.tv_submit}) {
            findViewById(id).setOnClickListener(clicks);
        }
        // Shows the starting quantity of 1 and its total before any click.
        showNumber();
    }

    @Override
    protected void onNetReload(View v) {
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_basepersoninfo:
                finish();
                break;
            case R.id.tv_minus:
                // Quantity clicks are ignored once an order exists, so the count shown stays the
                // one that was ordered.
                if (orderId == null && number > 1) {
                    number--;
                    showNumber();
                }
                break;
            case R.id.tv_add:
                if (orderId == null) {
                    number++;
                    showNumber();
                }
                break;
            case R.id.tv_submit:
                if (orderId == null) {
                    submitOrder();
                } else {
                    checkPaid();
                }
                break;
        }
    }

    private static String price(double value) {
        // Locale.US keeps a dot as the decimal separator whatever the device language, e.g. 59.9
        // gives "￥59.90".
        return String.format(Locale.US, "￥%.2f", value);
    }

    @SuppressLint("SetTextI18n")
    private void showNumber() {
        tvNum.setText(number + "");
        // The local total is the discounted unit price times the number, e.g. 59.9 × 2 = 119.8,
        // shown as "￥119.80". Once an order exists, the server's total replaces it.
        tvTotalPrice.setText(price(course.getCourseDiscountPrice() * number));
    }

    private void submitOrder() {
        String phone = etPhone.getText().toString().trim();
        // Only an empty phone is rejected here; its format is not checked.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.makeText("请输入手机号");
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("courseId", course.getCourseId());
        json.addProperty("buyNumber", number);
        json.addProperty("buyMemberPhone", phone);
        Observable<StatusCode<VenusData>> observable = ApiUtils.getApi()
                .submitCourseOrder(HttpUtil.getRequsetBean(mContext, json))
                .compose(RxHelper.getObservaleTransformer());
        // The loading dialog is closed in both callbacks, so it does not stay up after a failure.
        showLoadingDialog();
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> result) {
                dismissLoadingDialog();
                // Setting orderId locks the quantity and turns the next submit click into
                // checkPaid.
                orderId = result.getData().getOrderId();
                etPhone.setEnabled(false);
                // The server's total is shown as received, without the two-decimal formatting used
                // for the local total.
                tvTotalPrice.setText("￥" + result.getData().getTotalPrice());
                tvOrderState.setVisibility(View.VISIBLE);
                tvOrderState.setText("订单号：" + orderId + "，待支付");
                tvSubmit.setText("查看支付结果");
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /** Asks the server whether the order is paid; a paid order shows its voucher. */
    private void checkPaid() {
        JsonObject json = new JsonObject();
        json.addProperty("orderId", orderId);
        // Unlike submitOrder, no loading dialog is shown here.
        Observable<StatusCode<VenusData>> observable = ApiUtils.getApi()
                .orderDetails(HttpUtil.getRequsetBean(mContext, json))
                .compose(RxHelper.getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> result) {
                int status = result.getData().getOrderDetails().getOrderStatus();
                // Status 0 means unpaid and 1 cancelled. Both keep this screen open with orderId
                // unchanged, so the user can check again. Any other status counts as paid.
                if (status == 0 || status == 1) {
                    ToastUtils.makeText(status == 0 ? "订单尚未支付" : "订单已取消");
                    return;
                }
                // For a paid order: open its voucher, post the event that tells the earlier buying
                // screens to close, then close this one.
                CourseVolumeActivity.startActivity(mContext, orderId);
                EventBus.getDefault().post(new CloseBuyCourseProcessEvent());
                finish();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
