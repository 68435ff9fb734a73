/*
 * Gives both order detail screens one flow: init reads orderNo and orderType from the bundle and
 * sets up the address list, while initData and pull-to-refresh both call requestOrderDetails.
 * payPrice is only read here, never assigned, and showPayButton turns it into the pay button's
 * state. The button opens a pay type popup whose pick starts an Alipay or WeChat request for
 * payPrice; a WeChat order comes back in requestPaySuccess and goes to the WeChat SDK. A finished
 * Alipay payment, a WeChat payment event or a QR code payment event each reload the order.
 */
package com.obvovan.customers.order.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.R;
import com.obvovan.customers.adapter.ConfirmInstallAdapter;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.body.AliPayBody;
import com.obvovan.customers.base.body.CreateOrderMoveAddress;
import com.obvovan.customers.base.body.WeiXinPayBody;
import com.obvovan.customers.bean.MultiConfirmInstall;
import com.obvovan.customers.bean.MultiConfirmInstallChild;
import com.obvovan.customers.bean.order.CreatePayInfo;
import com.obvovan.customers.event.EventWeichatPay;
import com.obvovan.customers.event.QrCodeSuccessPayEvent;
import com.obvovan.customers.login.ui.CodePhoneActivity;
import com.obvovan.customers.order.mvp.model.IOrderDetailsModel;
import com.obvovan.customers.order.mvp.view.IOrderDetailsView;
import com.obvovan.customers.util.IKeyOrValues;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.popoup.PayTypePopoup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情（搬家订单、空调订单）共用的部分
 * 按 orderNo 加载、刷新；地址列表；用微信或支付宝支付待支付的金额，支付后重新加载
 */
