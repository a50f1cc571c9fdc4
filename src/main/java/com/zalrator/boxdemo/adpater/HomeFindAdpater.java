/*
 * Lists strings in item_homefind rows and reports both the delete icon and the row itself to one
 * listener with the row position, so the listener tells them apart by the clicked view.
 * getItemCount caps the adapter at ten rows, and setData hides every row past index 5, so at most
 * six entries are visible.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.interfice.ListOnclickLister;

import java.util.List;

public class HomeFindAdpater extends BaseRecycleAdapter<String> {
   /**
    * Shared by both click handlers; taps do nothing until setonclicklister is called.
    */
   private ListOnclickLister mlister;

    public HomeFindAdpater(Context mContext, List<String> mDatas) {
        super(mContext, mDatas, R.layout.item_homefind);
    }

    @Override
    protected void setData(RecycleViewHolder holder, String data,final int position) {
        TextView tvName = (TextView) holder.getItemView(R.id.tv_name);
        LinearLayout llItem = (LinearLayout) holder.getItemView(R.id.ll_item);
        tvName.setText(data);
        // Rows at index 6 to 9 are bound but collapsed with GONE. Setting VISIBLE in the other
        // branch undoes this when a view is recycled to a lower position.
        if (position>5){
            llItem.setVisibility(View.GONE);
        }else {
            llItem.setVisibility(View.VISIBLE);
        }

        holder.getItemView(R.id.deletet_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister!=null)  mlister.onclick(v,position);
            }
        });

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister!=null) mlister.onclick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Example: 14 entries give 10 rows, and 7 entries give 7.
        return mDatas.size()<=10? mDatas.size():10;
    }



    public void setonclicklister(ListOnclickLister lister) {
        mlister = lister;
    }
}
