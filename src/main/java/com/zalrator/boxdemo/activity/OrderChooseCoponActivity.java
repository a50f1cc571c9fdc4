/*
 * Lets the buyer pick at most one coupon for an order and returns it to the caller that started
 * this screen for a result. initData builds the row adapter, then asks the server for the coupons
 * that apply to the goodsTotal it was given. A row click toggles chosenId and redraws, and ok
 * looks chosenId up in coupons to send the matching CouponBean back. chosenId is the only
 * selection state, so a coupon ticked before opening stays ticked if the server lists it again.
 */
package com.zalrator.boxdemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.CouponBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.YRecycleview;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the coupon of an order at checkout: my usable coupons, those the goods total doesn't
 * reach greyed out. "确定" hands the ticked one (or none) back.
 */
public class OrderChooseCoponActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @BindView(R.id.tv_small_title_layout_head)
    TextView rightext;
    @BindView(R.id.recyclerview)
    YRecycleview recyclerview;
    private final List<CouponBean> coupons = new ArrayList<>();
    /**
     * memberCouponId of the ticked coupon, or null for none; starts from the caller's value.
     */
    private String chosenId;

    /**
     * @param chosenId the coupon ticked already, or null
     */
    public static void startactivity(Activity activity, String goodsTotal, String chosenId, int requestCode) {
        Intent intent = new Intent(activity, OrderChooseCoponActivity.class);
        intent.putExtra("intent_data", goodsTotal);
        intent.putExtra("intent_type", chosenId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_choose_copon);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("选择优惠券");
        rightext.setText("确定");
        chosenId = getIntent().getStringExtra("intent_type");
        // Refresh and load more are off because the whole list comes in one reply.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(new BaseRecycleAdapter<CouponBean>(mContext, coupons, R.layout.item_coupon) {
            @Override
            protected void setData(RecycleViewHolder holder, final CouponBean coupon, int position) {
                // Row drawing is shared with MyCouponActivity; only the tick is added here.
                MyCouponActivity.showCoupon(holder, coupon);
                ImageView check = holder.getItemView(R.id.iv_check);
                // Only coupons with usable "1" get a tick at all; the others show none.
                check.setVisibility("1".equals(coupon.getUsable()) ? View.VISIBLE : View.GONE);
                // equals is called on the coupon's id, so a null chosenId never matches and
                // nothing is ticked.
                check.setImageResource(coupon.getMemberCouponId().equals(chosenId) ? R.mipmap.addresslist_choice : R.mipmap.addresslist_unchoice);
                holder.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!"1".equals(coupon.getUsable())) {
                            ToastUtils.makeText("未满足该优惠券的使用条件");
                            return;
                        }
                        // Tapping the ticked coupon clears the choice and tapping another replaces
                        // it. Example: with chosenId "a", tapping "a" gives null and tapping "b"
                        // gives "b".
                        chosenId = coupon.getMemberCouponId().equals(chosenId) ? null : coupon.getMemberCouponId();
                        recyclerview.getAdapter().notifyDataSetChanged();
                    }
                });
            }
        });
        JsonObject params = new JsonObject();
        params.addProperty("goodsTotal", getIntent().getStringExtra("intent_data"));
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().orderCouponList(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<List<CouponBean>>>getObservaleTransformer()), new ProgressSubscriber<List<CouponBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<CouponBean>> result) {
                coupons.clear();
                // Each reply replaces the whole list.
                coupons.addAll(result.getData());
                recyclerview.getAdapter().notifyDataSetChanged();
                ll_no_message.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.tv_small_title_layout_head)
    public void ok() {
        // An id that is not in the list gives null, the same as choosing nothing; if ids repeat,
        // the last match wins.
        CouponBean chosen = null;
        for (CouponBean c : coupons) {
            if (!TextUtils.isEmpty(chosenId) && chosenId.equals(c.getMemberCouponId())) {
                chosen = c;
            }
        }
        // RESULT_OK is also sent with a null extra, so clearing the choice comes back as a result;
        // CouponBean has to be Serializable or Parcelable for this putExtra to compile.
        setResult(RESULT_OK, new Intent().putExtra("intent_data", chosen));
        finish();
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        // Closing without setResult gives the caller RESULT_CANCELED.
        finish();
    }
}
