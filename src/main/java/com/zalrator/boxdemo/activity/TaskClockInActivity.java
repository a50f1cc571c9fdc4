/*
 * Shows the detail of one training work item and lets the user clock in for it. initData registers
 * with EventBus, reads the id from the launching Intent and requests the detail. The response
 * fills a media banner, class and creation-time text, the watch count, up to three staff rows and
 * an HTML body in a WebView. The stored detail is also read by the clock-in tap, which opens
 * TrainingClockActivity, and any TaskClockCompleteEvent received while registered closes the page.
 * Resume, pause, back and destroy are forwarded to the MyJzvdStd player so banner videos follow
 * the page's lifecycle.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.WorkDetailBean;
import com.zalrator.boxdemo.bean.WorkFileBean;
import com.zalrator.boxdemo.event.TaskClockCompleteEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.videoview.MyJzvdStd;
import com.zalrator.boxdemo.view.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskClockInActivity extends BaseActivity {
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_views_number)
    TextView tvViewsNumber;
    @BindView(R.id.iv_chief_coach)
    CircleImageView ivChiefCoach;
    @BindView(R.id.tv_chief_coach)
    TextView tvChiefCoach;
    @BindView(R.id.iv_assistant_coach)
    CircleImageView ivAssistantCoach;
    @BindView(R.id.tv_assistant_coach)
    TextView tvAssistantCoach;
    @BindView(R.id.iv_principal)
    CircleImageView ivPrincipal;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.layout_chief_coach)
    LinearLayout layoutChiefCoach;
    @BindView(R.id.layout_assistant_coach)
    LinearLayout layoutAssistantCoach;
    @BindView(R.id.layout_principal)
    LinearLayout layoutPrincipal;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * HTML body taken from the detail's work info; initWebView loads it only when it is non-empty.
     */
    private String newsContent;
    /**
     * Id from the "intent_data" extra. It is sent as "Id" in the detail request and passed on to
     * TrainingClockActivity, and it is null if the activity was started without that extra.
     */
    private String id;
    /**
     * Last detail received. It stays null until a request returns data, and while it is null the
     * clock-in tap does nothing.
     */
    private WorkDetailBean workDetail;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_task_clock_in);
    }

    @Override
    protected void initData() {
        super.initData();
        // Paired with the unregister in onDestroy, so the completion event can only finish this
        // page while it is alive.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("intent_data");
        // The id must be read before this call, since the request body is built from it.
        getBrillWorkDetail();
    }

    private void getBrillWorkDetail() {
        JsonObject object = new JsonObject();
        // The request body holds only the id, e.g. {"Id":"42"}, which HttpUtil.getRequsetBean
        // turns into the RequestBean passed to getBrillWorkDetail.
        object.addProperty("Id", id);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().getBrillWorkDetail(requsetBean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // ProgressSubscriber hands the parsed StatusCode to _onNext or an error message to
        // _onError; the remaining arguments are passed to HttpUtil unchanged.
        HttpUtil.getInstance().toSubscribe(observable,
                new ProgressSubscriber<DataInfo>(mContext) {

                    @Override
                    protected void _onNext(StatusCode<DataInfo> code) {
                        // A null status leaves the screen untouched. A status with null data still
                        // calls showWorkDetail, which returns early unless an earlier detail was
                        // stored.
                        if (code != null) {
                            DataInfo data = code.getData();
                            if (data != null) {
                                workDetail = data.getBrillWorkDetail();
                            }
                            showWorkDetail();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors only show a toast; workDetail keeps its previous value, so on a
                        // first failure the clock-in tap stays inert.
                        ToastUtils.makeText(message);
                    }
                }, "", lifecycleSubject, false, true);
    }

    @SuppressLint("SetTextI18n")
    private void showWorkDetail() {
        // Null means no detail has arrived yet, so every view keeps its layout default.
        if (workDetail == null) {
            return;
        }
        newsContent = workDetail.getWorkInfo();
        // An empty or null file list hides the banner instead of showing an empty pager.
        setBannerAndGoodsData(workDetail.getFileDataList());
        tvClassName.setText(workDetail.getClassName());
        tvCreateTime.setText("创建时间：" + DateTools.getFormat(workDetail.getCreateTime()));
        // Example: a watch number of 12 is shown as "12人观看过".
        tvViewsNumber.setText(workDetail.getWatchNumber() + "人观看过");
        // Each staff row is made visible only when its name is non-empty. Rows are never hidden
        // here, so an absent role relies on the layout's initial visibility.
        if (!TextUtils.isEmpty(workDetail.getChiefCoachName())) {
            tvChiefCoach.setText("主教：" + workDetail.getChiefCoachName());
            UIUtils.loadImageView(mContext, workDetail.getChiefCoachPhoto(), ivChiefCoach);
            layoutChiefCoach.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(workDetail.getTeachingAssistantName())) {
            tvAssistantCoach.setText("助教：" + workDetail.getTeachingAssistantName());
            UIUtils.loadImageView(mContext, workDetail.getTeachingAssistantPhoto(), ivAssistantCoach);
            layoutAssistantCoach.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(workDetail.getPrincipalName())) {
            tvPrincipal.setText("主管：" + workDetail.getPrincipalName());
            UIUtils.loadImageView(mContext, workDetail.getPrincipalPhoto(), ivPrincipal);
            layoutPrincipal.setVisibility(View.VISIBLE);
        }
        // The WebView is set up last, after newsContent has been assigned above.
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webView.setVerticalScrollBarEnabled(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Empty or null content leaves the WebView blank. Otherwise the text is passed through
        // StringUtils.getHtmlData and loaded as UTF-8 HTML with a null base URL.
        if (!TextUtils.isEmpty(newsContent)) {
            webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(newsContent), "text/html", "UTF-8", null);
        }
    }

    private void setBannerAndGoodsData(List<WorkFileBean> replaces) {
        // With one or more files, each WorkFileBean becomes one page built by a BannerHolder, and
        // the two mipmaps serve as the centered dot-indicator images.
        if (replaces != null && replaces.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setPages(new CBViewHolderCreator<BannerHolder>() {
                @Override
                public BannerHolder createHolder() {
                    return new BannerHolder();
                }
            }, replaces).setPageIndicator(new int[]{R.mipmap.icon_8, R.mipmap.icon_9}).setPageIndicatorAlign
                    (ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPointViewVisible(true);
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNetReload(View v) {

    }

    /**
     * Binds one WorkFileBean to a banner page. ConvenientBanner gets holders from the creator
     * above, and each holder's UpdateUI works on the view that its own createView inflated.
     */
    public class BannerHolder implements Holder<WorkFileBean> {
        private ImageView mImageView, mPlay;
        private View mHandView;

        @Override
        public View createView(Context context) {
            // Kept in mHandView because UpdateUI finds the image and play icon through this view,
            // not through the context argument.
            mHandView = UIUtils.inflate(mContext, R.layout.banner_item);
            return mHandView;
        }

        @Override
        public void UpdateUI(Context context, int position, WorkFileBean data) {
            mImageView = mHandView.findViewById(R.id.image);
            mPlay = mHandView.findViewById(R.id.iv_video);
            String pictureUrl = data.getFilePath();
            // Type 1 is handled as video: it shows the play icon, and a tap opens the fullscreen
            // player. Any other type is treated as an image and opens VideoOrImageActivity.
            final int type = data.getFileType();
            // With an empty path, nothing is loaded and no click listener is set.
            if (!TextUtils.isEmpty(pictureUrl)) {
                UIUtils.loadImageView(mContext, pictureUrl, mImageView);
                if (type == 1){
                    mPlay.setVisibility(View.VISIBLE);
                }else {
                    mPlay.setVisibility(View.GONE);
                }
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type is a final local, so the listener acts on the value from the moment
                        // this page was bound.
                        if (type == 1){//视频
                            if (data.getFilePath() != null) {
                                MyJzvdStd.startFullscreenDirectly(mContext, MyJzvdStd.class, data.getFilePath(), "");
                            }
                        }else {//图片
                            VideoOrImageActivity.startActivity(mContext,pictureUrl,"",1);
                        }
                    }
                });
            }
        }

    }

    /**
     * Launch helper. It stores the id under "intent_data", the same key that initData reads back.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, TaskClockInActivity.class);
        intent.putExtra("intent_data", id);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any video started from the banner, then removes the EventBus registration made
        // in initData.
        MyJzvdStd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.tv_back, R.id.layout_clock_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clock-in needs the loaded detail for the venue name, so a tap before the request
            // succeeds is ignored.
            case R.id.layout_clock_in:
                //训练签到
                if (workDetail != null) {
                    TrainingClockActivity.startActivity(mContext, id, workDetail.getVenueName());
                }
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    //播放器处理了返回键时不关闭页面
    @Override
    public void onBackPressed() {
        // When the player consumes the press, the method returns here; otherwise normal back
        // handling finishes the page.
        if (MyJzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are forwarded to the player so that a playing video follows the page.
        MyJzvdStd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MyJzvdStd.goOnPlayOnPause();
    }

    /** 打卡成功，关闭当前页面 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskClockCompleteEvent(TaskClockCompleteEvent event) {
        // Delivered on the main thread, as the annotation requests. The event's contents are not
        // read.
        finish();
    }

}
