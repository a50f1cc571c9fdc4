package com.zalrator.boxdemo.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;

public class UIUtils {
    public static Resources getResources() {
        return AbsSuperApplication.getContext().getResources();
    }

    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static View inflate(Context context, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
    }

    public static int dip2px(int dip) {
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Masks the middle four digits of an 11-digit phone number: 13812345678 -> 138****5678.
     */
    public static String getphone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Loads an image URL (or path) into the view, with the default picture while loading or when
     * there is none.
     */
    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(TextUtils.isEmpty(url) ? null : url)
                .apply(new RequestOptions().placeholder(R.mipmap.mrtx).error(R.mipmap.mrtx))
                .into(imageView);
    }

    /**
     * Loads an image URL (or path) into the view as it is, without a default picture.
     */
    public static void loadCommonImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Opens a web address in the browser.
     */
    public static void openWebUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
