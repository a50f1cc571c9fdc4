/*
 * Shows a venue's detail screen: it reads a venue id from the launching intent, asks the API for
 * that venue's introduction, and fills the covers, name, type, rating, address, capacity, HTML
 * description, photo list, service grid, type tags and a map marker from the answer. initData
 * configures the WebView and sends the request. The success callback stores the payload in
 * venueIntroduce and calls setVenueIntroduce, the only place these views and the three lists are
 * filled. The map is created in onCreate, and onResume, onPause and onDestroy pass the lifecycle
 * on to it. Tapping the marker offers three navigation apps, each given the venue coordinates held
 * in venueIntroduce.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.TrainingTextAdapter;
import com.zalrator.boxdemo.adpater.VenueIntroServiceAdapter;
import com.zalrator.boxdemo.adpater.VenueIntroductionFacilitiesAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenuVideo;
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
import com.zalrator.boxdemo.view.MyGridView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 场地介绍
 */

public class VenueIntroductionActivity extends BaseActivity implements AMap.OnMarkerClickListener {

    /**
     * The views below are set by VenueIntroductionActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.iv_big_cover)
    ImageView ivBigCover;
    @BindView(R.id.iv_small_cover)
    ImageView ivSmallCover;
    @BindView(R.id.tv_venue_name)
    TextView tvVenueName;
    @BindView(R.id.rb_rating)
    RatingBar rbRating;
    @BindView(R.id.tv_venue_score)
    TextView tvVenueScore;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.recycle_venue_surroundings)
    RecyclerView recycleVenueSurroundings;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.gv_venue_facility)
    MyGridView gvVenueFacility;
    @BindView(R.id.recyclerview_type)
    RecyclerView recycleVenueType;
    /**
     * Venue id read from the "intent_data" extra, which startActivity(Context, String) puts there;
     * it is sent as the venueId field of the request.
     */
    private String venueId;
    private VenueIntroductionFacilitiesAdapter mAdapter;
    private VenueIntroServiceAdapter mServiceAdapter;
    private TrainingTextAdapter mTrainingTextAdapter;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Payload kept after a successful request. setVenueIntroduce, getMarker and the marker click
     * handler all read it, so it is null until the request succeeds.
     */
    private VenueInfo venueIntroduce;

