/*
 * Static helpers over the same "boxdemo" file that PreferencesUtils uses, so keys written by
 * either class are visible to both. setParam picks the editor method from the runtime type of the
 * value, and getParam picks the getter from the type of the default.
 */
package com.zalrator.boxdemo.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores single settings; the type of the value (String, Integer, Boolean, Float or Long) decides
 * how it is kept, and getParam returns the stored value with the type of its default.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "boxdemo";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, e.g. a Double, is stored as its toString text. null is passed to
            // putString, which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultValue) {
        SharedPreferences sp = preferences(context);
        // The default's type must match the type stored: an int saved under the key and read with
        // a String default makes SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // With a null default, an absent key gives null.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
