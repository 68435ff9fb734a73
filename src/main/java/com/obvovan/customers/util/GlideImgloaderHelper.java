/*
 * Loads remote pictures into image views with Glide, swapping in a default image while loading,
 * after a failure and for a null address.
 */
package com.obvovan.customers.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obvovan.customers.R;

/**
 * 网络图片加载
 */
public class GlideImgloaderHelper {
    private static GlideImgloaderHelper instance;

    public static synchronized GlideImgloaderHelper getInstance() {
        if (instance == null) {
            instance = new GlideImgloaderHelper();
        }
        return instance;
    }

    /**
     * 头像：加载中和加载失败（含地址为空）时显示默认头像
     */
    public void headPicture(Context context, String url, ImageView imageView) {
        // placeholder shows during the load, error after a failed one and fallback when url is
        // null, all using the default header.
        Glide.with(context).load(url)
                .placeholder(R.drawable.ic_customer_default_header)
                .error(R.drawable.ic_customer_default_header)
                .fallback(R.drawable.ic_customer_default_header)
                .into(imageView);
    }

    /**
     * 车辆、物品等图片：加载中和加载失败时显示占位图
     */
    public void chansimPicture(Context context, String url, ImageView imageView) {
        // Covers the same three cases as headPicture, using the loading picture instead.
        Glide.with(context).load(url)
                .placeholder(R.drawable.bg_picture_loading)
                .error(R.drawable.bg_picture_loading)
                .fallback(R.drawable.bg_picture_loading)
                .into(imageView);
    }
}
