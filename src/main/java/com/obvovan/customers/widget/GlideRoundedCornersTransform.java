/*
 * A Glide transformation that centre-crops the image to the requested size and then redraws it
 * with rounded corners on a bitmap that has alpha. equals, hashCode and updateDiskCacheKey all
 * derive from the radius and corner type, so Glide shares cached results only between transforms
 * with the same settings.
 */
package com.obvovan.customers.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * GlideRoundedCornersTransform
 * Glide圆角变换：先居中裁剪，再把指定的角裁成圆角
 */
public class GlideRoundedCornersTransform extends CenterCrop {

    /**
     * Prefix of the cache key, keeping these keys apart from other transformations built from
     * similar values.
     */
    private static final String ID = "com.obvovan.customers.widget.GlideRoundedCornersTransform";

    private final float mRadius;
    private final CornerType mCornerType;

    public enum CornerType {
        ALL
    }

    /**
     * @param radius     圆角半径，单位px
     * @param cornerType 圆角位置
     */
    public GlideRoundedCornersTransform(float radius, CornerType cornerType) {
        this.mRadius = radius;
        this.mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = super.transform(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The result needs alpha so that the corners left outside the round rectangle stay
        // transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP suffices because the rectangle covers exactly the bitmap's own bounds, so the edge
        // pixels are never repeated into view.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // CornerType.ALL: all four corners are rounded.
        canvas.drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideRoundedCornersTransform) {
            GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
            return other.mRadius == mRadius && other.mCornerType == mCornerType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (ID + mRadius + mCornerType).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The bytes are the same string as hashCode uses; for a radius of 8 it is the ID followed
        // by 8.0 and ALL.
        messageDigest.update((ID + mRadius + mCornerType).getBytes(Charset.forName("UTF-8")));
    }
}
