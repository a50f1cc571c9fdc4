/*
 * Builds a message fragment for position 0 or 1 by passing that same constant to
 * OrderMessageFragmnet.newInstance, so both tabs share one fragment class told apart by its
 * argument; other positions return null.
 */
package com.zalrator.boxdemo.factory;

import android.support.v4.app.Fragment;

import com.zalrator.boxdemo.fragment.OrderMessageFragmnet;

import java.util.HashMap;

public class MessageFragmentFactory {
    public  static String TAG="MessageFragmentFactory";

    private static   final int ORDERMESSAGE =0;
    private static   final int SYSTENMESSAGE =1;
    private static HashMap<Integer,Fragment> mMap =new HashMap<>();


    public static Fragment getFragment(int position){
        Fragment fragment;
        // Each call creates a fresh instance, and nothing is kept between calls.
        switch (position){
            case ORDERMESSAGE:
                fragment= OrderMessageFragmnet.newInstance(ORDERMESSAGE);
                break;
            case SYSTENMESSAGE:
                fragment= OrderMessageFragmnet.newInstance(SYSTENMESSAGE);
                break;
            default:
                fragment=null;
                break;
        }
        return fragment;
    }

}
