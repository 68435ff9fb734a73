/*
 * Binds each CouponResponse in the used or expired list to a read-only coupon row with no click
 * handling. It fills the amount, title, validity period and description. It builds the same
 * restriction line as the unused-coupon adapter, using server names first and fixed labels from
 * the model and service IDs as a fallback. It then writes a status label into the give text view.
 */
package com.obvovan.customers.adapter;

import android.text.TextUtils;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.me.CouponResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CouponeUsedAdapter extends BaseQuickAdapter<CouponResponse, BaseViewHolder> {

    public CouponeUsedAdapter() {
        super(R.layout.item_coupon_used);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CouponResponse item) {

        // The period text is the prefix, the start time, the separator and the end time, with both
        // times used exactly as returned.
        StringBuffer endStartTime = new StringBuffer("有效期：").append(item.getStartTime()).append(" 至 ").append(item.getEndTime());

        helper.setText(R.id.tv_item_coupon_money, String.valueOf(item.getMinusAmount()))
                .setText(R.id.tv_item_coupon_title, TextUtils.isEmpty(item.getCouponName()) ? "" : item.getCouponName())
                .setText(R.id.tv_item_coupon_date, endStartTime.toString())
                .setText(R.id.tv_item_coupon_desc, TextUtils.isEmpty(item.getCouponDesc()) ? "" : item.getCouponDesc());


        String modelName = "";
        // IDs 1 to 4 give a model label and others leave it empty; it is used only when
        // getModelName is empty.
        switch (item.getModelId()) {
            case 1:
                modelName = "金杯";
                break;
            case 2:
                modelName = "标准厢货";
                break;
            case 3:
                modelName = "大型厢货";
                break;
            case 4:
                modelName = "栏板敞车";
                break;
        }

        String serviceName = "";
        // Has a default, so any service ID other than 1 to 4 and 9 gets the last label.
        switch (item.getServiceTypeId()) {
            case 1:
                serviceName = "普通搬家";
                break;
            case 2:
                serviceName = "日式搬家";
                break;
            case 3:
                serviceName = "单位搬家";
                break;
            case 4:
                serviceName = "跨城搬家";
                break;
            case 9:
                serviceName = "空调订单";
                break;
            default:
                serviceName = "人工劳务";
                break;
        }

        helper.setText(R.id.tv_item_coupon_city,
                new StringBuffer("限 ")
                        .append(TextUtils.isEmpty(item.getCityNames()) ? "" : item.getCityNames())
                        .append("-")
                        .append(TextUtils.isEmpty(item.getServiceTypeName()) ? serviceName : item.getServiceTypeName())
                        .append("-")
                        .append(TextUtils.isEmpty(item.getModelName()) ? modelName : item.getModelName())
                        .append(" 使用")
                        .toString());

        // Only statuses 1, 2 and 3 write a label. Any other value leaves the view's existing text,
        // which on a reused row is whatever an earlier bind set.
        switch (item.getStatus()) { // 1未使用，2已使用，3已过期
            case 1:
                helper.setText(R.id.tv_item_coupon_give, "未使用");
                break;
            case 2:
                helper.setText(R.id.tv_item_coupon_give, "已使用");
                break;
            case 3:
                helper.setText(R.id.tv_item_coupon_give, "已过期");
                break;

        }
    }
}
