/*
 * Shows one teacher's details. The teacher id arrives as the "intent_data" extra, and initData
 * configures the WebView and then requests that teacher's record from the server. On success,
 * showCoachData fills the name and years text, the photo/video banner, the HTML profile in the
 * WebView and a row of label views made from the comma-separated specialities. Lifecycle callbacks
 * start and stop the banner's auto-turning and forward pause, resume, destroy and back events to
 * the video player.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.CoachData;
import com.zalrator.boxdemo.bean.PhotoAlbum;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.videoview.MyJzvdStd;
import com.zalrator.boxdemo.view.XCFlowLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CoachDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.tv_coach_name)
    TextView tvCoachName;
    @BindView(R.id.tv_working_years)
    TextView tvWorkingYears;
    @BindView(R.id.flow_layout)
    XCFlowLayout flowLayout;
    @BindView(R.id.tv_honorary_award)
    TextView tvHonoraryAward;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;

    /**
     * Set only by a successful request, and read by showCoachData, which assumes it is non-null.
     */
    private CoachData coachData;
    private String coachId;
    /**
     * Filled by splitting getProfessional on commas, then drawn into flowLayout as one label per
     * entry.
     */
    List<String> typeList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_coach_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("教师详情");
        // The id comes from startActivity, where the list screen passes a teacher's getCoachId.
        coachId = getIntent().getStringExtra("intent_data");
        initWebView();
        // The WebView must be configured before the request, because the response loads the
        // profile HTML into it.
        venueMasterInfo();

    }

    @Override
    protected void initEvent() {
        super.initEvent();

    }

    @Override
    protected void onNetReload(View v) {

    }


    private void initWebView() {
        // Where a setting is set twice, the later call decides: zoom support ends up off, wide
        // viewport and overview mode stay on, and the cache mode ends as LOAD_NO_CACHE.
        WebSettings ws = mWebView.getSettings();
        mWebView.setVerticalScrollBarEnabled(false);
        ws.setLoadWithOverviewMode(true);
        ws.setBuiltInZoomControls(true);
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setSupportZoom(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setGeolocationEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);

        ws.setUseWideViewPort(true);
        ws.setAllowFileAccess(true);
        ws.setSupportZoom(false);
        ws.setLoadWithOverviewMode(true);
        ws.setPluginState(WebSettings.PluginState.ON);//支持插件
        // SINGLE_COLUMN layout fits the profile's content to the view's width.
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存
    }

    private void venueMasterInfo() {
        // The request body carries only the teacher id, and HttpUtil.getRequsetBean wraps it into
        // the common request bean.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("coachId", coachId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        // doOnSubscribe shows the loading dialog as the request starts, and subscribing on the
        // main thread runs that dialog call on the UI thread.
        Observable observable = ApiUtils.getApi().MasterInfoListDetails(requestBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> t) {
                // The dialog is closed in both _onNext and _onError, so it never outlives the
                // request.
                dismissLoadingDialog();
                if (t != null) {
                    VenusData data = t.getData();
                    // The teacher record is nested under getDetails of the response data and is
                    // saved here before the views are filled.
                    coachData = data.getDetails();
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

    @SuppressLint("SetTextI18n")
    private void showCoachData() {
        tvCoachName.setText(coachData.getCoachName());
        // The years are put between two fixed strings, e.g. a workExperience of 5 shows as "从业5年".
        tvWorkingYears.setText("从业" + coachData.getWorkExperience() + "年");
        setBannerAndGoodsData(coachData.getPhotoAlbum());
        if (!TextUtils.isEmpty(coachData.getCoachProfile())) {
            String html = coachData.getCoachProfile();
            // The profile text goes through StringUtils.getHtmlData before loading, with no base
            // URL and UTF-8 encoding; an empty profile leaves the WebView blank.
            mWebView.loadDataWithBaseURL(null, StringUtils.
                    getHtmlData(html), "text/html", "UTF-8", null);
        }
        if (!TextUtils.isEmpty(coachData.getProfessional())) {
            // A value like "boxing,fitness" becomes two entries and two labels; an empty value
            // adds no labels.
            String[] types = coachData.getProfessional().split(",");
            typeList.addAll(Arrays.asList(types));
            initChildViews(typeList);
        }

    }

    private void initChildViews(List<String> data) {
        // A null or empty list adds no child views.
        if (data == null || data.size() < 1)
            return;
        // The same margin object is shared by every label; the values are in pixels, so each label
        // gets 10 px on the left and right and 5 px above and below.
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        mlp.leftMargin = 10;
        mlp.rightMargin = 10;
        mlp.topMargin = 5;
        mlp.bottomMargin = 5;
        for (int i = 0; i < data.size(); i++) {
            // Each label is a fresh inflated view with a grey outlined background and grey text,
            // added to flowLayout in list order.
            View cv = UIUtils.inflate(mContext, R.layout.item_recruitment_label);
            TextView labTV = (TextView) cv.findViewById(R.id.text);
            labTV.setBackground(getResources().getDrawable(R.drawable.shape_text_strok_gary));
            labTV.setText(data.get(i));
            labTV.setTextColor(getResources().getColor(R.color.c_999999));
            flowLayout.addView(cv, mlp);
        }
    }

    /**
     * Callers pass the teacher id, which initData reads back from the "intent_data" extra.
     */
    public static void startActivity(Context context, String str) {
        Intent intent = new Intent(context, CoachDetailActivity.class);
        intent.putExtra("intent_data", str);
        context.startActivity(intent);
    }


    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onViewClicked() {
        finish();
    }


    private void setBannerAndGoodsData(List<PhotoAlbum> photoAlbumList) {
        // Without any album entries, both the banner and its wrapper are hidden; otherwise both
        // become visible and are given the pages.
        if (photoAlbumList != null && photoAlbumList.size() > 0) {
            rlBanner.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.VISIBLE);
            // The creator returns a new BannerHolder each time the banner asks for one, and each
            // holder draws the PhotoAlbum for its page.
            mBanner.setPages(
                    new CBViewHolderCreator<BannerHolder>() {
                        @Override
                        public BannerHolder createHolder() {
                            return new BannerHolder();
                        }
                    }, photoAlbumList)
                    //设置两个点图片作为翻页指示器
                    .setPageIndicator(new int[]{R.mipmap.icon_8, R.mipmap.icon_9})
                    //设置指示器的方向
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPointViewVisible(true);
        } else {
            rlBanner.setVisibility(View.GONE);
            mBanner.setVisibility(View.GONE);
        }
    }


    /**
     * 广告图管理
     */
    public class BannerHolder implements Holder<PhotoAlbum> {
        /**
         * createView sets mHandView and UpdateUI reads it, so UpdateUI relies on createView having
         * run first for this holder.
         */
        private View mHandView;
        private ImageView mImageView;
        private ImageView mPlay;

        @Override
        public View createView(Context context) {

            mHandView = UIUtils.inflate(mContext, R.layout.banner_item);
            return mHandView;
        }

        @Override
        public void UpdateUI(Context context, int position, PhotoAlbum pictureBean) {
            // The image and play icons are looked up again on every update, in the view inflated
            // by createView.
            mImageView = (ImageView) mHandView.findViewById(R.id.image);
            mPlay = (ImageView) mHandView.findViewById(R.id.iv_video);
            final String pictureUrl = pictureBean.getPhotoAlbum();
            final String type = pictureBean.getFileType();
            // An entry with no URL returns here, before an image is loaded or a click listener is
            // set.
            if (TextUtils.isEmpty(pictureUrl)) return;
            UIUtils.loadImageView(mContext, pictureUrl, mImageView);
            // A file type that contains "video" shows the play icon over the thumbnail; any other
            // type, or none, hides it.
            if (!TextUtils.isEmpty(type) && type.contains("video")) {
                mPlay.setVisibility(View.VISIBLE);
            } else {
                mPlay.setVisibility(View.GONE);
            }
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing when the type is empty; "video" types open the player
                    // fullscreen with the URL, and anything else opens VideoOrImageActivity in
                    // mode 1.
                    if (TextUtils.isEmpty(type)) return;
                    if (type.contains("video")) {
                        MyJzvdStd.startFullscreenDirectly(mContext,
                                MyJzvdStd.class,
                                pictureUrl, "");
                    } else {
                        VideoOrImageActivity.startActivity(mContext, pictureUrl, "", 1);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        mBanner.startTurning(3000);
        // The banner turns pages automatically every 3000 ms while the screen is in front, and the
        // player resumes with it.
        MyJzvdStd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //结束轮播
        mBanner.stopTurning();

        // Auto-turning stops and playback pauses while the screen is hidden, so neither keeps
        // running in the background.
        MyJzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All player instances are released when the screen is destroyed.
        MyJzvdStd.releaseAllVideos();

    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press, for example by leaving fullscreen, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

}
