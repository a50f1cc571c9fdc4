/*
 * Binds each VenuVideo in the list to an item_venue_achievement row, showing its description text
 * and loading its venue picture into the cover image through UIUtils.loadImageView.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.VenuVideo;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class AchievementContributionAdapter extends BaseQuickAdapter<VenuVideo, BaseViewHolder> {

    /**
     * The list may be null and goes straight to BaseQuickAdapter together with the row layout.
     */
    public AchievementContributionAdapter(@Nullable List<VenuVideo> data) {
        super(R.layout.item_venue_achievement, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenuVideo item) {
        helper.setText(R.id.tv_achievement, item.getDesc());
        ImageView headView = helper.getView(R.id.iv_cover);
        UIUtils.loadImageView(mContext, item.getVenuePic(), headView);
    }
}
