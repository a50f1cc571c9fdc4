/*
 * Shows the user's points: platform-wide totals, a list of per-venue point entries, and a member
 * rank with a growth progress bar. initData puts the adapter on a shared list and sends two
 * independent requests, one for points and one for member rank. Pull-to-refresh sends both again.
 * Each response is stored in a field (integralBeans, integralBean or memberRank) and then drawn by
 * showIntegral or showMemberRank, which do nothing while their field is null. Rows and header
 * links open the points mall or the points detail screen, with or without a venue id.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.VenueIntegralAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.IntegralBean;
import com.zalrator.boxdemo.bean.MemberRankBean;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralActivity extends BaseActivity {

    @BindView(R.id.tv_small_title_layout_head)
    TextView tvRight;
    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.tv_total_integral)
    TextView tvTotalIntegral;
    @BindView(R.id.tv_available_integral)
    TextView tvAvailableIntegral;
    @BindView(R.id.tv_used_integral)
    TextView tvUsedIntegral;
    @BindView(R.id.tv_member_rank)
    TextView tvMemberRank;
    @BindView(R.id.tv_next_rank)
    TextView tvNextRank;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_current_growth_value)
    TextView tvCurrentGrowthValue;
    @BindView(R.id.recyclerview_integral)
    RecyclerView recyclerviewIntegral;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private VenueIntegralAdapter mAdapter;
    /**
     * The adapter's rows come from this list. It is refilled in place, so the adapter sees new
     * data after notifyDataSetChanged.
     */
    private List<IntegralBean> integralBeans = new ArrayList<>();
    /**
     * Comes from the "intent_data" string extra and is sent only with the member rank request.
     */
    private String venueId;
    /**
     * Platform-wide points for the header, not a list row.
     */
    private IntegralBean integralBean;
    private MemberRankBean memberRank;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_integral);
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("我的积分");

        venueId = getIntent().getStringExtra("intent_data");

        // The adapter is given integralBeans itself, which myIntegral later refills.
        mAdapter = new VenueIntegralAdapter(integralBeans);

        recyclerviewIntegral.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerviewIntegral.setItemAnimator(new DefaultItemAnimator());
        recyclerviewIntegral.setAdapter(mAdapter);

        // The two requests run on their own, and either may finish first. Each one updates only
        // its own part of the screen.
        myIntegral();
        getMemberRank();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes integralBeans, the same list the adapter shows.
                IntegralBean integralBean = integralBeans.get(position);
                IntegralExhibitionActivity.startActivity(mContext,integralBean);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                IntegralBean integralBean = integralBeans.get(position);
                switch (view.getId()){
                    case R.id.tv_integral_mall: //积分商城
                        // Prefixing "" turns the venue id into a String whatever its type. Rows
                        // pass their own venue, unlike the header links below.
                        PointsMallActivity.startActivity(mContext,"" + integralBean.getVenueId());
                        break;
                    case R.id.tv_integral_details://积分明细
                        IntegralDetailActivity.startActivity(mContext,"" + integralBean.getVenueId());
                        break;
                }

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both requests run again, but only the points request stops the refresh
                // indicator.
                myIntegral();
                getMemberRank();
            }
        });
    }

    public static void startActivity(Context mContext,String venueId) {
        Intent intent = new Intent(mContext, MyIntegralActivity.class);
        intent.putExtra("intent_data", venueId);
        mContext.startActivity(intent);
    }

    /**
     * 会员等级
     */
    private void getMemberRank() {

        // If the extra was missing, venueId is null and Gson adds a JSON null for "venueId".
        JsonObject object = new JsonObject();
        object.addProperty("venueId", venueId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        // The empty doOnSubscribe callback does nothing. subscribeOn puts subscription on the
        // Android main thread.
        Observable observable = ApiUtils.getApi().getMemberRank(requsetBean)
                .compose(RxHelper.getObservaleTransformer())

                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            protected void _onNext(StatusCode<DataInfo> datas) {
                // memberRank changes only when the response has data. Otherwise showMemberRank
                // draws the previous rank again.
                if (datas != null) {
                    DataInfo data = datas.getData();
                    if (data != null) {
                        memberRank = data.getMemberRank();
                    }
                    showMemberRank();
                }
            }

            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @SuppressLint("SetTextI18n")
    private void showMemberRank() {
        if (memberRank == null) {
            return;
        }

        // The max is set before progress. For example, max 1000 and scores 350 fill 35% of the
        // bar. ProgressBar caps progress at the max.
        progressBar.setMax(memberRank.getMaxLevelScores());
        progressBar.setProgress(memberRank.getScores());
        tvMemberRank.setText(memberRank.getScoresLevelName());
        // The null check comes first so equals is never called on null. A next rank named "最高等级"
        // means the top rank is already reached.
        if (memberRank.getNextRankName()!=null && memberRank.getNextRankName().equals("最高等级")){
            tvNextRank.setText("已经达到最高等级");
        }else{
            tvNextRank.setText("下一等级 " + memberRank.getNextRankName());
        }

        tvCurrentGrowthValue.setText("当前成长值" + memberRank.getScores());
    }

    /**
     * 积分
     */
    private void myIntegral() {
        // The body has no venueId, so this request is not limited to one venue.
        JsonObject object = new JsonObject();
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().myIntegral(requsetBean)
                .compose(RxHelper.getObservaleTransformer())

                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            protected void _onNext(StatusCode<DataInfo> datas) {
                // The list is cleared first so each response replaces the rows instead of adding
                // to them.
                integralBeans.clear();
                if (datas != null) {
                    DataInfo data = datas.getData();
                    if (data != null) {
                        // A missing venue list leaves the rows empty after the clear above.
                        if (data.getVenueIntegralList()!=null){
                            integralBeans.addAll(data.getVenueIntegralList());
                        }
                        // May become null when the response has no platform points. showIntegral
                        // then keeps the old header text.
                        integralBean = data.getPlatformIntegral();
                    }
                    mAdapter.notifyDataSetChanged();
                    showIntegral();
                    // Stops the pull-to-refresh indicator. _onError also stops it, so a failed
                    // request does not leave it spinning.
                    refreshLayout.finishRefresh();
                }
            }

            protected void _onError(String message) {
                refreshLayout.finishRefresh();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @SuppressLint("SetTextI18n")
    private void showIntegral() {
        // Nothing is drawn until a points response has set integralBean.
        if (integralBean == null) {
            return;
        }
        tvTotalIntegral.setText("总分：" +  integralBean.getTotalScores());
        // The "" prefix makes the value a String, so a numeric score is not read by setText(int)
        // as a resource id.
        tvAvailableIntegral.setText("" + integralBean.getScores());
        tvUsedIntegral.setText("已用：" + integralBean.getConsumeScores());
    }


    /**
     * The header links pass an empty venue id, unlike the list rows, which pass their own venue.
     */
    @OnClick({R.id.iv_back_activity_basepersoninfo, R.id.tv_integral_mall, R.id.tv_integral_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_basepersoninfo: //返回
                finish();
                break;
            case R.id.tv_integral_mall://积分商城
                PointsMallActivity.startActivity(mContext, "");
                break;
            case R.id.tv_integral_details://积分明细
                IntegralDetailActivity.startActivity(mContext, "");
                break;
        }
    }
}
