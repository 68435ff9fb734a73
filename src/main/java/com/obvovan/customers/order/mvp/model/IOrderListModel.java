/*
 * Order list fetch and order cancel requests, each taking an untyped parameter object.
 */
package com.obvovan.customers.order.mvp.model;

public interface IOrderListModel {
    void getOrderList(Object params);

    void requestCancleOrder(Object params);
}
