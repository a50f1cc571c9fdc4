package com.zalrator.boxdemo.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates from server times in milliseconds since 1970.
 */
public class DateTools {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    /**
     * The day of the time, as "yyyy-MM-dd" (e.g. 2020-05-01).
     */
    public static String getFormat(long time) {
        return getFormat(time, "yyyy-MM-dd");
    }

    /**
     * The time in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm" or "yyyy-MM".
     */
    public static String getFormat(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * How long ago the time was, as the comment and dynamics lists show it: under a minute (or in
     * the future) "刚刚", then "n分钟前", "n小时前", "n天前" (under 30 days), "n个月前" (under a
     * year) and "n年前".
     */
    public static String getTimeFormatText(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < MONTH) {
            return diff / DAY + "天前";
        }
        if (diff < YEAR) {
            return diff / MONTH + "个月前";
        }
        return diff / YEAR + "年前";
    }
}
