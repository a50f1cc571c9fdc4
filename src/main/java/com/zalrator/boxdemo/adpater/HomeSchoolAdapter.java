/*
 * Feeds an adapter-backed list with venue rows from item_home_school: the venue name, a picture
 * loaded by Glide, the praise state and count, and the distance. getView reuses a recycled view
 * and its ViewHolder tag, but looks up every child view again on each call. Both the like area and
 * the whole row report to one listener with the same position, so the listener tells them apart by
 * the clicked view.
 */
package com.zalrator.boxdemo.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.VenueBean;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class HomeSchoolAdapter extends BaseAdapter {
    /**
     * The empty list created here is replaced by the constructor argument, so the adapter reads
     * the caller's own list.
     */
    List<VenueBean> mVenueData=new ArrayList<>();
    Context mContext;
    ListOnclickLister mListOnclickLister;
    private int clickPosition;
    public HomeSchoolAdapter(Context mContext,List<VenueBean> list) {
        this.mContext=mContext;
        this.mVenueData=list;
    }

    public void setListOnclickLister(ListOnclickLister lister) {
        mListOnclickLister = lister;
    }

    @Override
    public int getCount() {
        return mVenueData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the VenueBean.
        return position;
    }

    @Override
    public long getItemId(int pisition) {
        return pisition;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no recycled row is available, so a new one is inflated and given a
        // fresh ViewHolder as its tag.
        if (view == null) {
            view = UIUtils.inflate(mContext, R.layout.item_home_school);
            holder = new ViewHolder();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        VenueBean temp=mVenueData.get(position);

        //找到控件
        holder.mSchoolName = (TextView) view.findViewById(R.id.txt_item_school_name);
        holder.mSchoolFabulous = (TextView) view.findViewById(R.id.txt_item_school_fabulous);
        holder.mImgSchoolFabulous = (ImageView) view.findViewById(R.id.img_fabulous_click);
        holder.tvDistance = (TextView) view.findViewById(R.id.tv_distance);
        holder.mImgSchool = (ImageView) view.findViewById(R.id.img_item_school);
        holder.mLayoutZan = (LinearLayout) view.findViewById(R.id.ll_zan);
        holder.mLayoutSchool = (LinearLayout) view.findViewById(R.id.layout_school);


        //数据展示
        holder.mSchoolName.setText(mVenueData.get(position).getVenueName());
        // The picture passes through GlideRoundTransform with argument 10 before Glide puts it
        // into the image view. A new RequestOptions is built on every bind.
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(mContext, 10));
        Glide.with(mContext).load(temp.getVenuePicUrl()).apply(options).into(holder.mImgSchool);

        //是否已点赞 展示大拇指图片
        if (temp.getIsPraise()==1){
            // Only an isPraise value of 1 shows the clicked thumb; any other value shows the
            // un-clicked one.
            holder.mImgSchoolFabulous.setImageResource(R.mipmap.home_school_fabulous_click);
        }else holder.mImgSchoolFabulous.setImageResource(R.mipmap.home_school_fabulous_un_click);

        // Appending an empty string converts the praise value into text for setText.
        holder.mSchoolFabulous.setText(temp.getPraise()+"");
        holder.tvDistance.setText(temp.getDistance());

       // Listeners are replaced on each bind, so a recycled row reports its current position.
       holder.mLayoutZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListOnclickLister != null) {
                    mListOnclickLister.onclick(v, position);
                }
            }
        });

       holder.mLayoutSchool.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (mListOnclickLister != null) {
                   mListOnclickLister.onclick(v, position);
               }
           }
       });
        return view;
    }

    /**
     * 重用
     */
    class ViewHolder {
        LinearLayout mLayoutZan, mLayoutSchool;
        ImageView mImgSchoolFabulous, mImgSchool;
        TextView mSchoolName, mSchoolFabulous;
        TextView tvDistance;
    }

}
