package com.zalrator.boxdemo.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.zalrator.boxdemo.application.AbsSuperApplication;

public class ToastUtils {
    /**
     * Shows a short toast; an empty message shows nothing.
     */
    public static void makeText(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(AbsSuperApplication.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
