/*
 * Binds the list of a parent's children from StudentBean items: the photo is loaded into iv_head
 * and the name, venue and class go into three text fields.
 */
package com.zalrator.boxdemo.adpater;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.StudentBean;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

/**
 * A parent's children to pick from: photo, name, venue and class.
 */
public class ChooseChildrenAdapter extends BaseQuickAdapter<StudentBean, BaseViewHolder> {
    public ChooseChildrenAdapter(List<StudentBean> data) {
        super(R.layout.item_choose_children, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentBean item) {
        helper.setText(R.id.tv_student_name, item.getStudentName())
                .setText(R.id.tv_venue_name, item.getVenueName())
                .setText(R.id.tv_class_name, item.getClassName());
        ImageView head = helper.getView(R.id.iv_head);
        // The photo is loaded again on every bind, because recycled rows still hold the previous
        // child's picture.
        UIUtils.loadCommonImageView(mContext, item.getStudentHead(), head);
    }
}
