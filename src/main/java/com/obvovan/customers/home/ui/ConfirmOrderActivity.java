/*
 * Shows an order summary and then creates the order, starting payment when a deposit is due. The
 * summary covers the vehicle picture, name, interior size and HTML notes, the moving time, a
 * masked contact phone, the deposit, the address list and a single cost card. init() takes the
 * order draft from the application object and the CarTableResponse from the intent extras.
 * initData() fills the views and asks the presenter for usable coupons. Coupons picked elsewhere
 * arrive as CouponResponse events and set minusAmount, which createOrder() subtracts from
 * totalPrice. After the presenter reports the order created, isCreateOrder makes a repeat submit
 * only request payment again, and a WeChat pay event or requestAlipaySuccess() closes the screen.
 */
package com.obvovan.customers.home.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.R;
import com.obvovan.customers.adapter.ConfirmCostAdapter;
import com.obvovan.customers.adapter.ConfirmInstallAdapter;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.body.AliPayBody;
import com.obvovan.customers.base.body.CreateOrderBody;
import com.obvovan.customers.base.body.CreateOrderMoveAddress;
import com.obvovan.customers.base.body.CreateOrderResponse;
import com.obvovan.customers.base.body.TorderPayDetailVo;
import com.obvovan.customers.base.body.WeiXinPayBody;
import com.obvovan.customers.bean.ConfirmCostBean;
import com.obvovan.customers.bean.MultiConfirmInstall;
import com.obvovan.customers.bean.MultiConfirmInstallChild;
import com.obvovan.customers.bean.home.CarTableResponse;
import com.obvovan.customers.bean.me.CouponResponse;
import com.obvovan.customers.bean.order.CreatePayInfo;
import com.obvovan.customers.event.CreateOrderEvent;
import com.obvovan.customers.event.EventWeichatPay;
import com.obvovan.customers.event.LoginOutEvent;
import com.obvovan.customers.home.mvp.presenter.ConfirmOrderPresenter;
import com.obvovan.customers.home.mvp.view.IConfirmOrderView;
import com.obvovan.customers.login.ui.CodePhoneActivity;
import com.obvovan.customers.me.ui.OrderCouponListActivity;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.GlideImgloaderHelper;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.MyWebView;
import com.obvovan.customers.widget.popoup.PayTypePopoup;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc:确认下单
 */
