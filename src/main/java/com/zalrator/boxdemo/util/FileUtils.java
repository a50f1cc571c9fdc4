package com.zalrator.boxdemo.util;

import android.content.Context;

import com.zalrator.boxdemo.application.AbsSuperApplication;

import java.io.File;

public class FileUtils {
    /**
     * The root folder downloads are written under (callers add "/boxdemo/<file>"): the app's own
     * folder on the shared (external) storage, which needs no storage permission, or its internal
     * files folder when there is no external storage. The "boxdemo" folder in it is created here,
     * so the callers can write into it at once.
     */
    public static String getSDRoot() {
        Context context = AbsSuperApplication.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, "boxdemo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return root.getAbsolutePath();
    }
}
