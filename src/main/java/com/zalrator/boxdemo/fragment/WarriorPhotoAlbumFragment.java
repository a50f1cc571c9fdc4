/*
 * Shows the photo album of a DataInfo's master info in a grid and opens a full-screen viewer at
 * the tapped photo. initData reads the DataInfo stored by newInstance under "intent_data" and
 * takes its album list. It copies each item's getPhotoAlbum string into imgUrls in the same order,
 * then sets up the adapter. The click listener sends the tapped position and imgUrls, serialized
 * by Gson, to PhotoViewActivity.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.PhotoViewActivity;
import com.zalrator.boxdemo.adpater.WarriorPhotoAlbumAdapter;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.PhotoAlbum;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class WarriorPhotoAlbumFragment extends BaseFragment {

    @BindView(R.id.gv_photo_album)
    MyGridView gvPhotoAlbum;
    private DataInfo dataInfo;
    private List<PhotoAlbum> photoAlbums;
    private WarriorPhotoAlbumAdapter mWarriorPhotoAlbumAdapter;


    public static WarriorPhotoAlbumFragment newInstance(DataInfo dataInfo) {
        WarriorPhotoAlbumFragment fragment = new WarriorPhotoAlbumFragment();
        Bundle args = new Bundle();
        args.putSerializable("intent_data", dataInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            dataInfo = (DataInfo) getArguments().getSerializable("intent_data");
        }

        if (dataInfo != null) {
            // photoAlbums is used below without a null check, so the DataInfo, its master info and
            // its album list must all be present.
            photoAlbums = dataInfo.getMasterInfo().getPhotoAlbum();
        }

        // Built in the same order as photoAlbums, so the adapter position given to onclick indexes
        // the matching string; final so the listener can capture it.
        final List<String> imgUrls = new ArrayList<>();
        for (int i = 0; i < photoAlbums.size(); i++) {
            imgUrls.add(photoAlbums.get(i).getPhotoAlbum());
        }
        mWarriorPhotoAlbumAdapter = new WarriorPhotoAlbumAdapter(mContext, photoAlbums);
        gvPhotoAlbum.setAdapter(mWarriorPhotoAlbumAdapter);
        mWarriorPhotoAlbumAdapter.setListOnclickLister(new ListOnclickLister() {
            @Override
            public void onclick(View v, int position) {

                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                intent.putExtra("currentPosition", position);
                // The viewer gets the list as one JSON string; for example ["a","b"] with
                // currentPosition 1 opens the second photo.
                intent.putExtra("imageList", new Gson().toJson(imgUrls));
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_warrior_photo_album);
    }
}
