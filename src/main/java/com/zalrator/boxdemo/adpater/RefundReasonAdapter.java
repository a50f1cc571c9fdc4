/*
 * ListView adapter for a list of refund reason strings that highlights one chosen row. getView
 * inflates or reuses item_refund_reason rows, sets the reason text, and shows the highlighted icon
 * and red colour only at clickPosition. Clicks are forwarded with the row position to an optional
 * ListOnclickLister, and moving the highlight takes a setClickPosition call followed by
 * notifyDataSetChanged.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundReasonAdapter extends BaseAdapter {

    Context mContext;
    ListOnclickLister mListOnclickLister;
    List<String> reasonBeans = new ArrayList<>();


    public RefundReasonAdapter(Context mContext, List<String> reasonBeans) {
        this.mContext = mContext;
        this.reasonBeans = reasonBeans;
    }

    public void setListOnclickLister(ListOnclickLister mListOnclickLister) {
        this.mListOnclickLister = mListOnclickLister;
    }

    @Override
    public int getCount() {
        return reasonBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the reason string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Defaults to 0, so the first reason is highlighted before any selection is made.
     */
    private int clickPosition;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row gets an empty ViewHolder stored as its tag, and a recycled row reads the same
        // holder back from its tag.
        if (convertView == null) {
            convertView = UIUtils.inflate(mContext, R.layout.item_refund_reason);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String reason = reasonBeans.get(position);

        holder.img = (ImageView) convertView.findViewById(R.id.iv_reason);
        holder.tvReason = (TextView) convertView.findViewById(R.id.tv_reason);
        holder.tvReason.setText(reason);

        if (position == clickPosition) {
            holder.img.setImageResource(R.drawable.icon_reason_click);
            holder.tvReason.setTextColor(mContext.getResources().getColor(R.color.c_CF4228));
        } else {
            holder.img.setImageResource(R.drawable.icon_reason);
            holder.tvReason.setTextColor(mContext.getResources().getColor(R.color.c_999999));
        }
        // The listener is reset on each bind so it reports this call's position rather than the
        // position the recycled view last showed.
        convertView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(mListOnclickLister != null){
                    mListOnclickLister.onclick(v,position);
                }
            }
        });


        return convertView;
    }


    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }


    class ViewHolder {
        ImageView img;
        TextView tvReason;

    }
}
