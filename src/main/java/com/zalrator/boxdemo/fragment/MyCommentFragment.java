/*
 * Loads the member's venue reviews in a single request for page 1 with 100 per page, and sorts
 * them by score into four fixed lists. Each list has its own ReviewAdapter and its own title view.
 * One set of selected review ids is shared by all four adapters. Tapping a row toggles its id.
 * choiceall either selects every loaded review or clears the set. deletetmessage asks for
 * confirmation before sending the selected ids as one comma-separated string. A successful delete
 * reloads everything, and every load clears the selection.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.EvaluationBean;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.YRecycleview;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;

/**
 * Manages my venue reviews: four lists by score (five stars, four, three, two or less); a tap
 * selects a review, the bottom bar selects all or deletes the selected ones.
 */
public class MyCommentFragment extends BaseFragment {
    YRecycleview recyclerview;
    YRecycleview recyclerview1;
    YRecycleview recyclerview2;
    YRecycleview recyclerview3;
    ImageView choice_image;
    LinearLayout ll_bottom;
    /**
     * Title ids in the same order as the four lists, groups and adapters.
     */
    private static final int[] GROUP_TITLES = {R.id.tv_group0, R.id.tv_group1, R.id.tv_group2, R.id.tv_group3};
    /**
     * The full loaded list; showGroups redistributes it into the four groups.
     */
    private final List<EvaluationBean> reviews = new ArrayList<>();
    /**
     * groups.get(i) is the very list behind adapters.get(i), so clearing and refilling a group and
     * then notifying its adapter redraws that list.
     */
    private final List<List<EvaluationBean>> groups = new ArrayList<>();
    private final List<ReviewAdapter> adapters = new ArrayList<>();
    /**
     * Selection is kept by recommendId rather than by position, so it still holds when reviews
     * move between groups; convert reads it to draw each check mark.
     */
    private final Set<Long> selected = new HashSet<>();

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_my_comment);
    }

    @Override
    protected void initData() {
        super.initData();
        // The array order fixes the group index: 0 for five stars or more, 1 for four, 2 for
        // three, 3 for the rest.
        YRecycleview[] lists = {recyclerview, recyclerview1, recyclerview2, recyclerview3};
        for (YRecycleview list : lists) {
            List<EvaluationBean> group = new ArrayList<>();
            ReviewAdapter adapter = new ReviewAdapter(group);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter a, View view, int position) {
                    long id = ((EvaluationBean) a.getItem(position)).getRecommendId();
                    // remove returns false when the id was absent, so this single call toggles it:
                    // a present id is dropped, an absent one added.
                    if (!selected.remove(id)) {
                        selected.add(id);
                    }
                    // Only the tapped row is redrawn; the select-all icon is refreshed separately.
                    a.notifyItemChanged(position);
                    showChoiceAll();
                }
            });
            list.setLayoutManager(new LinearLayoutManager(mContext));
            list.setNestedScrollingEnabled(false);
            list.setAdapter(adapter);
            groups.add(group);
            adapters.add(adapter);
        }
        myReviews();
    }

    public void choiceall() {
        // Counts as all selected only when reviews exist and the set matches their count: with 3
        // reviews, 3 selected clears the set, while 2 selected selects all three; with no reviews
        // nothing is added.
        boolean all = !reviews.isEmpty() && selected.size() == reviews.size();
        selected.clear();
        if (!all) {
            for (EvaluationBean review : reviews) {
                selected.add(review.getRecommendId());
            }
        }
        // The selection spans every group, so all four adapters redraw.
        for (ReviewAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
        showChoiceAll();
    }

    public void deletetmessage() {
        // With nothing selected, only a toast appears and no dialog opens.
        if (selected.isEmpty()) {
            ToastUtils.makeText("请选择要删除的评价");
            return;
        }
        new AlertView("提示", "确定删除选中的" + selected.size() + "条评价吗？", null, null,
                new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The buttons are indexed in array order, so 1 is the second (confirm) button and
                // 0 does nothing.
                if (position == 1) {
                    deleteSelected();
                }
            }
        }).show();
    }

    private void showChoiceAll() {
        // The same rule as in choiceall, so the icon and the toggle always agree.
        boolean all = !reviews.isEmpty() && selected.size() == reviews.size();
        choice_image.setImageResource(all ? R.mipmap.addresslist_choice : R.mipmap.addresslist_unchoice);
    }

    private void myReviews() {
        JsonObject json = new JsonObject();
        // A single page of up to 100 reviews; no later page is requested.
        json.addProperty("pageNum", 1);
        json.addProperty("pageSize", 100);
        Observable<StatusCode<VenusData>> observable = ApiUtils.getApi()
                .myVenueEvaluateList(HttpUtil.getRequsetBean(mContext, json))
                .compose(RxHelper.getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> result) {
                // Each reply replaces the list; a missing data object or list leaves it empty.
                reviews.clear();
                ListData<EvaluationBean> list = result.getData() == null ? null : result.getData().getCourseUserRecommend();
                if (list != null && list.getList() != null) {
                    reviews.addAll(list.getList());
                }
                // The selection is reset on each load, so ids of deleted reviews don't remain
                // counted.
                selected.clear();
                showGroups();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /** Sorts the reviews into the four score lists; an empty list hides with its title. */
    private void showGroups() {
        YRecycleview[] lists = {recyclerview, recyclerview1, recyclerview2, recyclerview3};
        for (List<EvaluationBean> group : groups) {
            group.clear();
        }
        for (EvaluationBean review : reviews) {
            int score = review.getRecommendScore();
            // Score 5 or more goes to group 0, 4 to 1, 3 to 2, and everything lower, including 0
            // or negatives, to 3; a score of 2 lands in group 3.
            groups.get(score >= 5 ? 0 : score == 4 ? 1 : score == 3 ? 2 : 3).add(review);
        }
        for (int i = 0; i < lists.length; i++) {
            int visibility = groups.get(i).isEmpty() ? View.GONE : View.VISIBLE;
            lists[i].setVisibility(visibility);
            // The group's title is found in the content view by id and shares the list's
            // visibility.
            mContentView.findViewById(GROUP_TITLES[i]).setVisibility(visibility);
            adapters.get(i).notifyDataSetChanged();
        }
        // The bottom bar (select all, delete) shows only when there are reviews.
        ll_bottom.setVisibility(reviews.isEmpty() ? View.GONE : View.VISIBLE);
        showChoiceAll();
    }

    private void deleteSelected() {
        JsonObject json = new JsonObject();
        // TextUtils.join walks the HashSet in its own order, so ids 7 and 12 may be sent as "7,12"
        // or "12,7".
        json.addProperty("recommendIds", TextUtils.join(",", selected));
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .delVenueEvaluate(HttpUtil.getRequsetBean(mContext, json))
                .compose(RxHelper.getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                ToastUtils.makeText("删除成功");
                // After a delete the list is reloaded from the server instead of being trimmed
                // locally.
                myReviews();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /** One review with its selection mark. */
    private class ReviewAdapter extends BaseQuickAdapter<EvaluationBean, BaseViewHolder> {
        ReviewAdapter(List<EvaluationBean> data) {
            super(R.layout.item_my_comment, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EvaluationBean item) {
            helper.setText(R.id.tv_venue_name, item.getVenueName())
                    .setText(R.id.tv_course_name, item.getCourseName())
                    .setText(R.id.tv_comment, item.getRecommendContent())
                    .setText(R.id.tv_comment_date, DateTools.getFormat(item.getCreateTime()));
            ((RatingBar) helper.getView(R.id.rb_rating)).setRating(item.getRecommendScore());
            ((ImageView) helper.getView(R.id.iv_check)).setImageResource(selected.contains(item.getRecommendId())
                    ? R.mipmap.addresslist_choice : R.mipmap.addresslist_unchoice);
        }
    }
}
