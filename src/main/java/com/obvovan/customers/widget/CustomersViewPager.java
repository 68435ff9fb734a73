/*
 * A ViewPager whose one-argument setCurrentItem always jumps to the page with no scroll animation,
 * while swiping by hand works as usual.
 */
package com.obvovan.customers.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * CustomersViewPager
 * 标签页ViewPager：手势可滑动，点击标签切换时直接跳到目标页，不经过中间页
 */
public class CustomersViewPager extends ViewPager {

    public CustomersViewPager(Context context) {
        super(context);
    }

    public CustomersViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        // Callers of setCurrentItem(item, true) still get the animated change.
        super.setCurrentItem(item, false);
    }
}
