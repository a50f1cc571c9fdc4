/*
 * Supplies course card rows to a list widget from the caller's list. getView inflates item_course
 * for a new row and tags it with a ViewHolder, refills the holder's child views on every call,
 * then writes the name, sales count, prices and cover image. Each bind also installs a click
 * listener that forwards the view and position to the optional ListOnclickLister.
 */
package com.zalrator.boxdemo.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.Course;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.util.NumUtils;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends BaseAdapter {
    List<Course> mCourseList = new ArrayList<>();
    Context mContext;

    public CourseAdapter(Context context, List<Course> courses) {
        mContext = context;
        // Kept by reference, so getCount and getView read the caller's list as it changes.
        mCourseList = courses;
    }

    ListOnclickLister mListOnclickLister;

    public void setListOnclickLister(ListOnclickLister listOnclickLister) {
        mListOnclickLister = listOnclickLister;
    }

    @Override
    public int getCount() {
        return mCourseList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the Course at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = UIUtils.inflate(mContext, R.layout.item_course);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // These lookups run on every call, for new and reused rows alike, so a holder created just
        // above is filled before use.
        holder.tvName = convertView.findViewById(R.id.tv_course_name);
        holder.tvSales = convertView.findViewById(R.id.tv_course_sales);
        holder.realPrice = convertView.findViewById(R.id.tv_real_price);
        holder.originalPrice = convertView.findViewById(R.id.tv_original_price);
        holder.ivCover = convertView.findViewById(R.id.iv_course);
        holder.layoutPrice = convertView.findViewById(R.id.ll_price);

        Course course = mCourseList.get(position);
        holder.tvName.setText(course.getCourseName());
        // The order count is parsed with Long.valueOf and passed through NumUtils.numberLongFilter
        // before the monthly-sales label is prepended.
        holder.tvSales.setText("月销量 "+NumUtils.numberLongFilter(Long.valueOf(course.getOrderNum())));
        holder.realPrice.setText("￥" + course.getCourseDiscountPrice());
        holder.originalPrice.setText("￥" + course.getCourseOriginalPrice());
        holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        UIUtils.loadImageView(mContext, course.getFilePath(), holder.ivCover);
        // A null flag counts as not "1" and hides the price block; both branches set visibility
        // because a reused row would otherwise keep the last item's state.
        if (course.getIsBuyCourse() != null && course.getIsBuyCourse().equals("1")) {
            holder.layoutPrice.setVisibility(View.VISIBLE);
        } else {
            holder.layoutPrice.setVisibility(View.GONE);
        }
        // Replaced on every bind, so a reused row reports the position it now shows; nothing
        // happens while no listener is set.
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

    class ViewHolder {
        TextView tvName;
        TextView tvSales;
        TextView realPrice;
        TextView originalPrice;
        ImageView ivCover;
        LinearLayout layoutPrice;
    }
}
