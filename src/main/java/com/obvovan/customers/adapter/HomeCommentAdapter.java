/*
 * Binds home-page reviews: the reviewer line, review text, date, attached pictures, driver avatar
 * and name, vehicle model, and a rating icon with its label. Text fields are written only when
 * their value is non-empty, so an empty value leaves the view as the layout or an earlier bind
 * left it. Picture taps go from the FriendPicturesLayout to the adapter's own callback, which the
 * host sets through setCallback.
 */
package com.obvovan.customers.adapter;

import android.text.TextUtils;
import android.view.View;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.home.CommentHomeResponse;
import com.obvovan.customers.util.GlideImgloaderHelper;
import com.obvovan.customers.widget.FriendPicturesLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeCommentAdapter extends BaseQuickAdapter<CommentHomeResponse, BaseViewHolder> {

    public HomeCommentAdapter() {
        super(R.layout.layout_comment_child);
    }

    /**
     * Read at tap time, so setting it after rows are bound still takes effect; while it is null,
     * picture taps do nothing.
     */
    private FriendPicturesLayout.Callback callback;

    @Override
    protected void convert(final BaseViewHolder helper, CommentHomeResponse commentHomeResponse) {

        // Builds the city name followed by a space, then the phone number.
        StringBuffer nameStr = new StringBuffer();

        if (!TextUtils.isEmpty(commentHomeResponse.getCityName())) {
            nameStr.append(commentHomeResponse.getCityName());
            nameStr.append(" ");
        }

        if (!TextUtils.isEmpty(commentHomeResponse.getPhone())) {
            nameStr.append(commentHomeResponse.getPhone());
            // The line is set only when the phone is present, so a city on its own is never shown.
            helper.setText(R.id.tv_item_comment_name, nameStr.toString());
        }

        if (!TextUtils.isEmpty(commentHomeResponse.getEvaluateContent())) {
            helper.setText(R.id.tv_item_comment_content, commentHomeResponse.getEvaluateContent());
        }

        if (!TextUtils.isEmpty(commentHomeResponse.getEvaluateTime())) {
            helper.setText(R.id.tv_item_comment_date, commentHomeResponse.getEvaluateTime());
        }

        FriendPicturesLayout friendPicturesLayout = helper.getView(R.id.fplayout_comment);

        // 评论图片
        if (commentHomeResponse.getEvaluatePicsArr() != null && commentHomeResponse.getEvaluatePicsArr().size() > 0) {
            // The same list is passed as both arguments.
            friendPicturesLayout.set(commentHomeResponse.getEvaluatePicsArr(), commentHomeResponse.getEvaluatePicsArr(), false);
            // The lambda looks up the adapter field on each tap instead of capturing its current
            // value.
            friendPicturesLayout.setCallback((v, fileIds, picturePaths, position) -> {
                if (HomeCommentAdapter.this.callback != null) {
                    HomeCommentAdapter.this.callback.onThumbPictureClick(v, fileIds, picturePaths, position);
                }
            });
            // Shown only when there is at least one picture; a null or empty list hides the whole
            // grid.
            friendPicturesLayout.setVisibility(View.VISIBLE);
        } else {
            friendPicturesLayout.setVisibility(View.GONE);
        }

        // 司机头像
        if (!TextUtils.isEmpty(commentHomeResponse.getDriverPic())) {
            RoundedImageView imageView = helper.getView(R.id.iv_comment_driver_header);
            // The avatar is loaded only for a non-empty URL; otherwise the image view is left
            // untouched.
            GlideImgloaderHelper.getInstance().headPicture(imageView.getContext(), commentHomeResponse.getDriverPic(), imageView);
        }

        if (!TextUtils.isEmpty(commentHomeResponse.getDriverName())) {
            helper.setText(R.id.tv_item_driver_name, commentHomeResponse.getDriverName());

        }

        if (!TextUtils.isEmpty(commentHomeResponse.getModelName())) {
            helper.setText(R.id.tv_item_comment_name_type, commentHomeResponse.getModelName());
        }
        // Only scores 5, 3 and 1 are mapped. A score of 2, 4 or any other value changes neither
        // the icon nor the label.
        switch (commentHomeResponse.getEvaluateScore()) {
            case 5:
                helper.setImageResource(R.id.iv_item_comment_star, R.drawable.ic_comment_good_on);
                helper.setText(R.id.tv_item_comment_star, "太赞了");
                break;

            case 3:
                helper.setImageResource(R.id.iv_item_comment_star, R.drawable.ic_comment_commonly_on);
                helper.setText(R.id.tv_item_comment_star, "一般般");
                break;

            case 1:
                helper.setImageResource(R.id.iv_item_comment_star, R.drawable.ic_comment_bad_on);
                helper.setText(R.id.tv_item_comment_star, "太差了");
                break;

        }
    }

    //设置图片点击回调
    public void setCallback(FriendPicturesLayout.Callback callback) {
        this.callback = callback;
    }
}
