/*
 * Converts an int by splitting it into four-digit groups, writing each group with 十/百/千 and then
 * its 万 or 亿 unit, and inserting 零 where digits are skipped.
 */
package com.zalrator.boxdemo.util;

/**
 * Whole numbers in Chinese numerals, as in "第十一名": 4 -> "四", 10 -> "十", 11 -> "十一",
 * 101 -> "一百零一", 110 -> "一百一十", 10001 -> "一万零一".
 */
public class NumberToChineseUtil {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTION_UNITS = {"", "万", "亿"};

    public static String intToChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        // Widening to long before negating keeps Integer.MIN_VALUE from overflowing.
        long value = number;
        String sign = "";
        if (value < 0) {
            sign = "负";
            value = -value;
        }
        // Three groups of four digits reach 999,999,999,999, more than any int; 123456789 splits
        // into 6789, 2345 and 1.
        int[] sections = new int[3];
        for (int i = 0; i < sections.length; i++) {
            sections[i] = (int) (value % 10000);
            value /= 10000;
        }
        StringBuilder sb = new StringBuilder();
        boolean zeroPending = false;
        for (int i = sections.length - 1; i >= 0; i--) {
            int section = sections[i];
            if (section == 0) {
                zeroPending = sb.length() > 0;
                continue;
            }
            // A 零 is needed after an all-zero group or before a group under 1000: 10001 gives
            // "一万", then "零一".
            if (sb.length() > 0 && (zeroPending || section < 1000)) {
                sb.append(DIGITS[0]);
            }
            sb.append(sectionToChinese(section)).append(SECTION_UNITS[i]);
            zeroPending = false;
        }
        String result = sb.toString();
        // A leading 一 before 十 is dropped: 10 gives "十", 150000 gives "十五万", while 110 keeps
        // "一百一十".
        if (result.startsWith("一十")) {
            result = result.substring(1);
        }
        return sign + result;
    }

    /**
     * 1..9999 without a leading zero: 1010 -> "一千零一十".
     */
    private static String sectionToChinese(int section) {
        StringBuilder sb = new StringBuilder();
        boolean zeroPending = false;
        for (int pos = 3; pos >= 0; pos--) {
            int digit = section / (int) Math.pow(10, pos) % 10;
            if (digit == 0) {
                // A zero owes a 零 only once a digit has been written, so leading zeros add nothing
                // and trailing zeros never get one.
                zeroPending = sb.length() > 0;
            } else {
                if (zeroPending) {
                    sb.append(DIGITS[0]);
                }
                sb.append(DIGITS[digit]).append(UNITS[pos]);
                zeroPending = false;
            }
        }
        return sb.toString();
    }
}
