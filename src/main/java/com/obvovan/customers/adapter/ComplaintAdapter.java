/*
 * Shows complaint reasons as rows with a check mark that is visible while the item is flagged.
 * Tapping a row flips that item's flag and redraws the list, so several reasons can be flagged at
 * once.
 */
package com.obvovan.customers.adapter;

import android.text.TextUtils;
import android.view.View;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.order.ComplaintResponse;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ComplaintAdapter extends BaseQuickAdapter<ComplaintResponse, BaseViewHolder> {

    private OnAdapterItemListener itemListener;

    public ComplaintAdapter() {
        super(R.layout.item_complaint);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintResponse item) {
        // An empty or null label is shown as empty text.
        helper.setText(R.id.tv_item_complaint, TextUtils.isEmpty(item.getLabelName()) ? "" : item.getLabelName())
                .setVisible(R.id.iv_item_complaint, item.isComplaint());
        helper.setOnClickListener(R.id.rl_item_complaint, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The flag lives on the item bean, so the chosen reasons can be read back from the
                // adapter's data list.
                item.setComplaint(!item.isComplaint());
                notifyDataSetChanged();
            }
        });

    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
