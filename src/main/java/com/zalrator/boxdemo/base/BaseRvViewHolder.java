/*
 * ViewHolder base that binds the ButterKnife-annotated fields of a subclass to the row view in its
 * constructor.
 */
package com.zalrator.boxdemo.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BaseRvViewHolder extends RecyclerView.ViewHolder {
    public BaseRvViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
