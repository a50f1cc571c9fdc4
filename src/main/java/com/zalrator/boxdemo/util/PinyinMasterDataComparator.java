package com.zalrator.boxdemo.util;

import com.zalrator.boxdemo.bean.MasterData;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders masters A–Z by the pinyin of their names' first letter (DigitUtil.getPinYinFirst), with
 * the names filed under "#" last; names under the same letter are ordered by their whole pinyin.
 */
public class PinyinMasterDataComparator implements Comparator<MasterData> {

    @Override
    public int compare(MasterData o1, MasterData o2) {
        String letter1 = DigitUtil.getPinYinFirst(o1.getNewsMasterName());
        String letter2 = DigitUtil.getPinYinFirst(o2.getNewsMasterName());
        if (!letter1.equals(letter2)) {
            if ("#".equals(letter1)) {
                return 1;
            }
            if ("#".equals(letter2)) {
                return -1;
            }
            return letter1.compareTo(letter2);
        }
        return toPinyin(o1.getNewsMasterName()).compareTo(toPinyin(o2.getNewsMasterName()));
    }

    /**
     * The name with each Chinese character replaced by its pinyin (without tone), in lower case.
     */
    private static String toPinyin(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            if (pinyin != null && pinyin.length > 0) {
                sb.append(pinyin[0].replaceAll("[0-9]", ""));
            } else {
                sb.append(c);
            }
        }
        return sb.toString().toLowerCase(Locale.US);
    }
}
