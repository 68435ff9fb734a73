/*
 * Fills the moving-order detail screen from one server response, and lets the user cancel, pay,
 * call the driver or chat with the driver. onOrderDetailsSuccess stores the response, and
 * setDetails chooses between two layouts: labour-only orders show service facts and the labour
 * fee, while other orders show a cost breakdown and a vehicle card. setPayStages spreads the pay
 * stages over the rows of the SheetTotalChildLayout, works out payPrice and asks showPayButton()
 * whether payment is possible. setDriver sends a second request, and onRequestSuccess uses the
 * answer to fill driverInfo for the driver card, the call button and the driver page. A successful
 * cancel marks orderType as cancelled and runs the same load again.
 */
package com.obvovan.customers.order.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obvovan.customers.R;
import com.obvovan.customers.adapter.ConfirmCostAdapter;
import com.obvovan.customers.base.body.TorderPayDetailVo;
import com.obvovan.customers.bean.ConfirmCostAdditionalBean;
import com.obvovan.customers.bean.ConfirmCostBean;
import com.obvovan.customers.bean.MultiConfirmInstall;
import com.obvovan.customers.bean.order.DriverCarInfoResponse;
import com.obvovan.customers.bean.order.OrderDetailsResponse;
import com.obvovan.customers.me.ui.MyConversationActivity;
import com.obvovan.customers.order.mvp.presenter.OrderDetailsPresenter;
import com.obvovan.customers.util.GlideImgloaderHelper;
import com.obvovan.customers.util.IKeyOrValues;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.SheetTotalChildLayout;
import com.obvovan.customers.widget.WorkerInfoChildLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情（搬家订单）
 * 按 orderNo 加载订单：地址、费用、分阶段支付、司机信息；可刷新、取消订单、支付未付的阶段、
 * 查看司机车辆信息、与司机聊天
 */
public class OrderDetailsSheetActivity extends BaseOrderDetailsActivity<OrderDetailsPresenter> {

    private static final String TAG = OrderDetailsSheetActivity.class.getName();

