package com.zalrator.boxdemo.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.StudentBean;

/**
 * A child's attendance notices: the class, the venue and when and how the child checked in.
 */
public class AttendanceCalendarAdapter extends BaseQuickAdapter<StudentBean, BaseViewHolder> {
    public AttendanceCalendarAdapter() {
        super(R.layout.item_attendance_calendar);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentBean item) {
        helper.setText(R.id.tv_student_name, item.getStudentName())
                .setText(R.id.tv_class_name, "班级名称：" + item.getClassName())
                .setText(R.id.tv_venue_name, "馆校名称：" + item.getVenueName())
                .setText(R.id.tv_check, item.getDesc());
    }
}
