/*
 * Shows time slots for one date where only one can be selected; the selected slot shows a check
 * mark. Tapping a slot marks only that position as selected and reports the item and its position
 * to itemListener.
 */
package com.obvovan.customers.adapter;

import android.text.TextUtils;
import android.view.View;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.popoup.PopoupDateResponse;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PopouTimeAdapter extends BaseQuickAdapter<PopoupDateResponse.OrderTimeChild, BaseViewHolder> {

    private OnAdapterItemListener itemListener;

    public PopouTimeAdapter() {
        super(R.layout.item_pop_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopoupDateResponse.OrderTimeChild item) {
        // The check mark's visibility follows isSelect, so the selection loop below must set the
        // flag on every item for old marks to clear.
        helper.setText(R.id.tv_item_pop_time, TextUtils.isEmpty(item.getLable()) ? "" : item.getLable())
                .setVisible(R.id.iv_item_pop_select, item.isSelect());
        helper.setOnClickListener(R.id.rl_item_pop_time, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Selects the item whose index equals the tapped layout position and clears all
                // others.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelect(helper.getLayoutPosition() == i);
                    notifyDataSetChanged();
                }
                if (itemListener != null) {
                    itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                }

            }
        });
    }


    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
