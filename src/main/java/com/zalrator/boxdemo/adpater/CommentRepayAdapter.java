/*
 * Fills the same item_repay_text row layout from a member comment reply record: the member name,
 * the reply text, the creation date as yyyy-MM-dd and the member's logo as the avatar.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.CommentRepayBean;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class CommentRepayAdapter extends BaseQuickAdapter<CommentRepayBean, BaseViewHolder> {

    public CommentRepayAdapter(@Nullable List<CommentRepayBean> data) {
        super(R.layout.item_repay_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentRepayBean item) {
        helper.setText(R.id.tv_name, item.getMemberName())
                .setText(R.id.tv_title, item.getNewsCommentRepayDetail())
                .setText(R.id.tv_date, DateTools.getFormat(item.getCreateTime(),"yyyy-MM-dd"));
        // The logo goes through UIUtils.loadImageView rather than a holder setter, and mContext
        // here is the context inherited from the base adapter.
        ImageView ivHead = helper.getView(R.id.iv_head);
        UIUtils.loadImageView(mContext, item.getMemberLogo(), ivHead);
    }
}
