/*
 * Renders a comment list where each row shows the author, avatar, text, display time, like count
 * and state, reply count, and an optional nested list of replies. Each time a row with replies
 * binds, its inner RecyclerView gets a fresh CommentDynamicRepayAdapter and starts folded; tapping
 * layout_reply_more flips the nested list along with its label and arrow. Like, comment and report
 * taps are registered as child clicks, so the host handles them through the base adapter's
 * item-child click listener.
 */
package com.zalrator.boxdemo.adpater;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.CommentBean;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.NumUtils;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * One flag serves the whole adapter and records the last toggle; each row's toggle reads its own
     * list's visibility.
     */

    public CommentAdapter(@Nullable List<CommentBean> data) {
        super(R.layout.item_dynamic_comment, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CommentBean item) {
        // The comment count is appended to an empty string so the number is shown as text.
        helper
                .setText(R.id.tv_date, DateTools.getTimeFormatText(item.getCreateTime()))
                .setText(R.id.tv_content, item.getCommentDetail())
                .setText(R.id.tv_name, item.getCommentName())
                .setText(R.id.tv_comment_count, item.getComment() + "")
                .addOnClickListener(R.id.layout_prise)
                .addOnClickListener(R.id.layout_comment)
                .addOnClickListener(R.id.ll_report);


        LinearLayout layout_repay = helper.getView(R.id.layout_repay);
        LinearLayout layout_reply_more = helper.getView(R.id.layout_reply_more);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        TextView tv_praise_num = helper.getView(R.id.tv_praise_num);
        TextView tv_total_repay = helper.getView(R.id.tv_total_repay);
        ImageView iv_up_or_down = helper.getView(R.id.iv_up_or_down);
        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageView iv_praise = helper.getView(R.id.iv_praise);

        UIUtils.loadCommonImageView(mContext, item.getCommentHead(), iv_head);

        tv_praise_num.setText(NumUtils.numberFilter(item.getPraise()));

        // Only the value 1 shows the red like icon; any other value shows grey.
        if (item.getIsPraise() == 1) {
            iv_praise.setImageResource(R.drawable.icon_dynamic_zan_red);
        } else {
            iv_praise.setImageResource(R.drawable.icon_dynamic_zan_gray);
        }

        List list = item.getDynamicCommentReplyList();
        // A null reply list and an empty one both hide the whole reply block in the else branch.
        if (list != null && list.size() > 0) {
            // E.g. three replies give 点击展开3条回复.
            tv_total_repay.setText("点击展开" + list.size() + "条回复");
            // Folding on every bind matters because a recycled row may still show the previous
            // comment's expanded replies.
            recyclerView.setVisibility(View.GONE);
            iv_up_or_down.setImageResource(R.drawable.icon_arrow_down);

            // A new reply adapter and layout manager are built on each bind instead of being
            // reused.
            CommentDynamicRepayAdapter commentDynamicRepayAdapter = new CommentDynamicRepayAdapter(list);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(commentDynamicRepayAdapter);

            // The listener captures this row's own views and list, so rows toggle independently; a
            // rebind replaces it and folds the row again.
            layout_reply_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list is folded on bind; here it toggles from its current visibility.
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        recyclerView.setVisibility(View.GONE);
                        tv_total_repay.setText("点击展开" + list.size() + "条回复");
                        iv_up_or_down.setImageResource(R.drawable.icon_arrow_down);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        tv_total_repay.setText("点击收起");
                        iv_up_or_down.setImageResource(R.drawable.icon_arrow_up);
                    }
                }
            });

            layout_repay.setVisibility(View.VISIBLE);
        } else {
            layout_repay.setVisibility(View.GONE);
        }

    }
}
