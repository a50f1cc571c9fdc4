/*
 * Loads a goods by commodityId in getDetail, keeps it in goods and draws every section from it in
 * showGoods; the click handlers do nothing until goods is set. The caller asks for group buying,
 * and the page keeps it only when the goods itself allows it. That choice switches the prices
 * shown and the buy buttons. Every buy, cart or team action goes through the static showSpec
 * dialog. It matches the picked colour, size and material to one sku in chosenSku and hands that
 * sku and count to the order screen or the cart request. An event from the order flow closes this
 * page.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.banner.CustomBanner;
import com.gongwen.marqueen.MarqueeView;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.GoodsParameterAdapter;
import com.zalrator.boxdemo.adpater.GoodsTeamAdapter;
import com.zalrator.boxdemo.adpater.MyTagAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.Attribute;
import com.zalrator.boxdemo.bean.CommodityData;
import com.zalrator.boxdemo.bean.GoodsBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.FinishGoodsDetailEvent;
import com.zalrator.boxdemo.fragment.GoodsCommentFragmnet;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zentanor.dialoglibrary.widget.CustomDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A goods: pictures, prices, sales, the buyers' news, specs, parameters, the open teams (group
 * buying), the review preview with its four filters and the description. From here the goods is
 * collected, shared, put in the cart or bought alone, in a new team or in an open one.
 */
