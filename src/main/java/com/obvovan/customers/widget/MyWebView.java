/*
 * A WebView that measures itself to its whole content height, so an outer scrolling parent does
 * the scrolling.
 */
package com.obvovan.customers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * MyWebView
 * 嵌在滚动布局或列表中的WebView：高度随内容展开，不自己滚动
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST size lets the page take its whole content height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Shifting right by 2 keeps the size within the 30 bits a MeasureSpec has for size; the
        // width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
