/*
 * Fills an air-conditioner order detail screen from one server response. onOrderDetailsSuccess
 * keeps the response in details, and setDetails writes the status, dates, addresses, parsed fee
 * items, extra fee rows and payment state into the bound views. When the order names a master, a
 * second request is sent; onRequestSuccess refines the master card and stores masterInfo, which
 * the call button reads. Inherited members such as bundle, orderType, payPrice, installAdapter and
 * mPresenter are shared with the base screen, and setPayState assigns payPrice before it calls
 * showPayButton().
 */
package com.obvovan.customers.order.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obvovan.customers.R;
import com.obvovan.customers.adapter.ConfirmCostAdditionalAdapter;
import com.obvovan.customers.base.body.TorderExtraOtherVo;
import com.obvovan.customers.base.body.TorderPayDetailVo;
import com.obvovan.customers.bean.ConfirmCostAdditionalBean;
import com.obvovan.customers.bean.MultiConfirmInstall;
import com.obvovan.customers.bean.order.AirConditionerInfo;
import com.obvovan.customers.bean.order.AirConditionerOrderVo;
import com.obvovan.customers.order.mvp.presenter.OrderAirDetailsPresenter;
import com.obvovan.customers.util.DensityUtils;
import com.obvovan.customers.util.GlideImgloaderHelper;
import com.obvovan.customers.util.IKeyOrValues;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.CostChildLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 空调订单详情
 * 按 orderNo 加载：拆装地址、费用明细、其他费用、支付状态、师傅信息；可刷新、拨打师傅电话、支付未付的金额
 */
public class OrderAirDetailsActivity extends BaseOrderDetailsActivity<OrderAirDetailsPresenter> {

    private static final String TAG = OrderAirDetailsActivity.class.getName();
    /**
     * feeDetail 的一项，如 "拆卸80元"
     */
    private static final Pattern FEE_ITEM = Pattern.compile("^(.*?)(\\d+(?:\\.\\d+)?)元$");

    @BindView(R.id.tv_master_worker_move_name)
    TextView tvTypeName;
    @BindView(R.id.tv_master_worker_move_date)
    TextView tvTypeDate;
    @BindView(R.id.cl_master_worker)
    ConstraintLayout clDriver;
    @BindView(R.id.iv_master_worker_info_header)
    RoundedImageView roundedImageView;
    @BindView(R.id.tv_master_worker_info_name)
    TextView tvDriverName;
    @BindView(R.id.tv_master_worker_info_phone)
    TextView tvDriverPhone;
    @BindView(R.id.iv_master_worker_info_call)
    ImageView ivPhone;
    @BindView(R.id.tv_air_address_date)
    TextView tvDate;
    @BindView(R.id.rv_air_cost_detailed)
    RecyclerView rvCost;
    @BindView(R.id.ll_air_other_fee)
    LinearLayout llOtherFee;
    @BindView(R.id.ll_other_price)
    LinearLayout llOtherPrice;
    @BindView(R.id.tv_air_cost_detailed_total)
    TextView tvTotalPrice;
    @BindView(R.id.tv_air_order_order_number)
    TextView tvOrderNo;
    @BindView(R.id.tv_air_remark)
    TextView tvRemark;
    @BindView(R.id.tv_total_pay_date)
    TextView tvPayDate;
    @BindView(R.id.iv_total_pay)
    ImageView ivTotalPay;
    @BindView(R.id.tv_total_pay)
    TextView tvTotaPay;

