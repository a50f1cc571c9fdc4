/*
 * Binds each dynamics post: text fields, avatar, a follow or delete button depending on who
 * posted, the like icon, and either a video cover or a nested picture grid. Like, follow and
 * delete taps go to the host through BaseQuickAdapter's child-click listener. A tap on any picture
 * in the grid is forwarded to the row itself, so it acts like a tap on the post.
 */
package com.zalrator.boxdemo.adpater;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.bean.DynamicsBean;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.NumUtils;
import com.zalrator.boxdemo.util.UIUtils;

/**
 * The training dynamics feed: author, venue, text, pictures or a video cover, time, comments and
 * likes. The like, follow and delete buttons are reported as child clicks; the member's own
 * dynamics offer delete instead of follow.
 */
public class DynamicsAdapter extends BaseQuickAdapter<DynamicsBean, BaseViewHolder> {
    public DynamicsAdapter() {
        super(R.layout.item_dynamics);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DynamicsBean item) {
        // All three buttons are registered even when hidden, so the host must check which one was
        // clicked.
        helper.setText(R.id.tv_member_name, item.getMemberName())
                .setText(R.id.tv_venue_name, item.getVenueName())
                .setText(R.id.tv_dynamics_content, item.getDynamicInfo())
                .setText(R.id.tv_date, DateTools.getTimeFormatText(item.getCreateTime()))
                .setText(R.id.tv_comment_num, NumUtils.numberFilter(item.getCommentAmount()))
                .setText(R.id.tv_praise_num, NumUtils.numberFilter(item.getPraise()))
                .addOnClickListener(R.id.tv_praise_num)
                .addOnClickListener(R.id.tv_is_attention)
                .addOnClickListener(R.id.tv_delete);
        UIUtils.loadCommonImageView(mContext, item.getMemberHead(), (ImageView) helper.getView(R.id.iv_head));
        TextView attention = helper.getView(R.id.tv_is_attention);
        View delete = helper.getView(R.id.tv_delete);
        // The issuer id is turned into a string so it can be compared with the member id, which is
        // held as text.
        if ((item.getIssuerId() + "").equals(AbsSuperApplication.getMemberId())) {
            delete.setVisibility(View.VISIBLE);
            attention.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.GONE);
            // Follow is offered only for posts whose source is 1; any other source hides it.
            attention.setVisibility(item.getDynamicSource() == 1 ? View.VISIBLE : View.GONE);
            // Both 0 and 2 count as already followed; any other value offers to follow.
            attention.setText(item.getIsAttention() == 0 || item.getIsAttention() == 2 ? "已关注" : "关注TA");
        }
        showPraise((TextView) helper.getView(R.id.tv_praise_num), item.getIsPraise() == 1);
        showMedia(helper, item);
    }

    private void showPraise(TextView praise, boolean praised) {
        Drawable drawable = mContext.getResources().getDrawable(praised ? R.drawable.icon_dynamic_zan_red : R.drawable.icon_dynamic_zan_gray);
        // Bounds must be set by hand because setCompoundDrawables draws a drawable at its own
        // bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        praise.setCompoundDrawables(drawable, null, null, null);
    }

    /** A video shows its cover; pictures go into a three-column grid whose taps open the row. */
    private void showMedia(final BaseViewHolder helper, DynamicsBean item) {
        View video = helper.getView(R.id.layout_video);
        RecyclerView images = helper.getView(R.id.recyclerview);
        boolean hasFiles = item.getFileDataList() != null && item.getFileDataList().size() > 0;
        // Type 1 without files drops to the else branch, where hasFiles is false and both video
        // and grid are hidden.
        if (item.getDynamicType() == 1 && hasFiles) {
            video.setVisibility(View.VISIBLE);
            images.setVisibility(View.GONE);
            // Only the first file is shown, as the video's cover.
            UIUtils.loadCommonImageView(mContext, item.getFileDataList().get(0).getFilePath(),
                    (ImageView) helper.getView(R.id.iv_video));
        } else {
            video.setVisibility(View.GONE);
            images.setVisibility(hasFiles ? View.VISIBLE : View.GONE);
            if (hasFiles) {
                // A new adapter and layout manager are made on every bind, so a recycled row never
                // shows the previous post's pictures.
                ImageAdapter adapter = new ImageAdapter(R.layout.item_img, item.getFileDataList());
                images.setLayoutManager(new GridLayoutManager(mContext, 3));
                images.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // performClick runs the row's own click listener, so the post opens just
                        // as it does from a tap on its text.
                        helper.itemView.performClick();
                    }
                });
            }
        }
    }
}
