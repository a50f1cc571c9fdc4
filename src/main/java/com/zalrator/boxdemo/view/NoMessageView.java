/*
 * An empty-state view that inflates the normal_nomessage layout into itself and sets layout params
 * that fill its parent in both directions.
 */
package com.zalrator.boxdemo.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrator.boxdemo.R;

public class NoMessageView extends LinearLayout {
    Context mContext;

    public NoMessageView(Context context) {
        super(context);
        mContext=context;
        LayoutInflater.from(context).inflate(R.layout.normal_nomessage, this);

        setLayoutParams( new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
