/*
 * A centered advertising popup that shows one remote image with a close icon, and tapping outside
 * also dismisses it. setPicture loads the image through Glide and, once it is ready, resizes the
 * image view to the drawable's intrinsic size.
 */
package com.obvovan.customers.widget.popoup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obvovan.customers.R;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.makeramen.roundedimageview.RoundedImageView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 广告弹窗+图片
 */
public class AdvertisementPopoup extends BasePopupWindow {

    private static final String TAG = AdvertisementPopoup.class.getName();
    private RoundedImageView roundedImageView;

    public AdvertisementPopoup(Context context) {
        super(context);
        setContentView(R.layout.pop_advertisement);
        init();
    }

    private void init() {
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(true);
        setOutSideTouchable(true);

        ImageView ivClose = findViewById(R.id.iv_advertisement_close);
        roundedImageView = findViewById(R.id.riv_advertisement);

        ivClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    public void setPicture(String url) {
        // A null or empty url loads nothing, leaving the view as it was.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext())
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure itself.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource != null) {
                                LoggerUtils.d(TAG, "resource.getIntrinsicWidth:" + resource.getIntrinsicWidth());
                                LoggerUtils.d(TAG, "resource.getIntrinsicHeight:" + resource.getIntrinsicHeight());
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                // The MATCH_PARENT and WRAP_CONTENT values are replaced by the
                                // drawable's intrinsic size, e.g. a 600×800 drawable makes the
                                // view 600×800 pixels.
                                layoutParams.width = resource.getIntrinsicWidth();
                                layoutParams.height = resource.getIntrinsicHeight();
                                roundedImageView.setLayoutParams(layoutParams);
                            }
                            // Returning false lets Glide still put the drawable into the image
                            // view.
                            return false;
                        }
                    }).into(roundedImageView);
        }
    }
}
