/*
 * Builds a fee breakdown card for each ConfirmCostBean. The card has fixed rows for base,
 * extra-distance and floor fees, and rows for toll, parking, material and labour fees that appear
 * only when those fees are positive. It also holds a list of other fees, a discount row, a total
 * and an optional nested list of additional items. Each optional section is shown or hidden on
 * every bind. Each price is the bean's value with 元 appended.
 */
package com.obvovan.customers.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.R;
import com.obvovan.customers.base.body.TorderExtraOtherVo;
import com.obvovan.customers.bean.ConfirmCostBean;
import com.obvovan.customers.util.DensityUtils;
import com.obvovan.customers.widget.CostChildLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ConfirmCostAdapter extends BaseQuickAdapter<ConfirmCostBean, BaseViewHolder> {
    public ConfirmCostAdapter() {
        super(R.layout.item_confirm_cost);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmCostBean item) {
        // An empty title shows the layout's default title, so a recycled row does not keep the
        // previous card's title.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_confirm_total_name, item.getTitle());
        } else {
            helper.setText(R.id.tv_confirm_total_name, "费用明细");
        }
        //起步价
        CostChildLayout startPrice = helper.getView(R.id.ccl_start_price);
        startPrice.setTitle("起步价");
        // The text is the getter's value followed by 元, so a fee of 30 prints "30元".
        startPrice.setPrice(item.getFeeBase() + "元");
        //超公里费
        CostChildLayout kilometrePrice = helper.getView(R.id.ccl_kilometre_price);
        kilometrePrice.setTitle("超公里费");
        kilometrePrice.setPrice(item.getFeeExtra() + "元");
        //楼层费
        CostChildLayout storeyPrice = helper.getView(R.id.ccl_storey_price);
        storeyPrice.setTitle("楼层费");
        storeyPrice.setPrice(item.getFeeFloor() + "元");
        //过路费
        CostChildLayout tollfee = helper.getView(R.id.ccl_tollfee);
        tollfee.setTitle("过路费");
        tollfee.setPrice(item.getTollFee() + "元");
        // The toll, parking, material and labour rows hide when the fee is zero or below, while
        // the three rows above always show, even at zero.
        tollfee.setVisibility(item.getTollFee() > 0 ? View.VISIBLE : View.GONE);
        //停车费
        CostChildLayout stopFee = helper.getView(R.id.ccl_stopfee);
        stopFee.setTitle("停车费");
        stopFee.setPrice(item.getStopFee() + "元");
        stopFee.setVisibility(item.getStopFee() > 0 ? View.VISIBLE : View.GONE);
        // 材料费
        CostChildLayout stuffFee = helper.getView(R.id.ccl_stufffee);
        stuffFee.setTitle("材料费");
        stuffFee.setPrice(item.getStuffFee() + "元");
        stuffFee.setVisibility(item.getStuffFee() > 0 ? View.VISIBLE : View.GONE);
        // 劳务费
        CostChildLayout workerFee = helper.getView(R.id.ccl_workerfee);
        workerFee.setTitle("劳务费");
        workerFee.setPrice(item.getWorkerFee() + "元");
        workerFee.setVisibility(item.getWorkerFee() > 0 ? View.VISIBLE : View.GONE);
        // 其他费用
        LinearLayout otherFee = helper.getView(R.id.ll_confirm_other);
        if (item.getTorderOtherFeeList() != null && item.getTorderOtherFeeList().size() > 0) {
            LinearLayout ll_other_price = helper.getView(R.id.ll_other_price);
            // Old child rows are removed first, or rebinding a recycled card would append a second
            // set of fee rows.
            ll_other_price.removeAllViews();
            for (TorderExtraOtherVo tOrderOtherFee : item.getTorderOtherFeeList()) {
                CostChildLayout child = new CostChildLayout(ll_other_price.getContext());
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row takes full width and
                // its own height, with a 15dp top gap converted to pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,-2);
                params.setMargins(0,DensityUtils.dip2px(ll_other_price.getContext(),15),0,0);
                child.setTitle(tOrderOtherFee.getFeeDescribe());
                String unit = "";
                // Type 1 gets a leading minus sign, so a price of 10 shows "-10元", and every other
                // type shows the price without a sign.
                if(tOrderOtherFee.getType() == 1){
                    unit = "-";
                }
                child.setPrice(unit + tOrderOtherFee.getPrice() + "元");
                child.setLayoutParams(params);
                ll_other_price.addView(child);
            }
            otherFee.setVisibility(View.VISIBLE);
        } else {
            // An empty or null list only hides the section and leaves any earlier child rows in
            // place but unseen.
            otherFee.setVisibility(View.GONE);
        }
        // 优惠金额
        CostChildLayout discountPrice = helper.getView(R.id.ccl_discount_price);
        discountPrice.setTitle("优惠金额");
        String unit = "";
        // A coupon of 5 shows "-5元", and a coupon of zero shows "0元" with no sign.
        if(item.getFeeCoupon() > 0){
            unit = "-";
        }
        discountPrice.setPrice(unit + item.getFeeCoupon() + "元");
        //总计
        helper.setText(R.id.tv_confirm_cost_name, item.getCostName())
                .setText(R.id.tv_item_cost_total, String.valueOf(item.getTotalPrice()));
        ConstraintLayout clAdditional = helper.getView(R.id.cl_confirm_additional);
        if (item.getAdditionalBeanList() != null && item.getAdditionalBeanList().size() > 0) {
            RecyclerView recyclerView = helper.getView(R.id.rv_confirm_additional);
            // A new layout manager and adapter are set on each bind so the nested list shows only
            // this bean's additional items.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            ConfirmCostAdditionalAdapter adapter = new ConfirmCostAdditionalAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.getAdditionalBeanList());

            clAdditional.setVisibility(View.VISIBLE);
        } else {
            clAdditional.setVisibility(View.GONE);
        }


    }

}
