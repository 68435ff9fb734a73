/*
 * Lists additional cost items as a name and a price with 元 appended, so a price of 20 shows "20元".
 * ConfirmCostAdapter uses it for the nested list inside each cost card.
 */
package com.obvovan.customers.adapter;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.ConfirmCostAdditionalBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ConfirmCostAdditionalAdapter extends BaseQuickAdapter<ConfirmCostAdditionalBean, BaseViewHolder> {

    public ConfirmCostAdditionalAdapter() {
        super(R.layout.item_confirm_cost_additional);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmCostAdditionalBean item) {
        // The name is set as returned, with no empty-string fallback.
        helper.setText(R.id.tv_item_cost_additional_name, item.getName())
                .setText(R.id.tv_item_cost_additional_price, item.getPrice() + "元");
    }
}
