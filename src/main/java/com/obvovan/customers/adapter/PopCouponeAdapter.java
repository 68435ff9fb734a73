/*
 * Binds each coupon row with its discount amount, its name (empty if missing) and an optional
 * validity line.
 */
package com.obvovan.customers.adapter;

import android.text.TextUtils;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.me.CouponResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PopCouponeAdapter extends BaseQuickAdapter<CouponResponse, BaseViewHolder> {
    public PopCouponeAdapter() {
        super(R.layout.item_pop_counpon);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponResponse item) {
        StringBuffer dateBuff = new StringBuffer();
        // The validity line appears only when both start and end times are non-empty, for example
        // start A and end B give "有效期：A 至 B"; otherwise the text is set to empty, which clears any
        // text left in a reused row.
        if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            dateBuff.append("有效期：");
            dateBuff.append(item.getStartTime());
            dateBuff.append(" 至 ");
            dateBuff.append(item.getEndTime());
        }
        // The amount is written with String.valueOf, with no currency or decimal formatting
        // applied.
        helper.setText(R.id.tv_item_coupon_price, String.valueOf(item.getMinusAmount()))
                .setText(R.id.tv_item_coupon_title, TextUtils.isEmpty(item.getCouponName())?"":item.getCouponName())
                .setText(R.id.tv_item_coupon_date, dateBuff.toString());
    }
}
