/*
 * Fills each item_class_information row with a student's name, the venue and class joined by a
 * middle dot, used and remaining class hours, and a head image loaded through
 * UIUtils.loadCommonImageView.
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

public class ClassInformationAdapter extends BaseQuickAdapter<StudentBean, BaseViewHolder> {


    public ClassInformationAdapter(@Nullable List<StudentBean> data) {
        super(R.layout.item_class_information, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentBean item) {
        // Labels are fixed Chinese prefixes plus the 节 unit; e.g. useClassHour 3 shows as 已用课时：3节,
        // and a null name shows as 姓名：null because concatenation prints null.
        helper.setText(R.id.tv_student_name, "姓名：" + item.getStudentName())

                .setText(R.id.tv_venue_class, item.getVenueName() + "·" + item.getClassName())
                .setText(R.id.tv_hours_used, "已用课时：" + item.getUseClassHour() + "节")
                .setText(R.id.tv_hours_un_used, "未用课时：" + item.getLeftClassHour() + "节")

        ;
        ImageView iv_head = helper.getView(R.id.iv_head);
        UIUtils.loadCommonImageView(mContext, item.getStudentHead(), iv_head);


    }
}
