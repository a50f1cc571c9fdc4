package com.zalrator.boxdemo.factory;

import android.support.v4.app.Fragment;

import com.zalrator.boxdemo.fragment.MyCollectionFragment;
import com.zalrator.boxdemo.fragment.MyVideoFragment;

/**
 * Pages of "my collections" (MycollectionPagerAdpater): 0 the collected videos, 1 the liked
 * videos. A new fragment on every call; any other position gives null.
 */
public class CollectionFragmentFactory {
    private static final int COLLECTED_VIDEO = 0;
    private static final int LIKED_VIDEO = 1;

    public static Fragment getFragment(int position) {
        switch (position) {
            case COLLECTED_VIDEO:
                return new MyVideoFragment();
            case LIKED_VIDEO:
                return MyCollectionFragment.newInstance();
            default:
                return null;
        }
    }
}
