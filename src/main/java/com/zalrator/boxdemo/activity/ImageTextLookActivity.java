/*
 * Pages through pictures with their texts and optional videos, one ImageFragment per page. The
 * caller's lists travel as JSON strings in the Intent and are parsed back in initData. The picture
 * list sets the page count, and the other lists are matched to it by index. The starting page is
 * clamped into range, and the title follows every page change as "n/count".
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.fragment.ImageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a picture (or a video with its picture as cover) and its text (ImageFragment), from
 * "position"; the title shows the page of how many.
 */
public class ImageTextLookActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.mviewpager)
    ViewPager mviewpager;

    private List<String> images;
    private List<String> texts;
    private List<String> videos;

    /** videos may be null (pictures only); otherwise each page's video, "" for a picture. */
    public static void startActivity(Context context, List<String> images, List<String> texts, List<String> videos, int position) {
        Intent intent = new Intent(context, ImageTextLookActivity.class);
        // Lists go into the Intent as Gson JSON text; a null videos list is sent as an empty
        // array, so the reader always gets a list.
        intent.putExtra("imageList", new Gson().toJson(images));
        intent.putExtra("textList", new Gson().toJson(texts));
        intent.putExtra("videoList", new Gson().toJson(videos == null ? new ArrayList<String>() : videos));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private static List<String> list(String json) {
        // Gson yields null for a missing extra, which becomes an empty list here, so later size
        // checks never see null.
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<String>() : list;
    }

    private static String at(List<String> list, int position) {
        // Lets texts and videos be shorter than images: an index past their end gives "", which
        // the fragment receives as no text or no video.
        return position < list.size() ? list.get(position) : "";
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_image_text_look);
    }

    @Override
    protected void initData() {
        super.initData();
        images = list(getIntent().getStringExtra("imageList"));
        texts = list(getIntent().getStringExtra("textList"));
        videos = list(getIntent().getStringExtra("videoList"));
        mviewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ImageFragment.newInstance(at(images, position), at(texts, position), at(videos, position));
            }

            @Override
            public int getCount() {
                // Only the picture count sets the number of pages; texts or videos beyond it are
                // never shown.
                return images.size();
            }
        });
        mviewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        // Clamps the start page. With 5 pictures, a position of 7 becomes 4. With no pictures, min
        // gives -1 and max brings it back to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), images.size() - 1));
        mviewpager.setCurrentItem(position, false);
        // Sets the title for the starting page; later pages get theirs from the listener.
        showTitle(position);
    }

    private void showTitle(int position) {
        // Positions are 0-based, so index 2 of 5 reads "3/5"; with no pictures the title is blank.
        titlename.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }

    @Override
    protected void onNetReload(View v) {
    }
}
