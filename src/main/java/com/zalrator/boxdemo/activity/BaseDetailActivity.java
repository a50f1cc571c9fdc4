/*
 * Detail screen for one venue, driven by four independent loads started in initData: venue detail,
 * latest notices, course types and the first page of reviews. The course-type response fires one
 * course-list request per shown type. Every call goes through the private request helper, which
 * applies the shared transformer and subscribes through HttpUtil with the activity's lifecycle
 * subject. venueInfo and courseTypes stay null until their responses arrive, so the actions that
 * use them do nothing before then. Reviews are paged into one shared list through the recycler's
 * load-more callback. The lifecycle overrides pause and release the video player and give it the
 * first chance at back presses.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.permissions.XXPermissions;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CourseListAdapter;
import com.zalrator.boxdemo.adpater.VenueCourseEvaluationAdapter;
import com.zalrator.boxdemo.adpater.VenueServiceAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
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
import com.zalrator.boxdemo.event.UpdateHomeVenueEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.MapUtil;
import com.zalrator.boxdemo.util.PermissionUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.videoview.MyJzvdStd;
import com.zalrator.boxdemo.view.MyGridView;
import com.zalrator.boxdemo.view.YRecycleview;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 基地详情 (the older base page) of the venue in "intent_data": its picture or video, info, stars,
 * likes, latest notices, services and the courses of up to four types; below, three tabs with the
 * introduction and facility photos, the outstanding students, and the reviews. From here one books
 * a course, calls the venue through a masked number, complains, likes, shares and navigates.
 */
