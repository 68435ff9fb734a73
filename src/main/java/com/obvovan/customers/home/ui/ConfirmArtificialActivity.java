/*
 * Drives the order confirmation screen for a labour booking: it shows the pending order held by
 * the application, creates the order on the server, and pays the deposit by Alipay or WeChat when
 * one is due. Data flows from the shared CreateOrderBody into the display rows, then back out
 * through createOrder to the presenter. The presenter answers through the IConfirmArtificialView
 * callbacks. isCreateOrder and orderResponse carry state between the first submit and any later
 * one, so a repeated submit pays for the existing order instead of creating another. A finished
 * order is announced with a CreateOrderEvent on the event bus before the screen closes.
 */
package com.obvovan.customers.home.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.body.AliPayBody;
import com.obvovan.customers.base.body.CreateOrderBody;
import com.obvovan.customers.base.body.CreateOrderMoveAddress;
import com.obvovan.customers.base.body.CreateOrderResponse;
import com.obvovan.customers.base.body.TorderPayDetailVo;
import com.obvovan.customers.base.body.WeiXinPayBody;
import com.obvovan.customers.bean.home.CarTableResponse;
import com.obvovan.customers.bean.order.CreatePayInfo;
import com.obvovan.customers.event.CreateOrderEvent;
import com.obvovan.customers.event.EventWeichatPay;
import com.obvovan.customers.home.mvp.presenter.ConfirmAitificialPresenter;
import com.obvovan.customers.home.mvp.view.IConfirmArtificialView;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.popoup.ConfirmArtificialChildLayout;
import com.obvovan.customers.widget.popoup.PayTypePopoup;
import com.kongzue.dialog.v3.TipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提交订单
 */
