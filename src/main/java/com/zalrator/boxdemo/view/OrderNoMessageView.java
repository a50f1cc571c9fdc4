/*
 * An empty-order view whose button either opens QuanlianActitivy or posts a JumpVenueEvent on the
 * default EventBus. The type passed to the constructor decides which, and the view then fills its
 * parent.
 */
package com.zalrator.boxdemo.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.QuanlianActitivy;
import com.zalrator.boxdemo.event.JumpVenueEvent;

import org.greenrobot.eventbus.EventBus;

public class OrderNoMessageView extends LinearLayout {
    int type;
    Context mContext;
    Button button;

    public OrderNoMessageView(Context context, int type) {
        super(context);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.order_nomessage, this);
        button =  findViewById(R.id.btn_go);
        final int finalType = type;
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 0 opens the activity directly; any other value leaves navigation to
                // whatever subscriber handles JumpVenueEvent.
                if(finalType == 0){
                    QuanlianActitivy.startactivity(mContext);
                }else {
                    EventBus.getDefault().post(new JumpVenueEvent());
                }

            }
        });

        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
