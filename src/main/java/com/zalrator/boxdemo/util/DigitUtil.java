package com.zalrator.boxdemo.util;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Locale;

/**
 * Index letters for A–Z lists of names.
 */
public class DigitUtil {
    /**
     * The capital letter a name is filed under: the first letter of its first character, or of
     * that character's pinyin for a Chinese character ("张三" -> "Z", "abc" -> "A"); anything
     * else (digits, signs, empty or null) is filed under "#".
     */
    public static String getPinYinFirst(String name) {
        if (name == null) {
            return "#";
        }
        String text = name.trim();
        if (text.isEmpty()) {
            return "#";
        }
        char c = text.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(c).toUpperCase(Locale.US);
        }
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0 && !pinyin[0].isEmpty()) {
            char first = Character.toUpperCase(pinyin[0].charAt(0));
            if (first >= 'A' && first <= 'Z') {
                return String.valueOf(first);
            }
        }
        return "#";
    }
}
