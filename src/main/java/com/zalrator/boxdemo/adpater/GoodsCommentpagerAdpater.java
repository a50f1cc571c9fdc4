/*
 * Supplies a fragment pager with four GoodsCommentFragmnet pages. Each page is created when
 * getItem is asked for it and receives its zero-based index as a string argument.
 */
package com.zalrator.boxdemo.adpater;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalrator.boxdemo.fragment.GoodsCommentFragmnet;

public class GoodsCommentpagerAdpater extends FragmentPagerAdapter {
    public GoodsCommentpagerAdpater(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new GoodsCommentFragmnet();
        Bundle data = new Bundle();
        // The index is stored as text, so page 2 is stored as "2" under the key "position", and
        // reading it back needs getString rather than getInt.
        data.putString("position", position + "");
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
