/*
 * Turns a picked Uri into a path that java.io.File can read. File uris give their own path.
 * Document uris are routed by provider authority to a storage path, a downloads query or a media
 * query. Other content uris ask the resolver for their data column. queryData does each query, and
 * copyToCache is the fallback for any path that is missing or unreadable. Everything is static and
 * keeps no state between calls.
 */
package com.zalrator.boxdemo.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File paths for picked content (gallery and document picker results), for uploading them.
 */
public class PathUtils {

    /**
     * The file path of a picked uri: a file uri's own path; for media, downloads and
     * external-storage documents and for content uris the media store's file path; where the
     * provider gives no path (scoped storage), a copy of the content in the app's cache folder.
     * Null when nothing can be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // The limit of 2 keeps any later colons in the path: "primary:DCIM/a:b.jpg" gives
                // ["primary", "DCIM/a:b.jpg"]. A volume other than "primary" leaves path null, so
                // the cache copy is used.
                String[] split = docId.split(":", 2);
                // split always has at least one element, so split[0] is safe; the length check
                // guards split[1], e.g. for the id "primary" with no colon.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id carries the path itself after its 4-character prefix:
                // "raw:/storage/emulated/0/Download/a.pdf" gives
                // "/storage/emulated/0/Download/a.pdf".
                if (docId.startsWith("raw:")) {
                    path = docId.substring(4);
                } else {
                    try {
                        // Only numeric ids fit the public downloads uri. Any other id throws
                        // NumberFormatException, which leaves path null so the copy is tried.
                        Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                        path = queryData(context, contentUri, null, null);
                    } catch (NumberFormatException ignored) {
                    }
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // An id such as "image:1234" splits into the type "image", which picks the
                // collection, and "1234", which is matched against _ID.
                String[] split = docId.split(":", 2);
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // An unknown type or an id without a colon leaves path null.
                if (contentUri != null && split.length > 1) {
                    path = queryData(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = queryData(context, uri, null, null);
        }
        // A data path can exist as text yet be unreadable under scoped storage, so only a readable
        // one is returned as it is.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        String copy = copyToCache(context, uri);
        // If the copy also fails, the unreadable path is still returned, or null when none was
        // found.
        return copy != null ? copy : path;
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        String column = MediaStore.MediaColumns.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex gives -1 when the provider lacks the column.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException ignored) {
            // providers without a _data column
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        } catch (RuntimeException ignored) {
        }
        if (name == null || name.isEmpty()) {
            // Without a display name, the current time keeps the file name unique.
            name = "picked_" + System.currentTimeMillis();
        }
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Slashes in the display name would make a subfolder, so they are replaced to keep the
        // copy directly inside "picked"; a copy with the same name is overwritten.
        File file = new File(dir, name.replace('/', '_'));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            // A failed read or write gives null, and getPath then falls back to the uncopied path.
            return null;
        }
        return file.getAbsolutePath();
    }
}
