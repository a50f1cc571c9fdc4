/*
 * Binds Production items into item_warrior_works rows, each with a name, a synopsis and an icon
 * loaded through UIUtils.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.Production;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class WarriorWorksAdapter extends BaseQuickAdapter<Production, BaseViewHolder> {
    public WarriorWorksAdapter(@Nullable List<Production> data) {
        super(R.layout.item_warrior_works, data);
    }

    /**
     * Production uses honor-named getters: the honor name fills tv_name and the synopsis fills
     * tv_content, and no empty check is made before the image is loaded.
     */
    @Override
    protected void convert(BaseViewHolder helper, Production item) {
        helper.setText(R.id.tv_name,item.getHonorName()).setText(R.id.tv_content,item.getHonorSynopsis());
        ImageView iv = helper.getView(R.id.iv_icon);
        UIUtils.loadImageView(mContext,item.getHonorImg(),iv);
    }
}
