/*
 * Binds group-buy records to goods_team_item rows. Each bind restarts a one-second countdown to
 * the record's end time, shows the member flagged as head with the number of members still
 * missing, and forwards taps on the join button to a listener. The running CountDownTimer is kept
 * in the time view's tag, so that a recycled row can cancel the timer it left behind before
 * starting a new one.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.CommodityTeamBuyData;
import com.zalrator.boxdemo.bean.TeamBuyMembers;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.util.TimeTools;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.CircleImageView;

import java.util.List;

public class GoodsTeamAdapter extends BaseRecycleAdapter<CommodityTeamBuyData> {
    /**
     * Receives join-button taps; while it is null, taps are ignored.
     */
    ListOnclickLister mlister;

    public GoodsTeamAdapter(Context mContext, List<CommodityTeamBuyData> mDatas) {
        super(mContext, mDatas, R.layout.goods_team_item);
    }

    @Override
    protected void setData(RecycleViewHolder holder, CommodityTeamBuyData data, final int position) {
        TextView tvPindan = (TextView) holder.getItemView(R.id.tv_pindan);
        CircleImageView imageHead = (CircleImageView) holder.getItemView(R.id.image);
        TextView tvName = (TextView) holder.getItemView(R.id.tv_name);
        TextView tvContent = (TextView) holder.getItemView(R.id.tv_conten);
        final TextView tv_time = (TextView) holder.getItemView(R.id.tv_time);

        // getEndTime is parsed as epoch milliseconds, and a non-numeric value throws
        // NumberFormatException. Example: an end of 1,000,000 ms with a current time of 940,000 ms
        // gives 60,000 ms, a one-minute countdown.
        long timeDifference = Long.parseLong(data.getEndTime()) - System.currentTimeMillis();
        Object oldTimer = tv_time.getTag();
        // Rows are recycled, so without this cancel the old timer would keep writing another
        // record's remaining time into this same view.
        if (oldTimer instanceof CountDownTimer) ((CountDownTimer) oldTimer).cancel();
        //判断时间是否截止
        if (timeDifference > 0) {
            // Ticks every 1000 ms, and each tick rewrites the text with the remaining time
            // formatted by TimeTools.
            CountDownTimer timer = new CountDownTimer(timeDifference, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_time.setText("剩余" + TimeTools.getCountTimeByLong(millisUntilFinished));

                }

                @Override
                public void onFinish() {
                    tv_time.setText("剩余00:00:00");
                }
            }.start();
            // Stored so that the next bind of this view can find this timer and cancel it.
            tv_time.setTag(timer);
        } else {
            // Clearing the tag keeps a later bind from cancelling a timer that no longer belongs
            // to this view.
            tv_time.setTag(null);
            tv_time.setText("剩余00:00:00");
        }
        if (data != null && data.getTeamBuyMembers() != null && data.getTeamBuyMembers().size() > 0) {
            //取出团长数据
            TeamBuyMembers heard = null;
            List<TeamBuyMembers> teamBuyMembers = data.getTeamBuyMembers();
            // Scans every member. If several have isHead "1", the last one wins; if none does, the
            // head block is skipped and the name and text views keep what they already showed.
            for (TeamBuyMembers head : teamBuyMembers) {
                if (!TextUtils.isEmpty(head.getIsHead())) {
                    if (head.getIsHead().equals("1")) {
                        heard = head;
                    }
                }
            }

            if (heard != null) {
                String headIcon = heard.getMemberHeadurl();
                String headName = heard.getTeamBuyMember();
                String peopleNum = data.getPeopleNum();
                //拼团人数 - 参团人数 = 还差多少人
                int num = 1;
                if (!TextUtils.isEmpty(peopleNum)) {
                    num = Integer.valueOf(peopleNum) - data.getTeamBuyMembers().size();
                }
                String Waiting = "<font color='#D52E21'>" + num + "人</font>";
                String con = "还差" + Waiting + "拼成";
                if (!TextUtils.isEmpty(headIcon)) UIUtils.loadImageView(mContext,headIcon, imageHead);
                tvName.setText(headName);
                // Html.fromHtml turns the font tag into coloured text.
                tvContent.setText(Html.fromHtml(con));
            }
        }
        tvPindan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time.
                if (mlister != null) mlister.onclick(v, position);
            }
        });

    }

    public void setListClickLister(ListOnclickLister lister) {
        mlister = lister;
    }
}
