/*
 * Binds a list of strings to rows inflated from item_videofind, through the project's
 * BaseRecycleAdapter, which takes the context, data and layout id.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.help.RecycleViewHolder;

import java.util.List;

public class VideoFindAdpater extends BaseRecycleAdapter<String> {


    public VideoFindAdpater(Context context, List<String> datas) {
        super(context, datas, R.layout.item_videofind);
    }

    @Override
    protected void setData(RecycleViewHolder holder, String data, int position) {
    }
}
