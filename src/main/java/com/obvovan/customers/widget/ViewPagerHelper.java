/*
 * Passes straight through to the indicator library's helper of the same name, which ties the
 * indicator to the pager's scrolling and page selection.
 */
package com.obvovan.customers.widget;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * ViewPagerHelper
 * 让指示器跟随ViewPager的滑动与选中
 */
public class ViewPagerHelper {

    public static void bind(MagicIndicator magicIndicator, ViewPager viewPager) {
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
