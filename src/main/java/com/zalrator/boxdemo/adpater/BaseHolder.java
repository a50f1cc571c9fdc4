package com.zalrator.boxdemo.adpater;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Holder of one page of the full-screen video list. BoxTikVideoListView puts the video surface
 * into getContainerView(), hides getCoverView() once the first frame shows, and shows
 * getPlayIcon() while the user has paused the page.
 */
public abstract class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract ImageView getCoverView();

    public abstract ViewGroup getContainerView();

    public abstract ImageView getPlayIcon();
}
