/*
 * Binds class names for the picker. Each row is coloured by comparing its index in the adapter's
 * data with clickPosition, which starts at 0, so the first class is chosen by default.
 */
package com.zalrator.boxdemo.adpater;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.WorkBean;

import java.util.List;

/**
 * The classes in the class picker of the task overview; the chosen one is red.
 */
public class PopTextAdapter extends BaseQuickAdapter<WorkBean, BaseViewHolder> {
    private int clickPosition;

    public PopTextAdapter(List<WorkBean> data) {
        super(R.layout.item_pop_text, data);
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBean item) {
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getClassName());
        // The colour is decided only when a row binds, so a new clickPosition shows only once the
        // rows are bound again.
        boolean chosen = getData().indexOf(item) == clickPosition;
        name.setTextColor(mContext.getResources().getColor(chosen ? R.color.c_FFD52E21 : R.color.c_FF595959));
    }
}