public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements IConfirmOrderView {

    private static final String TAG = ConfirmOrderActivity.class.getName();

    @BindView(R.id.tv_confirm_discount_desc)
    TextView tvDiscount;

    @BindView(R.id.iv_confirm_car_picture)
    ImageView imageView;

    @BindView(R.id.tv_confirm_car_name)
    TextView tvCarName;

    @BindView(R.id.tv_confirm_car_desc)
    TextView tvCarDesc;

    @BindView(R.id.tv_confirm_date)
    TextView tvDate;

    @BindView(R.id.tv_confirm_phone)
    TextView tvPhone;

    @BindView(R.id.tv_confirm_deposit)
    TextView tvDeposit;

    @BindView(R.id.mwv_confirm_explain_content)
    MyWebView mWebView;

    @BindView(R.id.acet_confirm_remarks)
    AppCompatEditText acetRemarks;

    @BindView(R.id.rv_confirm_install)
    RecyclerView rvInstall;

    @BindView(R.id.rv_confirm_cost)
    RecyclerView rvCost;

    private ConfirmInstallAdapter installAdapter;
    private ConfirmCostAdapter confirmCostAdapter;
    private CarTableResponse carTableResponse;
    private CreateOrderBody createOrderBody;
    private PayTypePopoup payTypePopoup;
    /**
     * Pay method chosen in the popup; 2 selects Alipay, and any other value, including the default
     * 0, goes to WeChat Pay in both createOrder() and onCreateOrderSuccess().
     */
    private int payType = 0;
    /**
     * Set once the server has created the order; from then on a submit reuses orderResponse and
     * only requests payment instead of creating another order.
     */
    private boolean isCreateOrder;
    private CreateOrderResponse orderResponse;
    /**
     * Order total taken from getFeeTotal() before any coupon chosen here; coupon math always
     * subtracts from this value, so switching coupons never compounds.
     */
    private double totalPrice;
    private List<CouponResponse> couponResponseList;
    /**
     * Amount of the currently checked coupon, 0 when none is checked.
     */
    private int minusAmount;
    /**
     * Coupon fee already present in the draft when the screen opened; createOrder() adds
     * minusAmount to it.
     */
    private double feeCoupon;

    /**
     * A WeChat pay event ends the flow the same way a successful Alipay payment does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWeichatPay(EventWeichatPay data) {
        createOrderEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponResponse(CouponResponse data) {
        LoggerUtils.d(TAG, "coupon_isCheck：" + data.isCheck());
        // Coupons without a positive amount are ignored, leaving the label, card total and coupon
        // id unchanged.
        if (data.getMinusAmount() > 0) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("-").append(data.getMinusAmount()).append("元");
            tvDiscount.setText(buffer.toString());
            // The cost card built in initData() is the only item in this list, so index 0 is the
            // card to update.
            ConfirmCostBean bean = confirmCostAdapter.getData().get(0);
            if (data.isCheck()) {
                // Example: totalPrice 300 and a checked 20 coupon show 280 on the card, and
                // createOrder() later sends 280 as the fee total.
                bean.setTotalPrice(totalPrice - data.getMinusAmount());
                minusAmount = data.getMinusAmount();
            } else {
                minusAmount = 0;
                // Unchecking replaces the "-amount" text set just above with the available-count
                // label.
                setCouponText();
                bean.setTotalPrice(totalPrice);
            }
            // Clearing the id on uncheck keeps a deselected coupon out of the submitted order.
            createOrderBody.setFeeCouponId(data.isCheck() ? data.getId() : null);
            confirmCostAdapter.notifyItemChanged(0, bean);
        }
    }

    @Override
    protected void initPresenter() {
        // init() reads the CarTableResponse from this bundle, so it is taken from the intent
        // first.
        bundle = getIntent().getExtras();
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new ConfirmOrderPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        // Removes the coupon list that onCouponUsedListSuccess() stored app-wide under this key.
        CustomersApp.getInstance().removeKey("confirmCoupon");
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.activity_order_confirm));
        setTitleTextColor(Color.BLACK);
        setBaseBackIconShow(true);
        setBaseBackIcon(R.drawable.icon_arrow_back_black);

        setBaseLayoutBgColor(Color.WHITE);
        // Order draft kept on the application object; createOrder() sets its fees, remark and pay
        // detail on this instance.
        createOrderBody = CustomersApp.getInstance().getCreateOrderBody();
        if (bundle != null && bundle.containsKey(CarTableResponse.class.getName())) {
            carTableResponse = (CarTableResponse) bundle.getSerializable(CarTableResponse.class.getName());
        }
        if (payTypePopoup == null) {
            payTypePopoup = new PayTypePopoup(this);
        }
        rvInstall.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; initData() replaces the data with the address items.
        installAdapter = new ConfirmInstallAdapter(new ArrayList());
        rvInstall.setAdapter(installAdapter);

        rvCost.setLayoutManager(new LinearLayoutManager(this));
        confirmCostAdapter = new ConfirmCostAdapter();
        rvCost.setAdapter(confirmCostAdapter);
    }

    @Override
    public void initData() {
        if (carTableResponse != null) {
            //【图片】加载车型图片
            if (!TextUtils.isEmpty(carTableResponse.getModelPics())) {
                GlideImgloaderHelper.getInstance().chansimPicture(this, carTableResponse.getModelPics(), imageView);
            }
            //【文本】加载车型名称
            if (!TextUtils.isEmpty(carTableResponse.getModelName())) {
                tvCarName.setText(carTableResponse.getModelName());
            }
            //【文本】加载车型描述
            if (!TextUtils.isEmpty(carTableResponse.getCarDesc())) {
                tvCarDesc.setText("车内尺寸：".concat(carTableResponse.getCarDesc()));
            }
            //【网页】加载车型说明
            if (!TextUtils.isEmpty(carTableResponse.getRemark())) {
                setWebViewData(carTableResponse.getRemark());
            }
        }
        // The order details, cost card and coupon request all depend on the draft; without it the
        // cost list stays empty.
        if (createOrderBody != null) {
            feeCoupon = createOrderBody.getFeeCoupon();
            //【文本】加载搬家时间
            if (!TextUtils.isEmpty(createOrderBody.getMovingTime())) {
                tvDate.setText(createOrderBody.getMovingTime());
            }
            if (!TextUtils.isEmpty(createOrderBody.getContractPhone())) {
                tvPhone.setText(RegexUtil.maskMobile(createOrderBody.getContractPhone()));
            }

            //【文本】定金
            tvDeposit.setText("定金".concat(String.valueOf(createOrderBody.getHandselOne())).concat("元"));

            //【列表】加载搬家地址
            if (createOrderBody.getMoveAddressList() != null && createOrderBody.getMoveAddressList().size() > 0) {
                List<MultiConfirmInstall> items = new ArrayList<>();
                for (CreateOrderMoveAddress moveAddress : createOrderBody.getMoveAddressList()) {
                    MultiConfirmInstall item = new MultiConfirmInstall();
                    MultiConfirmInstallChild child = new MultiConfirmInstallChild();
                    child.setAddressName(moveAddress.getAddInfo());
                    child.setTypeName(moveAddress.getFloor());
                    item.setInstall(child);
                    // Address types 0, 1 and 2 become item types 1, 2 and 3; any other type leaves
                    // the item's default type.
                    switch (moveAddress.getMoveAddressType()) {
                        case 0:
                            item.setItemType(1);
                            break;
                        case 1:
                            item.setItemType(2);
                            break;
                        case 2:
                            item.setItemType(3);
                            break;
                    }
                    items.add(item);
                }
                installAdapter.setNewData(items);
            }

            //【列表】加载费用明细
            List<ConfirmCostBean> costItems = new ArrayList<>();
            ConfirmCostBean costBean = new ConfirmCostBean();
            costBean.setTitle("预计费用总计");
            costBean.setCostName("费用明细");
            // The card's base fee includes the starting-week price, e.g. base 200 plus 50 shows
            // 250.
            costBean.setFeeBase(createOrderBody.getFeeBase() + createOrderBody.getStartingWeekPrice());
            costBean.setFeeExtra(createOrderBody.getFeeExtra());
            costBean.setFeeFloor(createOrderBody.getFeeFloor());
            costBean.setTotalPrice(createOrderBody.getFeeTotal());
            costBean.setFeeCoupon(createOrderBody.getFeeCoupon());
            // Captured once here; all later coupon arithmetic starts from this value.
            totalPrice = createOrderBody.getFeeTotal();
            // Only a positive distance adds the over-distance note beside the extra fee.
            if (createOrderBody.getMovingDistance() > 0) {
                costBean.setFeeExtraDesc("(超" + createOrderBody.getMovingDistance() + "公里)");
            }
            if (carTableResponse != null) {
                costBean.setAdditionalBeanList(carTableResponse.getServiceList());
            }
            costItems.add(costBean);
            confirmCostAdapter.setNewData(costItems);
            // The coupon query sends the pre-coupon total as a string with city, business type and
            // car type; the result comes back through onCouponUsedListSuccess() or
            // onCouponUsedListFailure().
            Map<String, Object> map = new HashMap<>();
            map.put("orderAmount", String.valueOf(createOrderBody.getFeeTotal()));
            map.put("cityCode", createOrderBody.getBaseCityCode());
            map.put("serviceType", createOrderBody.getBusinessType());
            map.put("carType", String.valueOf(createOrderBody.getCarType()));
            mPresenter.couponNotUsedListRequest(map);
        }
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        findViewById(R.id.btn_confirm_submit).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A positive deposit needs a pay method first, so the popup is shown and its item
                // listener creates the order; with no deposit the order is created at once.
                if (createOrderBody.getHandselOne() > 0) {
                    if (payTypePopoup != null) {
                        payTypePopoup.showPopupWindow();
                    }
                } else {
                    createOrder();
                }
            }
        });

        payTypePopoup.setItemListener((view, i, o) -> {
            // The popup passes the chosen method as the item object; it must be stored before
            // createOrder() reads it.
            payType = (int) o;
            createOrder();
            payTypePopoup.dismiss();
        });

        tvDiscount.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The coupon picker opens only when the loaded list has entries.
                if (isCouponListNotNull()) {
                    IntentUtils.getIntance().intent(ConfirmOrderActivity.this, OrderCouponListActivity.class, null);
                }
            }
        });
    }

    private void createOrder() {
        // Empty remarks leave any remark already in the draft.
        String remarks = RegexUtil.textToString(acetRemarks);
        if (!TextUtils.isEmpty(remarks)) {
            createOrderBody.setUserRemark(remarks);
        }
        // Recomputed from feeCoupon on every call, so a second submit does not add the coupon
        // twice.
        createOrderBody.setFeeCoupon(feeCoupon + minusAmount);
        // The order carries the total the cost card shows, after the coupon.
        createOrderBody.setFeeTotal(totalPrice - minusAmount);
        createOrderBody.setFeeDeposit(totalPrice - minusAmount);
        // Arrears are the post-coupon total minus the deposit, e.g. total 280 and deposit 50 leave
        // 230.
        createOrderBody.setArrearsFee(createOrderBody.getFeeTotal() - createOrderBody.getHandselOne());
        // A pay detail for the deposit is attached only when there is a deposit to pay.
        if (createOrderBody.getHandselOne() > 0) {
            TorderPayDetailVo payDetailVo = new TorderPayDetailVo();
            payDetailVo.setOrderPayStatus(1);
            payDetailVo.setPayMethod(payType);
            payDetailVo.setPayPrice(createOrderBody.getHandselOne());
            payDetailVo.setPayStatus(1);
            createOrderBody.settOrderPayDetailVo(payDetailVo);
        }
        createOrderBody.setMovingTime("");
        Map<String, Object> map = new HashMap<>();
        // Token from shared preferences, or an empty string when none is stored.
        map.put("Authorization", userToken());
        map.put("body", createOrderBody);
        // With the order already created, a submit goes straight to payment for the deposit and
        // sends nothing when there is no deposit.
        if (!isCreateOrder) {
            mPresenter.createOrderRequest(map);
        } else {
            if (createOrderBody.getHandselOne() > 0) {
                if (payType == 2) {
                    requestAliPay();
                } else {
                    requestWeiXinPay();
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewData(String leftIntroduce) {
        // 支持第三方cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, third-party cookies and mixed content are allowed for this view.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 设置可加载js以及所见即所得
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Wrapper styling makes images fill the width and sets grey 14px text around the supplied
        // HTML fragment.
        String base = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;}body {font-size:14px;color:#898989;line-height:24px;}</style></header><body>";
        String end = "</body></html>";
        String leftIntroduceHtml = base + leftIntroduce + end;
        LoggerUtils.e(TAG, "service.getContent():" + leftIntroduce);
        // No base URL is given, and the assembled page is passed as UTF-8 HTML.
        mWebView.loadDataWithBaseURL(null, leftIntroduceHtml, "text/html; charset=UTF-8", "utf-8", null);
    }

    private void requestWeiXinPay() {
        if (orderResponse != null) {
            WeiXinPayBody payBody = new WeiXinPayBody();
            payBody.setOrderNo(orderResponse.getOrderNo());
            // The amount charged is the deposit from the server's order response, not the local
            // total.
            payBody.setTotalAmount(orderResponse.getHandselOne());

            Map<String, Object> map = new HashMap<>();
            map.put("Authorization", userToken());
            map.put("body", payBody);
            mPresenter.requestPay(map);
        }
    }

    private void requestAliPay() {
        if (orderResponse != null) {
            AliPayBody payBody = new AliPayBody();
            payBody.setOrderNo(orderResponse.getOrderNo());
            payBody.setAmount(orderResponse.getHandselOne());

            Map<String, Object> map = new HashMap<>();
            map.put("Authorization", userToken());
            map.put("body", payBody);
            // The activity is passed along, and Alipay success returns through
            // requestAlipaySuccess().
            mPresenter.requestAlipay(map, this);
        }
    }

    private String userToken() {
        return (String) SharedPreUtils.get(this, "token", "");
    }

    /**
     * 成功创建/预定订单
     */
    private void createOrderEvent() {
        CreateOrderEvent event = new CreateOrderEvent();
        event.setStatus(1);//订单创建状态，1：成功
        EventBusUtils.getIntance().eventSendMsg(event);
        finish();
    }

    @Override
    public void onLoading() {
        ToastUtil.showDialog(this, "下单中...");
    }

    @Override
    public void onCreateOrderSuccess(Object response) {
        orderResponse = (CreateOrderResponse) response;
        // Set before payment starts, so a submit after a failed payment skips creation and only
        // pays.
        isCreateOrder = true;
        if (createOrderBody.getHandselOne() > 0) {
            if (payType == 2) {//支付宝
                requestAliPay();
            } else {//微信
                requestWeiXinPay();
            }
        } else {
            // Without a deposit the order is complete; dismissing the success tip posts the
            // creation event and closes the screen.
            TipDialog.show(ConfirmOrderActivity.this, "您已下单预约成功，请保持电话畅通，客服人员会与您联系，谢谢！", TipDialog.TYPE.SUCCESS)
                    .setOnDismissListener(() -> {
                        createOrderEvent();
                        finish();
                    });
        }
    }

    @Override
    public void onCreateOrderFailure(int code, String error) {
        switch (code) {
            // 401 shows the error and opens the phone-code screen, reusing the intent bundle with
            // type 1.
            case 401:
                ToastUtil.errorDialog(this, error);
                bundle.putInt("type", 1);
                IntentUtils.getIntance().intent(this, CodePhoneActivity.class, bundle);
                break;
            case 302:
                // 302 shows a notice, and dismissing it posts a LoginOutEvent.
                MessageDialog.show(this, "提示", "您已被禁止登录,不可下单", "确定").
                        setButtonPositiveTextInfo(new TextInfo().setFontColor(ContextCompat.getColor(this, R.color.main_color))).
                        setOnBackClickListener(() -> true)
                        .setOnDismissListener(() -> EventBusUtils.getIntance().eventSendMsg(new LoginOutEvent()));
                break;
            default:
                ToastUtil.errorDialog(this, error);
                break;
        }
    }

    @Override
    public void onCouponUsedListSuccess(Object response) {
        couponResponseList = (List<CouponResponse>) response;
        if (isCouponListNotNull()) {
            // Stored app-wide under "confirmCoupon" and removed again in destory().
            CustomersApp.getInstance().setValues("confirmCoupon", couponResponseList);
            setCouponText();
            // The label is highlighted only when at least one coupon is available.
            tvDiscount.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        }
    }

    private void setCouponText() {
        // Reads couponResponseList directly, so callers rely on the list having been loaded.
        tvDiscount.setText("可用" + couponResponseList.size() + "张");
    }

    @Override
    public void onCouponUsedListFailure(int code, String error) {
        LoggerUtils.e(TAG, "onCouponUsedListFailure.code:" + code + ",error:" + error);
    }

    private boolean isCouponListNotNull() {
        return couponResponseList != null && couponResponseList.size() > 0;
    }

    @Override
    public void requestPaySuccess(Object response) {
        // Builds a WeChat PayReq from the server's fields and sends it through the app-wide WeChat
        // API object; the loading dialog closes even when no info came back.
        CreatePayInfo info = (CreatePayInfo) response;
        if (info != null) {
            PayReq req = new PayReq();
            req.appId = info.getAppid();
            req.partnerId = info.getPartnerid();
            req.prepayId = info.getPrepayid();
            req.packageValue = info.getPackagePlus();
            req.nonceStr = info.getNoncestr();
            req.timeStamp = info.getTimestamp();
            req.sign = info.getSign();
            CustomersApp.getInstance().api.sendReq(req);
        }
        ToastUtil.dismiss();
    }

    @Override
    public void requestPayFailure(int code, String errorMsg) {
        ToastUtil.errorDialog(this, errorMsg);
        LoggerUtils.e(TAG, "requestPayFailure.code:" + code + ",error:" + errorMsg);
    }

    @Override
    public void requestAlipaySuccess() {
        LoggerUtils.e(TAG, "requestAlipaySuccess------");
        createOrderEvent();
        finish();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_confirm_order;
    }
}
