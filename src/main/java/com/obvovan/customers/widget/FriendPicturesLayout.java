/*
 * Shows up to nine thumbnail images as a grid of three columns of fixed-size squares inside a
 * frame. The constructor creates all nine image children once and hides them; set() stores the
 * thumbnail and full-size URL lists and relayouts, which shows the first N children, loads each
 * with Glide, shifts them into grid cells and resizes this view's height to the row count. A size
 * change reruns the same relayout. Clicks on a child go to the registered Callback with the
 * full-size list and the child's index.
 */
package com.obvovan.customers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvovan.customers.R;
import com.obvovan.customers.util.DensityUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class FriendPicturesLayout extends FrameLayout {

    public static final int MAX_DISPLAY_COUNT = 9;//显示的最大图片数量

    /**
     * Thumbnail URLs that decide which children show; null or empty hides the whole layout.
     */
    private List<String> mThumbDataList;
    /**
     * Full-size URLs handed to the click callback; must hold at least as many entries as the
     * thumbnail list.
     */
    private List<String> mDataList;

    private Callback mCallback;

    /**
     * Edge of each square in pixels, 80dp rounded by adding 0.5 and truncating; e.g. at density 3,
     * 240.5 becomes 240.
     */
    private final int mSingleMaxSize;

    /**
     * Gap between cells in pixels, 2dp rounded the same way; 6 at density 3.
     */
    private final int mSpace;
    /**
     * One LayoutParams object shared by every visible child, so each relayout sizes them all
     * together.
     */
    private final LayoutParams lpChildImage = new LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);

    private final List<ImageView> iPictureList = new ArrayList<>();
    /**
     * Visible children keyed by index, rebuilt on each relayout and passed to the click callback.
     */
    private final SparseArray<ImageView> mVisiblePictureList = new SparseArray<>();
    /**
     * Selects Glide's GIF load path for every thumbnail in the current set.
     */
    private boolean isGif = false;
    public FriendPicturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mSingleMaxSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, metrics) + 0.5f);
        mSpace = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics) + 0.5f);

        for (int i = 0; i < MAX_DISPLAY_COUNT; i++) {
            // Effectively final copy of the index so each child's click reports its own slot.
            final int position = i;
            ImageView squareImageView = new SquareImageView(context);

            // ScaleType.CENTER_CROP : 等比例放大图片，直到填满控件（只有一个维度和控件一样大），然后剧中显示
            squareImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Stays hidden until a relayout assigns it a thumbnail.
            squareImageView.setVisibility(GONE);

            squareImageView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Clicks before setCallback() are ignored.
                    if (mCallback != null)
                        mCallback.onThumbPictureClick(squareImageView, mVisiblePictureList, mDataList, position);
                }
            });

            addView(squareImageView);
            iPictureList.add(squareImageView);
        }
    }

    public interface Callback {

        /**
         * 图片单击事件回调
         *
         * @param thumbPictureView         被点击的图片控件
         * @param visiblePictureList       当前控件中可见的图片控件的集合
         * @param thumbPictureUrlList      原图URL列表
         * @param thumbPictureListPosition 被点击图片在可见图片集合中的位置
         */
        void onThumbPictureClick(ImageView thumbPictureView, SparseArray<ImageView> visiblePictureList,
                                 List<String> thumbPictureUrlList, int thumbPictureListPosition);
    }

    /**
     * 设置要显示的图片数据。
     *
     * @param thumbDataList 缩略图URL列表
     */
    public void set(List<String> thumbDataList,List<String> mDataList, boolean isGif) {
        this.mThumbDataList = thumbDataList;
        this.mDataList=mDataList;
        this.isGif = isGif;
        notifyDataChanged();
    }

    /**
     * Recomputes the grid from the stored lists; runs on set() and on size changes, so before any
     * set() it just hides the layout.
     */
    private void notifyDataChanged() {
        int size = mThumbDataList != null ? mThumbDataList.size() : 0;
        if (mThumbDataList == null || mThumbDataList.size() < 1) {
            setVisibility(GONE);
            return;
        } else
            setVisibility(VISIBLE);

        // Each thumbnail needs a matching full-size URL, so more thumbnails than full-size URLs
        // throws before any child changes.
        if (mThumbDataList.size() > mDataList.size())
            throw new IllegalArgumentException(
                    "dataList.size(" + mDataList.size() + ") > thumbDataList.size(" + mThumbDataList.size() + ")");

        // 行数
        int columnCount = 3;
        // Despite its name, columnCount holds the row count: 1-3 images give 1 row, 4-6 give 2,
        // and 7 or more stay at 3 since only nine children exist.
        if (size <= 6) {
            if (size > 3)
                columnCount = 2;
            else if (size > 0)
                columnCount = 1;
            else
                columnCount = 0;
        }

        final int singleSize = mSingleMaxSize;
        lpChildImage.width = singleSize;
        lpChildImage.height = singleSize;

        mVisiblePictureList.clear();

        for (int i = 0; i < iPictureList.size(); i++) {
            ImageView iPicture = iPictureList.get(i);
            // Only the first nine thumbnails can show; any beyond that are ignored.
            if (i < size) {
                iPicture.setVisibility(VISIBLE);
                mVisiblePictureList.put(i, iPicture);

                iPicture.setLayoutParams(lpChildImage);
                iPicture.setBackgroundResource(R.drawable.selector_color_dedede);
                if (isGif) {
                    toGifoundCorners(iPicture, mThumbDataList.get(i));
                } else {
                    toRoundCorners(iPicture, mThumbDataList.get(i));
                }

                // Every child sits at the frame origin and is shifted into place: column i % 3,
                // row i / 3, each step one square plus the gap; e.g. i = 4 moves one step right
                // and one step down.
                iPicture.setTranslationX((i % 3) * (singleSize + mSpace));
                iPicture.setTranslationY((i / 3) * (singleSize + mSpace));
            } else
                iPicture.setVisibility(GONE);
        }

        // Height spans the rows plus the gaps between them; e.g. 5 images with 240px squares and a
        // 6px gap give 2*240 + 6 = 486. Needs layout params already present, as when inflated into
        // a parent.
        getLayoutParams().height = singleSize * columnCount + mSpace * (columnCount - 1);
    }

    /**
     * Loads the URL as an animated GIF with all corners rounded by 4dp.
     */
    private void toGifoundCorners(ImageView gifImageView, String url){
        RequestOptions requestOptions = new RequestOptions().optionalTransform(new GlideRoundedCornersTransform(
                DensityUtils.dip2px(  getContext(),4), GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(getContext()).asGif().load( url).apply(requestOptions).into(gifImageView);
    }

    /**
     * Same rounded-corner load as above but through Glide's default decoding, for still images.
     */
    private void toRoundCorners(ImageView gifImageView, String url){
        RequestOptions requestOptions = new RequestOptions().optionalTransform(new GlideRoundedCornersTransform(
                DensityUtils.dip2px(  getContext(),4), GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(getContext()).load( url).apply(requestOptions).into(gifImageView);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-applies the grid whenever the view's size changes.
        notifyDataChanged();
    }
}
