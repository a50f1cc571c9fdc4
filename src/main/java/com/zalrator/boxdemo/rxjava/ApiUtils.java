/*
 * Builds the app's single Retrofit ApiService on first use and hands out that same instance
 * afterwards; callers reach the server only through getApi().
 */
package com.zalrator.boxdemo.rxjava;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit service. The server's base URL is the setting R.string.server_url.
 */
public class ApiUtils {
    private static ApiService api;

    /**
     * Synchronized so that two threads making the first call build one client, not two; the base
     * URL is read only then, so a later change to the string is not picked up.
     */
    public static synchronized ApiService getApi() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(AbsSuperApplication.getContext().getString(R.string.server_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return api;
    }
}
