/*
 * Paints a drop shadow behind the children of a RelativeLayout by drawing a transparent rectangle
 * that carries a paint shadow layer. init reads the shadow colour, blur radius, x/y offset and
 * shadow sides from XML, and switches the view to a software layer so the shadow layer is rendered
 * on a plain rectangle. onLayout shrinks mRectF inward from each chosen side by the radius plus 5
 * dp, and pulls its right and bottom edges in by the offsets. onDraw then draws that rectangle
 * beneath the children.
 */
package com.obvovan.customers.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.obvovan.customers.R;

/**
 * ShadowLayout
 * 自定义阴影View
 */
public class ShadowLayout extends RelativeLayout {
    private Paint mPaint;
    //阴影的颜色
    private int mShadowColor;
    //阴影的大小
    private float mShadowRadius;
    //阴影向x轴偏移量
    private float mShadowDx;
    //阴影向y轴偏移量
    private float mShadowDy;
    //设置那边边有阴影
    private int mShadowSide;

    private RectF mRectF;

    //默认有5dp的空余像素位置
    private static final float DEFAULT_SPACE = 5;

    public static final int LEFT = 1;
    /**
     * The flags sit 4 bits apart, so any sides can be OR-ed together. ALL is 1 + 16 + 256 + 4096 =
     * 4369, and the XML side value is tested against these same bits.
     */
    public static final int TOP = 1 << 4;
    public static final int RIGHT = 1 << 8;
    public static final int BOTTOM = 1 << 12;
    public static final int ALL = 1 | 1 << 4 | 1 << 8 | 1 << 12;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mRectF = new RectF();

        mShadowColor = Color.TRANSPARENT;
        mShadowRadius = 0;
        mShadowDx = 0;
        mShadowDy = 0;
        mShadowSide = ALL;

        init(attrs);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Example: radius 10 px at density 3 gives dip2px(5) = 15.5, so space = 25.5 px.
        float space = mShadowRadius + dip2px(DEFAULT_SPACE);

        float measuredWidth = getWidth();
        float measuredHeight = getHeight();

        // 有阴影的一边留出空余位置
        float left = (mShadowSide & LEFT) == LEFT ? space : 0;
        float top = (mShadowSide & TOP) == TOP ? space : 0;
        float right = measuredWidth;
        float bottom = measuredHeight;

        if ((mShadowSide & RIGHT) == RIGHT) {
            right = getWidth() - space;
        }
        if ((mShadowSide & BOTTOM) == BOTTOM) {
            bottom = getHeight() - space;
        }

        // Subtracting the offsets leaves room for the shifted shadow. With dx = 4, right becomes
        // 270.5, so the shadow moved 4 px right ends at the same inset.
        if (mShadowDy != 0) {
            bottom = bottom - mShadowDy;
        }
        if (mShadowDx != 0) {
            right = right - mShadowDx;
        }

        mRectF.left = left;
        mRectF.top = top;
        mRectF.right = right;
        mRectF.bottom = bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setShadowLayer(mShadowRadius, mShadowDx, mShadowDy, mShadowColor);
        // The paint colour is transparent, so only the shadow shows. super.onDraw has already
        // drawn the background, and the children are drawn after this method.
        canvas.drawRect(mRectF, mPaint);
    }

    private void init(AttributeSet attrs) {
        // setWillNotDraw(false) is required because a ViewGroup skips onDraw by default, and then
        // no shadow would be painted.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);

        // Styleable indexes: 0 is the colour (default black), 1 is dx, 2 is dy, 3 is the radius
        // (all three default to 0 dp), and 4 is the side bitmask (default ALL).
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowLayout);

        if (ta != null) {
            mShadowColor = ta.getColor(0, ContextCompat.getColor(getContext(), android.R.color.black));
            mShadowRadius = ta.getDimension(3, dip2px(0));
            mShadowDx = ta.getDimension(1, dip2px(0));
            mShadowDy = ta.getDimension(2, dip2px(0));
            mShadowSide = ta.getInt(4, ALL);
            ta.recycle();
        }

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setShadowLayer(mShadowRadius, mShadowDx, mShadowDy, mShadowColor);
    }

    private float dip2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating would round the result, but the value stays a float here,
        // so the result is simply half a pixel larger.
        return (dpValue * scale + 0.5f);
    }

    /**
     * The shadow layer is set on mPaint at each draw, and mRectF only in onLayout. These setters
     * store the value and request a redraw.
     */
    public void setmShadowColor(int shadowColor) {
        this.mShadowColor = shadowColor;
        invalidate();
    }

    public void setmShadowRadius(float shadowRadius) {
        this.mShadowRadius = shadowRadius;
        invalidate();
    }

    public void setmShadowDx(float shadowDx) {
        this.mShadowDx = shadowDx;
        invalidate();
    }

    public void setmShadowDy(float shadowDy) {
        this.mShadowDy = shadowDy;
        invalidate();
    }

    public void setmShadowSide(int shadowSide) {
        this.mShadowSide = shadowSide;
        invalidate();
    }
}
