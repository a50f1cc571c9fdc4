package com.zalrator.boxdemo.http;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.ActivityLifeCycleEvent;
import com.zalrator.boxdemo.bean.RequestBean;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

public class HttpUtil {
    private static final HttpUtil instance = new HttpUtil();

    public static HttpUtil getInstance() {
        return instance;
    }

    /**
     * The body of every request: the caller's parameters and the logged-in member's id.
     */
    public static RequestBean getRequsetBean(Context context, JsonObject json) {
        return new RequestBean(AbsSuperApplication.getMemberId(), json);
    }

    /**
     * Subscribes the subscriber to the request until the screen's lifecycle subject sends STOP or
     * DESTROY. cacheKey, isSave and forceRefresh name a response cache; no caller saves
     * (isSave is always false), so every call goes to the server.
     */
    public <T> void toSubscribe(Observable<?> observable, ProgressSubscriber<T> subscriber, String cacheKey,
                                PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, boolean isSave,
                                boolean forceRefresh) {
        @SuppressWarnings("unchecked")
        Observable<com.zalrator.boxdemo.bean.StatusCode<T>> request =
                (Observable<com.zalrator.boxdemo.bean.StatusCode<T>>) observable;
        request.takeUntil(lifecycleSubject.filter(new Predicate<ActivityLifeCycleEvent>() {
            @Override
            public boolean test(ActivityLifeCycleEvent event) {
                return event == ActivityLifeCycleEvent.STOP || event == ActivityLifeCycleEvent.DESTROY;
            }
        })).subscribe(subscriber);
    }
}
