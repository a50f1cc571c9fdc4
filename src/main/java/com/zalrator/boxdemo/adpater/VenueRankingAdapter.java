/*
 * Fills one ranking row with a student's name, total points and rank number. The rank also picks
 * the badge style: ranks 1, 2 and 3 each get their own text colour and background image, and every
 * other rank shares a grey style.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.VenueIntegralBean;

import java.util.List;

public class VenueRankingAdapter extends BaseQuickAdapter<VenueIntegralBean, BaseViewHolder> {

    public VenueRankingAdapter(@Nullable List<VenueIntegralBean> data) {
        super(R.layout.item_rankinglist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenueIntegralBean item) {
        // The empty string turns the numeric total into text, so setText does not treat it as a
        // string resource id.
        helper.setText(R.id.tv_name, item.getStudentName())
                .setText(R.id.tv_score, item.getTotalIntegral()+"");
        TextView positionData = helper.getView(R.id.position_data);
        positionData.setText(item.getRank()+"");
        // Colour and background are both set in every branch, so a reused row never keeps a
        // top-three badge from an earlier item. For example, rank 7 falls to the default style.
        switch (item.getRank()){
            case 1:
                positionData.setTextColor(mContext.getResources().getColor(R.color.c_F8504D));
                positionData.setBackgroundResource(R.mipmap.ranking_num1);
                break;
            case 2:
                positionData.setTextColor(mContext.getResources().getColor(R.color.c_FED83F));
                positionData.setBackgroundResource(R.mipmap.ranking_num2);
                break;
            case 3:
                positionData.setTextColor(mContext.getResources().getColor(R.color.c_FE6F3F));
                positionData.setBackgroundResource(R.mipmap.ranking_num3);
                break;
            default:
                positionData.setTextColor(mContext.getResources().getColor(R.color.c_81878B));
                positionData.setBackgroundResource(R.mipmap.ranking_numimage);
                break;
        }
    }
}
