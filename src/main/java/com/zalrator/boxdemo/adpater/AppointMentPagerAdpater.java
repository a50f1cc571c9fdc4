/*
 * Supplies a fixed set of five fragment pages, each created by
 * AppoinmentFragmentFactory.getFragment for its position.
 */
package com.zalrator.boxdemo.adpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalrator.boxdemo.factory.AppoinmentFragmentFactory;

public class AppointMentPagerAdpater extends FragmentPagerAdapter{

	public AppointMentPagerAdpater(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return AppoinmentFragmentFactory.getFragment(position);
	}

	@Override
	public int getCount() {
		// The factory must return a fragment for every position from 0 to 4.
		return 5;
	}
}
