/*
 * Supplies five order-list pages to a view pager. Each page is a new GoodsOrderListFragment that
 * is told which list to show through a string "position" argument.
 */
package com.zalrator.boxdemo.adpater;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalrator.boxdemo.fragment.GoodsOrderListFragment;

public class  MyOrderListPagerAdpater extends FragmentPagerAdapter {
    public MyOrderListPagerAdpater(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        Fragment f=new GoodsOrderListFragment();
        Bundle bundle=new Bundle();
        // Pages 0 and 1 pass their own index. From page 2 on, the index is shifted up by one, so
        // pages 2, 3 and 4 pass "3", "4" and "5", and "2" is never sent.
        if(i<=1) {
            bundle.putString("position", "" + i);
        }else {
            bundle.putString("position", "" + (i + 1));
        }
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getCount() {
        return 5;
    }
}
