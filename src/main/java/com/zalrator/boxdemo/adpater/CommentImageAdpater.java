/*
 * Feeds a grid of square review pictures straight from the caller's list of addresses, recycling
 * row views and showing a fixed add icon in any slot whose address is empty.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

/**
 * The pictures of a review in its grid, one square each. An empty string stands for the slot that
 * adds a picture (the review form uses it).
 */
public class CommentImageAdpater extends BaseAdapter {
    private final Context mContext;
    private final List<String> urls;

    public CommentImageAdpater(Context context, List<String> urls) {
        this.mContext = context;
        // The caller's list is kept as is, so adding or removing entries shows up once the caller
        // notifies the grid.
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused and only its picture is replaced, so every branch below must
        // set the image.
        if (convertView == null) {
            convertView = UIUtils.inflate(mContext, R.layout.item_comment_image, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.iv_image);
        String url = urls.get(position);
        // Null counts as empty here too, so a null entry also shows the add icon.
        if (TextUtils.isEmpty(url)) {
            image.setImageResource(R.drawable.ic_item_add_image);
        } else {
            UIUtils.loadCommonImageView(mContext, url, image);
        }
        return convertView;
    }
}
