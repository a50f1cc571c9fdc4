/*
 * Process-wide singleton over the private "boxdemo" preferences file, for string values only. The
 * file is fetched again through the application context on every call, so it depends on
 * AbsSuperApplication.getContext() being available. putString uses apply, so the new value can be
 * read at once while the disk write happens later.
 */
package com.zalrator.boxdemo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrator.boxdemo.application.AbsSuperApplication;

/**
 * The app's stored settings (the login as "userInfo", the chosen venue, search history ...).
 */
public class PreferencesUtils {
    private static final PreferencesUtils instance = new PreferencesUtils();

    public static PreferencesUtils getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return AbsSuperApplication.getContext().getSharedPreferences("boxdemo", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
