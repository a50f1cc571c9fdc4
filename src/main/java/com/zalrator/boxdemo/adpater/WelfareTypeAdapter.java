/*
 * Shows each String in a list as a plain text label in an item_training_text row, through the
 * setData hook of BaseRecycleAdapter.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.help.RecycleViewHolder;

import java.util.List;

public class WelfareTypeAdapter extends BaseRecycleAdapter<String> {

    public WelfareTypeAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_training_text);
    }

    @Override
    protected void setData(RecycleViewHolder holder, String data, int position) {

        TextView tv_name = (TextView) holder.getItemView(R.id.tv_name);
        tv_name.setText(data);
        // The background and text colour are set on every bind, so every label is styled the same
        // and a reused row never keeps other styling. The colour comes from Color.parseColor on a
        // hex string.
        tv_name.setBackground(mContext.getResources().getDrawable( R.drawable.shape_round_gray));
        tv_name.setTextColor(Color.parseColor("#666666"));


    }
}
