package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

/**
 * Every service of the venue on its introduction page, each with a tick.
 */
public class VenueIntroServiceAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public VenueIntroServiceAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = UIUtils.inflate(mContext, R.layout.item_venue_intro_service);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(mList.get(position));
        return convertView;
    }
}