    /**
     * Backing lists for the three adapters. setVenueIntroduce appends to them with addAll, so
     * running it again on the same screen would add every entry a second time.
     */
    List<VenuVideo> facilitiesList = new ArrayList<>();
    List<String> serviceList = new ArrayList<>();
    List<String> typeList = new ArrayList<>();
    /**
     * Pixel height of the red star drawable, used as the rating bar height; it stays 0 if decoding
     * the drawable fails.
     */
    private int starsImgHeight;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_venue_introduction);
    }

    @Override
    protected void initData() {
        super.initData();
        venueId = getIntent().getStringExtra("intent_data");
        // The WebView is configured before the request is sent, because the success callback may
        // load HTML into it.
        initWebView();
        aPPBvenueIntroduce();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the first layout pass. It hides the second child of the map view's first
        // child, then removes itself so later layouts don't repeat the lookup.
        mMapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //隐藏高德地图图标
                ((ViewGroup) mMapView.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                mMapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // The MapView must get onCreate before getMap is called; the lifecycle methods further
        // down forward the remaining calls.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        mUiSettings = aMap.getUiSettings();
        // Panning and zooming are switched off, so the map stays on the camera position set in
        // setVenueIntroduce.
        mUiSettings.setZoomGesturesEnabled(false);
        mUiSettings.setScrollGesturesEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);
        // Marker taps go to onMarkerClick below.
        aMap.setOnMarkerClickListener(this);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);//普通地图模式
    }

    /**
     * 初始化webView
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        //隐藏垂直滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        //设置webView推荐使用的窗口
        webSettings.setLoadWithOverviewMode(true);
        //设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        //设置支持js
        webSettings.setJavaScriptEnabled(true);
        //设置打开任意页面
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置可以使用定位
        webSettings.setGeolocationEnabled(true);
        //设置可以开启dom缓存
        webSettings.setDomStorageEnabled(true);
        //设置可以开启数据库存储
        webSettings.setDatabaseEnabled(true);

        // Together with overview mode, a wide viewport lays the page out at its own width and
        // scales it down to fit the view.
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        //设置不支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //适应内容大小
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //设置 缓存模式  不使用缓存
    }

    /**
     * 场地介绍接口
     */
    private void aPPBvenueIntroduce() {
        // The request body has one field, e.g. {"venueId":"12"}, and HttpUtil wraps it into a
        // RequestBean.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("venueId", venueId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        // The loading dialog opens when the subscription starts; _onNext and _onError both dismiss
        // it, so either outcome closes it.
        Observable<StatusCode<VenusData>> Observable = ApiUtils.getApi()
                .aPPBvenueIntroduce(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(Observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> result) {
                dismissLoadingDialog();
                // A null result leaves the screen unfilled. Otherwise the payload is stored, and
                // the views are filled only if it contains an introduction.
                if (result != null) {
                    VenusData data = result.getData();
                    venueIntroduce = data.getVenueIntroduce();
                    if (venueIntroduce != null) {
                        setVenueIntroduce();
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                // The error text is shown as a toast; nothing retries, and onNetReload does
                // nothing.
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @SuppressLint("SetTextI18n")
    private void setVenueIntroduce() {
        // Both cover images load the same picture URL.
        UIUtils.loadCommonImageView(mContext, venueIntroduce.getVenuePicUrl(), ivSmallCover);
        UIUtils.loadCommonImageView(mContext, venueIntroduce.getVenuePicUrl(), ivBigCover);
        tvVenueName.setText(venueIntroduce.getVenueName());
        // A type of "1" shows the club label and any other non-empty value shows the school label;
        // an empty value leaves the text as it was.
        if (!venueIntroduce.getVenueType().isEmpty()) {
            if (venueIntroduce.getVenueType().equals("1")) {
                tvTypeName.setText("俱乐部");
            } else {
                tvTypeName.setText("院校");
            }
        }
        try {
            // Height of the star drawable. If decoding returns null, the exception that follows is
            // caught and the previous value is kept, which is 0 on the first run.
            starsImgHeight = BitmapFactory.decodeResource(getResources(), R.drawable.icon_xing_red).getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cast requires the rating bar to sit in a LinearLayout. Its height is set to one star
        // image, so a 40 px star gives a 40 px bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rbRating.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = starsImgHeight;
        rbRating.setLayoutParams(layoutParams);
        // A missing or empty grade shows five stars and "5.00分". Otherwise the grade string is
        // parsed for the stars and shown unchanged, e.g. "4.5" gives 4.5 stars and "4.5分".
        if (venueIntroduce.getCommentGradeTotal() == null || venueIntroduce.getCommentGradeTotal().isEmpty()) {
            rbRating.setRating(5);
            tvVenueScore.setText("5.00分");
        } else {
            rbRating.setRating(Float.parseFloat(venueIntroduce.getCommentGradeTotal()));
            tvVenueScore.setText(venueIntroduce.getCommentGradeTotal() + "分");
        }

        tvAddress.setText(venueIntroduce.getLocation());
        // Capacity is shown as a range, e.g. a minimum of 10 and a maximum of 30 give "10-30人".
        tvCapacity.setText(venueIntroduce.getVenueMinPeople() + "-" + venueIntroduce.getVenueMaxPeople() + "人");
        //富文本
        if (!TextUtils.isEmpty(venueIntroduce.getVenueIntroduce())) {
            String venuDetailUrl = venueIntroduce.getVenueIntroduce();
            // The description is HTML text, wrapped by StringUtils.getHtmlData and loaded with no
            // base URL.
            mWebView.loadDataWithBaseURL(null, StringUtils.getHtmlData(venuDetailUrl), "text/html", "UTF-8", null);
        }
        if (venueIntroduce.getVenueDevicesUrls() != null) {
            // Picture URLs are copied into imgUrls in list order, so an adapter position indexes
            // the same picture in the viewer.
            facilitiesList.addAll(venueIntroduce.getVenueDevicesUrls());
            final List<String> imgUrls = new ArrayList<>();

            for (int i = 0; i < facilitiesList.size(); i++) {
                imgUrls.add(facilitiesList.get(i).getVenueDevice());
            }
            mAdapter = new VenueIntroductionFacilitiesAdapter(facilitiesList);
            //设置布局管理器
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycleVenueSurroundings.setLayoutManager(mLayoutManager);
            recycleVenueSurroundings.setItemAnimator(new DefaultItemAnimator());
            //设置Adapter
            recycleVenueSurroundings.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The viewer gets the tapped index and all URLs as one JSON array string, e.g.
                    // position 1 with ["a.jpg","b.jpg"].
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putExtra("imageList", new Gson().toJson(imgUrls));
                    mContext.startActivity(intent);
                }
            });

        }

        // The service grid gets an adapter only when the list has entries.
        if (venueIntroduce.getDevices() != null && venueIntroduce.getDevices().size() > 0) {
            serviceList.addAll(venueIntroduce.getDevices());
            mServiceAdapter = new VenueIntroServiceAdapter(mContext, serviceList);
            gvVenueFacility.setAdapter(mServiceAdapter);
        }

        if (!TextUtils.isEmpty(venueIntroduce.getVenueTypeName()) ) {
            String substring = venueIntroduce.getVenueTypeName();
            // Type names arrive comma-separated and each piece becomes one horizontal tag. split
            // drops trailing empty pieces, so "A,B," gives [A, B], while "A,,B" keeps an empty tag
            // in the middle.
            String[] split = substring.split(",");
            typeList.addAll(Arrays.asList(split));
            //设置布局管理器
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycleVenueType.setLayoutManager(mLayoutManager);
            recycleVenueType.setItemAnimator(new DefaultItemAnimator());
            mTrainingTextAdapter = new TrainingTextAdapter(mContext, typeList);
            recycleVenueType.setAdapter(mTrainingTextAdapter);
        }

        // Without both coordinates no marker is added and the camera isn't moved, so the map keeps
        // its default view.
        if (TextUtils.isEmpty(venueIntroduce.getLatitude()) || TextUtils.isEmpty(venueIntroduce.getLongitude())) {
            return;
        }
        // The coordinate strings are parsed as doubles. The marker icon is the venue name layout
        // from getMarker, drawn into a bitmap by convertViewToBitmap.
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(new LatLng(Double.parseDouble(venueIntroduce.getLatitude()), Double.parseDouble(venueIntroduce.getLongitude())))
                .icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(getMarker())))
                .draggable(false));

        // Centres the camera on the venue at zoom 18, with tilt 30 and bearing 30.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(Double.parseDouble(venueIntroduce.getLatitude()), Double.parseDouble(venueIntroduce.getLongitude())), 18, 30, 30)));
        marker.showInfoWindow();
    }

    /**
     * Empty, so a network reload request does nothing on this screen.
     */
    @Override
    protected void onNetReload(View v) {

    }

    /**
     * Opens this screen; the id travels as the "intent_data" extra that initData reads.
     */
    public static void startActivity(Context context, String venueId) {
        Intent intent = new Intent(context, VenueIntroductionActivity.class);
        intent.putExtra("intent_data", venueId);
        context.startActivity(intent);
    }


    /**
     * 处理返回按钮的点击事件
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    private View getMarker() {
        // Inflated without a parent and used only as the marker image; it shows the venue name.
        View inflate = getLayoutInflater().inflate(R.layout.item_map_info, null);
        TextView tvAddress = inflate.findViewById(R.id.tv_address);
        tvAddress.setText(venueIntroduce.getVenueName());
        return inflate;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Shows an action sheet with a cancel button and three app choices. onItemClick receives
        // the index in the array: 0, 1 or 2.
        new AlertView(null, null, "取消", null, new String[]{"高德地图", "百度地图", "腾讯地图"}, VenueIntroductionActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

                // Option 0 goes through navigation(), which checks installation and launches in
                // one call; a false return covers both a missing app and a failed launch.
                if (position == 0) {
                    if (venueIntroduce != null) {
                        if (TextUtils.isEmpty(venueIntroduce.getLatitude()) || TextUtils.isEmpty(venueIntroduce.getLongitude())) {
                            ToastUtils.makeText("未获取到该基地经纬度");
                            return;
                        }
                        boolean aMapinstall = navigation(venueIntroduce.getLatitude(), venueIntroduce.getLongitude(), venueIntroduce.getVenueName());
                        if (!aMapinstall) {
                            ToastUtils.makeText("你还未安装高德地图");
                        }
                    }

                } else if (position == 1) {
                    if (venueIntroduce != null) {
                        if (TextUtils.isEmpty(venueIntroduce.getLatitude()) || TextUtils.isEmpty(venueIntroduce.getLongitude())) {
                            ToastUtils.makeText("未获取到该基地经纬度");
                            return;
                        }
                        // Option 1 checks installation through MapUtil first, then passes 0, 0 and
                        // null ahead of the destination latitude, longitude and name.
                        boolean baiduinstall = MapUtil.isBaiduMapInstalled();
                        if (baiduinstall) {
                            //百度地图
                            MapUtil.openBaiDuNavi(mContext, 0, 0, null,
                                    Double.parseDouble(venueIntroduce.getLatitude()), Double.parseDouble(venueIntroduce.getLongitude()), venueIntroduce.getVenueName());
                        } else {
                            ToastUtils.makeText("你还未安装百度地图");
                        }
                    }

                } else if (position == 2) {
                    // Option 2 checks the coordinates again and then launches through MapUtil, in
                    // the same way as option 1.
                    if (TextUtils.isEmpty(venueIntroduce.getLatitude()) || TextUtils.isEmpty(venueIntroduce.getLongitude())) {
                        ToastUtils.makeText("未获取到该基地经纬度");
                        return;
                    }
                    //腾讯地图
                    boolean tenceninstall = MapUtil.isTencentMapInstalled();
                    if (tenceninstall) {
                        //腾讯地图
                        MapUtil.openTencentMap(mContext, 0, 0, null,
                                Double.parseDouble(venueIntroduce.getLatitude()), Double.parseDouble(venueIntroduce.getLongitude()), venueIntroduce.getVenueName());
                    } else {
                        ToastUtils.makeText("你还未安装腾讯地图");
                    }
                }
            }
        }).show();
        // Returning true tells the map that this listener handled the click.
        return true;
    }

    /**
     * 跳转高德地图路径导航
     */
    private boolean navigation(String endLat, String endLon, String endName) {
        try {
            // 判断是否安装高德地图
            if (isInstalled("com.autonavi.minimap")) {
                // 将功能Scheme以URI的方式传入data
                StringBuffer stringBuffer = new StringBuffer("androidamap://route/plan?sid=")
                        .append("BGVIS1")
                        .append("&dlat=").append(endLat)
                        .append("&dlon=").append(endLon)
                        .append("&dname=" + Uri.encode(endName))
                        .append("&dev=").append(0)
                        .append("&t=").append(0);
                // The route URI carries the destination latitude, longitude and URL-encoded name,
                // e.g. lat "31.2", lon "121.5" and name "A B" give
                // "&dlat=31.2&dlon=121.5&dname=A%20B&dev=0&t=0".
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
                // Setting the package sends the intent only to that app. If starting it throws,
                // the stack trace is printed and the method returns false.
                intent.setPackage("com.autonavi.minimap");
                startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName ：应用包名
     * @return 是否安装
     */
    private boolean isInstalled(String packageName) {
        // Scans every installed package for an exact name match; flags 0 asks for no extra package
        // details.
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo packageInfo : packageInfos) {
                if (packageInfo.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 将view转换为bitmap
     *
     * @param addViewContent 要转换的view
     * @return view的绘制缓存
     */
    public static Bitmap convertViewToBitmap(View addViewContent) {
        // UNSPECIFIED specs let the view take its natural content size. Measure and layout must
        // run before the cache is built, because a view that hasn't been laid out has zero size.
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());
        addViewContent.buildDrawingCache();
        // Returns the view's own drawing cache bitmap.
        return addViewContent.getDrawingCache();
    }

}
