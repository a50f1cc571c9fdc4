package com.zalrator.boxdemo.boxingvideo;

import com.zalrator.boxdemo.AppTest;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the boxing-video tests do on a screen: find and tap texts, read list rows, answer dialogs. */
final class Ui {
    private Ui() {
    }





    /** Answers the open confirmation with "确定". */
    static void confirm() {
        AppTest.click(AppTest.dialog(), "确定");
    }



    /** Taps the row at the given position. */
    static void clickRow(RecyclerView list, int position) {
        AppTest.rows(list).get(position).performClick();
        AppTest.idle();
    }

    /** Taps the view with the given id in the row at the given position. */
    static void clickInRow(RecyclerView list, int position, int id) {
        AppTest.rows(list).get(position).findViewById(id).performClick();
        AppTest.idle();
    }
}
