/*
 * Shows one service name per grid cell, set on the tv_name view of the chosen item layout. The
 * public constructor uses item_venue_service. Subclasses pass their own layout through the
 * protected constructor, as VenueIntroServiceAdapter does.
 */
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
 * The services a venue offers (parking, showers ...), one label per grid cell.
 */
public class VenueServiceAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;
    private int layout;

    public VenueServiceAdapter(Context context, List<String> list) {
        this(context, list, R.layout.item_venue_service);
    }

    /** The same labels, each in the given item layout (which has a tv_name). */
    protected VenueServiceAdapter(Context context, List<String> list, int layout) {
        mContext = context;
        mList = list;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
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
            // A view is inflated only when none is recycled, so the layout field must name a
            // layout that contains tv_name.
            convertView = UIUtils.inflate(mContext, layout);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(mList.get(position));
        return convertView;
    }
}
