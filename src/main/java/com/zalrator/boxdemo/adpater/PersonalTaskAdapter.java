/*
 * Binds each task to item_personal_task: the type and work names joined by a middle dot, the class
 * name, a clock-in state badge and the cover image.
 */
package com.zalrator.boxdemo.adpater;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.WorkBean;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

/**
 * The latest tasks on the task overview: cover, name, class and whether it still waits for a
 * clock-in (finishProgress 1).
 */
public class PersonalTaskAdapter extends BaseQuickAdapter<WorkBean, BaseViewHolder> {
    public PersonalTaskAdapter(List<WorkBean> data) {
        super(R.layout.item_personal_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBean item) {
        helper.setText(R.id.tv_task_name, item.getTypeName() + "·" + item.getWorkName())
                .setText(R.id.tv_class_name, item.getClassName());
        TextView state = helper.getView(R.id.tv_state);
        // Only finishProgress 1 gives the red to-clock-in badge; every other value shows the green
        // clocked-in badge. Both branches set text and background because the view is recycled.
        if (item.getFinishProgress() == 1) {
            state.setText("去打卡");
            state.setBackgroundResource(R.drawable.shape_round_red_twelve);
        } else {
            state.setText("已打卡");
            state.setBackgroundResource(R.drawable.shape_round_green_twelve);
        }
        ImageView cover = helper.getView(R.id.iv_cover);
        UIUtils.loadImageView(mContext, item.getHomeWorkImg(), cover);
    }
}
