package com.zalrator.boxdemo.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.IntegralProductsBean;

/**
 * Gift cards of the full gift list (a two-column grid): picture, name, points, stock and a redeem
 * button (child click tv_redeem_now).
 */
public class GiftListAdapter extends BaseQuickAdapter<IntegralProductsBean, BaseViewHolder> {

    public GiftListAdapter() {
        super(R.layout.item_gift_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralProductsBean item) {
        IntegralProductsAdapter.bindGift(helper, item);
    }
}
