/*
 * Checks the device's location settings before a location request.
 */
package com.zalrator.boxdemo.util;

import android.content.Context;
import android.location.LocationManager;

public class GPSUtils {
    /**
     * Whether location is switched on: satellite (GPS) or network location.
     */
    public static boolean isOPen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        // Either provider being on is enough, so a phone with only network location enabled still
        // gives true.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
