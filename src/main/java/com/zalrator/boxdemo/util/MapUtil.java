/*
 * Builds route URIs for the Baidu and Tencent map apps and launches them, with isBaiduMapInstalled
 * and isTencentMapInstalled letting callers check for an app first.
 */
package com.zalrator.boxdemo.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.zalrator.boxdemo.application.AbsSuperApplication;

import java.util.Locale;

/**
 * Route planning in the Baidu and Tencent map apps. Coordinates are GCJ-02 (as the AMap location
 * SDK and the server use them); an origin of 0,0 means "from where I am".
 */
public class MapUtil {
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String TENCENT_PACKAGE = "com.tencent.map";

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU_PACKAGE);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(TENCENT_PACKAGE);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that is
     * returned as false.
     */
    private static boolean isInstalled(String packageName) {
        try {
            AbsSuperApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens Baidu Map with a driving route to the destination.
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        // The origin is left out only when both coordinates are 0, so Baidu plans from the current
        // position.
        if (slat != 0 || slon != 0) {
            uri.append("origin=").append(point(slat, slon, sname)).append('&');
        }
        uri.append("destination=").append(point(dlat, dlon, dname))
                .append("&coord_type=gcj02&mode=driving&src=").append(Uri.encode(context.getPackageName()));
        open(context, uri.toString(), BAIDU_PACKAGE);
    }

    private static String point(double lat, double lon, String name) {
        // Locale.US keeps a decimal point rather than a comma, and %f gives six decimals: (39.9,
        // 116.4, "Home") becomes "latlng:39.900000,116.400000|name:Home" before encoding, which
        // escapes the colon, comma and bar.
        String latlng = String.format(Locale.US, "latlng:%f,%f", lat, lon);
        return Uri.encode(name == null || name.isEmpty() ? latlng : latlng + "|name:" + name);
    }

    /**
     * Opens Tencent Map with a driving route to the destination.
     */
    public static void openTencentMap(Context context, double slat, double slon, String sname,
                                      double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive");
        if (slat != 0 || slon != 0) {
            uri.append("&from=").append(Uri.encode(sname == null ? "" : sname))
                    .append(String.format(Locale.US, "&fromcoord=%f,%f", slat, slon));
        } else {
            // With no origin, Tencent gets the label 我的位置 and the keyword CurrentLocation in place
            // of coordinates.
            uri.append("&from=").append(Uri.encode("我的位置")).append("&fromcoord=CurrentLocation");
        }
        // A null destination name is sent as an empty to= value rather than the text "null".
        uri.append("&to=").append(Uri.encode(dname == null ? "" : dname))
                .append(String.format(Locale.US, "&tocoord=%f,%f", dlat, dlon))
                .append("&referer=").append(Uri.encode(context.getPackageName()));
        open(context, uri.toString(), TENCENT_PACKAGE);
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage limits the intent to that one app, and NEW_TASK lets a non-activity context
        // start it; if no activity handles the URI, a toast is shown instead of a crash.
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            ToastUtils.makeText("无法打开地图");
        }
    }
}