    /**
     * Last order response. It is null until the first non-null load, and every step of setDetails
     * reads it.
     */
    private AirConditionerOrderVo details;
    /**
     * Master profile from the second request. The call button does nothing until this arrives with
     * a non-empty phone.
     */
    private AirConditionerInfo masterInfo;
    /**
     * Adapter for the items parsed out of feeDetail; its data is replaced as a whole on each load.
     */
    private ConfirmCostAdditionalAdapter costAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_air_details;
    }

    @Override
    protected void initPresenter() {
        // The extras are stored before the presenter is created, so they are already set when
        // mPresenter.init() runs.
        bundle = getIntent().getExtras();
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new OrderAirDetailsPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        super.init();
        rvCost.setLayoutManager(new LinearLayoutManager(this));
        costAdapter = new ConfirmCostAdditionalAdapter();
        rvCost.setAdapter(costAdapter);

        // These placeholder images stay until real data replaces them; the header is only swapped
        // when a non-empty avatar arrives.
        ivPhone.setImageResource(R.drawable.icon_order_customer_service);
        ivTotalPay.setImageResource(R.drawable.ic_check_on);
        roundedImageView.setImageResource(R.drawable.ic_customer_default_header);
        // The master card and the extra-fee block start hidden, and only setDetails can reveal
        // them.
        clDriver.setVisibility(View.GONE);
        llOtherFee.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        super.initListener();
        ivPhone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The tap is ignored when the second request has not answered, answered null, or
                // gave no phone.
                if (masterInfo != null && !TextUtils.isEmpty(masterInfo.getPhone())) {
                    IntentUtils.getIntance().callPhone(OrderAirDetailsActivity.this, masterInfo.getPhone());
                }
            }
        });
    }

    @Override
    public void onOrderDetailsSuccess(Object obj) {
        // The refresh is stopped before the null check, so a null response still ends it and
        // leaves the previous content on screen.
        ToastUtil.finishRefresh(smartRefreshLayout);
        details = (AirConditionerOrderVo) obj;
        if (details != null) {
            setDetails();
        }
    }

    private void setDetails() {
        // The cancelled flag from orderType wins over the server status, so a screen opened as
        // cancelled reads 已取消 whatever getOrderStatus returns.
        tvTypeName.setText(orderType == IKeyOrValues.VALUE_BUDLE_ORDER_CANCLE ? "已取消" : statusName(details.getOrderStatus()));
        // Shows the completion time when there is one, otherwise the install time.
        tvTypeDate.setText(!TextUtils.isEmpty(details.getCompleteTime()) ? details.getCompleteTime() : nonNull(details.getInstallTimeStr()));
        tvDate.setText(nonNull(details.getInstallTimeStr()));
        tvOrderNo.setText(nonNull(details.getOrderAirConditionerNo()));
        // The total is concatenated in its plain Java string form.
        tvTotalPrice.setText(details.getFeeTotal() + "元");

        // 地址：有移机地址列表时按列表，否则为装机地址（"装"，类型 1）与拆机地址（"卸"，类型 3），与订单列表的顺序相同
        List<MultiConfirmInstall> items = installItems(details.getMoveAddressList());
        if (items.isEmpty()) {
            if (!TextUtils.isEmpty(details.getInstallAddress())) {
                items.add(installItem(1, details.getInstallAddress(), details.getInstallFloorNum()));
            }
            if (!TextUtils.isEmpty(details.getUninstallAddress())) {
                items.add(installItem(3, details.getUninstallAddress(), details.getUninstallFloorNum()));
            }
        }
        installAdapter.setNewData(items);

        // 费用明细：feeDetail 以逗号分隔的各项
        List<ConfirmCostAdditionalBean> costItems = new ArrayList<>();
        if (!TextUtils.isEmpty(details.getFeeDetail())) {
            // Full-width or ASCII commas and semicolons all split items. For example,
            // "拆卸80元，安装100元;" gives "拆卸80元" and "安装100元". Blank pieces from doubled separators or
            // spaces are skipped by the check below.
            for (String part : details.getFeeDetail().split("[，,；;]")) {
                String item = part.trim();
                if (item.isEmpty()) {
                    continue;
                }
                ConfirmCostAdditionalBean bean = new ConfirmCostAdditionalBean();
                Matcher matcher = FEE_ITEM.matcher(item);
                // matches() needs the whole trimmed item to fit FEE_ITEM. An item without a
                // trailing amount keeps its full text as the name and gets an empty price, so it
                // still shows as a row.
                if (matcher.matches()) {
                    bean.setName(matcher.group(1).trim());
                    bean.setPrice(matcher.group(2));
                } else {
                    bean.setName(item);
                    bean.setPrice("");
                }
                costItems.add(bean);
            }
        }
        // A missing or empty feeDetail gives an empty list, which clears any rows from an earlier
        // load.
        costAdapter.setNewData(costItems);

        // 其他费用
        llOtherPrice.removeAllViews();
        List<TorderExtraOtherVo> otherFees = details.getTorderOtherFeeList();
        if (otherFees != null && !otherFees.isEmpty()) {
            for (TorderExtraOtherVo otherFee : otherFees) {
                CostChildLayout child = new CostChildLayout(this);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Each row gets a 15 dp top margin,
                // converted to pixels for the device.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                params.setMargins(0, DensityUtils.dip2px(this, 15), 0, 0);
                // Uses the description, or the name when the description is empty.
                child.setTitle(TextUtils.isEmpty(otherFee.getFeeDescribe()) ? otherFee.getName() : otherFee.getFeeDescribe());
                // Type 1 is a reduction.
                child.setPrice((otherFee.getType() == 1 ? "-" : "") + otherFee.getPrice() + "元");
                child.setLayoutParams(params);
                llOtherPrice.addView(child);
            }
            llOtherFee.setVisibility(View.VISIBLE);
        } else {
            llOtherFee.setVisibility(View.GONE);
        }

        // Runs after the fee blocks. It recomputes payPrice from the pay stages and ends by
        // calling showPayButton().
        setPayState();

        // 师傅
        if (!TextUtils.isEmpty(details.getAirMasterId())) {
            clDriver.setVisibility(View.VISIBLE);
            tvDriverName.setText(nonNull(details.getAirMasterName()));
            Map<String, String> map = new HashMap<>();
            map.put("Authorization", userToken());
            map.put("driverId", details.getAirMasterId());
            mPresenter.requestDriverCarInfo(map);
        } else {
            clDriver.setVisibility(View.GONE);
        }
    }

    /**
     * 支付状态：payStatus 2 为已支付；第一笔未付的金额可支付
     */
    private void setPayState() {
        // Reset on every load, so a refresh after payment does not keep an old amount due.
        payPrice = 0;
        double paid = 0;
        String payTime = null;
        List<TorderPayDetailVo> stages = details.getTorderPayDetailVoList();
        if (stages != null) {
            for (TorderPayDetailVo stage : stages) {
                if (stage.getPayStatus() == 2) {
                    // Summing through BigDecimal keeps decimal amounts exact: 0.1 plus 0.2 gives
                    // 0.3, not the 0.30000000000000004 that plain double addition gives.
                    paid = BigDecimal.valueOf(paid).add(BigDecimal.valueOf(stage.getPayPrice())).doubleValue();
                    // Stages are read in list order, so payTime ends as the time of the last paid
                    // stage in the list.
                    payTime = stage.getPayTime();
                } else if (payPrice == 0) {
                    payPrice = stage.getPayPrice();
                }
            }
        }
        tvTotaPay.setText(payPrice > 0 ? "待支付" + payPrice + "元" : "已支付" + paid + "元");
        // The check icon shows only when nothing is due.
        ivTotalPay.setVisibility(payPrice > 0 ? View.GONE : View.VISIBLE);
        // A paid order shows when its last stage was paid.
        tvPayDate.setText(payPrice == 0 && !TextUtils.isEmpty(payTime) ? "支付时间：" + payTime : "");
        // Called last, once payPrice holds its final value for this load.
        showPayButton();
    }

    @Override
    public void onRequestSuccess(Object obj) {
        // Stored even when null, which leaves the call button inert.
        masterInfo = (AirConditionerInfo) obj;
        if (masterInfo != null) {
            if (!TextUtils.isEmpty(masterInfo.getAvatar())) {
                // Each field overwrites what setDetails wrote only when the response carries a
                // non-empty value; otherwise the order's own master name stays.
                GlideImgloaderHelper.getInstance().headPicture(this, masterInfo.getAvatar(), roundedImageView);
            }
            if (!TextUtils.isEmpty(masterInfo.getName())) {
                tvDriverName.setText(masterInfo.getName());
            }
            if (!TextUtils.isEmpty(masterInfo.getPhone())) {
                // The phone is shown masked, while the full number stays in masterInfo for the
                // call.
                tvDriverPhone.setText(RegexUtil.maskMobile(masterInfo.getPhone()));
            }
        }
    }

    @Override
    public void onCancleOrderSuccess(Object obj) {
        // This screen offers no cancel; the list cancels moving orders only.
    }

    @Override
    public void onCancleOrderFailure(int code, String msg) {
        // The failure is only logged; this screen shows the user nothing.
        LoggerUtils.e(TAG, "onCancleOrderFailure.code:" + code + ",error:" + msg);
    }

    /**
     * 空调订单状态（util/IKeyOrValues ORDER_AIR_STATUS_*；6 完成并付清、10 已取消为服务端的状态）
     */
    private static String statusName(int orderStatus) {
        // The first three status constants share one waiting label, and 5 and 6 both read as
        // finished. Any value without a case gives an empty label.
        switch (orderStatus) {
            case IKeyOrValues.ORDER_AIR_STATUS_0:
            case IKeyOrValues.ORDER_AIR_STATUS_1:
            case IKeyOrValues.ORDER_AIR_STATUS_2:
                return "等待接单";
            case IKeyOrValues.ORDER_AIR_STATUS_3:
                return "等待拆装师傅服务";
            case IKeyOrValues.ORDER_AIR_STATUS_4:
                return "服务中";
            case IKeyOrValues.ORDER_AIR_STATUS_5:
            case IKeyOrValues.ORDER_AIR_STATUS_6:
                return "服务完成";
            case IKeyOrValues.ORDER_AIR_STATUS_7:
                return "待支付";
            case IKeyOrValues.VALUE_ORDER_STATUS_10:
                return "已取消";
            default:
                return "";
        }
    }
}
