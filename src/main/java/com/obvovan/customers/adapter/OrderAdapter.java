/*
 * Binds each OrderList to an order card: a service-type name, time, prices, install and removal
 * addresses, an optional air-conditioner add-on block with de-duplicated labels, and a hand-labor
 * block. Which action button appears and how it looks depends on the status field, which the host
 * sets through setStatus and which applies to every row alike. Taps on the card, the add-on block
 * and the two action views all go to the one listener from setItemListener, with the tapped view,
 * the position and the item.
 */
package com.obvovan.customers.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.obvovan.customers.R;
import com.obvovan.customers.base.body.TorderExtraOtherVo;
import com.obvovan.customers.base.body.TorderExtraServiceBody;
import com.obvovan.customers.base.body.TorderExtraServiceVoName;
import com.obvovan.customers.bean.order.OrderList;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.obvovan.customers.widget.FlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 订单适配器
 */
public class OrderAdapter extends BaseQuickAdapter<OrderList, BaseViewHolder> {

    private OnAdapterItemListener itemListener;
    /**
     * Shared by all rows: 1, 2 and 3 select the button rules below, and any other value, including
     * the initial 0, leaves the button as the reused view had it.
     */
    private int status;

    public OrderAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList item) {

        String typeName = "";
        int businessType = item.getBusinessType();
        // Business type 1 splits into two names by whether hasHandLabor equals 1; types not listed
        // leave the name empty.
        switch (businessType) {
            case 1:
                int hasHandLabor = item.getHasHandLabor();
                typeName = hasHandLabor == 1 ? "人工劳务" : "普通搬家";
                break;
            case 2:
                typeName = "日式搬家";
                break;
            case 3:
                typeName = "单位搬家";
                break;
            case 4:
                typeName = "跨城搬家";
                break;
            case 9:
                typeName = "空调订单";
                break;
        }

        // This is the view bound to the cancel id; the status cases below use it both for
        // cancelling and for evaluating.
        TextView tv_item_conduct_complete_evaluate = helper.getView(R.id.tv_item_conduct_complete_cancle);
        switch (status) {
            case 1:
                helper.setVisible(R.id.tv_item_conduct_pay, item.getIsValid() == 0);
                tv_item_conduct_complete_evaluate.setText("取消订单");
                int orderStatus = item.getOrderStatus();
                // The button shows only when orderStatus is 0 or 1, isCancel is true and the
                // business type is not 9; for example, orderStatus 1 with isCancel true and type 9
                // hides it.
                if (orderStatus == 0 || orderStatus == 1) {
                    boolean showevErage = false;
                    if (item.isCancel()) {
                        showevErage = true;
                        if (item.getBusinessType() == 9) {
                            showevErage = false;//如果是空调订单，则不显示
                        }
                    }
                    tv_item_conduct_complete_evaluate.setVisibility(showevErage ? View.VISIBLE : View.GONE);
                }else {
                    tv_item_conduct_complete_evaluate.setVisibility(View.GONE);
                }
                break;
            case 2:
                // Here the button shows for every type except 9, and its label, background and
                // text colour all follow isComment: 1 gives the greyed already-commented look, and
                // any other value gives white text on the other background.
                boolean showevErage = true;
                if (item.getBusinessType() == 9) {
                    showevErage = false;//如果是空调订单，则不显示
                }
                tv_item_conduct_complete_evaluate.setVisibility(showevErage ? View.VISIBLE : View.GONE);

                if (showevErage) {
                    tv_item_conduct_complete_evaluate.setText(item.getIsComment() == 1 ? "已评价" : "订单评价");
                    tv_item_conduct_complete_evaluate.setBackgroundResource(item.getIsComment() == 1 ? R.drawable.bg_shape_4_f5f5f5 : R.drawable.bg_shape_orer_cancle);
                    tv_item_conduct_complete_evaluate.setTextColor(item.getIsComment() == 1 ? ContextCompat.getColor(mContext, R.color.color_999999) : Color.WHITE);
                }

                break;
                case 3:
                tv_item_conduct_complete_evaluate.setVisibility(View.GONE);
                break;
        }
        // The price fields are printed with String.valueOf, so each number appears in its default
        // string form without formatting.
        helper.setText(R.id.tv_item_order_name, typeName)
                .setText(R.id.tv_item_order_time, !TextUtils.isEmpty(item.getMovingTimeStr()) ? item.getMovingTimeStr() : "")
                .setText(R.id.tv_item_order_price, String.valueOf(item.getFeeDeposit()));

        //安装地址
        if(!TextUtils.isEmpty(item.getMoving_out())){
            helper.setText(R.id.tv_item_install_address, item.getMoving_out());
        }else {
            helper.setText(R.id.tv_item_install_address, "");
        }

        //拆除地址
        ConstraintLayout cl_order_uninstall = helper.getView(R.id.cl_order_uninstall);
        View v_item_install_line = helper.getView(R.id.v_item_install_line);
        // A missing removal address hides both its block and the separator line together.
        if(!TextUtils.isEmpty(item.getMoving_in())){
            helper.setText(R.id.tv_item_uninstall_address, item.getMoving_in());
            cl_order_uninstall.setVisibility(View.VISIBLE);
            v_item_install_line.setVisibility(View.VISIBLE);
        }else {
            cl_order_uninstall.setVisibility(View.GONE);
            v_item_install_line.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_item_additional_price, String.valueOf(item.getAirFee()));
        //空调订单信息
        OrderList.AirOrderListBean airOrderList = item.getAirOrderList();
        ConstraintLayout cl_item_order_additional = helper.getView(R.id.cl_item_order_additional);
        // The add-on block appears only when an air order exists and its extra-service list is
        // non-empty; without an air order the block is hidden and gets no click listener.
        if (null != airOrderList) {
            List<TorderExtraServiceBody> textraServiceVoList = airOrderList.getExtraServiceVoList();
            boolean modelServer = null != textraServiceVoList && textraServiceVoList.size() > 0;
            cl_item_order_additional.setVisibility(modelServer ? View.VISIBLE : View.GONE);
            //空调服务信息
            if (modelServer) {
                helper.setText(R.id.tv_item_additional_type, "空调");
                helper.setText(R.id.tv_item_additional_time, !TextUtils.isEmpty(item.getMovingTimeStr()) ? item.getMovingTimeStr() : "");

                // Names are used as both key and value, so a name repeated within or across
                // services yields one label; because a HashMap is iterated, the labels need not
                // follow the list order.
                Map<String, String> textraServiceVoNameMap = new HashMap<>();
                FlowLayout fl_additional_label = helper.getView(R.id.fl_additional_label);
                // Rows are recycled, so the old labels must be removed before new ones are added,
                // or they would pile up on each bind.
                fl_additional_label.removeAllViews();
                for (TorderExtraServiceBody extraServiceVo : textraServiceVoList) {
                    // A service with an empty goods name contributes none of its names.
                    if (!TextUtils.isEmpty(extraServiceVo.getGoodsName())) {

                        if (null != extraServiceVo.getTextraServiceVoName() && extraServiceVo.getTextraServiceVoName().size() > 0) {
                            for (TorderExtraServiceVoName torderExtraServerVoName : extraServiceVo.getTextraServiceVoName()) {
                                if (!TextUtils.isEmpty(torderExtraServerVoName.getName())) {
                                    textraServiceVoNameMap.put(torderExtraServerVoName.getName(), torderExtraServerVoName.getName());
                                }
                            }
                        }
                        if (null != extraServiceVo.getTextraOtherVoList() && extraServiceVo.getTextraOtherVoList().size() > 0) {
                            for (TorderExtraOtherVo torderExtraOtherVo : extraServiceVo.getTextraOtherVoList()) {
                                if (!TextUtils.isEmpty(torderExtraOtherVo.getName())) {
                                    textraServiceVoNameMap.put(torderExtraOtherVo.getName(), torderExtraOtherVo.getName());
                                }
                            }
                        }
                    }
                }

                if (textraServiceVoNameMap.size() > 0) {
                    Set<Map.Entry<String, String>> entrySet = textraServiceVoNameMap.entrySet();
                    for (Map.Entry<String, String> entry : entrySet) {
                        // Inflating with attachToRoot false takes layout params from the
                        // FlowLayout without attaching the view, which is then added explicitly
                        // below.
                        TextView mark = (TextView) LayoutInflater.from(fl_additional_label.getContext()).inflate(R.layout.item_day_move_label, fl_additional_label, false);
                        if (!TextUtils.isEmpty(entry.getValue())) {
                            mark.setText(entry.getValue());
                        }
                        fl_additional_label.addView(mark);
                    }
                }
            }

            helper.setOnClickListener(R.id.cl_item_order_additional, new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (null != itemListener) {
                        itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                    }
                }
            });
        } else {
            cl_item_order_additional.setVisibility(View.GONE);
        }
        //人工劳务
        ConstraintLayout cl_item_order_persons = helper.getView(R.id.cl_item_order_persons);
        // The hand-labor block shows for any hasHandLabor above 0, while the type name above
        // checks for exactly 1; worker count and time are set whether or not the block shows.
        cl_item_order_persons.setVisibility(item.getHasHandLabor() > 0 ? View.VISIBLE : View.GONE);

        helper.setText(R.id.tv_item_psersons_total, String.valueOf(item.getWorkerNum()));
        helper.setText(R.id.tv_item_psersons_time, String.valueOf(item.getWorkerTime()));

        // This listener and the two below all forward the tapped view, the layout position and the
        // item, so only the view tells card, evaluate and cancel taps apart.
        helper.setOnClickListener(R.id.cl_item_order, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != itemListener) {
                    itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                }
            }
        });

        //订单评价
        helper.setOnClickListener(R.id.tv_item_conduct_complete_evaluate, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != itemListener) {
                    itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                }
            }
        });

        //取消订单
        helper.setOnClickListener(R.id.tv_item_conduct_complete_cancle, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != itemListener) {
                    itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                }
            }
        });
    }

    /**
     * Takes effect only for rows bound afterwards; rows already on screen keep their buttons until
     * they are rebound.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
