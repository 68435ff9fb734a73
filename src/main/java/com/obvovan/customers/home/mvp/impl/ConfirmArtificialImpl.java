/*
 * Implements the artificial-order confirmation model: order creation, server-side pay-info
 * requests and Alipay payment. Each reads the "Authorization" header and a typed "body" from an
 * untyped parameter map and reports through the listener passed at construction. Alipay runs in
 * two stages: the server call returns an order string, a worker thread hands it to the Alipay SDK,
 * and the result comes back as a message to mHandler. mHandler then checks the status and calls
 * the listener on its own thread. Exceptions are reported as failures with code 1002, and
 * removeHandlerMesssage clears queued results once the caller no longer wants them.
 */
package com.obvovan.customers.home.mvp.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.obvovan.customers.base.body.AliPayBody;
import com.obvovan.customers.base.body.CreateOrderBody;
import com.obvovan.customers.base.body.CreateOrderResponse;
import com.obvovan.customers.base.body.WeiXinPayBody;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.PayResult;
import com.obvovan.customers.bean.order.CreatePayInfo;
import com.obvovan.customers.home.mvp.listener.IConfirmArtificialListener;
import com.obvovan.customers.home.mvp.model.IConfirmArtificialModel;

import java.util.Map;

/**
 * confirm artificial model
 */
public class ConfirmArtificialImpl implements IConfirmArtificialModel {

    /**
     * Target of every callback; each call site checks it for null, including the handler that
     * reports Alipay results.
     */
    private IConfirmArtificialListener listener;
    /**
     * The what value that tags Alipay result messages, so handleMessage can tell them apart from
     * any other message on mHandler.
     */
    private static final int HANDLER_ALIPAY = 30000;

    public ConfirmArtificialImpl(IConfirmArtificialListener listener) {
        this.listener = listener;
    }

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

    @Override
    public void getArtificialOrderDetails(Object param) {
    }

    @Override
    public void couponNotUsedListRequest(Object param) {

    }

    /**
     * body must be a WeiXinPayBody; the returned CreatePayInfo is passed on as is, and nothing
     * here launches a payment client.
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
     * activity is captured by the worker thread and given to the Alipay PayTask, so it stays
     * referenced until payV2 returns.
     */
    @Override
    public void requestAlipay(Object param, Activity activity) {
        Map<String, Object> params = (Map<String, Object>) param;
        ResquestManager.getInstance()
                .iApiServer()
                .requestOrderAliPay((String) params.get("Authorization"), (AliPayBody) params.get("body"))
                .enqueue(new RequestCallback<Object>() {
                    // The result's toString() becomes the order string passed to payV2, so the
                    // server's success payload must render as that string.
                    @Override
                    protected void onSuccess(final Object result, String msg) {
                        Runnable payRunnable = () -> {

                            // payV2 blocks until the Alipay flow ends, so it runs on a new thread
                            // rather than the callback thread. Its result map is posted to
                            // mHandler instead of the listener being called from this thread.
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
     * Created while the object is constructed, since field initializers run before the constructor
     * body, so it dispatches on the looper of the thread that builds this model.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_ALIPAY:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    // Any status other than the success code, including a null or missing status,
                    // is reported as failure code 1002 with "支付失败" (payment failed).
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
     * Removes every message and callback queued on mHandler at the time of the call; a pay thread
     * still inside payV2 can still post its result afterwards.
     */
    public void removeHandlerMesssage() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
