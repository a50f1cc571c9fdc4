package com.zalrator.boxdemo.factory;

import android.support.v4.app.Fragment;

import com.zalrator.boxdemo.fragment.CollectionGoodsFragment;
import com.zalrator.boxdemo.fragment.MyVideoFragment;

/**
 * Pages of "my collections" (MycollectionPagerAdpater): 0 the collected goods, 1 the collected
 * videos. A new fragment on every call; any other position gives null.
 */
public class CollectionFragmentFactory {
    private static final int COLLECTED_GOODS = 0;
    private static final int COLLECTED_VIDEO = 1;

    public static Fragment getFragment(int position) {
        switch (position) {
            case COLLECTED_GOODS:
                return new CollectionGoodsFragment();
            case COLLECTED_VIDEO:
                return new MyVideoFragment();
            default:
                return null;
        }
    }
}
