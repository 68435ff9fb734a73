/*
 * Checks phone, email, Chinese-name and password text, and masks phone numbers.
 */
package com.obvovan.customers.util;

import android.widget.TextView;

/**
 * 输入校验
 */
public class RegexUtil {
    /**
     * 手机号：1开头，第二位3-9，共11位
     */
    private static final String MOBILE = "^1[3-9]\\d{9}$";
    private static final String EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";
    /**
     * 汉字（联系人姓名）
     */
    private static final String CHINESE = "^[\\u4e00-\\u9fa5]+$";
    /**
     * 登录密码：至少6位，与找回/设置密码时的校验（不少于6位）一致，那里设的密码都能用来登录
     */
    private static final String PASSWORD = "^.{6,}$";

    /**
     * 控件文字，去掉首尾空白
     */
    public static String textToString(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return "";
        }
        // Trimmed so that a pasted number with spaces around it still passes checkMobile.
        return textView.getText().toString().trim();
    }

    public static boolean checkMobile(String mobile) {
        return mobile != null && mobile.matches(MOBILE);
    }

    public static boolean checkEmail(String email) {
        return email != null && email.matches(EMAIL);
    }

    /**
     * 隐藏手机号中间四位：13812345678 → 138****5678；不是11位时原样返回
     */
    public static String maskMobile(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            // null becomes the empty string, so callers can set the result on a view without a
            // check.
            return mobile == null ? "" : mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static boolean IsChinese(String str) {
        return str != null && str.matches(CHINESE);
    }

    /**
     * 密码格式校验，返回true表示密码不符合要求
     */
    public static boolean IsPassWord12(String password) {
        // Inverted: true means rejected, and null counts as rejected; "abc123" gives false.
        return password == null || !password.matches(PASSWORD);
    }
}
