package com.zalrator.boxdemo.factory;

import android.support.v4.app.Fragment;

import com.zalrator.boxdemo.fragment.AppoinmentListFragment;

/**
 * The five pages of my appointments (MyAppoinmentActivity): my bookings, all of them and then
 * those to pay, to use, to review and refunds. A new fragment on every call.
 */
public class AppoinmentFragmentFactory {
    public static Fragment getFragment(int position) {
        return AppoinmentListFragment.newInstance(position);
    }
}