public abstract class BaseOrderDetailsActivity<P extends BasePresenter<IOrderDetailsView> & IOrderDetailsModel>
        extends BaseActivity<P> implements IOrderDetailsView {

    private static final String TAG = BaseOrderDetailsActivity.class.getName();

    // Bound by each screen's own binding.
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView rvInstall;
    TextView tvPay;

    /**
     * Null when no bundle arrives, and then sent as null in every request map.
     */
    protected String orderNo;
    /**
     * 订单列表的标签：1 进行中，2 已完成，3 已取消
     */
    protected int orderType = IKeyOrValues.VALUE_BUDLE_ORDER_CONDUCT;
    protected ConfirmInstallAdapter installAdapter;
    /**
     * Created in init and used by initListener, so init has to have run first.
     */
    private PayTypePopoup payTypePopoup;
    /**
     * 待支付的金额，没有待支付时为 0
     */
    protected double payPrice;

    /**
     * 微信支付完成后重新加载订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWeichatPay(EventWeichatPay data) {
        // ThreadMode.MAIN delivers on the main thread whichever thread posted, so the reload may
        // touch views.
        requestOrderDetails();
    }

    /**
     * 扫码支付成功的推送到达后重新加载订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQrCodeSuccessPay(QrCodeSuccessPayEvent data) {
        requestOrderDetails();
    }

    @Override
    protected void destory() {
        // Null if the screen is destroyed before init created it.
        if (payTypePopoup != null) {
            payTypePopoup.dismiss();
        }
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.activity_order_sheet));
        setTitleTextColor(Color.BLACK);
        setBaseBackIconShow(true);
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        setBaseLayoutBgColor(Color.WHITE);
        if (bundle != null) {
            // The keys "orderNo" and "orderType" must match what the opener put in the bundle; a
            // missing orderType falls back to the field's default.
            orderNo = bundle.getString("orderNo");
            orderType = bundle.getInt("orderType", IKeyOrValues.VALUE_BUDLE_ORDER_CONDUCT);
        }
        payTypePopoup = new PayTypePopoup(this);

        rvInstall.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list, so no address rows show until items are supplied.
        installAdapter = new ConfirmInstallAdapter(new ArrayList<>());
        rvInstall.setAdapter(installAdapter);

        // Only pull-to-refresh stays on.
        smartRefreshLayout.setEnableLoadMore(false);
        // Hidden until showPayButton finds an amount to pay.
        tvPay.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        requestOrderDetails();
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        // Each refresh reloads the whole order; on failure onOrderDetailsFailure ends the refresh.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> requestOrderDetails());
        tvPay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showPayTypes();
            }
        });
        payTypePopoup.setItemListener((view, i, o) -> {
            payTypePopoup.dismiss();
            // o is the picked pay type cast to int; any value other than Alipay, not only WeChat,
            // starts a WeChat request.
            if ((int) o == IKeyOrValues.PAY_METHOD_ALIPAY) {
                requestAliPay();
            } else {
                requestWeiXinPay();
            }
        });
    }

    protected void showPayTypes() {
        // With payPrice at 0 or below the tap does nothing, even if the button shows.
        if (payPrice > 0) {
            payTypePopoup.showPopupWindow();
        }
    }

    /**
     * 显示支付按钮：有待支付的金额且订单未取消
     */
    protected boolean showPayButton() {
        // Example: payPrice 35.5 on an in-progress order shows 支付35.5元, while a cancelled order
        // hides the button for any amount.
        boolean canPay = payPrice > 0 && orderType != IKeyOrValues.VALUE_BUDLE_ORDER_CANCLE;
        tvPay.setVisibility(canPay ? View.VISIBLE : View.GONE);
        if (canPay) {
            // The double is joined as is, so a whole amount such as 30 shows as 30.0.
            tvPay.setText("支付" + payPrice + "元");
        }
        return canPay;
    }

    protected String userToken() {
        // The cast assumes the value under "token" was stored as a String.
        return (String) SharedPreUtils.get(this, "token", "");
    }

    protected void requestOrderDetails() {
        Map<String, String> map = new HashMap<>();
        // The token and the order number share one map, under "Authorization" and "orderNo".
        map.put("Authorization", userToken());
        map.put("orderNo", orderNo);
        mPresenter.requestOrderDetails(map);
    }

    private void requestWeiXinPay() {
        WeiXinPayBody payBody = new WeiXinPayBody();
        payBody.setOrderNo(orderNo);
        // WeChat takes the amount as totalAmount and Alipay as amount; both come from payPrice,
        // which showPayTypes requires to be above 0 before the popup opens.
        payBody.setTotalAmount(payPrice);
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", userToken());
        map.put("body", payBody);
        mPresenter.requestPay(map);
    }

    private void requestAliPay() {
        AliPayBody payBody = new AliPayBody();
        payBody.setOrderNo(orderNo);
        payBody.setAmount(payPrice);
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", userToken());
        map.put("body", payBody);
        // Unlike the WeChat call, this one also passes the activity along.
        mPresenter.requestAlipay(map, this);
    }

    protected void toLogin() {
        Bundle loginBundle = new Bundle();
        // The type tells the code login screen it was opened to sign in.
        loginBundle.putInt("type", IKeyOrValues.VALUE_BUNDLE_TO_LOGIN);
        IntentUtils.getIntance().intent(this, CodePhoneActivity.class, loginBundle);
    }

    @Override
    public void onLoading() {
        ToastUtil.showDialog(this, "请求中...");
    }

    @Override
    public void onOrderDetailsFailure(int code, String msg) {
        // Ends the pull-to-refresh first, so a failed reload does not leave the spinner running.
        ToastUtil.finishRefresh(smartRefreshLayout);
        ToastUtil.show(this, msg);
        // A 401 means the stored token was refused, so the user is sent to log in again.
        if (code == IKeyOrValues.REQUEST_CODE_401) {
            toLogin();
        }
        LoggerUtils.e(TAG, "onOrderDetailsFailure.code:" + code + ",error:" + msg);
    }

    @Override
    public void onRequestFailure(BaseResponse response) {
        // Only logs; the user sees nothing for this failure.
        LoggerUtils.e(TAG, "onRequestFailure.code:" + response.getCode() + ",error:" + response.getMsg());
    }

    @Override
    public void requestPaySuccess(Object obj) {
        // The cast assumes the presenter passes a CreatePayInfo; a null result does nothing.
        CreatePayInfo info = (CreatePayInfo) obj;
        if (info != null) {
            PayReq req = new PayReq();
            req.appId = info.getAppid();
            req.partnerId = info.getPartnerid();
            req.prepayId = info.getPrepayid();
            req.packageValue = info.getPackagePlus();
            req.nonceStr = info.getNoncestr();
            req.timeStamp = info.getTimestamp();
            req.sign = info.getSign();
            // Hands the request to the WeChat app through the app-wide api; a success later
            // arrives as EventWeichatPay, which reloads the order.
            CustomersApp.getInstance().api.sendReq(req);
        }
    }

    @Override
    public void requestPayFailure(int code, String msg) {
        // Shown as an error dialog with the server's message.
        ToastUtil.errorDialog(this, msg);
        LoggerUtils.e(TAG, "requestPayFailure.code:" + code + ",error:" + msg);
    }

    @Override
    public void requestAlipaySuccess() {
        ToastUtil.successDialog(this, "支付成功");
        // Reloads so the paid amount and the order state refresh.
        requestOrderDetails();
    }

    /**
     * 地址行：地址类型 0 出发地、1 途经地、2 目的地，对应适配器的类型 1、2、3
     */
    protected static List<MultiConfirmInstall> installItems(List<CreateOrderMoveAddress> moveAddressList) {
        List<MultiConfirmInstall> items = new ArrayList<>();
        // A null list gives an empty result rather than an error.
        if (moveAddressList != null) {
            for (CreateOrderMoveAddress moveAddress : moveAddressList) {
                // Types 0, 1 and 2 become rows 1, 2 and 3, and any other value also becomes 3, a
                // destination row; the floor text is passed along as the second string.
                items.add(installItem(moveAddress.getMoveAddressType() == 0 ? 1 : moveAddress.getMoveAddressType() == 1 ? 2 : 3,
                        moveAddress.getAddInfo(), moveAddress.getFloor()));
            }
        }
        return items;
    }

    protected static MultiConfirmInstall installItem(int itemType, String address, String floor) {
        MultiConfirmInstall item = new MultiConfirmInstall();
        MultiConfirmInstallChild child = new MultiConfirmInstallChild();
        // The floor text goes into typeName.
        child.setAddressName(address);
        child.setTypeName(floor);
        item.setInstall(child);
        item.setItemType(itemType);
        return item;
    }

    protected static String nonNull(String text) {
        // Turns null into an empty string; any other text is returned unchanged.
        return text == null ? "" : text;
    }
}
