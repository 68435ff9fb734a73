/*
 * A ViewPager for browsing pictures whose two touch hooks catch IllegalArgumentException from the
 * pager's own handling and treat that event as not handled.
 */
package com.obvovan.customers.widget.picture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * HackyViewPager
 * 图片浏览用ViewPager：多指手势偶发的 IllegalArgumentException（pointerIndex out of range）被吞掉
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting leaves the event with the child instead of breaking the whole touch
            // dispatch.
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The failing event is reported as unhandled, and the pager's drag state stays
            // wherever the exception left it.
            return false;
        }
    }
}
