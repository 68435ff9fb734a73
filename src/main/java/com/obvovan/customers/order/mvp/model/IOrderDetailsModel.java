/*
 * Requests for the order details screen; requestAlipay also takes the Activity needed to start
 * payment.
 */
package com.obvovan.customers.order.mvp.model;

import android.app.Activity;

public interface IOrderDetailsModel {
    void requestOrderDetails(Object params);

    void requestDriverCarInfo(Object params);

    void requestCancleOrder(Object param);

    void requestPay(Object param);

    void requestAlipay(Object param, Activity mActivity);
}