public class BaseDetailActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_venue_name)
    TextView tv_venue_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_business_time)
    TextView tv_business_time;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.tv_prise_count)
    TextView tv_prise_count;
    @BindView(R.id.image_1)
    ImageView image_1;
    @BindView(R.id.image_2)
    ImageView image_2;
    @BindView(R.id.image_3)
    ImageView image_3;
    @BindView(R.id.image_4)
    ImageView image_4;
    @BindView(R.id.image_5)
    ImageView image_5;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.mygridview)
    MyGridView mygridview;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.text_one_size)
    TextView text_one_size;
    @BindView(R.id.listview_1)
    RecyclerView listview_1;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.text_two_size)
    TextView text_two_size;
    @BindView(R.id.listview_2)
    RecyclerView listview_2;
    @BindView(R.id.ll_three)
    LinearLayout ll_three;
    @BindView(R.id.text_three_size)
    TextView text_three_size;
    @BindView(R.id.listview_3)
    RecyclerView listview_3;
    @BindView(R.id.ll_four)
    LinearLayout ll_four;
    @BindView(R.id.text_four_size)
    TextView text_four_size;
    @BindView(R.id.listview_4)
    RecyclerView listview_4;
    @BindView(R.id.layout_view_1)
    LinearLayout layout_view_1;
    @BindView(R.id.layout_view_gridview1)
    MyGridView layout_view_gridview1;
    @BindView(R.id.layout_view_2)
    LinearLayout layout_view_2;
    @BindView(R.id.layout_view_gridview2)
    MyGridView layout_view_gridview2;
    @BindView(R.id.tv_name_bottom)
    TextView tv_name_bottom;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.layout_view_3)
    LinearLayout layout_view_3;
    @BindView(R.id.layout_view_gridview3)
    YRecycleview recycleview;
    @BindView(R.id.tv_no_comment)
    TextView tv_no_comment;
    @BindView(R.id.jz_video)
    MyJzvdStd jzvdStd;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.tv_praise)
    TextView tv_praise;
    @BindView(R.id.iv_praise)
    ImageView iv_praise;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;

    /**
     * Reviews per page; this is also the pageSize sent by getComments.
     */
    private final int commentSize = 10;
    /**
     * Page of reviews last requested, counted from 1. onLoadMore moves it forward, and a failed
     * later page steps it back.
     */
    private int commentPage = 1;
    /**
     * Total review count reported by the server; load-more stops once comments holds this many.
     */
    private int commentTotal;
    private String venueId;
    /**
     * Null until venueDetail succeeds. The praise, share and map actions check it before using it.
     */
    private VenueInfo venueInfo;
    /**
     * Null until the course-type list arrives; the booking button does nothing until then.
     */
    private VenusData courseTypes;
    /**
     * The adapter is given this list once in initData. Later pages are added to the same list and
     * the adapter notified, so the list must never be replaced.
     */
    private List<EvaluationBean> comments = new ArrayList<>();
    private VenueCourseEvaluationAdapter mCommentAdapter;

    public static void startActivity(Context context, String venueId) {
        Intent intent = new Intent(context, BaseDetailActivity.class);
        intent.putExtra("intent_data", venueId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_base_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        // The venue id from startActivity is used in every request this screen makes.
        venueId = getIntent().getStringExtra("intent_data");
        mCommentAdapter = new VenueCourseEvaluationAdapter(R.layout.item_all_venue_evaluation);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(mCommentAdapter);
        mCommentAdapter.setNewData(comments);
        // Pull-to-refresh is off; only load-more drives the review list.
        recycleview.setReFreshEnabled(false);
        recycleview.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // With a total of 25 and a page size of 10, pages 2 and 3 load (10, then 20, then
                // 25 items). After that, a further pull only ends the loading state.
                if (comments.size() < commentTotal) {
                    commentPage++;
                    getComments();
                } else {
                    recycleview.setloadMoreComplete();
                }
            }
        });
        // The four loads do not depend on each other, since each fills its own views; only
        // venueDetail shows the loading dialog.
        venueDetail();
        getNotices();
        courseInfoTypeList();
        getComments();
    }

    @Override
    protected void onNetReload(View v) {
    }

    /**
     * Shared wrapper, so every request in this screen uses the same transformer, empty tag,
     * lifecycle subject and flags; each caller supplies only the endpoint and callbacks.
     */
    private <T> void request(Observable<StatusCode<T>> observable, ProgressSubscriber<T> subscriber) {
        HttpUtil.getInstance().toSubscribe(observable.compose(RxHelper.<StatusCode<T>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()), subscriber, "", lifecycleSubject, false, true);
    }

    /**
     * Builds a one-field body holding venueId. The key differs by endpoint: "venueId" for detail
     * and course types, "venueInfoId" for praise and the masked number.
     */
    private RequestBean venueRequest(String key) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(key, venueId);
        return HttpUtil.getRequsetBean(mContext, jsonObject);
    }

    private void venueDetail() {
        // This is the only load that shows the dialog, and both of its callbacks dismiss it.
        showLoadingDialog();
        request(ApiUtils.getApi().venueDetail(venueRequest("venueId")), new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> result) {
                dismissLoadingDialog();
                // venueInfo is set before showVenue runs, because showVenue and showPraise read
                // it.
                venueInfo = result.getData().getVenueInfo();
                showVenue(result.getData().getBannerVideoAndImg());
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
                // This exact server message closes the screen; any other error leaves it open with
                // only the toast.
                if ("暂无馆校信息!".equals(message)) {
                    finish();
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showVenue(List<VenueBannerBean> banners) {
        tv_venue_name.setText(venueInfo.getVenueName());
        tv_name_bottom.setText(venueInfo.getVenueName());
        tv_address.setText(venueInfo.getVenueDetailedAddress());
        tv_business_time.setText("营业时间：" + venueInfo.getBusinessTime());
        UIUtils.loadCommonImageView(mContext, venueInfo.getVenuePicUrl(), iv_image);
        // A video among the pictures plays at the top instead of the picture.
        if (banners != null) {
            for (VenueBannerBean banner : banners) {
                if (banner.getFileType() != null && banner.getFileType().contains("video")) {
                    rl_video.setVisibility(View.VISIBLE);
                    iv_image.setVisibility(View.GONE);
                    jzvdStd.setUp(banner.getFilePath(), venueInfo.getVenueName());
                    break;
                }
            }
        }
        String grade = venueInfo.getCommentGradeTotal();
        // An empty grade counts as 5. The number of lit stars is the grade rounded: "3.6" lights
        // 4, "3.4" lights 3, and an empty grade shows "5.00分" with all five lit.
        float stars = TextUtils.isEmpty(grade) ? 5 : Float.parseFloat(grade);
        tv_star.setText((TextUtils.isEmpty(grade) ? "5.00" : grade) + "分");
        ImageView[] starViews = {image_1, image_2, image_3, image_4, image_5};
        for (int i = 0; i < starViews.length; i++) {
            starViews[i].setImageResource(i < Math.round(stars) ? R.drawable.home_star_on : R.drawable.home_star_off);
        }
        showPraise();
        // The services grid is set only when the venue lists devices; otherwise it stays empty.
        if (venueInfo.getDevices() != null) {
            mygridview.setAdapter(new VenueServiceAdapter(mContext, venueInfo.getDevices()));
        }
        if (!TextUtils.isEmpty(venueInfo.getVenueIntroduce())) {
            // The introduction is wrapped by StringUtils.getHtmlData and loaded as HTML with no
            // base URL.
            mWebView.loadDataWithBaseURL(null, StringUtils.getHtmlData(venueInfo.getVenueIntroduce()), "text/html", "UTF-8", null);
        }
        // Facility photo URLs are pulled out of their beans, because the grid adapter and the
        // viewer take plain strings.
        List<String> facilities = new ArrayList<>();
        if (venueInfo.getVenueDevicesUrls() != null) {
            for (VenuVideo device : venueInfo.getVenueDevicesUrls()) {
                facilities.add(device.getVenueDevice());
            }
        }
        layout_view_gridview1.setAdapter(new ImageGridAdapter(facilities));
        // A tapped photo opens the photos full screen from that one; a student's with its text.
        layout_view_gridview1.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(mContext, ImageLookActivity.class)
                .putExtra("imageList", new Gson().toJson(facilities)).putExtra("title", "馆内设施").putExtra("position", position)));
        // students and studentTexts are filled in step, so each photo's position matches its
        // description in ImageTextLookActivity.
        List<String> students = new ArrayList<>();
        List<String> studentTexts = new ArrayList<>();
        if (venueInfo.getOutstandingStudents() != null) {
            for (StudentBean student : venueInfo.getOutstandingStudents()) {
                students.add(student.getOutstandingStudents());
                studentTexts.add(student.getDesc());
            }
        }
        layout_view_gridview2.setAdapter(new ImageGridAdapter(students));
        layout_view_gridview2.setOnItemClickListener((parent, view, position, id) ->
                ImageTextLookActivity.startActivity(mContext, students, studentTexts, null, position));
    }

    private void showPraise() {
        // IsPraise "1" means liked; anything else, including null, shows the grey icon and "点赞".
        // An empty count shows "0".
        boolean praised = "1".equals(venueInfo.getIsPraise());
        iv_praise.setImageResource(praised ? R.mipmap.icon_zan_red : R.mipmap.icon_zan_gray);
        tv_praise.setText(praised ? "已赞" : "点赞");
        tv_prise_count.setText(TextUtils.isEmpty(venueInfo.getPraiseCount()) ? "0" : venueInfo.getPraiseCount());
    }

    /**
     * The three latest notices.
     */
    private void getNotices() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("venueId", venueId);
        jsonObject.addProperty("pageNum", 1);
        jsonObject.addProperty("pageSize", 3);
        request(ApiUtils.getApi().noticeList(HttpUtil.getRequsetBean(mContext, jsonObject)), new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // Rows are cleared first, so a repeated load does not stack duplicates.
                ll_notice.removeAllViews();
                // pageSize 3 in the request bounds this to three rows at most.
                List<NoticeData> notices = result.getData().getNoticeData().getList();
                for (NoticeData notice : notices) {
                    View row = UIUtils.inflate(mContext, R.layout.item_basedetail_noticedetail);
                    ((TextView) row.findViewById(R.id.tv_name)).setText(notice.getNoticeTitle());
                    ((TextView) row.findViewById(R.id.tv_time)).setText(notice.getNoticeReleaseTime());
                    ll_notice.addView(row);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        });
    }

    /**
     * The venue's course types; the first four get a section each with their courses.
     */
    private void courseInfoTypeList() {
        request(ApiUtils.getApi().courseInfoTypeList(venueRequest("venueId")), new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> result) {
                courseTypes = result.getData();
                // The loop covers four section slots. Slots past the returned types are hidden:
                // with 2 types, sections three and four are hidden, and the first two wait for
                // their own course lists.
                List<CourseTypeVos> types = courseTypes.getCourseTypeVos();
                LinearLayout[] sections = {ll_one, ll_two, ll_three, ll_four};
                TextView[] titles = {text_one_size, text_two_size, text_three_size, text_four_size};
                RecyclerView[] lists = {listview_1, listview_2, listview_3, listview_4};
                for (int i = 0; i < sections.length; i++) {
                    if (types != null && i < types.size()) {
                        courseInfoList(types.get(i), sections[i], titles[i], lists[i]);
                    } else {
                        sections[i].setVisibility(View.GONE);
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        });
    }

    private void courseInfoList(final CourseTypeVos type, final LinearLayout section, final TextView title, final RecyclerView list) {
        JsonObject jsonObject = new JsonObject();
        // This endpoint takes the id as a number under "baseId", converted with
        // StringUtils.toLong, while the other requests send the string.
        jsonObject.addProperty("baseId", StringUtils.toLong(venueId));
        jsonObject.addProperty("typeId", type.getTypeId());
        jsonObject.addProperty("pageNum", 1);
        jsonObject.addProperty("pageSize", 10);
        request(ApiUtils.getApi().courseInfoList(HttpUtil.getRequsetBean(mContext, jsonObject)), new ProgressSubscriber<VenusData>(mContext) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void _onNext(StatusCode<VenusData> result) {
                final List<Course> courses = result.getData().getCourseList().getList();
                // A type that returns no courses hides its section, even though a slot was
                // reserved for it.
                section.setVisibility(courses.isEmpty() ? View.GONE : View.VISIBLE);
                // The title shows the server total, which can exceed the ten rows loaded; for
                // example, 23 courses show "（23）" above ten rows.
                title.setText(type.getTypeName() + "（" + result.getData().getCourseList().getTotal() + "）");
                CourseListAdapter adapter = new CourseListAdapter(courses);
                list.setLayoutManager(new LinearLayoutManager(mContext));
                list.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The click reads the same list given to the adapter, so positions map
                        // directly to courses.
                        CourseInfoActivity.startActivity(mContext, courses.get(position).getCourseId());
                    }
                });
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        });
    }

    private void getComments() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("venueId", venueId);
        jsonObject.addProperty("pageNum", commentPage);
        jsonObject.addProperty("pageSize", commentSize);
        request(ApiUtils.getApi().selectAllCourseRecommend(HttpUtil.getRequsetBean(mContext, jsonObject)), new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> result) {
                // The loading state is ended in both outcomes so load-more can fire again.
                recycleview.setloadMoreComplete();
                // Page 1 replaces the list contents; later pages append to them.
                if (commentPage == 1) {
                    comments.clear();
                }
                comments.addAll(result.getData().getCourseRecommend().getList());
                commentTotal = result.getData().getCourseRecommend().getTotal();
                mCommentAdapter.notifyDataSetChanged();
                // The empty-review hint follows the whole list, not just the last page.
                tv_no_comment.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void _onError(String message) {
                recycleview.setloadMoreComplete();
                // A failed later page rolls the counter back, so the next pull retries the same
                // page. Page 1 is never decremented below 1.
                if (commentPage > 1) {
                    commentPage--;
                }
                ToastUtils.makeText(message);
            }
        });
    }

    /**
     * The bottom tabs: 1 introduction, 2 outstanding students, 3 reviews.
     */
    @OnClick({R.id.layout_1, R.id.layout_2, R.id.layout_3})
    public void choiceBottomType(View view) {
        // Any id other than layout_1 or layout_2 maps to tab 3. The indicators use INVISIBLE
        // rather than GONE, so the tab row keeps its spacing.
        int tab = view.getId() == R.id.layout_1 ? 1 : view.getId() == R.id.layout_2 ? 2 : 3;
        layout_view_1.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        layout_view_2.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        layout_view_3.setVisibility(tab == 3 ? View.VISIBLE : View.GONE);
        view1.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        view2.setVisibility(tab == 2 ? View.VISIBLE : View.INVISIBLE);
        view3.setVisibility(tab == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R.id.tv_address, R.id.tv_subscribe, R.id.ll_phone, R.id.ll_report, R.id.tv_more_notice, R.id.ll_praise, R.id.find_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_subscribe:
                // Booking starts from the venue's courses.
                if (courseTypes != null) {
                    CourseListActivity.startActivity(mContext, courseTypes, venueId);
                }
                break;
            case R.id.ll_phone:
                // Calling needs CALL_PHONE. Without it the permission is requested, and the
                // outcome is handled in onActivityResult.
                if (XXPermissions.isGranted(mContext, "android.permission.CALL_PHONE")) {
                    getFictitious();
                } else {
                    PermissionUtils.getPermission(mContext, true, "android.permission.CALL_PHONE");
                }
                break;
            case R.id.ll_report:
                // 0 is passed as the report kind for this venue.
                ReportActivity.startactivity(mContext, venueId, 0);
                break;
            case R.id.tv_more_notice:
                NoticeListActivity.startActivity(mContext, venueId);
                break;
            case R.id.ll_praise:
                venuePraise();
                break;
            case R.id.find_image:
                // Sharing waits for venueInfo, because it needs the venue's name and picture.
                if (venueInfo != null) {
                    share(7, venueInfo.getVenueName(), venueId, venueInfo.getVenuePicUrl());
                }
                break;
            case R.id.tv_address:
                chooseMap();
                break;
        }
    }

    private void venuePraise() {
        if (venueInfo == null) {
            return;
        }
        request(ApiUtils.getApi().venuePraise(venueRequest("venueInfoId")), new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> result) {
                // A result of "1" means the venue is now liked. The local count is adjusted by one
                // instead of reloading: "12" becomes "13" on a like and "11" on an unlike.
                boolean praised = "1".equals(result.getData().getResult());
                String count = TextUtils.isEmpty(venueInfo.getPraiseCount()) ? "0" : venueInfo.getPraiseCount();
                venueInfo.setIsPraise(praised ? "1" : "0");
                venueInfo.setPraiseCount(new BigDecimal(count).add(new BigDecimal(praised ? 1 : -1)).toString());
                showPraise();
                // The event is posted after the local update, so screens listening for it can
                // refresh their venue data.
                EventBus.getDefault().post(new UpdateHomeVenueEvent());
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        });
    }

    /**
     * Asks for the masked number that relays to the venue, shows it and dials it.
     */
    private void getFictitious() {
        request(ApiUtils.getApi().getFictitious(venueRequest("venueInfoId")), new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> result) {
                // An empty number shows an error and nothing is dialed.
                String tel = result.getData().getResult();
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.makeText("电话号码出错，暂时无法拨打");
                    return;
                }
                // The masked number replaces the shown phone text before the call starts.
                tv_phone.setText(tel);
                callPhone(tel);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        });
    }

    /**
     * Route planning to the venue in AMap, Baidu or Tencent maps, whichever the user picks and has.
     */
    private void chooseMap() {
        if (venueInfo == null) {
            return;
        }
        // Coordinates arrive as strings; both must be present before they are parsed.
        if (TextUtils.isEmpty(venueInfo.getLatitude()) || TextUtils.isEmpty(venueInfo.getLongitude())) {
            ToastUtils.makeText("未获取到该基地经纬度");
            return;
        }
        final double lat = Double.parseDouble(venueInfo.getLatitude());
        final double lon = Double.parseDouble(venueInfo.getLongitude());
        final String name = venueInfo.getVenueDetailedAddress();
        new AlertView(null, null, "取消", null, new String[]{"高德地图", "百度地图", "腾讯地图"}, this,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    // Route URI with the venue as destination and its address URL-encoded as the
                    // name. The intent is limited to the AMap package and is started only if
                    // something resolves it; otherwise the not-installed toast is shown.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route/plan?sid=BGVIS1&dlat="
                            + lat + "&dlon=" + lon + "&dname=" + Uri.encode(name) + "&dev=0&t=0"));
                    intent.setPackage("com.autonavi.minimap");
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        ToastUtils.makeText("你还未安装高德地图");
                    }
                } else if (position == 1) {
                    // The Baidu and Tencent choices pass zeros and null for the start and only the
                    // venue as destination, after MapUtil confirms the app is installed.
                    if (MapUtil.isBaiduMapInstalled()) {
                        MapUtil.openBaiDuNavi(mContext, 0, 0, null, lat, lon, name);
                    } else {
                        ToastUtils.makeText("你还未安装百度地图");
                    }
                } else if (position == 2) {
                    if (MapUtil.isTencentMapInstalled()) {
                        MapUtil.openTencentMap(mContext, 0, 0, null, lat, lon, name);
                    } else {
                        ToastUtils.makeText("你还未安装腾讯地图");
                    }
                }
            }
        }).show();
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void finishactivity() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the video when the screen leaves the foreground.
        MyJzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Players are released when the screen is destroyed.
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press, the activity stays open.
        if (MyJzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a return with request code 1025, the call permission is checked again. If granted,
        // the masked number is fetched and dialed; otherwise the user is sent to settings by a
        // toast.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(mContext, "android.permission.CALL_PHONE")) {
                getFictitious();
            } else {
                ToastUtils.makeText("请到设置页授予权限");
            }
        }
    }

    /** Pictures by URL, one square cell each. */
    private class ImageGridAdapter extends BaseAdapter {
        private final List<String> urls;

        ImageGridAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object getItem(int position) {
            return urls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled view when it is an ImageView. Every cell is full width, 100dp
            // tall and center-cropped.
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
            image.setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(100)));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            UIUtils.loadCommonImageView(mContext, urls.get(position), image);
            return image;
        }
    }
}
