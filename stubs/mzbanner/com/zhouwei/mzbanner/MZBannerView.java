// Stand-in for MZBannerView (not served here): a paging banner. Its pages are the views made by the
// holders of the given creator (a ViewPager of them); start() turns the pages by itself, pause()
// stops that, and a row of dots under the pages marks the current one.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView extends RelativeLayout {

    /**
     * Time each page is shown before the next one while started.
     */
    private static final long PAGE_DELAY = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final List<ImageView> mIndicators = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mIndicatorUnselectedRes;
    private int mIndicatorSelectedRes;
    private int mCount;
    private boolean mRunning;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            if (!mRunning || mCount < 2) {
                return;
            }
            // After the last page this scrolls back to the first. When MZBannerView loops, which
            // is its default, it keeps turning forward through an endlessly repeating adapter.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mCount);
            mHandler.postDelayed(this, PAGE_DELAY);
        }
    };

    /**
     * This two-argument constructor is the only one, and the XML attributes go to RelativeLayout
     * alone. Settings that MZBannerView reads from them, such as its side-peeking mode or looping,
     * have no effect here.
     */
    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(mIndicatorContainer, lp);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndicatorRes(@DrawableRes int unSelectRes, @DrawableRes int selectRes) {
        mIndicatorUnselectedRes = unSelectRes;
        mIndicatorSelectedRes = selectRes;
        updateIndicators(mViewPager.getCurrentItem());
    }

    /**
     * Shows one page per item, each made by a new holder from the creator and bound to its item.
     */
    public <T> void setPages(List<T> datas, final MZHolderCreator<? extends MZViewHolder<T>> creator) {
        final List<T> pages = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        mCount = pages.size();
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });

        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        if (mCount > 1) {
            for (int i = 0; i < mCount; i++) {
                ImageView dot = new ImageView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                mIndicatorContainer.addView(dot, lp);
                mIndicators.add(dot);
            }
        }
        updateIndicators(mViewPager.getCurrentItem());
    }

    /**
     * Turns the pages by themselves every few seconds.
     */
    public void start() {
        // The delay is always PAGE_DELAY here, while MZBannerView lets it be changed with
        // setDelayedTime.
        pause();
        mRunning = true;
        mHandler.postDelayed(mTurnPage, PAGE_DELAY);
    }

    /**
     * Stops turning the pages.
     */
    public void pause() {
        mRunning = false;
        mHandler.removeCallbacks(mTurnPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            mHandler.removeCallbacks(mTurnPage);
            mHandler.postDelayed(mTurnPage, PAGE_DELAY);
        }
    }

    private void updateIndicators(int current) {
        for (int i = 0; i < mIndicators.size(); i++) {
            int res = i == current ? mIndicatorSelectedRes : mIndicatorUnselectedRes;
            if (res != 0) {
                mIndicators.get(i).setImageResource(res);
            }
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
