/*
 * Binds each CouponResponse to a coupon card and keeps at most one coupon checked after each tap.
 * Tapping a card's use button toggles that coupon and clears every other one, refreshes the whole
 * list so icons and labels follow, then reports the tap to the listener set by setItemListener.
 * The restriction line prefers names sent with the coupon and falls back to local names derived
 * from its model and service-type ids.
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

/**
 * 订单可使用优惠券
 */
public class OrderCouponeAdapter extends BaseQuickAdapter<CouponResponse, BaseViewHolder> {

    private OnAdapterItemListener itemListener;

    public OrderCouponeAdapter(){
        super(R.layout.item_coupon_not_used);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponResponse item) {

        StringBuffer llidate = new StringBuffer();
        // The validity line is built only when both start and end times are present; otherwise the
        // date text is empty.
        if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            llidate.append("有效期：");
            llidate.append(item.getStartTime());
            llidate.append(" 至 ");
            llidate.append(item.getEndTime());
        }
        helper.setText(R.id.tv_item_coupon_money, String.valueOf(item.getMinusAmount()))
                .setText(R.id.tv_item_coupon_title, TextUtils.isEmpty(item.getCouponName()) ? "" : item.getCouponName())
                .setText(R.id.tv_item_coupon_date, llidate.toString())
                .setText(R.id.tv_item_coupon_desc, TextUtils.isEmpty(item.getCouponDesc()) ? "" : item.getCouponDesc());

        // isCheck drives both the tick icon and the use button's label, which switches between
        // cancel and use.
        helper.setVisible(R.id.iv_coupon_on, item.isCheck());
        helper.setText(R.id.tv_item_coupon_use,item.isCheck() ? "取消使用":"立即使用");
        int modelId = item.getModelId();
        String modelName = "";
        // Model ids 1 to 4 map to vehicle names; any other id gives an empty name.
        switch (modelId) {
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
            default:
                break;
        }

        int serviceTypeId = item.getServiceTypeId();
        String serviceTypeName = "";
        // Unlike the model lookup, any unlisted service-type id, including 0, falls to the
        // hand-labor name rather than to an empty one.
        switch (serviceTypeId) {
            case 1:
                serviceTypeName = "普通搬家";
                break;
            case 2:
                serviceTypeName = "日式搬家";
                break;
            case 3:
                serviceTypeName = "单位搬家";
                break;
            case 4:
                serviceTypeName = "跨城搬家";
                break;
            case 9:
                serviceTypeName = "空调订单";
                break;
            default:
                serviceTypeName = "人工劳务";
                break;
        }
        StringBuffer sb = new StringBuffer();
        // Each part is checked on its own, so a missing part still leaves its dashes: with no
        // names sent, service-type id 3 and modelId 0, the line reads 限 -单位搬家- 使用.
        sb.append("限 ").append(!TextUtils.isEmpty(item.getCityNames()) ? item.getCityNames() : "").append("-")
                .append(!TextUtils.isEmpty(item.getServiceTypeName()) ? item.getServiceTypeName() : serviceTypeName).append("-")
                .append(!TextUtils.isEmpty(item.getModelName()) ? item.getModelName() : modelName).append(" 使用");
        helper.setText(R.id.tv_item_coupon_city, sb.toString());

        helper.setOnClickListener(R.id.tv_item_coupon_use, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // The tapped row's flag flips from its current state and every other row is
                // cleared, so tapping an already checked coupon leaves none checked.
                for (int id=0;id < mData.size(); id++){
                    if(helper.getLayoutPosition() == id){
                        mData.get(id).setCheck(!item.isCheck());
                    }else {
                        mData.get(id).setCheck(false);
                    }
                    notifyDataSetChanged();
                }
                if (null != itemListener) {
                    itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                }

            }
        });

    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
