/*
 * Loads courier names from the server into a single-choice list and marks the row the user taps.
 * On confirm, it sends the order number it was started with, plus the chosen name, to
 * AddOrderNumActivity. The selection is an index into companies, shared by the row click handler,
 * the row drawing and ok().
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the courier that carries goods sent back for a return; then the waybill is entered
 * (AddOrderNumActivity).
 */
public class ChoiceLogisticsActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Filled only by the server response. The adapter reads this same list, so changing its
     * contents and notifying is enough to redraw.
     */
    private final List<String> companies = new ArrayList<>();
    /**
     * Index into companies of the picked row; -1 means nothing picked yet, which ok() refuses.
     */
    private int chosen = -1;

    public static void startactivity(Context context, String orderNo) {
        // The order number travels under the key intent_data and is read back unchanged in ok().
        context.startActivity(new Intent(context, ChoiceLogisticsActivity.class).putExtra("intent_data", orderNo));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_choice_logistics);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("选择物流公司");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts over an empty list and shows rows once the request below has filled
        // it.
        recyclerview.setAdapter(new BaseRecycleAdapter<String>(mContext, companies, R.layout.item_choice_logistics) {
            @Override
            protected void setData(RecycleViewHolder holder, String name, final int position) {
                ((TextView) holder.getItemView(R.id.tv_name)).setText(name);
                ((ImageView) holder.getItemView(R.id.iv_check)).setImageResource(position == chosen
                        ? R.mipmap.addresslist_choice : R.mipmap.addresslist_unchoice);
                // position is captured at bind time, so a tap records that row's own index.
                // Redrawing every row then moves the check: tapping row 2 after row 0 unchecks row
                // 0 and checks row 2.
                holder.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chosen = position;
                        recyclerview.getAdapter().notifyDataSetChanged();
                    }
                });
            }
        });
        // The body is an empty JSON object wrapped by getRequsetBean, so the request carries no
        // parameters of its own.
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().expressCompanyList(HttpUtil.getRequsetBean(mContext, new JsonObject()))
                .compose(RxHelper.<StatusCode<List<String>>>getObservaleTransformer()), new ProgressSubscriber<List<String>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<String>> result) {
                // Clearing before adding makes a repeated response replace the list rather than
                // append to it.
                companies.clear();
                companies.addAll(result.getData());
                recyclerview.getAdapter().notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // On failure the list stays empty, chosen stays -1, and ok() keeps refusing.
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.btn_ok)
    public void ok() {
        if (chosen < 0) {
            ToastUtils.makeText("请选择物流公司");
            return;
        }
        // Passes the company's name, not its index, along with the order number from the start
        // intent.
        AddOrderNumActivity.startactivity(mContext, getIntent().getStringExtra("intent_data"), companies.get(chosen));
        finish();
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
