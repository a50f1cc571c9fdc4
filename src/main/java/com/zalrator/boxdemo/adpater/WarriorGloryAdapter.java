/*
 * Binds each Honor into an item_warrior_glory row through the chad BaseQuickAdapter, filling name,
 * project and synopsis texts and loading an icon through UIUtils.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.Honor;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class WarriorGloryAdapter extends BaseQuickAdapter<Honor, BaseViewHolder> {

    public WarriorGloryAdapter(@Nullable List<Honor> data) {
        super(R.layout.item_warrior_glory, data);
    }

    /**
     * The honor project string goes into the tv_game_date view. The three setText calls chain
     * because each one returns the helper.
     */
    @Override
    protected void convert(BaseViewHolder helper, Honor item) {
        helper.setText(R.id.tv_match_name, item.getHonorName())
                .setText(R.id.tv_game_date, item.getHonorProject())
                .setText(R.id.tv_content, item.getHonorSynopsis());
        ImageView iv = helper.getView(R.id.iv_match_icon);
        UIUtils.loadImageView(mContext, item.getHonorImg(), iv);

    }
}
