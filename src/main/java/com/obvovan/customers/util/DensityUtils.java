/*
 * Converts dp to whole pixels.
 */
package com.obvovan.customers.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    /**
     * dp转px，四舍五入
     */
    public static int dip2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds the result: 3 dp at density 2.75 gives 8.
        return (int) (dpValue * scale + 0.5f);
    }
}
