/*
 * Lists NewsData titles and colours one selected row's title red (#CF4228) and every other title
 * dark grey (#333333), with the selection held as a row position set from outside.
 */
package com.zalrator.boxdemo.adpater;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.NewsData;

import java.util.List;

public class RaceGradingVideoAdapter extends BaseQuickAdapter<NewsData, BaseViewHolder> {

    public RaceGradingVideoAdapter(@Nullable List<NewsData> data) {
        super(R.layout.item_race_grading_video, data);
    }
    /**
     * Starts at 0, so the first row shows as selected until setClickPosition is called.
     */
    private int clickPosition = 0;


    @Override
    protected void convert(BaseViewHolder helper, NewsData item) {
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        tvTitle.setText(item.getNewsTitle());
        if(helper.getAdapterPosition() == clickPosition){
            tvTitle.setTextColor(Color.parseColor("#CF4228"));
        }else{
            tvTitle.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Only stores the position; rows change colour after the caller triggers a rebind, e.g. via
     * notifyDataSetChanged.
     */
    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }
}
