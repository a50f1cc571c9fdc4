/*
 * Binds ScoreData entries into rows showing the title, creation time, counts and picture, and
 * keeps a per-position selection flag in clickData that drives choice_image. convert creates a
 * false entry for each position the first time that position is bound. click toggles one entry and
 * setAllDataClickType sets every entry, and both redraw the list. setDataList must be called
 * before setAllDataClickType, getClickData or GetAllDataChoiceType, because each of them walks
 * mDataList, whose indexes are taken to match the adapter positions used as keys.
 */
package com.zalrator.boxdemo.adpater;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.ScoreData;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReleaseAdapter extends BaseQuickAdapter<ScoreData, BaseViewHolder> {

    private boolean isRelease = true;

    public ReleaseAdapter(int layoutResId) {
        super(layoutResId);
    }


    private List<ScoreData> mDataList;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScoreData data) {
        baseViewHolder
                .setText(R.id.tv_name, data.getPublishTitle())
                .setText(R.id.tv_time, "发布时间： " + data.getCreateTime())
                .setText(R.id.tv_play_count, data.getPlayCount())
                .setText(R.id.tv_comment_count, data.getRepayCount())
                .setText(R.id.tv_good_count, data.getGoodCount())
                .addOnClickListener(R.id.choice_image);
        ImageView iv_image = baseViewHolder.getView(R.id.iv_image);
        ImageView choice_image = baseViewHolder.getView(R.id.choice_image);
        RelativeLayout rl_video_num = baseViewHolder.getView(R.id.rl_video_num);
        rl_video_num.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.getPicUrl()))
            UIUtils.loadImageView(mContext, data.getPicUrl(), iv_image);
        if (clickData.get(baseViewHolder.getAdapterPosition()) == null) {
            clickData.put(baseViewHolder.getAdapterPosition(), false);
        }
        boolean isChoice = clickData.get(baseViewHolder.getAdapterPosition());
        if (isChoice) {
            choice_image.setImageResource(R.mipmap.addresslist_choice);
        } else {
            choice_image.setImageResource(R.mipmap.addresslist_unchoice);
        }
    }

    /**
     * Each ReleaseAdapter instance keeps its own selections.
     */
    private HashMap<Integer, Boolean> clickData = new HashMap<>();

    public void setDataList(List<ScoreData> dataList) {
        this.mDataList = dataList;
    }

    /**
     * Only indexes 0 to mDataList.size()-1 are written; any entries beyond them are left
     * unchanged.
     */
    public void setAllDataClickType(boolean clickType) {
        for (int i = 0; i < mDataList.size(); i++) {
            clickData.put(i, clickType);
        }
        this.notifyDataSetChanged();
    }

    public List<ScoreData> getClickData() {
        List<ScoreData> clickList = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            // items never bound yet have no entry and count as unselected
            if (Boolean.TRUE.equals(clickData.get(i))) {
                clickList.add(mDataList.get(i));
            }
        }
        return clickList;
    }

    public void click(int position) {
        // The position must already have an entry, meaning its row was bound or
        // setAllDataClickType was called, because the stored Boolean is unboxed before it is
        // negated.
        clickData.put(position, !clickData.get(position));
        this.notifyDataSetChanged();
    }

    /**
     * Returns true only when every index of mDataList holds true; a missing entry counts as false,
     * and an empty list gives true.
     */
    public boolean GetAllDataChoiceType() {
        for (int i = 0; i < mDataList.size(); i++) {
            if (clickData.get(i) == null || !clickData.get(i)) {
                return false;
            }
        }
        return true;
    }

}
