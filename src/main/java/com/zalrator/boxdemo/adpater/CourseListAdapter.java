/*
 * Binds Course items to item_course rows: the name, monthly sales count, discounted price,
 * struck-through original price, cover image, and a price block shown only when getIsBuyCourse()
 * equals "1".
 */
package com.zalrator.boxdemo.adpater;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.Course;
import com.zalrator.boxdemo.util.NumUtils;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<Course,BaseViewHolder> {

    /**
     * With a list, the row layout is fixed to item_course; the other constructor takes any layout,
     * which must contain every view id that convert looks up.
     */
    public CourseListAdapter(@Nullable List<Course> data) {
        super(R.layout.item_course,data);
    }

    public CourseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        helper.setText(R.id.tv_course_name, item.getCourseName())
                .setText(R.id.tv_course_sales,"月销量 " + NumUtils.numberLongFilter(Long.valueOf(item.getOrderNum())))
                .setText(R.id.tv_real_price,"￥" + item.getCourseDiscountPrice());

        LinearLayout layoutPrice = helper.getView(R.id.ll_price);
        TextView tvOriginPrice = helper.getView(R.id.tv_original_price);
        ImageView ivCourse = helper.getView(R.id.iv_course);

        tvOriginPrice.setText("￥" + item.getCourseOriginalPrice());
        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        UIUtils.loadImageView(mContext, item.getFilePath(), ivCourse);

        // A null flag counts as not "1" and hides the price block; setting visibility in both
        // branches stops reused rows from keeping the previous item's state.
        if (item.getIsBuyCourse() != null && item.getIsBuyCourse().equals("1")) {
            layoutPrice.setVisibility(View.VISIBLE);
        } else {
            layoutPrice.setVisibility(View.GONE);
        }
    }
}
