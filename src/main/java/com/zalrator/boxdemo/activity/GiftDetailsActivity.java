/*
 * Shows one points-shop gift. The shop and venue ids come from the launching Intent, and one
 * details request fills the banner, text fields and HTML description from the returned bean.
 * initData fires the request. Its success callback stores the bean, builds the image banner, then
 * calls showShop, which hands the description to initWebView, so the web view is configured only
 * after data arrives. The stored bean also gates the redeem button, which does nothing until a
 * response with a shop has been received.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.FileItem;
import com.zalrator.boxdemo.bean.IntegralProductsBean;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GiftDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.id_banner)
    ConvenientBanner mBanner;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.tv_exchange_num)
    TextView tvExchangeNum;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_redeem_now)
    TextView tvRedeemNow;
    @BindView(R.id.webView)
    WebView webView;


    /**
     * Read from the "intent_data" extra. It is the only field in the details request body and is
     * forwarded unchanged to order confirmation.
     */
    private String shopId;
    /**
     * Read from the "intent_type" extra. It is never sent in the details request and is only
     * passed on to order confirmation.
     */
    private String venueId;
    /**
     * Stays null until a response carries a non-null shop. The redeem click checks it before
     * reading stock.
     */
    private IntegralProductsBean integralProductsBean;
    /**
     * Set from the bean's description in showShop. initWebView loads it only when it is non-empty.
     */
    private String newsContent;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_gift_details);
    }

    @Override
    protected void initData() {
        super.initData();
        // These keys must match the ones written by startActivity below: "intent_data" holds the
        // shop id and "intent_type" holds the venue id.
        shopId = getIntent().getStringExtra("intent_data");
        venueId = getIntent().getStringExtra("intent_type");
        tvTitle.setText("礼品详情");
        getShopDetails();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    protected void onNetReload(View v) {

    }

    /**
     * Reapplies every setting and loads the description as HTML text. It is reached only through
     * showShop, so it runs once per successful response. If the description is empty, nothing is
     * loaded and the view keeps whatever it showed before.
     */
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        webView.setVerticalScrollBarEnabled(false); //垂直滚动条不显示
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setBuiltInZoomControls(true); //显示放大缩小按钮
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);// 设置此属性， 可任意比例缩放
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setSupportZoom(false); //是否支持屏幕缩放控制  默认true  缩放绑定起来了一个  Build In Zoom Controls
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        if (!TextUtils.isEmpty(newsContent)) {
            webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(newsContent), "text/html", "UTF-8", null);
        }
    }

    //获取商品信息
    private void getShopDetails() {
        // Only the shop id goes into the body; venueId is not part of this request.
        JsonObject params = new JsonObject();
        params.addProperty("shopId", shopId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, params);

        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().shopDetails(requsetBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable s) throws Exception {
                        // The dialog opens when the request is subscribed. Both the success and
                        // error callbacks close it, so each path must keep its dismiss call.
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // A null result, null data or missing shop leaves the bean null and the fields
                // unfilled, but the dialog is still dismissed below.
                if (result != null) {
                    DataInfo data = result.getData();
                    if (data != null && data.getShop() != null) {
                        integralProductsBean = data.getShop();
                        // The banner is built before showShop, so imgUrls is filled before any
                        // page can be tapped.
                        setBannerAndGoodsData(integralProductsBean.getShopPic());
                        showShop();
                    }
                }
                dismissLoadingDialog();
            }

            @Override
            protected void _onError(String errorMsg) {
                ToastUtils.makeText(errorMsg);
                dismissLoadingDialog();
            }

        }, "", lifecycleSubject, false, true);
    }

    @SuppressLint("SetTextI18n")
    private void showShop() {
        // Stock decides the button label. For example, a stock of 3 gives "立即兑换" and "限量3份", while
        // 0 or less gives "已售罄".
        if (integralProductsBean.getShopNumber() > 0) {
            tvRedeemNow.setText("立即兑换");
        } else {
            tvRedeemNow.setText("已售罄");
        }
        tvGiftName.setText(integralProductsBean.getShopName());
        tvPrice.setText("售价：￥" + integralProductsBean.getPrice());
        // Concatenating with an empty string produces a String, so the value is shown as text.
        tvPoints.setText("" + integralProductsBean.getUnitPrice());
        tvExchangeNum.setText(integralProductsBean.getBuyNum() + "已领");
        tvStock.setText("限量" + integralProductsBean.getShopNumber() + "份");
        newsContent = integralProductsBean.getShopDescribe();
        initWebView();
    }

    /**
     * Writes the shop id under "intent_data" and the venue id under "intent_type", matching the
     * reads in initData.
     */
    public static void startActivity(Context mContext, String shopId, String venueId) {
        Intent intent = new Intent(mContext, GiftDetailsActivity.class);
        intent.putExtra("intent_data", shopId);
        intent.putExtra("intent_type", venueId);
        mContext.startActivity(intent);
    }

    //设置图片和商品详情图片
    List<String> imgUrls = new ArrayList<>();

    /**
     * A null or empty list hides both the container and the banner. Otherwise each file path is
     * collected in list order. For example, 3 items give imgUrls[0..2], and tapping page 1 opens
     * the viewer at position 1 with all three URLs.
     */
    private void setBannerAndGoodsData(List<FileItem> fileItems) {
        imgUrls.clear();
        if (fileItems != null && fileItems.size() > 0) {
            rlBanner.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.VISIBLE);
            for (int i = 0; i < fileItems.size(); i++) {
                imgUrls.add(fileItems.get(i).getFilePath());
            }
            // The FileItems themselves are the page data, and the creator makes a fresh
            // ImageViewHolder for each page.
            mBanner.setPages(new CBViewHolderCreator<ImageViewHolder>() {
                @Override
                public ImageViewHolder createHolder() {
                    return new ImageViewHolder();
                }
            }, fileItems)
                    .setPageIndicator(new int[]{R.mipmap.icon_8, R.mipmap.icon_9})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPointViewVisible(true);
        } else {
            rlBanner.setVisibility(View.GONE);
            mBanner.setVisibility(View.GONE);
        }
    }

    /**
     * An inner class, so it reads the activity's mContext and imgUrls. createView keeps the
     * inflated root, and UpdateUI finds the image inside that root, so createView must run first
     * for a holder.
     */
    public class ImageViewHolder implements Holder<FileItem> {

        private View mhandeview;
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            mhandeview = UIUtils.inflate(mContext, R.layout.banner_item);
            return mhandeview;
        }

        @Override
        public void UpdateUI(Context context, final int position, FileItem data) {
            imageView = mhandeview.findViewById(R.id.image);
            String filePath = data.getFilePath();
            // An empty path loads no image and attaches no click listener on this update.
            if (!TextUtils.isEmpty(filePath)) {
                UIUtils.loadImageView(mContext, filePath, imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoViewActivity.class);
                        // The page index is sent together with the full URL list as JSON, so the
                        // viewer can open on the tapped image and still page through the rest.
                        intent.putExtra("currentPosition", position);
                        intent.putExtra("imageList", new Gson().toJson(imgUrls));
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Back finishes the screen. Redeem is ignored until details have loaded, then opens order
     * confirmation with the same ids when stock is above zero, or shows a sold-out toast
     * otherwise.
     */
    @OnClick({R.id.iv_back_activity_basepersoninfo, R.id.tv_redeem_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_basepersoninfo:
                finish();
                break;
            case R.id.tv_redeem_now:
                if (integralProductsBean == null) {
                    break;
                }
                if (integralProductsBean.getShopNumber() > 0) {
                    PointProductOrderConfirmationActivity.startActivity(mContext, shopId, venueId);
                } else {
                    ToastUtils.makeText("该商品已售罄，请在添加商品后购买");
                }

                break;
        }
    }

}
