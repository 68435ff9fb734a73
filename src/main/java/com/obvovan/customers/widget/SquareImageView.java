/*
 * An image view that measures its height with the width spec, so under that spec it comes out
 * square.
 */
package com.obvovan.customers.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * SquareImageView
 * 正方形图片控件：高度始终等于宽度
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any height given in the layout is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
