/*
 * Collects the photo urls, a start position, the tapped view and an exit provider through chained
 * setters, then start() packs them into extras for PhotoBrowserActivity. The static current
 * reference ties the open browser back to the processor that opened it, so the static exitRect can
 * ask that processor's provider for a thumbnail's screen area when the browser closes. Only the
 * most recently started processor is reachable this way. Both it and the tapped view are held
 * weakly, so neither keeps the list page or the view in memory.
 */
package com.obvovan.customers.widget.picture;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.core.app.ComponentActivity;

import com.obvovan.customers.home.ui.PhotoBrowserActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * PhotoBrowserProcessor
 * 打开图片浏览页：传入图片列表、起始位置和被点击的缩略图；
 * 浏览页从缩略图的位置放大进入，退出时缩回到 ExitViewProvider 给出的缩略图
 */
public class PhotoBrowserProcessor {

    /**
     * Extra keys that start() writes; the browser has to read the same keys.
     */
    public static final String EXTRA_PHOTOS = "photos";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_FROM_RECT = "from_rect";

    /**
     * The processor whose browser is open, asked for the exit view when the browser closes.
     */
    private static WeakReference<PhotoBrowserProcessor> current;

    private List<String> photos;
    private ExitViewProvider exitViewProvider;
    private WeakReference<View> fromView;
    /**
     * Left at 0 unless set; start() clamps it to the list.
     */
    private int startPosition;

    public interface ExitViewProvider {
        /**
         * @return 第 position 张图片（url）在列表中的缩略图控件，没有时返回 null
         */
        View getExitView(int position, String url);
    }

    private PhotoBrowserProcessor(List<String> photos) {
        this.photos = photos;
    }

    /**
     * The constructor is private, so every processor is created here.
     */
    public static PhotoBrowserProcessor with(List<String> photos) {
        return new PhotoBrowserProcessor(photos);
    }

    public PhotoBrowserProcessor setExitViewProvider(ExitViewProvider exitViewProvider) {
        this.exitViewProvider = exitViewProvider;
        return this;
    }

    public PhotoBrowserProcessor setPhotos(List<String> photos) {
        this.photos = photos;
        return this;
    }

    public PhotoBrowserProcessor fromView(View view) {
        this.fromView = new WeakReference<>(view);
        return this;
    }

    public PhotoBrowserProcessor setStartPosition(int startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    /**
     * 打开图片浏览页；activity 为空或没有图片时不做任何事
     */
    public void start(ComponentActivity activity) {
        if (activity == null || photos == null || photos.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, PhotoBrowserActivity.class);
        // The extra needs an ArrayList, so the list is copied into one whatever type the caller
        // passed.
        intent.putStringArrayListExtra(EXTRA_PHOTOS, new ArrayList<>(photos));
        // Clamped into range: with 5 photos a start of 7 becomes 4 and a start of -2 becomes 0.
        intent.putExtra(EXTRA_POSITION, Math.max(0, Math.min(startPosition, photos.size() - 1)));
        // No rect extra is written when fromView was never set, has been collected or has no size.
        Rect rect = screenRect(fromView == null ? null : fromView.get());
        if (rect != null) {
            intent.putExtra(EXTRA_FROM_RECT, rect);
        }
        // Replaces any earlier processor, so exitRect always answers for the latest start().
        current = new WeakReference<>(this);
        activity.startActivity(intent);
        // Turns off the default window animation for this switch.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * 浏览页关闭时要缩回的位置：当前打开的浏览对应的缩略图在屏幕上的区域，没有时为 null
     */
    public static Rect exitRect(int position) {
        PhotoBrowserProcessor processor = current == null ? null : current.get();
        // Null when the processor has been collected, has no provider or the position is outside
        // its list.
        if (processor == null || processor.exitViewProvider == null || processor.photos == null
                || position < 0 || position >= processor.photos.size()) {
            return null;
        }
        return screenRect(processor.exitViewProvider.getExitView(position, processor.photos.get(position)));
    }

    private static Rect screenRect(View view) {
        // A view with no size, e.g. one not yet laid out, gives null rather than an empty rect.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Screen coordinates: a 100x80 view at (40, 300) gives Rect(40, 300, 140, 380).
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
