/*
 * Fills a grid with a course's service guarantees, turning each string of the caller's list into
 * one cell that shows the text, and reuses recycled cells.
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
 * The service guarantees of a course (e.g. 随时退), one ticked cell each, in the course detail's
 * grid.
 */
public class CourseServiceAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> services;

    public CourseServiceAdapter(Context context, List<String> services) {
        this.mContext = context;
        // The list is kept by reference and read at each getCount and getView, so later changes
        // appear after a notify.
        this.services = services;
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new cells are inflated; a recycled cell just gets its text replaced.
        if (convertView == null) {
            convertView = UIUtils.inflate(mContext, R.layout.item_course_service);
        }
        ((TextView) convertView.findViewById(R.id.tv_service)).setText(services.get(position));
        return convertView;
    }
}
