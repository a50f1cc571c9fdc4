/*
 * Shows collected videos with a check image on each row and tracks which rows are checked for bulk
 * actions. Checked state lives in clickData by position and is filled lazily as rows bind.
 * setDataList must receive the same list the base adapter shows, because the other public methods
 * index that list and throw NullPointerException before it is set. Taps on choice_image are
 * reported as child clicks, and click(position) flips one row.
 */
package com.zalrator.boxdemo.adpater;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.NumUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<VideoData, BaseViewHolder> {
    private boolean isRelease = true;

    /**
     * Held per instance and cleared when a new list is set. Keys are list positions, not video ids.
     */
    private HashMap<Integer, Boolean> clickData = new HashMap<>();

    private List<VideoData> mDataList;

    public CollectionAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoData item) {
        helper.setText(R.id.tv_name, item.getBoxingVideoTitle())
                .setText(R.id.tv_time, "发布时间： " + DateTools.getFormat(Long.parseLong(item.getCreateTime()), "yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.tv_play_count, NumUtils.numberFilter(StringUtils.toInt(item.getBoxingVideoPlayCount())))
                .setText(R.id.tv_comment_count, NumUtils.numberFilter(StringUtils.toInt(item.getBoxingVideoCommentCount())))
                .setText(R.id.tv_good_count, NumUtils.numberFilter(StringUtils.toInt(item.getBoxingVideoUpCount())))
                .addOnClickListener(R.id.choice_image);

        ImageView iv_image = helper.getView(R.id.iv_image);
        ImageView choice_image = helper.getView(R.id.choice_image);
        RelativeLayout rl_video_num = helper.getView(R.id.rl_video_num);

        // The video count overlay is hidden on every row in this list.
        rl_video_num.setVisibility(View.INVISIBLE);

        if (!TextUtils.isEmpty(item.getBoxingVideoImg())) {
            UIUtils.loadImageView(mContext, item.getBoxingVideoImg(), iv_image);
        }
        // The first bind of a position stores false, so only rows already shown have an entry.
        if (clickData.get(helper.getAdapterPosition()) == null) {
            clickData.put(helper.getAdapterPosition(), false);
        }

        if (clickData.get(helper.getAdapterPosition())) {
            choice_image.setImageResource(R.mipmap.addresslist_choice);
        } else {
            choice_image.setImageResource(R.mipmap.addresslist_unchoice);
        }
    }

    public void setDataList(List<VideoData> dataList) {
        mDataList = dataList;
        // Old flags are dropped because the same positions now hold other videos.
        clickData.clear();
    }

    public void setAllDataClickType(boolean isCheck) {
        for (int i = 0; i < mDataList.size(); i++) {
            // This covers rows never bound too, so after it click works on any position.
            clickData.put(i, isCheck);
        }
        notifyDataSetChanged();
    }

    public List<VideoData> getClickData() {
        List<VideoData> data = new ArrayList<>();

        for (int i = 0; i < mDataList.size(); i++) {
            // items never bound have no entry yet and count as unchecked
            if (Boolean.TRUE.equals(clickData.get(i))) {
                data.add(mDataList.get(i));
            }
        }
        return data;
    }

    public void click(int position) {
        // Unboxing throws NullPointerException if the position has no entry yet, that is, it was
        // never bound nor set by setAllDataClickType.
        clickData.put(position, !clickData.get(position));
        notifyDataSetChanged();
    }

    public boolean GetAllDataChoiceType() {
        for (int i = 0; i < mDataList.size(); i++) {
            // A missing entry counts as unchecked; an empty list returns true.
            if (clickData.get(i) == null || !clickData.get(i)) {
                return false;
            }
        }
        return true;
    }
}
