package com.zalrator.boxdemo.util;

import java.util.Locale;

public class TimeTools {
    /**
     * A countdown of milliseconds as "HH:mm:ss" with all hours counted (2 days 3 hours -> "51:00:00");
     * a negative time shows "00:00:00".
     */
    public static String getCountTimeByLong(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
    }
}
