/*
 * Shows orders that can be picked for invoicing, each with a check mark, deposit amount, moving
 * date, and move-out and move-in addresses. Tapping a row flips the checked flag on that item in
 * the adapter's list and informs the listener with the item. It then redraws the list so the check
 * mark matches.
 */
package com.obvovan.customers.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.me.InvoiceResponse;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InvoiceManagerAdapter extends BaseQuickAdapter<InvoiceResponse, BaseViewHolder> {

    private OnAdapterItemListener itemListener;

    public InvoiceManagerAdapter() {
        super(R.layout.item_invoice_manager);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InvoiceResponse item) {

        // A missing date shows as "--". Every literal "null" substring is removed from the
        // address, so "nullRoad 5" becomes "Road 5".
        helper.setImageResource(R.id.iv_item_manager, item.isChecked() ? R.drawable.ic_check_on : R.drawable.icon_tick_default)
                .setText(R.id.tv_item_manager_price, String.valueOf(item.getFeeDeposit()))
                .setText(R.id.tv_item_manager_date, TextUtils.isEmpty(item.getMovingTimeStr()) ? "--" : item.getMovingTimeStr())
                .setText(R.id.tv_item_install_address, TextUtils.isEmpty(item.getMovingOut()) ? "" :
                        item.getMovingOut().replaceAll("null", ""));

        ConstraintLayout clUnInstall = helper.getView(R.id.cl_order_uninstall);
        TextView tvUnInstall = helper.getView(R.id.tv_item_uninstall_address);

        // The move-in block is hidden when that address is empty, so only rows that have one show
        // a second address.
        boolean isVisibility = !TextUtils.isEmpty(item.getMovingIn());
        clUnInstall.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        if (isVisibility) {
            tvUnInstall.setText(item.getMovingIn().replaceAll("null", ""));
        }

        helper.setOnClickListener(R.id.cl_item_manager, (view) -> {
            // The flip reads the bound item's state but writes to the list entry at the current
            // position. The listener then sees the new checked value.
            mData.get(helper.getLayoutPosition()).setChecked(!item.isChecked());
            if (itemListener != null) {
                itemListener.onItemClickListener(view, helper.getLayoutPosition(), item);
            }
            notifyDataSetChanged();
        });
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
