/*
 * Shows each StudentBean as an item_venue_student row. Its description becomes the name text, and
 * the picture from getOutstandingStudents() is loaded into the cover image through
 * UIUtils.loadImageView.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.StudentBean;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class VenueStudentAdapter extends BaseQuickAdapter<StudentBean, BaseViewHolder> {
    public VenueStudentAdapter(@Nullable List<StudentBean> data) {
        super(R.layout.item_venue_student, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentBean item) {
        helper.setText(R.id.tv_student_name, item.getDesc());
        ImageView ivCover = helper.getView(R.id.iv_cover);
        UIUtils.loadImageView(mContext, item.getOutstandingStudents(), ivCover);
    }
}
