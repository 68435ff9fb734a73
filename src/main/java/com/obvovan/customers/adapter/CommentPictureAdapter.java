/*
 * Shows a grid of comment pictures. An item flagged as the add slot shows only a camera icon, and
 * every other item shows its local image together with a delete icon. All three clickable images
 * report to the same listener with the view, adapter position and item. The listener therefore
 * tells camera, picture and delete taps apart by the view it receives, and this adapter does
 * nothing else on a click.
 */
package com.obvovan.customers.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.CommentPictureBean;
import com.obvovan.customers.util.GlideImgloaderHelper;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommentPictureAdapter extends BaseQuickAdapter<CommentPictureBean, BaseViewHolder> {

    private OnAdapterItemListener itemListener;

    public CommentPictureAdapter() {
        super(R.layout.item_comment_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentPictureBean item) {
        ImageView cameraImage = (ImageView) helper.getView(R.id.iv_item_comment_picture_camera);
        // The camera icon and the picture are shown in opposite cases, so exactly one of them is
        // visible in each row.
        cameraImage.setVisibility(item.isPictureAdd() ? View.VISIBLE : View.GONE);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_item_comment_picture);
        imageView.setVisibility(!item.isPictureAdd() ? View.VISIBLE : View.GONE);
        // Only picture items load an image, because the add slot has no media to read a path from.
        if (!item.isPictureAdd()) {
            String path;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 针对Android 10
                path = item.getLocalMedia().getRealPath();
            } else {
                path = item.getLocalMedia().getPath();
            }
            // The image is loaded on every bind so a recycled row gets this item's picture rather
            // than the previous one.
            GlideImgloaderHelper.getInstance().chansimPicture(imageView.getContext(), path, imageView);
        }
        ImageView deleteImage = (ImageView) helper.getView(R.id.iv_item_comment_delete);
        // The delete icon follows the picture, so the add slot never offers delete.
        deleteImage.setVisibility(item.isPictureAdd() ? View.GONE : View.VISIBLE);

        cameraImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (null != itemListener) {
                    // The adapter position is read at click time and can be
                    // RecyclerView.NO_POSITION (-1) while the row is being removed, and that value
                    // is passed on unchanged.
                    itemListener.onItemClickListener(view, helper.getAdapterPosition(), item);
                }
            }
        });


        imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (null != itemListener) {
                    itemListener.onItemClickListener(view, helper.getAdapterPosition(), item);
                }
            }
        });


        deleteImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (null != itemListener) {
                    itemListener.onItemClickListener(view, helper.getAdapterPosition(), item);
                }
            }
        });


    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
