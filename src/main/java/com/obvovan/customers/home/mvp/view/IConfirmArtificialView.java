/*
 * Extends the order-confirmation callbacks with order-details results.
 */
package com.obvovan.customers.home.mvp.view;

public interface IConfirmArtificialView extends IConfirmOrderView {
    void onGetOrderDetailsSuccess(Object response);

    void onGetOrderDetailsFailure(int code, String error);

    /**
     * Redeclares the inherited onLoading without changing its signature.
     */
    @Override
    void onLoading();
}
