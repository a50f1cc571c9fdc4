/*
 * Builds one tag view per course type for a FlowLayout, inflating item_flow_layout_text fresh on
 * each call with no reuse. The tag at clickPosition gets the filled red background and white text,
 * and every other tag gets the outlined style with red text.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.CourseTypeVos;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseTagAdapter extends TagAdapter {
    private TextView tvName;
    List<CourseTypeVos> listData = new ArrayList<>();
    /**
     * Starts at 0, so the first tag is highlighted until setClickPosition is called.
     */
    private int clickPosition = 0;
    Context mContext;

    public CourseTagAdapter(Context context, List<CourseTypeVos> mVals) {
        super(mVals);
        mContext = context;
        listData = mVals;
    }

    @Override
    public View getView(FlowLayout parent, final int position, Object o) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_flow_layout_text, null, false);
        CourseTypeVos data = listData.get(position);
        tvName =  view.findViewById(R.id.tv_name);
        tvName.setText(data.getTypeName());
        if (position == clickPosition) {
            tvName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_text_click_red));
            tvName.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_text_strok_red));
            tvName.setTextColor(Color.parseColor("#CF4228"));
        }

        return view;
    }

    /**
     * Only stores the index; tags already on screen keep their style until getView runs again for
     * them.
     */
    public void setClickPosition(int position) {
        clickPosition = position;
    }
}
