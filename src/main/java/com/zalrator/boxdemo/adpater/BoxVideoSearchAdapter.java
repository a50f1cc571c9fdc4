/*
 * Fills each search result row with the like count (parsed by StringUtils.toInt and formatted by
 * NumUtils.numberFilter), the author nickname and the title. It then loads the cover and avatar
 * with Glide from the raw paths. The caller supplies the layout id, which must contain all five
 * view ids used.
 */
package com.zalrator.boxdemo.adpater;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.MemberInfo;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.util.NumUtils;
import com.zalrator.boxdemo.util.StringUtils;

public class BoxVideoSearchAdapter extends BaseQuickAdapter<VideoData, BaseViewHolder> {

    public BoxVideoSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoData item) {
        // The nickname and avatar are read without a null check, so every result needs a
        // MemberInfo.
        MemberInfo memberInfo = item.getMemberInfo();
        helper.setText(R.id.tv_like_count, NumUtils.numberFilter(StringUtils.toInt(item.getBoxingVideoUpCount())))
                .setText(R.id.tv_name, memberInfo.getMemberNickname())
                .setText(R.id.tv_title, item.getBoxingVideoTitle());
        Glide.with(mContext).load(item.getBoxingVideoImg()).into((ImageView) helper.getView(R.id.iv_cover));
        Glide.with(mContext).load(item.getMemberInfo().getMemberHeadurl()).into((ImageView) helper.getView(R.id.img_head));
    }
}
