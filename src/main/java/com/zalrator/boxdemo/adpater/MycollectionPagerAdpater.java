/*
 * Backs a two-page view pager whose pages are produced by CollectionFragmentFactory from the page
 * index.
 */
package com.zalrator.boxdemo.adpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalrator.boxdemo.factory.CollectionFragmentFactory;

public class MycollectionPagerAdpater extends FragmentPagerAdapter {
    public MycollectionPagerAdpater(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // Only indices 0 and 1 are asked for, since getCount reports two pages.
        return CollectionFragmentFactory.getFragment(i);
    }
        @Override
        public int getCount() {
            return 2;
        }

}
