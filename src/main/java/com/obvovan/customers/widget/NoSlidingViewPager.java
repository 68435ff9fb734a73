/*
 * A ViewPager whose swiping can be switched off: with isScroll false both touch hooks report the
 * event as unhandled, so gestures do not move pages while code can still change them.
 */
package com.obvovan.customers.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * NoSlidingViewPager
 * 可禁止滑动的ViewPager：setScroll(false) 后只能通过 setCurrentItem 切换页面，且切换时不做滑动动画
 */
public class NoSlidingViewPager extends ViewPager {

    /**
     * Starts true; the same flag also decides whether setCurrentItem animates.
     */
    private boolean isScroll = true;

    public NoSlidingViewPager(Context context) {
        super(context);
    }

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否可以手势滑动
     * @param isScroll false 禁止滑动
     */
    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is off the super call is skipped entirely, so the pager never starts a
        // drag.
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // With swiping off the tabs jump straight to their page.
        super.setCurrentItem(item, isScroll);
    }
}
