/*
 * Exports a bitmap as a PNG into the public Pictures folder, through MediaStore on Android 10 and
 * later and through a direct file plus a media scan before that.
 */
package com.zalrator.boxdemo.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtil {
    /**
     * Saves the bitmap as "<name>.png" into the shared Pictures collection, so it shows in the
     * gallery; true when it was written.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return false;
        }
        String fileName = name + ".png";
        // From Android 10 (Q) a row is first inserted into MediaStore, which gives the Uri the
        // bytes are written to; RELATIVE_PATH places it under Pictures.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached when the stream could not be opened, compression failed or writing threw;
            // deleting the inserted row keeps an empty entry out of the gallery.
            resolver.delete(uri, null, null);
            return false;
        }
        // Before Q the file is written straight into the shared Pictures folder, replacing a file
        // of the same name.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // The broadcast asks the media scanner to index the new file so it appears in the gallery.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
