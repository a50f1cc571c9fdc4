/*
 * Shows a list of RegionData names, one item_area row each, and forwards a tap on a name to the
 * listener set through setListClickLister, passing the tapped view and its position.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.RegionData;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.interfice.ListOnclickLister;

import java.util.List;

/**
 * 区域名称list
 */

public class AreaAdapter extends BaseRecycleAdapter<RegionData> {
    ListOnclickLister mlister;

    public AreaAdapter(Context context, List<RegionData> list) {
        super(context, list, R.layout.item_area);
    }

    @Override
    protected void setData(RecycleViewHolder holder, RegionData lv_data, final int position) {
        TextView tv_area_name = (TextView) holder.getItemView(R.id.tv_area_name);
        // When both names are present the region name is shown, because it is set second. When
        // neither is present, the text view keeps whatever text it held before.
        if (!TextUtils.isEmpty(lv_data.getFullname())) {
            tv_area_name.setText(lv_data.getFullname());
        }
        if (!TextUtils.isEmpty(lv_data.getRegionName())) {
            tv_area_name.setText(lv_data.getRegionName());
        }
        tv_area_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (mlister != null) {
                    mlister.onclick(v, position);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Rows already bound see the new one because the click handler
     * reads the field at tap time.
     */
    public void setListClickLister(ListOnclickLister mlister) {
        this.mlister = mlister;
    }

}
