/*
 * Feeds a list widget with one text row per course type, reusing views through a tagged
 * ViewHolder. The row at clickPosition is drawn with the filled red background and white text, and
 * the rest with the outlined red style. A tap forwards the row view and its position to the
 * optional ListOnclickLister, and the caller decides what follows.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.CourseTypeVos;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseTypeTextAdapter extends BaseAdapter {
    List<CourseTypeVos> mCourseTypeVos = new ArrayList<>();
    private int clickPosition = 0;
    Context mContext;

    public CourseTypeTextAdapter(Context context, List<CourseTypeVos> courseTypeVos) {
        mContext = context;
        // Kept by reference, so the initial empty list is replaced and getCount reads the caller's
        // list directly.
        mCourseTypeVos = courseTypeVos;
    }

    ListOnclickLister mListOnclickLister;

    public void setListOnclickLister(ListOnclickLister listOnclickLister) {
        mListOnclickLister = listOnclickLister;
    }

    @Override
    public int getCount() {
        return mCourseTypeVos.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = UIUtils.inflate(mContext, R.layout.item_course_type_text);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Looked up on every call so that a holder created just above has its view before setText.
        holder.tvName = convertView.findViewById(R.id.tv_name);
        holder.tvName.setText(mCourseTypeVos.get(position).getTypeName());
        if (position == clickPosition) {
            holder.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_text_click_red));
            holder.tvName.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_text_strok_red));
            holder.tvName.setTextColor(Color.parseColor("#CF4228"));
        }

        // Replaced on each bind so a reused row reports its current position; taps do nothing
        // while no listener is set.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListOnclickLister != null) {
                    mListOnclickLister.onclick(v, position);
                }

            }
        });
        return convertView;
    }

    /**
     * Only stores the index; the highlight moves once getView runs again for the affected rows.
     */
    public void setClickPosition(int position){
        clickPosition = position;
    }

    class ViewHolder {
        TextView tvName;
    }
}
