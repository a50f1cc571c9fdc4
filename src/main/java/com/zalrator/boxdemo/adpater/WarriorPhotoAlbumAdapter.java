/*
 * Supplies PhotoAlbum images to an Android AdapterView through the classic BaseAdapter contract.
 * It reuses row views, keeping a ViewHolder in each view's tag. Each row loads its image through
 * UIUtils and reports clicks, with the row position, to an optional ListOnclickLister.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.PhotoAlbum;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class WarriorPhotoAlbumAdapter extends BaseAdapter {
    Context mContext;
    /**
     * The constructor replaces this list with the caller's list by reference, so later changes to
     * that list appear on the next getCount and getView calls.
     */
    List<PhotoAlbum> photoAlbums = new ArrayList<PhotoAlbum>();
    ListOnclickLister mListOnclickLister;

    public WarriorPhotoAlbumAdapter(Context context, List<PhotoAlbum> photoAlbums) {
        this.mContext = context;
        this.photoAlbums = photoAlbums;

    }

    public void setListOnclickLister(ListOnclickLister listOnclickLister) {
        this.mListOnclickLister = listOnclickLister;
    }

    @Override
    public int getCount() {
        return photoAlbums.size();
    }

    /**
     * Returns the position itself rather than the PhotoAlbum; to get the item, index photoAlbums.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    private int clickPosition;

    /**
     * A null convertView means a new row: it is inflated and given a fresh holder through setTag;
     * otherwise the holder comes back from getTag. The ImageView is still looked up on every call.
     * A new click listener replaces the old one so the captured position matches the item now
     * shown.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = UIUtils.inflate(mContext, R.layout.item_warrior_photo_ablum);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PhotoAlbum photoAlbum = photoAlbums.get(position);
        holder.img = (ImageView) convertView.findViewById(R.id.img);
        UIUtils.loadImageView(mContext,photoAlbum.getPhotoAlbum(),holder.img);
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The null check lets rows be tapped safely before any listener has been set.
                if (mListOnclickLister != null) {
                    mListOnclickLister.onclick(v, position);
                }

            }
        });
        return convertView;
    }

    class ViewHolder {

        ImageView img;
    }

    /**
     * Ids are just positions, so an id follows the slot, not the PhotoAlbum, when the list
     * changes.
     */
    @Override
    public long getItemId(int position) {

        return position;
    }
}
