/*
 * Draws a horizontal progress bar as two round-capped lines along the view's top edge. The grey
 * base line runs across the whole track width, and the coloured progress line runs from x = 0 to
 * progressEnd. The constructor reads the two colours from XML before it builds the paints.
 * onMeasure fixes the track length in viewWidth. startAnim animates progressEnd from 0 up to a
 * target over two seconds and redraws on each frame.
 */
package com.obvovan.customers.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.obvovan.customers.R;

/**
 * ProgressView
 * describe
 */
public class ProgressView extends View {

    private static final String TAG = ProgressView.class.getName();

    private Paint bPaint; //底部画笔
    private Paint paint;  //顶部画笔
    private int progressColor;//进度颜色
    private int defaultColor;//底部颜色

    private int viewWidth;//视图宽
    private int viewHeight;//视图高
    private int progressEnd;//进度终点

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Zero means "no progress": onDraw skips the top line entirely while progressEnd is 0.
        progressEnd = 0;

        // init must run before initPaint, because the paints copy defaultColor and progressColor.
        // With the one-argument constructor attrs is null, so both colours stay 0, which is fully
        // transparent.
        init(context, attrs);
        initPaint();
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 of the CustomProgress styleable is the base colour, falling back to
            // color_999999. Index 1 is the progress colour, falling back to main_color.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgress);
            defaultColor = typedArray.getColor(0,
                    ContextCompat.getColor(context, R.color.color_999999));
            progressColor = typedArray.getColor(1,
                    ContextCompat.getColor(context, R.color.main_color));
            typedArray.recycle();
        }
    }

    private void initPaint() {
        bPaint = new Paint();
        bPaint.setAntiAlias(true);
        // The 10 px stroke is the bar thickness. With a ROUND cap, each end of a line also bulges
        // 5 px past its endpoint.
        bPaint.setStrokeWidth(10);// 画笔宽度
        bPaint.setColor(defaultColor);// 进度条颜色
        bPaint.setStyle(Paint.Style.FILL);
        bPaint.setStrokeCap(Paint.Cap.ROUND);// 笔触类型

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 针对手机适配处理
     *
     * @param widthMeasureSpec  宽度的测量规则
     * @param heightMeasureSpec 高度的测量规则
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets a measured size first. Every branch below overrides it through
        // setMeasuredDimension, except the final inner else, which keeps super's size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 1、设置一个默认的值
        int width = 480;
        // These 480 x 240 px defaults replace a dimension whose mode is AT_MOST (wrap_content).
        // For example, a wrap_content width inside a 1080 px wide parent arrives as AT_MOST 1080
        // and is measured as 480.
        int height = 240;

        // 2、获取宽高的模式、大小
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 3 测量区域宽高均为wrap_content
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {   // wrap_content
            // 3.1 宽、高度为默认值
            setMeasuredDimension(width, height);
            // 3.2 默认宽、高度
            width = 480;
            height = 240;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // 4 测量区域宽度为wrap_content，这时其宽度永远为默认值
            setMeasuredDimension(width, heightSize);
            width = 480;
            height = 240;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // 5 测量区域高度为wrap_content
            setMeasuredDimension(widthSize, height);
            width = widthSize;
            height = 240;
        } else {
            if (widthMode == MeasureSpec.EXACTLY) {
                //6 测量区域宽度为明确尺寸时，或值为fill_parent
                width = widthSize;
                setMeasuredDimension(widthSize, heightSize);
            } else if (heightMode == MeasureSpec.EXACTLY) {
                //7 测量区域高度为明确尺寸时，或值为fill_parent
                height = heightSize;
                setMeasuredDimension(widthSize, heightSize);
            } else {
                // Reached only when both modes are UNSPECIFIED. The measured size then stays
                // whatever super.onMeasure chose, while the track length falls back to 480.
                width = 480;
                height = 240;
            }
        }
        // viewWidth is the track length used in onDraw. It becomes widthSize when only the height
        // is AT_MOST, or when neither mode is AT_MOST and the width is EXACTLY. For example, an exact width of 1080 gives a
        // 1080 px track, while a wrap_content width gives 480.
        viewWidth = width;
        viewHeight = height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 抗锯齿并过滤位图
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        //绘制底部进度
        canvas.drawLine(0, 0, viewWidth, 0, bPaint);
        //绘制顶部进度
        if (progressEnd != 0) {
            // Drawn after the base line so that it covers it. A progressEnd larger than viewWidth
            // extends beyond the grey track.
            canvas.drawLine(0, 0, progressEnd, 0, paint);
        }
    }

    public void startAnim(int endPosition) {
        // The target is stored at once, but the animator's first frame sets progressEnd back to 0,
        // so the bar visibly grows from empty.
        progressEnd = endPosition;
        // Example: startAnim(540) steps linearly from 0 to 540 px over 2000 ms, about 270 px per
        // second. Each call creates a new animator, and none is cancelled here.
        ValueAnimator mValueAnimator = ValueAnimator.ofInt(0, endPosition);
        mValueAnimator.addUpdateListener(animation -> {
            progressEnd = (Integer) animation.getAnimatedValue();
            // invalidate schedules onDraw, which reads the progressEnd value just written.
            invalidate();
        });
        mValueAnimator.setDuration(2000);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.start();
    }
}
