/*
 * Debug logging under the one tag "boxdemo"; null prints as "null".
 */
package com.zalrator.boxdemo.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "boxdemo";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
