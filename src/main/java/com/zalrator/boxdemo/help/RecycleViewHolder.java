package com.zalrator.boxdemo.help;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * The row holder of BaseRecycleAdapter: finds the row's child views by id once and keeps them.
 */
public class RecycleViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecycleViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The child view with the id, typed as the caller assigns it (TextView, ImageView, ...).
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getItemView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    /**
     * The whole row.
     */
    public View getView() {
        return itemView;
    }
}
