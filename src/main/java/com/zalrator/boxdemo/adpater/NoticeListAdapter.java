/*
 * Binds each NoticeData to an item_basedetail_noticedetail row showing its title and release time.
 * It uses the svideo common adapter base classes rather than the chad library ones used by
 * MyTaskAdapter.
 */
package com.zalrator.boxdemo.adpater;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.NoticeData;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeData, BaseViewHolder> {
    public NoticeListAdapter(List<NoticeData> data) {
        super(R.layout.item_basedetail_noticedetail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeData item) {
        // Both texts are shown as stored, with no formatting applied to the release time.
        helper.setText(R.id.tv_name, item.getNoticeTitle()).setText(R.id.tv_time, item.getNoticeReleaseTime());
    }
}
