/*
 * Edits the item list in a popup, where each row shows a name, a description, a count and a total
 * price. An item uses otherNums when isOther is true and nums otherwise, and the shown price is
 * the unit price times that count. Minus lowers the count or removes the row at 1, and plus raises
 * it. Both report to itemListener, using the position argument as a direction marker: -1 for minus
 * and 1 for plus.
 */
package com.obvovan.customers.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.popoup.PopoupInventory;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.obvovan.customers.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PopoupInventoryAdapter extends BaseQuickAdapter<PopoupInventory, BaseViewHolder> {

    private OnAdapterItemListener itemListener;

    public PopoupInventoryAdapter() {
        super(R.layout.item_pop_inventory);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopoupInventory item) {
        // Picks the count that applies to this item; for example, a price of 30 with a count of 2
        // shows 60, written in whatever form String.valueOf gives for the price's type.
        int nums=0;
        if(item.isOther()) {
            nums=item.getOtherNums();
        }else{
            nums=item.getNums();
        }
        helper.setText(R.id.tv_item_inventory_name, item.getName())
                .setText(R.id.tv_item_inventory_desc, item.getDesc())
                .setText(R.id.tv_item_inventory_price, String.valueOf(item.getPrice() * nums))
                .setText(R.id.tv_item_inventory_nums, String.valueOf(nums));
        helper.setOnClickListener(R.id.iv_pop_inventory_reduce, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                LoggerUtils.d(TAG,"reduce_onNoDoubleClick.getIsRequired:"+item.getIsRequired());
                boolean require=false;
                if(item.isOther()) {
                    // For extra items, a count of 1 removes the row with no check for required
                    // items; a count of 0 or less leaves the item untouched.
                    if(item.getOtherNums()==1) {
                        remove(helper.getLayoutPosition());
                    }else if( item.getOtherNums()>0 && item.getOtherNums()!=1) {
                        item.setOtherNums(item.getOtherNums()-1);
                        notifyDataSetChanged();
                    }
                }else{
                    if(item.getNums()==1) {
                        // At count 1 a required item (isRequired 1) keeps its row, shows the error
                        // dialog and skips the listener; any other item is removed.
                        if(item.getIsRequired()!=1) {
                            // Removes by layout position, so the row removed is the one currently
                            // on screen at the tapped place.
                            remove(helper.getLayoutPosition());
                        }else {
                            require=true;
                        }

                    }else if(item.getNums()>0 && item.getNums()!=1) {
                            item.setNums(item.getNums()-1);
                            notifyDataSetChanged();
                    }
                }
                if(require) {
                    // The cast requires mContext to be an AppCompatActivity; any other context
                    // throws ClassCastException here.
                    ToastUtil.errorDialog((AppCompatActivity) mContext, "必选项无法删减");
                }else {
                    if (itemListener != null) {
                        // -1 here is a marker that the count went down, not a list index.
                        itemListener.onItemClickListener(v, -1, item);
                    }
                }

            }
        });
        helper.setOnClickListener(R.id.iv_pop_inventory_plus, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(item.isOther()) {
                    item.setOtherNums(item.getOtherNums()+1);
                }else {
                    item.setNums(item.getNums()+1);
                }
                notifyDataSetChanged();
                if (itemListener != null) {
                    // 1 here marks an increase, not a row position.
                    itemListener.onItemClickListener(v, 1, item);
                }
            }
        });
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
