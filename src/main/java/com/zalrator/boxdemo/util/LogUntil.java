/*
 * Debug log under the caller's tag; a null message prints as "null".
 */
package com.zalrator.boxdemo.util;

import android.content.Context;
import android.util.Log;

public class LogUntil {
    public static void show(Context context, String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
