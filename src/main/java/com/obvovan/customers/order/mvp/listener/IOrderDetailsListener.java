/*
 * Callbacks for order details, order cancel and payment results; failures carry a code and
 * message, and requestAlipaySuccess takes no payload.
 */
package com.obvovan.customers.order.mvp.listener;

import com.obvovan.customers.base.IBaseListener;

/**
 * Description: 订单详情界面监听类<br/>
 */
public interface IOrderDetailsListener extends IBaseListener {

    void onOrderDetailsSuccess(Object object);

    void onOrderDetailsFailure(int code, String msg);

    void onCancleOrderSuccess(Object object);

    void onCancleOrderFailure(int code, String msg);

    void requestPaySuccess(Object object);

    void requestPayFailure(int code, String msg);

    void requestAlipaySuccess();
}
