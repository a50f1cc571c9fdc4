/*
 * Pages a fixed list of fragments, with one title per page taken from a string array; setPageTitle
 * edits a title in place and refreshes the pager.
 */
package com.zalrator.boxdemo.adpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class CommPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<? extends Fragment> items;
    private String[] mTitles;

    private int mChildCount = 0;

    public CommPagerAdapter(FragmentManager fm, ArrayList<? extends Fragment> items, String[] titles) {
        super(fm);
        this.items = items;
        this.mTitles = titles;
    }

    @Override
    public int getCount() {
        // Both branches give items.size(), so an empty list yields 0 pages.
        return items.size() == 0 ? 0 : items.size();
    }

    @Override
    public Fragment getItem(int i) {
        return items.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Needs at least as many titles as fragments, or ArrayIndexOutOfBoundsException is thrown.
        return mTitles[position];
    }

    @Override
    public void notifyDataSetChanged() {
        // 记录下当前页面的最新数量
        mChildCount = getCount();
        // 最后通知视图
        super.notifyDataSetChanged();

    }

    public void setPageTitle(int position, String title) {
        // Out-of-range positions are ignored; the stored array is the caller's own, so their array
        // changes too.
        if (position >= 0 && position < mTitles.length) {
            mTitles[position] = title;
            notifyDataSetChanged();
        }
    }


}
