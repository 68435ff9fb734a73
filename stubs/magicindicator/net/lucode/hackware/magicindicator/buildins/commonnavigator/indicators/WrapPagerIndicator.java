// Stand-in for MagicIndicator (not served here): a filled rounded block behind the selected title's
// text, sliding to the next title as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {

    private int mVerticalPadding;
    /**
     * In this stub the horizontal padding is fixed at 10dp with no setter, and the corner radius
     * is always half the height. MagicIndicator's WrapPagerIndicator lets both be set.
     */
    private final int mHorizontalPadding;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<RectF> mPositions = new ArrayList<>();

    public WrapPagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mVerticalPadding = UIUtil.dip2px(context, 6);
        mHorizontalPadding = UIUtil.dip2px(context, 10);
    }

    public void setVerticalPadding(int verticalPadding) {
        mVerticalPadding = verticalPadding;
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
    }

    @Override
    public void onPositionDataProvide(List<RectF> contentPositions) {
        mPositions = contentPositions;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions == null || mPositions.isEmpty()) {
            return;
        }
        RectF current = mPositions.get(Math.min(Math.max(position, 0), mPositions.size() - 1));
        RectF next = mPositions.get(Math.min(Math.max(position + 1, 0), mPositions.size() - 1));
        mRect.left = current.left + (next.left - current.left) * positionOffset - mHorizontalPadding;
        mRect.right = current.right + (next.right - current.right) * positionOffset + mHorizontalPadding;
        mRect.top = current.top + (next.top - current.top) * positionOffset - mVerticalPadding;
        mRect.bottom = current.bottom + (next.bottom - current.bottom) * positionOffset + mVerticalPadding;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRect.width() > 0) {
            float radius = mRect.height() / 2f;
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
