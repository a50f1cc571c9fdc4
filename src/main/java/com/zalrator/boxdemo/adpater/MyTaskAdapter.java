/*
 * Binds each homework WorkBean to an item_my_task row. The row shows title, venue and class text,
 * a cover image, and a status badge chosen from the finish status.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.WorkBean;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

/**
 * 我的作业
 */
public class MyTaskAdapter extends BaseQuickAdapter<WorkBean, BaseViewHolder> {
    public MyTaskAdapter(@Nullable List<WorkBean> data) {
        super(R.layout.item_my_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBean item) {
        // The title joins the type name and work name with a middle dot, so type "Art" and work
        // "Sketch" give "Art·Sketch".
        helper.setText(R.id.tv_task_name, item.getTypeName()+"·"+item.getWorkName()).
                setText(R.id.tv_venue_name, "馆校名称："+item.getVenueName()).
                setText(R.id.tv_class_name, "班级名称："+item.getClassName());
        ImageView imageView = helper.getView(R.id.iv_cover);
        TextView textView = helper.getView(R.id.tv_state);
        UIUtils.loadImageView(mContext, item.getHomeWorkImg(), imageView);
        // Status 1 shows "not submitted" and status 2 shows "not scored", both on a red badge.
        // Every other value, including 0 or unknown codes, shows "scored" on a green badge.
        if (item.getFinishStatus()==1){
            textView.setBackgroundResource(R.drawable.shape_round_red_twelve);
            textView.setText("未提交");
        }else   if (item.getFinishStatus()==2){
            textView.setBackgroundResource(R.drawable.shape_round_red_twelve);
            textView.setText("未评分");
        }else {
            textView.setBackgroundResource(R.drawable.shape_round_green_twelve);
            textView.setText("已评分");
        }

    }
}
