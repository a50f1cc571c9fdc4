/*
 * Binds each CheckManageVosBean review to a row showing the student's name, base score, class
 * name, comment time, reward score and head picture. The comma-separated reward tags from
 * getBeginClassReward are split into a list and shown in a nested horizontal RecyclerView through
 * ReviewsTextAdapter. That nested list is hidden when the item has no tags.
 */
package com.zalrator.boxdemo.adpater;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.CheckManageVosBean;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class AfterClassReviewsAdapter extends BaseQuickAdapter<CheckManageVosBean, BaseViewHolder> {

    List<String> tempList = new ArrayList<>();

    public AfterClassReviewsAdapter(@Nullable List<CheckManageVosBean> data) {
        super(R.layout.item_after_class_reviews, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckManageVosBean item) {
        // tempList gets a fresh list on each bind, so every row's tag adapter keeps its own
        // tags.
        tempList = new ArrayList<>();
        // Values are joined by string concatenation, so a null getter result shows as the text
        // "null" after the label.
        helper.setText(R.id.tv_student_name, "姓名：" + item.getStudentName())
                .setText(R.id.tv_base_score, "基础得分：" + item.getBasicScore() + "分")
                .setText(R.id.tv_class_name, "班级名称：" + item.getClassName())
                .setText(R.id.tv_date, item.getCommentsOnTime())
                .setText(R.id.tv_reward_score, "奖励得分：" + item.getRewardStatus() + "分");
        ImageView headView = helper.getView(R.id.iv_head);
        UIUtils.loadImageView(mContext, item.getStudentHead(), headView);
        // Example: "a,b" splits into two tags. An empty or null value leaves the list empty, so
        // the nested list is hidden below.
        if (!TextUtils.isEmpty(item.getBeginClassReward())) {
            String[] split = item.getBeginClassReward().split(",");
            tempList.addAll(Arrays.asList(split));
        }
        RecyclerView recycleView = helper.getView(R.id.recyclerview_flow);
        // A new layout manager and adapter are set on each bind. A recycled row still holds the
        // nested RecyclerView from the item it showed before, so it must be reset here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleView.setFocusableInTouchMode(false);
        recycleView.requestFocus();
        recycleView.setAdapter(new ReviewsTextAdapter(tempList));
        if (tempList == null || tempList.size() == 0) {
            recycleView.setVisibility(View.GONE);
        } else {
            recycleView.setVisibility(View.VISIBLE);
        }
    }
}
