/*
 * Shows one venue's detail page for the id passed in the launching intent. Setup fires six
 * independent requests: course tags, the first course page, venue detail, comments, the latest
 * notice and masters. Each response fills its own section, so they may finish in any order. The
 * course and comment lists page through results with their own counters and state flags, which
 * decide whether a response replaces or extends the list and whether the adapter is rebuilt or
 * only notified; a failed page load rolls its counter back. Pull-down refresh clears the
 * accumulated lists and reissues every request, pull-up loads further comments, and clicks open
 * related screens, dial, navigate or toggle praise.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.permissions.XXPermissions;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.AchievementContributionAdapter;
import com.zalrator.boxdemo.adpater.CourseAdapter;
import com.zalrator.boxdemo.adpater.CourseTagAdapter;
import com.zalrator.boxdemo.adpater.CourseTypeTextAdapter;
import com.zalrator.boxdemo.adpater.VenueCoachAdapter;
import com.zalrator.boxdemo.adpater.VenueCourseEvaluationAdapter;
import com.zalrator.boxdemo.adpater.VenueFacilitiesAdapter;
import com.zalrator.boxdemo.adpater.VenueServiceAdapter;
import com.zalrator.boxdemo.adpater.VenueStudentAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.CoachData;
import com.zalrator.boxdemo.bean.Course;
import com.zalrator.boxdemo.bean.CourseTypeVos;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DataInfo1;
import com.zalrator.boxdemo.bean.EvaluationBean;
import com.zalrator.boxdemo.bean.NoticeData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.StudentBean;
import com.zalrator.boxdemo.bean.VenuVideo;
import com.zalrator.boxdemo.bean.VenueBannerBean;
import com.zalrator.boxdemo.bean.VenueInfo;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.event.CloseBuyCourseProcessEvent;
import com.zalrator.boxdemo.event.UpdateHomeVenueEvent;
import com.zalrator.boxdemo.event.UpdateUserEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.MapUtil;
import com.zalrator.boxdemo.util.NumUtils;
import com.zalrator.boxdemo.util.PermissionUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.videoview.MyJzvdStd;
import com.zalrator.boxdemo.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 场馆详情(基地 和 院校)
 */
