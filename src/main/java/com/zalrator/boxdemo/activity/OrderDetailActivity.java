/*
 * Shows one goods order fetched by its order number and offers the actions its state allows.
 * initData reads the extras and calls getOrder, which stores the reply in order and has showOrder
 * redraw every view from it. order stays null until then, so onClick ignores taps before the first
 * load. Cancelling or confirming goes through change, which posts UpdateOrderListEvent on success.
 * This screen is registered on EventBus from onCreate to onDestroy, receives that same event in
 * updateOrder and reloads. Numeric status codes decide which rows and buttons showOrder shows.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.GoodsOrderBean;
import com.zalrator.boxdemo.bean.OrderDetail;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.UpdateOrderListEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.MyGridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;

/**
 * A goods order: its state, the address, the goods, the amounts, the times and what its state
 * allows (cancel, logistics, confirm receipt, review, after-sale and the return's waybill), with
 * the merchant's chat and phone.
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.mygridview)
    MyGridView mygridview;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.iv_address)
    ImageView iv_address;
    @BindView(R.id.tv_state_right)
    TextView tv_state_right;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.tv_address_user)
    TextView tv_address_user;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_address_detail)
    TextView tv_address_detail;
    @BindView(R.id.tv_goods_type)
    TextView tv_goods_type;
    @BindView(R.id.ll_yunfei)
    LinearLayout ll_yunfei;
    @BindView(R.id.tv_yunfei_price)
    TextView tv_yunfei_price;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.tv_coupon_price)
    TextView tv_coupon_price;
    @BindView(R.id.ll_jifen)
    LinearLayout ll_jifen;
    @BindView(R.id.tv_jifen_price)
    TextView tv_jifen_price;
    @BindView(R.id.tv_real_price)
    TextView tv_real_price;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.ll_create_time)
    LinearLayout ll_create_time;
    @BindView(R.id.tv_createTime)
    TextView tv_createTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.ll_send_time)
    LinearLayout ll_send_time;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.ll_finish_time)
    LinearLayout ll_finish_time;
    @BindView(R.id.tv_finish_time)
    TextView tv_finish_time;
    @BindView(R.id.ll_address_bottom)
    LinearLayout ll_address_bottom;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.ll_address_detail_bottom)
    LinearLayout ll_address_detail_bottom;
    @BindView(R.id.tv_address_detail_bottom)
    TextView tv_address_detail_bottom;
    @BindView(R.id.ll_contact_merchant)
    LinearLayout ll_contact_merchant;
    @BindView(R.id.ll_merchant_phone)
    LinearLayout ll_merchant_phone;
    @BindView(R.id.orderdetail_btn_addordernum)
    TextView orderdetail_btn_addordernum;
    @BindView(R.id.orderdetail_btn_looklog)
    TextView orderdetail_btn_looklog;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_goods_state)
    TextView tv_goods_state;
    @BindView(R.id.lin_aftersave)
    LinearLayout lin_aftersave;
    @BindView(R.id.tv_textdata)
    TextView tv_textdata;
    @BindView(R.id.lin_afterorder)
    LinearLayout lin_afterorder;
    @BindView(R.id.tv_afterorder_type)
    TextView tv_afterorder_type;
    /**
     * Key of every request from this screen, through orderParams.
     */
    private String orderNo;
    /**
     * The last reply; null before the first load, and GoodsAdapter reads the goods through it.
     */
    private GoodsOrderBean order;

    /**
     * @param position the order's row in the list it is opened from, -1 from elsewhere
     * @param title    the screen's title, empty for the usual one
     */
    public static void startactivity(Context context, String orderNo, int position, String title) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("intent_data", orderNo);
        intent.putExtra("intent_position", position);
        intent.putExtra("intent_type", title);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole life of the screen, so events posted while another screen is on
        // top still trigger a reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        super.initData();
        orderNo = getIntent().getStringExtra("intent_data");
        String title = getIntent().getStringExtra("intent_type");
        // An empty or absent title falls back to the usual one.
        titlename.setText(TextUtils.isEmpty(title) ? "订单详情" : title);
        getOrder();
    }

    /** The order changed (after-sale, waybill, review): it is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrder(UpdateOrderListEvent event) {
        getOrder();
    }

    private JsonObject orderParams() {
        // A new object each time; every request body here carries only the order number.
        JsonObject params = new JsonObject();
        params.addProperty("orderNo", orderNo);
        return params;
    }

    private void getOrder() {
        // Every successful load goes through showOrder, which also sets a new goods adapter.
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().goodsOrderDetail(HttpUtil.getRequsetBean(mContext, orderParams()))
                .compose(RxHelper.<StatusCode<GoodsOrderBean>>getObservaleTransformer()), new ProgressSubscriber<GoodsOrderBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<GoodsOrderBean> result) {
                order = result.getData();
                showOrder();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showOrder() {
        // orderStatus has to be an integer string; Integer.parseInt throws on anything else.
        int status = Integer.parseInt(order.getOrderStatus());
        // Any non-empty afterSaleStatus counts as an after-sale under way.
        boolean afterSale = !TextUtils.isEmpty(order.getAfterSaleStatus());
        // A waybill number means shipped: it drives the carrier line, the arrow and the logistics
        // button.
        boolean shipped = !TextUtils.isEmpty(order.getExpressNo());
        tv_order_state.setText(order.getStatusName());
        // Only status 0 gets the unticked icon.
        iv_state.setImageResource(status == 0 ? R.mipmap.icon_un_tick : R.mipmap.icon_tick);
        tv_state_right.setText(shipped ? order.getExpressName() + " " + order.getExpressNo() : "");
        iv_arrow.setVisibility(shipped ? View.VISIBLE : View.GONE);
        tv_address_user.setText(order.getReceiverName() + "  " + order.getReceiverPhone());
        tv_address_detail.setText(order.getReceiverAddress());
        mygridview.setAdapter(new GoodsAdapter());
        tv_goods_type.setText("共" + order.getGoodsCount() + "件商品");
        tv_goods_state.setText("商品金额 ¥" + order.getGoodsTotal());
        showAmount(ll_yunfei, tv_yunfei_price, "¥", order.getFreight());
        showAmount(ll_coupon, tv_coupon_price, "-¥", order.getCouponPrice());
        showAmount(ll_jifen, tv_jifen_price, "-¥", order.getIntegralPrice());
        tv_real_price.setText("¥" + order.getRealPrice());
        tv_order_num.setText(order.getOrderNo());
        showTime(ll_create_time, tv_createTime, order.getCreateTime());
        showTime(ll_pay_time, tv_pay_time, order.getPayTime());
        showTime(ll_send_time, tv_send_time, order.getSendTime());
        showTime(ll_finish_time, tv_finish_time, order.getFinishTime());
        tv_user_name.setText(order.getReceiverName());
        tv_user_phone.setText(order.getReceiverPhone());
        tv_address_detail_bottom.setText(order.getReceiverAddress());
        // after-sale: asked for once a paid order has no after-sale yet
        lin_aftersave.setVisibility(status >= 2 && status <= 4 && !afterSale ? View.VISIBLE : View.GONE);
        // Example: status 3 with no after-sale shows the row as 申请售后, while status 2 shows 申请退款.
        tv_textdata.setText(status == 2 ? "申请退款" : "申请售后");
        lin_afterorder.setVisibility(afterSale ? View.VISIBLE : View.GONE);
        tv_afterorder_type.setText(order.getAfterSaleName());
        // The return-waybill button needs both serviceType "1" and afterSaleStatus "2".
        orderdetail_btn_addordernum.setVisibility("1".equals(order.getServiceType()) && "2".equals(order.getAfterSaleStatus())
                ? View.VISIBLE : View.GONE);
        orderdetail_btn_looklog.setVisibility(shipped ? View.VISIBLE : View.GONE);
        // Example: status 1 shows 取消订单 even during an after-sale; status 3 shows 确认收货 and status 4
        // shows 去评价, but only without an after-sale; every other status hides the button.
        tv_confirm.setVisibility(status == 1 || !afterSale && (status == 3 || status == 4) ? View.VISIBLE : View.GONE);
        tv_confirm.setText(status == 1 ? "取消订单" : status == 3 ? "确认收货" : "去评价");
    }

    private static void showAmount(View row, TextView text, String sign, String amount) {
        // A row shows only for a positive amount, so "0" or an empty value hides it while the text
        // is still set. Example: a coupon price of "5" shows "-¥5". Double.parseDouble throws on a
        // non-numeric value.
        boolean shown = !TextUtils.isEmpty(amount) && Double.parseDouble(amount) > 0;
        row.setVisibility(shown ? View.VISIBLE : View.GONE);
        text.setText(sign + amount);
    }

    private static void showTime(View row, TextView text, String time) {
        // An empty time hides its row; otherwise it is read as a long and formatted as yyyy-MM-dd
        // HH:mm.
        row.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        text.setText(TextUtils.isEmpty(time) ? "" : DateTools.getFormat(Long.parseLong(time), "yyyy-MM-dd HH:mm"));
    }

    @OnClick({R.id.ll_contact_merchant, R.id.ll_merchant_phone, R.id.orderdetail_btn_addordernum,
            R.id.orderdetail_btn_looklog, R.id.tv_confirm, R.id.rl_wuliu})
    public void onClick(View view) {
        // Every branch reads order, so taps before the first load are ignored.
        if (order == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_contact_merchant:
                goToServiceChat();
                break;
            case R.id.ll_merchant_phone:
                callPhone(order.getMerchantPhone());
                break;
            case R.id.orderdetail_btn_addordernum:
                ChoiceLogisticsActivity.startactivity(mContext, orderNo);
                break;
            case R.id.orderdetail_btn_looklog:
            case R.id.rl_wuliu:
                // Logistics opens only when there is a waybill number, for both the button and the
                // rl_wuliu row.
                if (!TextUtils.isEmpty(order.getExpressNo())) {
                    LogisticsInformationActivity.startactivity(mContext, orderNo);
                }
                break;
            case R.id.tv_confirm:
                // Same status rules as the button label in showOrder: 1 cancels, 3 confirms
                // receipt, and anything else opens the review screen.
                int status = Integer.parseInt(order.getOrderStatus());
                if (status == 1) {
                    // The request is built here but only subscribed inside change, after the user
                    // confirms.
                    change("确定取消该订单吗？", ApiUtils.getApi().cancelGoodsOrder(HttpUtil.getRequsetBean(mContext, orderParams())), "订单已取消");
                } else if (status == 3) {
                    change("确认已收到商品吗？", ApiUtils.getApi().confirmReceipt(HttpUtil.getRequsetBean(mContext, orderParams())), "已确认收货");
                } else {
                    OrderEvaluateActivity.startactivity(mContext, orderNo);
                }
                break;
        }
    }

    /** Asks first, then changes the order; the order lists and this screen read it again. */
    private void change(String question, final Observable<StatusCode<Object>> request, final String done) {
        new AlertView("提示", question, null, null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Index 1 is "确定"; any other index sends nothing.
                        if (position != 1) {
                            return;
                        }
                        HttpUtil.getInstance().toSubscribe(request.compose(RxHelper.<StatusCode<Object>>getObservaleTransformer()),
                                new ProgressSubscriber<Object>(mContext) {
                                    @Override
                                    protected void _onNext(StatusCode<Object> result) {
                                        ToastUtils.makeText(done);
                                        // updateOrder on this screen receives this event too and
                                        // reloads the order.
                                        EventBus.getDefault().post(new UpdateOrderListEvent());
                                    }

                                    @Override
                                    protected void _onError(String message) {
                                        ToastUtils.makeText(message);
                                    }
                                }, "", lifecycleSubject, false, true);
                    }
                }).show();
    }

    @OnClick(R.id.lin_aftersave)
    public void gotoAftersale() {
        AfterSale_New_Activity.startactivity(mContext, orderNo);
    }

    @OnClick(R.id.tv_service)
    public void goToServiceChat() {
        // ll_contact_merchant in onClick leads here as well.
        startServiceChat();
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }

    /** The order's goods in the grid (goods_order_item rows). */
    private class GoodsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return order.getOrderDetails().size();
        }

        @Override
        public Object getItem(int position) {
            return order.getOrderDetails().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reused rows come back with old values, so every field below is set again on each
            // call.
            if (convertView == null) {
                convertView = UIUtils.inflate(mContext, R.layout.goods_order_item, parent, false);
            }
            OrderDetail goods = order.getOrderDetails().get(position);
            UIUtils.loadImageView(mContext, goods.getCommodityPicUrl(), (ImageView) convertView.findViewById(R.id.iv_goods_image));
            ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(goods.getCommodityName());
            ((TextView) convertView.findViewById(R.id.tv_attribute)).setText(TextUtils.join(" ",
                    new String[]{goods.getAttributeColor(), goods.getAttributeSize(), goods.getAttributeQuality()}));
            ((TextView) convertView.findViewById(R.id.tv_goods_count)).setText("x" + goods.getCommodityNum());
            ((TextView) convertView.findViewById(R.id.tv_total)).setText("¥" + goods.getCommodityPrice());
            return convertView;
        }
    }
}
