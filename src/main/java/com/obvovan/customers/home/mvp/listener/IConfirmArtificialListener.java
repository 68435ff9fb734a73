/*
 * Extends the confirm-order callbacks with one pair for order details results.
 */
package com.obvovan.customers.home.mvp.listener;

public interface IConfirmArtificialListener extends IConfirmOrderListener{
    void onGetOrderDetailsSuccess(Object data);
    void onGetOrderDetailsFailure(int code,String message);
}
