/*
 * Binds each reply record to a row of the item_repay_text layout, showing the replier's name, the
 * reply text, the creation date as yyyy-MM-dd and an avatar loaded from the record's head image.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.CommentDynamicRepayBean;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class CommentDynamicRepayAdapter extends BaseQuickAdapter<CommentDynamicRepayBean, BaseViewHolder> {

    public CommentDynamicRepayAdapter(@Nullable List<CommentDynamicRepayBean> data) {
        super(R.layout.item_repay_text, data);
    }

    /**
     * Called once per row; the three setText calls chain on the holder, so all text views are
     * filled before the avatar load starts.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommentDynamicRepayBean item) {
        helper.setText(R.id.tv_name, item.getCommentRepayName())
                .setText(R.id.tv_title, item.getCommentRepayDetail())
                .setText(R.id.tv_date, DateTools.getFormat(item.getCreateTime(),"yyyy-MM-dd"));
        ImageView ivHead = helper.getView(R.id.iv_head);
        UIUtils.loadImageView(mContext, item.getCommentRepayHead(), ivHead);
    }
}
