/*
 * Renders a ranking of BaseData name and count pairs in item_other2 rows, with a rank badge whose
 * colour and background depend on the position. Row taps go to the listener with their position.
 * The listener must be set before any row is tapped, because the click handler does not check for
 * null.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.BaseData;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.interfice.ListOnclickLister;

import java.util.List;

public class Home_other_adpater2 extends BaseRecycleAdapter<BaseData> {

    private ListOnclickLister listOnclickLister;

    public void setListOnclickLister(ListOnclickLister listOnclickLister) {
        this.listOnclickLister = listOnclickLister;
    }

    public Home_other_adpater2(Context mContext, List<BaseData> mDatas) {
        super(mContext, mDatas, R.layout.item_other2);
    }

    @Override
    protected void setData(RecycleViewHolder holder, BaseData data, final int position) {
        TextView tvName = (TextView) holder.getItemView(R.id.tv_name);
        TextView tvCount = (TextView) holder.getItemView(R.id.tv_count);
        TextView positionData = (TextView) holder.getItemView(R.id.position_data);
        LinearLayout llCount = (LinearLayout) holder.getItemView(R.id.ll_count);

        // The rank is the 1-based position, so position 0 shows "1". Appending an empty string
        // makes the value a String, which setText shows as text rather than taking it as a
        // resource id.
        positionData.setText((position + 1) + "");
        // The first three positions each get their own colour and badge image, and every other
        // position shares one. Each branch sets both values, so a recycled view never keeps a
        // top-three style.
        if (position == 0) {
            positionData.setTextColor(mContext.getResources().getColor(R.color.c_F8504D));
            positionData.setBackgroundResource(R.mipmap.ranking_num1);
        } else if (position == 1) {
            positionData.setTextColor(mContext.getResources().getColor(R.color.c_FED83F));
            positionData.setBackgroundResource(R.mipmap.ranking_num2);
        } else if (position == 2) {
            positionData.setTextColor(mContext.getResources().getColor(R.color.c_FE6F3F));
            positionData.setBackgroundResource(R.mipmap.ranking_num3);
        } else {
            positionData.setTextColor(mContext.getResources().getColor(R.color.c_81878B));
            positionData.setBackgroundResource(R.mipmap.ranking_numimage);
        }

        tvName.setText(data.getName());
        tvCount.setText(data.getCount());

        // The handler is replaced on each bind, so the reported position always matches the rank
        // shown.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listOnclickLister.onclick(v, position);
            }
        });


    }
}
