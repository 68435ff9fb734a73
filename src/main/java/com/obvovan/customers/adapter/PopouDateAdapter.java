/*
 * Shows a row of date choices where only one can be selected; the selected date gets a white
 * background and the others are transparent. A label under each date reads "爆满" when the date has
 * no time slots, and "优惠日" when it is flagged as discounted. Tapping a date selects only that
 * position, redraws the list and reports the item to itemListener.
 */
package com.obvovan.customers.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.popoup.PopoupDateResponse;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PopouDateAdapter extends BaseQuickAdapter<PopoupDateResponse, BaseViewHolder> {

    private OnAdapterItemListener itemListener;

    public PopouDateAdapter() {
        super(R.layout.item_pop_date);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopoupDateResponse item) {

        helper.setText(R.id.tv_item_pop_date, TextUtils.isEmpty(item.getDataLable()) ? "" : item.getDataLable())
                .setBackgroundColor(R.id.ll_item_pop_date, item.isSelect() ? Color.WHITE : Color.TRANSPARENT);
        TextView discount = helper.getView(R.id.tv_item_pop_discount);
        // A null or empty data list counts as a date with no time slots.
        if (item.getData() == null || item.getData().size() == 0) {
            discount.setText("爆满");
            discount.setVisibility(View.VISIBLE);
        } else {
            discount.setVisibility(View.GONE);
        }
        // This check runs after the fully-booked check; it only hides the label when the date
        // still has slots, so a fully-booked date keeps its label.
        if (item.getDiscount() != null && item.getDiscount().isIfDiscount()) {
            // Because this text replaces the earlier one, a date that has no slots and is also
            // discounted shows "优惠日".
            discount.setText("优惠日");
            discount.setVisibility(View.VISIBLE);
        } else if (item.getData() != null && item.getData().size() > 0) {
            discount.setVisibility(View.GONE);
        }
        helper.setOnClickListener(R.id.ll_item_pop_date, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Compares each index with the layout position, which assumes the adapter has no
                // header rows, so that layout position equals the index in mData.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelect(helper.getLayoutPosition() == i);
                }
                notifyDataSetChanged();
                // Called after the redraw, so the listener already sees the new selection in
                // mData.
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
