/*
 * Builds the home tab: a picture banner, the latest notice title, an unread-notice badge, one
 * highlighted venue card with a small grid of further venues, and a row of shortcut buttons that
 * open other screens. initData sizes the banner, wires the grid adapter and fires the banner,
 * notice and unread requests, then starts a one-shot AMap location fix whose listener loads the
 * venue list. Every request follows the same pattern: a JsonObject body wrapped by HttpUtil, an
 * ApiUtils call, and a ProgressSubscriber whose _onNext writes into the views and whose _onError
 * shows a toast. The callbacks share venueDataList, theFirstVenueBean, venueId, readCount and the
 * coordinates. The fragment listens on EventBus from onCreate to onDestroy for events that reload
 * venues, the badge, the avatar or the location, while pull-to-refresh and the share dialog reuse
 * the same request and link-building methods.
 */
package com.zalrator.boxdemo.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.permissions.XXPermissions;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.BoxMessageActivity;
import com.zalrator.boxdemo.activity.BoxVideoDetailActivity;
import com.zalrator.boxdemo.activity.ChoiceMainPathActivity;
import com.zalrator.boxdemo.activity.EvaluationDeatilActivity;
import com.zalrator.boxdemo.activity.GoodsDetailActivity;
import com.zalrator.boxdemo.activity.HomeFindActivity;
import com.zalrator.boxdemo.activity.MatchActivity;
import com.zalrator.boxdemo.activity.MyMessageActivity;
import com.zalrator.boxdemo.activity.NewsDeatilActivity;
import com.zalrator.boxdemo.activity.QuanlianActitivy;
import com.zalrator.boxdemo.activity.RecruitmentActivity;
import com.zalrator.boxdemo.activity.SpeakWuSchoolActivity;
import com.zalrator.boxdemo.activity.UserInfoActivity;
import com.zalrator.boxdemo.activity.VenueDetailActivity;
import com.zalrator.boxdemo.activity.VideoDetailActivity;
import com.zalrator.boxdemo.activity.WarriorActivity;
import com.zalrator.boxdemo.activity.video.BoxVideoWuDongActivity;
import com.zalrator.boxdemo.adpater.HomeSchoolAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.CommodityData;
import com.zalrator.boxdemo.bean.CommodityTeamBuyData;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DataInfo1;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.MsgInfo;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.bean.PictureSetData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.UserInfo;
import com.zalrator.boxdemo.bean.VenueBean;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.event.MainJumpEvent;
import com.zalrator.boxdemo.event.PermissionEvent;
import com.zalrator.boxdemo.event.UpdateHomeVenueEvent;
import com.zalrator.boxdemo.event.UpdateLogoEvent;
import com.zalrator.boxdemo.event.UpdateNoticeEvent;
import com.zalrator.boxdemo.event.UpdateUserEvent;
import com.zalrator.boxdemo.event.UpdateVenueId;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.EncodingUtils;
import com.zalrator.boxdemo.util.GPSUtils;
import com.zalrator.boxdemo.util.ImageUtil;
import com.zalrator.boxdemo.util.LogUtils;
import com.zalrator.boxdemo.util.PermissionUtils;
import com.zalrator.boxdemo.util.PreferencesUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.CircleImageView;
import com.zalrator.boxdemo.view.GlideRoundTransform;
import com.zalrator.boxdemo.view.HorizontalRecyclerView;
import com.zalrator.boxdemo.view.MyGridView;
import com.zalrator.boxdemo.view.ShareHomeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.id_banner)
    ConvenientBanner mBanner;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;
    @BindView(R.id.home_head_image)
    CircleImageView headImage;
    @BindView(R.id.layout_first_school)
    LinearLayout layoutFirstSchool;
    @BindView(R.id.tv_school_fabulous)
    TextView tvSchoolFabulous;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.rb_rating)
    RatingBar rbRating;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_fabulous)
    ImageView ivFabulous;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.gv_recommend_school)
    MyGridView mRecommendSchool;
    @BindView(R.id.recyclerview)
    HorizontalRecyclerView mHorizontalRecyclerView;

    /**
     * Holds the same venueDataList instance it is given, so the grid is refreshed by changing that
     * list in place and calling notifyDataSetChanged, never by handing over a new list.
     */
    private HomeSchoolAdapter mHomeSchoolAdapter;
    /**
     * Venues shown in the grid. The first venue of each server reply is never kept here:
     * getTrainingBase moves it to theFirstVenueBean. Positions reported by the adapter's click
     * listener index into this trimmed list.
     */
    List<VenueBean> venueDataList = new ArrayList<>();
    /**
     * Share link template: %1$s takes the invite code and %2$s takes venueId. Both the QR code in
     * onIvAdvertisingClicked and the web page in share are formatted from it.
     */
    private String url = "https://app.boxhome.example/html/view/register/register.html?code=%1$s&venueId=%2$s";
    /**
     * Read from the preferences key "venue_id" in initData and replaced by UpdateVenueId events.
     * An empty value just leaves the second template slot empty.
     */
    private String venueId = "";
    private VenueBean theFirstVenueBean;             //第一位置的场馆
    /**
     * Unread count kept as text from isMsgRead. It keeps its last non-empty value when a later
     * reply carries an empty one.
     */
    private String readCount; //是否有未读的通知消息
    /**
     * Latitude and longitude stay 0.0 until the first successful fix, and keep the previous fix
     * when a later one fails, because getTrainingBase sends whatever they hold.
     */
    private double latitude;                                 //纬度
    private double longitude;                                //经度
    /**
     * Sent as string values under commodityNum and pictureSetNum in the getBannerAndGoods request
     * body.
     */
    private final String mCommodityNum = "4";
    private final String mPictureSetNum = "10";
    /**
     * Pixel height of the red star drawable, measured in showSchool and used as the rating bar
     * height. It stays 0 if decoding has never succeeded.
     */
    private int starsImgHeight;
    /**
     * Kept as a field so the dialog's own cancel callback can dismiss it.
     */
    private ShareHomeDialog mShareHomeDialog;
    private List<String> permissionList = new ArrayList<>();

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_home);
    }

    @Override
    protected void initData() {
        super.initData();
        int screenWidth = UIUtils.getScreenWidth(mContext);
        //设置rl_banner的高度
        LinearLayout.LayoutParams bannerRlLayoutParams = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
        // Keeps a 5:9 height-to-width ratio with integer division. On a 1080 px wide screen the
        // container becomes 1080 * 5 / 9 = 600 px. On a 1000 px screen it becomes 5000 / 9 = 555
        // px, the remainder dropped.
        bannerRlLayoutParams.height = screenWidth * 5 / 9;
        rlBanner.setLayoutParams(bannerRlLayoutParams);
        //设置banner的高度
        RelativeLayout.LayoutParams LayoutParams = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
        // The banner itself is given the same height as its container, 600 px in the same example.
        LayoutParams.height = screenWidth * 5 / 9;
        mBanner.setLayoutParams(LayoutParams);
        //设置头像
        BaseActivity.getmUserHeandImage();
        // Loads the avatar held by BaseActivity into the round head image; updateUserLogo later
        // replaces it when an UpdateLogoEvent arrives.
        UIUtils.loadImageView(mContext, BaseActivity.getmUserHeandImage(), headImage);
        // Looks the grid up again in mContentView under the same id as the bound field, so both
        // references point at the layout's grid.
        mRecommendSchool = (MyGridView) mContentView.findViewById(R.id.gv_recommend_school);
        mHomeSchoolAdapter = new HomeSchoolAdapter(mContext, venueDataList);
        mRecommendSchool.setAdapter(mHomeSchoolAdapter);
        // A transparent selector (color 0), so tapping a grid cell shows no highlight.
        mRecommendSchool.setSelector(new ColorDrawable(0));
        // Each cell click arrives with the clicked child view and the cell position. The view id
        // picks between toggling praise and opening the venue detail; any other id is ignored.
        mHomeSchoolAdapter.setListOnclickLister(new ListOnclickLister() {
            @Override
            public void onclick(View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_zan:
                        // isList true makes venuePraise update venueDataList at this position
                        // rather than the highlighted card. The numeric id becomes a string by
                        // concatenation with "".
                        venuePraise(venueDataList.get(position).getVenueId() + "", position, true);
                        break;
                    case R.id.layout_school:
                        VenueDetailActivity.startActivity(mContext, venueDataList.get(position).getVenueId() + "");
                        break;
                }
            }
        });

        // The cached user info is a JSON string. An empty string skips the region check entirely,
        // and so does a parse that yields null.
        String string = PreferencesUtils.getInstance().getString("userInfo", "");
        if (!TextUtils.isEmpty(string)) {
            UserInfo info = new Gson().fromJson(string, UserInfo.class);
            // A user with no region ids is sent to region selection, while the rest of initData
            // still runs behind it.
            if (info != null && TextUtils.isEmpty(info.getRegionIds())) {
                //没有地区时跳到地区选择
                ChoiceMainPathActivity.startactivity(mContext);
            }
        }
        venueId = PreferencesUtils.getInstance().getString("venue_id", "");
        //判断是否开启GPS，如果没有进行提示
        if (!GPSUtils.isOPen(mContext)) {
            // Only warns. The location request below still starts, and a failed fix is handled
            // inside mLocationListener.
            ToastUtils.makeText("未打开定位，无法获取位置");
        }
        //设置banner轮播 商品
        getBannerAndGoods();
        //设置消息公告
        getMessageData();
        //是否有未读的消息
        isMsgRead();
        //判断是否有定位的权限
        if (XXPermissions.isGranted(mContext, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // With both location permissions granted, the fix starts at once. Otherwise
            // PermissionUtils asks for them, and getLocation runs later from permissionEvent or
            // from onActivityResult with request code 1025.
            getLocation();
        } else {
            PermissionUtils.getPermission(mContext, true, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Created anew by every getLocation call. It is destroyed and nulled in onDestroy and
     * permissionEvent, and is null before the first request.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * One listener shared by every client instance. Each callback stops the current client and
     * then loads the venue list.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result or a non-zero error code leaves latitude and longitude unchanged. The
            // venues are still requested afterwards, with the previous coordinates, or 0.0 and 0.0
            // before any success.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    latitude = aMapLocation.getLatitude();//获取纬度
                    longitude = aMapLocation.getLongitude();//获取经度
                } else {
                    //定位失败
                    LogUtils.d("定位失败");
                }
            }
            // Stopping here, together with the once-location option, makes each getLocation call
            // end in one venue request. getTrainingBase runs even when the fix failed or the
            // result was null.
            mLocationClient.stopLocation();//停止定位
            getTrainingBase();
        }
    };
    /**
     * Rebuilt together with the client in getLocation and cleared alongside it.
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Starts a fresh single high-accuracy fix whose result arrives in mLocationListener. If a
     * client already exists, it is destroyed first, so the old one is not left running next to the
     * new one.
     */
    public void getLocation() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //声明mLocationClient对象
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //声明AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Aaccuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只获取一次定位结果
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationOption.setOnceLocation(true);
            //开始定位
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Pull-to-refresh reloads the notice title, the banner and, through a new location fix,
        // the venue list. The unread badge is not reloaded on this path.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh animation after 1000 ms regardless of the requests, so the
                // spinner does not wait for their replies.
                refreshlayout.finishRefresh(1000);
                getMessageData();
                getBannerAndGoods();
                //判断是否有定位的权限
                if (XXPermissions.isGranted(mContext, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    getLocation();
                } else {
                    PermissionUtils.getPermission(mContext, true, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION);
                }
            }
        });
    }


    /**
     * Posts MainJumpEvent(2) on EventBus. This fragment has no subscriber for that event, so its
     * receiver decides what to show.
     */
    public void gotoTrainingBaseActivity() {
        EventBus.getDefault().post(new MainJumpEvent(2));
    }

    /**
     * Requests banner pictures and commodities in one call and hands both lists to
     * setBannerAndGoodsData. A null reply or null data returns early and leaves the banner as it
     * was.
     */
    private void getBannerAndGoods() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("commodityNum", mCommodityNum);
        jsonObject.addProperty("pictureSetNum", mPictureSetNum);
        RequestBean requsetBean = HttpUtil.getRequsetBean(getContext(), jsonObject);
        Observable observable = ApiUtils.getApi().getBannerAndGoods(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        ProgressSubscriber<DataInfo> progressSubscriber = new ProgressSubscriber<DataInfo>(getContext()) {
            @Override
            protected void _onNext(StatusCode<DataInfo> t) {
                if (t == null) return;
                DataInfo dataInfo = t.getData();
                if (dataInfo == null) return;

                List<PictureSetData> pictureSetData = dataInfo.getPictureSetData();
                List<CommodityData> commodityData = dataInfo.getCommodityData();

                setBannerAndGoodsData(pictureSetData, commodityData);
            }

            @Override
            protected void _onError(String message) {
                // Server or network errors only show the message as a toast; the banner keeps its
                // previous state.
                ToastUtils.makeText(message);
            }
        };
        HttpUtil.getInstance().toSubscribe(observable, progressSubscriber, "", lifecycleSubject, false, true);
    }

    /**
     * Shows the banner when there is at least one picture. A null or empty list hides both the
     * container and the banner, so no blank 5:9 area is left on the page.
     */
    private void setBannerAndGoodsData(List<PictureSetData> pictureSetList, List<CommodityData> commodityDataList) {
        if (pictureSetList != null && pictureSetList.size() > 0) {
            rlBanner.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.VISIBLE);
            // ConvenientBanner asks this creator for one ImageViewHolder per page and binds each
            // PictureSetData through its UpdateUI. The two mipmaps are the page indicator images,
            // centred horizontally.
            mBanner.setPages(new CBViewHolderCreator<ImageViewHolder>() {
                @Override
                public ImageViewHolder createHolder() {
                    return new ImageViewHolder();
                }
            }, pictureSetList)
                    .setPageIndicator(new int[]{R.mipmap.icon_8, R.mipmap.icon_9})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPointViewVisible(true);//设置图标居中显示
        } else {
            rlBanner.setVisibility(View.GONE);
            mBanner.setVisibility(View.GONE);
        }
    }

    /**
     * rl_notice opens MyMessageActivity, while ll_home_notice and ll_home_item_message both open
     * BoxMessageActivity.
     */
    @OnClick(R.id.rl_notice)
    public void onRlNoticeClicked() {
        //跳转到公告详情列表
        MyMessageActivity.startactivity(mContext);
    }

    @OnClick(R.id.ll_home_notice)
    public void onLlHomeNoticeClicked() {
        //跳转到公告详情列表
        BoxMessageActivity.startActivity(mContext);
    }

    @OnClick(R.id.home_head_image)
    public void onHeadImageClicked() {
        //完善资料
        UserInfoActivity.startActivity(mContext);
    }

    /**
     * 第一个点赞
     */
    @OnClick(R.id.layout_zan)
    public void onZanClicked() {
        // Position 0 with isList false makes the reply update theFirstVenueBean and the card's
        // icon and count. theFirstVenueBean is only assigned in showSchool, which is also what
        // makes this card visible.
        venuePraise(theFirstVenueBean.getVenueId() + "", 0, false);
    }

    @OnClick(R.id.layout_first_school)
    public void onFirstSchoolClicked() {
        // Depends on the same theFirstVenueBean that showSchool assigns when the card is filled.
        VenueDetailActivity.startActivity(mContext, theFirstVenueBean.getVenueId() + "");
    }

    /**
     * 分享app
      */
    @OnClick(R.id.iv_advertising)
    public void onIvAdvertisingClicked() {
        // Fills the template with the current invite code and venueId, so a later UpdateVenueId
        // event changes the next QR code, not one already shown.
        String codeUrl = String.format(url, BaseActivity.getInvitateCode(), venueId);
        // 200 dp converted to pixels for both sides, so the QR bitmap is square.
        int width = UIUtils.dip2px(200);
        int height = UIUtils.dip2px(200);
        // The mrtx drawable is decoded and passed to createQRCode as its logo bitmap.
        Bitmap logoBitmap = EncodingUtils.getBitmap(mContext, R.mipmap.mrtx);
        // final so the dialog's image callback can save this same bitmap later.
        final Bitmap bitmap = EncodingUtils.createQRCode(codeUrl, width, height, logoBitmap);
        mShareHomeDialog = new ShareHomeDialog(mContext, bitmap);
        mShareHomeDialog.show();
        // Attached after show(). Each platform button maps to one SHARE_MEDIA value passed to
        // share, which builds its own web link instead of using the QR bitmap.
        mShareHomeDialog.setOnClickListener(new ShareHomeDialog.OnClickListener() {

            @Override
            public void onCancelClick() {
                mShareHomeDialog.dismiss();
            }

            @Override
            public void onImgClick() {
                // Tapping the QR image offers a one-item menu. Item 0 saves the bitmap under the
                // name "homeShare" and toasts success or failure from saveBitmap's boolean.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setItems(new String[]{"保存图片"}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The item array holds a single entry, so index 0 is the only case that
                        // can arrive.
                        switch (which) {
                            case 0:
                                //保存图片
                                if (ImageUtil.saveBitmap(mContext, bitmap, "homeShare")) {
                                    ToastUtils.makeText("保存成功");
                                } else {
                                    ToastUtils.makeText("保存失败");
                                }
                                break;
                        }
                    }
                });
                builder.show();
            }

            @Override
            public void onWxFriendClick() {
                //微信好友
                share(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onWxCircleClick() {
                //微信朋友圈
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onWbClick() {
                //微博
                share(SHARE_MEDIA.SINA);
            }

            @Override
            public void onQQFriendClick() {
                //QQ好友
                share(SHARE_MEDIA.QQ);
            }

            @Override
            public void onQQSpaceClick() {
                //QQ空间
                share(SHARE_MEDIA.QZONE);
            }
        });


    }

    @OnClick(R.id.ll_home_item_video)
    public void onLlHomeItemVideoClicked() {
        //跳转到首页视频-广东武道在线
        BoxVideoWuDongActivity.startActivity(mContext);
    }

    /**
     * Goes through gotoTrainingBaseActivity, the same EventBus path as ll_recommend_school_more,
     * rather than starting an activity directly.
     */
    @OnClick(R.id.ll_home_item_school)
    public void onLlHomeItemSchoolClicked() {
        //跳到武道馆
        gotoTrainingBaseActivity();
    }

    @OnClick(R.id.rl_home_item_teacher)
    public void onlHomeItemTeacherClicked() {
        //跳到勇士
        WarriorActivity.startActivity(mContext);
    }

    @OnClick(R.id.ll_home_search)
    public void onLlHomeSearchClicked() {
        //搜索
        HomeFindActivity.startActivity(mContext);
    }

    @OnClick(R.id.ll_home_item_message)
    public void onLlHomeItemMessageClicked() {
        //公告
        BoxMessageActivity.startActivity(mContext);
    }

    @OnClick(R.id.ll_home_item_sign)
    public void onLlHomeItemSignClicked() {
        //招生员
        RecruitmentActivity.startActivity(mContext);
    }

    @OnClick(R.id.ll_home_item_wushu)
    public void onLlHomeItemWushuClicked() {
        //跳到功夫讲坛
        SpeakWuSchoolActivity.startActivity(mContext);
    }

    @OnClick(R.id.ll_home_item_equip)
    public void onLlHomeItemEquipClicked() {
        //跳到商城
        QuanlianActitivy.startactivity(mContext);
    }

    @OnClick(R.id.ll_home_item_match)
    public void nLlHomeItemMatchClicked() {
        //跳到比赛
        MatchActivity.startActivity(mContext);
    }

    /**
     * Posts the same event type as gotoTrainingBaseActivity, but with 1 instead of 2.
     */
    @OnClick(R.id.tv_wudong_more)
    public void onTvWudongMoreClicked() {
        //推荐视频更多-广东武道在线(切换tab的方式)
        EventBus.getDefault().post(new MainJumpEvent(1));
    }

    @OnClick(R.id.ll_recommend_school_more)
    public void onLlRecommendSchoolMoreClicked() {
        //推荐武道馆的更多
        gotoTrainingBaseActivity();
    }

    /***
     * 获取场馆
     */
    private void getTrainingBase() {
        // Body for the venue list: the current coordinates, member id, isHomePage "1", and page 1
        // with pageSize 3. With three venues returned, the first fills the highlighted card and
        // the other two fill the grid.
        JsonObject jsonObject = new JsonObject();
        // Added as JSON numbers. 0.0 is sent for both when no fix has ever succeeded.
        jsonObject.addProperty("latitude", latitude);
        jsonObject.addProperty("longitude", longitude);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("isHomePage", "1");
        jsonObject.addProperty("pageNum", 1);
        jsonObject.addProperty("pageSize", 3);

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().getVenueList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        ProgressSubscriber<VenusData> progressSubscriber = new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> t) {
                if (t != null) {
                    VenusData venueData = t.getData();
                    if (venueData == null) return;
                    ListData<VenueBean> venues = venueData.getVenueData();
                    // Cleared before adding, so repeated loads from refresh or
                    // UpdateHomeVenueEvent replace the grid contents rather than append to them.
                    venueDataList.clear();
                    venueDataList.addAll(venues.getList());
                    if (venueDataList.size() > 0) {
                        // showSchool receives element 0 before remove(0) drops it from the grid.
                        // For example, venues A, B, C become card A and grid B, C. With an empty
                        // reply the card keeps whatever it showed before.
                        showSchool(venueDataList.get(0));
                        venueDataList.remove(0);//第一个场馆单独显示，从列表中移除
                    }
                    // Notified even when the list ended up empty, which clears the grid.
                    mHomeSchoolAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        };
        HttpUtil.getInstance().toSubscribe(observable, progressSubscriber, "", lifecycleSubject, false, true);
    }


    /**
     * Fills the highlighted venue card and stores the bean in theFirstVenueBean, where the praise
     * and detail clicks read it.
     */
    @SuppressLint("SetTextI18n")
    private void showSchool(VenueBean venueBean) {
        layoutFirstSchool.setVisibility(View.VISIBLE);
        theFirstVenueBean = venueBean;
        // The praise count is turned to text by concatenation with an empty string.
        tvSchoolFabulous.setText("" + theFirstVenueBean.getPraise());
        tvDistance.setText(theFirstVenueBean.getDistance());
        tvSchoolName.setText(theFirstVenueBean.getVenueName());
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 10));
        Glide.with(mContext).load(theFirstVenueBean.getVenuePicUrl())
                .apply(options)
                .into(ivCover);

        // The grade arrives as a string: "4.5" gives 4.5 stars, while an empty string gives the
        // default of 5. Text that Float.parseFloat cannot read makes it throw
        // NumberFormatException.
        if (!theFirstVenueBean.getCommentGradeTotal().isEmpty()) {
            rbRating.setRating(Float.parseFloat(theFirstVenueBean.getCommentGradeTotal()));
        } else {
            rbRating.setRating(5);
        }
        //得到红色✭图片的高度
        try {
            // Decodes the drawable only to read its pixel height. If decoding throws, including a
            // null bitmap reaching getHeight, the trace is printed and starsImgHeight keeps its
            // earlier value.
            starsImgHeight = BitmapFactory.decodeResource(mContext.getResources(),
                    R.drawable.icon_xing_red).getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //根据✭图片的高度设置ratingBar的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rbRating.getLayoutParams();
        // Wrap-content width and the star image's height make the bar exactly one star image tall.
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = starsImgHeight;
        rbRating.setLayoutParams(layoutParams);
        // isPraise 1 shows the clicked icon; any other value shows the un-clicked one.
        if (theFirstVenueBean.getIsPraise() == 1) {
            ivFabulous.setImageResource(R.mipmap.home_school_fabulous_click);
        } else {
            ivFabulous.setImageResource(R.mipmap.home_school_fabulous_un_click);
        }
    }

    /**
     * Sends a praise request for one venue and, on any non-null reply, flips the local praise
     * state instead of reloading the list. isList chooses whether position indexes venueDataList
     * or the highlighted card is updated.
     */
    private void venuePraise(String venueId, int position, boolean isList) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("venueInfoId", venueId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().venuePraise(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        ProgressSubscriber<DataInfo1> progressSubscriber = new ProgressSubscriber<DataInfo1>(mContext) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void _onNext(StatusCode<DataInfo1> t) {
                StatusCode<DataInfo1> dataInfo1StatusCode = t;
                // Nothing in the reply is checked beyond null, so every non-null reply toggles the
                // local state.
                if (dataInfo1StatusCode == null) return;
                if (isList) {
                    VenueBean venueBean = venueDataList.get(position);
                    // Toggles the bean in place. With isPraise 1 and praise 12 it becomes isPraise
                    // 0 and 11; otherwise it becomes isPraise 1 and 13. The grid redraws from the
                    // same bean.
                    if (venueBean.getIsPraise() == 1) {
                        venueBean.setIsPraise(0);
                        BigDecimal bigDecimal = new BigDecimal(venueBean.getPraise()).subtract(new BigDecimal(1));
                        venueBean.setPraise(bigDecimal.longValue());
                    } else {
                        venueBean.setIsPraise(1);
                        BigDecimal bigDecimal = new BigDecimal(venueBean.getPraise()).add(new BigDecimal(1));
                        venueBean.setPraise(bigDecimal.longValue());
                    }
                    mHomeSchoolAdapter.notifyDataSetChanged();
                } else {
                    // The same toggle for the card. Because the card is not backed by an adapter,
                    // the icon and count text are rewritten here by hand.
                    if (theFirstVenueBean.getIsPraise() == 1) {
                        theFirstVenueBean.setIsPraise(0);
                        ivFabulous.setImageResource(R.mipmap.home_school_fabulous_un_click);
                        theFirstVenueBean.setPraise(theFirstVenueBean.getPraise() - 1);
                    } else {
                        theFirstVenueBean.setIsPraise(1);
                        ivFabulous.setImageResource(R.mipmap.home_school_fabulous_click);
                        theFirstVenueBean.setPraise(theFirstVenueBean.getPraise() + 1);
                    }
                    tvSchoolFabulous.setText("" + theFirstVenueBean.getPraise());
                }
                // Posted after either branch so other UpdateUserEvent subscribers can refresh
                // their user data.
                EventBus.getDefault().post(new UpdateUserEvent());
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        };
        HttpUtil.getInstance().toSubscribe(observable, progressSubscriber, "", lifecycleSubject, false, true);
    }

    /*
     * 获取是否有未读通知
     */
    private void isMsgRead() {
        // Asks the server for the member's unread notice count and shows or hides tv_msg_count
        // from it; it runs from initData and on each UpdateNoticeEvent.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().isMsgRead(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        ProgressSubscriber<DataInfo> progressSubscriber = new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> t) {
                if (t != null) {
                    DataInfo data = t.getData();
                    if (data == null) return;
                    MsgInfo msgInfo = data.getMsgInfo();
                    if (msgInfo != null) {
                        // Only a non-empty readCount replaces the field, so an empty value leaves
                        // the last count in place and the badge shows it again.
                        if (!TextUtils.isEmpty(msgInfo.getReadCount())) {
                            readCount = msgInfo.getReadCount();
                        }
                    }
                    int msgCount = 0;
                    if (!TextUtils.isEmpty(readCount)) {
                        // Parses the text through BigDecimal and truncates it to int. "3" shows
                        // the badge, while "0" or a never-set field hides it. Non-numeric text
                        // makes the BigDecimal constructor throw NumberFormatException.
                        msgCount = new BigDecimal(readCount).intValue();
                    }
                    //如果有未读消息，显示
                    if (msgCount > 0) {
                        tv_msg_count.setVisibility(View.VISIBLE);
                        // The badge shows readCount exactly as received, not the parsed msgCount.
                        tv_msg_count.setText(readCount);
                    } else {
                        tv_msg_count.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        };
        HttpUtil.getInstance().toSubscribe(observable, progressSubscriber, "", lifecycleSubject, false, true);
    }

    /**
     * 轮播
     */
    public class ImageViewHolder implements Holder<PictureSetData> {
        /**
         * Each holder keeps the view built in createView and binds into it in UpdateUI, so
         * createView must run before UpdateUI on the same holder.
         */
        private ImageView mImageView;
        private View mHandView;

        @Override
        public View createView(Context context) {
            // Inflates with the fragment's mContext rather than the context argument.
            mHandView = UIUtils.inflate(mContext, R.layout.banner_item);
            return mHandView;
        }

        @Override
        public void UpdateUI(Context context, final int position, PictureSetData data) {
            mImageView = (ImageView) mHandView.findViewById(R.id.image);
            final String pictureUrl = data.getPictureUrl();
            final String type = data.getType();
            final String info = data.getInfo();
            final int isVideo = data.getIsVideo();
            // With an empty picture url, no image is loaded and no click listener is set on this
            // bind.
            if (!TextUtils.isEmpty(pictureUrl)) {
                UIUtils.loadImageView(mContext, pictureUrl, mImageView);
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks do nothing when type or info is empty. info is passed as the
                        // target of the chosen screen, and a type matching no case also does
                        // nothing.
                        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(info)) return;
                        switch (type) {
                            case "out"://外链
                                UIUtils.openWebUrl(mContext, info);
                                break;
                            case "shop"://商品详情
                                GoodsDetailActivity.startactivity(mContext, false, info,null);
                                break;
                            case "shopTeam"://拳团详情
                                GoodsDetailActivity.startactivity(mContext, true, info,null);
                                break;
                            case "video"://视频详情
                                VideoDetailActivity.startactivity(mContext, info);
                                break;
                            case "news"://资讯详情
                                // For "news", isVideo 0 opens the article screen with this banner
                                // position; any other value opens the video detail screen.
                                if (isVideo == 0) {
                                    NewsDeatilActivity.startactivity(mContext, info, "", position);
                                } else {
                                    BoxVideoDetailActivity.startactivity(mContext, info, "");
                                }
                                break;
                            case "venue"://场馆详情
                                VenueDetailActivity.startActivity(mContext, info);
                                break;
                            case "evaluation"://场馆评论详情
                                EvaluationDeatilActivity.startactivity(mContext, info);
                                break;
                        }
                    }

                });
            }

        }
    }

    /**
     * 首页轮播滚动
     */
    @Override
    public void onResume() {
        // Auto-scrolls the banner every 3000 ms while the fragment is resumed; onPause stops it
        // again.
        super.onResume();
        //开始轮播
        mBanner.startTurning(3000);
    }

    /**
     * 暂停轮播
     */
    @Override
    public void onPause() {
        super.onPause();
        //结束轮播
        mBanner.stopTurning();
        // Stops any fix still running when the fragment pauses. The client itself is only released
        // in onDestroy or replaced by the next getLocation.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the @Subscribe methods below
        // receive events for the whole fragment lifetime, including while it is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the client and nulls both fields, so a later getLocation builds a new pair.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    /**
     * 分享
     *
     * @param platform
     */
    public void share(SHARE_MEDIA platform) {
        // Shares a web page on the given platform. The page is built from the same template as the
        // QR code, with the logo mipmap as thumbnail and a fixed title and description, and its
        // outcome is reported to shareListener.
        UMImage image = new UMImage(mContext, R.mipmap.logo);
        final String codeUrl = String.format(url, BaseActivity.getInvitateCode(), venueId);
        UMWeb web = new UMWeb(codeUrl);
        web.setTitle("拳联之家");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("想找名师名校，就到拳联之家");//描述
        // ShareAction needs the host Activity, so this must run while the fragment is attached;
        // getActivity() returns null otherwise.
        new ShareAction(getActivity()).withMedia(web)
                .setCallback(shareListener)
                .setPlatform(platform)
                .share();
    }

    /**
     * 分享的回调函数
     * UMShareListener：
     * onResult：分享成功后执行的方法；
     * onError：失败后执行的方法；
     * onCancel：取消后执行的方法。
     */
    private UMShareListener shareListener = new UMShareListener() {
        // Nothing is done when sharing starts. Only onResult goes on to report the share; failure
        // and cancel just show a toast.
        @Override
        public void onStart(SHARE_MEDIA share_media) {


        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.makeText("分享成功");
            // Tells the server about the successful share; the reply body is ignored.
            shareInfo();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            ToastUtils.makeText("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

            ToastUtils.makeText("分享取消");
        }
    };

    /**
     * 分享上报接口
     */
    private void shareInfo() {
        // Reports a completed share with only the member id. _onNext is empty, so the only visible
        // effect is a toast on error.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().shareInfo(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        ProgressSubscriber<CommodityTeamBuyData> progressSubscriber = new ProgressSubscriber<CommodityTeamBuyData>(mContext) {
            @Override
            protected void _onNext(StatusCode<CommodityTeamBuyData> t) {
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        };
        HttpUtil.getInstance().toSubscribe(observable, progressSubscriber, "", lifecycleSubject, false, true);

    }

    /*
     * 获取有关公告
     * */
    private void getMessageData() {
        // Requests page 1 with pageSize 1 and puts that single item's title into tvMessage. An
        // empty list returns early and leaves the previous text.
        JsonObject jsonObject = new JsonObject();
        JsonObject newsDto = new JsonObject();
        // newsDTO is sent as an empty object; besides it, the body carries only the member id and
        // paging.
        jsonObject.add("newsDTO", newsDto);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("pageNum", 1);
        jsonObject.addProperty("pageSize", 1);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().newsList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        ProgressSubscriber<DataInfo> progressSubscriber = new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> t) {
                if (t == null) {
                    return;
                }
                DataInfo data = t.getData();
                if (data == null) return;
                ListData<NewsData> newsData = data.getNewsData();
                if (newsData.getList().isEmpty()) return;
                //设置公告数据
                tvMessage.setText(newsData.getList().get(0).getNewsTitle());

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        };
        HttpUtil.getInstance().toSubscribe(observable, progressSubscriber, "", lifecycleSubject, false, true);
    }

    /**
     * 更新logo
     *
     * @param updateLogoEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserLogo(UpdateLogoEvent updateLogoEvent) {
        // ThreadMode.MAIN delivers the event on the main thread, which the image view update
        // needs.
        UIUtils.loadImageView(mContext, updateLogoEvent.getLogo(), headImage);
    }

    /**
     * 更新venueId
     *
     * @param updateLogoEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVenueId(UpdateVenueId updateLogoEvent) {
        // Only changes the id used for future QR codes and share links; nothing on screen reloads.
        venueId = updateLogoEvent.getVenueId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateHomeVenueEvent(UpdateHomeVenueEvent updateHomeVenueEvent) {
        // Reloads the venues with the coordinates already held, without starting a new location
        // fix.
        getTrainingBase();
    }

    /**
     * 是否有未读通知
     *
     * @param updateNoticeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(UpdateNoticeEvent updateNoticeEvent) {
        // Re-queries the unread count whenever another part of the app posts UpdateNoticeEvent.
        isMsgRead();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void permissionEvent(PermissionEvent permissionEvent) {
        // Drops the current client and its options before getLocation builds new ones for a fresh
        // fix.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
        }
        getLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从权限设置页返回后重新检查定位权限
        if (requestCode == 1025) {
            // Checks the two permissions separately. The fix starts only when both are granted;
            // otherwise a toast asks the user to grant them in settings.
            if (XXPermissions.isGranted(mContext,Manifest.permission.ACCESS_COARSE_LOCATION)
                    && XXPermissions.isGranted(mContext,Manifest.permission.ACCESS_FINE_LOCATION)){
                ToastUtils.makeText("----------------");
                getLocation();
            }else {
                ToastUtils.makeText("请到设置页授予权限");
            }
        }
    }


}
