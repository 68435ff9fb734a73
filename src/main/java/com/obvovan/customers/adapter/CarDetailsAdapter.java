/*
 * Lists plain strings in the car-details row layout, one text per row.
 */
package com.obvovan.customers.adapter;

import android.text.TextUtils;

import com.obvovan.customers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CarDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CarDetailsAdapter() {
        super(R.layout.item_ordinary_car_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null or empty string is shown as empty text, so a recycled row never keeps its old
        // value.
        helper.setText(R.id.tv_item_car_details_name, TextUtils.isEmpty(item) ? "" : item);
    }
}
