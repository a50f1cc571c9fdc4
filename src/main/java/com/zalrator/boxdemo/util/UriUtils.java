/*
 * Copies a video into the media store in one static method. It derives a display name, inserts an
 * entry, streams the source bytes into that entry, and on Q and later then clears the pending
 * flag. closeQuietly closes both streams in every outcome.
 */
package com.zalrator.boxdemo.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class UriUtils {
    private static final String TAG = "UriUtils";

    /**
     * Copies a video into the shared Movies collection (MediaStore, Android Q and later), so that
     * it shows in the gallery. The source is a local file path or an http(s) address, which is
     * then downloaded. Does blocking I/O: call it off the main thread. A failed copy removes the
     * half-written entry and is only logged.
     */
    public static void saveVideoToMediaStore(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        if (name.isEmpty()) {
            // A path ending in "/" or "?" leaves no name, so a time-based one is made.
            name = "video_" + System.currentTimeMillis() + ".mp4";
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
            // While IS_PENDING is 1, other apps do not see the entry; it is set back to 0 only
            // after the full copy.
            values.put(MediaStore.Video.Media.IS_PENDING, 1);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            Log.e(TAG, "no media store entry for " + path);
            return;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            // Only these exact lowercase prefixes cause a download; anything else is opened as a
            // local file.
            if (path.startsWith("http://") || path.startsWith("https://")) {
                in = new URL(path).openStream();
            } else {
                in = new FileInputStream(new File(path));
            }
            out = resolver.openOutputStream(uri);
            if (out == null) {
                // openOutputStream may return null; throwing here sends that case through the same
                // cleanup as a failed write.
                throw new IOException("cannot write " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues done = new ContentValues();
                done.put(MediaStore.Video.Media.IS_PENDING, 0);
                resolver.update(uri, done, null, null);
            }
        } catch (IOException e) {
            Log.e(TAG, "saving " + path + " failed", e);
            // Removes the partly written entry so no broken video is left in the collection.
            resolver.delete(uri, null, null);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
