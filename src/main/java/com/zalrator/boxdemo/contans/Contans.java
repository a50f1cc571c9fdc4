package com.zalrator.boxdemo.contans;

import android.content.Context;
import android.util.Log;

import com.zalrator.boxdemo.application.AbsSuperApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Contans {
    private static final String VIDEO_WATER_ASSET = "video_water.png";

    /**
     * The watermark picture the downloaded videos get (FFmpeg overlay input): the app's
     * assets/video_water.png, copied into the app's files folder the first time this class is
     * used, since FFmpeg reads a file path and cannot open an asset. "" when there is no app
     * context or the copy failed.
     */
    public static String videoWaterPath = prepareVideoWater();

    private static String prepareVideoWater() {
        Context context = AbsSuperApplication.getContext();
        if (context == null) {
            return "";
        }
        File file = new File(context.getFilesDir(), VIDEO_WATER_ASSET);
        if (file.exists() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        try (InputStream in = context.getAssets().open(VIDEO_WATER_ASSET);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("Contans", "copying the video watermark failed", e);
            file.delete();
            return "";
        }
        return file.getAbsolutePath();
    }
}
