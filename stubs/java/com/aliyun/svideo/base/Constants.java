/*
 * Stand-in for the Aliyun short-video base module (com.aliyun.svideo.base.Constants). The module's
 * root directory is the app's external files dir (internal files dir when there is none), with a
 * trailing separator; its "cache" subdirectory holds temporary files and is what clearCacheDir empties.
 */
package com.aliyun.svideo.base;

import android.content.Context;

import java.io.File;

public class Constants {
    public static class SDCardConstants {
        public static String getDir(Context context) {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            return dir.getAbsolutePath() + File.separator;
        }

        public static void clearCacheDir(Context context) {
            delete(new File(getDir(context), "cache"), false);
        }

        private static void delete(File f, boolean self) {
            File[] children = f.listFiles();
            if (children != null) {
                for (File c : children) {
                    delete(c, true);
                }
            }
            if (self) {
                f.delete();
            }
        }
    }
}