public class ConfirmArtificialActivity extends BaseActivity<ConfirmAitificialPresenter> implements IConfirmArtificialView {


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_confirm_artificial;
    }

    private static final String TAG = ConfirmArtificialActivity.class.getName();

    @BindView(R.id.cacl_date)
    ConfirmArtificialChildLayout caclDate;
    @BindView(R.id.cacl_address)
    ConfirmArtificialChildLayout caclAddress;
    @BindView(R.id.cacl_works_time)
    ConfirmArtificialChildLayout caclWorksTime;
    @BindView(R.id.cacl_personnels)
    ConfirmArtificialChildLayout caclPersonnels;
    @BindView(R.id.cacl_works)
    ConfirmArtificialChildLayout caclWorks;
    @BindView(R.id.cacl_total)
    ConfirmArtificialChildLayout caclTotal;
    @BindView(R.id.cacl_pay_date)
    ConfirmArtificialChildLayout caclPayDate;
    @BindView(R.id.cacl_pay_type)
    ConfirmArtificialChildLayout caclPayType;
    @BindView(R.id.cacl_order)
    ConfirmArtificialChildLayout caclOrder;
    @BindView(R.id.tv_confirm_deposit)
    TextView tvDeposit;
    @BindView(R.id.acet_confirm_remarks)
    AppCompatEditText acetRemarks;

    /**
     * Created once in init and reused, so the item listener set in initListener stays attached to
     * the same popup for every later submit.
     */
    private PayTypePopoup payTypePopoup;
    /**
     * Shared with the application singleton rather than copied, so createOrder's changes (remark,
     * deposit detail, cleared moving time) also change the application's copy.
     */
    private CreateOrderBody createOrderBody;

    /**
     * Set only in onCreateOrderSuccess; once true, createOrder skips the create request and goes
     * straight to payment.
     */
    private boolean isCreateOrder;

    /**
     * Server reply from order creation; both payment requests read the order number and deposit
     * amount from it and do nothing while it is null.
     */
    private CreateOrderResponse orderResponse;

    /**
     * Defaults to 0 until the popup sets it, so a deposit-free order, which never shows the popup,
     * keeps 0 and would take the WeChat branch.
     */
    private int payType;//支付方式，2是支付宝，其余为微信

    @Override
    protected void initPresenter() {
        // Registering here is paired with unregistering in destory; it lets onEventWeichatPay
        // receive the WeChat payment result.
        EventBusUtils.getIntance().register(this);
        // Kept so initData can read the CarTableResponse passed by the calling screen.
        bundle = getIntent().getExtras();
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new ConfirmAitificialPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.activity_order_confirm));
        setTitleTextColor(Color.BLACK);
        setBaseBackIconShow(true);
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        setBaseLayoutBgColor(Color.WHITE);
        caclDate.setTvTitle("工作时间");
        caclAddress.setTvTitle("工作地点");
        caclWorksTime.setTvTitle("工作时长（小时）");
        caclPersonnels.setTvTitle("人数");
        caclWorks.setTvTitle("每人/小时");
        caclWorks.setTvDateColor(ContextCompat.getColor(this,R.color.main_color));
        caclTotal.setTvTitle("费用总计");
        caclTotal.setTvDateColor(ContextCompat.getColor(this,R.color.main_color));
        caclPayDate.setTvTitle("支付时间");
        caclPayType.setTvTitle("支付方式");
        caclOrder.setTvTitle("订单号");

        // Guarded so a second call to init does not replace the popup and lose its listener.
        if (payTypePopoup == null){
            payTypePopoup = new PayTypePopoup(this);
        }
        createOrderBody = CustomersApp.getInstance().getCreateOrderBody();
    }

    @Override
    public void initData() {
        // With no pending order the rows keep their layout defaults; the coupon request below is
        // still sent.
        if (createOrderBody != null) {
            if (!TextUtils.isEmpty(createOrderBody.getMovingTime()))
                caclDate.setTvDate(createOrderBody.getMovingTime());
            caclPersonnels.setTvDate(createOrderBody.getWorkerNum() + "人");
            caclWorksTime.setTvDate(createOrderBody.getWorkerTime() + "小时");
            // The page sends feeBase 0 for labour; the price per person and hour is the car table's.
            CarTableResponse carTable = bundle == null ? null : (CarTableResponse) bundle.getSerializable(CarTableResponse.class.getName());
            // Example: a car table with a starting price of 80 shows "80元"; without extras the
            // body's own fee base is shown instead.
            caclWorks.setTvDate((carTable != null ? carTable.getStartingPrice() : createOrderBody.getFeeBase()) + "元");
            caclTotal.setTvDate(createOrderBody.getFeeTotal() + "元");
            List<CreateOrderMoveAddress> list = createOrderBody.getMoveAddressList();
            // Only the first address in the list is displayed, and only when its text is
            // non-empty.
            if (list != null && list.size() > 0) {
                CreateOrderMoveAddress address = list.get(0);
                if (!TextUtils.isEmpty(address.getAddInfo())) {
                    caclAddress.setTvDate(address.getAddInfo());
                }
            }
            tvDeposit.setText("定金" + createOrderBody.getHandselOne() + "元");
        }
        couponListRequest();
    }

    @Override
    public void initListener() {

        setOnBaseBackListener(()->onBackPressed());
        findViewById(R.id.btn_confirm_submit).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A deposit above zero first asks for a payment method; the popup's item listener
                // then calls createOrder. With no deposit the order is created at once.
                if (createOrderBody.getHandselOne() > 0){
                    if (payTypePopoup != null){
                        payTypePopoup.showPopupWindow();
                    }
                }else {
                    createOrder();
                }
            }
        });

        payTypePopoup.setItemListener((v, position, object) -> {
            // The selected item's object must be an Integer, or this cast throws.
            payType = (int) object;
            createOrder();
            payTypePopoup.dismiss();
        });
    }


    /**
     * Builds the request from the shared order body, then either creates the order or, if it
     * already exists, pays for it with the chosen method.
     */
    private void createOrder(){
        String remark = RegexUtil.textToString(acetRemarks);
        // An empty remark leaves any remark already on the body unchanged rather than clearing it.
        if (!TextUtils.isEmpty(remark)){
            createOrderBody.setUserRemark(remark);
        }
        //定金支付详情
        if (createOrderBody.getHandselOne() > 0){
            // Example: handselOne 50 with payType 2 produces a detail with pay price 50 and pay
            // method 2, both statuses set to 1.
            TorderPayDetailVo orderPayDetailVo = new TorderPayDetailVo();
            orderPayDetailVo.setOrderPayStatus(1);
            orderPayDetailVo.setPayMethod(payType);
            orderPayDetailVo.setPayPrice(createOrderBody.getHandselOne());
            orderPayDetailVo.setPayStatus(1);
            createOrderBody.settOrderPayDetailVo(orderPayDetailVo);
        }
        // Cleared on the shared body before sending, so if initData ran again later, the date row
        // would not be refilled.
        createOrderBody.setMovingTime("");
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", userToken());
        map.put("body", createOrderBody);

        // The first submit creates the order; payment then starts from onCreateOrderSuccess. A
        // later submit, for example after a failed payment, reuses orderResponse.
        if (!isCreateOrder) {
            mPresenter.createOrderRequest(map);
        }else {
            //去支付流程
            if (createOrderBody.getHandselOne() > 0){
                // Any value other than 2 goes to WeChat.
                if (payType == 2){
                    requestAliPay();
                }else {
                    requestWeiXinPay();
                }
            }
        }
    }

    /**
     * Posts a status-1 CreateOrderEvent so other subscribers learn an order was placed, then
     * closes this screen.
     */
    private void createOrderEvent(){
        CreateOrderEvent orderEvent = new CreateOrderEvent();
        orderEvent.setStatus(1);
        EventBusUtils.getIntance().eventSendMsg(orderEvent);
        finish();
    }

    /**
     * Delivered on the main thread; the event's contents are not read, so any EventWeichatPay
     * finishes the order flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWeichatPay(EventWeichatPay event){
        createOrderEvent();
    }

    private void requestWeiXinPay() {
        if (orderResponse != null){
            WeiXinPayBody weiXinPayBody = new WeiXinPayBody();
            weiXinPayBody.setOrderNo(orderResponse.getOrderNo());
            // The amount comes from the server's reply, not from the local body.
            weiXinPayBody.setTotalAmount(orderResponse.getHandselOne());
            Map<String, Object> map = new HashMap<>();
            map.put("Authorization", userToken());
            map.put("body", weiXinPayBody);
            mPresenter.requestPay(map);
        }
    }

    private void requestAliPay() {
        if (orderResponse != null){
            AliPayBody body = new AliPayBody();
            body.setOrderNo(orderResponse.getOrderNo());
            body.setAmount(orderResponse.getHandselOne());
            Map<String, Object> map = new HashMap<>();
            map.put("Authorization", userToken());
            map.put("body", body);
            // The activity is passed along, as it is the context the presenter needs to start the
            // Alipay request.
            mPresenter.requestAlipay(map, ConfirmArtificialActivity.this);
        }
    }

    private String userToken() {
        // Falls back to an empty string when no token is stored, and that empty value is still
        // sent as the Authorization entry.
        return (String) SharedPreUtils.get(this, "token", "");
    }

    private void couponListRequest(){
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", userToken());

        // Asks for the first page of up to ten coupons with status 1; all values are sent as
        // strings.
        Map<String, String> body = new HashMap<>();
        body.put("status", String.valueOf(1));
        body.put("pageNum", String.valueOf(1));
        body.put("pageSize", String.valueOf(10));

        map.put("body", body);

        mPresenter.couponNotUsedListRequest(map);
    }

    @Override
    public void onLoading() {
        ToastUtil.showDialog(this,"提交中...");
    }

    @Override
    public void onGetOrderDetailsSuccess(Object nextResponse) {

    }

    @Override
    public void onGetOrderDetailsFailure(int code, String errorMsg) {
        LoggerUtils.e(TAG, "onGetOrderDetailsFailure.code:" + code + ",error:" + errorMsg);
    }

    @Override
    public void onCreateOrderSuccess(Object nextResponse) {
        // The cast assumes the presenter delivers a CreateOrderResponse here.
        orderResponse = (CreateOrderResponse) nextResponse;
        isCreateOrder = true;
        if (createOrderBody.getHandselOne() > 0){
            if (payType == 2){
                requestAliPay();
            }else {
                requestWeiXinPay();
            }

        }else {
            // Without a deposit the order is finished once the success tip is dismissed.
            TipDialog.show(this, "下单成功", TipDialog.TYPE.SUCCESS)
                    .setOnDismissListener(()->{
                        createOrderEvent();
                        finish();
                    });
        }

    }

    @Override
    public void onCreateOrderFailure(int code, String errorMsg) {
        ToastUtil.errorDialog(this,errorMsg);
    }

    @Override
    public void onCouponUsedListSuccess(Object nextResponse) {

    }

    @Override
    public void onCouponUsedListFailure(int code, String errorMsg) {
        LoggerUtils.e(TAG, "onCouponUsedListFailure.code:" + code + ",error:" + errorMsg);
    }

    @Override
    public void requestPaySuccess(Object nextResponse) {
        // The response's fields are copied one to one into the WeChat SDK request; the payment
        // outcome arrives later as an EventWeichatPay.
        CreatePayInfo value = (CreatePayInfo) nextResponse;
        if (value != null) {
            // 调起微信支付
            PayReq request = new PayReq();
            request.appId = value.getAppid();
            request.partnerId = value.getPartnerid();
            request.prepayId = value.getPrepayid();
            request.packageValue = value.getPackagePlus();
            request.nonceStr = value.getNoncestr();
            request.timeStamp = value.getTimestamp();
            request.sign = value.getSign();
            CustomersApp.getInstance().api.sendReq(request);
        }
        // Dismisses the loading dialog whether or not a payment request was sent.
        ToastUtil.dismiss();
    }

    @Override
    public void requestPayFailure(int code, String errorMsg) {
        ToastUtil.errorDialog(this,errorMsg);
        LoggerUtils.e(TAG, "requestPayFailure.code:" + code + ",error:" + errorMsg);
    }

    @Override
    public void requestAlipaySuccess() {
        LoggerUtils.e(TAG, "requestAlipaySuccess------");
        // Unlike WeChat, Alipay success is reported straight back here, so the order event is
        // posted without waiting for a bus event.
        createOrderEvent();
        finish();
    }
}
