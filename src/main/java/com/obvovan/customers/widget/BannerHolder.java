/*
 * One page of the banner carousel: the carousel calls createView to build the page's image view,
 * then onBind with that position's entry, and onBind loads the entry's advertisement picture into
 * that view, centre-cropped.
 */
package com.obvovan.customers.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obvovan.customers.bean.home.BannerResponse;
import com.obvovan.customers.util.GlideImgloaderHelper;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * BannerHolder
 * 轮播图的一页：显示一张广告图
 */
public class BannerHolder implements MZViewHolder<BannerResponse> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, BannerResponse data) {
        // A null entry skips loading, so the view keeps whatever image it already showed.
        if (data != null) {
            GlideImgloaderHelper.getInstance().chansimPicture(context, data.getAdvertisementPic(), imageView);
        }
    }
}
