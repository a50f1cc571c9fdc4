/*
 * Binds each video comment (NewsData) to an item_video_comment row. The row shows the avatar,
 * name, time, text, like count and like icon, a follow button styled by follow status, and a
 * collapsible list of replies. A like click updates the row and the bean locally first. Follow,
 * avatar, name, like, reply and comment clicks then pass the clicked view and the row position to
 * the single ListOnclickLister. A report click opens the report screen directly, and the reply
 * toggle stays inside the row.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.NewReportActivity;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.CommentRepayInfo;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.CircleImageView;

import java.math.BigDecimal;
import java.util.List;

public class TikVideoCommentAdapter extends BaseRecycleAdapter<NewsData> {

    /**
     * Receives the forwarded clicks of all rows. It stays null until setlistonclicklister is
     * called.
     */
    ListOnclickLister mlister;

    public TikVideoCommentAdapter(Context context, List<NewsData> datas) {
        super(context, datas, R.layout.item_video_comment);
    }

    @Override
    protected void setData(RecycleViewHolder helper, NewsData item, int postion) {
        final CircleImageView ivHead = (CircleImageView) helper.getItemView(R.id.iv_head);
        final TextView tvName = (TextView) helper.getItemView(R.id.tv_name);
        final TextView tvTime = (TextView) helper.getItemView(R.id.tv_time);
        final TextView tvGoodCountView = (TextView) helper.getItemView(R.id.tv_good_count);
        final TextView tvCommentCount = (TextView) helper.getItemView(R.id.tv_comment_count);
        final TextView tv_content = (TextView) helper.getItemView(R.id.tv_content);
        final TextView tv_follow = (TextView) helper.getItemView(R.id.tv_follow);
        final ImageView iv_follow = (ImageView) helper.getItemView(R.id.iv_follow);
        final LinearLayout ll_follow = (LinearLayout) helper.getItemView(R.id.ll_follow);
        ImageView tv_zan = (ImageView) helper.getItemView(R.id.tv_zan);
        // An isPraise of "0" means the current user has already liked the comment, which shows the
        // filled icon. Any other value, including empty, shows the plain like icon.
        if (!TextUtils.isEmpty(item.getIsPraise()) && item.getIsPraise().equals("0")) {
            tv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.alreay_prise_icon_small));
        } else {
            tv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.like_zan_icon));
        }
        final LinearLayout ll_comment = (LinearLayout) helper.getItemView(R.id.ll_comment);
        final LinearLayout ll_prise = (LinearLayout) helper.getItemView(R.id.ll_prise);
        //回复
        LinearLayout ll_repay = (LinearLayout) helper.getItemView(R.id.ll_repay);
        final TextView tv_total_repay = (TextView) helper.getItemView(R.id.tv_total_repay);
        // A final copy is needed so the anonymous like click handler can swap the icon.
        final ImageView tv_zan1 = tv_zan;
        final List<CommentRepayInfo> list = item.getBoxingVideoCommentRepay();
        // Replies get a fresh nested list on every bind, hidden until the user expands it. With 3
        // replies the toggle reads 点击展开3条回复 >.
        if (list != null && list.size() > 0) {
            tv_total_repay.setText("点击展开" + list.size() + "条回复 >");
            final RecyclerView recyclerView = (RecyclerView) helper.getItemView(R.id.recyclerView);
            final TikCommentRepayAdapter adapter = new TikCommentRepayAdapter(list);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            // The list is hidden on each bind, so a reused row does not open already expanded.
            recyclerView.setVisibility(View.GONE);
            tv_total_repay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches between the expanded list with a collapse prompt and the hidden
                    // list with the reply count restored.
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        recyclerView.setVisibility(View.GONE);
                        tv_total_repay.setText("点击展开" + list.size() + "条回复 >");
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        tv_total_repay.setText("点击收起 >");
                    }
                }
            });
            ll_repay.setVisibility(View.VISIBLE);
        } else {
            ll_repay.setVisibility(View.GONE);
        }
        String isAttention = item.getIsAttention();
        // A missing status is treated as "3", which gets the same not-followed styling as "1".
        if (TextUtils.isEmpty(isAttention)) {
            isAttention="3";
        }
        //判断是否是自己，显示关注
        if (!item.getMemberId().equals(AbsSuperApplication.getMemberId())) {
            ll_follow.setVisibility(View.VISIBLE);
        } else {
            ll_follow.setVisibility(View.GONE);
        }
        // Status "0" shows followed, "1" or "3" shows a red follow button, and "2" shows mutual
        // follow.
        if (isAttention.equals("0")) {
            tv_follow.setText("已关注");
            tv_follow.setTextColor(Color.parseColor("#999999"));
            iv_follow.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.boxvideo_gz));
            ll_follow.setBackground(mContext.getResources().getDrawable(R.drawable.user_white_shape));
        } else if (isAttention.equals("3") || isAttention.equals("1")) {
            tv_follow.setTextColor(Color.parseColor("#FFFFFFFF"));
            tv_follow.setText("关注");
            iv_follow.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.white_add));
            ll_follow.setBackground(mContext.getResources().getDrawable(R.drawable.video_red_shape));
        } else if (isAttention.equals("2")) {
            tv_follow.setText("互相关注");
            tv_follow.setTextColor(Color.parseColor("#999999"));
            iv_follow.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_all));
            ll_follow.setBackground(mContext.getResources().getDrawable(R.drawable.user_white_shape));
        }
        // Without an avatar URL, the default head image is shown.
        if (!TextUtils.isEmpty(item.getMemberHeadLogo())) {
            UIUtils.loadImageView(mContext, item.getMemberHeadLogo(), ivHead);
        } else {
            ivHead.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.mrtx));
        }
        // Name, time, like count and text are set only when present; otherwise the view keeps its
        // existing text.
        if (!TextUtils.isEmpty(item.getMemberName())) {
            tvName.setText(item.getMemberName());
        }
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            tvTime.setText(item.getCreateTime());
        }
        helper.getItemView(R.id.ll_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the report screen for this comment's id.
                NewReportActivity.startactivity(mContext, item.getBoxingVideoCommentId(), 4);
            }
        });
        if (!TextUtils.isEmpty(item.getBoxingVideoCommentUpCount())) {
            tvGoodCountView.setText(item.getBoxingVideoCommentUpCount());
        }
        if (!TextUtils.isEmpty(item.getBoxingVideoCommentDetail())) {
            tv_content.setText(item.getBoxingVideoCommentDetail());
        }

        // The follow button, avatar and name all pass the same position to the listener, so only
        // the view passed in tells them apart.
        ll_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlister.onclick(v, postion);
            }
        });
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlister.onclick(v, postion);
            }
        });
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlister.onclick(v, postion);
            }
        });
        final TextView tv_good_count = tvGoodCountView;

        ll_prise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Liking toggles locally first. If the comment is already liked ("0"), the shown
                // count drops by one and isPraise becomes "1"; otherwise the count rises by one
                // and isPraise becomes "0". For example, a shown count of 12 becomes 11 on unlike.
                // The new count is written back to the bean, so a later rebind shows it.
                if (!TextUtils.isEmpty(item.getIsPraise()) && item.getIsPraise().equals("0")) {
                    // The count is read from the TextView, not from the bean. Empty text counts as
                    // 0, and text that is not a number makes the BigDecimal constructor throw
                    // NumberFormatException.
                    String count = tv_good_count.getText().toString();
                    if (TextUtils.isEmpty(count)) {
                        count = "0";
                    }
                    String newCount = new BigDecimal(count).subtract(new BigDecimal(1)).toString();
                    tv_good_count.setText(newCount);
                    item.setBoxingVideoCommentUpCount(newCount);
                    item.setIsPraise("1");
                    tv_zan1.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.like_zan_icon));
                } else {
                    String count = tv_good_count.getText().toString();
                    if (TextUtils.isEmpty(count)) {
                        count = "0";
                    }
                    String newCount = new BigDecimal(count).add(new BigDecimal(1)).toString();
                    tv_good_count.setText(newCount);
                    item.setBoxingVideoCommentUpCount(newCount);
                    item.setIsPraise("0");
                    tv_zan1.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.alreay_prise_icon_small));
                }
                // The listener is told only after the row and the bean have already changed.
                mlister.onclick(v, postion);
            }
        });
        // Taps on the reply area and on the comment area both pass this row's position to the
        // listener.
        ll_repay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlister.onclick(v, postion);
            }
        });

        ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlister.onclick(v, postion);
            }
        });

    }

    /**
     * Replaces any previously set listener. It must be called before rows can be clicked.
     */
    public void setlistonclicklister(ListOnclickLister lister) {
        mlister = lister;
    }
}