public class VenueDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;//title 院校 基地
    @BindView(R.id.tv_area)
    TextView tvArea;//面积
    @BindView(R.id.gv_course)
    MyGridView gvCourse;//课程
    @BindView(R.id.tv_sales)
    TextView tvSales;//销量
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;//容量
    @BindView(R.id.tv_opening_hours)
    TextView tvOpeningHours;//营业时间
    @BindView(R.id.tv_address)
    TextView tvAddress;//地址
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;//投诉
    @BindView(R.id.tv_comment)
    TextView tvComment;// 评论／留言／点赞
    @BindView(R.id.gv_facility)
    MyGridView gvFacility;//服务
    @BindView(R.id.tl_course_label)
    TagFlowLayout tLCourseLabel;//课程筛选
    @BindView(R.id.tv_more_or_less_course)
    TextView tvMoreOrLessCourse;//更多
    @BindView(R.id.iv_zan)
    ImageView ivZan;//点赞
    @BindView(R.id.tv_zan_count)
    TextView tvZan;//点赞
    @BindView(R.id.rb_rating)
    RatingBar ratingBar;
    @BindView(R.id.iv_small_venue)
    ImageView iv;
    @BindView(R.id.tv_small_venue_name)
    TextView tvSmallVenueName;
    @BindView(R.id.iv_courses_right_more)
    ImageView iv_courses_right_more;
    /**
     * Pull-down reloads every section; pull-up only pages the comment list, because courses page
     * through the tv_more_or_less_course button instead.
     */
    @BindView(R.id.refreshLayout)   //刷新
            SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_profession_or_courses)
    TextView tvProfessionOrCourses;
    @BindView(R.id.recycler_venue_comment)
    RecyclerView recyclerVenueComment;
    @BindView(R.id.tv_venue_score)
    TextView tvVenueScore;
    @BindView(R.id.ll_message)
    LinearLayout layoutMessage;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.layout_outstanding_students)
    LinearLayout layoutOutstandingStudents;
    @BindView(R.id.recycle_achievement_contribution)
    RecyclerView recycleAchievementContribution;
    @BindView(R.id.recycle_student)
    RecyclerView recycleStudent;
    @BindView(R.id.recycle_venue_facilities)
    RecyclerView recycleVenueFacilities;
    /**
     * Placeholder shown when the course list comes back empty; showCourseData toggles it only in
     * its normal and refresh modes.
     */
    @BindView(R.id.tv_no_message)
    TextView tvNoMessage;
    /**
     * Shown in place of the comment list when a load returns nothing; only the normal comment mode
     * updates it.
     */
    @BindView(R.id.tv_no_comment)
    TextView tvNoComment;
    /**
     * Entry for writing a comment, made visible only when the venue reports an isBuyCourse value
     * other than null or "0".
     */
    @BindView(R.id.ll_comment)
    LinearLayout layoutComment;
    @BindView(R.id.recycle_teacher)
    RecyclerView recycleTeacher;
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    /**
     * Container of the banner, sized in initEvent from the screen width and hidden entirely when
     * the venue has no banner media.
     */
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;

    /**
     * Rebuilt on every course response in normal mode; in refresh and load-more modes the existing
     * instance is only notified.
     */
    private CourseAdapter mCourseAdapter;

    private VenueStudentAdapter mVenueStudentAdapter;//优秀学员

    /**
     * Drives tLCourseLabel and remembers which tag position is highlighted.
     */
    private CourseTagAdapter mCourseTagAdapter;
    private CourseTypeTextAdapter courseTypeTextAdapter;
    private AchievementContributionAdapter mAchievementContributionAdapter;//成果展示

    private VenueCourseEvaluationAdapter mVenueCourseEvaluationAdapter;//评论
    private VenueFacilitiesAdapter mVenueFacilitiesAdapter;//馆内设施
    private VenueCoachAdapter mVenueCoachAdapter;
    private VenueServiceAdapter mVenueServiceAdapter;//服务

    /**
     * Null until the venue detail request succeeds; the click handlers that read it check for null
     * first, and setPraise edits it in place after a praise toggle.
     */
    private VenueInfo venueInfo;
    /**
     * Course paging is 1-based and advanced by the more button; with size 2 each request fetches
     * two courses, so page n covers courses 2n-1 and 2n.
     */
    private int page = 1;//init page
    private final int size = 2;//条数

    /**
     * Comment paging, advanced by pull-up; commentTotal holds the server's total count and bounds
     * how many pages onLoadMore asks for.
     */
    private int commentPage = 1;//init page
    private final int commentSize = 2;//条数
    private int commentTotal;//评论总数
    /**
     * course refreshLayout
     */
    private static final int STATE_NORMAL = 0;// refresh loadmore
    /**
     * STATE_NORMAL rebuilds the course adapter on each response, STATE_REFRESH replaces the list
     * but reuses the adapter, and STATE_MORE appends; any state other than MORE makes the response
     * clear mCourseList first.
     */
    private static final int STATE_REFRESH = 1;//init state refresh
    private static final int STATE_MORE = 2;// loadmore

    /**
     * The same three modes for the comment list, held in commentState; its default 0 equals
     * STATE_COMMENT_NORMAL, so the first comment load builds the comment adapter.
     */
    private static final int STATE_COMMENT_NORMAL = 0;// refresh commentLoadMore
    private static final int STATE_COMMENT_REFRESH = 1;//init commentState refresh
    private static final int STATE_COMMENT_MORE = 2;// commentLoadMore

    private String venueId;
    /**
     * Server's total course count for the current type filter, compared with the page number to
     * decide what the more button shows.
     */
    private int total;//课程查看更多条数
    /**
     * Selected course type; 0 is the synthetic 全部 tag and makes courseInfoList leave typeId out of
     * the request.
     */
    private long typeId = 0;
    private int starsImgHeight;//五角星高度
    /**
     * When true the course button appends the next page; when false it resets the list to the
     * first page.
     */
    private boolean isHaveMoreCourse = true;//是否还有更多课程
    /**
     * These lists accumulate with addAll in setVenueInfo, so the refresh listener clears them
     * before the detail is fetched again.
     */
    List<String> serviceList = new ArrayList<>();//服务标签
    List<VenuVideo> facilitiesList = new ArrayList<>();//设施
    List<StudentBean> studentList = new ArrayList<>();//优秀学员
    List<CourseTypeVos> courseTypeVosList = new ArrayList<>();//课程标签
    List<Course> mCourseList = new ArrayList<>();//所有课程
    List<EvaluationBean> evaluationBeans = new ArrayList<>();//院校评论
    List<VenuVideo> venueAchievementUrls = new ArrayList<>();//成果展示
    List<CoachData> mCoachDataList = new ArrayList<>();
    /**
     * Last course-type response, handed whole to CourseListActivity by the right-arrow button;
     * null until courseInfoTypeList succeeds.
     */
    private VenusData venusData;
    private int state = STATE_NORMAL;
    private int commentState;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_venue_detail);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // venueId must be read before the requests below, since each of them sends it; the
        // requests are independent and their responses are not ordered.
        venueId = getIntent().getStringExtra("intent_data");
        courseInfoTypeList();
        // Starts with typeId 0 (all types) on page 1 in STATE_NORMAL mode, so the first response
        // builds the course adapter.
        courseInfoList(typeId, page, size);
        venueDetail();
        selectAllCourseRecommend();
        getVenueAnnouncement();
        venueMasterList();
    }

    /**
     * 初始化事件
     */
    @Override
    protected void initEvent() {
        super.initEvent();

        int screenWidth = UIUtils.getScreenWidth(mContext);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
        // Container height is 5/9 of the screen width, multiplied before dividing: a 1080 px wide
        // screen gives 1080 * 5 / 9 = 600 px.
        layoutParams.height = screenWidth * 5 / 9;
        rlBanner.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
        // The banner view itself gets a height equal to the screen width, e.g. 1080 px.
        layoutParams1.height = screenWidth;
        mBanner.setLayoutParams(layoutParams1);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //init 刷新
                serviceList.clear();//服务标签
                facilitiesList.clear();//设施
                venueAchievementUrls.clear();
                studentList.clear();//优秀学员
                evaluationBeans.clear();//院校评论
                mCourseList.clear();//所有课程
                // The course list restarts through refreshCourseData so the state becomes REFRESH
                // and page returns to 1. The direct selectAllCourseRecommend call below uses the
                // comment page and mode current at that moment, and refreshCommentData then resets
                // both and asks again.
                refreshCourseData();//刷新 第一页
                venueDetail();//详情
                selectAllCourseRecommend();
                getVenueAnnouncement();//公告
                venueMasterList();//大师
                refreshCommentData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ceiling division of commentTotal by commentSize: 5 comments with size 2 give 5 /
                // 2 = 2 plus 1 for the remainder, so 3 pages; on pages 1 and 2 another page loads,
                // on page 3 loading ends with no more data. A total of 0 gives 0 pages and stops
                // at once.
                int commentTotalPage = commentTotal / commentSize + (commentTotal % commentSize == 0 ? 0 : 1);
                if (commentPage < commentTotalPage) {
                    loadMoreCommentData();//加载更多
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Launches this screen; the venue id travels as the "intent_data" extra that initData reads.
     */
    public static void startActivity(Context context, String venueId) {
        Intent intent = new Intent(context, VenueDetailActivity.class);
        intent.putExtra("intent_data", venueId);
        context.startActivity(intent);
    }

    /**
     * 基地 院校---详情  大图 基本信息
     */
    private void venueDetail() {
        // Requests the venue's basic info and banner media for the current member.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("venueId", venueId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        // The loading dialog opens when the request is subscribed and is closed in both callbacks.
        Observable<StatusCode<VenusData>> venuesObservable = ApiUtils.getApi().venueDetail(requestBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(venuesObservable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> venuesStatusCode) {
                dismissLoadingDialog();
                if (venuesStatusCode != null) {
                    VenusData venusData = venuesStatusCode.getData();
                    // Stored in the field because click handlers and setPraise read it later.
                    venueInfo = venusData.getVenueInfo();
                    setVenueInfo();//场馆 基本信息
                    setBannerAndGoodsData(venusData.getBannerVideoAndImg());//大图
                }
            }
            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
                // The server's no-venue message closes this page; any other error only shows a
                // toast. The match is on the exact message text.
                if (message.equals("暂无馆校信息!")) {
                    finish();
                }
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 赋值场馆信息
     */
    @SuppressLint("SetTextI18n")
    private void setVenueInfo() {
        tvTitle.setText(venueInfo.getVenueName());
        tvOpeningHours.setText("营业时间：" + venueInfo.getBusinessTime());
        tvSales.setText("销量 " + NumUtils.numberLongFilter(Long.valueOf(venueInfo.getOrderNum())));
        tvArea.setText("面积" + venueInfo.getVenueArea() + "m²");
        tvCapacity.setText("可容纳" + venueInfo.getVenueMaxPeople() + "人");
        tvAddress.setText(venueInfo.getVenueDetailedAddress());
        tvSmallVenueName.setText(venueInfo.getVenueName());
        // Image loading is skipped when the activity is finishing or destroyed, since the response
        // can arrive after the user has left.
        if (!isDestroy((Activity) mContext))
            UIUtils.loadCommonImageView(mContext, venueInfo.getVenuePicUrl(), iv);
        // The venue's picture opens the detail page of its type: 基地 (venueType "1") or 院校.
        iv.setOnClickListener(v -> {
            if ("1".equals(venueInfo.getVenueType())) BaseDetailActivity.startActivity(mContext, venueId);
            else ArtsSchoolDetailActivity.startActivity(mContext, venueId);
        });
        //显示评论通道
        if (venueInfo.getIsBuyCourse() != null && !venueInfo.getIsBuyCourse().equals("0")) {
            layoutComment.setVisibility(View.VISIBLE);
        } else
            layoutComment.setVisibility(View.GONE);
        //设置点赞
        String isPraise = venueInfo.getIsPraise();
        String praiseCount = venueInfo.getPraiseCount();//按钮图片 是否点赞  isPraise 0未点赞 1已点赞
        // A missing praise flag counts as not praised. When not praised the label reads 点赞 instead
        // of the count; a value other than "0" or "1" leaves the icon and label as they were.
        if (TextUtils.isEmpty(isPraise)) isPraise = "0";
        if (isPraise.equals("0")) {
            ivZan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_zan_gray));
            if (!TextUtils.isEmpty(praiseCount)) {
                tvZan.setText("点赞");
            }
        } else if (isPraise.equals("1")) {
            ivZan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_zan_red));
            if (!TextUtils.isEmpty(praiseCount)) {
                tvZan.setText(praiseCount);
            }
        }
        // Venue type "1" gets the 专业课程 heading, every other type 开设专业.
        if (venueInfo.getVenueType().equals("1"))
            tvProfessionOrCourses.setText("专业课程");
        else tvProfessionOrCourses.setText("开设专业");
        //动态设置五角星的高度
        Bitmap btMap = null;
        try {
            // The rating bar's height is set to the star drawable's bitmap height; if decoding
            // throws, starsImgHeight keeps its earlier value, which is 0 before any success.
            btMap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_xing_red);
            starsImgHeight = btMap.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = starsImgHeight;
        ratingBar.setLayoutParams(layoutParams);
        // The total grade string is parsed as the rating, e.g. "4.5" shows 4.5 stars and 4.5分; an
        // empty string falls back to a full 5 stars and 5.00分.
        if (!venueInfo.getCommentGradeTotal().isEmpty()) {
            ratingBar.setRating(Float.parseFloat(venueInfo.getCommentGradeTotal()));
            tvVenueScore.setText(venueInfo.getCommentGradeTotal() + "分");
        } else {
            ratingBar.setRating((float) 5.0);
            tvVenueScore.setText("5.00分");
        }

        //服务
        if (venueInfo.getDevices() != null && venueInfo.getDevices().size() > 0) {
            // Service labels are appended to serviceList, which the refresh listener empties
            // beforehand.
            serviceList.addAll(venueInfo.getDevices());
            List<String> strdate = serviceList;
            // Only the first 4 service labels are shown. subList returns a view backed by
            // serviceList, so it is copied to stay valid when serviceList is structurally
            // changed.
            if (serviceList.size() > 4) {
                strdate = new ArrayList<>(serviceList.subList(0, 4));
            }
            //-------------------------------添加服务标签----------------------------
            mVenueServiceAdapter = new VenueServiceAdapter(mContext, strdate);
            gvFacility.setAdapter(mVenueServiceAdapter);
        }

        if (venueInfo.getVenueDevicesUrls() != null) {
            //----------------------RecycleView 馆内设施------------------
            facilitiesList.addAll(venueInfo.getVenueDevicesUrls());
            // The URL list is built once here and captured by the click listener, which sends it
            // as a JSON array with the tapped position to the photo viewer; its indexes match
            // facilitiesList.
            List<String> imgUrls = new ArrayList<>();
            for (int i = 0; i < facilitiesList.size(); i++) {
                imgUrls.add(facilitiesList.get(i).getVenueDevice());
            }
            mVenueFacilitiesAdapter = new VenueFacilitiesAdapter(facilitiesList);
            LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(mContext);
            linearlayoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycleVenueFacilities.setLayoutManager(linearlayoutmanager);
            recycleVenueFacilities.setItemAnimator(new DefaultItemAnimator());
            recycleVenueFacilities.setAdapter(mVenueFacilitiesAdapter);
            mVenueFacilitiesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putExtra("imageList", new Gson().toJson(imgUrls));
                    mContext.startActivity(intent);
                }
            });
        }
        if (venueInfo.getOutstandingStudents() != null) {
            //----------------------RecycleView 优秀学员------------------
            studentList.addAll(venueInfo.getOutstandingStudents());
            // Same pattern as the facilities: student image URLs are gathered in studentList order
            // for the photo viewer.
            List<String> imgUrls = new ArrayList<>();
            for (int i = 0; i < studentList.size(); i++) {
                imgUrls.add(studentList.get(i).getOutstandingStudents());
            }
            mVenueStudentAdapter = new VenueStudentAdapter(studentList);
            LinearLayoutManager linearlayoutManager = new LinearLayoutManager(mContext);
            linearlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycleStudent.setLayoutManager(linearlayoutManager);
            recycleStudent.setItemAnimator(new DefaultItemAnimator());
            recycleStudent.setAdapter(mVenueStudentAdapter);
            mVenueStudentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putExtra("imageList", new Gson().toJson(imgUrls));
                    mContext.startActivity(intent);
                }
            });
        }
        if (venueInfo.getVenuePicUrls() != null) {
            venueAchievementUrls.addAll(venueInfo.getVenuePicUrls());
            //---------------成果展示-------------------
            mAchievementContributionAdapter = new AchievementContributionAdapter(venueAchievementUrls);
            LinearLayoutManager achievementLinearLayoutManager = new LinearLayoutManager(mContext);
            achievementLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycleAchievementContribution.setLayoutManager(achievementLinearLayoutManager);
            recycleAchievementContribution.setItemAnimator(new DefaultItemAnimator());
            recycleAchievementContribution.setAdapter(mAchievementContributionAdapter);
            mAchievementContributionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    Intent intent = new Intent(mContext, AchievementContributionActivity.class);
                    // venueAchievementUrls is always an ArrayList, so the cast to Serializable
                    // holds; the viewer receives the whole list plus the tapped index.
                    intent.putExtra("venueAchievement", (Serializable) venueAchievementUrls);
                    intent.putExtra("currentPosition", i);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    /**
     * 得到最新公告
     */
    private void getVenueAnnouncement() {
        // Only the newest notice is needed, so one item is requested from page 1 and its title
        // fills the message strip.
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("pageNum", 1);
        jsonObject.addProperty("pageSize", 1);
        jsonObject.addProperty("venueId", venueId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> venuesObservable = ApiUtils.getApi().noticeList(requestBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(venuesObservable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> noticeListStatusCode) {
                dismissLoadingDialog();
                if (noticeListStatusCode != null) {
                    List<NoticeData> list = noticeListStatusCode.getData().getNoticeData().getList();
                    // An empty or missing list hides the notice strip.
                    if (list == null || list.size() <= 0) {
                        layoutMessage.setVisibility(View.GONE);// list
                    } else {
                        layoutMessage.setVisibility(View.VISIBLE);// list
                        tvMessage.setText(list.get(0).getNoticeTitle());
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 获取课程评价列表
     */
    private void selectAllCourseRecommend() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("venueId", venueId);
        // Reads the shared comment page and size fields, so loadMoreCommentData and
        // refreshCommentData set them before calling.
        jsonObject.addProperty("pageNum", commentPage);
        jsonObject.addProperty("pageSize", commentSize);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<VenusData>> venuesObservable = ApiUtils.getApi().selectAllCourseRecommend(requestBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(venuesObservable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> venuesStatusCode) {
                // Every mode except load-more replaces the comments; load-more appends the next
                // page to them.
                if (commentState != STATE_COMMENT_MORE) {
                    evaluationBeans.clear();
                }
                if (venuesStatusCode != null) {
                    VenusData venusData = venuesStatusCode.getData();
                    if (venusData != null) {
                        // commentTotal is only updated when the response carries a list; otherwise
                        // the previous total keeps bounding onLoadMore.
                        if (venusData.getCourseRecommend()!=null && venusData.getCourseRecommend().getList()!=null) {
                            evaluationBeans.addAll(venusData.getCourseRecommend().getList());
                            commentTotal = venusData.getCourseRecommend().getTotal();
                        }
                    }
                }
                // Both finish calls are made because the same request serves pull-down refresh and
                // pull-up load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showCommentData();
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed load-more steps the page counter back so the next pull-up asks for the
                // same page again; other failures empty the list.
                if (commentState != STATE_COMMENT_MORE) {
                    evaluationBeans.clear();
                } else {
                    commentPage--;
                }
                showCommentData();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Applies the comment data by commentState: normal mode builds a fresh adapter and toggles the
     * empty hint, refresh reuses the adapter (creating one if none exists) and scrolls to the top,
     * and load-more only notifies. Load-more always finds an adapter, since it needs a non-zero
     * commentTotal, which is only set by a response that already went through this method.
     */
    private void showCommentData() {
        switch (commentState) {
            case STATE_COMMENT_NORMAL:
                if (evaluationBeans.size() > 0) {
                    tvNoComment.setVisibility(View.GONE);
                } else {
                    tvNoComment.setVisibility(View.VISIBLE);
                }
                mVenueCourseEvaluationAdapter = new VenueCourseEvaluationAdapter(R.layout.item_all_venue_evaluation);
                recyclerVenueComment.setLayoutManager(new LinearLayoutManager(this));
                recyclerVenueComment.setItemAnimator(new DefaultItemAnimator());
                recyclerVenueComment.setAdapter(mVenueCourseEvaluationAdapter);
                mVenueCourseEvaluationAdapter.setNewData(evaluationBeans);
                break;
            case STATE_COMMENT_REFRESH:
                if (mVenueCourseEvaluationAdapter != null) {
                    mVenueCourseEvaluationAdapter.notifyDataSetChanged();
                    recyclerVenueComment.scrollToPosition(0);
                } else {
                    mVenueCourseEvaluationAdapter = new VenueCourseEvaluationAdapter(R.layout.item_all_venue_evaluation);
                    recyclerVenueComment.setLayoutManager(new LinearLayoutManager(this));
                    recyclerVenueComment.setItemAnimator(new DefaultItemAnimator());
                    recyclerVenueComment.setAdapter(mVenueCourseEvaluationAdapter);
                    mVenueCourseEvaluationAdapter.setNewData(evaluationBeans);
                }
                break;
            case STATE_COMMENT_MORE:
                mVenueCourseEvaluationAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Advances to the next comment page in append mode; on failure the page is stepped back.
     */
    private void loadMoreCommentData() {
        commentState = STATE_COMMENT_MORE;
        commentPage++;
        selectAllCourseRecommend();
    }

    /**
     * Restarts comments at page 1 in refresh mode, so the response replaces the list.
     */
    private void refreshCommentData() {
        commentState = STATE_COMMENT_REFRESH;
        commentPage = 1;
        selectAllCourseRecommend();
    }

    /**
     * 课程 标签列表---全部
     */
    private void courseInfoTypeList() {
        // Fetches the course-type tags; the whole response is kept in venusData for the course
        // list screen.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("venueId", venueId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<VenusData>> venuesObservable = ApiUtils.getApi().courseInfoTypeList(requestBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(venuesObservable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> venuesStatusCode) {
                dismissLoadingDialog();
                if (venuesStatusCode != null) {
                    VenusData venusData = venuesStatusCode.getData();
                    VenueDetailActivity.this.venusData = venuesStatusCode.getData();
                    // courseTypeVosList is replaced by the server's list, which setVenueType then
                    // prefixes with the 全部 tag.
                    courseTypeVosList = venusData.getCourseTypeVos();
                    if (courseTypeVosList != null && courseTypeVosList.size() > 0) {
                        tLCourseLabel.setVisibility(View.VISIBLE); // 标签
                        setVenueType();//标签
                    } else {
                        tLCourseLabel.setVisibility(View.GONE); // 标签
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

    /**
     * 描述：标签
     */
    private void setVenueType() {
        // Prepends a synthetic 全部 tag with typeId 0, so tag position 0 means no type filter and
        // positions from 1 map to the server's types. The list is changed in place, so the
        // position passed to the tag listener indexes it directly.
        CourseTypeVos allType = new CourseTypeVos();
        allType.setTypeId(0L);
        allType.setTypeName("全部");
        courseTypeVosList.add(0, allType);
        courseTypeTextAdapter = new CourseTypeTextAdapter(mContext, courseTypeVosList);
        mCourseTagAdapter = new CourseTagAdapter(mContext, courseTypeVosList);
        tLCourseLabel.setAdapter(mCourseTagAdapter);
        tLCourseLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a tag highlights it, stores its typeId and reloads the course list from
                // page 1 in refresh mode.
                mCourseTagAdapter.setClickPosition(position);
                typeId = courseTypeVosList.get(position).getTypeId();
                mCourseTagAdapter.notifyDataChanged();
                refreshCourseData();
                return true;
            }
        });
    }

    /**
     * 课程 列表
     */
    private void courseInfoList(long typeId, int page, int size) {
        JsonObject jsonObject = new JsonObject();
        // Member and venue ids are sent as numbers here, and the venue id goes out under baseId.
        jsonObject.addProperty("memberId", StringUtils.toLong(AbsSuperApplication.getMemberId()));
        // typeId 0 (the 全部 tag) omits the filter so courses of all types come back.
        if (typeId > 0) {
            jsonObject.addProperty("typeId", typeId);
        }
        jsonObject.addProperty("baseId", StringUtils.toLong(venueId));
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<VenusData>> venuesObservable = ApiUtils.getApi().courseInfoList(requestBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(venuesObservable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> venuesStatusCode) {
                // The mode is read from the field when the response arrives; anything but
                // load-more replaces the list.
                if (VenueDetailActivity.this.state != STATE_MORE) {
                    mCourseList.clear();
                }
                dismissLoadingDialog();
                if (venuesStatusCode != null) {
                    VenusData venusData = venuesStatusCode.getData();
                    if (venusData != null) {
                        // total is updated only when a list arrives; showCourseData compares it
                        // with page to decide the more button.
                        if (venusData.getCourseList().getList() != null) {
                            mCourseList.addAll(venusData.getCourseList().getList());
                            total = venusData.getCourseList().getTotal();
                        }
                    }
                }
                showCourseData();
            }

            @Override
            protected void _onError(String message) {
                // A failed load-more keeps the loaded courses and steps page back so the next tap
                // retries that page; other failures clear the list and show the empty state.
                if (VenueDetailActivity.this.state != STATE_MORE) {
                    mCourseList.clear();
                    showCourseData();
                } else {
                    VenueDetailActivity.this.page--;
                }
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 课程 数据显示
     */
    private void showCourseData() {
        //计算课程 是否需要加载更多
        if (this.page == 1) {
            // On page 1 more exists when the server total exceeds what was loaded, e.g. a total of
            // 5 with 2 loaded shows 查看更多课程.
            if (total > mCourseList.size()) {
                isHaveMoreCourse = true;
                Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_down);
                tvMoreOrLessCourse.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                tvMoreOrLessCourse.setText("查看更多课程");
            } else {
                isHaveMoreCourse = false;
                Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_up);
                tvMoreOrLessCourse.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                tvMoreOrLessCourse.setText("没有课程了");
            }
        } else {
            // Counts pages after the first by ceiling division of the remainder: total 7 and size
            // 2 give (7 - 2) / 2 = 2 plus 1 for the leftover, so 3 further pages. Pages 2 and 3
            // still show more; page 4 switches the button to 没有课程了.
            int courseTotalPage = (total - size) / size + ((total - size) % size == 0 ? 0 : 1);
            if ((this.page - 1) < courseTotalPage) {
                isHaveMoreCourse = true;
                Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_down);
                tvMoreOrLessCourse.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                tvMoreOrLessCourse.setText("查看更多课程");
            } else {
                isHaveMoreCourse = false;
                Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_up);
                tvMoreOrLessCourse.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                tvMoreOrLessCourse.setText("没有课程了");
            }
        }
        //刷新课程列表数据
        switch (state) {
            // Normal mode builds a new adapter around mCourseList each time, refresh reuses an
            // existing one, and load-more only notifies it; the empty hint is updated in the first
            // two modes.
            case STATE_NORMAL:
                if (mCourseList.size() > 0) {
                    tvNoMessage.setVisibility(View.GONE);
                } else {
                    tvNoMessage.setVisibility(View.VISIBLE);
                }
                //课程 条件筛选 ---默认
                mCourseAdapter = new CourseAdapter(mContext, mCourseList);
                gvCourse.setAdapter(mCourseAdapter);
                mCourseAdapter.setListOnclickLister(new ListOnclickLister() {
                    @Override
                    public void onclick(View v, int position) {
                        // The click maps the adapter position into mCourseList and parses that
                        // course's id as a Long.
                        CourseInfoActivity.startActivity(mContext, Long.valueOf(mCourseList.get(position).getCourseId()));
                    }
                });
                break;
            case STATE_REFRESH:
                if (mCourseList.size() > 0) {
                    tvNoMessage.setVisibility(View.GONE);
                } else {
                    tvNoMessage.setVisibility(View.VISIBLE);
                }
                if (mCourseAdapter != null) {
                    mCourseAdapter.notifyDataSetChanged();
                } else {
                    mCourseAdapter = new CourseAdapter(mContext, mCourseList);
                    gvCourse.setAdapter(mCourseAdapter);
                    mCourseAdapter.setListOnclickLister(new ListOnclickLister() {
                        @Override
                        public void onclick(View v, int position) {
                            CourseInfoActivity.startActivity(mContext, Long.valueOf(mCourseList.get(position).getCourseId()));
                        }
                    });
                }
                break;
            case STATE_MORE:
                mCourseAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 加载更多
     */
    private void loadMoreCourseData() {
        // Moves to the next course page in append mode; a failed request steps page back again.
        state = STATE_MORE;
        page++;
        courseInfoList(typeId, page, size);
    }

    /**
     * 刷新数据
     */
    private void refreshCourseData() {
        // Back to page 1 in refresh mode so the response replaces the list; the more button also
        // calls this to collapse the list once everything is shown.
        state = STATE_REFRESH;
        page = 1;
        courseInfoList(typeId, page, size);
    }

    /**
     * 馆校——大师  获取
     */
    private void venueMasterList() {
        // Fetches the first 8 masters of the venue; each success replaces the list and rebuilds
        // the strip.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("venueId", venueId);
        jsonObject.addProperty("pageNum", 1);
        jsonObject.addProperty("pageSize", 8);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<VenusData>> coachListObservable = ApiUtils.getApi().venueMasterList(requestBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(coachListObservable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> masterStatusCode) {
                dismissLoadingDialog();
                mCoachDataList.clear();
                if (masterStatusCode != null) {
                    VenusData venusData = masterStatusCode.getData();
                    if (venusData != null) {
                        if (venusData.getMasterInfoList().getList() != null) {
                            mCoachDataList.addAll(venusData.getMasterInfoList().getList());
                        }
                    }
                    showCoachData();
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 描述：大师数据
     */
    private void showCoachData() {
        // Builds a new horizontal adapter on every call; tapping an item opens that master's coach
        // detail by coachId.
        mVenueCoachAdapter = new VenueCoachAdapter(mCoachDataList);
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(mContext);
        linearlayoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleTeacher.setLayoutManager(linearlayoutmanager);
        recycleTeacher.setItemAnimator(new DefaultItemAnimator());
        recycleTeacher.setAdapter(mVenueCoachAdapter);
        mVenueCoachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoachDetailActivity.startActivity(mContext, mCoachDataList.get(position).getCoachId());
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.ll_message, R.id.ll_zan, R.id.tv_complaint, R.id.ll_phone, R.id.iv_teacher_style_more, R.id.ll_share, R.id.iv_courses_right_more, R.id.tv_more_or_less_course, R.id.ll_address, R.id.iv_venue_introduction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_venue_introduction://介绍  基地 院校 类型切换
                // Ignored until the venue detail has loaded; type "1" opens the venue
                // introduction, any other type the school introduction.
                if (venueInfo == null) break;
                if (venueInfo.getVenueType().equals("1")) {
                    VenueIntroductionActivity.startActivity(mContext, venueId);
                } else {
                    SchoolIntroduceActivity.startActivity(mContext, venueId);
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_complaint:
                ReportActivity.startactivity(mContext, venueId, 0);
                break;
            case R.id.tv_more_or_less_course:
                // The button doubles as more and less: with nothing left it reloads page 1,
                // otherwise it appends the next page.
                if (!isHaveMoreCourse) {
                    refreshCourseData();
                } else {
                    loadMoreCourseData();
                }
                break;
            case R.id.iv_courses_right_more:
                // Passes the course-type response, which is still null if that request has not
                // succeeded.
                CourseListActivity.startActivity(mContext, venusData, venueId);
                break;
            case R.id.iv_teacher_style_more:
                CoachListActivity.startActivity(mContext, venueId);
                break;
            case R.id.ll_phone:
                // With call permission the number is fetched and dialled; without it the
                // permission request starts, and onActivityResult picks up the outcome when the
                // user returns from settings.
                if (XXPermissions.isGranted(mContext, "android.permission.CALL_PHONE"))
                    getFictitious();
                else
                    PermissionUtils.getPermission(mContext, true, "android.permission.CALL_PHONE");
                break;
            case R.id.ll_address:
                // 选择地图导航
                AlertView mAddAlertView = new AlertView(null, null, "取消", null, new String[]{"高德地图", "百度地图", "腾讯地图"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            if (venueInfo != null) {
                                if (TextUtils.isEmpty(venueInfo.getLatitude()) || TextUtils.isEmpty(venueInfo.getLongitude())) {
                                    ToastUtils.makeText("未获取到该基地经纬度");
                                } else {
                                    if (!navigation(venueInfo.getLatitude(), venueInfo.getLongitude(), venueInfo.getVenueDetailedAddress())) {
                                        ToastUtils.makeText("你还未安装高德地图");
                                    }
                                }
                            }
                        } else if (position == 1) {
                            if (venueInfo != null) {
                                if (TextUtils.isEmpty(venueInfo.getLatitude()) || TextUtils.isEmpty(venueInfo.getLongitude())) {
                                    ToastUtils.makeText("未获取到该基地经纬度");
                                } else if (MapUtil.isBaiduMapInstalled()) {
                                    MapUtil.openBaiDuNavi(mContext, 0, 0, null, Double.parseDouble(venueInfo.getLatitude()), Double.parseDouble(venueInfo.getLongitude()), venueInfo.getVenueDetailedAddress());
                                } else
                                    ToastUtils.makeText("你还未安装百度地图");
                            }
                        } else if (position == 2 && venueInfo != null) {
                            if (TextUtils.isEmpty(venueInfo.getLatitude()) || TextUtils.isEmpty(venueInfo.getLongitude())) {
                                ToastUtils.makeText("未获取到该基地经纬度");
                            } else if (MapUtil.isTencentMapInstalled()) {
                                MapUtil.openTencentMap(mContext, 0, 0, null, Double.parseDouble(venueInfo.getLatitude()), Double.parseDouble(venueInfo.getLongitude()), venueInfo.getVenueDetailedAddress());
                            } else
                                ToastUtils.makeText("你还未安装腾讯地图");
                        }

                    }
                });
                mAddAlertView.show();
                break;
            case R.id.ll_message:
                NoticeListActivity.startActivity(mContext, venueId);
                break;
            //将内容分享
            case R.id.ll_share:
                // Sharing is skipped until the venue detail has loaded.
                if (venueInfo != null)
                    share(7, venueInfo.getVenueName(), venueInfo.getVenueId(), venueInfo.getVenuePicUrl());
                break;
            case R.id.ll_zan:
                venuePraise();//院校 基地 点赞
                break;
        }
    }


    /**
     * 描述：院校 基地 点赞请求
     */
    private void venuePraise() {
        // Toggles the member's praise on the server; afterwards the screen flips its own praise
        // state locally instead of reloading the venue.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("venueInfoId", venueId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo1>> venuePraiseObservable = ApiUtils.getApi().venuePraise(requestBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(venuePraiseObservable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> venuePraiseStatusCode) {
                dismissLoadingDialog();
                if (venuePraiseStatusCode != null) {
                    //更新首页场馆
                    EventBus.getDefault().post(new UpdateHomeVenueEvent());
                    //更新个人数据 event
                    EventBus.getDefault().post(new UpdateUserEvent());
                    // Two events tell other screens to reload their venue and user data before the
                    // local toggle is applied.
                    setPraise();
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 描述：获取手机号
     */
    private void getFictitious() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("venueInfoId", venueId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo1>> getFictitiousObservable = ApiUtils.getApi().getFictitious(requestBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(getFictitiousObservable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> getFictitiousStatusCode) {
                dismissLoadingDialog();
                if (getFictitiousStatusCode != null) {
                    DataInfo1 fictitiousData = getFictitiousStatusCode.getData();
                    // A null or empty result shows the error message instead of dialling.
                    if (!TextUtils.isEmpty(fictitiousData.getResult())) {
                        String tel = fictitiousData.getResult();
                        if (!TextUtils.isEmpty(tel)) {
                            callPhone(tel);
                        }
                    } else
                        ToastUtils.makeText("电话号码出错，暂时无法拨打");
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 描述：点赞
     */
    private void setPraise() {
        // Flips praise locally on the cached venueInfo, mirroring the server toggle. Counts are
        // strings parsed with BigDecimal, an empty one counting as 0: count "12" while not praised
        // becomes "13" and is shown, while praised it becomes "11" and the label resets to 点赞.
        if (venueInfo == null) return;
        String isPraise = venueInfo.getIsPraise(); //是否点赞 0未点赞 1已点赞
        String praiseCount = null;
        if (TextUtils.isEmpty(isPraise)) isPraise = "0";
        if (isPraise.equals("1")) {
            praiseCount = venueInfo.getPraiseCount();
            if (TextUtils.isEmpty(praiseCount)) praiseCount = "0";
            venueInfo.setPraiseCount(new BigDecimal(praiseCount).subtract(new BigDecimal(1)).toString());
            tvZan.setText("点赞");
            ivZan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.big_un_prise));
            venueInfo.setIsPraise("0");
        } else if (isPraise.equals("0")) {
            praiseCount = venueInfo.getPraiseCount();
            if (TextUtils.isEmpty(praiseCount)) praiseCount = "0";
            praiseCount = new BigDecimal(praiseCount).add(new BigDecimal(1)).toString();
            venueInfo.setPraiseCount(praiseCount);
            tvZan.setText(praiseCount);
            ivZan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.big_prise));
            venueInfo.setIsPraise("1");
        }

    }

    /**
     * 描述：用高德地图导航到目的地  dlat，dlon，dname
     */
    private boolean navigation(String dlat, String dlon, String address) {
        // Returns true only when the map package is installed and the route intent was started;
        // any exception returns false, which the caller reports as the app not being installed.
        try {
            if (isInstalled("com.autonavi.minimap")) {//判断是否安装高德客户端
                // The coordinates go into the URI as given, the address encoded.
                StringBuffer stringBuffer = new StringBuffer("androidamap://route/plan?")
                        .append("sid=").append("BGVIS1")
                        .append("&dlat=").append(dlat)
                        .append("&dlon=").append(dlon)
                        .append("&dname=" + Uri.encode(address))
                        .append("&dev=").append(0)
                        .append("&t=").append(0);
                // The intent is pinned to the map app's package so no other handler receives the
                // route URI.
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

    private boolean isInstalled(String str) {
        // Scans every installed package for an exact name match; a null list counts as not
        // installed.
        List<PackageInfo> packageInfoList = getPackageManager().getInstalledPackages(0);
        if (packageInfoList != null) {
            for (PackageInfo packageInfo : packageInfoList) {
                if (packageInfo.packageName.equals(str))
                    return true;
            }
        }
        return false;
    }

    /**
     * 描述：大图  轮播 BANNER
     */
    private void setBannerAndGoodsData(List<VenueBannerBean> photoList) {
        // Banner pages come from photoList through BannerHolder; a null or empty list hides both
        // the container and the banner.
        if (photoList != null && photoList.size() > 0) {
            rlBanner.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.VISIBLE);
            //初始化BANNER
            mBanner.setPages(new CBViewHolderCreator<BannerHolder>() {
                @Override
                public BannerHolder createHolder() {
                    return new BannerHolder();
                }
            }, photoList)
                    //设置两个点图片作为翻页指示器，不设置则没有指示器
                    // 轮播图片 加点
                    .setPageIndicator(new int[]{R.mipmap.icon_8, R.mipmap.icon_9})
                    //设置指示器的方向
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPointViewVisible(true);
        } else {
            rlBanner.setVisibility(View.GONE);
            mBanner.setVisibility(View.GONE);
        }
    }

    // My Holder
    public class BannerHolder implements Holder<VenueBannerBean> {
        /**
         * Each holder inflates one banner_item view in createView and binds into it in UpdateUI,
         * which looks up the image and play icon inside that view.
         */
        private ImageView mImageView;
        private ImageView mPlay;
        private View mHandView;

        @Override
        public View createView(Context context) {
            mHandView = UIUtils.inflate(mContext, R.layout.banner_item);
            return mHandView;
        }

        @Override
        public void UpdateUI(Context context, final int position, final VenueBannerBean data) {
            mImageView = (ImageView) mHandView.findViewById(R.id.image);
            mPlay = (ImageView) mHandView.findViewById(R.id.iv_video);
            String filePath = data.getFilePath();
            final String type = data.getFileType();
            String videoId = data.getVideoId();
            // Entries without a file path are left unbound and unclickable.
            if (!TextUtils.isEmpty(filePath)) {
                UIUtils.loadImageView(mContext, filePath, mImageView);
                // A type containing "video" shows the play icon; a missing type does not.
                if (!TextUtils.isEmpty(type) && type.contains("video")) {
                    mPlay.setVisibility(View.VISIBLE);
                } else {
                    mPlay.setVisibility(View.GONE);
                }
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Video entries play fullscreen from their path and other typed entries
                        // open VideoOrImageActivity in mode 1; an empty type does nothing on tap.
                        if (!TextUtils.isEmpty(type)) {
                            if (type.contains("video")) {
                                // 全屏播放视频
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
        MyJzvdStd.goOnPlayOnResume();
        // The banner advances every 3000 ms only while the page is in the foreground; onPause
        // stops it.
        mBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        mBanner.stopTurning();
        MyJzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets updateTitleEvent receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any banner video that was playing along with the page.
        MyJzvdStd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // When the video player handles back itself, the page stays open.
        if (MyJzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTitleEvent(CloseBuyCourseProcessEvent event) {
        // Closing the course-purchase flow also closes this page.
        finish();
    }

    public static boolean isDestroy(Activity mContext) {
        // isDestroyed exists only from API 17, so older devices rely on the finishing check alone;
        // a null activity also counts as destroyed.
        if (mContext == null || mContext.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mContext.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从权限设置页返回
        if (requestCode == 1025) {
            // Rechecks the call permission for request code 1025; if granted it fetches the
            // number, otherwise it asks the user to grant it in settings.
            if (XXPermissions.isGranted(mContext, "android.permission.CALL_PHONE"))
                getFictitious();
            else
                ToastUtils.makeText("请到设置页授予权限");
        }
    }

    @Override
    protected void onNetReload(View v) {

    }

}
