/*
 * Order creation, payment and coupon requests; the Alipay request also takes an Activity alongside
 * its params.
 */
package com.obvovan.customers.home.mvp.model;

import android.app.Activity;

public interface IConfirmOrderModel {
    void createOrderRequest(Object params);

    void requestAlipay(Object params, Activity activity);
    void requestPay(Object params);

    void couponNotUsedListRequest(Object params);
}
