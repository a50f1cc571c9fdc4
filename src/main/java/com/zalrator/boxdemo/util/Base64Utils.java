package com.zalrator.boxdemo.util;

import android.util.Base64;

import java.nio.charset.Charset;

public class Base64Utils {
    /**
     * Decodes standard Base64 text (as the server sends it) into a UTF-8 string; null or empty
     * input gives "".
     */
    public static String decodeToString(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return "";
        }
        return new String(Base64.decode(base64, Base64.DEFAULT), Charset.forName("UTF-8"));
    }
}
