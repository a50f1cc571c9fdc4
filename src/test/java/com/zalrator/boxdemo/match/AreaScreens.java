package com.zalrator.boxdemo.match;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zalrator.boxdemo.AppTest;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.android.plugins.RxAndroidPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Helpers of the match area's screen tests: waiting for answers that arrive on OkHttp's own
 * threads, and the rows a list shows (each bound by the screen's own adapter).
 */
abstract class AreaScreens extends AppTest {
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** As AppTest's, but the screen is destroyed after the test (so its EventBus subscribers go). */
    @Override
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        intent = intent == null ? new Intent() : intent;
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        idle();
        return screen.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop().destroy();
        }
        idle();
    }

    /** Runs the main looper until the condition holds (answers come from other threads), at most 10 s. */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
    }

    /**
     * Answers of the app's API reach the screen through the main looper (on idle) instead of at
     * once, as on a device, for a screen that sets itself up after its request is sent.
     */
    static void answersOnMainLooper() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(null);
    }


    /** Runs the main looper for a while, for an answer whose arrival changes nothing on screen. */
    static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() >= end);
    }

    /** Each row of the list as the texts it shows, joined by spaces. */
    static List<String> rowTexts(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(String.join(" ", texts(holder.itemView)));
        }
        return out;
    }

    static List<String> rowTexts(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.add(String.join(" ", texts(adapter.getView(i, null, list))));
        }
        return out;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
