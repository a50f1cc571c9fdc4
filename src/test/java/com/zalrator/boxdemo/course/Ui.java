package com.zalrator.boxdemo.course;

import com.zalrator.boxdemo.AppTest;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the course tests do on a screen: tap texts, read list rows, answer dialogs, follow intents. */
final class Ui {
    private Ui() {
    }


    /**
     * Answers reach the screen through the main looper, as on a phone, for the screens that ask
     * before their lists exist.
     */
    static void answersOnLooper() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return AndroidSchedulers.from(Looper.getMainLooper());
            }
        });
    }

    static <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppTest.idle();
        return fragment;
    }





    static void confirm() {
        AppTest.click(AppTest.dialog(), "确定");
    }



    /** Taps a view of the row at the position. */
    static void tapRow(RecyclerView list, int position, int id) {
        View row = AppTest.rows(list).get(position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        AppTest.idle();
    }

    /** The intent the app started last (from any screen), or fails. */
    static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent;
    }

    static String startedClass() {
        return started().getComponent().getClassName();
    }
}
