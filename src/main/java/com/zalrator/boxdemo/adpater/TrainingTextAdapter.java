/*
 * Binds each string of a list into a row with one styled text view and forwards row taps to an
 * optional listener. The host creates the adapter with its strings and may then call
 * setlistonclicklister; until it does, taps do nothing.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.interfice.ListOnclickLister;

import java.util.List;

public class TrainingTextAdapter extends BaseRecycleAdapter<String> {

    /**
     * Null until setlistonclicklister runs. It is read at tap time, so a listener set after
     * binding still gets taps on rows already shown.
     */
    private ListOnclickLister listOnclickLister;

    public TrainingTextAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_training_text);
    }

    @Override
    protected void setData(RecycleViewHolder holder, String data, final int position) {
        TextView tv_text = (TextView) holder.getItemView(R.id.tv_name);
        tv_text.setText(data);
        // Background and text colour are applied on every bind, so each row gets the same styling
        // whichever earlier item it showed.
        tv_text.setBackground(mContext.getResources().getDrawable(R.drawable.shape_text_strok_red));
        tv_text.setTextColor(Color.parseColor("#CF4228"));
        // The click goes on the whole row view and reports the position captured when this row was
        // bound.
        holder.getView()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listOnclickLister != null) {
                            listOnclickLister.onclick(v, position);
                        }
                    }
                });
    }

    public void setlistonclicklister(ListOnclickLister listOnclickLister) {
        this.listOnclickLister = listOnclickLister;
    }
}
