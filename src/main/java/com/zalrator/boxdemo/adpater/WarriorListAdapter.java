/*
 * Binds MasterData items into item_warrior_list rows through the chad BaseQuickAdapter. Each row
 * shows the master name, major position and country or nation texts, plus a head image loaded
 * through UIUtils.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.MasterData;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class WarriorListAdapter extends BaseQuickAdapter<MasterData, BaseViewHolder> {
    public WarriorListAdapter(@Nullable List<MasterData> data) {
        super(R.layout.item_warrior_list, data);
    }

    /**
     * Unlike WarriorSearchAdapter, this convert makes no empty check on getHeadLogo before loading
     * the head image.
     */
    @Override
    protected void convert(BaseViewHolder helper, MasterData item) {

        helper.setText(R.id.tv_name, item.getNewsMasterName())
                .setText(R.id.tv_profession, item.getMajorPosition())
                .setText(R.id.tv_clan, item.getCountryNation())
        ;
        ImageView iv = helper.getView(R.id.iv_head);
        UIUtils.loadImageView(mContext, item.getHeadLogo(), iv);

    }

}
