/*
 * Maps a bottom tab position to a fragment: each of 0 to 3 selects a fragment class, and any other
 * value gives null. No caching happens, so every call builds a fresh instance.
 */
package com.zalrator.boxdemo.factory;

import android.support.v4.app.Fragment;

import com.zalrator.boxdemo.fragment.BoxingDynamicFragment;
import com.zalrator.boxdemo.fragment.HomeFragment;
import com.zalrator.boxdemo.fragment.UserFragment;
import com.zalrator.boxdemo.fragment.XunLianJiDiMingragment;

import java.util.HashMap;

/**
 * main底部的
 */

public class MainFragmentFactory {
    public  static String TAG="MainFragmentFactory";

    private static   final int Home_FRAGEMT =0;
    private static   final int COMMUNITY =1;
    private static   final int FAMOUS_SCHOOL =2;
    private static   final int PERSONAL =3;
    private static HashMap<Integer,Fragment> mMap =new HashMap<>();


    public static Fragment getFragment(int position){
        Fragment fragment;
            // Nothing is looked up before the switch; for example, getFragment(2) called twice
            // yields two separate XunLianJiDiMingragment objects, so callers that need one
            // instance must keep it themselves.
            switch (position){
                case Home_FRAGEMT:
                    fragment=new HomeFragment();
                    break;
                case COMMUNITY:
                    fragment=new BoxingDynamicFragment();
                    break;
                case FAMOUS_SCHOOL:
                    fragment=new XunLianJiDiMingragment();
                    break;
                case PERSONAL:
                    fragment=new UserFragment();
                    break;
                // Any value outside 0 to 3, negatives included, ends here and returns null.
                default:
                    fragment=null;
                    break;
            }
        return fragment;
    }




}
