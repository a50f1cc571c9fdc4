/*
 * Fills a single-choice province list, one row per RegionData showing only its full name, with the
 * data list supplied at construction.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.RegionData;

import java.util.List;

/**
 * One row per province, showing its full name.
 */
public class ChooseAddressAdapter extends BaseQuickAdapter<RegionData, BaseViewHolder> {

    public ChooseAddressAdapter(@Nullable List<RegionData> data) {
        // The list passed in becomes the adapter's data; it may be null.
        super(R.layout.item_choose_adress, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionData item) {
        helper.setText(R.id.tv_address, item.getFullname());
    }
}
