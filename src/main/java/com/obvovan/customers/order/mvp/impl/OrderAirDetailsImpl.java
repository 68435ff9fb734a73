/*
 * Model for the air-conditioner order detail screen: it loads the order and the assigned staff
 * member, cancels the order, requests payment data and runs an Alipay payment, reporting each
 * outcome to the IOrderDetailsListener given at construction. The plain requests go through the
 * shared API service from ResquestManager. Alipay takes two steps: the backend returns an order
 * string, a new thread passes it to the Alipay SDK, and the SDK's result map comes back through
 * mHandler, which turns its status into success or failure. The owner calls removeHandlerMesssage
 * when done so a queued payment result is dropped.
 */
package com.obvovan.customers.order.mvp.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.body.AliPayBody;
import com.obvovan.customers.base.body.WeiXinPayBody;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.PayResult;
import com.obvovan.customers.bean.order.AirConditionerInfo;
import com.obvovan.customers.bean.order.AirConditionerOrderVo;
import com.obvovan.customers.bean.order.CreatePayInfo;
import com.obvovan.customers.order.mvp.listener.IOrderDetailsListener;
import com.obvovan.customers.order.mvp.model.IOrderDetailsModel;

import java.util.Map;

public class OrderAirDetailsImpl implements IOrderDetailsModel {

    /**
     * Target of all results, including the Alipay outcomes delivered later by mHandler.
     */
    private IOrderDetailsListener listener;

    /**
     * Message id that tags Alipay results sent to mHandler; it is also used to clear pending
     * results.
     */
    private static final int HANDLER_ALIPAY = 50000;

    public OrderAirDetailsImpl(IOrderDetailsListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestOrderDetails(Object param) {
        Map map = (Map) param;
        // Expects String values under "Authorization" and "orderNo"; failures use the two-argument
        // (code, message) listener methods rather than a BaseResponse.
        ResquestManager.getInstance().iApiServer().requestAirOrderDetails((String) map.get("Authorization"), (String) map.get("orderNo")).enqueue(new RequestCallback<AirConditionerOrderVo>() {
            @Override
            protected void onSuccess(AirConditionerOrderVo data, String msg) {
                if (null != listener) {
                    listener.onOrderDetailsSuccess(data);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                if (null != listener) {
                    listener.onOrderDetailsFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (null != listener) {
                    listener.onOrderDetailsFailure(1002, t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestDriverCarInfo(Object param) {
        Map map = (Map) param;
        // Sends only "Authorization" and "driverId" to requestStaffInfo; the AirConditionerInfo it
        // returns goes to the generic onRequestSuccess.
        ResquestManager.getInstance().iApiServer().requestStaffInfo((String) map.get("Authorization"), (String) map.get("driverId")).enqueue(new RequestCallback<AirConditionerInfo>() {
            @Override
            protected void onSuccess(AirConditionerInfo data, String msg) {
                if (null != listener) {
                    listener.onRequestSuccess(data);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                if (null != listener) {
                    listener.onRequestFailure(new BaseResponse(code, msg));
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (null != listener) {
                    listener.onRequestFailure(new BaseResponse(1002, t.getMessage()));
                }
            }
        });
    }

    @Override
    public void requestCancleOrder(Object param) {
        Map map = (Map) param;
        // Cancels by order number and forwards the untyped success payload to
        // onCancleOrderSuccess.
        ResquestManager.getInstance().iApiServer().requestCancleOrder((String) map.get("Authorization"), (String) map.get("orderNo")).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String msg) {
                if (null != listener) {
                    listener.onCancleOrderSuccess(data);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                if (null != listener) {
                    listener.onCancleOrderFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (null != listener) {
                    listener.onCancleOrderFailure(1002, t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestPay(Object param) {
        Map map = (Map) param;
        // "body" must be a WeiXinPayBody; the CreatePayInfo returned is handed to the listener
        // unchanged, and no payment SDK is invoked here.
        ResquestManager.getInstance().iApiServer().requestAirOrderPay((String) map.get("Authorization"), (WeiXinPayBody) map.get("body")).enqueue(new RequestCallback<CreatePayInfo>() {
            @Override
            protected void onSuccess(CreatePayInfo data, String msg) {
                if (null != listener) {
                    listener.requestPaySuccess(data);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                if (null != listener) {
                    listener.requestPayFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (null != listener) {
                    listener.requestPayFailure(1002, t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestAlipay(Object param, final Activity activity) {
        Map map = (Map) param;
        // "body" must be an AliPayBody; server failures and exceptions go to requestPayFailure,
        // the same callback used when the payment itself does not succeed.
        ResquestManager.getInstance().iApiServer().requestAirOrderAliPay((String) map.get("Authorization"), (AliPayBody) map.get("body")).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String msg) {
                // The payload's toString() is used as the order string for PayTask. payV2 blocks
                // while the SDK's payment screen runs, so it runs on a new thread, and its result
                // is handed back through mHandler instead of calling the listener from that
                // thread.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(data.toString(), true);
                    Message msg1 = new Message();
                    msg1.what = HANDLER_ALIPAY;
                    msg1.obj = result;
                    // Drops any Alipay result that is still queued and not yet handled, so only
                    // the newest one reaches the listener.
                    mHandler.removeMessages(HANDLER_ALIPAY);
                    mHandler.sendMessage(msg1);
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            protected void onFailure(int code, String msg) {
                if (null != listener) {
                    listener.requestPayFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (null != listener) {
                    listener.requestPayFailure(1002, t.getMessage());
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_ALIPAY:
                    // msg.obj is the result map from payV2, and PayResult reads the status field
                    // out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        if (null != listener) {
                            listener.requestAlipaySuccess();
                        }
                    } else {
                        // 支付失败
                        if (null != listener) {
                            // Every other status, including a missing one, is reported as a
                            // failure with code 1002 and a fixed message.
                            listener.requestPayFailure(1002, "支付失败");
                        }
                    }
                    break;
            }
        }
    };

    public void removeHandlerMesssage() {
        // Passing null clears every pending message and callback; otherwise a payment result
        // queued after the screen is gone would still reach the listener.
        mHandler.removeCallbacksAndMessages(null);
    }
}
