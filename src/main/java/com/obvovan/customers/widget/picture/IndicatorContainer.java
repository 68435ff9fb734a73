/*
 * Lays out one small dot per page in a centred horizontal row and paints the selected dot solid
 * white and the others half-transparent white. setIndicators rebuilds every dot and then hands the
 * selection to setCurrent, which is also called on its own as pages change; both keep the current
 * field. setIndicators has to come first, because setCurrent ignores any position that has no dot
 * yet.
 */
package com.obvovan.customers.widget.picture;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * IndicatorContainer
 * 图片浏览的页码圆点：一页一个点，当前页为白色实点；只有一页时不显示
 */
public class IndicatorContainer extends LinearLayout {

    private int current = -1;

    public IndicatorContainer(Context context) {
        super(context);
        init();
    }

    public IndicatorContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndicatorContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * 按页数重建圆点并选中 current
     */
    public void setIndicators(int count, int current) {
        removeAllViews();
        // Cleared before selecting, so when the requested page is out of range no stale index
        // survives the rebuild and current stays -1.
        this.current = -1;
        // Dots are 6 dp wide with 3 dp on each side, so neighbours sit 6 dp apart; at density 2.0
        // that is 12 px dots.
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(dp(3), 0, dp(3), 0);
            addView(dot, params);
        }
        // A count of 0 or 1 hides the row entirely.
        setVisibility(count > 1 ? VISIBLE : GONE);
        setCurrent(current);
    }

    /**
     * 选中第 position 页的圆点
     */
    public void setCurrent(int position) {
        // Also rejects any position while there are no dots, e.g. before the first setIndicators.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            // Every dot is repainted on each call, so the earlier selection loses its white fill.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            getChildAt(i).setBackground(dot);
        }
    }

    private int dp(float value) {
        // The added 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5, which becomes
        // 5.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) + 0.5f);
    }
}
