/*
 * Binds each ExtraListData item to an add-on row that shows its name, description, price, a
 * quantity counter and a picture loaded through Glide. The plus and reduce buttons both report to
 * one OnAdapterItemListener, passing the clicked view, the row's current position and the item.
 * nums is only read here, never changed, so any quantity change is up to the listener. The image
 * view's tag holds the URL of its latest request, so a picture that arrives after the row was
 * reused for another item is dropped.
 */
package com.obvovan.customers.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.home.ExtraListData;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ContentChildAdapter extends BaseQuickAdapter<ExtraListData, BaseViewHolder> {

    /**
     * Set through setItemListener; while it is null, button taps do nothing.
     */
    private OnAdapterItemListener itemListener;

    public ContentChildAdapter() {
        super(R.layout.item_additional_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExtraListData contentBean) {

        // An empty name or description shows as blank and an empty price as "0". The counter and
        // the reduce button are visible only while nums is above zero, so a row with 0 shows just
        // the plus button.
        helper.setText(R.id.tv_item_content_name, TextUtils.isEmpty(contentBean.getThingName()) ?
                "" : contentBean.getThingName())
                .setText(R.id.tv_item_content_desc, !TextUtils.isEmpty(contentBean.getThingExplain()) ?
                        contentBean.getThingExplain() : "")
                .setText(R.id.tv_item_content_price, TextUtils.isEmpty(contentBean.getStartingPrice()) ?
                        "0" : contentBean.getStartingPrice())
                .setText(R.id.tv_item_nums, String.valueOf(contentBean.getNums()))
                .setVisible(R.id.iv_additional_reduce, contentBean.getNums() > 0)
                .setVisible(R.id.tv_item_nums, contentBean.getNums() > 0);

        final ImageView imageView = helper.getView(R.id.iv_item_content);
        // Tags the view with the URL this bind asked for; a later bind of the same recycled view
        // overwrites it.
        imageView.setTag(contentBean.getThingPic());

        //加载图片
        Glide.with(mContext).load(contentBean.getThingPic()).error(R.drawable.bg_picture_loading).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // If the view has since been bound to another item, its tag holds that item's URL
                // and this result comes from a stale request, so it is ignored instead of showing
                // the wrong picture.
                if (!contentBean.getThingPic().equals(imageView.getTag())) {
                    return;
                }
                imageView.setImageDrawable(resource);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Shows the loading placeholder while the request runs, so the previous row's
                // picture does not linger on a reused view.
                imageView.setImageResource(R.drawable.bg_picture_loading);

            }
        });

        helper.setOnClickListener(R.id.iv_additional_plus, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (itemListener != null) {
                    // The position is read when tapped, not when bound, so it matches the row's
                    // place at click time.
                    itemListener.onItemClickListener(view, helper.getLayoutPosition(), contentBean);
                }
            }
        });

        helper.setOnClickListener(R.id.iv_additional_reduce, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (itemListener != null) {
                    // Same callback as the plus button; the listener can tell the two apart by the
                    // view's id.
                    itemListener.onItemClickListener(view, helper.getLayoutPosition(), contentBean);
                }
            }
        });
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
