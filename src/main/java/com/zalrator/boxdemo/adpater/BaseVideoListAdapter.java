package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of the full-screen video list (BoxTikVideoListView). It owns the data list and, on a
 * full bind, puts a page back to its resting look: cover picture (boxingVideoImg) shown, play icon
 * hidden. A partial bind (notifyItemChanged with a payload, e.g. R.id.iv_collect) runs the
 * subclass's bind again but leaves the cover and play icon alone, so a playing page keeps playing
 * undisturbed.
 */
public abstract class BaseVideoListAdapter<VH extends BaseHolder, T extends VideoData> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<T> list;
    private boolean partialBind;

    public BaseVideoListAdapter(Context context) {
        this(context, null);
    }

    public BaseVideoListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list != null ? list : new ArrayList<T>();
    }

    public List<T> getDataList() {
        return list;
    }

    /**
     * Replaces all items.
     */
    public void refreshData(List<T> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends items after the current ones.
     */
    public void addMoreData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = list.size();
        list.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        partialBind = !payloads.isEmpty();
        try {
            onBindViewHolder(holder, position);
        } finally {
            partialBind = false;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (partialBind) {
            return;
        }
        if (holder.getCoverView() != null) {
            holder.getCoverView().setVisibility(View.VISIBLE);
            UIUtils.loadCommonImageView(context, list.get(position).getBoxingVideoImg(), holder.getCoverView());
        }
        if (holder.getPlayIcon() != null) {
            holder.getPlayIcon().setVisibility(View.GONE);
        }
    }
}
