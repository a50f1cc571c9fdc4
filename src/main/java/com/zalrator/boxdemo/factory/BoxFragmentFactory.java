/*
 * Hands out the fragment for a top tab position, creating it on the first request and caching it
 * in a static map, so later calls for the same position return the same instance. Position 0 and
 * position 1 each map to a fragment class; any other position yields null.
 */
package com.zalrator.boxdemo.factory;

import android.support.v4.app.Fragment;

import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.fragment.BoxFragementOne;
import com.zalrator.boxdemo.fragment.BoxFragementTwo;

import java.util.HashMap;

/**
 * 这是顶部的fragmentfactory
 */

public class BoxFragmentFactory {
    public  static String TAG="AppoinmentFragmentFactory";
    private static   final int APPOINMENT_1 =0;
    private static   final int APPOINMENT_2 =1;
    private static HashMap<Integer,Fragment> mMap =new HashMap<>();


    public static Fragment getFragment(int position){
        Fragment fragment;
        // Because the map is static, cached fragments stay for as long as the class is loaded and
        // are shared by every caller.
        if(mMap.containsKey(position)){
            fragment=mMap.get(position);
        }else {
            BaseFragment newFragment;
            switch (position){
                case APPOINMENT_1:
                    newFragment=new BoxFragementOne();
                    break;
                case APPOINMENT_2:
                    newFragment=new BoxFragementTwo();
                    break;
                default:
                    newFragment=null;
                    break;
            }
            // Unknown positions are cached too: getFragment(5) stores null under key 5, and the
            // next call for 5 finds that key and returns null without reaching the switch.
            mMap.put(position,newFragment);
            fragment=newFragment;
        }
        return fragment;
    }




}
