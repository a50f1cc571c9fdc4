/*
 * Shows a refund request form for one course order, reading the order id, price, course name and
 * count from the launching Intent. The user either picks a preset reason from a grid or types one.
 * The chosen reason lives in refundReason, which both the grid's click callback and the text
 * watcher overwrite, so whichever happened last wins. Tapping apply posts memberId, orderNo and
 * refundReason to the refund endpoint and shows a loading dialog meanwhile. On a non-null reply it
 * broadcasts UpdateOrderListEvent and closes the screen.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.RefundReasonAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.event.UpdateOrderListEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.MyGridView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RequestRefundActivity extends BaseActivity {

    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.gv_reason)
    MyGridView gvReason;
    @BindView(R.id.et_edit_reason)
    EditText etEditReason;
    @BindView(R.id.tv_apply)
    TextView tvApply;

    private String orderId;
    private String totalPrice;
    private String courseName;
    private int courseNum;
    /**
     * Order matters: index 4, the last entry, is the free-text option that the grid callback
     * treats specially.
     */
    String[] reason = new String[]{"我的原因", "商户原因", "买多/买错/计划有变","肺炎期间当心安全问题", "其他"};
    private List<String> reasonList;
    private RefundReasonAdapter mAdapter;

    /**
     * Holds the reason sent to the server. It starts as reason[0], so applying without any tap
     * still sends a preset.
     */
    private String refundReason;
    private boolean isClick = true;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_request_refund);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("申请退款");
        orderId = getIntent().getStringExtra("order_id");
        totalPrice = getIntent().getStringExtra("total_price");
        courseName = getIntent().getStringExtra("course_name");
        courseNum = getIntent().getIntExtra("course_num",0);

        refundReason = reason[0];

        tvTotalPrice.setText(totalPrice);
        tvCourseName.setText(courseName);
        // Appending "" turns the int into text. Passing the int directly would make setText look
        // it up as a string resource id.
        tvNum.setText(courseNum + "");

        // Copied into an ArrayList so that the adapter and the click callback share one list,
        // indexed the same way as reason.
        reasonList = new ArrayList<>(Arrays.asList(reason));
        mAdapter = new RefundReasonAdapter(mContext, reasonList);
        gvReason.setAdapter(mAdapter);
        mAdapter.setListOnclickLister(new ListOnclickLister() {
            @Override
            public void onclick(View v, int i) {
                isClick = true;
                mAdapter.setClickPosition(i);
                // Choosing the free-text entry only reveals the input and leaves refundReason at
                // its previous value until the text changes. Any other entry sets the reason and
                // hides the input.
                if (i == 4) {
                    etEditReason.setVisibility(View.VISIBLE);
                } else {
                    refundReason = reasonList.get(i);
                    etEditReason.setVisibility(View.GONE);
                }
                // Redraws the grid so the new click position shows as selected.
                mAdapter.notifyDataSetChanged();
            }
        });
        editTextWatcher();
    }

    private void editTextWatcher() {
        etEditReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so input of only spaces becomes empty, and the apply check
                // then blocks submission.
                refundReason = etEditReason.getText().toString().trim();
            }
        });
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onFinishClicked() {
        finish();
    }

    /**
     * The title argument is stored under course_name, which initData shows as the course name.
     */
    public static void startActivity(Context context, String orderId, int courseNum, String totalPrice, String title) {
        Intent intent = new Intent(context, RequestRefundActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("total_price", totalPrice);
        intent.putExtra("course_num", courseNum);
        intent.putExtra("course_name", title);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_apply)
    public void onViewClicked() {
        // An empty reason shows a prompt instead of sending. It can arise only after the free-text
        // box has been typed in and then cleared.
        if (refundReason.isEmpty() || !isClick){
            ToastUtils.makeText("请选择退款原因，或在输入框中填写原因");
            return;
        }else {
            courseRefundReceipt();
        }
    }

    @Override
    protected void onNetReload(View v) {

    }

    /**
     * 申请退款
     */
    private void courseRefundReceipt() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("orderNo", orderId);
        jsonObject.addProperty("refundReason", refundReason);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().courseRefundReceipt(bean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> statusCode) {
                dismissLoadingDialog();
                // A null status dismisses the dialog but leaves the screen open with no message.
                if (statusCode != null) {
                    // Posted before finish so that subscribers to UpdateOrderListEvent can
                    // refresh.
                    EventBus.getDefault().post(new UpdateOrderListEvent());
                    ToastUtils.makeText("您的退款申请已提交，请耐心等待！");
                    finish();
                }
            }

            @Override
            protected void _onError(String message) {
                // Shows the error text and keeps the form open so the user can retry.
                ToastUtils.makeText(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);

    }

}
