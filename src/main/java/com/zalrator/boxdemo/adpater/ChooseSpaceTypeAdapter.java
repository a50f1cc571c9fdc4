/*
 * Works like the school-type list but over ReservationBean: the highlighted row is the one whose
 * course id, as text, equals the id given to setTypeId. A tap on a name only reports the view and
 * position to the listener from setListClickLister; the caller picks the new id and redraws.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.ReservationBean;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.interfice.ListOnclickLister;

import java.util.List;

public class ChooseSpaceTypeAdapter extends BaseRecycleAdapter<ReservationBean> {
    private String typeId = "";

    ListOnclickLister mlister;

    public ChooseSpaceTypeAdapter(Context context, List<ReservationBean> datas) {
        super(context, datas, R.layout.item_choose_area);
    }

    protected void setData(RecycleViewHolder holder, ReservationBean data, final int position) {

        // Appending an empty string turns the course id into text to compare with typeId;
        // concatenation never yields null, so a null id becomes the four-letter text null.
        String courseId = data.getCourseId() + "";

        TextView tv_area_name = (TextView) holder.getItemView(R.id.tv_area_name);
        ImageView iv_image = (ImageView) holder.getItemView(R.id.iv_image);


        // Both branches set the color and the image, which clears a highlight left on a recycled
        // view.
        if (!TextUtils.isEmpty(typeId) && !TextUtils.isEmpty(courseId) && courseId.equals(typeId)) {
            tv_area_name.setTextColor(mContext.getResources().getColor(R.color.c_FFD52E21));
            iv_image.setVisibility(View.VISIBLE);
        } else {
            tv_area_name.setTextColor(mContext.getResources().getColor(R.color.c_FF595959));
            iv_image.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(data.getCourseName())) {
            tv_area_name.setText(data.getCourseName());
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