    @BindView(R.id.tv_sheet_type)
    TextView tvType;
    @BindView(R.id.tv_sheet_date)
    TextView tvDate;
    @BindView(R.id.tv_sheet_phone)
    TextView tvPhone;
    @BindView(R.id.iv_order_call)
    ImageView ivPhone;
    @BindView(R.id.tv_order_message)
    TextView tvOrderMessage;
    @BindView(R.id.tv_message_nums)
    TextView tvOrderMsgNums;
    @BindView(R.id.stcl_total_child)
    SheetTotalChildLayout stcl;
    @BindView(R.id.cl_order_details_driver)
    ConstraintLayout clDriver;
    @BindView(R.id.iv_driver_header)
    RoundedImageView roundedImageView;
    @BindView(R.id.tv_driver_lev)
    TextView tvLev;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_car_number)
    TextView tvDriverCarNumber;
    @BindView(R.id.tv_service_nums)
    TextView tvServiceNums;
    @BindView(R.id.tv_driver_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_driver_type_date)
    TextView tvTypeDate;
    @BindView(R.id.tv_order_total_pay)
    TextView tvPayType;
    @BindView(R.id.iv_order_total_pay)
    ImageView ivPayType;
    @BindView(R.id.cl_order_details_currency)
    ConstraintLayout clCurrency;
    @BindView(R.id.cl_order_details_worker_info)
    ConstraintLayout clWorkerInfo;
    @BindView(R.id.wicl_date)
    WorkerInfoChildLayout wiclDate;
    @BindView(R.id.wicl_address)
    WorkerInfoChildLayout wiclAddress;
    @BindView(R.id.wicl_hours)
    WorkerInfoChildLayout wiclHours;
    @BindView(R.id.wicl_peoples)
    WorkerInfoChildLayout wiclPeoples;
    @BindView(R.id.rv_sheet_cost)
    RecyclerView rvCost;
    @BindView(R.id.ll_order_worker)
    LinearLayout llWorker;
    @BindView(R.id.wicl_worker_price)
    WorkerInfoChildLayout wiclPrice;
    @BindView(R.id.wicl_worker_total)
    WorkerInfoChildLayout wiclTotal;
    @BindView(R.id.cl_order_sheet_carinfo)
    ConstraintLayout clCarInfo;
    @BindView(R.id.iv_sheet_car_picture)
    ImageView ivCarPicture;
    @BindView(R.id.tv_sheet_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_sheet_car_desc)
    TextView tvCarDesc;
    @BindView(R.id.tv_order_sheet_remark)
    TextView tvRemark;
    @BindView(R.id.tv_order_sheet_order_number)
    TextView tvOrderNo;
    @BindView(R.id.tv_submit_cancle)
    TextView tvCancle;

    /**
     * Last loaded order; every step of setDetails reads it.
     */
    private OrderDetailsResponse details;
    /**
     * Driver profile from the second request. Taps on the driver card and the call button do
     * nothing while it is null.
     */
    private DriverCarInfoResponse driverInfo;
    /**
     * In the vehicle layout, this adapter holds a one-item list per load.
     */
    private ConfirmCostAdapter costAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_details_sheet;
    }

    @Override
    protected void initPresenter() {
        // The extras are stored before the presenter is created, so they are set when
        // mPresenter.init() runs.
        bundle = getIntent().getExtras();
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new OrderDetailsPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        super.init();
        rvCost.setLayoutManager(new LinearLayoutManager(this));
        costAdapter = new ConfirmCostAdapter();
        rvCost.setAdapter(costAdapter);

        // These placeholder images stay until real data replaces them.
        ivPhone.setImageResource(R.drawable.icon_order_customer_service);
        ivPayType.setImageResource(R.drawable.ic_arrow_down_grey);
        roundedImageView.setImageResource(R.drawable.ic_customer_default_header);
        // No unread count is kept for the chat, so the badge stays hidden.
        tvOrderMsgNums.setVisibility(View.GONE);
        // The driver card and the cancel button start hidden. Only setDriver and the end of
        // setDetails reveal them, and only when the order allows it.
        clDriver.setVisibility(View.GONE);
        tvCancle.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        super.initListener();
        clDriver.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The whole response is passed as a Serializable, keyed by the
                // DriverCarInfoResponse class name.
                if (driverInfo != null) {
                    Bundle driverBundle = new Bundle();
                    driverBundle.putSerializable(DriverCarInfoResponse.class.getName(), driverInfo);
                    IntentUtils.getIntance().intent(OrderDetailsSheetActivity.this, DriverCarInfoActivity.class, driverBundle);
                }
            }
        });
        ivPhone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The tap is ignored until driver info arrives with a non-empty phone.
                if (driverInfo != null && !TextUtils.isEmpty(driverInfo.getPhone())) {
                    IntentUtils.getIntance().callPhone(OrderDetailsSheetActivity.this, driverInfo.getPhone());
                }
            }
        });
        tvOrderMessage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle chatBundle = new Bundle();
                // The chat is titled with the driver name on screen, or 司机 when that view is
                // empty. The chat opens even when no driver is assigned.
                chatBundle.putString("title", TextUtils.isEmpty(tvDriverName.getText()) ? "司机" : tvDriverName.getText().toString());
                IntentUtils.getIntance().intent(OrderDetailsSheetActivity.this, MyConversationActivity.class, chatBundle);
            }
        });
        // 展开/收起支付阶段
        NoDoubleClickListener payStageListener = new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Toggles based on the panel's current visibility. The arrow turns 180 degrees
                // while the panel is open, which matches setPayStages opening it on each load.
                boolean show = stcl.getVisibility() != View.VISIBLE;
                stcl.setVisibility(show ? View.VISIBLE : View.GONE);
                ivPayType.setRotation(show ? 180 : 0);
            }
        };
        tvPayType.setOnClickListener(payStageListener);
        ivPayType.setOnClickListener(payStageListener);
        // A tap on an unpaid stage pays it, as the pay button does.
        stcl.setItemListener((v, position, o) -> showPayTypes());
        // The cancel button only opens a confirmation dialog; the request is sent from there.
        tvCancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                cancleDialog();
            }
        });
    }

    private void cancleDialog() {
        // The ok button is 我再想想 and only closes the dialog. The cancel-side button, labelled 取消订单,
        // is the one that sends the cancel request, so keep the listener roles in mind when
        // changing the labels.
        MessageDialog.show(this, "提示", "当前订单尚未完成，确定需要取消么？", "我再想想", "取消订单").setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER)).setStyle(DialogSettings.STYLE.STYLE_IOS).setButtonPositiveTextInfo(new TextInfo().setFontColor(ContextCompat.getColor(this, R.color.main_color))).setButtonTextInfo(new TextInfo().setFontColor(ContextCompat.getColor(this, R.color.color_666666))).setOnOkButtonClickListener((baseDialog, v) -> {
            baseDialog.doDismiss();
            return false;
        }).setOnCancelButtonClickListener((baseDialog, v) -> {
            // The request carries the token and the inherited orderNo. The result comes back
            // through onCancleOrderSuccess or onCancleOrderFailure.
            Map<String, String> map = new HashMap<>();
            map.put("Authorization", userToken());
            map.put("orderNo", orderNo);
            mPresenter.requestCancleOrder(map);
            baseDialog.doDismiss();
            return false;
        });
    }

    @Override
    public void onOrderDetailsSuccess(Object obj) {
        // The refresh is ended before the null check, so a null response keeps the previous
        // content.
        ToastUtil.finishRefresh(smartRefreshLayout);
        details = (OrderDetailsResponse) obj;
        if (details != null) {
            setDetails();
        }
    }

    private void setDetails() {
        tvType.setText(typeName(details.getBusinessType(), details.getHasHandLabor()));
        // The cancelled flag from orderType beats the server status.
        tvTypeName.setText(orderType == IKeyOrValues.VALUE_BUDLE_ORDER_CANCLE ? "已取消" : statusName(details.getOrderStatus()));
        // Shows the completion time when present, otherwise the into date.
        tvTypeDate.setText(!TextUtils.isEmpty(details.getCompleteTime()) ? details.getCompleteTime() : nonNull(details.getIntoDate()));
        tvDate.setText(nonNull(details.getMovingTime()));
        // The contact phone is shown masked, and is simply empty when missing, while the remark
        // falls back to 无.
        tvPhone.setText(TextUtils.isEmpty(details.getContractPhone()) ? "" : RegexUtil.maskMobile(details.getContractPhone()));
        tvRemark.setText(TextUtils.isEmpty(details.getUserRemark()) ? "无" : details.getUserRemark());
        tvOrderNo.setText(nonNull(details.getOrderNo()));

        // 地址
        List<MultiConfirmInstall> items = installItems(details.getMoveAddressList());
        installAdapter.setNewData(items);

        // 人工劳务：服务信息与劳务费；其他：地址、车型与费用明细
        boolean isWorker = details.getBusinessType() == IKeyOrValues.VALUE_ORDER_TYPE_ORDINARY && details.getHasHandLabor() == 1;
        clWorkerInfo.setVisibility(isWorker ? View.VISIBLE : View.GONE);
        llWorker.setVisibility(isWorker ? View.VISIBLE : View.GONE);
        clCurrency.setVisibility(isWorker ? View.GONE : View.VISIBLE);
        rvCost.setVisibility(isWorker ? View.GONE : View.VISIBLE);
        if (isWorker) {
            wiclDate.setTvTitle("服务时间");
            wiclDate.setTvContent(details.getMovingTime());
            wiclAddress.setTvTitle("服务地址");
            // The first address item's install address stands in as the service address, and an
            // empty list gives "". This relies on each item carrying an install part.
            wiclAddress.setTvContent(items.isEmpty() ? "" : items.get(0).getInstall().getAddressName());
            wiclHours.setTvTitle("服务时长");
            // Hours and head count are concatenated in their plain Java string form.
            wiclHours.setTvContent(details.getWorkerTime() + "小时");
            wiclPeoples.setTvTitle("服务人数");
            wiclPeoples.setTvContent(details.getWorkerNum() + "人");
            wiclPeoples.setLineVisibility(false);
            wiclPrice.setTvTitle("劳务费");
            wiclPrice.setTvContent(details.getWorkerFee() + "元");
            wiclTotal.setTvTitle("费用总计");
            wiclTotal.setTvContent(details.getFeeTotal() + "元");
            wiclTotal.setTvContentColor(ContextCompat.getColor(this, R.color.main_color));
            wiclTotal.setLineVisibility(false);
        } else {
            // The vehicle layout receives a single bean carrying every fee field, the other-fee
            // list and the total.
            List<ConfirmCostBean> costItems = new ArrayList<>();
            ConfirmCostBean costBean = new ConfirmCostBean();
            costBean.setTitle("费用总计");
            costBean.setCostName("费用明细");
            costBean.setFeeBase(details.getFeeBase());
            costBean.setFeeExtra(details.getFeeExtra());
            costBean.setFeeFloor(details.getFeeFloor());
            costBean.setTollFee(details.getTollFee());
            costBean.setStopFee(details.getStopFee());
            costBean.setStuffFee(details.getStuffFee());
            costBean.setWorkerFee(details.getWorkerFee());
            costBean.setFeeCoupon(details.getFeeCoupon());
            costBean.setTorderOtherFeeList(details.getTorderOtherFeeList());
            costBean.setTotalPrice(details.getFeeTotal());
            List<ConfirmCostAdditionalBean> additional = new ArrayList<>();
            // Only positive extra and air fees become extra rows. For example, extraFee 50 and
            // airFee 0 give one row, 额外服务费, priced "50.0".
            if (details.getExtraFee() > 0) {
                additional.add(additionalBean("额外服务费", details.getExtraFee()));
            }
            if (details.getAirFee() > 0) {
                additional.add(additionalBean("空调服务费", details.getAirFee()));
            }
            costBean.setAdditionalBeanList(additional);
            costItems.add(costBean);
            costAdapter.setNewData(costItems);
        }

        // 车型
        if (!isWorker && !TextUtils.isEmpty(details.getModelName())) {
            clCarInfo.setVisibility(View.VISIBLE);
            tvCarName.setText(details.getModelName());
            if (!TextUtils.isEmpty(details.getModelSize())) {
                tvCarDesc.setText("车内尺寸：".concat(details.getModelSize()));
            }
            if (!TextUtils.isEmpty(details.getModelPics())) {
                GlideImgloaderHelper.getInstance().chansimPicture(this, details.getModelPics(), ivCarPicture);
            }
        } else {
            clCarInfo.setVisibility(View.GONE);
        }

        // Runs the pay stages, then the driver, then the cancel button. The cancel button shows
        // only when the server allows cancelling and orderType is not already cancelled, so the
        // reload after a successful cancel hides it.
        setPayStages();
        setDriver();
        tvCancle.setVisibility(details.isCancel() && orderType != IKeyOrValues.VALUE_BUDLE_ORDER_CANCLE ? View.VISIBLE : View.GONE);
    }

    /**
     * 支付阶段 orderPayStatus：1 下单时（定金），2 待搬家时，3 完成时（尾款）；payStatus 2 为已支付
     */
    private void setPayStages() {
        // Reset on each load, so only stages that allow payment now can set it again.
        payPrice = 0;
        List<TorderPayDetailVo> stages = details.getTorderPayDetailVoList();
        // Colour applied to the rows of paid stages.
        int mainColor = ContextCompat.getColor(this, R.color.main_color);
        boolean hasEstimate = false;
        double paid = 0;
        if (stages != null) {
            for (TorderPayDetailVo stage : stages) {
                // A payStatus of 2 marks a stage as paid.
                boolean isPaid = stage.getPayStatus() == 2;
                if (isPaid) {
                    // The BigDecimal sum avoids drift from adding doubles.
                    paid = BigDecimal.valueOf(paid).add(BigDecimal.valueOf(stage.getPayPrice())).doubleValue();
                } else if (payPrice == 0 && (stage.getOrderPayStatus() == 1 || details.isPayTail())) {
                    // The deposit can be paid at once; the later stages only once the server opens
                    // them.
                    payPrice = stage.getPayPrice();
                }
                // For example, with isPayTail false: deposit paid 100, stage 2 unpaid 200 and
                // stage 3 unpaid 300 give paid 100 and payPrice 0. With isPayTail true, payPrice
                // becomes 200, the first unpaid stage in list order. Stage 1 fills the first row,
                // stage 2 the estimate row, and any other value the ending row. A repeated stage
                // number overwrites its row, and the last one wins.
                switch (stage.getOrderPayStatus()) {
                    case 1:
                        stcl.setFirstPrice(stage.getPayPrice());
                        stcl.setFirstDate(stage.getPayTime());
                        if (isPaid) {
                            stcl.setFirstPriceOn(mainColor);
                        }
                        break;
                    case 2:
                        hasEstimate = true;
                        stcl.setEstimatePrice(stage.getPayPrice());
                        stcl.setEstimateDate(stage.getPayTime());
                        if (isPaid) {
                            stcl.setEstimatePriceOn(mainColor);
                        }
                        break;
                    default:
                        stcl.setEndingPrice(stage.getPayPrice());
                        stcl.setEndingDate(stage.getPayTime());
                        if (isPaid) {
                            stcl.setEndingPriceOn();
                        }
                        break;
                }
            }
        }
        // The middle row shows only if a stage 2 was seen.
        stcl.setClEstimateVisibility(hasEstimate);
        // With no stages, the label, the arrow and the panel are all hidden.
        boolean hasStages = stages != null && !stages.isEmpty();
        tvPayType.setVisibility(hasStages ? View.VISIBLE : View.GONE);
        ivPayType.setVisibility(hasStages ? View.VISIBLE : View.GONE);
        stcl.setVisibility(hasStages ? View.VISIBLE : View.GONE);
        // The panel is opened on each load, and the arrow angle matches the toggle in
        // initListener.
        ivPayType.setRotation(hasStages ? 180 : 0);
        // A cancelled order is not paid any more.
        boolean canPay = showPayButton();
        // The label follows canPay, not payPrice alone: a false result shows the paid total even
        // when payPrice is above zero.
        tvPayType.setText(canPay ? "待支付" + payPrice + "元" : "已支付" + paid + "元");
    }

    private void setDriver() {
        // With no driver id, the card stays hidden and no second request is sent.
        if (TextUtils.isEmpty(details.getDriverId())) {
            clDriver.setVisibility(View.GONE);
            return;
        }
        clDriver.setVisibility(View.VISIBLE);
        tvDriverName.setText(nonNull(details.getDriverName()));
        tvDriverCarNumber.setText(nonNull(details.getCarNo()));
        // The level defaults to 1 when the text is not a whole number. Integer.parseInt also
        // throws NumberFormatException on null, so a missing level falls back as well and is
        // logged.
        int level = 1;
        try {
            level = Integer.parseInt(details.getLevel());
        } catch (NumberFormatException e) {
            LoggerUtils.e(TAG, "level:" + details.getLevel());
        }
        tvLev.setText(levelName(level));
        if (!TextUtils.isEmpty(details.getDriverPic())) {
            // The order's own picture is shown first, and is replaced if the driver profile brings
            // an avatar.
            GlideImgloaderHelper.getInstance().headPicture(this, details.getDriverPic(), roundedImageView);
        }
        // The second request sends driverId and orderNo; the answer arrives in onRequestSuccess.
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", userToken());
        map.put("driverId", details.getDriverId());
        map.put("orderNo", orderNo);
        mPresenter.requestDriverCarInfo(map);
    }

    @Override
    public void onRequestSuccess(Object obj) {
        // Stored even when null, which keeps the driver card tap and the call button inert.
        driverInfo = (DriverCarInfoResponse) obj;
        if (driverInfo != null) {
            // Avatar, name and plate overwrite the order's values only when non-empty. The level
            // is always replaced with the profile's value.
            if (!TextUtils.isEmpty(driverInfo.getAvatar())) {
                GlideImgloaderHelper.getInstance().headPicture(this, driverInfo.getAvatar(), roundedImageView);
            }
            if (!TextUtils.isEmpty(driverInfo.getName())) {
                tvDriverName.setText(driverInfo.getName());
            }
            if (!TextUtils.isEmpty(driverInfo.getLicensePlateNum())) {
                tvDriverCarNumber.setText(driverInfo.getLicensePlateNum());
            }
            tvLev.setText(levelName(driverInfo.getDriverLevel()));
            Object quantity = driverInfo.getTotalOrderQuantity();
            // A null count leaves the previous text. A value that is not a Number is printed in
            // its own string form.
            if (quantity != null) {
                // Gson reads the untyped count as a Double (326.0); it is a whole number of orders.
                tvServiceNums.setText("服务" + (quantity instanceof Number ? String.valueOf(((Number) quantity).longValue()) : quantity) + "单");
            }
        }
    }

    @Override
    public void onCancleOrderSuccess(Object obj) {
        // orderType is set before the reload, so the reloaded screen reads 已取消 and hides the
        // cancel button whatever status the server returns.
        ToastUtil.successDialog(this, "取消成功");
        orderType = IKeyOrValues.VALUE_BUDLE_ORDER_CANCLE;
        requestOrderDetails();
    }

    @Override
    public void onCancleOrderFailure(int code, String msg) {
        // Dismisses the loading dialog and shows the server message. A 401 code also sends the
        // user to login.
        ToastUtil.dismiss();
        ToastUtil.show(this, msg);
        if (code == IKeyOrValues.REQUEST_CODE_401) {
            toLogin();
        }
        LoggerUtils.e(TAG, "onCancleOrderFailure.code:" + code + ",error:" + msg);
    }

    private static ConfirmCostAdditionalBean additionalBean(String name, double price) {
        // The price is stored as text through String.valueOf(double), so 50 shows as "50.0".
        ConfirmCostAdditionalBean bean = new ConfirmCostAdditionalBean();
        bean.setName(name);
        bean.setPrice(String.valueOf(price));
        return bean;
    }

    /**
     * 与订单列表相同的业务类型名称
     */
    private static String typeName(int businessType, int hasHandLabor) {
        // Only the ordinary type looks at hasHandLabor; for other types the labour flag is
        // ignored. An unknown type gives an empty name.
        switch (businessType) {
            case IKeyOrValues.VALUE_ORDER_TYPE_ORDINARY:
                return hasHandLabor == 1 ? IKeyOrValues.VALUE_ORDER_TYPE_WORKER_TEXT : IKeyOrValues.VALUE_ORDER_TYPE_ORDINARY_TEXT;
            case IKeyOrValues.VALUE_ORDER_TYPE_DAY:
                return IKeyOrValues.VALUE_ORDER_TYPE_DAY_TEXT;
            case IKeyOrValues.VALUE_ORDER_TYPE_COMPANY:
                return IKeyOrValues.VALUE_ORDER_TYPE_COMPANY_TEXT;
            case IKeyOrValues.VALUE_ORDER_TYPE_CROSS_CITY:
                return IKeyOrValues.VALUE_ORDER_TYPE_CROSS_CITY_TEXT;
            case IKeyOrValues.VALUE_ORDER_TYPE_AIR:
                return IKeyOrValues.VALUE_ORDER_TYPE_AIR_TEXT;
            default:
                return "";
        }
    }

    /**
     * 订单状态（util/IKeyOrValues VALUE_ORDER_STATUS_*；6 已完成并付清、10 已取消为服务端的状态）
     */
    private static String statusName(int orderStatus) {
        // The first three status constants share one waiting label. Any value without a case gives
        // an empty label.
        switch (orderStatus) {
            case IKeyOrValues.VALUE_ORDER_STATUS_0:
            case IKeyOrValues.VALUE_ORDER_STATUS_1:
            case IKeyOrValues.VALUE_ORDER_STATUS_2:
                return "等待司机接单";
            case IKeyOrValues.VALUE_ORDER_STATUS_3:
                return "待搬家";
            case IKeyOrValues.VALUE_ORDER_STATUS_4:
                return "正在搬运";
            case IKeyOrValues.VALUE_ORDER_STATUS_5:
                return "已完成，待付款";
            case IKeyOrValues.VALUE_ORDER_STATUS_6:
                return "已完成";
            case IKeyOrValues.VALUE_ORDER_STATUS_7:
                return "待立即支付";
            case IKeyOrValues.VALUE_ORDER_STATUS_10:
                return "已取消";
            default:
                return "";
        }
    }

    private static String levelName(int level) {
        // Any level that matches none of the four named constants gets the bronze name.
        switch (level) {
            case IKeyOrValues.VALUE_LEV_SILVER:
                return IKeyOrValues.VALUE_LEV_SILVER_NAME;
            case IKeyOrValues.VALUE_LEV_GOLD:
                return IKeyOrValues.VALUE_LEV_GOLD_NAME;
            case IKeyOrValues.VALUE_LEV_PLATINUM:
                return IKeyOrValues.VALUE_LEV_PLATINUM_NAME;
            case IKeyOrValues.VALUE_LEV_DIAMONDS:
                return IKeyOrValues.VALUE_LEV_DIAMONDS_NAME;
            default:
                return IKeyOrValues.VALUE_LEV_BRONZE_NAME;
        }
    }
}
