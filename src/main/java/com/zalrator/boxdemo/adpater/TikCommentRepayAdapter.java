/*
 * Binds each reply to an item_video_repay_text row, showing the replier's nickname, the reply text
 * and the creation time, and loading the replier's logo into the head image.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.CommentRepayInfo;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

/**
 * 回复
 */
public class TikCommentRepayAdapter extends BaseQuickAdapter<CommentRepayInfo, BaseViewHolder> {
    public TikCommentRepayAdapter(@Nullable List<CommentRepayInfo> data) {
        super(R.layout.item_video_repay_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentRepayInfo item) {
        // The setters can be chained because each one returns the same holder.
        helper.setText(R.id.tv_name, item.getMemberNickname())
                .setText(R.id.tv_title, item.getBoxingVideoCommentRepayDetail())
                .setText(R.id.tv_date, item.getCreateTime());
        ImageView iv = helper.getView(R.id.iv_head);
        // mContext is provided by the BaseQuickAdapter base class.
        UIUtils.loadImageView(mContext, item.getMemberLogo(), iv);
    }
}
