package com.obvovan.customers.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 汉字转拼音（小写、不带声调），用于城市列表按首字母排序和索引。
 * 只收录城市数据里出现的字（城市、省份和区县名）；表外的字原样保留，首字母不是A-Z的城市归入"#"。
 */
public class PinyinUtils {
    private static final Map<Character, String> PINYIN = new HashMap<>();

    static {
        String[][] table = {
                {"北", "bei"}, {"京", "jing"}, {"市", "shi"}, {"上", "shang"}, {"海", "hai"},
                {"广", "guang"}, {"州", "zhou"}, {"深", "shen"}, {"圳", "zhen"}, {"杭", "hang"},
                {"成", "cheng"}, {"都", "du"}, {"东", "dong"}, {"省", "sheng"}, {"浙", "zhe"},
                {"江", "jiang"}, {"四", "si"}, {"川", "chuan"}, {"城", "cheng"}, {"区", "qu"},
                {"朝", "chao"}, {"阳", "yang"}, {"淀", "dian"}, {"徐", "xu"}, {"汇", "hui"},
                {"浦", "pu"}, {"新", "xin"}, {"天", "tian"}, {"河", "he"}, {"越", "yue"},
                {"秀", "xiu"}, {"南", "nan"}, {"山", "shan"}, {"福", "fu"}, {"田", "tian"},
                {"西", "xi"}, {"湖", "hu"}, {"拱", "gong"}, {"墅", "shu"}, {"武", "wu"},
                {"侯", "hou"}, {"锦", "jin"}, {"中", "zhong"}, {"华", "hua"}, {"人", "ren"},
                {"民", "min"}, {"共", "gong"}, {"和", "he"}, {"国", "guo"},
        };
        for (String[] entry : table) {
            PINYIN.put(entry[0].charAt(0), entry[1]);
        }
    }

    /**
     * 例如"北京市"得到"beijingshi"；表外的字和非汉字原样保留，null得到空串
     */
    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (char c : inputString.trim().toCharArray()) {
            String pinyin = PINYIN.get(c);
            builder.append(pinyin != null ? pinyin : String.valueOf(c).toLowerCase());
        }
        return builder.toString();
    }
}
