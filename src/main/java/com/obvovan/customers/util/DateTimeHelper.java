package com.obvovan.customers.util;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期工具
 */
public class DateTimeHelper {
    /**
     * Year, month and day at the start of a date text: "2021-05-01", "2021/5/1", "2021年05月01日",
     * optionally followed by a time.
     */
    private static final Pattern DATE = Pattern.compile("^\\s*(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})");

    /**
     * 是否为周末（周六或周日）；不是日期的文字返回false
     */
    public static boolean isWekend(String date) {
        if (date == null) {
            return false;
        }
        Matcher matcher = DATE.matcher(date);
        if (!matcher.find()) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)) - 1, Integer.parseInt(matcher.group(3)));
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }
}
