package com.zalrator.boxdemo.util;

/**
 * Counts (likes, comments, plays, sales) as the lists show them: below 10,000 the number itself,
 * from 10,000 in units of 万 written "w" with one decimal cut off, not rounded (12345 -> "1.2w",
 * 10000 -> "1w", 19999 -> "1.9w"), and from 100,000,000 in units of 亿 the same way
 * (123456789 -> "1.2亿").
 */
public class NumUtils {
    private static final long WAN = 10000L;
    private static final long YI = 100000000L;

    public static String numberFilter(int number) {
        return format(number);
    }

    /**
     * As numberFilter; null counts as 0.
     */
    public static String numberLongFilter(Long number) {
        return format(number == null ? 0L : number);
    }

    private static String format(long number) {
        if (number < 0) {
            return "-" + format(-number);
        }
        if (number < WAN) {
            return String.valueOf(number);
        }
        if (number < YI) {
            return oneDecimal(number, WAN) + "w";
        }
        return oneDecimal(number, YI) + "亿";
    }

    private static String oneDecimal(long number, long unit) {
        long tenths = number / (unit / 10);
        long whole = tenths / 10;
        long decimal = tenths % 10;
        return decimal == 0 ? String.valueOf(whole) : whole + "." + decimal;
    }
}
