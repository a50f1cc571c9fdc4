/*
 * Supplies a ViewPager with a fixed list of video fragments and their tab titles. Both are read by
 * page position, so titles must have at least as many entries as items.
 */
package com.zalrator.boxdemo.adpater;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;

public class TikVideoAdapter extends FragmentStatePagerAdapter {

    private String[] mTitles;
    private ArrayList<? extends Fragment> items;

    public TikVideoAdapter(FragmentManager fm, ArrayList<? extends Fragment> items, String[] titles) {
        super(fm);
        this.items = items;
        mTitles = titles;

    }


    @Override
    public int getCount() {
        return items.size() == 0 ? 0 : items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position);

    }

    @Override
    public CharSequence getPageTitle(int position) {

        return mTitles[position];
    }

    /**
     * 返回 POSITION_NONE，刷新数据时页面会被重新创建
     */
    @Override
    public int getItemPosition(Object object) {

        return PagerAdapter.POSITION_NONE;

    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter hands no saved fragment states to the pager, so pages
        // are not restored from saved state.
        return null;
    }

}
