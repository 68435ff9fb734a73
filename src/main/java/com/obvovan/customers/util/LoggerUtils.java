/*
 * Logging facade whose d and e methods discard every message.
 */
package com.obvovan.customers.util;

public class LoggerUtils {
    // 日志输出已关闭
    public static  void  d(final String TAG, String msg) {
    }
    public static  void  e(final String TAG, String msg) {
    }
}
