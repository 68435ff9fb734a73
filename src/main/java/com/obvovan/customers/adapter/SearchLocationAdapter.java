/*
 * Shows location search results, with address and street on each row, and passes a tapped row's
 * position and item to a listener that the screen sets afterwards.
 */
package com.obvovan.customers.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.LocationAddressInfo;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchLocationAdapter extends BaseQuickAdapter<LocationAddressInfo, BaseViewHolder> {
    /**
     * Stays null until setItemListener is called; until then, taps are ignored.
     */
    private OnAdapterItemListener itemListener;
    public SearchLocationAdapter() {
        super(R.layout.item_search_location);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LocationAddressInfo item) {
        // A null or empty address or street is shown as an empty string, so a recycled row never
        // keeps the previous item's text.
        helper.setText(R.id.tv_item_address,TextUtils.isEmpty(item.getAddress()) ? "" : item.getAddress())
                .setText(R.id.tv_item_street,TextUtils.isEmpty(item.getStreet()) ? "" : item.getStreet());
        ConstraintLayout clMsg = helper.getView(R.id.cl_item_search_location);
        clMsg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(itemListener != null){
                    // getAdapterPosition is read at tap time and can be -1 if the row is being
                    // removed from the adapter.
                    itemListener.onItemClickListener(v,helper.getAdapterPosition(),item);
                }
            }
        });

    }

    public void setItemListener(OnAdapterItemListener listener){
        itemListener = listener;
    }
}
