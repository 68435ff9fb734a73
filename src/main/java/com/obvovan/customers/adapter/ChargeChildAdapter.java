/*
 * Shows each elevator charge entry as a row of name, price and unit text taken from the item.
 */
package com.obvovan.customers.adapter;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.MultiCharge;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChargeChildAdapter extends BaseQuickAdapter<MultiCharge.ElevatorInfo, BaseViewHolder> {

    public ChargeChildAdapter() {
        super(R.layout.layout_charge_child_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiCharge.ElevatorInfo item) {
        // All three texts are rewritten on every bind, so a recycled row shows only this item's
        // values.
        helper.setText(R.id.tv_charge_name, item.getName())
                .setText(R.id.tv_charge_nums, item.getPrice())
                .setText(R.id.tv_charge_unit, item.getUnit());
    }
}
