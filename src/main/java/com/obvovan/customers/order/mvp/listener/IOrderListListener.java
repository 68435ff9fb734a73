/*
 * Order-list callbacks that add cancel results to the inherited first-load and load-more
 * callbacks.
 */
package com.obvovan.customers.order.mvp.listener;

import com.obvovan.customers.base.IBaseLoadMoreListener;

/**
 * Description: 订单列表界面监听类<br/>
 */
public interface IOrderListListener extends IBaseLoadMoreListener {

    void onCancleOrderSuccess(Object object);

    void onCancleOrderFailure(int code, String msg);
}
