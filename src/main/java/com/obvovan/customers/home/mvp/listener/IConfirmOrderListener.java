/*
 * Callback pairs for order creation, payment and coupon list results.
 */
package com.obvovan.customers.home.mvp.listener;

public interface IConfirmOrderListener {
    void onCreateOrderSuccess(Object data);
    void onCreateOrderFailure(int code,String message);

    /**
     * Takes no data, unlike requestPaySuccess, and has no failure callback of its own.
     */
    void requestAlipaySuccess();
    void requestPaySuccess(Object data);
    void requestPayFailure(int code,String message);

    void onCouponUsedListSuccess(Object data);
    void onCouponUsedListFailure(int code,String message);
}