public class GoodsDetailActivity extends BaseActivity {
    /** What the spec dialog's button does: choose (cart or buy), buy alone, open a team, join one. */
    public static final int SPEC_CHOOSE = 0;
    public static final int SPEC_BUY = 1;
    /**
     * SPEC_OPEN_TEAM and SPEC_JOIN_TEAM also make the dialog show the team price; the other two
     * actions show the plain price.
     */
    public static final int SPEC_OPEN_TEAM = 2;
    public static final int SPEC_JOIN_TEAM = 3;

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.comment_btn1)
    TextView comment_btn1;
    @BindView(R.id.comment_btn2)
    TextView comment_btn2;
    @BindView(R.id.comment_btn3)
    TextView comment_btn3;
    @BindView(R.id.comment_btn4)
    TextView comment_btn4;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.banner)
    CustomBanner<String> banner;
    @BindView(R.id.tv_now_pirce)
    TextView tv_now_pirce;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_sale_count)
    TextView tv_sale_count;
    @BindView(R.id.comment_counts)
    TextView comment_counts;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.ll_pintuan)
    LinearLayout ll_pintuan;
    @BindView(R.id.ll_new_goods)
    LinearLayout ll_new_goods;
    @BindView(R.id.iv_new_goods)
    ImageView iv_new_goods;
    @BindView(R.id.text_getgoods_btn)
    TextView text_getgoods_btn;
    @BindView(R.id.tv_open_team)
    TextView tv_open_team;
    @BindView(R.id.tv_team_price)
    TextView tv_team_price;
    @BindView(R.id.tv_normal_price)
    TextView tv_normal_price;
    @BindView(R.id.iv_spec_one)
    ImageView iv_spec_one;
    @BindView(R.id.iv_spec_two)
    ImageView iv_spec_two;
    @BindView(R.id.iv_spec_three)
    ImageView iv_spec_three;
    @BindView(R.id.tv_total_spec)
    TextView tv_total_spec;
    @BindView(R.id.tv_choose_spec)
    TextView tv_choose_spec;
    @BindView(R.id.ll_team)
    LinearLayout ll_team;
    @BindView(R.id.tv_team_number)
    TextView tv_team_number;
    @BindView(R.id.recyclerview_team)
    RecyclerView recyclerview_team;
    @BindView(R.id.rl_cb)
    RelativeLayout rl_cb;

    /**
     * Starts as the caller's wish and is narrowed in getDetail, before anything is drawn, to false
     * for goods that are not group-buying goods.
     */
    private boolean isTeam;
    private String commodityId;
    /** An open team the user came to join; its spec dialog opens once the goods is shown. */
    private String teamBuyId;
    /**
     * Null until the detail arrives; handlers that need it return early, and collect changes its
     * collect state in place.
     */
    private GoodsBean goods;

    /**
     * @param isTeam     shows the goods as group-buying goods (team price, open or join a team)
     * @param teamBuyId  a team to join at once, or null
     */
    public static void startactivity(Context context, boolean isTeam, String commodityId, String teamBuyId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("intent_type", isTeam);
        intent.putExtra("intent_data", commodityId);
        intent.putExtra("intent_team", teamBuyId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_detail);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        isTeam = getIntent().getBooleanExtra("intent_type", false);
        commodityId = getIntent().getStringExtra("intent_data");
        teamBuyId = getIntent().getStringExtra("intent_team");
        // Strikes through the second price, the one compared against the price in front.
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the review and team lists scroll with the page rather
        // than on their own.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview_team.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_team.setNestedScrollingEnabled(false);
        getDetail();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole life of the activity and unregistered in onDestroy, so the
        // event can close this page from another screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** An order of this goods was placed: the goods page is left. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderPlaced(FinishGoodsDetailEvent event) {
        finish();
    }

    private void getDetail() {
        JsonObject params = new JsonObject();
        params.addProperty("commodityId", commodityId);
        showLoadingDialog();
        // The detail arrives as a GoodsBean; an error only shows a toast and leaves the page
        // without goods.
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().commodityDetail(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<GoodsBean>>getObservaleTransformer()), new ProgressSubscriber<GoodsBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<GoodsBean> result) {
                dismissLoadingDialog();
                goods = result.getData();
                // goods that have no group buying are shown as plain goods
                isTeam = isTeam && "1".equals(goods.getIsTeam());
                showGoods();
                // An open team passed by the caller gets its join dialog as soon as the goods is
                // drawn, but only if the goods really is a team goods.
                if (isTeam && !TextUtils.isEmpty(teamBuyId)) {
                    showSpec(GoodsDetailActivity.this, goods, SPEC_JOIN_TEAM, teamBuyId, tv_choose_spec);
                    // Cleared so that the join dialog opens once for this team.
                    teamBuyId = null;
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showGoods() {
        banner.setPages(new CustomBanner.ViewCreator<String>() {
            @Override
            public View createView(Context context, int position) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return image;
            }

            @Override
            public void updateUI(Context context, View view, int position, String url) {
                UIUtils.loadImageView(context, url, (ImageView) view);
            }
        }, goods.getImgs());
        // Turns every 3000 ms, and only with two or more pictures, since a single picture has
        // nothing to turn to.
        if (goods.getImgs().size() > 1) {
            banner.startTurning(3000);
        }
        tv_goods_name.setText(goods.getCommodityName());
        // The price in front and the struck one depend on the mode. With team price 59, plain
        // price 79 and original price 99, a team goods shows ¥59 over a struck ¥79 and a plain
        // goods shows ¥79 over a struck ¥99.
        tv_now_pirce.setText("¥" + (isTeam ? goods.getTeamBuyPrice() : goods.getSamePrice()));
        tv_price.setText("¥" + (isTeam ? goods.getSamePrice() : goods.getOriginalPrice()));
        tv_sale_count.setText("已售" + goods.getSalesCount() + "件");
        showCollect();
        // the buyers' news, one line after the other
        marqueeView.removeAllViews();
        for (String news : goods.getBuyerNews()) {
            TextView line = new TextView(mContext);
            line.setText(news);
            line.setTextSize(12);
            marqueeView.addView(line);
        }
        // The news line hides when there is no news, and it only flips, every 3000 ms, when there
        // are two or more lines.
        marqueeView.setVisibility(goods.getBuyerNews().isEmpty() ? View.GONE : View.VISIBLE);
        if (goods.getBuyerNews().size() > 1) {
            marqueeView.setFlipInterval(3000);
            marqueeView.startFlipping();
        }
        // specs: the first colour pictures and how many colours and sizes there are
        List<Attribute> colors = goods.getAttrs().getColorItems();
        ImageView[] specImages = {iv_spec_one, iv_spec_two, iv_spec_three};
        // Up to three colour pictures are shown; a slot whose colour is missing or has no picture
        // is hidden, so two colours with the second lacking a picture show one image.
        for (int i = 0; i < specImages.length; i++) {
            boolean shown = i < colors.size() && !TextUtils.isEmpty(colors.get(i).getPicUrl());
            specImages[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                UIUtils.loadImageView(mContext, colors.get(i).getPicUrl(), specImages[i]);
            }
        }
        // The counts come from the colour and size lists, not from the skus.
        tv_total_spec.setText("共" + colors.size() + "种颜色、" + goods.getAttrs().getSizeItems().size() + "种尺码可选");
        // group buying
        ll_pintuan.setVisibility(isTeam ? View.VISIBLE : View.GONE);
        // The open-teams block needs both group-buying mode and at least one open team.
        ll_team.setVisibility(isTeam && goods.getTeamCount() > 0 ? View.VISIBLE : View.GONE);
        tv_team_number.setText(goods.getTeamCount() + "人在拼团，可直接参与");
        GoodsTeamAdapter teamAdapter = new GoodsTeamAdapter(mContext, goods.getTeamList());
        // Tapping a listed team opens the spec dialog to join that team's teamBuyId.
        teamAdapter.setListClickLister(new ListOnclickLister() {
            @Override
            public void onclick(View view, int position) {
                showSpec(GoodsDetailActivity.this, goods, SPEC_JOIN_TEAM, goods.getTeamList().get(position).getTeamBuyId(), tv_choose_spec);
            }
        });
        recyclerview_team.setAdapter(teamAdapter);
        ll_new_goods.setVisibility("1".equals(goods.getIsNew()) ? View.VISIBLE : View.GONE);
        UIUtils.loadImageView(mContext, goods.getCommodityPicUrl(), iv_new_goods);
        findViewById(R.id.ll_open_team).setVisibility(isTeam ? View.VISIBLE : View.GONE);
        // In team mode the main button buys alone and the open-team button appears; otherwise the
        // single button buys normally.
        text_getgoods_btn.setText(isTeam ? "单独购买" : "立即购买");
        tv_normal_price.setText("¥" + goods.getSamePrice());
        tv_open_team.setText("发起拼团");
        tv_team_price.setText("¥" + goods.getTeamBuyPrice());
        // reviews
        comment_counts.setText("商品评价(" + goods.getCommentCount() + ")  好评率" + goods.getPraiseRate());
        String[] names = {"全部", "好评", "中差评", "有图"};
        TextView[] buttons = {comment_btn1, comment_btn2, comment_btn3, comment_btn4};
        // Expects at least four review counts, one per filter in the order all, good, middling or
        // bad, with pictures; clickdata passes the same index to the reviews screen.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setText(names[i] + "(" + goods.getCommentCounts().get(i) + ")");
        }
        // The review preview block is hidden when the goods carries no reviews.
        rl_cb.setVisibility(goods.getComments().isEmpty() ? View.GONE : View.VISIBLE);
        recyclerview.setAdapter(new GoodsCommentFragmnet.CommentAdapter(mContext, goods.getComments()));
        // The description is HTML wrapped by StringUtils.getHtmlData and loaded without a base
        // URL.
        mWebView.loadDataWithBaseURL(null, StringUtils.getHtmlData(goods.getCommodityDetail()), "text/html", "utf-8", null);
    }

    private void showCollect() {
        // The string 1 means collected; any other value shows the not-collected icon.
        iv_collect.setImageResource("1".equals(goods.getIsCollect()) ? R.mipmap.goods_collect : R.mipmap.goodsdetail_shoucang);
    }

    /** A review filter: opens the reviews on that filter. */
    @OnClick({R.id.comment_btn1, R.id.comment_btn2, R.id.comment_btn3, R.id.comment_btn4})
    public void clickdata(View view) {
        if (goods == null) {
            return;
        }
        // The tapped button's position in this array is the filter index, matching the order of
        // the counts in showGoods.
        int[] ids = {R.id.comment_btn1, R.id.comment_btn2, R.id.comment_btn3, R.id.comment_btn4};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == view.getId()) {
                GoodsDetailCommentActivity.startactivity(mContext, goods, i);
            }
        }
    }

    @OnClick(R.id.goodsdetail_text_morecmment)
    public void gotoGoodsCommentActivity() {
        if (goods != null) {
            GoodsDetailCommentActivity.startactivity(mContext, goods, 0);
        }
    }

    @OnClick(R.id.ll_new_goods)
    public void lookNewGoods() {
        HomeSearchResultFourActivity.startactivity(mContext, "");
    }

    @OnClick(R.id.finish_image)
    public void finishactivity() {
        finish();
    }

    /** More group-buying goods. */
    @OnClick(R.id.btn_assmlelist)
    public void btn_pintuan() {
        AssembleListQuanlianActivity.startactivity(mContext);
    }

    @OnClick(R.id.layout_choice_goodssize)
    public void choicegoodsize() {
        if (goods != null) {
            showSpec(this, goods, SPEC_CHOOSE, null, tv_choose_spec);
        }
    }

    @OnClick(R.id.ll_buy_goods)
    public void gotoGoodsOrder() {
        if (goods != null) {
            showSpec(this, goods, SPEC_BUY, null, tv_choose_spec);
        }
    }

    @OnClick(R.id.ll_open_team)
    public void openTeam() {
        if (goods != null) {
            showSpec(this, goods, SPEC_OPEN_TEAM, null, tv_choose_spec);
        }
    }

    @OnClick(R.id.ll_all_team)
    public void lookAllTeam() {
        AssmbleListActivity.startactivity(mContext, commodityId);
    }

    @OnClick(R.id.tv_service)
    public void goToServiceChat() {
        startServiceChat();
    }

    @OnClick({R.id.iv_share, R.id.ll_share})
    public void share() {
        if (goods != null) {
            share(isTeam ? 3 : 2, goods.getCommodityName(), commodityId, goods.getCommodityPicUrl());
        }
    }

    @OnClick(R.id.ll_collect)
    public void collect() {
        if (goods == null) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("commodityId", commodityId);
        // The server answers with the new collect state, and the page copies that value rather
        // than toggling locally, so the icon and toast follow the server.
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().commodityCollect(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<GoodsBean>>getObservaleTransformer()), new ProgressSubscriber<GoodsBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<GoodsBean> result) {
                goods.setIsCollect(result.getData().getIsCollect());
                showCollect();
                ToastUtils.makeText("1".equals(goods.getIsCollect()) ? "收藏成功" : "已取消收藏");
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /** The goods' parameters in a bottom sheet. */
    @OnClick(R.id.ll_parameter)
    public void parameter() {
        if (goods == null) {
            return;
        }
        // A bottom sheet listing the goods' parameters, closed by its OK button.
        final CustomDialog dialog = new CustomDialog.Builder(this).view(R.layout.dialog_goods_parameter)
                .setDialogPosition(Gravity.BOTTOM).build();
        RecyclerView list = dialog.getDialogView().findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(new GoodsParameterAdapter(mContext, goods.getParameterList()));
        dialog.getDialogView().findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The spec dialog: colour, size and material (only those in stock can be picked), the count,
     * and the button of the action: SPEC_CHOOSE offers the cart and buying, the others buy alone,
     * open a team or join teamBuyId. The choice is written to chosenLabel.
     */
    public static void showSpec(final BaseActivity activity, final GoodsBean goods, final int action,
                                final String teamBuyId, final TextView chosenLabel) {
        final CustomDialog dialog = new CustomDialog.Builder(activity).view(R.layout.dialog_goods_spec)
                .setDialogPosition(Gravity.BOTTOM).build();
        final View view = dialog.getDialogView();
        // Opening or joining a team uses the team price; choosing and buying alone use the plain
        // price.
        final boolean team = action == SPEC_OPEN_TEAM || action == SPEC_JOIN_TEAM;
        // Indexes 0, 1 and 2 mean colour, size and material in flows, rows, adapters and chosenSku
        // alike.
        @SuppressWarnings("unchecked")
        final List<Attribute>[] lists = new List[]{goods.getAttrs().getColorItems(), goods.getAttrs().getSizeItems(),
                goods.getAttrs().getAttributeItems()};
        int[] flows = {R.id.flow_color, R.id.flow_size, R.id.flow_quality};
        int[] rows = {R.id.ll_spec_color, R.id.ll_spec_size, R.id.ll_spec_quality};
        final MyTagAdapter[] adapters = new MyTagAdapter[3];
        // The count lives in a one-element array so the listeners below can change it; it starts
        // at 1.
        final int[] count = {1};
        final TextView tvCount = view.findViewById(R.id.tv_count);
        // Reads the picks again and redraws the price, stock, chosen text, picture and count; the
        // chosen text is also copied to chosenLabel on the goods page when one is given.
        final Runnable update = new Runnable() {
            @Override
            public void run() {
                // Until every dimension that has values is picked, sku is null, so the stock line
                // asks for a choice and the picture falls back to the goods picture.
                CommodityData sku = chosenSku(goods, adapters);
                String price = team ? goods.getTeamBuyPrice() : goods.getSamePrice();
                ((TextView) view.findViewById(R.id.tv_spec_price)).setText("¥" + price);
                ((TextView) view.findViewById(R.id.tv_spec_stock)).setText(sku == null ? "请选择规格" : "库存" + sku.getCommodityCount() + "件");
                String chosen = sku == null ? "请选择 颜色 尺码" : "已选：" + specName(sku);
                ((TextView) view.findViewById(R.id.tv_spec_chosen)).setText(chosen);
                if (chosenLabel != null) {
                    chosenLabel.setText(chosen);
                }
                UIUtils.loadImageView(activity, sku == null ? goods.getCommodityPicUrl() : sku.getCommodityPicUrl(),
                        (ImageView) view.findViewById(R.id.iv_spec_image));
                tvCount.setText(String.valueOf(count[0]));
            }
        };
        // All three adapters are built before update first runs, since update reads every adapter.
        for (int i = 0; i < 3; i++) {
            final List<Attribute> list = lists[i];
            // A dimension with no values hides its row, and chosenSku treats it as matching any
            // sku.
            view.findViewById(rows[i]).setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            // A list of one value is picked in advance only if that value is in stock; otherwise
            // -1 leaves the row unpicked.
            final MyTagAdapter adapter = new MyTagAdapter(activity, list, i);
            // one value in stock is picked already
            adapter.setadlldataeType(false, list.size() == 1 && list.get(0).isChoos() ? 0 : -1);
            adapters[i] = adapter;
            TagFlowLayout flow = view.findViewById(flows[i]);
            flow.setAdapter(adapter);
            flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View tag, int position, FlowLayout parent) {
                    // A sold-out value only shows a toast and is not picked; returning true
                    // consumes the tap in every case.
                    if (!list.get(position).isChoos()) {
                        ToastUtils.makeText("该规格已售罄");
                    } else {
                        adapter.setadlldataeType(false, position);
                        update.run();
                    }
                    return true;
                }
            });
        }
        view.findViewById(R.id.tv_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus never goes below 1.
                count[0] = Math.max(1, count[0] - 1);
                update.run();
            }
        });
        view.findViewById(R.id.tv_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommodityData sku = chosenSku(goods, adapters);
                // Plus stops at the sku's stock: with stock 3, a count of 2 becomes 3 and a count
                // of 3 shows the shortage toast. With no sku picked there is no cap yet, and
                // enough checks again on submit.
                if (sku != null && count[0] >= StringUtils.toInt(sku.getCommodityCount())) {
                    ToastUtils.makeText("库存不足");
                } else {
                    count[0]++;
                    update.run();
                }
            }
        });
        TextView cart = view.findViewById(R.id.tv_spec_cart);
        TextView buy = view.findViewById(R.id.tv_spec_buy);
        // The cart button exists only in choose mode; the main button's text names the action.
        cart.setVisibility(action == SPEC_CHOOSE ? View.VISIBLE : View.GONE);
        buy.setText(action == SPEC_OPEN_TEAM ? "发起拼团" : action == SPEC_JOIN_TEAM ? "参与拼团" : "立即购买");
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommodityData sku = chosenSku(goods, adapters);
                if (!enough(sku, count[0])) {
                    return;
                }
                JsonObject params = new JsonObject();
                params.addProperty("commodityId", goods.getCommodityId());
                // enough has returned false for a null sku, so sku is set here.
                params.addProperty("attributeId", sku.getAttributeId());
                params.addProperty("commodityCount", count[0]);
                HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().addCart(HttpUtil.getRequsetBean(activity, params))
                        .compose(RxHelper.<StatusCode<Object>>getObservaleTransformer()), new ProgressSubscriber<Object>(activity) {
                    @Override
                    protected void _onNext(StatusCode<Object> result) {
                        // The dialog closes only after the cart request succeeds, so after an
                        // error the picks stay for another try.
                        dialog.dismiss();
                        ToastUtils.makeText("已加入购物车");
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.makeText(message);
                    }
                }, "", activity.lifecycleSubject, false, true);
            }
        });
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommodityData sku = chosenSku(goods, adapters);
                if (!enough(sku, count[0])) {
                    return;
                }
                dialog.dismiss();
                // Only joining passes teamBuyId and only opening sets the last flag; buying alone
                // passes null and false.
                GoodsOrderActivity.startactivity(activity, goods.getCommodityId(), sku.getAttributeId(), count[0],
                        action == SPEC_JOIN_TEAM ? teamBuyId : null, action == SPEC_OPEN_TEAM);
            }
        });
        // Draws the initial state before showing, including any value picked in advance.
        update.run();
        dialog.show();
    }

    /** The sku of the picked colour, size and material, or null while one of them is not picked. */
    private static CommodityData chosenSku(GoodsBean goods, MyTagAdapter[] adapters) {
        // A null slot means that dimension is not picked, and the match below treats it as any
        // value.
        String[] picked = new String[3];
        for (int i = 0; i < 3; i++) {
            List<Attribute> choice = adapters[i].getChoiceData();
            if (choice.isEmpty()) {
                // && binds tighter than ||, so this asks whether dimension i has values; an
                // unpicked dimension that has values means no sku yet, while an empty one is
                // skipped.
                if (!goods.getAttrs().getColorItems().isEmpty() && i == 0 || !goods.getAttrs().getSizeItems().isEmpty() && i == 1
                        || !goods.getAttrs().getAttributeItems().isEmpty() && i == 2) {
                    return null;
                }
                continue;
            }
            // The picked value is read from the field of its dimension: colour, size or material.
            picked[i] = i == 0 ? choice.get(0).getAttributeColor() : i == 1 ? choice.get(0).getAttributeSize()
                    : choice.get(0).getAttributeQuality();
        }
        // Returns the first sku that agrees with every picked value. Picks red, none and PU match
        // a sku red, S, PU, because the unpicked size matches anything. The result is null when
        // the combination has no sku.
        for (CommodityData sku : goods.getSkus()) {
            if (same(picked[0], sku.getAttributeColor()) && same(picked[1], sku.getAttributeSize())
                    && same(picked[2], sku.getAttributeQuality())) {
                return sku;
            }
        }
        return null;
    }

    /** Whether the sku is picked and has the count in stock; says what is missing if not. */
    private static boolean enough(CommodityData sku, int count) {
        if (sku == null) {
            ToastUtils.makeText("请选择商品规格");
        } else if (StringUtils.toInt(sku.getCommodityCount()) < count) {
            // A stock of 0 is reported as sold out, and any other shortfall as short stock.
            ToastUtils.makeText(StringUtils.toInt(sku.getCommodityCount()) == 0 ? "该规格已售罄" : "库存不足");
        } else {
            return true;
        }
        return false;
    }

    private static boolean same(String picked, String value) {
        // A null pick matches any value, including null.
        return picked == null || picked.equals(value);
    }

    /** "红色 12oz PU皮革": the sku's values that it has. */
    public static String specName(CommodityData sku) {
        List<String> parts = new ArrayList<>();
        for (String s : new String[]{sku.getAttributeColor(), sku.getAttributeSize(), sku.getAttributeQuality()}) {
            if (!TextUtils.isEmpty(s)) {
                parts.add(s);
            }
        }
        // Empty values are skipped, so no double spaces appear: colour red, no size and PU give
        // red PU.
        return TextUtils.join(" ", parts);
    }
}
