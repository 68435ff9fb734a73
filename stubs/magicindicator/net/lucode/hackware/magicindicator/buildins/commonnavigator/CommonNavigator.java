// Stand-in for MagicIndicator (not served here): a row of the adapter's title views with its indicator
// under them; it marks the selected title and follows the pager's scrolling. In adjust mode the titles
// share the width, otherwise the row scrolls and keeps the selected title near the scroll pivot.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private float mScrollPivotX = 0.5f;
    private boolean mAttached;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private final List<RectF> mPositions = new ArrayList<>();

    private int mCurrentIndex;
    private int mLastPosition;
    private float mLastOffset;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mAttached) {
                build();
            }
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        if (mAttached) {
            build();
        }
    }

    /**
     * True: the titles share the whole width and nothing scrolls.
     */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        if (mAttached) {
            build();
        }
    }

    /**
     * Where the selected title is kept while the row scrolls, as a fraction of the width.
     */
    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        build();
    }

    private void build() {
        removeAllViews();
        mTitles.clear();
        mPositions.clear();
        mIndicator = null;

        FrameLayout row = new FrameLayout(getContext());
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (mCurrentIndex >= count) {
            mCurrentIndex = Math.max(0, count - 1);
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (!(title instanceof View)) {
                continue;
            }
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTitleContainer.addView((View) title, lp);
            mTitles.add(title);
            if (i == mCurrentIndex) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(getContext());
            if (mIndicator instanceof View) {
                // under the titles, over the whole row
                row.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        row.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        if (mAdjustMode) {
            mScrollView = null;
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mLastPosition = mCurrentIndex;
        mLastOffset = 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        mPositions.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            mPositions.add(contentBounds(mTitleContainer.getChildAt(i)));
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositions);
            mIndicator.onPageScrolled(mLastPosition, mLastOffset, 0);
        }
        scrollToPosition(mLastPosition, mLastOffset);
    }

    /**
     * The bounds of a title's text (the whole view when it is not a TextView).
     */
    private static RectF contentBounds(View title) {
        float left = title.getLeft();
        float top = title.getTop();
        float right = title.getRight();
        float bottom = title.getBottom();
        if (title instanceof TextView) {
            TextView textView = (TextView) title;
            Paint paint = textView.getPaint();
            float textWidth = Math.min(paint.measureText(textView.getText().toString()), title.getWidth());
            Paint.FontMetrics fm = paint.getFontMetrics();
            float textHeight = Math.min(fm.descent - fm.ascent, title.getHeight());
            float centerX = (left + right) / 2f;
            float centerY = (top + bottom) / 2f;
            return new RectF(centerX - textWidth / 2f, centerY - textHeight / 2f,
                    centerX + textWidth / 2f, centerY + textHeight / 2f);
        }
        return new RectF(left, top, right, bottom);
    }

    private void scrollToPosition(int position, float offset) {
        if (mScrollView == null || mPositions.isEmpty() || position >= mPositions.size()) {
            return;
        }
        float center = mPositions.get(position).centerX();
        if (position + 1 < mPositions.size()) {
            center += (mPositions.get(position + 1).centerX() - center) * offset;
        }
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() * mScrollPivotX), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitles.isEmpty() || position < 0 || position >= mTitles.size()) {
            return;
        }
        mLastPosition = position;
        mLastOffset = positionOffset;
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                mTitles.get(i).onLeave(i, count, positionOffset);
            } else if (i == position + 1) {
                mTitles.get(i).onEnter(i, count, positionOffset);
            } else if (i != mCurrentIndex) {
                // a title passed over on a jump of several pages goes back to normal
                mTitles.get(i).onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToPosition(position, positionOffset);
    }

    /**
     * The indicator gets no onPageSelected call in this stub, unlike the library's
     * CommonNavigator; here it moves only through onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
        if (mTitles.isEmpty() || position < 0 || position >= mTitles.size()) {
            return;
        }
        mCurrentIndex = position;
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                mTitles.get(i).onSelected(i, count);
            } else {
                mTitles.get(i).onDeselected(i, count);
            }
        }
        // a page chosen in code may come without scroll events: put the mark on it now
        onPageScrolled(position, 0f, 0);
    }

    /**
     * Unlike the library's CommonNavigator, which hands the scroll state on to its helper and to
     * its indicator, this stub drops it.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        // the marks follow onPageScrolled and onPageSelected; the state changes nothing here
    }
}
