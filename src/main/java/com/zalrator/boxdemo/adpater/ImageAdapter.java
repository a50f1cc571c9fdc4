package com.zalrator.boxdemo.adpater;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.WorkFileBean;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

/**
 * The pictures of a dynamic, one per cell of the grid (the item layout holds iv_image).
 */
public class ImageAdapter extends BaseQuickAdapter<WorkFileBean, BaseViewHolder> {
    public ImageAdapter(int layoutResId, List<WorkFileBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkFileBean item) {
        ImageView image = helper.getView(R.id.iv_image);
        UIUtils.loadCommonImageView(mContext, item.getFilePath(), image);
    }
}
