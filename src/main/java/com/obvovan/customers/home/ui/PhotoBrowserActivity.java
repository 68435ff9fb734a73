/*
 * Reads the photo list and start index from the launch extras in init, then in initData jumps the
 * pager to that index and, once layout has run, grows the pager from the thumbnail rectangle in
 * the extras to full size while the background fades in. Entering and leaving both use
 * rectTransform to turn a screen rectangle into a scale and translation for the pager. Taps on a
 * photo and back presses both go through exit, which the isExiting flag lets run once, and the
 * activity finishes only when the background fade ends.
 */
package com.obvovan.customers.home.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.IBaseView;
import com.obvovan.customers.base.Presenter;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.widget.picture.HackyViewPager;
import com.obvovan.customers.widget.picture.IndicatorContainer;
import com.obvovan.customers.widget.picture.PhotoBrowserProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览：左右翻看 PhotoBrowserProcessor 传入的图片，从给定的位置开始；
 * 点击图片或返回键时缩回到列表中的缩略图并关闭
 */
public class PhotoBrowserActivity extends BaseActivity<Presenter> implements IBaseView {

    /**
     * Milliseconds, as setDuration takes them; the same length is used for the pager and the
     * background, entering and leaving.
     */
    private static final int ANIM_DURATION = 250;

    @BindView(R.id.view_background)
    View viewBackground;
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;
    @BindView(R.id.view_indicator)
    IndicatorContainer viewIndicator;

    /**
     * Starts as an empty list so the adapter still has one when the extras carry no photos; the
     * count is then 0.
     */
    private List<String> photos = new ArrayList<>();
    /**
     * Stays 0 when the extras give no position.
     */
    private int startPosition;
    /**
     * Set by the first exit call and never reset, so further taps or back presses during the
     * closing animation do nothing.
     */
    private boolean isExiting;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_photo_browser;
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, true);
        // bundle is read before the presenter is created, so later setup finds the extras in it.
        bundle = getIntent().getExtras();
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    public void init() {
        setBaseLayoutVisib(false, false);
        if (bundle != null) {
            // The list from the extras replaces the empty default only when present, and it is
            // kept without copying it.
            List<String> list = bundle.getStringArrayList(PhotoBrowserProcessor.EXTRA_PHOTOS);
            if (list != null) {
                photos = list;
            }
            // An index past the list is not clamped here.
            startPosition = bundle.getInt(PhotoBrowserProcessor.EXTRA_POSITION, 0);
        }
        // Set after photos is filled, since the adapter reads the field for its count.
        viewPager.setAdapter(new PhotoAdapter());
    }

    @Override
    public void initData() {
        // false skips the scroll animation, so the first frame already shows the start photo.
        viewPager.setCurrentItem(startPosition, false);
        // One indicator per photo; with no photos there are 0 indicators.
        viewIndicator.setIndicators(photos.size(), startPosition);
        // The thumbnail rectangle in screen coordinates; null without extras or without a
        // rectangle, and then the pager simply shows at full size.
        Rect fromRect = bundle == null ? null : bundle.getParcelable(PhotoBrowserProcessor.EXTRA_FROM_RECT);
        // Grows from the tapped thumbnail once the pager has its size.
        viewPager.post(() -> {
            // rectTransform divides by the pager's width and height, which are 0 before layout and
            // would give an infinite or NaN scale, so the grow step is skipped then.
            if (fromRect != null && viewPager.getWidth() > 0 && viewPager.getHeight() > 0) {
                // Jumps onto the thumbnail first, then animates back to scale 1 with no shift.
                moveToRect(fromRect);
                viewPager.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(ANIM_DURATION).start();
            }
            // The background fades in every time, whether or not the grow animation ran.
            viewBackground.setAlpha(0f);
            viewBackground.animate().alpha(1f).setDuration(ANIM_DURATION).start();
        });
    }

    @Override
    public void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator on the page the user swipes to.
                viewIndicator.setCurrent(position);
            }
        });
    }

    @Override
    public boolean onBackPressedInternal() {
        // Always true, so every back press goes to exit instead of closing at once.
        exit();
        return true;
    }

    /**
     * 缩回到当前图片的缩略图（没有时淡出）后关闭
     */
    private void exit() {
        if (isExiting) {
            return;
        }
        isExiting = true;
        // Hidden at once so it does not show over the shrinking photo.
        viewIndicator.setVisibility(View.GONE);
        // Uses the page shown now, not the start page, so after swiping the photo returns to its
        // own thumbnail; a null rectangle or an unlaid pager gives a fade instead.
        Rect exitRect = PhotoBrowserProcessor.exitRect(viewPager.getCurrentItem());
        if (exitRect != null && viewPager.getWidth() > 0 && viewPager.getHeight() > 0) {
            float[] target = rectTransform(exitRect);
            // Runs from the pager's current state to the thumbnail's transform, as worked in
            // rectTransform.
            viewPager.animate().scaleX(target[0]).scaleY(target[1]).translationX(target[2]).translationY(target[3])
                    .setDuration(ANIM_DURATION).start();
        } else {
            viewPager.animate().alpha(0f).setDuration(ANIM_DURATION).start();
        }
        // finish waits for the background fade, which lasts as long as the pager animation, so
        // both end together.
        viewBackground.animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction(() -> {
            finish();
            // Zero transitions keep a window animation from playing over the shrink that just ran.
            overridePendingTransition(0, 0);
        }).start();
    }

    /**
     * Applies the transform at once, without animation, so the enter animation starts from the
     * thumbnail.
     */
    private void moveToRect(Rect rect) {
        float[] target = rectTransform(rect);
        viewPager.setScaleX(target[0]);
        viewPager.setScaleY(target[1]);
        viewPager.setTranslationX(target[2]);
        viewPager.setTranslationY(target[3]);
    }

    /**
     * Scale and translation that lay the pager over rect (screen coordinates); the pager scales
     * about its centre.
     */
    private float[] rectTransform(Rect rect) {
        int[] location = new int[2];
        viewPager.getLocationOnScreen(location);
        // Cast to float first, so 200 / 1000 gives 0.2 rather than integer 0.
        float scaleX = (float) rect.width() / viewPager.getWidth();
        float scaleY = (float) rect.height() / viewPager.getHeight();
        // Example: a 1000×2000 pager at screen (0,0) and a rect from (100,200) to (300,400) give
        // scales 0.2 and 0.1; the pager centre (500,1000) moves to (200,300), so the translations
        // are -300 and -700.
        float translationX = rect.centerX() - (location[0] + viewPager.getWidth() / 2f);
        float translationY = rect.centerY() - (location[1] + viewPager.getHeight() / 2f);
        return new float[]{scaleX, scaleY, translationX, translationY};
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the field each call, so the count follows the list set in init.
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the ImageView itself, as instantiateItem returns it.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Tapping any photo closes the browser the same way as back.
            imageView.setOnClickListener(v -> exit());
            // Glide is tied to the activity, so loads stop along with its lifecycle.
            Glide.with(PhotoBrowserActivity.this).load(photos.get(position)).into(imageView);
            // PagerAdapter leaves adding the page view to the adapter; destroyItem removes it
            // again.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the ImageView returned by instantiateItem.
            container.removeView((View) object);
        }
    }
}
