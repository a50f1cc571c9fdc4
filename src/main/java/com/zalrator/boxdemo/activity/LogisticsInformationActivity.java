/*
 * Shows the logistics of one order, whose number arrives in the "intent_data" extra. initData
 * requests it once. On success the first panel shows the state, picture, carrier and trace list,
 * and the bean is kept in logistics. On failure the second panel shows with a toast. The two
 * tv_call handlers read logistics, so the call button's effect depends on whether and what the
 * request returned.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd.ShadowLayout;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.LogisticsBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;

/**
 * Where an order's parcel is: its state, the courier (with its phone, to call) and waybill, and every
 * step, newest first; or that there is nothing to track yet (then the customer service helps).
 */
public class LogisticsInformationActivity extends BaseActivity {
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_express_name)
    TextView tv_express_name;
    @BindView(R.id.tv_express_number)
    TextView tv_express_number;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.shadowLayout)
    ShadowLayout shadowLayout;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    /**
     * Null until the request succeeds; the call button reads it to choose between chat and phone.
     */
    private LogisticsBean logistics;

    public static void startactivity(Context context, String orderNo) {
        // The extra key must match the one initData reads the order number from.
        context.startActivity(new Intent(context, LogisticsInformationActivity.class).putExtra("intent_data", orderNo));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_logistics_information);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        // The layout manager is set before any adapter arrives from the request.
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        JsonObject params = new JsonObject();
        // The order number goes into the request body as "orderNo".
        params.addProperty("orderNo", getIntent().getStringExtra("intent_data"));
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().logisticsInfo(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<LogisticsBean>>getObservaleTransformer()), new ProgressSubscriber<LogisticsBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<LogisticsBean> result) {
                LogisticsBean l = result.getData();
                // Kept so the call button can use the courier phone later.
                logistics = l;
                ll_one.setVisibility(View.VISIBLE);
                ll_two.setVisibility(View.GONE);
                tv_state.setText(l.getState());
                UIUtils.loadImageView(mContext, l.getCommodityPicUrl(), iv_image);
                // The carrier line puts the courier phone in full-width brackets after the carrier
                // name.
                tv_express_name.setText("承运快递：" + l.getExpressName() + "（" + l.getExpressPhone() + "）");
                tv_express_number.setText("运单编号：" + l.getExpressNo());
                // Row 0 of the traces gets the highlight colour and every other row the grey one.
                // Each trace's time string is parsed with Long.parseLong and formatted by
                // DateTools as yyyy-MM-dd HH:mm, so a time that is not a whole number throws.
                recyclerview.setAdapter(new BaseRecycleAdapter<LogisticsBean.Trace>(mContext, l.getTraces(), R.layout.item_logistics) {
                    @Override
                    protected void setData(RecycleViewHolder holder, LogisticsBean.Trace trace, int position) {
                        ((TextView) holder.getItemView(R.id.tv_context)).setText(trace.getContext());
                        ((TextView) holder.getItemView(R.id.tv_context)).setTextColor(getResources()
                                .getColor(position == 0 ? R.color.c_d52e21 : R.color.c_595959));
                        ((TextView) holder.getItemView(R.id.tv_time)).setText(DateTools.getFormat(Long.parseLong(trace.getTime()), "yyyy-MM-dd HH:mm"));
                    }
                });
            }

            @Override
            protected void _onError(String message) {
                // The second panel stands for "nothing to track", and logistics is left as it was.
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.VISIBLE);
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * "联系快递" runs both handlers: without a courier phone to call, the customer service's chat
     * opens; with one, the courier is called.
     */
    @OnClick(R.id.tv_call)
    public void goToServiceChat() {
        if (logistics == null || TextUtils.isEmpty(logistics.getExpressPhone())) {
            startServiceChat();
        }
    }

    @OnClick(R.id.tv_call)
    public void call() {
        // These conditions are exact opposites of the chat handler's, so each tap acts through
        // exactly one of the two methods.
        if (logistics != null && !TextUtils.isEmpty(logistics.getExpressPhone())) {
            callPhone(logistics.getExpressPhone());
        }
    }

    @OnClick(R.id.image_retuen)
    public void image_return() {
        finish();
    }
}
