/*
 * Binds RankBean entries into item_task_points_ranking rows showing the name, total points and
 * avatar, plus a rank shown either as a medal drawable or as text. Ranks 1 to 3 take the image
 * path and every other rank takes the text path.
 */
package com.zalrator.boxdemo.adpater;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.RankBean;
import com.zalrator.boxdemo.util.NumberToChineseUtil;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RankAdapter extends BaseQuickAdapter<RankBean, BaseViewHolder> {

    public RankAdapter(@Nullable List<RankBean> data) {
        super(R.layout.item_task_points_ranking, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, RankBean item) {

        helper.setText(R.id.tv_username, item.getStudentName())
                .setText(R.id.tv_points, item.getTotalIntegral() + "");
        ImageView ivRank = helper.getView(R.id.iv_rank);
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvRank = helper.getView(R.id.tv_rank);
        UIUtils.loadCommonImageView(mContext, item.getStudentHead(), ivHead);
        // Every branch sets the visibility of both the medal image and the rank text, because a
        // recycled row keeps whatever state the previous item left.
        switch (item.getRank()) {
            case 1:
                ivRank.setVisibility(View.VISIBLE);
                tvRank.setVisibility(View.GONE);
                ivRank.setImageResource(R.drawable.icon_first_place);
                break;
            case 2:
                ivRank.setVisibility(View.VISIBLE);
                tvRank.setVisibility(View.GONE);
                ivRank.setImageResource(R.drawable.icon_second_place);
                break;
            case 3:
                ivRank.setVisibility(View.VISIBLE);
                tvRank.setVisibility(View.GONE);
                ivRank.setImageResource(R.drawable.icon_third_place);
                break;
            default:
                ivRank.setVisibility(View.GONE);
                tvRank.setVisibility(View.VISIBLE);
                // For rank 4 and above, and also for 0 or negative ranks, the text is 第 +
                // NumberToChineseUtil.intToChinese(rank) + 名, framing the converted rank as an
                // "Nth place" label.
                tvRank.setText("第"+ NumberToChineseUtil.intToChinese(item.getRank())+"名");
                break;
        }
    }
}
