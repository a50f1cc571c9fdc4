package com.zalrator.boxdemo.factory;

import android.support.v4.app.Fragment;

import com.zalrator.boxdemo.fragment.VenueOrderListFragment;

/**
 * The five pages of my appointments (MyAppoinmentActivity): my course bookings, all of them and
 * then to pay, to use, to review and refunds, as the order tabs have them. A new fragment on
 * every call.
 */
public class AppoinmentFragmentFactory {
    public static Fragment getFragment(int position) {
        return VenueOrderListFragment.newInstance(position);
    }
}
