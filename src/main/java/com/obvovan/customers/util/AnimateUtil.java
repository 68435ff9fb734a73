package com.obvovan.customers.util;

import android.view.Gravity;

import com.obvovan.customers.R;

/**
 * 弹出面板的进出动画
 */
public class AnimateUtil {

    /**
     * A panel at the bottom (Gravity.BOTTOM) slides up in and down out; any other panel fades.
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        if (gravity == Gravity.BOTTOM) {
            return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
        }
        return isInAnimation ? android.R.anim.fade_in : android.R.anim.fade_out;
    }
}
