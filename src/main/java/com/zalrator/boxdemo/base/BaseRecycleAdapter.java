/*
 * Generic RecyclerView adapter for lists whose rows share one layout. onCreateViewHolder inflates
 * mLayoutId into a RecycleViewHolder, and onBindViewHolder passes that holder, the item at the
 * position and the position to the subclass's setData.
 */
package com.zalrator.boxdemo.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<RecycleViewHolder> {
    protected List<T> mDatas;
    protected int mLayoutId;
    protected Context mContext;

    public BaseRecycleAdapter(Context mContext, List<T> mDatas, int mLayoutId) {
        this.mContext = mContext;
        // Stored as passed, without a copy; getDatas returns this same list.
        this.mDatas = mDatas;
        this.mLayoutId = mLayoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // The default type is used for every position, matching the single layout.
        return super.getItemViewType(position);
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = UIUtils.inflate(mContext, mLayoutId, parent, false);
        RecycleViewHolder baseViewHolder = new RecycleViewHolder(v);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder baseViewHolder, int position) {
        setData(baseViewHolder, mDatas.get(position),position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    protected abstract void setData(RecycleViewHolder helper, T item,int position);
}
