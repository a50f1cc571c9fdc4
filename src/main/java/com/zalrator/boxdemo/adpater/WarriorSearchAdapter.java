/*
 * Binds MasterData search results into rows whose layout id the caller chooses. Each row gets
 * name, position and country texts, plus a head image.
 */
package com.zalrator.boxdemo.adpater;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.MasterData;
import com.zalrator.boxdemo.util.UIUtils;

public class WarriorSearchAdapter extends BaseQuickAdapter<MasterData, BaseViewHolder> {

    /**
     * The supplied layout must contain tv_name, tv_profession, tv_clan and iv_head, because
     * convert looks up each of these ids.
     */
    public WarriorSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterData item) {
        helper.setText(R.id.tv_name, item.getNewsMasterName())
                .setText(R.id.tv_profession, item.getMajorPosition())
                .setText(R.id.tv_clan, item.getCountryNation())
                .setText(R.id.tv_profession, item.getMajorPosition());
        // An empty headLogo skips loading and shows the default head, also on a reused row.
        ImageView imageView = helper.getView(R.id.iv_head);
        if (!TextUtils.isEmpty(item.getHeadLogo())) {
            UIUtils.loadImageView(mContext, item.getHeadLogo(), imageView);
        } else {
            imageView.setImageResource(R.mipmap.mrtx);
        }
    }
}
