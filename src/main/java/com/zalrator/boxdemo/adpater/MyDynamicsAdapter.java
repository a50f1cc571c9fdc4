/*
 * Binds each of the member's dynamics to item_my_dynamics: createTime split into a day label and a
 * month label, counts passed through NumUtils.numberFilter, a like icon chosen by isPraise, and a
 * nested 3-column picture grid. Taps on tv_praise_num and tv_delete reach the host as child
 * clicks. A tap on any picture is forwarded as a click on the whole row.
 */
package com.zalrator.boxdemo.adpater;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.DynamicsBean;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.NumUtils;

import java.util.List;

/**
 * The member's own dynamics by date: day and month, text, pictures, comments and likes, with
 * like and delete reported as child clicks.
 */
public class MyDynamicsAdapter extends BaseQuickAdapter<DynamicsBean, BaseViewHolder> {
    public MyDynamicsAdapter(List<DynamicsBean> data) {
        super(R.layout.item_my_dynamics, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DynamicsBean item) {
        helper.setText(R.id.tv_day, DateTools.getFormat(item.getCreateTime(), "dd"))
                .setText(R.id.tv_month, DateTools.getFormat(item.getCreateTime(), "M月"))
                .setText(R.id.tv_dynamics_content, item.getDynamicInfo())
                .setText(R.id.tv_venue_name, item.getVenueName())
                .setText(R.id.tv_comment_num, NumUtils.numberFilter(item.getCommentAmount()))
                .setText(R.id.tv_praise_num, NumUtils.numberFilter(item.getPraise()))
                .addOnClickListener(R.id.tv_praise_num)
                .addOnClickListener(R.id.tv_delete);
        TextView praise = helper.getView(R.id.tv_praise_num);
        // isPraise 1 picks the red icon; any other value picks grey.
        Drawable drawable = mContext.getResources().getDrawable(item.getIsPraise() == 1
                ? R.drawable.icon_dynamic_zan_red : R.drawable.icon_dynamic_zan_gray);
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable is first sized
        // to its own minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        praise.setCompoundDrawables(drawable, null, null, null);
        RecyclerView images = helper.getView(R.id.recyclerview);
        if (item.getFileDataList() != null && item.getFileDataList().size() > 0) {
            images.setVisibility(View.VISIBLE);
            // A new picture adapter is made on each bind, so a recycled row never keeps the
            // previous dynamic's pictures.
            ImageAdapter adapter = new ImageAdapter(R.layout.item_img, item.getFileDataList());
            images.setLayoutManager(new GridLayoutManager(mContext, 3));
            images.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // performClick passes the picture tap on to the row, so tapping a picture does
                    // the same as tapping the dynamic.
                    helper.itemView.performClick();
                }
            });
        } else {
            images.setVisibility(View.GONE);
        }
    }
}
