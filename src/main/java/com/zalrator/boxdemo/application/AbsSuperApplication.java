/*
 * Sets up the app-wide services once in onCreate, in this order: the static instance, the toast
 * helper, the chat client, and the LoadSir default with empty, error and loading states. A
 * lifecycle callback then keeps the static activities list in step with each activity's creation
 * and destruction, and finishAllActivityReserver walks that list. getContext and getMemberId
 * depend on instance, so they work only after onCreate has run.
 */
package com.zalrator.boxdemo.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.hyphenate.chat.ChatClient;
import com.kingja.loadsir.core.LoadSir;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.callback.EmptyCallback;
import com.zalrator.boxdemo.callback.ErrorCallback;
import com.zalrator.boxdemo.callback.LoadingCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The Application: keeps the open activities and reads the logged-in member from the stored
 * login ("userInfo" in PreferencesUtils, written when the user logs in).
 */
public class AbsSuperApplication extends Application {
    private static AbsSuperApplication instance;
    /**
     * Static so that the static finishing method can reach it; it holds the activities that were
     * created and not yet destroyed.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        activities.clear();
        ToastUtils.init(this);
        ChatClient.getInstance().init(this);
        LoadSir.beginBuilder()
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new LoadingCallback())
                .commit();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The logged-in member's id, or "" when nobody is logged in.
     */
    public static String getMemberId() {
        String memberId = BaseActivity.getUserInfo(instance).getMemberId();
        // A stored login without an id also yields the empty string, never null.
        return memberId == null ? "" : memberId;
    }

    /**
     * Finishes every open activity except those of the given class.
     */
    public static void finishAllActivityReserver(Class<?> keep) {
        // The loop runs over a copy, so removals made by onActivityDestroyed cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            // The class test is exact, so an instance of a subclass of keep is finished too.
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }
}
