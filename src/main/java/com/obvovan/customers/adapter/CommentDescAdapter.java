/*
 * Shows comment labels as toggle chips. A selected label gets white text on the highlighted
 * background, and an unselected one gets grey text on the default background. Each click flips
 * only the clicked item, so any number of labels can be selected at once.
 */
package com.obvovan.customers.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.order.CommentResponse;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommentDescAdapter extends BaseQuickAdapter<CommentResponse, BaseViewHolder> {

    public CommentDescAdapter() {
        super(R.layout.item_comment_desc);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentResponse item) {
        helper.setText(R.id.tv_item_comment_desc, TextUtils.isEmpty(item.getLabelName()) ? "" : item.getLabelName())
                .setTextColor(R.id.tv_item_comment_desc, item.isSelect() ? Color.WHITE : Color.parseColor("#666666"))
                .setBackgroundRes(R.id.tv_item_comment_desc,
                        item.isSelect() ? R.drawable.bg_shape_comment_desc_on : R.drawable.bg_shape_comment_desc_default);
        helper.setOnClickListener(R.id.tv_item_comment_desc, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The flag is stored on the item, so the state survives the row being recycled,
                // and the redraw repaints it from the data.
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            }
        });
    }
}
