/*
 * Lets a user file an after-sale request for one order. The order number arrives as an Intent
 * extra, the refundable amount is fetched from the server and shown, and the user picks a service
 * type and a reason from bottom menus before submitting. The chosen type and reason live in the
 * serviceType and moneycont fields: the menu handlers write them and the submit request reads
 * them. The submit button requires a reason, and a successful submit posts an UpdateOrderListEvent
 * and closes the screen.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.zalrator.boxdemo.event.UpdateOrderListEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.BottomMenuDialog;
import com.zalrator.boxdemo.view.ChooseTypeBottomDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * After-sale form screen; startactivity is the entry point that supplies the order code.
 */
public class AfterSale_New_Activity extends BaseActivity {
    @BindView(R.id.tv_afterconetnt)
    TextView tv_afterconetnt;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_type)
    TextView tv_type;
    //售后类型 1 退款退货 3 仅退款
    private int serviceType = 3;
    /**
     * Reason menu, built on first use in chooseafterdata and reused on every later open.
     */
    private BottomMenuDialog bottomMenuDialog;
    /**
     * Two-choice type menu behind the ll_one row, created lazily on its first tap.
     */
    private BottomMenuDialog bottomMenuDialogTwo;
    /**
     * Four-option type dialog. Its listener sets serviceType to 1–4, and its confirm button
     * submits directly, without the reason check in setaftersale.
     */
    private ChooseTypeBottomDialog chooseTypeBottomDialog;
    /**
     * Check marks inside chooseTypeBottomDialog, one per option; each selection makes exactly one
     * of the four visible.
     */
    private ImageView oneImageView;
    private ImageView twoImageView;
    private ImageView threeImageView;
    private ImageView fourImageView;
    /**
     * Order number sent with both requests; filled from the intent in initData.
     */
    private String orderNo = "";
    /**
     * Selected refund reason; it stays empty until a menu item is picked, and setaftersale refuses
     * to submit while it is empty.
     */
    private String moneycont = "";

    @Override
    protected void initView() {
        // The layout must be in place here because initData calls findViewById on it for ll_one.
        setContentView(R.layout.activity_aftersale_new);

    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void initData() {
        super.initData();
        // This key must match the one written by startactivity.
        orderNo = getIntent().getStringExtra("intent_data_code");
        // Without an order number neither request can target an order, so the screen is asked to
        // close.
        if (TextUtils.isEmpty(orderNo)) {
            AfterSale_New_Activity.this.finish();
        }
        ChooseTypeBottomDialog.Builder chooseTypeBuilder = new ChooseTypeBottomDialog.Builder(mContext);
        chooseTypeBottomDialog = chooseTypeBuilder.setClicklister(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option row sets serviceType to its own number and shows only its own check
                // mark. For example, tapping ll_two gives serviceType 2, with the second image
                // visible and the other three gone.
                int id = v.getId();
                switch (id) {
                    case R.id.ll_one:
                        serviceType = 1;
                        oneImageView.setVisibility(View.VISIBLE);
                        twoImageView.setVisibility(View.GONE);
                        threeImageView.setVisibility(View.GONE);
                        fourImageView.setVisibility(View.GONE);

                        break;
                    case R.id.ll_two:
                        serviceType = 2;
                        oneImageView.setVisibility(View.GONE);
                        twoImageView.setVisibility(View.VISIBLE);
                        threeImageView.setVisibility(View.GONE);
                        fourImageView.setVisibility(View.GONE);

                        break;
                    case R.id.ll_three:
                        serviceType = 3;
                        oneImageView.setVisibility(View.GONE);
                        twoImageView.setVisibility(View.GONE);
                        threeImageView.setVisibility(View.VISIBLE);
                        fourImageView.setVisibility(View.GONE);
                        break;
                    case R.id.ll_four:
                        serviceType = 4;
                        oneImageView.setVisibility(View.GONE);
                        twoImageView.setVisibility(View.GONE);
                        threeImageView.setVisibility(View.GONE);
                        fourImageView.setVisibility(View.VISIBLE);
                        break;
                    // Confirm sends the current serviceType with whatever moneycont holds, which
                    // may still be empty at this point.
                    case R.id.ojbk_btn:
                        chooseTypeBottomDialog.dismiss();
                        setaftersaledata(serviceType);
                        break;
                }


            }
        }).create();
        // The listener above reads these fields only when a click happens, so it works even though
        // they are assigned from the builder after create().
        oneImageView = chooseTypeBuilder.getOneImageView();
        twoImageView = chooseTypeBuilder.getTwoImageView();
        threeImageView = chooseTypeBuilder.getThreeImageView();
        fourImageView = chooseTypeBuilder.getFourImageView();
        // The ll_one row in the activity layout opens the two-choice menu rather than
        // chooseTypeBottomDialog.
        findViewById(R.id.ll_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item updates tv_type and serviceType together, so the label always matches
                // what will be sent: the first item gives 3 and the second gives 1.
                if (bottomMenuDialogTwo == null)
                    bottomMenuDialogTwo = new BottomMenuDialog.Builder(mContext)
                            .addMenu("未收到货,仅退款", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tv_type.setText("售后类型    仅退款");
                                    serviceType = 3;
                                    bottomMenuDialogTwo.dismiss();
                                }
                            })
                            .addMenu("已收到货，退款退货", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    serviceType = 1;
                                    tv_type.setText("售后类型    退款退货");
                                    bottomMenuDialogTwo.dismiss();
                                }
                            })
                            .create();
                bottomMenuDialogTwo.show();
            }
        });
        chooseTypeBuilder.getLineLayout().setVisibility(View.GONE);
        // The refundable amount is fetched only after orderNo is read, because the request needs
        // it.
        findApplyServiceAmount();


    }

    @OnClick(R.id.img_back)
    public void finishactivity() {
        this.finish();
    }

    /**
     * 获取可退金额
     */
    private void findApplyServiceAmount() {
        // The body carries the member id and order number, and HttpUtil wraps it into a
        // RequestBean.
        JsonObject params = new JsonObject();
        params.addProperty("memberId", AbsSuperApplication.getMemberId());
        params.addProperty("orderNo", orderNo);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, params);
        // doOnSubscribe sits above subscribeOn(mainThread), so the loading dialog is shown on the
        // main thread when the subscription starts.
        Observable observable = ApiUtils.getApi()
                .getAfterSaleMoney(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> statusCode) {
                // The loading dialog is dismissed in both callbacks, so it does not stay up after
                // a reply.
                dismissLoadingDialog();
                DataInfo data = statusCode.getData();
                if (data != null) {
                    String applyAmount = data.getApplyAmount();
                    // A missing or empty amount leaves tv_money as it was. Otherwise a value such
                    // as "12.50" is shown as "¥ 12.50".
                    if (!TextUtils.isEmpty(applyAmount))
                        tv_money.setText("¥ " + applyAmount);

                }

            }

            @Override
            protected void _onError(String msg) {
                ToastUtils.makeText(msg);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Submits the after-sale request with the given type and the current reason; both callers pass
     * serviceType.
     */
    private void setaftersaledata(int type) {
        JsonObject params = new JsonObject();
        params.addProperty("memberId", AbsSuperApplication.getMemberId());
        params.addProperty("orderNo", orderNo);
        params.addProperty("serviceType", type);
        params.addProperty("applyReason", moneycont);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, params);
        Observable observable = ApiUtils.getApi()
                .SetAfterSale(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> statusCode) {
                dismissLoadingDialog();
                ToastUtils.makeText("退款申请成功，请耐心等待");
                // The order list is told to refresh, and then the screen closes.
                EventBus.getDefault().post(new UpdateOrderListEvent());
                finish();
            }

            @Override
            protected void _onError(String msg) {
                ToastUtils.makeText(msg);
                // A refresh event is posted on failure too, but the screen stays open so the user
                // can retry.
                EventBus.getDefault().post(new UpdateOrderListEvent());
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);

    }

    /**
     * 退款申请
     */
    @OnClick(R.id.ojbk_btn)
    public void setaftersale() {
        // This guard stops the button from sending a request without a reason. If no type was
        // picked, serviceType keeps its initial value of 3.
        if (!TextUtils.isEmpty(moneycont))
            setaftersaledata(serviceType);
        else ToastUtils.makeText("请选择退款理由");
    }

    @OnClick(R.id.lin_chooseafterdata)
    public void chooseafterdata() {
        // The menu is created once. Each item stores its label as the reason and mirrors it into
        // tv_afterconetnt; the order of dismiss and assignment does not affect the result.
        if (bottomMenuDialog == null)
            bottomMenuDialog = new BottomMenuDialog.Builder(mContext)
                    .addMenu("地址填错了，重新拍", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            moneycont = "地址填错了，重新拍";
                            tv_afterconetnt.setText(moneycont);
                            bottomMenuDialog.dismiss();
                        }
                    })
                    .addMenu("暂时不想要了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomMenuDialog.dismiss();
                            moneycont = "暂时不想要了";
                            tv_afterconetnt.setText(moneycont);
                        }
                    })
                    .addMenu("其它原因", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomMenuDialog.dismiss();
                            moneycont = "其它原因";
                            tv_afterconetnt.setText(moneycont);
                        }
                    })
                    .create();
        bottomMenuDialog.show();
    }

    /**
     * The order code is stored under the key that initData reads, and an empty code makes the
     * screen close as soon as it opens.
     */
    public static void startactivity(Context context, String ordercode) {
        Intent intent = new Intent(context, AfterSale_New_Activity.class);
        intent.putExtra("intent_data_code", ordercode);
        context.startActivity(intent);

    }
}
