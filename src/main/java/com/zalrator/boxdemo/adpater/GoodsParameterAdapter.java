/*
 * Shows CommodityTeamBuyData items as two-column goods_parameter_item rows through
 * BaseRecycleAdapter's setData callback. A listener can be stored through setListClickLister.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.CommodityTeamBuyData;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.interfice.ListOnclickLister;

import java.util.List;

public class GoodsParameterAdapter extends BaseRecycleAdapter<CommodityTeamBuyData> {

   ListOnclickLister mlister;
    public GoodsParameterAdapter(Context context, List<CommodityTeamBuyData> listData) {
        super(context, listData, R.layout.goods_parameter_item);
    }

    @Override
    protected void setData(RecycleViewHolder viewHolder, CommodityTeamBuyData goodmessage, int position) {
        TextView attributeView,contentView;
        attributeView=(TextView)viewHolder.getItemView(R.id.tv_name);
        contentView=(TextView)viewHolder.getItemView(R.id.tv_content);
        // The brand name goes into the tv_name column and the comment count into the tv_content
        // column.
        attributeView.setText(goodmessage.getBrandName());
        contentView.setText(goodmessage.getCommentCount());
    }
    public  void setListClickLister(ListOnclickLister mlister){
     this.mlister=mlister;
    }
    }
