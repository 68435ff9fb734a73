/*
 * Callbacks for confirming an order: coupon list, order creation and payment results, with each
 * failure given as a code and a message.
 */
package com.obvovan.customers.home.mvp.view;

import com.obvovan.customers.base.IBaseView;

public interface IConfirmOrderView extends IBaseView {
    void onCouponUsedListSuccess(Object response);

    void onCouponUsedListFailure(int code, String error);

    void onCreateOrderSuccess(Object response);

    void onCreateOrderFailure(int code, String error);

    void requestPaySuccess(Object response);
    /**
     * Takes no response, unlike requestPaySuccess, so implementers get no payload here.
     */
    void requestAlipaySuccess();

    void requestPayFailure(int code, String error);

    void onLoading();
}
