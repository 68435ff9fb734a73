/*
 * A ScrollView that adds a stretchy pull at the top and reports a title-bar alpha while it
 * scrolls. While the view sits at scroll 0, onTouchEvent moves the first child down by half the
 * finger's travel and consumes those moves. On release it animates the child back. startY carries
 * the reference point from one touch event to the next. onScrollChanged turns the scroll offset
 * into an alpha from 0 to 255, using the height given to setHeight.
 */
package com.obvovan.customers.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ElasticScrollView
 * 带回弹效果的ScrollView：在顶部继续下拉时内容跟随下移，松手后弹回；
 * 滚动时按滚动距离回调标题栏的透明度
 */
public class ElasticScrollView extends ScrollView {

    /**
     * 回弹的阻尼：内容只跟随下拉距离的一半
     */
    private static final float DAMPING = 0.5f;
    /**
     * Milliseconds taken by the child to slide back to rest after release.
     */
    private static final int BACK_DURATION = 300;

    private int height;
    /**
     * Below zero means no reference point yet; up and cancel reset it.
     */
    private float startY = -1;
    private OnScrollViewScrollChanged scrollViewScrollChanged;

    public interface OnScrollViewScrollChanged {
        /**
         * @param changeType 1：滚动到顶部，标题栏透明；2：已滚动，按 lessY 设置透明度
         * @param lessY      透明度 0-255
         */
        void onScrollChanged(int changeType, float lessY);
    }

    public ElasticScrollView(Context context) {
        super(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElasticScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置标题栏高度：滚动这段距离后标题栏完全不透明
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setScrollViewScrollChanged(OnScrollViewScrollChanged scrollViewScrollChanged) {
        this.scrollViewScrollChanged = scrollViewScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewScrollChanged == null) {
            return;
        }
        if (t <= 0) {
            scrollViewScrollChanged.onScrollChanged(1, 0);
        } else {
            // A title height not measured yet (0) makes the bar opaque as soon as it scrolls.
            float alpha = height > 0 ? Math.min(255f, 255f * t / height) : 255f;
            // Example: with height 200, a scroll of 50 gives 255 * 50 / 200 = 63.75, and from a
            // scroll of 200 on it stays at 255.
            scrollViewScrollChanged.onScrollChanged(2, alpha);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View inner = getChildCount() > 0 ? getChildAt(0) : null;
        if (inner != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // The pull is measured from where the content reached the top.
                    if (startY < 0 || getScrollY() > 0) {
                        // Example: while content is still scrolled, startY follows the finger on
                        // every move; if the top is reached with the finger at y 300, a later move
                        // to y 340 pulls 40 and shifts the child 20 px.
                        startY = ev.getY();
                    }
                    float pull = ev.getY() - startY;
                    if (getScrollY() == 0 && pull > 0) {
                        inner.setTranslationY(pull * DAMPING);
                        // Consuming the move keeps the ScrollView from also acting on it while the
                        // child is stretched.
                        return true;
                    }
                    // Scrolled content or an upward pull drops any stretch at once instead of
                    // animating it.
                    inner.setTranslationY(0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startY = -1;
                    if (inner.getTranslationY() != 0) {
                        inner.animate().translationY(0).setDuration(BACK_DURATION).start();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
