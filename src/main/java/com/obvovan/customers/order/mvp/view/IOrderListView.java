/*
 * Adds order cancellation results and onLoading to the load-more view callbacks it extends.
 */
package com.obvovan.customers.order.mvp.view;

import com.obvovan.customers.base.IBaseLoadMoreView;

public interface IOrderListView extends IBaseLoadMoreView {

    void onCancleOrderSuccess(Object obj);

    void onCancleOrderFailure(int code,String msg);

    void onLoading();

}
