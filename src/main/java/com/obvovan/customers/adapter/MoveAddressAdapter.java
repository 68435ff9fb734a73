/*
 * Binds each MoveAddressBean to a row with an icon, an address line and an optional floor row, and
 * forwards taps on any of those three views to one listener. Each tap hands over the tapped view,
 * the row position and the item, so the tapped view is what tells the three targets apart. Until
 * setItemListener is called, taps do nothing.
 */
package com.obvovan.customers.adapter;

import android.text.TextUtils;
import android.view.View;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.MoveAddressBean;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MoveAddressAdapter extends BaseQuickAdapter<MoveAddressBean, BaseViewHolder> {

    private OnAdapterItemListener itemListener;

    public MoveAddressAdapter() {
        super(R.layout.item_move_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoveAddressBean item) {

        // The buffer only ever holds the address, so the text shown is the address, or an empty
        // string when it is missing.
        StringBuffer sb = new StringBuffer();
        String address = TextUtils.isEmpty(item.getAdAddress()) ? "" : item.getAdAddress();
        sb.append(address);
        // The floor row's visibility follows isStoreShow, while its text is set either way.
        helper.setImageResource(R.id.iv_item_move_icon, item.getIcon())
                .setText(R.id.tv_item_move_address, sb.toString())
                .setText(R.id.tv_item_move_storey, !TextUtils.isEmpty(item.getStorey()) ? item.getStorey() : "")
                .setVisible(R.id.ll_item_move_storey, item.isStoreShow());

        // The same forwarding is attached to three views; setting them on every bind replaces any
        // listener left from the row's previous item.
        helper.setOnClickListener(R.id.iv_item_move_icon, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != itemListener) {
                    itemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
                }
            }
        });
        helper.setOnClickListener(R.id.tv_item_move_address, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != itemListener) {
                    itemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
                }
            }
        });

        helper.setOnClickListener(R.id.ll_item_move_storey, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != itemListener) {
                    itemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
                }
            }
        });
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
