/*
 * Implements the order-confirmation model: fetching coupons usable for an order, creating the
 * order, requesting server pay info and running an Alipay payment. Each is one enqueued call on
 * the shared API service, with results sent to the listener given at construction. Most methods
 * read the "Authorization" header and a typed "body" from an untyped parameter map, while the
 * coupon query takes its token from stored preferences. Alipay runs in two stages: the server
 * returns an order string, a worker thread passes it to the Alipay SDK, and the outcome returns as
 * a message to mHandler on the constructing thread's looper. Exceptions become failures with code
 * 1002.
 */
package com.obvovan.customers.home.mvp.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.base.body.AliPayBody;
import com.obvovan.customers.base.body.CreateOrderBody;
import com.obvovan.customers.base.body.CreateOrderResponse;
import com.obvovan.customers.base.body.WeiXinPayBody;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.PayResult;
import com.obvovan.customers.bean.me.CouponResponse;
import com.obvovan.customers.bean.order.CreatePayInfo;
import com.obvovan.customers.home.mvp.listener.IConfirmOrderListener;
import com.obvovan.customers.home.mvp.model.IConfirmOrderModel;
import com.obvovan.customers.util.SharedPreUtils;

import java.util.List;
import java.util.Map;

/**
 * confirm order model
 */
public class ConfirmOrderImpl implements IConfirmOrderModel {

    /**
     * Every callback checks this for null before use.
     */
    private IConfirmOrderListener listener;
    /**
     * The what value for Alipay result messages; handleMessage acts only on this value.
     */
    private static final int HANDLER_ALIPAY = 10000;

    public ConfirmOrderImpl(IConfirmOrderListener listener) {
        this.listener = listener;
    }

    /**
     * The token comes from SharedPreUtils, not from the map, so an "Authorization" entry is
     * ignored. orderAmount, cityCode, serviceType and carType must be Strings or the cast throws,
     * and a missing key sends null.
     */
    @Override
    public void couponNotUsedListRequest(Object param) {
        Map<String, Object> params = (Map<String, Object>) param;
        ResquestManager.getInstance()
                .iApiServer()
                .requestAvailableCouponList(
                        SharedPreUtils.userToken(CustomersApp.getContext()), (String) params.get("orderAmount"),
                        (String) params.get("cityCode"), (String) params.get("serviceType"), (String) params.get("carType"))
                .enqueue(new RequestCallback<List<CouponResponse>>() {
                    // The list is forwarded as received, without a null or empty check, so the
                    // listener must handle both cases.
                    @Override
                    protected void onSuccess(List<CouponResponse> result, String msg) {
                        if (listener != null) {
                            listener.onCouponUsedListSuccess(result);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onCouponUsedListFailure(code, msg);
                        }
                    }

                    // Exceptions carry no server code, so 1002 is used with the throwable's
                    // message, which may be null.
                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            listener.onCouponUsedListFailure(1002, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * body must be a CreateOrderBody; the response is passed to the listener unchanged.
     */
    @Override
    public void createOrderRequest(Object param) {
        Map<String, Object> params = (Map<String, Object>) param;
        ResquestManager.getInstance()
                .iApiServer()
                .requestCreateOrder((String) params.get("Authorization"), (CreateOrderBody) params.get("body"))
                .enqueue(new RequestCallback<CreateOrderResponse>() {
                    @Override
                    protected void onSuccess(CreateOrderResponse result, String msg) {
                        if (listener != null) {
                            listener.onCreateOrderSuccess(result);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onCreateOrderFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            listener.onCreateOrderFailure(1002, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * body must be a WeiXinPayBody; the CreatePayInfo result is only forwarded, and no payment
     * client is started here.
     */
    @Override
    public void requestPay(Object param) {
        Map<String, Object> params = (Map<String, Object>) param;
        ResquestManager.getInstance()
                .iApiServer()
                .requestOrderPay((String) params.get("Authorization"), (WeiXinPayBody) params.get("body"))
                .enqueue(new RequestCallback<CreatePayInfo>() {
                    @Override
                    protected void onSuccess(CreatePayInfo result, String msg) {
                        if (listener != null) {
                            listener.requestPaySuccess(result);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.requestPayFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            listener.requestPayFailure(1002, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Failures from the server stage and from the Alipay stage both go to requestPayFailure, so
     * the listener cannot tell them apart by callback alone. Server-stage failure codes come from
     * the response, while exceptions and the Alipay stage use 1002.
     */
    @Override
    public void requestAlipay(Object param, Activity activity) {
        Map<String, Object> params = (Map<String, Object>) param;
        ResquestManager.getInstance()
                .iApiServer()
                .requestOrderAliPay((String) params.get("Authorization"), (AliPayBody) params.get("body"))
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(final Object result, String msg) {
                        // payV2 blocks until the Alipay flow finishes, so it runs on a new thread;
                        // its result map is posted to mHandler instead of the listener being
                        // called from here.
                        Runnable payRunnable = () -> {

                            PayTask alipay = new PayTask(activity);
                            Map<String, String> pay = alipay.payV2(result.toString(), true);

                            Message msg1 = new Message();
                            msg1.what = HANDLER_ALIPAY;
                            msg1.obj = pay;
                            mHandler.sendMessage(msg1);
                        };
                        new Thread(payRunnable).start();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.requestPayFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            listener.requestPayFailure(1002, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Built during construction, since field initializers run before the constructor body, so it
     * handles messages on the looper of the thread that creates this model. Listener calls for
     * Alipay results happen on that thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_ALIPAY:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    // Any status but the success code, including a null status, becomes failure
                    // 1002 with "支付失败" (payment failed).
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (listener != null) {
                            listener.requestAlipaySuccess();
                        }
                    } else {
                        if (listener != null) {
                            listener.requestPayFailure(1002, "支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Drops every message and callback queued on mHandler at call time; a worker thread still
     * inside payV2 can post its result after this returns.
     */
    public void removeHandlerMesssage() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
