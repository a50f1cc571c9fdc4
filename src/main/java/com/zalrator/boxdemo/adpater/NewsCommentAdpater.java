/*
 * Binds comments of a news item or video into item_news_comment through
 * BaseRecycleAdapter.setData. Text fields fall back to empty strings, and counts fall back to 0 or
 * a hidden view. The follow and like states are read from string codes. One View.OnClickListener
 * per bind forwards every tappable area together with the row position, so the host tells the
 * areas apart by the id of the clicked view. setlistonclicklister may be called before or after
 * binding, because the listener is read only at click time.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

/**
 * Comments of a news item or video: author, time, text, likes, follow and the number of replies.
 * The head, name, follow, like, reply and replies views all report to the one ListOnclickLister.
 */
public class NewsCommentAdpater extends BaseRecycleAdapter<NewsData> {
    private ListOnclickLister listOnclickLister;

    public NewsCommentAdpater(Context context, List<NewsData> datas) {
        super(context, datas, R.layout.item_news_comment);
    }

    @Override
    protected void setData(RecycleViewHolder holder, NewsData data, final int position) {
        ImageView ivHead = holder.getItemView(R.id.iv_head);
        TextView tvName = holder.getItemView(R.id.tv_name);
        TextView tvTime = holder.getItemView(R.id.tv_time);
        TextView tvContent = holder.getItemView(R.id.tv_content);
        LinearLayout llFollow = holder.getItemView(R.id.ll_follow);
        TextView tvFollow = holder.getItemView(R.id.tv_follow);
        ImageView ivPraise = holder.getItemView(R.id.iv_praise);
        TextView tvPraiseCount = holder.getItemView(R.id.tv_praise_count);
        LinearLayout llRepay = holder.getItemView(R.id.ll_repay);
        TextView tvRepay = holder.getItemView(R.id.tv_reply_comment);

        UIUtils.loadImageView(mContext, data.getMemberHeadLogo(), ivHead);
        tvName.setText(TextUtils.isEmpty(data.getMemberName()) ? "" : data.getMemberName());
        // createTime holds a number as text; it is parsed with StringUtils.toLong and then
        // formatted by DateTools.
        tvTime.setText(TextUtils.isEmpty(data.getCreateTime()) ? "" : DateTools.getFormat(StringUtils.toLong(data.getCreateTime())));
        tvContent.setText(TextUtils.isEmpty(data.getNewsCommentDetail()) ? "" : data.getNewsCommentDetail());
        tvPraiseCount.setText(TextUtils.isEmpty(data.getGoodCount()) ? "0" : data.getGoodCount());
        // isPraise "0" shows the red icon; any other value, null included, shows grey.
        ivPraise.setImageResource("0".equals(data.getIsPraise()) ? R.mipmap.icon_zan_red : R.mipmap.icon_zan_gray);
        // No follow button on one's own comments; "0" followed and "2" both ways show grey.
        llFollow.setVisibility(AbsSuperApplication.getMemberId().equals(data.getMemberId()) ? View.GONE : View.VISIBLE);
        boolean followed = "0".equals(data.getIsAttention()) || "2".equals(data.getIsAttention());
        // "2" is tested first because it also counts as followed. "0" gets the followed label, and
        // every other code gets the plain follow label in red.
        tvFollow.setText("2".equals(data.getIsAttention()) ? "互相关注" : followed ? "已关注" : "关注");
        tvFollow.setTextColor(followed ? Color.parseColor("#FF999999") : Color.parseColor("#FFD52E21"));
        // The reply count is parsed from text: "3" shows the replies link with 3 in its label,
        // while 0 hides the link.
        int replies = StringUtils.toInt(data.getCommentCount());
        llRepay.setVisibility(replies > 0 ? View.VISIBLE : View.GONE);
        tvRepay.setText("查看" + replies + "条回复");

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so taps made before a listener is set are
                // ignored.
                if (listOnclickLister != null) {
                    listOnclickLister.onclick(v, position);
                }
            }
        };
        ivHead.setOnClickListener(click);
        tvName.setOnClickListener(click);
        llFollow.setOnClickListener(click);
        holder.getItemView(R.id.ll_prise).setOnClickListener(click);
        holder.getItemView(R.id.ll_comment).setOnClickListener(click);
        llRepay.setOnClickListener(click);
    }

    public void setlistonclicklister(ListOnclickLister listOnclickLister) {
        this.listOnclickLister = listOnclickLister;
    }
}
