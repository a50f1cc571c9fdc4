/*
 * Shows one open team. It loads the team by the teamBuyId in the "intent_data" extra and fills the
 * goods, prices, member avatars, missing count and remaining time in showTeam(). A CountDownTimer
 * refreshes the time label once a second until the team's end time, and onDestroy cancels it.
 * Share and join both act on the loaded team, so they do nothing until the request has succeeded.
 * Join also refuses a team whose end time has passed.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.discussionavatarview.DiscussionAvatarView;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.CommodityTeamBuyData;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.TeamBuyMembers;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.TimeTools;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One open team: the goods, the team and normal prices, its members, how many more it needs and
 * the time left; join it or share it.
 */
public class AssmbleListDetail extends BaseActivity {
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_sale_count)
    TextView tv_sale_count;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_now_pirce)
    TextView tv_now_pirce;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_pintuan_count)
    TextView tv_pintuan_count;
    @BindView(R.id.daview)
    DiscussionAvatarView daview;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Stays null until the info request succeeds, and stays null if it fails; share() and
     * joinTeam() check for that.
     */
    private CommodityTeamBuyData team;
    /**
     * Created only when time remains. It is cancelled in onDestroy so that ticks stop writing to
     * the views.
     */
    private CountDownTimer timer;

    public static void startactivity(Context context, String teamBuyId) {
        context.startActivity(new Intent(context, AssmbleListDetail.class).putExtra("intent_data", teamBuyId));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_assmble_list_detail);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        // setFlags replaces every paint flag, so anti-aliasing has to be set again next to the
        // strike-through.
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        JsonObject params = new JsonObject();
        params.addProperty("teamBuyId", getIntent().getStringExtra("intent_data"));
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().appTeamBuyInfo(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<CommodityTeamBuyData>>getObservaleTransformer()), new ProgressSubscriber<CommodityTeamBuyData>(mContext) {
            @Override
            protected void _onNext(StatusCode<CommodityTeamBuyData> result) {
                // showTeam() runs only here; on error the views keep their layout defaults.
                team = result.getData();
                showTeam();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showTeam() {
        tv_goods_name.setText(team.getCommodityName());
        UIUtils.loadImageView(mContext, team.getCommodityImgsDetail(), iv_image);
        tv_sale_count.setText("已售" + team.getSalesCount() + "件");
        tv_score.setText("评分 " + team.getScore());
        tv_now_pirce.setText("拼团价 ¥" + team.getTeamBuyPrice());
        tv_price.setText("¥" + team.getSamePrice());
        // Avatar URLs are collected in the order the members arrive.
        List<String> heads = new ArrayList<>();
        for (TeamBuyMembers member : team.getTeamBuyMembers()) {
            heads.add(member.getMemberHeadurl());
        }
        daview.initDatas(heads);
        // With peopleNum "5" and three members, lack is 2 and the label reads "5人团，还差2人拼成".
        int lack = StringUtils.toInt(team.getPeopleNum()) - team.getTeamBuyMembers().size();
        tv_pintuan_count.setText(team.getPeopleNum() + "人团，还差" + lack + "人拼成");
        // endTime is parsed as epoch milliseconds and compared with the clock. An end one minute
        // away gives left = 60000.
        long left = StringUtils.toLong(team.getEndTime()) - System.currentTimeMillis();
        tv_time.setText("剩余" + TimeTools.getCountTimeByLong(left));
        // For a team that has already ended, no timer starts, so the label keeps the text just set
        // and onFinish's message never appears.
        if (left > 0) {
            // Ticks every 1000 ms, counting down from left.
            timer = new CountDownTimer(left, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_time.setText("剩余" + TimeTools.getCountTimeByLong(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    tv_time.setText("拼团已结束");
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Null when the team had already ended or never loaded.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.finish_image)
    public void overnowactivity() {
        finish();
    }

    @OnClick(R.id.iv_share)
    public void share() {
        if (team != null) {
            // Shares with type 4, the goods name, the goods id and the detail image.
            share(4, team.getCommodityName(), team.getCommodityId(), team.getCommodityImgsDetail());
        }
    }

    /** Joins the team: the goods opens with its spec dialog for this team. */
    @OnClick(R.id.btn_join)
    public void joinTeam() {
        if (team == null) {
            return;
        }
        // The end time is checked again at the moment of the tap, because the page can stay open
        // past it.
        if (StringUtils.toLong(team.getEndTime()) <= System.currentTimeMillis()) {
            ToastUtils.makeText("该团已结束");
            return;
        }
        GoodsDetailActivity.startactivity(mContext, true, team.getCommodityId(), team.getTeamBuyId());
    }
}
