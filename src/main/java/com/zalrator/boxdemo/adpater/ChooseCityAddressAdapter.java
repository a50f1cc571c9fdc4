/*
 * Binds each RegionData row into the item_choose_adress layout, showing only its region name in
 * tv_address; row inflation and data storage come from the BaseQuickAdapter base class.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.RegionData;

import java.util.List;

public class ChooseCityAddressAdapter extends BaseQuickAdapter<RegionData, BaseViewHolder> {


    public ChooseCityAddressAdapter(@Nullable List<RegionData> data) {
        super(R.layout.item_choose_adress, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionData item) {
        helper.setText(R.id.tv_address, item.getRegionName());
    }


}
