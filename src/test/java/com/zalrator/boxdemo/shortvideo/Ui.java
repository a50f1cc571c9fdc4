/*
 * Static helpers that Robolectric tests of the short-video screens use to advance the main looper,
 * find fragments and views in a hierarchy, click RecyclerView rows or views inside them, and read
 * text and whole streams. Row clicks get the row views from AppTest.rows and call AppTest.idle
 * after each click. No method keeps state between calls.
 */
package com.zalrator.boxdemo.shortvideo;

import com.zalrator.boxdemo.AppTest;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the short-video tests do on a screen: find views, tap them, read list rows and dialogs. */
final class Ui {

    private Ui() {
    }


    /** Lets the main looper's clock run, e.g. for smooth scrolling. */
    static void run(long millis) {
        // The clock advances in 20 ms steps and rounds up, so millis of 50 runs steps at t = 0, 20
        // and 40 and lets 60 ms pass; millis of 0 or less runs nothing.
        for (long t = 0; t < millis; t += 20) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only one level of child fragments is searched, and each parent is checked before its
            // children, so a matching parent wins; null means no match at either level.
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    /** The first view of the given type under root, depth first. */
    static <T extends View> T first(View root, Class<T> type) {
        // The root itself counts, so asking for ViewGroup returns the root when it is one;
        // children are then searched in index order.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }





    static void clickRow(RecyclerView list, int position) {
        AppTest.rows(list).get(position).performClick();
        AppTest.idle();
    }

    static void clickInRow(RecyclerView list, int position, int id) {
        AppTest.rows(list).get(position).findViewById(id).performClick();
        AppTest.idle();
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // The loop ends when read returns -1 at the end of the stream, and the stream is closed
        // only after that, so an IOException from read reaches the caller with the stream still
        // open.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    static String text(View root, int id) {
        // findViewById gives null for an id that is not under root, which fails here with a
        // NullPointerException; a view that is not a TextView fails the cast.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
