/*
 * Pages through photo URLs for a full-screen viewer. instantiateItem builds a PhotoView for each
 * page, loads its URL with Glide and adds it to the pager, and destroyItem removes it again. The
 * page view itself serves as the key object, which is why isViewFromObject is a plain identity
 * test.
 */
package com.zalrator.boxdemo.adpater;

import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * Pager of zoomable photos by URL; tapping a photo closes the hosting activity.
 */
public class MyImageAdapter extends PagerAdapter {
    private List<String> imageUrls;
    private AppCompatActivity activity;

    public MyImageAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView view = new PhotoView(activity);
        Glide.with(activity).load(imageUrls.get(position)).into(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the passed activity closes the whole viewer, not just the current
                // page.
                activity.finish();
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // A null list reads as no pages.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
