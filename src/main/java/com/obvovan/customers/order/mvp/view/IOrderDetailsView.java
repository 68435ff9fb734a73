/*
 * View callbacks for the order details screen: results of loading the details, cancelling the
 * order and requesting payment, with failures given as a code and message, plus onLoading.
 */
package com.obvovan.customers.order.mvp.view;

import com.obvovan.customers.base.IBaseLoadingView;

public interface IOrderDetailsView extends IBaseLoadingView {

    void onOrderDetailsSuccess(Object obj);

    void onOrderDetailsFailure(int code,String msg);

    void onCancleOrderSuccess(Object obj);

    void onCancleOrderFailure(int code,String msg);

    void requestAlipaySuccess();

    void requestPaySuccess(Object obj);

    void requestPayFailure(int code,String msg);

    void onLoading();

}
