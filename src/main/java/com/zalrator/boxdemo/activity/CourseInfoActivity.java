/*
 * Shows the details of one course: it reads a course id from the launching intent, requests that
 * course's details, and fills the text fields, an image and video banner, a grid of service
 * guarantees and an HTML introduction in a WebView. The returned course is kept in mCourse, which
 * the schedule and pay click handlers check for null, because the request may not have finished
 * yet. isCollect holds the favourite state: setCourseInfo sets it from the server, and
 * commodityCollection flips it after each successful request. The banner auto-scrolls only while
 * the screen is resumed. Any posted CloseBuyCourseProcessEvent closes the screen, so the activity
 * registers on EventBus in onCreate and unregisters in onDestroy.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CourseServiceAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.Course;
import com.zalrator.boxdemo.bean.GoodsOrderData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenueBannerBean;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.event.CloseBuyCourseProcessEvent;
import com.zalrator.boxdemo.fragment.ServiceGuaranteeDialog;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.NumUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.videoview.MyJzvdStd;
import com.zalrator.boxdemo.view.MyGridView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitleActivityBaseperson;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.ll_bottom_deliver)
    LinearLayout layoutBottom;
    @BindView(R.id.ll_price)
    LinearLayout layoutPrice;
    @BindView(R.id.ll_service)
    LinearLayout layoutService;
    @BindView(R.id.tv_discount_Price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_original_Price)
    TextView tvOriginalPrice;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.gv_service_guarantee)
    MyGridView gvServiceGuarantee;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_age_range)
    TextView tvAgeRange;
    @BindView(R.id.tv_experience_class)
    TextView tvExperienceClass;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_school_hour)
    TextView tvSchoolHour;
    @BindView(R.id.tv_class_time)
    TextView tvClassTime;
    @BindView(R.id.tv_schedule_time)
    TextView tvScheduleTime;
    @BindView(R.id.layout_message)
    LinearLayout layoutMessage;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    /**
     * Course id read from the intent extra "intent_data"; it is 0 when the extra is missing, and
     * it is sent in both the detail request and the favourite request.
     */
    private Long courseId;
    /**
     * Mirrors whether the course is a favourite; the collect icon is chosen from it, so it must
     * stay in step with the icon.
     */
    private boolean isCollect;
    private CourseServiceAdapter mAdapter;
    /**
     * Service guarantee texts shown in the grid; the grid's item click uses the same list, so
     * positions match the adapter.
     */
    private List<String> serviceList = new ArrayList<>();
    private Course mCourse;
    /**
     * Scratch list reused by setArrangeTime; it is cleared at the start of each call, so codes
     * from an earlier call do not leak in.
     */
    private List<String> tempList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_course_info);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitleActivityBaseperson.setText("课程详情");
        // Reads the id that the static startActivity puts under the same key.
        courseId = getIntent().getLongExtra("intent_data", 0);
        // The detail request is started before the WebView is set up; the introduction is loaded
        // into it only in the response handler.
        courseDetail();
        initWebView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        int screenWidth = UIUtils.getScreenWidth(mContext);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
        // Gives the banner container a 5:9 height to width ratio, so a 1080 px wide screen gives a
        // height of 1080 * 5 / 9 = 600 px.
        layoutParams.height = screenWidth * 5 / 9;
        rlBanner.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams bannerLayoutParams = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
        // The banner itself is given the same height as its container, 600 px in the same example.
        bannerLayoutParams.height = screenWidth * 5 / 9;
        mBanner.setLayoutParams(bannerLayoutParams);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setVerticalScrollBarEnabled(false);
        // Several settings below are set twice; the later call is the one that takes effect, so
        // zoom support ends up false and the cache mode ends up LOAD_NO_CACHE.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 使用默认缓存策略
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        // 开启DomStorage缓存
        webSettings.setDomStorageEnabled(true);
        // 开启database storage API功能
        webSettings.setDatabaseEnabled(true);
        // 自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON); //支持插件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        // Replaces the LOAD_DEFAULT mode set earlier, so the introduction content is not served
        // from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }


    /**
     * Requests the course details by id and, on success, fills the whole page. The loading dialog
     * is shown when the request is subscribed and dismissed in both the success and the error
     * callback.
     */
    private void courseDetail() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("courseId", courseId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        // The loading dialog is shown in doOnSubscribe, which subscribeOn places on the main
        // thread so that the dialog is touched from the UI thread.
        Observable observable = ApiUtils.getApi().courseInfoDetailed(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> venusStatusCode) {
                dismissLoadingDialog();
                if (venusStatusCode != null) {
                    VenusData data = venusStatusCode.getData();
                    // The course is stored before setCourseInfo runs, because that method and the
                    // click handlers read it from the field.
                    mCourse = data.getCourseInfo();
                    setCourseInfo();
                    // The banner is shown only when the file list is non-empty; otherwise its
                    // container is hidden.
                    setBannerAndGoodsData(data.getCourseFileList());
                    if (data.getCourseServeList() != null && data.getCourseServeList().size() > 0) {
                        // Entries are appended, so a second successful response would add its
                        // entries after those already present.
                        serviceList.addAll(data.getCourseServeList());
                        mAdapter = new CourseServiceAdapter(mContext, serviceList);
                        gvServiceGuarantee.setAdapter(mAdapter);
                        gvServiceGuarantee.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Opens a dialog showing the tapped guarantee text, taken from the
                                // same list the adapter displays.
                                ServiceGuaranteeDialog.newInstance(serviceList.get(position)).show(getSupportFragmentManager(), "");
                            }
                        });
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @SuppressLint("SetTextI18n")
    private void setCourseInfo() {
        // Venue type 1 shows the message block and, for purchasable courses, the service block;
        // any other type hides both.
        if (mCourse.getVenueType() == 1) {
            layoutMessage.setVisibility(View.VISIBLE);
        } else {
            layoutMessage.setVisibility(View.GONE);
        }
        tvCourseName.setText(mCourse.getCourseName());
        // The price block and the bottom buy bar appear only when isBuyCourse is the string "1";
        // null or any other value hides them together with the service block.
        if (mCourse.getIsBuyCourse() != null && mCourse.getIsBuyCourse().equals("1")) {
            layoutPrice.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.VISIBLE);
            if (mCourse.getVenueType() == 1) {
                layoutService.setVisibility(View.VISIBLE);
            } else {
                layoutService.setVisibility(View.GONE);
            }
        } else {
            layoutPrice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            layoutService.setVisibility(View.GONE);
        }
        tvDiscountPrice.setText("￥" + mCourse.getCourseDiscountPrice());
        tvOriginalPrice.setText("￥" + mCourse.getCourseOriginalPrice());
        tvTypeName.setText(mCourse.getCourseTypeName());
        // The order count is parsed with Long.valueOf and formatted by NumUtils before it is
        // shown.
        tvSales.setText(NumUtils.numberLongFilter(Long.valueOf(mCourse.getOrderNum())) + "");
        tvAgeRange.setText(mCourse.getCourseAgeMin() + "岁至" + mCourse.getCourseAgeMax() + "岁");
        tvExperienceClass.setText(mCourse.getCourseIsexp() == 1 ? "是" : "否");
        tvDuration.setText(mCourse.getCourseDuration() + "分钟");
        tvSchoolHour.setText(mCourse.getCourseClassNumber() + "节");
        // Keeps the first five characters, so a time such as "09:30:00" is shown as "09:30".
        String startTime = mCourse.getCourseLectureStarttime().substring(0, 5);
        String endTime = mCourse.getCourseLectureEndttime().substring(0, 5);
        tvClassTime.setText(startTime + "-" + endTime);
        tvScheduleTime.setText(setArrangeTime(mCourse.getCourseArrangeTime()));
        if (!TextUtils.isEmpty(mCourse.getCourseIntroduce())) {
            String courseIntroduce = mCourse.getCourseIntroduce();
            // The introduction is wrapped by StringUtils.getHtmlData and loaded with no base URL;
            // an empty introduction leaves the WebView as it is.
            mWebView.loadDataWithBaseURL(null, StringUtils.getHtmlData(courseIntroduce), "text/html", "UTF-8", null);
        }
        // An isCollect value of 0 means not collected; any other value shows the collected icon.
        if (mCourse.getIsCollect() == 0) {
            isCollect = false;
            ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.goodsdetail_shoucang));
        } else {
            isCollect = true;
            ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.goods_collect));
        }
    }


    /**
     * 收藏 接口
     */
    private void commodityCollection() {
        // Sends both the course id and the current member id, and the server decides whether to
        // add or remove the favourite.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("courseId", courseId);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().courseCollection(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<GoodsOrderData>(mContext) {
            @Override
            protected void _onNext(StatusCode<GoodsOrderData> goodsDataStatusCode) {
                dismissLoadingDialog();
                // The state is toggled locally rather than read from the response, so it depends
                // on isCollect having been set correctly in setCourseInfo.
                isCollect = !isCollect;
                if (isCollect) {
                    ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.goods_collect));
                } else {
                    ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.goodsdetail_shoucang));
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    protected void onNetReload(View v) {

    }

    /**
     * Launches this screen for the given course id; initData reads the id back from the same extra
     * key.
     */
    public static void startActivity(Context context, Long id) {
        Intent intent = new Intent(context, CourseInfoActivity.class);
        intent.putExtra("intent_data", id);
        context.startActivity(intent);
    }

    @OnClick({R.id.rl_base_view_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Schedule and pay do nothing until the course details have loaded and mCourse is set.
     */
    @OnClick({R.id.ll_collect, R.id.ll_customer_service, R.id.tv_pay_immediately, R.id.tv_schedule_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_schedule_time:
                if (mCourse == null) {
                    break;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // Shows the schedule text as the only item of a list dialog; tapping it just
                // closes the dialog.
                builder.setItems(new String[]{setArrangeTime(mCourse.getCourseArrangeTime())}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
                break;
            case R.id.tv_pay_immediately:
                if (mCourse == null) {
                    break;
                }
                // Passes the loaded course object on to the order submission screen.
                SubmitCourseActivity.startActivity(mContext, mCourse);
                break;
            case R.id.ll_customer_service:
                startServiceChat();
                break;
            case R.id.ll_collect:
                commodityCollection();
                break;
        }
    }

    /**
     * 设置banner数据适配
     */
    private void setBannerAndGoodsData(List<VenueBannerBean> imgList) {
        // The banner is filled only for a non-null, non-empty list; otherwise the banner and its
        // container are hidden so no empty space remains.
        if (imgList != null && imgList.size() > 0) {
            rlBanner.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setPages(new CBViewHolderCreator<BannerHolder>() {
                @Override
                public BannerHolder createHolder() {
                    return new BannerHolder();
                }
            }, imgList).setPageIndicator(new int[]{R.mipmap.icon_8, R.mipmap.icon_9})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPointViewVisible(true);
        } else {
            rlBanner.setVisibility(View.GONE);
            mBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Banner page holder: createView inflates one item layout per holder, and UpdateUI looks up
     * its image and play icon inside that view each time a page is bound.
     */
    public class BannerHolder implements Holder<VenueBannerBean> {
        private View mHandView;
        private ImageView mImageView;
        private ImageView mPlay;

        @Override
        public View createView(Context context) {
            mHandView = UIUtils.inflate(mContext, R.layout.banner_item);
            return mHandView;
        }

        @Override
        public void UpdateUI(final Context context, int position, final VenueBannerBean data) {
            mImageView = (ImageView) mHandView.findViewById(R.id.image);
            mPlay = (ImageView) mHandView.findViewById(R.id.iv_video);
            // Pages with an empty file path get no image and no click listener.
            final String filePath = data.getFilePath();
            final String type = data.getFileType();
            data.getVideoId();
            if (!TextUtils.isEmpty(filePath)) {
                UIUtils.loadImageView(mContext, filePath, mImageView);
                // A file type containing "video" shows the play icon over the thumbnail; any other
                // type hides it.
                if (!TextUtils.isEmpty(type) && type.contains("video")) {
                    mPlay.setVisibility(View.VISIBLE);
                } else {
                    mPlay.setVisibility(View.GONE);
                }
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty file type makes the tap do nothing; "video" types play full
                        // screen, and all other types open the image viewer with mode 1.
                        if (!TextUtils.isEmpty(type)) {
                            if (type.contains("video")) {
                                if (data.getFilePath() != null) {
                                    MyJzvdStd.startFullscreenDirectly(mContext, MyJzvdStd.class, data.getFilePath(), "");
                                }
                            } else {
                                VideoOrImageActivity.startActivity(mContext, data.getFilePath(), "", 1);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes any paused video and restarts banner turning every 3000 ms; onPause stops both
        // while the screen is hidden.
        MyJzvdStd.goOnPlayOnResume();
        mBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        mBanner.stopTurning();
        MyJzvdStd.goOnPlayOnPause();
    }

    /**
     * 课程时间使用
     *
     * @param arrange
     * @return
     */
    private String setArrangeTime(String arrange) {
        tempList.clear();
        StringBuilder stringBuilder = new StringBuilder("周");
        if (!TextUtils.isEmpty(arrange)) {
            String[] arrangeTime;
            arrangeTime = arrange.split(",");
            tempList.addAll(Arrays.asList(arrangeTime));
        }
        for (String s : tempList) {
            switch (s) {
                case "0":// 周日
                    stringBuilder.append("日、");
                    break;
                case "1":// 周一
                    stringBuilder.append("一、");
                    break;
                case "2":// 周二
                    stringBuilder.append("二、");
                    break;
                case "3":// 周三
                    stringBuilder.append("三、");
                    break;
                case "4":// 周四
                    stringBuilder.append("四、");
                    break;
                case "5":// 周五
                    stringBuilder.append("五、");
                    break;
                case "6":// 周六
                    stringBuilder.append("六、");
                    break;
            }
        }
        // Removes the last character, which is the trailing separator whenever at least one code
        // matched.
        return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for updateTitleEvent to receive events, and it is matched by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video player so that playback does not continue after the screen is
        // destroyed.
        MyJzvdStd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press, the activity stays open; only otherwise
        // does back close the screen.
        if (MyJzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTitleEvent(CloseBuyCourseProcessEvent event) {
        finish();
    }
}
