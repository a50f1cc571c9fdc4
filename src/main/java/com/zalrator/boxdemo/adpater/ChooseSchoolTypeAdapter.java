/*
 * Renders TypeData rows in item_choose_area and highlights the row whose type id equals the id
 * given to setTypeId. Clicking a name does not change that selection; it only passes the view and
 * position to the listener set through setListClickLister. setTypeId triggers no redraw itself, so
 * the caller must set the new id and redraw the list for the highlight to move.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.TypeData;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.interfice.ListOnclickLister;

import java.util.List;

public class ChooseSchoolTypeAdapter extends BaseRecycleAdapter<TypeData> {
    /**
     * Empty means no selection: the match test needs both ids non-empty, so no row is highlighted
     * until a non-empty id is set.
     */
    private String typeId = "";

    ListOnclickLister mlister;

    public ChooseSchoolTypeAdapter(Context context, List<TypeData> datas) {
        super(context, datas, R.layout.item_choose_area);
    }

    protected void setData(RecycleViewHolder holder, TypeData data, final int position) {


        String courseId = data.getTypeId();

        TextView tv_area_name = (TextView) holder.getItemView(R.id.tv_area_name);
        ImageView iv_image = (ImageView) holder.getItemView(R.id.iv_image);

        // Both branches set the color and the image, so a recycled view never keeps the previous
        // row's highlight.
        if (!TextUtils.isEmpty(typeId) && !TextUtils.isEmpty(courseId) && courseId.equals(typeId)) {
            tv_area_name.setTextColor(mContext.getResources().getColor(R.color.c_FFD52E21));
            iv_image.setVisibility(View.VISIBLE);
        } else {
            tv_area_name.setTextColor(mContext.getResources().getColor(R.color.c_FF595959));
            iv_image.setVisibility(View.GONE);
        }

        // An empty name leaves the recycled view's old text in place.
        if (!TextUtils.isEmpty(data.getTypeName())) {
            tv_area_name.setText(data.getTypeName());
        }

        tv_area_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister != null) {
                    mlister.onclick(v, position);
                }
            }
        });
    }


    public void setListClickLister(ListOnclickLister lister) {
        this.mlister = lister;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
