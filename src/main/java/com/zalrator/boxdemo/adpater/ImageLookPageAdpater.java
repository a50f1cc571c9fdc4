/*
 * Builds an image viewer pager with one ImageLookFragment per string in the list, passing each
 * fragment its picture and whether it is a content Uri.
 */
package com.zalrator.boxdemo.adpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalrator.boxdemo.fragment.ImageLookFragment;

import java.util.List;

/**
 * One zoomable page (ImageLookFragment) per picture; isUri: the pictures are content Uris
 * rather than addresses or paths.
 */
public class ImageLookPageAdpater extends FragmentStatePagerAdapter {
    private final List<String> images;
    private final boolean isUri;

    public ImageLookPageAdpater(FragmentManager fm, List<String> images, boolean isUri) {
        super(fm);
        this.images = images;
        this.isUri = isUri;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made per position; FragmentStatePagerAdapter restores saved pages
        // itself, so this runs only for pages it lacks.
        return ImageLookFragment.newInstance(images.get(position), isUri);
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of failing.
        return images == null ? 0 : images.size();
    }
}
