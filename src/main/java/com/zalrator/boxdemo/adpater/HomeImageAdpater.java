/*
 * Loads one image URL per item_homegoods row through UIUtils.loadImageView and reports taps on the
 * whole row to an optional listener, together with its position.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class HomeImageAdpater extends BaseRecycleAdapter<String> {

    private ListOnclickLister listOnclickLister;

    public HomeImageAdpater(Context mContext, List<String> mDatas) {
        super(mContext, mDatas, R.layout.item_homegoods);
    }

    @Override
    protected void setData(RecycleViewHolder holder, final String url, final int position) {
        ImageView imageView = (ImageView) holder.getItemView(R.id.image);

        UIUtils.loadImageView(mContext,url, imageView);
        // The whole row view receives the tap, not only the image. A click made before
        // setlistonclicklister is called is ignored.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listOnclickLister != null) listOnclickLister.onclick(v, position);
            }
        });


    }

    /**
     * Can be set after the rows are bound, because each click handler reads the field only at tap
     * time.
     */
    public void setlistonclicklister(ListOnclickLister lister) {
        listOnclickLister = lister;
    }


}
