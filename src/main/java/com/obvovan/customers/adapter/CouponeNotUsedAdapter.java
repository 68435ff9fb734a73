/*
 * Binds each unused CouponResponse to a coupon row: discount amount, title, validity period,
 * description and a restriction line built from city, service type and vehicle model.
 * Server-supplied service and model names come first. The numeric IDs are mapped to fixed labels
 * only as a fallback when those names are empty. The give and use buttons both forward to one
 * OnAdapterItemListener with the clicked view, so the caller decides what each does.
 */
package com.obvovan.customers.adapter;

import android.text.TextUtils;
import android.view.View;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.me.CouponResponse;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CouponeNotUsedAdapter extends BaseQuickAdapter<CouponResponse, BaseViewHolder> {


    /**
     * Optional; taps are ignored while it is unset.
     */
    private OnAdapterItemListener itemListener;

    public CouponeNotUsedAdapter() {
        super(R.layout.item_coupon_not_used);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CouponResponse item) {

        String modelName = "";
        // Model IDs 1 to 4 map to labels. Any other ID leaves modelName empty, so the restriction
        // line ends with an empty model segment when the server model name is also empty.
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
        // Unlike the model switch, this one has a default. Every ID outside 1 to 4 and 9 falls
        // back to the last label; for example ID 5 and ID 7 show the same text.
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

        // Format is the prefix, the city names, a dash, the service, a dash, the model, then the
        // suffix. For example, city "A", an empty service name with ID 2 and model name "B" give
        // the prefix, "A-", the case 2 label, "-B" and the suffix.
        helper.setText(R.id.tv_item_coupon_city,
                new StringBuffer("限 ")
                        .append(TextUtils.isEmpty(item.getCityNames()) ? "" : item.getCityNames())
                        .append("-")
                        .append(TextUtils.isEmpty(item.getServiceTypeName()) ? serviceName : item.getServiceTypeName())
                        .append("-")
                        .append(TextUtils.isEmpty(item.getModelName()) ? modelName : item.getModelName())
                        .append(" 使用")
                        .toString());

        // Start and end times are appended exactly as returned, without any formatting.
        StringBuffer endStartTime = new StringBuffer("有效期：").append(item.getStartTime()).append(" 至 ").append(item.getEndTime());

        helper.setText(R.id.tv_item_coupon_money, String.valueOf(item.getMinusAmount()))
                .setText(R.id.tv_item_coupon_title, TextUtils.isEmpty(item.getCouponName()) ? "" : item.getCouponName())
                .setText(R.id.tv_item_coupon_date, endStartTime.toString())
                .setText(R.id.tv_item_coupon_desc, !TextUtils.isEmpty(item.getCouponDesc()) ? item.getCouponDesc() : "");

        // Forced visible on every bind, so a reused row always offers the give button.
        helper.setVisible(R.id.tv_item_coupon_give, true);

        helper.setOnClickListener(R.id.tv_item_coupon_give, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemListener != null) {
                    // The layout position is read at tap time, so it matches the row's current
                    // place in the list.
                    itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                }
            }
        });

        helper.setOnClickListener(R.id.tv_item_coupon_use, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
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
