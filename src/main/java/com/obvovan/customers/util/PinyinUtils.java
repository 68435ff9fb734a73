/*
 * Builds lowercase pinyin without tones, one character at a time, with pinyin4j.
 */
package com.obvovan.customers.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（小写、不带声调），用于城市列表按首字母排序和索引。
 * 多音字取第一个读音；非汉字原样保留（小写），首字母不是A-Z的城市归入"#"。
 */
public class PinyinUtils {

    /**
     * 例如"北京市"得到"beijingshi"；null得到空串
     */
    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        // A new format is made on each call; with lowercase and no tones, 北 gives bei, not bei3.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder builder = new StringBuilder();
        // Only surrounding whitespace is trimmed; inner spaces are kept like other non-Chinese
        // characters.
        for (char c : inputString.trim().toCharArray()) {
            String[] pinyin = null;
            try {
                // Returns null for characters with no pinyin, such as A or 1.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                LoggerUtils.e("PinyinUtils", e.getMessage());
            }
            // Falls back to the character itself in lowercase, so "A1路" gives "a1lu".
            builder.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c).toLowerCase());
        }
        return builder.toString();
    }
}
