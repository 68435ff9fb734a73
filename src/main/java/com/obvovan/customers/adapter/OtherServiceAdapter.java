/*
 * Lists extra services, each with a name, a count and a selected flag. Tapping the name toggles
 * the selection. The minus and plus buttons change the count in place and redraw the whole list.
 * Minus, plus and a tap on the count each report the item and its layout position to itemListener;
 * toggling the name does not.
 */
package com.obvovan.customers.adapter;

import android.view.View;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.home.ExtraLabelServiceOthers;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OtherServiceAdapter extends BaseQuickAdapter<ExtraLabelServiceOthers, BaseViewHolder> {

    private OnAdapterItemListener itemListener;

    public OtherServiceAdapter() {
        super(R.layout.item_other_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtraLabelServiceOthers item) {
        helper.setText(R.id.tv_item_pop_select_child, item.getName())
                .setText(R.id.tv_item_nums, String.valueOf(item.getNums()));
        helper.getView(R.id.tv_item_pop_select_child).setSelected(item.isSelect());
        helper.setOnClickListener(R.id.tv_item_pop_select_child, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Changes the bound item itself; the redraw runs convert again, so setSelected
                // picks up the new state.
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            }
        });
        helper.setOnClickListener(R.id.iv_additional_reduce, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Keeps the count from going below 0: a count of 1 becomes 0, and at 0 it stays 0,
                // but the listener is still called either way.
                if (item.getNums() > 0) {
                    item.setNums(item.getNums() - 1);
                    notifyDataSetChanged();
                }
                if (itemListener != null) {
                    itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                }
            }
        });
        helper.setOnClickListener(R.id.tv_item_nums, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                }
            }
        });
        helper.setOnClickListener(R.id.iv_additional_plus, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Plus has no upper limit; each tap adds 1 and redraws before the listener is
                // told.
                item.setNums(item.getNums() + 1);
                notifyDataSetChanged();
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
