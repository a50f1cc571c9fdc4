/*
 * Binds each match to item_match: name and venue text, the period joined from start and end time,
 * and the poster loaded into iv_cover through UIUtils.
 */
package com.zalrator.boxdemo.adpater;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.MatchBean;
import com.zalrator.boxdemo.util.UIUtils;

/**
 * Match row: poster, name, venue and the registration period. The data comes through setNewData.
 */
public class MatchAdapter extends BaseQuickAdapter<MatchBean, BaseViewHolder> {
    public MatchAdapter() {
        super(R.layout.item_match);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchBean item) {
        // Times are printed as stored, with no date formatting, and joined by the 至 separator.
        helper.setText(R.id.tv_match_name, item.getEventName())
                .setText(R.id.tv_address, item.getMatchAddress())
                .setText(R.id.tv_time, item.getStartTime() + " 至 " + item.getEndTime());
        ImageView imageView = helper.getView(R.id.iv_cover);
        UIUtils.loadImageView(mContext, item.getImgUrl(), imageView);
    }
}
