/*
 * Shows one course voucher order and the actions around it. A caller starts it with an order id
 * through startActivity, and initData sends two independent requests: one for the order details
 * and one for an info text. When the order details arrive they fill the labels and a QR code of
 * the verification code, and they set venueOrder and venueId, which most click actions need before
 * they do anything. When the info text arrives it is rendered in the WebView. An EventBus
 * FinishVolumeEvent closes the screen, and a return with request code 1025 retries the phone call
 * once the permission is granted.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.permissions.XXPermissions;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DataInfo1;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenueOrder;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.event.FinishVolumeEvent;
import com.zalrator.boxdemo.event.MainJumpEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.EncodingUtils;
import com.zalrator.boxdemo.util.LogUntil;
import com.zalrator.boxdemo.util.MapUtil;
import com.zalrator.boxdemo.util.PermissionUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseVolumeActivity extends BaseActivity {
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_venue_img)
    ImageView tvVenueImg;
    @BindView(R.id.tv_volume_num)
    TextView tvVolumeNum;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.tv_valid_period)
    TextView tvValidPeriod;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.tv_pay_date)
    TextView tvPayDate;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_course_Original_price)
    TextView tvCourseOriginalPrice;
    @BindView(R.id.tv_member_price)
    TextView tvMemberPrice;
    @BindView(R.id.tv_actual_payment)
    TextView tvActualPayment;
    @BindView(R.id.tv_venue_name)
    TextView tvVenueName;
    @BindView(R.id.tv_venue_address)
    TextView tvVenueAddress;
    @BindView(R.id.tv_venue_second_name)
    TextView tvVenueSecondName;
    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.tv_be_usable)
    TextView tvBeUsable;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_request_refund)
    TextView tvRequestRefund;
    @BindView(R.id.tv_volume_prompt)
    TextView tvVolumePrompt;
    @BindView(R.id.tv_reservation)
    TextView tvReservation;

    private String orderId;
    private boolean isFromMine;
    private VenueOrder venueOrder;
    private String venueId;
    private String newsContent;

    /**
     * Leaves the "intent_data" extra unset, so isFromMine reads as false and the back icon also
     * posts MainJumpEvent(0) and unwinds to MainActivity.
     */
    public static void startActivity(Context context, String orderId) {
        Intent intent = new Intent(context, CourseVolumeActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    /**
     * isFromMine is stored under the "intent_data" key. When it is true, the back icon only
     * finishes this screen.
     */
    public static void startActivity(Context context, String orderId, boolean isFromMine) {
        Intent intent = new Intent(context, CourseVolumeActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("intent_data", isFromMine);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_course_volume);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("课程券");
        // orderId must be set before getOrderDetailData runs, because the request body reads it.
        orderId = getIntent().getStringExtra("order_id");
        isFromMine = getIntent().getBooleanExtra("intent_data", false);
        // The two requests neither wait for nor depend on each other, so either response may
        // arrive first. Each one dismisses the loading dialog on its own.
        getOrderDetailData();
        getInfo();
    }

    @Override
    protected void onNetReload(View v) {

    }

    //场馆订单详情
    private void getOrderDetailData() {
        // The request body carries the current member and this order. HttpUtil.getRequsetBean
        // wraps it into the RequestBean that the API expects.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("orderId", orderId);

        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        // subscribeOn(mainThread) comes after doOnSubscribe, so the subscription, and with it
        // showLoadingDialog, runs on the main thread.
        Observable observable = ApiUtils.getApi()
                .orderDetails(requestBean)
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
            protected void _onNext(StatusCode<VenusData> data) {
                dismissLoadingDialog();
                // Logs the whole response as JSON, which helps when checking which order fields
                // the server returned.
                LogUntil.show(mContext, "测试", new Gson().toJson(data));
                if (data != null && data.getData() != null) {
                    VenusData venusData = data.getData();
                    // venueOrder stays null until a response with data arrives. The click handlers
                    // check it so that taps made earlier do nothing.
                    venueOrder = venusData.getOrderDetails();
                }
                // Runs only when venueOrder is set; a null response leaves venueOrder at its previous value.
                if (venueOrder != null) {
                    showOrderData();
                }
            }

            @Override
            protected void _onError(String msg) {
                ToastUtils.makeText(msg);
                dismissLoadingDialog();
            }
        }, "", this.lifecycleSubject, false, true);
    }


    @SuppressLint("SetTextI18n")
    private void showOrderData() {
        // venueId is first assigned here. A phone tap before the details arrive sends a null
        // venueInfoId in getFictitious.
        venueId = venueOrder.getBaseId() + "";
        tvVenueName.setText(venueOrder.getBaseName());
        tvVenueSecondName.setText(venueOrder.getBaseName());
        tvCourseName.setText(venueOrder.getCourseName());
        // The price labels build their text by string concatenation, so the number format follows
        // the numeric type the getters return.
        tvCoursePrice.setText("￥" + venueOrder.getUnitPrice());
        tvVenueAddress.setText(venueOrder.getVenueDetailedAddress());
        tvOrderNumber.setText(venueOrder.getOrderId());
        tvValidPeriod.setText(venueOrder.getOrderTimeValidity());
        // The buyer phone goes through UIUtils.getphone before display instead of being shown as
        // received.
        tvOrderPhone.setText(UIUtils.getphone(venueOrder.getBuyMemberPhone()));
        tvPayDate.setText(venueOrder.getPayTime());
        tvBuyNum.setText(venueOrder.getBuyNumber() + "");
        tvCourseOriginalPrice.setText("￥" + venueOrder.getCourseOriginalPrice());
        tvMemberPrice.setText("￥" + venueOrder.getCourseDiscountPrice());
        tvActualPayment.setText("￥" + venueOrder.getOrderPriceRealPay());
        // The same verification code is shown here as text and below as the QR code content.
        tvVolumeNum.setText("券号：" + venueOrder.getVerificationCode());
        UIUtils.loadCommonImageView(mContext, venueOrder.getCoursePic(), tvVenueImg);

        // The value from UIUtils.dip2px(200) is used for both width and height, so the generated
        // QR bitmap is square.
        int dimension = UIUtils.dip2px(200);
        Bitmap qrCode = EncodingUtils.createQRCode(venueOrder.getVerificationCode(), dimension, dimension, null);
        ivScan.setImageBitmap(qrCode);
    }


    /**
     * One handler serves every listed view and dispatches on the view id. Ids not in the switch do
     * nothing.
     */
    @OnClick({R.id.iv_back_activity_basepersoninfo, R.id.tv_request_refund, R.id.tv_venue_name, R.id.ll_venue_phone, R.id.ll_venue_address, R.id.ll_course, R.id.tv_reservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Without the details there is no course id, so the tap is ignored.
            case R.id.ll_course:
                //课程详情
                if (venueOrder == null) break;
                // The course id goes through Long.valueOf before it is handed on.
                CourseInfoActivity.startActivity(mContext, Long.valueOf(venueOrder.getCourseId()));
                break;
            case R.id.tv_venue_name:
                //跳转到场馆详情
                if (venueOrder == null) break;
                VenueDetailActivity.startActivity(mContext, venueOrder.getBaseId() + "");
                break;
            // The three sheet entries map to positions 0, 1 and 2 in array order. Each map app is
            // handled in the listener below.
            case R.id.ll_venue_address:
                //地图
                new AlertView(null, null, "取消", null,
                        new String[]{"高德地图", "百度地图", "腾讯地图"},
                        this,
                        AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Each branch first checks that both coordinates are present. Otherwise it
                        // shows a toast and returns without opening anything.
                        if (position == 0) {
                            if (venueOrder != null) {
                                if (TextUtils.isEmpty(venueOrder.getLatitude()) || TextUtils.isEmpty(venueOrder.getLongitude())) {
                                    ToastUtils.makeText("未获取到该基地经纬度");
                                    return;
                                }
                                // navigation returns false both when the app is missing and when
                                // launching it throws, so either failure shows the same toast.
                                boolean goResult = navigation(venueOrder.getLatitude(), venueOrder.getLongitude(), venueOrder.getVenueDetailedAddress());
                                if (!goResult) {
                                    ToastUtils.makeText("你还未安装高德地图");
                                }
                            }
                        } else if (position == 1) {
                            if (venueOrder != null) {
                                if (TextUtils.isEmpty(venueOrder.getLatitude()) || TextUtils.isEmpty(venueOrder.getLongitude())) {
                                    ToastUtils.makeText("未获取到该基地经纬度");
                                    return;
                                }
                                if (MapUtil.isBaiduMapInstalled()) {
                                    // Coordinates are stored as text and parsed to double here.
                                    // The two zeros and the null are passed to MapUtil as they
                                    // stand.
                                    MapUtil.openBaiDuNavi(mContext, 0, 0, null, Double.parseDouble(venueOrder.getLatitude()), Double.parseDouble(venueOrder.getLongitude()), venueOrder.getVenueDetailedAddress());
                                } else {
                                    ToastUtils.makeText("你还未安装百度地图");
                                }
                            }
                        } else if (position == 2 && venueOrder != null) {
                            if (TextUtils.isEmpty(venueOrder.getLatitude()) || TextUtils.isEmpty(venueOrder.getLongitude())) {
                                ToastUtils.makeText("未获取到该基地经纬度");
                                return;
                            }
                            if (MapUtil.isTencentMapInstalled()) {
                                MapUtil.openTencentMap(mContext, 0, 0, null, Double.parseDouble(venueOrder.getLatitude()), Double.parseDouble(venueOrder.getLongitude()), venueOrder.getVenueDetailedAddress());
                            } else {
                                ToastUtils.makeText("你还未安装腾讯地图");
                            }
                        }
                    }
                }).show();
                break;
            case R.id.ll_venue_phone:
                // With CALL_PHONE already granted, the number is requested at once. Otherwise a
                // permission request starts, and onActivityResult resumes the call after the user
                // comes back.
                if (XXPermissions.isGranted(mContext, "android.permission.CALL_PHONE")) {
                    getFictitious();
                } else {
                    //申请单个权限
                    PermissionUtils.getPermission(mContext, true, "android.permission.CALL_PHONE");
                }
                break;
            case R.id.iv_back_activity_basepersoninfo:
                // Both branches finish this screen. Only the non-mine path also asks the main
                // screen to switch to index 0 and calls finishAllActivityReserver with
                // MainActivity.class.
                if (isFromMine) {
                    finish();
                } else {
                    finish();
                    EventBus.getDefault().post(new MainJumpEvent(0));
                    AbsSuperApplication.finishAllActivityReserver(MainActivity.class);
                }
                break;
            case R.id.tv_request_refund:
                //申请退款
                if (venueOrder == null) break;
                // The refund amount is the bought quantity times the unit price, turned into text.
                // For example, 3 bought at 50 gives 150, formatted as the product's numeric type
                // prints.
                String refundMoney = venueOrder.getBuyNumber() * venueOrder.getUnitPrice() + "";
                RequestRefundActivity.startActivity(mContext, venueOrder.getOrderId(), venueOrder.getBuyNumber(), refundMoney, venueOrder.getCourseName());
                break;
            case R.id.tv_reservation:
                //预约场地
                if (venueOrder == null) break;
                // Opens booking for the venue with its base id as a string, the same id used for
                // venue details.
                SubscribePlaceActivity.startactivity(mContext, venueOrder.getBaseId() + "");
                break;
        }
    }


    /**
     * 高德地图
     */
    //打开本地地图
    private boolean navigation(String latitude, String longitude, String positionAddress) {
        // Builds an amap route URI with the destination coordinates and the address. For example,
        // latitude 30.1, longitude 120.2 and address "A B" give dlat=30.1&dlon=120.2&dname=A%20B,
        // because Uri.encode escapes the address.
        try {
            if (isInstalled("com.autonavi.minimap")) {
                StringBuffer stringBuffer = new StringBuffer("androidamap://route/plan?").append("sid=").append("BGVIS1").append("&dlat=").append(latitude).append("&dlon=").append(longitude).append("&dname=").append(Uri.encode(positionAddress)).append("&dev=").append(0).append("&t=").append(0);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
                // setPackage limits the VIEW intent to that app, so no chooser or other app
                // handles the route URI.
                intent.setPackage("com.autonavi.minimap");
                startActivity(intent);
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Scans every installed package for an exact name match and returns true on the first hit. It
     * returns false for a null list or when nothing matches.
     */
    private boolean isInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        // Flag 0 asks only for basic package info, which is all the name comparison needs.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                if (packName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so the FinishVolumeEvent
        // subscription lives only as long as this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the toast and finish can touch the
     * UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(FinishVolumeEvent event) {
        ToastUtils.makeText("核销成功");
        finish();
    }


    //获取假号
    private void getFictitious() {
        // The request needs only venueId, which showOrderData sets from the order's base id.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("venueInfoId", venueId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi()
                .getFictitious(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // The same loading-dialog setup as the other requests. Errors dismiss the dialog and toast
        // the server message.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> data) {
                dismissLoadingDialog();
                // A null response does nothing. A response with an empty result shows a toast that
                // the number cannot be dialed.
                if (data != null) {
                    DataInfo1 dataInfo1 = data.getData();
                    if (!TextUtils.isEmpty(dataInfo1.getResult())) {
                        String result = dataInfo1.getResult();
                        if (!TextUtils.isEmpty(result)) {
                            // callPhone gets the returned number, not the buyer phone shown on
                            // screen.
                            callPhone(result);
                        }
                    } else {
                        ToastUtils.makeText("电话号码出错，暂时无法拨打");
                    }
                }
            }

            @Override
            protected void _onError(String msg) {
                dismissLoadingDialog();
                ToastUtils.makeText(msg);
            }
        }, "", lifecycleSubject, false, true);
    }


    private void getInfo() {
        JsonObject jsonObject = new JsonObject();
        // The request asks for info of type 7 for the current member. The number is sent to the
        // server unchanged.
        jsonObject.addProperty("type", 7);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi()
                .getInfo(requestBean)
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
            protected void _onNext(StatusCode<DataInfo> data) {
                dismissLoadingDialog();
                // The WebView is configured and loaded only when non-empty info text arrives.
                // Otherwise it is left as the layout created it.
                if (data != null && data.getData() != null) {
                    DataInfo dataInfo = data.getData();
                    if (!TextUtils.isEmpty(dataInfo.getInfo())) {
                        // newsContent is stored in a field because initWebView reads the field
                        // rather than taking a parameter.
                        newsContent = data.getData().getInfo();
                        initWebView();
                    }
                }
            }

            @Override
            protected void _onError(String msg) {
                dismissLoadingDialog();
                ToastUtils.makeText(msg);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void initWebView() {
        // Settings are applied each time this runs. Content loads only after they are set, so the
        // page renders with them.
        WebSettings webSetting = webView.getSettings(); // 获取webview设置属性

        webView.setVerticalScrollBarEnabled(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setBuiltInZoomControls(true);// 设置支持zoom
        webSetting.setJavaScriptEnabled(true); // 设置支持javascript脚本
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true); // 允许javascript自动打开窗口
        webSetting.setGeolocationEnabled(true); // 启用地理定位
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setUseWideViewPort(true);
        // The page is loaded from a string, so these storage and file settings affect that HTML
        // and anything it links to.
        webSetting.setAllowFileAccess(true);
        webSetting.setSupportZoom(false);
        webSetting.setPluginState(WebSettings.PluginState.ON); // 支持插件
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // LOAD_NO_CACHE makes resources referenced by the HTML load from the network each time
        // instead of from the cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (!TextUtils.isEmpty(newsContent)) {
            // A null base URL makes relative links have no origin. StringUtils.getHtmlData
            // receives the raw info text before it is loaded as UTF-8 HTML.
            webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(newsContent), "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从系统设置页返回
        if (requestCode == 1025) {
            // Repeats the check made on the phone click, so a permission granted while away
            // continues straight into the call, and a refusal only shows a toast.
            if (XXPermissions.isGranted(mContext, "android.permission.CALL_PHONE")) {
                getFictitious();
            } else {
                ToastUtils.makeText("请到设置页授予权限");
            }
        }
    }
}
