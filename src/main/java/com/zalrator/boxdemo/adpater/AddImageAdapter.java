/*
 * Shows a row of picture slots built from a list of strings: an empty string shows only the add
 * button, while any other string is loaded with Glide into the cover view. Click and long-click
 * listeners are registered on these child views, so the hosting screen handles taps through
 * BaseQuickAdapter's child-click callbacks.
 */
package com.zalrator.boxdemo.adpater;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AddImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AddImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_training_clock, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.iv_cover)
                .addOnLongClickListener(R.id.iv_cover);
        ImageView ivTag = helper.getView(R.id.iv_cover);
        ImageView ivAdd = helper.getView(R.id.iv_add);
        // Entries must be non-null, since equals is called on the item itself.
        if (item.equals("")) {
            ivTag.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            ivTag.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.GONE);
            Glide.with(mContext).load(item).into(ivTag);
        }
    }
}
