package com.obvovan.customers.widget.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * ShimmerTextView
 * 加载中提示文字：一道高光从左到右反复扫过文字
 */
public class ShimmerTextView extends AppCompatTextView {

    private static final int DURATION = 1500;

    private ValueAnimator animator;
    private LinearGradient gradient;
    private final Matrix gradientMatrix = new Matrix();

    public ShimmerTextView(Context context) {
        super(context);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始闪光动画；已在运行时不重复开始
     */
    public void startShimmer() {
        if (animator != null && animator.isRunning()) {
            return;
        }
        int textColor = getCurrentTextColor();
        // The band is the text colour with a white highlight in its middle.
        gradient = new LinearGradient(0, 0, 100, 0,
                new int[]{textColor, Color.WHITE, textColor}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        getPaint().setShader(gradient);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            int width = Math.max(getWidth(), 1);
            // The 100px band is stretched to the view's width and swept from off the left edge to
            // off the right edge.
            gradientMatrix.setScale(width / 100f, 1f);
            gradientMatrix.postTranslate((2 * fraction - 1) * width, 0);
            if (gradient != null) {
                gradient.setLocalMatrix(gradientMatrix);
            }
            invalidate();
        });
        animator.start();
    }

    /**
     * 停止闪光动画，文字恢复原色
     */
    public void stopShimmer() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        gradient = null;
        getPaint().setShader(null);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShimmer();
        super.onDetachedFromWindow();
    }
}
