/*
 * Shows one job posting, fetched by the id passed in the launching intent, together with its
 * venue's details, an AMap map pinned at the venue, and the venue's other postings. initData reads
 * the id, sets up the two WebViews and calls getInviteDetail. When that succeeds it stores
 * inviteBean and venueInfo, fills the views in setRecruitmentData, and then calls
 * getVenueInviteList, whose reply fills inviteBeans and total for setVenueRecruitment. The phone,
 * copy, marker and list handlers all read inviteBean or venueInfo, so they rely on the detail
 * reply having arrived first. The MapView's lifecycle calls are passed on from the activity's own
 * callbacks.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.TrainingTextAdapter;
import com.zalrator.boxdemo.adpater.VenueRecruitmentAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.InviteBean;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenueInfo;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.MapUtil;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.XCFlowLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the marker click listener so that tapping the venue marker opens a sheet of external
 * navigation apps instead of changing the map.
 */
public class RecruitmentDetailActivity extends BaseActivity implements AMap.OnMarkerClickListener {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.iv_big_cover)
    ImageView ivBigCover;
    @BindView(R.id.tv_venue_name)
    TextView tvVenueName;
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerviewType;
    @BindView(R.id.tv_venue_address)
    TextView tvVenueAddress;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.iv_small_cover)
    ImageView ivSmallCover;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_recruitment_address)
    TextView tvRecruitmentAddress;
    @BindView(R.id.tv_recruitment_num)
    TextView tvRecruitmentNum;
    @BindView(R.id.tv_salary_range)
    TextView tvSalaryRange;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.ll_venue_recruitment)
    LinearLayout layoutRecruitment;
    @BindView(R.id.recyclerview_recruitment)
    RecyclerView recyclerviewRecruitment;
    @BindView(R.id.tv_more_recruitment)
    TextView tvMoreRecruitment;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.intro_webView)
    WebView introWebView;
    @BindView(R.id.flow_layout)
    XCFlowLayout flowLayout;

    /**
     * Kept so onCreate can turn off zoom and scroll gestures and the zoom buttons, which leaves
     * the map fixed at the camera set in setRecruitmentData.
     */
    private UiSettings mUiSettings;// 定义一个UiSettings对象
    private AMap aMap;
    /**
     * Null until the detail request succeeds, and then read by the list request, the click
     * handlers and the marker sheet.
     */
    private InviteBean inviteBean;
    private VenueInfo venueInfo;
    /**
     * Starts as the "intent_data" extra. A tap on another posting replaces it just before this
     * screen relaunches itself.
     */
    private String venueInviteId;
    private TrainingTextAdapter mTrainingTextAdapter;
    private VenueRecruitmentAdapter mVenueRecruitmentAdapter;
    /**
     * Holds the comma-split venue type names shown in the horizontal list. It is cleared before
     * each refill, so repeated calls do not stack entries.
     */
    List<String> typeList = new ArrayList<>();
    /**
     * Shared with VenueRecruitmentAdapter. Each reply from the list request clears it and then
     * refills it.
     */
    List<InviteBean> inviteBeans = new ArrayList<>();
    /**
     * Server-side count of the venue's postings. Comparing it with inviteBeans.size() decides
     * whether the "more" link is shown.
     */
    private int total;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recruitment_detail);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // mMapView is used right after this call, so the bound views must already exist once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        // 布局完成后隐藏地图内置控件
        mMapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Reaches into the map view's own child tree by index and hides the second child
                // of its first child. The listener removes itself afterwards, so this happens
                // once, on the first layout pass.
                ViewGroup parent = (ViewGroup) mMapView.getChildAt(0);
                View zoom = parent.getChildAt(1);
                zoom.setVisibility(View.GONE);

                mMapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // The MapView has to get onCreate before getMap is called. onResume, onPause and onDestroy
        // pass on the rest of its lifecycle.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomGesturesEnabled(false);
        //禁止地图拖动
        mUiSettings.setScrollGesturesEnabled(false);
        //隐藏缩放按钮
        mUiSettings.setZoomControlsEnabled(false);
        //添加点击监听
        aMap.setOnMarkerClickListener(this);
        //设置普通地图模式
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
    }

    /**
     * Left empty, so a network-reload request does not retry anything on this screen.
     */
    @Override
    protected void onNetReload(View view) {

    }

    @Override
    protected void initData() {
        super.initData();

        // Zero insets let the toolbar's custom content start at its edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        setAppbarLayoutPercent();
        venueInviteId = getIntent().getStringExtra("intent_data");
        initWebView(webView);
        initWebView(introWebView);
        // Runs last because the request needs venueInviteId, and its reply loads HTML into the
        // WebViews configured just above.
        getInviteDetail();
    }

    /**
     * Both views show only HTML strings passed to loadDataWithBaseURL. JavaScript and file access
     * are off, and LOAD_NO_CACHE means no cached copy is used.
     */
    private void initWebView(WebView mWebView) {
        WebSettings settings = mWebView.getSettings();
        mWebView.setVerticalScrollBarEnabled(false);
        settings.setLoadWithOverviewMode(true);      //以概览模式载入页面
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);         //按照WebView的大小比例来缩放内容
        settings.setAllowFileAccess(false);        //关闭文件系统访问
        settings.setSupportZoom(false);            //是否支持放大缩小
        settings.setPluginState(WebSettings.PluginState.ON);     //启用WebView插件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //适应内容大小 缩放排布方式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不加载缓存内容
    }

    /**
     * 招聘详情
     */
    private void getInviteDetail() {
        // The body holds one property, which HttpUtil.getRequsetBean wraps into the RequestBean
        // the API expects.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("venueInviteId", venueInviteId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        // doOnSubscribe shows the loading dialog when the request starts. Both _onNext and
        // _onError dismiss it, so every outcome closes it.
        Observable observable = ApiUtils.getApi()
                .getInviteInfo(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // The subscriber is tied to lifecycleSubject, which comes from BaseActivity.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> o) {
                dismissLoadingDialog();
                // A null reply leaves the views unfilled and skips the list request.
                if (o != null) {
                    VenusData data = o.getData();
                    // Both fields have to be set before setRecruitmentData and getVenueInviteList,
                    // since both read them.
                    inviteBean = data.getInviteInfo();
                    venueInfo = data.getVenueInfo();
                    setRecruitmentData();
                    // The venue's other postings: page 1 with a page size of 1, so one entry is
                    // shown up front. The returned total decides whether the "more" link appears.
                    getVenueInviteList(1, 1);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 获取场馆的招聘列表
     */
    private void getVenueInviteList(int pageNumber, int pageSize) {
        // Uses inviteBean's venue id, so it can only run after the detail reply has set
        // inviteBean.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("venueId", inviteBean.getVenueId());
        jsonObject.addProperty("pageNum", pageNumber);
        jsonObject.addProperty("pageSize", pageSize);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi()
                .inviteAllList(requsetBean)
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
            protected void _onNext(StatusCode<VenusData> o) {
                dismissLoadingDialog();
                // The list is emptied on every reply, so each result replaces the shown entries.
                // For example, the 1000-row reload replaces the single entry from the first call
                // instead of adding to it.
                inviteBeans.clear();
                if (o != null) {
                    VenusData data = o.getData();
                    List<InviteBean> list = data.getbVenueInvites().getList();
                    inviteBeans.addAll(list);
                    // Example: total 4 with one entry loaded makes setVenueRecruitment show the
                    // "more" link.
                    total = data.getbVenueInvites().getTotal();
                    setVenueRecruitment();
                }
            }

            @Override
            protected void _onError(String message) {
                // When the request fails, the emptied list makes setVenueRecruitment hide the
                // whole section.
                inviteBeans.clear();
                setVenueRecruitment();
                ToastUtils.makeText(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Fills each view only when its source value is non-empty, so any other view keeps its text
     * from the layout. The map is handled last, so an early return there leaves every other field
     * already set.
     */
    @SuppressLint("SetTextI18n")
    private void setRecruitmentData() {
        UIUtils.loadCommonImageView(mContext, inviteBean.getVenuePicUrl(), ivBigCover);
        UIUtils.loadCommonImageView(mContext, inviteBean.getVenuePicUrl(), ivSmallCover);
        if (!inviteBean.getVenueName().isEmpty()) {
            tvVenueName.setText(inviteBean.getVenueName());
            tvTitle.setText(inviteBean.getVenueName());
        }
        if (!TextUtils.isEmpty(venueInfo.getVenueTypeName())) {
            // Example: "A,B" becomes the two items "A" and "B". A new adapter is attached on each
            // call.
            String[] split = venueInfo.getVenueTypeName().split(",");
            typeList.clear();
            typeList.addAll(Arrays.asList(split));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerviewType.setLayoutManager(linearLayoutManager);
            recyclerviewType.setItemAnimator(new DefaultItemAnimator());
            mTrainingTextAdapter = new TrainingTextAdapter(mContext, typeList);
            recyclerviewType.setAdapter(mTrainingTextAdapter);
        }
        if (!venueInfo.getLocation().isEmpty()) {
            tvVenueAddress.setText(venueInfo.getLocation());
        }
        if (!venueInfo.getVenueMinPeople().isEmpty() && !venueInfo.getVenueMaxPeople().isEmpty()) {
            // Example: min "10" and max "50" give "10-50人". Both values must be non-empty, or the
            // view is left unchanged.
            tvCapacity.setText(venueInfo.getVenueMinPeople() + "-" + venueInfo.getVenueMaxPeople() + "人");
        }
        if (!inviteBean.getJobTitle().isEmpty()) {
            tvJobTitle.setText(inviteBean.getJobTitle());
        }

        if (!inviteBean.getJobTitle().isEmpty() && !inviteBean.getJobGrade().isEmpty()) {
            // Grade and title are joined with no separator. Example: grade "Senior" and title
            // "Coach" give "SeniorCoach".
            tvTag.setText(inviteBean.getJobGrade() + inviteBean.getJobTitle());
        }
        if (!inviteBean.getJobLocation().isEmpty()) {
            tvRecruitmentAddress.setText(inviteBean.getJobLocation());
        }

        if (!inviteBean.getRecruitingNumbers().isEmpty()) {
            tvRecruitmentNum.setText(inviteBean.getRecruitingNumbers() + "人");
        }

        if (!inviteBean.getCompensationMin().isEmpty() && !inviteBean.getCompensationMax().isEmpty()) {
            // Example: "3000" and "5000" give "3000-5000", with no unit added.
            tvSalaryRange.setText(inviteBean.getCompensationMin() + "-" + inviteBean.getCompensationMax());
        }

        if (!TextUtils.isEmpty(venueInfo.getVenueIntroduce())) {
            String venueIntroduce = venueInfo.getVenueIntroduce();
            // The raw text is wrapped by StringUtils.getHtmlData and loaded with a null base URL.
            introWebView.loadDataWithBaseURL(null, StringUtils.getHtmlData(venueIntroduce), "text/html", "UTF-8", null);
        }
        if (!TextUtils.isEmpty(inviteBean.getJobRequirements())) {
            String jobRequirements = inviteBean.getJobRequirements();
            webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(jobRequirements), "text/html", "UTF-8", null);
        }

        if (!TextUtils.isEmpty(venueInfo.getVenueType())) {
            // Only the value "1" selects the first label. Any other non-empty value shows the
            // second.
            if (venueInfo.getVenueType().equals("1")) {
                tvTypeName.setText("俱乐部");
            } else {
                tvTypeName.setText("馆校");
            }
        }

        //福利标签 flowlayout
        initChildViews(inviteBean.getWelfareType());
        //地图相关
        if (TextUtils.isEmpty(venueInfo.getLatitude()) || TextUtils.isEmpty(venueInfo.getLongitude())) {
            return;
        }
        // The icon is a bitmap drawn from the item_map_info layout showing the venue name.
        // parseDouble throws NumberFormatException if a coordinate string is not numeric.
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(new LatLng(Double.parseDouble(venueInfo.getLatitude()), Double.parseDouble(venueInfo.getLongitude())))
                .icon(BitmapDescriptorFactory
                        .fromBitmap(convertViewToBitmap(getMarker())))
                .draggable(false));
        // The arguments are the target, zoom 18, tilt 30 and bearing 30, so the view is close and
        // slightly angled on the venue.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(Double.parseDouble(venueInfo.getLatitude()), Double.parseDouble(venueInfo.getLongitude())),
                18.0f, 30.0f, 30.0f)));
        // Opens the marker's info window straight away, without waiting for a tap.
        marker.showInfoWindow();

    }

    /**
     * Builds a new adapter over the shared inviteBeans each time, and shows or hides the section
     * depending on whether the list has entries.
     */
    private void setVenueRecruitment() {
        if (inviteBeans != null && inviteBeans.size() > 0) {
            layoutRecruitment.setVisibility(View.VISIBLE);
            mVenueRecruitmentAdapter = new VenueRecruitmentAdapter(inviteBeans);
            recyclerviewRecruitment.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerviewRecruitment.setItemAnimator(new DefaultItemAnimator());
            recyclerviewRecruitment.setAdapter(mVenueRecruitmentAdapter);
            mVenueRecruitmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The current screen is finished before a new instance opens with the chosen
                    // posting, so only one detail screen stays in the back stack.
                    venueInviteId = inviteBeans.get(position).getVenueInviteId();
                    finish();
                    RecruitmentDetailActivity.startActivity(mContext, venueInviteId);
                }
            });
        } else {
            layoutRecruitment.setVisibility(View.GONE);
        }
        // Example: total 3 with 1 loaded shows the link. After the 1000-row reload returns all 3,
        // it is hidden.
        if (total > inviteBeans.size()) {
            tvMoreRecruitment.setVisibility(View.VISIBLE);
        } else {
            tvMoreRecruitment.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one tag view per string to flowLayout. A null or empty list adds nothing.
     */
    private void initChildViews(List<String> list) {
        if (null != list) {
            //遍历创建子 View
            if (list.size() < 1) {
                return;
            }
            // One params object is shared by every tag. The margins are raw pixels (10 on the
            // sides, 5 above and below), not dp.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.topMargin = 5;
            layoutParams.bottomMargin = 5;

            for (int i = 0; i < list.size(); i++) {
                View inflate = UIUtils.inflate(mContext, R.layout.item_recruitment_label);
                TextView tv = (TextView) inflate.findViewById(R.id.text);
                tv.setBackground(getResources().getDrawable(R.drawable.homefind_bqback_shape));
                tv.setText(list.get(i));
                flowLayout.addView(inflate, layoutParams);
            }
        }
    }

    /**
     * Puts the id under "intent_data", the same key initData reads back.
     */
    public static void startActivity(Context mContext, String venueInviteId) {
        Intent intent = new Intent(mContext, RecruitmentDetailActivity.class);
        intent.putExtra("intent_data", venueInviteId);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_more_recruitment)
    public void onMoreRecruitmentClicked() {
        // Asks for page 1 with up to 1000 rows, which in practice loads all of the venue's
        // postings in one request.
        getVenueInviteList(1, 1000);
        mVenueRecruitmentAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_venue_phone)
    public void onPhoneClicked() {
        // An empty phone value shows an error toast instead of dialing.
        if (!inviteBean.getPhone().isEmpty()) {
            String phone = inviteBean.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                callPhone(phone);
            }
        } else {
            ToastUtils.makeText("电话号码出错，暂时无法拨打");
        }
    }

    @OnClick(R.id.ll_venue_wechat)
    public void onWeChatClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The dialog lists a single item, the getWeChat value. Tapping it copies that value to the
        // clipboard.
        builder.setItems(new String[]{inviteBean.getWeChat()}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                copy(inviteBean.getWeChat());
            }
        });
        builder.show();
    }

    private void copy(String str) {
        // The clip has a null label and holds plain text only.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, str));
        ToastUtils.makeText("复制成功");
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        new AlertView(null, null, "取消", null,
                new String[]{"高德地图", "百度地图", "腾讯地图"},
                this,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    if (venueInfo != null) {
                        if (TextUtils.isEmpty(venueInfo.getLatitude()) || TextUtils.isEmpty(venueInfo.getLongitude())) {
                            ToastUtils.makeText("未获取到该基地经纬度");
                            return;
                        }
                        // The first entry uses this class's navigation. The other two call MapUtil
                        // with zeros and null for the first three arguments and the venue
                        // coordinates and name for the rest.
                        boolean isInstall = RecruitmentDetailActivity.this.navigation(venueInfo.getLatitude(), venueInfo.getLongitude(),
                                venueInfo.getVenueName());
                        if (!isInstall) {
                            ToastUtils.makeText("你还未安装高德地图");
                        }
                    }
                } else if (position == 1) {
                    if (venueInfo != null) {
                        if (TextUtils.isEmpty(venueInfo.getLatitude()) || TextUtils.isEmpty(venueInfo.getLongitude())) {
                            ToastUtils.makeText("未获取到该基地经纬度");
                            return;
                        }
                        boolean isInstalled = MapUtil.isBaiduMapInstalled();
                        if (isInstalled) {
                            MapUtil.openBaiDuNavi(mContext, 0, 0, null,
                                    Double.parseDouble(venueInfo.getLatitude()), Double.parseDouble(venueInfo.getLongitude()), venueInfo.getVenueName());
                        } else {
                            ToastUtils.makeText("你还未安装百度地图");
                        }
                    }
                } else if (position == 2) {
                    if (TextUtils.isEmpty(venueInfo.getLatitude()) || TextUtils.isEmpty(venueInfo.getLongitude())) {
                        ToastUtils.makeText("未获取到该基地经纬度");
                        return;
                    }
                    boolean isInstalled = MapUtil.isTencentMapInstalled();
                    if (isInstalled) {
                        MapUtil.openTencentMap(mContext, 0, 0, null,
                                Double.parseDouble(venueInfo.getLatitude()), Double.parseDouble(venueInfo.getLongitude()), venueInfo.getVenueName());
                    } else {
                        ToastUtils.makeText("你还未安装腾讯地图");
                    }
                }
            }
        }).show();
        return true;
    }

    /**
     * Builds a route-plan URI holding the destination latitude, longitude and URI-encoded name,
     * and limits the intent to one package. It returns true only if that package is installed and
     * startActivity does not throw. Any exception is printed and gives false.
     */
    private boolean navigation(String latitude, String longitude, String venueName) {
        try {
            boolean installed = isInstalled("com.autonavi.minimap");
            if (installed) {
                StringBuffer stringBuffer = new StringBuffer("androidamap://route/plan?sid=").append("BGVIS1").append("&dlat=")
                        .append(latitude).append("&dlon=").append(longitude).append("&dname=" + Uri.encode(venueName)).append("&dev=")
                        .append(0).append("&t=").append(0);

                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
                intent.setPackage("com.autonavi.minimap");
                startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean isInstalled(String packageName) {
        final PackageManager packageManager = getPackageManager();//获取packagemanager
        // Scans the full installed-package list for an exact name match. A null list or no match
        // gives false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Passes the resume on to the MapView so the map resumes drawing along with the activity.
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed together with the activity so the map releases its resources.
        mMapView.onDestroy();
    }

    /**
     * alpha is the collapse fraction, |offset| divided by the scroll range. The title appears only
     * above 0.8, with 0.8 to 1.0 stretched to opacity 0 to 1. Example: offset -180 with range 200
     * gives 0.9, so opacity is 0.5.
     */
    private void setAppbarLayoutPercent() {
        //根据 appbarlayout 折叠比例显示标题
        appbarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
            //toolbar 带过渡
            if (alpha > 0.8) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setAlpha((alpha - 0.8f) * 5);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
        });
    }

    private View getMarker() {
        // Inflated with no parent, so the view is never attached and has to be measured and laid
        // out by convertViewToBitmap.
        View markerView = getLayoutInflater().inflate(R.layout.item_map_info, null);
        TextView tvAddress = markerView.findViewById(R.id.tv_address);
        tvAddress.setText(venueInfo.getVenueName());
        return markerView;
    }

    /**
     * UNSPECIFIED specs let the view take its natural size. It is then laid out at the origin and
     * drawn through the drawing cache, whose bitmap is returned as is.
     */
    public static Bitmap convertViewToBitmap(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

}
